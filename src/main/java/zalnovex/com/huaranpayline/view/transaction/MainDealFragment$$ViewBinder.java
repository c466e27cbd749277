/*
 * Links MainDealFragment.mSmartTab and mVpTab to the views with ids smartTab and vpTab, failing if
 * either is missing. unbind sets both back to null, and MainDealFragment.onDestroyView is what
 * calls it.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class MainDealFragment$$ViewBinder<T extends MainDealFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smartTab, "field 'mSmartTab'");
    target.mSmartTab = finder.castView(view, R.id.smartTab, "field 'mSmartTab'");
    view = finder.findRequiredView(source, R.id.vpTab, "field 'mVpTab'");
    target.mVpTab = finder.castView(view, R.id.vpTab, "field 'mVpTab'");
  }

  @Override
  public void unbind(T target) {
    target.mSmartTab = null;
    target.mVpTab = null;
  }
}
