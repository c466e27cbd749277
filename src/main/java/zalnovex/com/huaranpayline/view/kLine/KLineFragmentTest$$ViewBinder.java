/*
 * Connects a KLineFragmentTest's fields to the views in its layout and disconnects them
 * afterwards. bind looks up each view by resource id under source, casts it to the declared type
 * of the matching field and assigns it; unbind resets those same fields to null. bind must run
 * after the layout is inflated and before any of these fields is read, and unbind belongs after
 * the views are discarded. Both methods name the same thirty-one fields, so adding or removing a
 * field in one means changing the other too.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

/**
 * The type parameter lets the binder serve any subclass of KLineFragmentTest, since the target is
 * reached only through fields it inherits.
 */
public class KLineFragmentTest$$ViewBinder<T extends KLineFragmentTest> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws IllegalStateException if no view with the id is found under source,
   * and castView throws IllegalStateException if the view does not fit the field's type; the
   * quoted description is used only in those messages. A throw ends binding midway, with earlier
   * fields set and later ones left as they were.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each value matters only from its find to the cast
    // that follows.
    View view;
    // No lookup depends on another, so the order only decides which missing view gets reported
    // first.
    view = finder.findRequiredView(source, R.id.tv_open_title, "field 'mTvOpenTitle'");
    target.mTvOpenTitle = finder.castView(view, R.id.tv_open_title, "field 'mTvOpenTitle'");
    view = finder.findRequiredView(source, R.id.tv_kline_open, "field 'mTvKlineOpen'");
    target.mTvKlineOpen = finder.castView(view, R.id.tv_kline_open, "field 'mTvKlineOpen'");
    view = finder.findRequiredView(source, R.id.tv_high_title, "field 'mTvHighTitle'");
    target.mTvHighTitle = finder.castView(view, R.id.tv_high_title, "field 'mTvHighTitle'");
    view = finder.findRequiredView(source, R.id.tv_kline_high, "field 'mTvKlineHigh'");
    target.mTvKlineHigh = finder.castView(view, R.id.tv_kline_high, "field 'mTvKlineHigh'");
    view = finder.findRequiredView(source, R.id.tv_low_title, "field 'mTvLowTitle'");
    target.mTvLowTitle = finder.castView(view, R.id.tv_low_title, "field 'mTvLowTitle'");
    view = finder.findRequiredView(source, R.id.tv_kline_low, "field 'mTvKlineLow'");
    target.mTvKlineLow = finder.castView(view, R.id.tv_kline_low, "field 'mTvKlineLow'");
    view = finder.findRequiredView(source, R.id.tv_close_title, "field 'mTvCloseTitle'");
    target.mTvCloseTitle = finder.castView(view, R.id.tv_close_title, "field 'mTvCloseTitle'");
    view = finder.findRequiredView(source, R.id.tv_kline_close, "field 'mTvKlineClose'");
    target.mTvKlineClose = finder.castView(view, R.id.tv_kline_close, "field 'mTvKlineClose'");
    view = finder.findRequiredView(source, R.id.tv_kline_name, "field 'mTvKlineName'");
    target.mTvKlineName = finder.castView(view, R.id.tv_kline_name, "field 'mTvKlineName'");
    view = finder.findRequiredView(source, R.id.tv_kline_avg_5minute, "field 'mTvKlineAvg5minute'");
    target.mTvKlineAvg5minute = finder.castView(view, R.id.tv_kline_avg_5minute, "field 'mTvKlineAvg5minute'");
    view = finder.findRequiredView(source, R.id.tv_kline_avg_10minute, "field 'mTvKlineAvg10minute'");
    target.mTvKlineAvg10minute = finder.castView(view, R.id.tv_kline_avg_10minute, "field 'mTvKlineAvg10minute'");
    view = finder.findRequiredView(source, R.id.tv_kline_avg_20minute, "field 'mTvKlineAvg20minute'");
    target.mTvKlineAvg20minute = finder.castView(view, R.id.tv_kline_avg_20minute, "field 'mTvKlineAvg20minute'");
    // Ids and field names have to match their declarations as spelled, munite and thrid included;
    // changing one side alone stops compilation.
    view = finder.findRequiredView(source, R.id.tv_kline_avg_30munite, "field 'mTvKlineAvg30munite'");
    target.mTvKlineAvg30munite = finder.castView(view, R.id.tv_kline_avg_30munite, "field 'mTvKlineAvg30munite'");
    view = finder.findRequiredView(source, R.id.tv_kline_avg_60munite, "field 'mTvKlineAvg60munite'");
    target.mTvKlineAvg60munite = finder.castView(view, R.id.tv_kline_avg_60munite, "field 'mTvKlineAvg60munite'");
    // Each chart field receives the chart type its declaration names; a different widget under
    // this id makes castView throw instead of assigning.
    view = finder.findRequiredView(source, R.id.KLine_combinedchart, "field 'mKLineCombinedchart'");
    target.mKLineCombinedchart = finder.castView(view, R.id.KLine_combinedchart, "field 'mKLineCombinedchart'");
    view = finder.findRequiredView(source, R.id.tv_kline_setFuquan, "field 'mTvKlineSetFuquan'");
    target.mTvKlineSetFuquan = finder.castView(view, R.id.tv_kline_setFuquan, "field 'mTvKlineSetFuquan'");
    view = finder.findRequiredView(source, R.id.tv_indexdetails_first, "field 'mTvIndexdetailsFirst'");
    target.mTvIndexdetailsFirst = finder.castView(view, R.id.tv_indexdetails_first, "field 'mTvIndexdetailsFirst'");
    view = finder.findRequiredView(source, R.id.tv_indexdetails_second, "field 'mTvIndexdetailsSecond'");
    target.mTvIndexdetailsSecond = finder.castView(view, R.id.tv_indexdetails_second, "field 'mTvIndexdetailsSecond'");
    view = finder.findRequiredView(source, R.id.tv_indexdetails_thrid, "field 'mTvIndexdetailsThrid'");
    target.mTvIndexdetailsThrid = finder.castView(view, R.id.tv_indexdetails_thrid, "field 'mTvIndexdetailsThrid'");
    view = finder.findRequiredView(source, R.id.chart_vol, "field 'mChartVol'");
    target.mChartVol = finder.castView(view, R.id.chart_vol, "field 'mChartVol'");
    view = finder.findRequiredView(source, R.id.chart_macd, "field 'mChartMacd'");
    target.mChartMacd = finder.castView(view, R.id.chart_macd, "field 'mChartMacd'");
    view = finder.findRequiredView(source, R.id.tv_begintime, "field 'mTvBegintime'");
    target.mTvBegintime = finder.castView(view, R.id.tv_begintime, "field 'mTvBegintime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime'");
    target.mTvEndtime = finder.castView(view, R.id.tv_endtime, "field 'mTvEndtime'");
    view = finder.findRequiredView(source, R.id.chart_kdj, "field 'mChartKdj'");
    target.mChartKdj = finder.castView(view, R.id.chart_kdj, "field 'mChartKdj'");
    view = finder.findRequiredView(source, R.id.chart_rsi, "field 'mChartRsi'");
    target.mChartRsi = finder.castView(view, R.id.chart_rsi, "field 'mChartRsi'");
    view = finder.findRequiredView(source, R.id.boll_combinedchart, "field 'mBollCombinedchart'");
    target.mBollCombinedchart = finder.castView(view, R.id.boll_combinedchart, "field 'mBollCombinedchart'");
    // Bound last, these five remain unset whenever any earlier lookup throws.
    view = finder.findRequiredView(source, R.id.tvZhangdie, "field 'mTvZhangdie'");
    target.mTvZhangdie = finder.castView(view, R.id.tvZhangdie, "field 'mTvZhangdie'");
    view = finder.findRequiredView(source, R.id.tvFudu, "field 'mTvFudu'");
    target.mTvFudu = finder.castView(view, R.id.tvFudu, "field 'mTvFudu'");
    view = finder.findRequiredView(source, R.id.tvHuanshou, "field 'mTvHuanshou'");
    target.mTvHuanshou = finder.castView(view, R.id.tvHuanshou, "field 'mTvHuanshou'");
    view = finder.findRequiredView(source, R.id.tvJiaoyiE, "field 'mTvJiaoyiE'");
    target.mTvJiaoyiE = finder.castView(view, R.id.tvJiaoyiE, "field 'mTvJiaoyiE'");
    view = finder.findRequiredView(source, R.id.tvLiangbi, "field 'mTvLiangbi'");
    target.mTvLiangbi = finder.castView(view, R.id.tvLiangbi, "field 'mTvLiangbi'");
  }

  /**
   * Clears each field bind assigned, in the same order, so no view references remain once the
   * views are gone; reading these fields between unbind and the next bind gives null.
   */
  @Override public void unbind(T target) {
    target.mTvOpenTitle = null;
    target.mTvKlineOpen = null;
    target.mTvHighTitle = null;
    target.mTvKlineHigh = null;
    target.mTvLowTitle = null;
    target.mTvKlineLow = null;
    target.mTvCloseTitle = null;
    target.mTvKlineClose = null;
    target.mTvKlineName = null;
    target.mTvKlineAvg5minute = null;
    target.mTvKlineAvg10minute = null;
    target.mTvKlineAvg20minute = null;
    target.mTvKlineAvg30munite = null;
    target.mTvKlineAvg60munite = null;
    target.mKLineCombinedchart = null;
    target.mTvKlineSetFuquan = null;
    target.mTvIndexdetailsFirst = null;
    target.mTvIndexdetailsSecond = null;
    target.mTvIndexdetailsThrid = null;
    target.mChartVol = null;
    target.mChartMacd = null;
    target.mTvBegintime = null;
    target.mTvEndtime = null;
    target.mChartKdj = null;
    target.mChartRsi = null;
    target.mBollCombinedchart = null;
    target.mTvZhangdie = null;
    target.mTvFudu = null;
    target.mTvHuanshou = null;
    target.mTvJiaoyiE = null;
    // Any new bound field needs a matching line here, or unbind leaves that view referenced.
    target.mTvLiangbi = null;
  }
}
