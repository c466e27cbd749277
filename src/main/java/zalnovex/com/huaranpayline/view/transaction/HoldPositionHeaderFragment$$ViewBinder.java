/*
 * Fills the five summary text fields of HoldPositionHeaderFragment from a view tree and clears
 * them again. bind looks up each id under source, casts the view to the field's type and stores it
 * on the target. unbind sets the same five fields back to null, and HoldPositionHeaderFragment's
 * null check on mTvTotalPrice relies on that.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class HoldPositionHeaderFragment$$ViewBinder<T extends HoldPositionHeaderFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If the id is missing, the lookup fails, and the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvTotalYingkui, "field 'mTvTotalYingkui'");
    target.mTvTotalYingkui = finder.castView(view, R.id.tvTotalYingkui, "field 'mTvTotalYingkui'");
    view = finder.findRequiredView(source, R.id.tvTotalShizhi, "field 'mTvTotalShizhi'");
    target.mTvTotalShizhi = finder.castView(view, R.id.tvTotalShizhi, "field 'mTvTotalShizhi'");
    view = finder.findRequiredView(source, R.id.tvKequ, "field 'mTvKequ'");
    target.mTvKequ = finder.castView(view, R.id.tvKequ, "field 'mTvKequ'");
    view = finder.findRequiredView(source, R.id.tvKeyong, "field 'mTvKeyong'");
    target.mTvKeyong = finder.castView(view, R.id.tvKeyong, "field 'mTvKeyong'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTotalPrice = null;
    target.mTvTotalYingkui = null;
    target.mTvTotalShizhi = null;
    target.mTvKequ = null;
    target.mTvKeyong = null;
  }
}
