package zalnovex.com.baseui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.baseui.R;

public class BoundListFragment$$ViewBinder<T extends zalnovex.com.baseui.activity.BoundListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mBoundRec'");
    target.mBoundRec = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mBoundRec'");
  }

  @Override
  public void unbind(T target) {
    target.mBoundRec = null;
  }
}
