/*
 * Connects HistoryActivity to act_history. It stores the two date texts, the refresh icon and the
 * content frame in their fields. The first three also get a click listener, and each listener
 * sends the tapped view to onViewClicked. unbind clears all four fields.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalnovex.com.huaranpayline.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method. If the view is missing, the error
    // message then shows everything that depends on it.
    view = finder.findRequiredView(source, R.id.tvStart, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = finder.castView(view, R.id.tvStart, "field 'mTvStart'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled. A
    // quick double tap therefore opens only one picker or posts only one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRefresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = finder.castView(view, R.id.ivRefresh, "field 'mIvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEnd, "field 'mTvEnd' and method 'onViewClicked'");
    target.mTvEnd = finder.castView(view, R.id.tvEnd, "field 'mTvEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // frContent is only stored and has no listener. HistoryActivity places the chosen fragment in
    // it and uses it to post the first query.
    view = finder.findRequiredView(source, R.id.frContent, "field 'mFrContent'");
    target.mFrContent = finder.castView(view, R.id.frContent, "field 'mFrContent'");
  }

  @Override
  public void unbind(T target) {
    // After this call, the click listeners stay on the views but the activity's fields are null.
    target.mTvStart = null;
    target.mIvRefresh = null;
    target.mTvEnd = null;
    target.mFrContent = null;
  }
}
