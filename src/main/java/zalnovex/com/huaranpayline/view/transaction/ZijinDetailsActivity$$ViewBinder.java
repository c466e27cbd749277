/*
 * Binds the eleven fund-detail TextViews of ZijinDetailsActivity by id when the activity calls
 * ButterKnife.bind, and nulls all eleven on unbind. ZijinDetailsActivity checks one of these
 * fields, mTvTotalPrice, for null before filling them, which depends on unbind having cleared it.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class ZijinDetailsActivity$$ViewBinder<T extends ZijinDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is cast and
    // stored.
    View view;
    // Each lookup fails with an error naming the field if act_zijin lacks the id, and castView
    // fails the same way if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tvUsePrice, "field 'mTvUsePrice'");
    target.mTvUsePrice = finder.castView(view, R.id.tvUsePrice, "field 'mTvUsePrice'");
    view = finder.findRequiredView(source, R.id.tvGetPrice, "field 'mTvGetPrice'");
    target.mTvGetPrice = finder.castView(view, R.id.tvGetPrice, "field 'mTvGetPrice'");
    view = finder.findRequiredView(source, R.id.tvSubscribe, "field 'mTvSubscribe'");
    target.mTvSubscribe = finder.castView(view, R.id.tvSubscribe, "field 'mTvSubscribe'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvTotalShouxu, "field 'mTvTotalShouxu'");
    target.mTvTotalShouxu = finder.castView(view, R.id.tvTotalShouxu, "field 'mTvTotalShouxu'");
    view = finder.findRequiredView(source, R.id.tvHoldNum, "field 'mTvHoldNum'");
    target.mTvHoldNum = finder.castView(view, R.id.tvHoldNum, "field 'mTvHoldNum'");
    view = finder.findRequiredView(source, R.id.tvYesterdayPrice, "field 'mTvYesterdayPrice'");
    target.mTvYesterdayPrice = finder.castView(view, R.id.tvYesterdayPrice, "field 'mTvYesterdayPrice'");
    view = finder.findRequiredView(source, R.id.tvHuoKuan, "field 'mTvHuoKuan'");
    target.mTvHuoKuan = finder.castView(view, R.id.tvHuoKuan, "field 'mTvHuoKuan'");
    view = finder.findRequiredView(source, R.id.tvChiYinKui, "field 'mTvChiYinKui'");
    target.mTvChiYinKui = finder.castView(view, R.id.tvChiYinKui, "field 'mTvChiYinKui'");
    view = finder.findRequiredView(source, R.id.tvTodayRuChu, "field 'mTvTodayRuChu'");
    target.mTvTodayRuChu = finder.castView(view, R.id.tvTodayRuChu, "field 'mTvTodayRuChu'");
    view = finder.findRequiredView(source, R.id.tvDongjie, "field 'mTvDongjie'");
    target.mTvDongjie = finder.castView(view, R.id.tvDongjie, "field 'mTvDongjie'");
  }

  /**
   * Clearing every field is what lets the activity's null check skip a reply that arrives after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvUsePrice = null;
    target.mTvGetPrice = null;
    target.mTvSubscribe = null;
    target.mTvTotalPrice = null;
    target.mTvTotalShouxu = null;
    target.mTvHoldNum = null;
    target.mTvYesterdayPrice = null;
    target.mTvHuoKuan = null;
    target.mTvChiYinKui = null;
    target.mTvTodayRuChu = null;
    target.mTvDongjie = null;
  }
}
