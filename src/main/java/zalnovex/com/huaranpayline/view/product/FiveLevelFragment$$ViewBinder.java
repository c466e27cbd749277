/*
 * Binds the required dealView from the source to FiveLevelFragment.mDealView, failing if the id is
 * missing; unbind clears that field so the fragment stops holding the view.
 */
package zalnovex.com.huaranpayline.view.product;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.view.DealLevelView;

public class FiveLevelFragment$$ViewBinder<T extends FiveLevelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dealView, "field 'mDealView'");
    target.mDealView = finder.castView(view, R.id.dealView, "field 'mDealView'");
  }

  @Override
  public void unbind(T target) {
    target.mDealView = null;
  }
}
