/*
 * Binds DealFragment's info text, highest, lowest and total labels, the price and quantity amount
 * boxes, and the buy button to its fields. It routes clicks from the info text, the buy button and
 * the four share buttons to onViewClicked. Every lookup is required, so a layout that lacks any of
 * these ids fails at bind time. unbind clears only the seven fields, and the click listeners stay
 * on the views.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.coorchice.library.CommonTextView;

import zalnovex.com.baseui.view.shoppingview.AmountView;
import zalnovex.com.huaranpayline.R;

public class DealFragment$$ViewBinder<T extends zalnovex.com.huaranpayline.view.transaction.DealFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view both fills mTvInfo and gets a listener, so the variable is used twice before
    // it is reassigned.
    view = finder.findRequiredView(source, R.id.tvInfo, "field 'mTvInfo' and method 'onViewClicked'");
    target.mTvInfo = finder.castView(view, R.id.tvInfo, "field 'mTvInfo'");
    // The debouncing listener ignores a click that follows another before the main thread has
    // moved on, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvLowest, "field 'mTvLowest'");
    target.mTvLowest = finder.castView(view, R.id.tvLowest, "field 'mTvLowest'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvHighest, "field 'mTvHighest'");
    target.mTvHighest = finder.castView(view, R.id.tvHighest, "field 'mTvHighest'");
    view = finder.findRequiredView(source, R.id.amountPrice, "field 'mAmountPrice'");
    target.mAmountPrice = finder.castView(view, R.id.amountPrice, "field 'mAmountPrice'");
    view = finder.findRequiredView(source, R.id.amountNum, "field 'mAmountNum'");
    target.mAmountNum = finder.castView(view, R.id.amountNum, "field 'mAmountNum'");
    view = finder.findRequiredView(source, R.id.btnBuy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = finder.castView(view, R.id.btnBuy, "field 'mBtnBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The four share buttons have no field. They are looked up only to attach the shared handler,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btnAll, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnHalf, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnThird, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnQuarter, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only fields are nulled; the listeners remain attached to the views, which are discarded with
   * the layout.
   */
  @Override public void unbind(T target) {
    target.mTvInfo = null;
    target.mTvLowest = null;
    target.mTvTotalPrice = null;
    target.mTvHighest = null;
    target.mAmountPrice = null;
    target.mAmountNum = null;
    target.mBtnBuy = null;
  }
}
