/*
 * Finds the required frag view in the activity and assigns it to mFrag when bind runs, then nulls
 * that field again on unbind.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class TodayWeituoActivity$$ViewBinder<T extends TodayWeituoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag, "field 'mFrag'");
    target.mFrag = finder.castView(view, R.id.frag, "field 'mFrag'");
  }

  @Override
  public void unbind(T target) {
    target.mFrag = null;
  }
}
