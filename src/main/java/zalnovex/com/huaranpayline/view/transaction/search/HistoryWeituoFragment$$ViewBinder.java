/*
 * Stores HistoryWeituoFragment's recData view, cast to RecyclerView, in mRecData, and clears it on
 * unbind. A missing id makes bind throw.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class HistoryWeituoFragment$$ViewBinder<T extends HistoryWeituoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recData, "field 'mRecData'");
    target.mRecData = finder.castView(view, R.id.recData, "field 'mRecData'");
  }

  @Override
  public void unbind(T target) {
    target.mRecData = null;
  }
}
