/*
 * Fills a row holder of SubscribeHistoryAdapter with its icon TextView and four CommonTextView
 * cells, looked up by id in the item_revoke row view given as source. The holder's constructor
 * triggers this, and unbind nulls the same fields.
 */
package zalnovex.com.huaranpayline.view.goodsMan.subscribe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.coorchice.library.CommonTextView;

import zalnovex.com.huaranpayline.R;

public class SubscribeHistoryDealFragment$SubscribeHistoryAdapter$SubscribeVh$$ViewBinder<T extends SubscribeHistoryDealFragment.SubscribeHistoryAdapter.SubscribeVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvIcon, "field 'mTvIcon'");
    target.mTvIcon = finder.castView(view, R.id.tvIcon, "field 'mTvIcon'");
    view = finder.findRequiredView(source, R.id.tvGoods, "field 'mTvGoods'");
    // The four cells are cast to CommonTextView because convert writes to them through its top,
    // bottom and centre string setters.
    target.mTvGoods = finder.castView(view, R.id.tvGoods, "field 'mTvGoods'");
    view = finder.findRequiredView(source, R.id.tvWeituoNo, "field 'mTvWeituoNo'");
    target.mTvWeituoNo = finder.castView(view, R.id.tvWeituoNo, "field 'mTvWeituoNo'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tvNum, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tvStatus, "field 'mTvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.mTvIcon = null;
    target.mTvGoods = null;
    target.mTvWeituoNo = null;
    target.mTvNum = null;
    target.mTvStatus = null;
  }
}
