/*
 * Binds MinuteFiveDayFragment's line chart and bar chart fields to the views with the five-day
 * minute ids, and throws if either view is missing or has another type. unbind nulls both fields
 * again; ButterKnife.unbind in the fragment's onDestroyView reaches it.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.MyFiveDayMinuteBarChart;
import zalnovex.com.huaranpayline.klineView.MyFiveDayMinuteLineChart;

public class MinuteFiveDayFragment$$ViewBinder<T extends MinuteFiveDayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fivedayminute_line_chart, "field 'mMyLineChart'");
    target.mMyLineChart = finder.castView(view, R.id.fivedayminute_line_chart, "field 'mMyLineChart'");
    view = finder.findRequiredView(source, R.id.fivedayminute_bar_chart, "field 'mMyBarChart'");
    target.mMyBarChart = finder.castView(view, R.id.fivedayminute_bar_chart, "field 'mMyBarChart'");
  }

  @Override
  public void unbind(T target) {
    target.mMyLineChart = null;
    target.mMyBarChart = null;
  }
}
