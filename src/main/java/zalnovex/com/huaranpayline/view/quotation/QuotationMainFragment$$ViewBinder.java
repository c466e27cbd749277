/*
 * Looks up the tab strip and the pager of a QuotationMainFragment in its view and stores them in
 * the fragment's fields, with no click wiring. unbind nulls both, so the fragment no longer holds
 * them once its view is gone.
 */
package zalnovex.com.huaranpayline.view.quotation;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class QuotationMainFragment$$ViewBinder<T extends QuotationMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smartTab, "field 'mSmartTab'");
    target.mSmartTab = finder.castView(view, R.id.smartTab, "field 'mSmartTab'");
    view = finder.findRequiredView(source, R.id.vpTab, "field 'mVpTab'");
    target.mVpTab = finder.castView(view, R.id.vpTab, "field 'mVpTab'");
  }

  @Override public void unbind(T target) {
    target.mSmartTab = null;
    target.mVpTab = null;
  }
}
