/*
 * Looks up TransferActivity's three column title views and its record list by id and assigns them
 * to its fields. Each lookup is required, so a layout lacking one of the ids fails during bind.
 * unbind nulls the same four fields, and no click listeners are attached.
 */
package zalnovex.com.huaranpayline.view.goodsMan.capital;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class TransferActivity$$ViewBinder<T extends TransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvtitle1, "field 'mTvtitle1'");
    target.mTvtitle1 = finder.castView(view, R.id.tvtitle1, "field 'mTvtitle1'");
    view = finder.findRequiredView(source, R.id.tvtitle2, "field 'mTvtitle2'");
    target.mTvtitle2 = finder.castView(view, R.id.tvtitle2, "field 'mTvtitle2'");
    view = finder.findRequiredView(source, R.id.tvtitle3, "field 'mTvtitle3'");
    target.mTvtitle3 = finder.castView(view, R.id.tvtitle3, "field 'mTvtitle3'");
    // The view is cast to the field's declared type, so recData must be a RecyclerView in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.recData, "field 'mRecData'");
    target.mRecData = finder.castView(view, R.id.recData, "field 'mRecData'");
  }

  @Override
  public void unbind(T target) {
    target.mTvtitle1 = null;
    target.mTvtitle2 = null;
    target.mTvtitle3 = null;
    target.mRecData = null;
  }
}
