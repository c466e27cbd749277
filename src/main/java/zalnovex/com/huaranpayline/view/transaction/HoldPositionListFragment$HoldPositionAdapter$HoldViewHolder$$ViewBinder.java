/*
 * Connects a holdings row's four CommonTextView fields to the views with ids cmGoods, cmNum, cmAve
 * and cmPrice inside that row, and nulls them on unbind. HoldViewHolder's constructor calls bind,
 * so every row layout given to the adapter must contain all four ids, or construction fails with
 * an error that names the field.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class HoldPositionListFragment$HoldPositionAdapter$HoldViewHolder$$ViewBinder<T extends HoldPositionListFragment.HoldPositionAdapter.HoldViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cmGoods, "field 'mCmGoods'");
    target.mCmGoods = finder.castView(view, R.id.cmGoods, "field 'mCmGoods'");
    view = finder.findRequiredView(source, R.id.cmNum, "field 'mCmNum'");
    target.mCmNum = finder.castView(view, R.id.cmNum, "field 'mCmNum'");
    view = finder.findRequiredView(source, R.id.cmAve, "field 'mCmAve'");
    target.mCmAve = finder.castView(view, R.id.cmAve, "field 'mCmAve'");
    view = finder.findRequiredView(source, R.id.cmPrice, "field 'mCmPrice'");
    target.mCmPrice = finder.castView(view, R.id.cmPrice, "field 'mCmPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mCmGoods = null;
    target.mCmNum = null;
    target.mCmAve = null;
    target.mCmPrice = null;
  }
}
