/*
 * Connects an item view's goods text, type text and button to the fields of the adapter's view
 * holder. unbind clears those three fields.
 */
package zalnovex.com.huaranpayline.view.goodsMan.pickgoods;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class PickGoodsSearchActivity$PickGoodsAdapter$Vh$$ViewBinder<T extends PickGoodsSearchActivity.PickGoodsAdapter.Vh> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvGoods, "field 'mTvGoods'");
    target.mTvGoods = finder.castView(view, R.id.tvGoods, "field 'mTvGoods'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tvType, "field 'mTvType'");
    // The button is only stored. No click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.btnRevo, "field 'mBtnRevo'");
    target.mBtnRevo = finder.castView(view, R.id.btnRevo, "field 'mBtnRevo'");
  }

  @Override public void unbind(T target) {
    target.mTvGoods = null;
    target.mTvType = null;
    target.mBtnRevo = null;
  }
}
