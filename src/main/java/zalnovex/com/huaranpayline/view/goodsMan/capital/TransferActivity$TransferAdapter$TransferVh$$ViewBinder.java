/*
 * Looks up the three text views tvNo1, tvNo2 and tvNo3 in a transfer row and stores them in the
 * view holder's fields. Each lookup throws if its id is missing. unbind clears the fields so the
 * holder no longer refers to the views.
 */
package zalnovex.com.huaranpayline.view.goodsMan.capital;

import android.view.View;

import butterknife.ButterKnife;

import com.coorchice.library.CommonTextView;

import zalnovex.com.huaranpayline.R;

public class TransferActivity$TransferAdapter$TransferVh$$ViewBinder<T extends TransferActivity.TransferAdapter.TransferVh> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNo1, "field 'mTvNo1'");
    target.mTvNo1 = finder.castView(view, R.id.tvNo1, "field 'mTvNo1'");
    view = finder.findRequiredView(source, R.id.tvNo2, "field 'mTvNo2'");
    target.mTvNo2 = finder.castView(view, R.id.tvNo2, "field 'mTvNo2'");
    view = finder.findRequiredView(source, R.id.tvNo3, "field 'mTvNo3'");
    target.mTvNo3 = finder.castView(view, R.id.tvNo3, "field 'mTvNo3'");
  }

  @Override public void unbind(T target) {
    target.mTvNo1 = null;
    target.mTvNo2 = null;
    target.mTvNo3 = null;
  }
}
