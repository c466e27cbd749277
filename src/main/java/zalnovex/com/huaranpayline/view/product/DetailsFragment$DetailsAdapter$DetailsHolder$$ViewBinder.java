/*
 * Binds one details row. It looks up the time, price and number text views by id inside the row
 * view and stores them on the holder, failing if any is missing. unbind clears all three.
 */
package zalnovex.com.huaranpayline.view.product;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.baseui.view.autoFitTextView.AutofitTextView;
import zalnovex.com.huaranpayline.R;

public class DetailsFragment$DetailsAdapter$DetailsHolder$$ViewBinder<T extends zalnovex.com.huaranpayline.view.product.DetailsFragment.DetailsAdapter.DetailsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here source is the row view passed in by DetailsHolder's constructor, so ids are looked up
    // only within that row.
    view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'mTvTime'");
    target.mTvTime = (AutofitTextView) finder.castView(view, R.id.tvTime, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = (AutofitTextView) finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvNum, "field 'mTvNum'");
    target.mTvNum = (AutofitTextView) finder.castView(view, R.id.tvNum, "field 'mTvNum'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvNum = null;
  }
}
