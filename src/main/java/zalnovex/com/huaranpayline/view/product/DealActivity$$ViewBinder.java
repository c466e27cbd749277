/*
 * Finds the frag container by id and stores it as a FrameLayout on the DealActivity, failing if it
 * is absent or of another type. unbind sets it back to null.
 */
package zalnovex.com.huaranpayline.view.product;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class DealActivity$$ViewBinder<T extends zalnovex.com.huaranpayline.view.product.DealActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.frag, "field 'mFrag'");
    target.mFrag = (FrameLayout) finder.castView(view, R.id.frag, "field 'mFrag'");
  }

  @Override
  public void unbind(T target) {
    target.mFrag = null;
  }
}
