/*
 * Wires LoginActivity's views from its layout. bind looks up each required view by id, stores the
 * two text fields on the target, and routes clicks on the register and login buttons into its
 * onViewClicked. unbind clears the stored fields.
 */
package zalnovex.com.huaranpayline.view.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalnovex.com.huaranpayline.R;

public class LoginActivity$$ViewBinder<T extends zalnovex.com.huaranpayline.view.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the layout, so
    // binding stops here if editPhone is missing.
    view = finder.findRequiredView(source, R.id.editPhone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.editPhone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.editPassword, "field 'mEditPassword'");
    target.mEditPassword = finder.castView(view, R.id.editPassword, "field 'mEditPassword'");
    view = finder.findRequiredView(source, R.id.btnRegister, "method 'onViewClicked'");
    // The debouncing listener ignores further taps until the current click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.mEditPhone = null;
    target.mEditPassword = null;
  }
}
