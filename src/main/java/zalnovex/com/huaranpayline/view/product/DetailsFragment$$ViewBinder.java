/*
 * Finds the rec view by id and stores it as a RecyclerView on the DetailsFragment, failing if it
 * is missing. unbind sets it back to null.
 */
package zalnovex.com.huaranpayline.view.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class DetailsFragment$$ViewBinder<T extends zalnovex.com.huaranpayline.view.product.DetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rec, "field 'mRec'");
    target.mRec = (RecyclerView) finder.castView(view, R.id.rec, "field 'mRec'");
  }

  @Override
  public void unbind(T target) {
    target.mRec = null;
  }
}
