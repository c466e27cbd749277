/*
 * Connects the views of PickGoodsApplyActivity's layout to that activity's fields and sends clicks
 * on five views to its single onViewClicked handler. bind looks up each view by id in source,
 * casts it to the field's type and stores it on target. Three of the views also get a click
 * listener, and the two buttons get a listener only. unbind later clears the view fields.
 */
package zalnovex.com.huaranpayline.view.goodsMan.pickgoods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalnovex.com.huaranpayline.R;

public class PickGoodsApplyActivity$$ViewBinder<T extends PickGoodsApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids fails here
   * rather than leaving a null field. The description string names the field or method in that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvHoldNum, "field 'mTvHoldNum'");
    target.mTvHoldNum = finder.castView(view, R.id.tvHoldNum, "field 'mTvHoldNum'");
    view = finder.findRequiredView(source, R.id.editPickNum, "field 'mEditPickNum'");
    target.mEditPickNum = finder.castView(view, R.id.editPickNum, "field 'mEditPickNum'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.editPickMan, "field 'mEditPickMan'");
    target.mEditPickMan = finder.castView(view, R.id.editPickMan, "field 'mEditPickMan'");
    view = finder.findRequiredView(source, R.id.editPhone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.editPhone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.editAddress, "field 'mEditAddress'");
    target.mEditAddress = finder.castView(view, R.id.editAddress, "field 'mEditAddress'");
    view = finder.findRequiredView(source, R.id.peisongPart, "field 'mPeisongPart'");
    target.mPeisongPart = finder.castView(view, R.id.peisongPart, "field 'mPeisongPart'");
    // tvPickTime is both stored in a field and wired to the shared handler, so the same view is
    // cast and then given a listener.
    view = finder.findRequiredView(source, R.id.tvPickTime, "field 'mTvPickTime' and method 'onViewClicked'");
    target.mTvPickTime = finder.castView(view, R.id.tvPickTime, "field 'mTvPickTime'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main loop has run
    // again. The handler receives the clicked view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zitiPart, "field 'mZitiPart'");
    target.mZitiPart = finder.castView(view, R.id.zitiPart, "field 'mZitiPart'");
    view = finder.findRequiredView(source, R.id.tvGoodsCode, "field 'mTvGoodsCode' and method 'onViewClicked'");
    target.mTvGoodsCode = finder.castView(view, R.id.tvGoodsCode, "field 'mTvGoodsCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCangku, "field 'mTvCangku' and method 'onViewClicked'");
    target.mTvCangku = finder.castView(view, R.id.tvCangku, "field 'mTvCangku'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCommit has no field on the activity, so its view is only looked up to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnReset is handled the same way: the view is only used to attach the listener, and no field
    // keeps it.
    view = finder.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the eleven view fields so the activity no longer holds the views. The click listeners
   * set in bind stay on the views and are not removed.
   */
  @Override public void unbind(T target) {
    target.mTvHoldNum = null;
    target.mEditPickNum = null;
    target.mRadioGroup = null;
    target.mEditPickMan = null;
    target.mEditPhone = null;
    target.mEditAddress = null;
    target.mPeisongPart = null;
    target.mTvPickTime = null;
    target.mZitiPart = null;
    target.mTvGoodsCode = null;
    target.mTvCangku = null;
  }
}
