/*
 * Connects DealHistoryFragment to its layout: bind finds the recData and tvtitle4 views in the
 * source, casts them and stores them in mRec and mTvtitle4, and unbind clears both fields.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class DealHistoryFragment$$ViewBinder<T extends DealHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recData, "field 'mRec'");
    target.mRec = finder.castView(view, R.id.recData, "field 'mRec'");
    view = finder.findRequiredView(source, R.id.tvtitle4, "field 'mTvtitle4'");
    target.mTvtitle4 = finder.castView(view, R.id.tvtitle4, "field 'mTvtitle4'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled after the fragment's view is destroyed, so the fragment does not keep
    // views it no longer shows.
    target.mRec = null;
    target.mTvtitle4 = null;
  }
}
