/*
 * Stores the RecyclerView with id rec in HoldPositionListFragment.mRec on bind and sets it back to
 * null on unbind. Binding fails if the layout has no view with that id.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class HoldPositionListFragment$$ViewBinder<T extends HoldPositionListFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rec, "field 'mRec'");
    target.mRec = finder.castView(view, R.id.rec, "field 'mRec'");
  }

  @Override
  public void unbind(T target) {
    target.mRec = null;
  }
}
