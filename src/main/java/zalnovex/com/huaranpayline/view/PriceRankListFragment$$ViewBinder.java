package zalnovex.com.huaranpayline.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class PriceRankListFragment$$ViewBinder<T extends zalnovex.com.huaranpayline.view.PriceRankListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the view passed to ButterKnife.bind.
    // castView throws when the view is not of the field's type. So every id here must exist in the
    // layout with a matching widget class.
    view = (View) finder.findRequiredView(source, R.id.rcName, "field 'mRcName'");
    target.mRcName = (RecyclerView) finder.castView(view, R.id.rcName, "field 'mRcName'");
    view = (View) finder.findRequiredView(source, R.id.rcData, "field 'mRcData'");
    target.mRcData = (RecyclerView) finder.castView(view, R.id.rcData, "field 'mRcData'");
    view = (View) finder.findRequiredView(source, R.id.tvOpen, "field 'mTvOpen'");
    target.mTvOpen = (TextView) finder.castView(view, R.id.tvOpen, "field 'mTvOpen'");
    view = (View) finder.findRequiredView(source, R.id.tvNew, "field 'mTvNew'");
    target.mTvNew = (TextView) finder.castView(view, R.id.tvNew, "field 'mTvNew'");
    view = (View) finder.findRequiredView(source, R.id.tvUpDown, "field 'mTvUpDown'");
    target.mTvUpDown = (TextView) finder.castView(view, R.id.tvUpDown, "field 'mTvUpDown'");
    view = (View) finder.findRequiredView(source, R.id.tvFudu, "field 'mTvFudu'");
    target.mTvFudu = (TextView) finder.castView(view, R.id.tvFudu, "field 'mTvFudu'");
    view = (View) finder.findRequiredView(source, R.id.tvHeight, "field 'mTvHeight'");
    target.mTvHeight = (TextView) finder.castView(view, R.id.tvHeight, "field 'mTvHeight'");
    view = (View) finder.findRequiredView(source, R.id.tvLow, "field 'mTvLow'");
    target.mTvLow = (TextView) finder.castView(view, R.id.tvLow, "field 'mTvLow'");
    view = (View) finder.findRequiredView(source, R.id.tvYesterdayClose, "field 'mTvYesterdayClose'");
    target.mTvYesterdayClose = (TextView) finder.castView(view, R.id.tvYesterdayClose, "field 'mTvYesterdayClose'");
    view = (View) finder.findRequiredView(source, R.id.tvClose, "field 'mTvClose'");
    target.mTvClose = (TextView) finder.castView(view, R.id.tvClose, "field 'mTvClose'");
    view = (View) finder.findRequiredView(source, R.id.tvAve, "field 'mTvAve'");
    target.mTvAve = (TextView) finder.castView(view, R.id.tvAve, "field 'mTvAve'");
    view = (View) finder.findRequiredView(source, R.id.tvNowNum, "field 'mTvNowNum'");
    target.mTvNowNum = (TextView) finder.castView(view, R.id.tvNowNum, "field 'mTvNowNum'");
    view = (View) finder.findRequiredView(source, R.id.tvBuyPrice, "field 'mTvBuyPrice'");
    target.mTvBuyPrice = (TextView) finder.castView(view, R.id.tvBuyPrice, "field 'mTvBuyPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvBuyNum, "field 'mTvBuyNum'");
    target.mTvBuyNum = (TextView) finder.castView(view, R.id.tvBuyNum, "field 'mTvBuyNum'");
    view = (View) finder.findRequiredView(source, R.id.tvSellPrice, "field 'mTvSellPrice'");
    target.mTvSellPrice = (TextView) finder.castView(view, R.id.tvSellPrice, "field 'mTvSellPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvSellNum, "field 'mTvSellNum'");
    target.mTvSellNum = (TextView) finder.castView(view, R.id.tvSellNum, "field 'mTvSellNum'");
    view = (View) finder.findRequiredView(source, R.id.tvDealNum, "field 'mTvDealNum'");
    target.mTvDealNum = (TextView) finder.castView(view, R.id.tvDealNum, "field 'mTvDealNum'");
    view = (View) finder.findRequiredView(source, R.id.tvInventory, "field 'mTvInventory'");
    target.mTvInventory = (TextView) finder.castView(view, R.id.tvInventory, "field 'mTvInventory'");
    view = (View) finder.findRequiredView(source, R.id.tvLiutong, "field 'mTvLiutong'");
    target.mTvLiutong = (TextView) finder.castView(view, R.id.tvLiutong, "field 'mTvLiutong'");
    view = (View) finder.findRequiredView(source, R.id.tvTotalNum, "field 'mTvTotalNum'");
    target.mTvTotalNum = (TextView) finder.castView(view, R.id.tvTotalNum, "field 'mTvTotalNum'");
    view = (View) finder.findRequiredView(source, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = (TextView) finder.castView(view, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvDealPrice, "field 'mTvDealPrice'");
    target.mTvDealPrice = (TextView) finder.castView(view, R.id.tvDealPrice, "field 'mTvDealPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvLiangbi, "field 'mTvLiangbi'");
    target.mTvLiangbi = (TextView) finder.castView(view, R.id.tvLiangbi, "field 'mTvLiangbi'");
    view = (View) finder.findRequiredView(source, R.id.tvWeiBi, "field 'mTvWeiBi'");
    target.mTvWeiBi = (TextView) finder.castView(view, R.id.tvWeiBi, "field 'mTvWeiBi'");
    view = (View) finder.findRequiredView(source, R.id.tvHuanshou, "field 'mTvHuanshou'");
    target.mTvHuanshou = (TextView) finder.castView(view, R.id.tvHuanshou, "field 'mTvHuanshou'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView and nulls every bound field. Any later access to
   * these fields, for example from a late click or scroll callback, gets null until the next bind.
   */
  @Override
  public void unbind(T target) {
    // Keep this list in step with bind() above. A field left out would keep holding a view from a
    // destroyed layout.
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
