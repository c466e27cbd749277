/*
 * Finds the web FrameLayout and the parent LinearLayout by id and stores them on a
 * RegisterWebActivity, failing if either is missing. unbind sets both back to null.
 */
package zalnovex.com.huaranpayline.view.login;

import android.view.View;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class RegisterWebActivity$$ViewBinder<T extends zalnovex.com.huaranpayline.view.login.RegisterWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
    // mParent is the container that AgentWeb attaches its WebView to.
    view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
  }

  @Override
  public void unbind(T target) {
    target.mWeb = null;
    target.mParent = null;
  }
}
