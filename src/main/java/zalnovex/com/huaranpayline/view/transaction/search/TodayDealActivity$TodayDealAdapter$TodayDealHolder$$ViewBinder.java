/*
 * Looks up the five views of one list row (tvIcon, tvGoods, tvWeituoNo, tvNum, tvStatus) inside
 * the row view passed as source and stores each on the matching holder field; unbind nulls the
 * same five fields.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.coorchice.library.CommonTextView;

import zalnovex.com.huaranpayline.R;

public class TodayDealActivity$TodayDealAdapter$TodayDealHolder$$ViewBinder<T extends TodayDealActivity.TodayDealAdapter.TodayDealHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the row layout. castView fails when the
    // found view does not fit the field's declared type: mTvIcon accepts any TextView, but the
    // other four need a CommonTextView.
    view = finder.findRequiredView(source, R.id.tvIcon, "field 'mTvIcon'");
    target.mTvIcon = finder.castView(view, R.id.tvIcon, "field 'mTvIcon'");
    view = finder.findRequiredView(source, R.id.tvGoods, "field 'mTvGoods'");
    target.mTvGoods = finder.castView(view, R.id.tvGoods, "field 'mTvGoods'");
    view = finder.findRequiredView(source, R.id.tvWeituoNo, "field 'mTvWeituoNo'");
    target.mTvWeituoNo = finder.castView(view, R.id.tvWeituoNo, "field 'mTvWeituoNo'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tvNum, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tvStatus, "field 'mTvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.mTvIcon = null;
    target.mTvGoods = null;
    target.mTvWeituoNo = null;
    target.mTvNum = null;
    target.mTvStatus = null;
  }
}
