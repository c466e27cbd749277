/*
 * Binds the required rg_index_switchKLine radio group to
 * KLinesLandscapeActivity.mRgIndexSwitchKLine, failing if the id is missing; unbind nulls that
 * field so the activity no longer holds the view.
 */
package zalnovex.com.huaranpayline.view.product;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class KLinesLandscapeActivity$$ViewBinder<T extends KLinesLandscapeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_index_switchKLine, "field 'mRgIndexSwitchKLine'");
    target.mRgIndexSwitchKLine = finder.castView(view, R.id.rg_index_switchKLine, "field 'mRgIndexSwitchKLine'");
  }

  @Override
  public void unbind(T target) {
    target.mRgIndexSwitchKLine = null;
  }
}
