package zalnovex.com.huaranpayline.view.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import zalnovex.com.huaranpayline.R;

public class RegisterWebActivity$$ViewBinder<T extends zalnovex.com.huaranpayline.view.login.RegisterWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = (FrameLayout) finder.castView(view, R.id.web, "field 'mWeb'");
    view = (View) finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = (LinearLayout) finder.castView(view, R.id.parent, "field 'mParent'");
  }

  @Override
  public void unbind(T target) {
    target.mWeb = null;
    target.mParent = null;
  }
}
