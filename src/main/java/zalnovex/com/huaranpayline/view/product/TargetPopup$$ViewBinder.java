/*
 * Binds the four indicator TextViews of a TargetPopup from its inflated view and sends each one's
 * clicks, through a debouncing listener, to the popup's single onViewClicked handler. unbind
 * clears the same four fields, so the popup stops holding those views.
 */
package zalnovex.com.huaranpayline.view.product;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalnovex.com.huaranpayline.R;

public class TargetPopup$$ViewBinder<T extends TargetPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the popup layout must contain all four
    // ids; the description string names the field and method for that error.
    view = finder.findRequiredView(source, R.id.tvRsi, "field 'mTvRsi' and method 'onViewClicked'");
    target.mTvRsi = finder.<TextView>castView(view, R.id.tvRsi, "field 'mTvRsi'");
    // The debouncing listener drops a rapid second tap, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBoll, "field 'mTvBoll' and method 'onViewClicked'");
    target.mTvBoll = finder.<TextView>castView(view, R.id.tvBoll, "field 'mTvBoll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMACD, "field 'mTvMACD' and method 'onViewClicked'");
    target.mTvMACD = finder.<TextView>castView(view, R.id.tvMACD, "field 'mTvMACD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvKDJ, "field 'mTvKDJ' and method 'onViewClicked'");
    target.mTvKDJ = finder.<TextView>castView(view, R.id.tvKDJ, "field 'mTvKDJ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvRsi = null;
    target.mTvBoll = null;
    target.mTvMACD = null;
    target.mTvKDJ = null;
  }
}
