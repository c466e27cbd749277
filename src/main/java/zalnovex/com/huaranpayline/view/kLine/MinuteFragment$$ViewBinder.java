/*
 * Looks up the minute line chart and minute bar chart in the fragment's view and stores them in
 * its fields. It then routes both tab clicks to one onViewClicked method, which must tell them
 * apart by view id. Each lookup throws if its id is absent, so the layout must contain all four.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.klineView.MyBarChart;
import zalnovex.com.huaranpayline.klineView.NoMarginLineChart;

/**
 * Binds the two minute charts of fragment_minute and sends clicks on the 分时 and 日K tabs to
 * onViewClicked.
 */
public class MinuteFragment$$ViewBinder<T extends MinuteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.minute_line_chart, "field 'mMinuteLineChart'");
    target.mMinuteLineChart = finder.<NoMarginLineChart>castView(view, R.id.minute_line_chart, "field 'mMinuteLineChart'");
    view = finder.findRequiredView(source, R.id.minute_bar_chart, "field 'mMinuteBarChart'");
    target.mMinuteBarChart = finder.<MyBarChart>castView(view, R.id.minute_bar_chart, "field 'mMinuteBarChart'");
    view = finder.findRequiredView(source, R.id.weixin_fenshi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_day, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMinuteLineChart = null;
    target.mMinuteBarChart = null;
  }
}
