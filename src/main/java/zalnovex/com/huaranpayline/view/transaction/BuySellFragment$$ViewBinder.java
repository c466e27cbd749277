/*
 * Binds the fraHead view of BuySellFragment's layout to mFraHead and clears that reference on
 * unbind.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class BuySellFragment$$ViewBinder<T extends zalnovex.com.huaranpayline.view.transaction.BuySellFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, if the layout has no fraHead
    // view.
    view = finder.findRequiredView(source, R.id.fraHead, "field 'mFraHead'");
    target.mFraHead = finder.castView(view, R.id.fraHead, "field 'mFraHead'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference means the fragment no longer holds the destroyed view.
    target.mFraHead = null;
  }
}
