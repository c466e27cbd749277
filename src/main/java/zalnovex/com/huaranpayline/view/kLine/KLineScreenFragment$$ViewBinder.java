/*
 * Wires the views of KLineScreenFragment's layout to its fields: bind looks up 22 views by
 * resource id and stores each, cast to its field's type, and unbind sets the same 22 fields back
 * to null. ButterKnife.bind calls bind once the view exists. ButterKnife.unbind, called from the
 * fragment's onDestroyView, calls unbind, so the fields are only non-null between those two
 * points.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.MyCombinedChart;
import zalnovex.com.huaranpayline.klineView.MyKLineCombinedChart;

/**
 * The type parameter is bounded by KLineScreenFragment, so the same binder fills the fields of any
 * subclass; the fields are written directly, which is why the fragment declares them without
 * private.
 */
public class KLineScreenFragment$$ViewBinder<T extends KLineScreenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws IllegalStateException when the id is not in the view tree under
   * source, using the quoted text to name the field. castView then casts to the field's declared
   * type, so a layout view of the wrong class fails during binding rather than at first use. Views
   * are looked up in the order they are written, so the first one that is absent stops binding and
   * later fields stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_kline_avg_30munite, "field 'mTvKlineAvg30munite'");
    target.mTvKlineAvg30munite = finder.castView(view, R.id.tv_kline_avg_30munite, "field 'mTvKlineAvg30munite'");
    view = finder.findRequiredView(source, R.id.tv_kline_avg_60munite, "field 'mTvKlineAvg60munite'");
    target.mTvKlineAvg60munite = finder.castView(view, R.id.tv_kline_avg_60munite, "field 'mTvKlineAvg60munite'");
    // The two charts must be declared in the layout as MyKLineCombinedChart and MyCombinedChart,
    // or the cast at this step fails.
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
    view = finder.findRequiredView(source, R.id.tv_begintime, "field 'mTvBegintime'");
    target.mTvBegintime = finder.castView(view, R.id.tv_begintime, "field 'mTvBegintime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime'");
    target.mTvEndtime = finder.castView(view, R.id.tv_endtime, "field 'mTvEndtime'");
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView. It clears every field that bind
   * set, in the same order, so the fragment holds no references to views of a destroyed layout.
   * Any code touching these fields after this point gets null.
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
    target.mTvBegintime = null;
    target.mTvEndtime = null;
  }
}
