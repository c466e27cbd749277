/*
 * Connects SubscribeHistoryActivity's start date text, refresh icon, end date text and content
 * frame by id. Each of the three clickable views gets a DebouncingOnClickListener that forwards to
 * the single onViewClicked method, which tells them apart by view id. unbind clears the four
 * fields, but the listeners stay on the views.
 */
package zalnovex.com.huaranpayline.view.goodsMan.subscribe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.coorchice.library.SuperTextView;

import zalnovex.com.huaranpayline.R;

public class SubscribeHistoryActivity$$ViewBinder<T extends SubscribeHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvStart, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = finder.castView(view, R.id.tvStart, "field 'mTvStart'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, and this applies across all such listeners. A quick double tap therefore
    // opens only one date picker.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivRefresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = finder.castView(view, R.id.ivRefresh, "field 'mIvRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvEnd, "field 'mTvEnd' and method 'onViewClicked'");
    target.mTvEnd = finder.castView(view, R.id.tvEnd, "field 'mTvEnd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The content frame is bound as a field only and gets no click handler.
    view = finder.findRequiredView(source, R.id.frContent, "field 'mFrContent'");
    target.mFrContent = finder.castView(view, R.id.frContent, "field 'mFrContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTvStart = null;
    target.mIvRefresh = null;
    target.mTvEnd = null;
    target.mFrContent = null;
  }
}
