/*
 * Binds DealHeaderFragment's deal container frame and level view to mFrDeal and mDealView. Binding
 * fails if the layout lacks either id, and unbind clears both fields.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.view.DealLevelView;

public class DealHeaderFragment$$ViewBinder<T extends zalnovex.com.huaranpayline.view.transaction.DealHeaderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frDeal, "field 'mFrDeal'");
    target.mFrDeal = finder.castView(view, R.id.frDeal, "field 'mFrDeal'");
    view = finder.findRequiredView(source, R.id.dealView, "field 'mDealView'");
    target.mDealView = finder.castView(view, R.id.dealView, "field 'mDealView'");
  }

  /**
   * Runs through ButterKnife.unbind in the fragment's onDestroyView, so the destroyed views are
   * not kept.
   */
  @Override public void unbind(T target) {
    target.mFrDeal = null;
    target.mDealView = null;
  }
}
