/*
 * Connects the fragment's 2 RecyclerViews and 23 TextViews to their layout ids. bind looks each id
 * up in the inflated source view, casts it to the field's type and stores it on the target, and
 * unbind clears the same 25 fields. PriceRankListFragment calls ButterKnife.bind(this, view) right
 * after inflating and ButterKnife.unbind(this) in onDestroyView, so these fields hold views only
 * between those two calls.
 */
package zalnovex.com.huaranpayline.view;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

/**
 * The type parameter lets one binder serve PriceRankListFragment or any subclass, because it only
 * writes fields declared there with package access.
 */
public class PriceRankListFragment$$ViewBinder<T extends zalnovex.com.huaranpayline.view.PriceRankListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines finds a view and then
    // casts it, and the quoted string names the field for error messages.
    View view;
    // findRequiredView throws when the layout lacks the id. Every id bound here must therefore
    // exist in the layout the fragment inflates, because no binding here is optional.
    view = finder.findRequiredView(source, R.id.rcName, "field 'mRcName'");
    target.mRcName = finder.castView(view, R.id.rcName, "field 'mRcName'");
    view = finder.findRequiredView(source, R.id.rcData, "field 'mRcData'");
    target.mRcData = finder.castView(view, R.id.rcData, "field 'mRcData'");
    // The 23 text views bound from here on use the same ids that the fragment lists in mTextViews
    // and turns into sortable column headers.
    view = finder.findRequiredView(source, R.id.tvOpen, "field 'mTvOpen'");
    target.mTvOpen = finder.castView(view, R.id.tvOpen, "field 'mTvOpen'");
    view = finder.findRequiredView(source, R.id.tvNew, "field 'mTvNew'");
    target.mTvNew = finder.castView(view, R.id.tvNew, "field 'mTvNew'");
    view = finder.findRequiredView(source, R.id.tvUpDown, "field 'mTvUpDown'");
    target.mTvUpDown = finder.castView(view, R.id.tvUpDown, "field 'mTvUpDown'");
    view = finder.findRequiredView(source, R.id.tvFudu, "field 'mTvFudu'");
    target.mTvFudu = finder.castView(view, R.id.tvFudu, "field 'mTvFudu'");
    view = finder.findRequiredView(source, R.id.tvHeight, "field 'mTvHeight'");
    target.mTvHeight = finder.castView(view, R.id.tvHeight, "field 'mTvHeight'");
    view = finder.findRequiredView(source, R.id.tvLow, "field 'mTvLow'");
    target.mTvLow = finder.castView(view, R.id.tvLow, "field 'mTvLow'");
    view = finder.findRequiredView(source, R.id.tvYesterdayClose, "field 'mTvYesterdayClose'");
    target.mTvYesterdayClose = finder.castView(view, R.id.tvYesterdayClose, "field 'mTvYesterdayClose'");
    view = finder.findRequiredView(source, R.id.tvClose, "field 'mTvClose'");
    target.mTvClose = finder.castView(view, R.id.tvClose, "field 'mTvClose'");
    view = finder.findRequiredView(source, R.id.tvAve, "field 'mTvAve'");
    target.mTvAve = finder.castView(view, R.id.tvAve, "field 'mTvAve'");
    view = finder.findRequiredView(source, R.id.tvNowNum, "field 'mTvNowNum'");
    target.mTvNowNum = finder.castView(view, R.id.tvNowNum, "field 'mTvNowNum'");
    view = finder.findRequiredView(source, R.id.tvBuyPrice, "field 'mTvBuyPrice'");
    target.mTvBuyPrice = finder.castView(view, R.id.tvBuyPrice, "field 'mTvBuyPrice'");
    view = finder.findRequiredView(source, R.id.tvBuyNum, "field 'mTvBuyNum'");
    target.mTvBuyNum = finder.castView(view, R.id.tvBuyNum, "field 'mTvBuyNum'");
    view = finder.findRequiredView(source, R.id.tvSellPrice, "field 'mTvSellPrice'");
    target.mTvSellPrice = finder.castView(view, R.id.tvSellPrice, "field 'mTvSellPrice'");
    view = finder.findRequiredView(source, R.id.tvSellNum, "field 'mTvSellNum'");
    target.mTvSellNum = finder.castView(view, R.id.tvSellNum, "field 'mTvSellNum'");
    view = finder.findRequiredView(source, R.id.tvDealNum, "field 'mTvDealNum'");
    target.mTvDealNum = finder.castView(view, R.id.tvDealNum, "field 'mTvDealNum'");
    view = finder.findRequiredView(source, R.id.tvInventory, "field 'mTvInventory'");
    target.mTvInventory = finder.castView(view, R.id.tvInventory, "field 'mTvInventory'");
    view = finder.findRequiredView(source, R.id.tvLiutong, "field 'mTvLiutong'");
    target.mTvLiutong = finder.castView(view, R.id.tvLiutong, "field 'mTvLiutong'");
    view = finder.findRequiredView(source, R.id.tvTotalNum, "field 'mTvTotalNum'");
    target.mTvTotalNum = finder.castView(view, R.id.tvTotalNum, "field 'mTvTotalNum'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvDealPrice, "field 'mTvDealPrice'");
    target.mTvDealPrice = finder.castView(view, R.id.tvDealPrice, "field 'mTvDealPrice'");
    view = finder.findRequiredView(source, R.id.tvLiangbi, "field 'mTvLiangbi'");
    target.mTvLiangbi = finder.castView(view, R.id.tvLiangbi, "field 'mTvLiangbi'");
    view = finder.findRequiredView(source, R.id.tvWeiBi, "field 'mTvWeiBi'");
    target.mTvWeiBi = finder.castView(view, R.id.tvWeiBi, "field 'mTvWeiBi'");
    view = finder.findRequiredView(source, R.id.tvHuanshou, "field 'mTvHuanshou'");
    // This is the last binding. A new @Bind field in the fragment needs a matching find-and-cast
    // pair here and a null assignment in unbind.
    target.mTvHuanshou = finder.castView(view, R.id.tvHuanshou, "field 'mTvHuanshou'");
  }

  /**
   * Drops every view reference so the fragment keeps no hold on the destroyed view hierarchy.
   * After this call, any use of these fields in the fragment meets null.
   */
  @Override
  public void unbind(T target) {
    target.mRcName = null;
    target.mRcData = null;
    target.mTvOpen = null;
    target.mTvNew = null;
    target.mTvUpDown = null;
    target.mTvFudu = null;
    target.mTvHeight = null;
    target.mTvLow = null;
    target.mTvYesterdayClose = null;
    target.mTvClose = null;
    target.mTvAve = null;
    target.mTvNowNum = null;
    target.mTvBuyPrice = null;
    target.mTvBuyNum = null;
    target.mTvSellPrice = null;
    target.mTvSellNum = null;
    target.mTvDealNum = null;
    target.mTvInventory = null;
    target.mTvLiutong = null;
    target.mTvTotalNum = null;
    target.mTvTotalPrice = null;
    target.mTvDealPrice = null;
    target.mTvLiangbi = null;
    target.mTvWeiBi = null;
    target.mTvHuanshou = null;
  }
}
