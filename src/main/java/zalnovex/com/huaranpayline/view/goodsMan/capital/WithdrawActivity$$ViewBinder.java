/*
 * Connects WithdrawActivity's two balance labels, its bank and account labels, and its amount and
 * password inputs to the activity's fields. Debounced click listeners forward bank-label and
 * submit-button clicks to onViewClicked. Every view is looked up as required, so a missing id
 * stops binding with an error. unbind clears the six view fields, and the submit button, never
 * stored in a field, needs no clearing.
 */
package zalnovex.com.huaranpayline.view.goodsMan.capital;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zalnovex.com.huaranpayline.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvUsePrice, "field 'mTvUsePrice'");
    target.mTvUsePrice = finder.castView(view, R.id.tvUsePrice, "field 'mTvUsePrice'");
    view = finder.findRequiredView(source, R.id.tvOutPrice, "field 'mTvOutPrice'");
    target.mTvOutPrice = finder.castView(view, R.id.tvOutPrice, "field 'mTvOutPrice'");
    // The description string names both uses of this view and appears in the error message if the
    // id is missing.
    view = finder.findRequiredView(source, R.id.tvBank, "field 'mTvBank' and method 'onViewClicked'");
    target.mTvBank = finder.castView(view, R.id.tvBank, "field 'mTvBank'");
    // Attached before view is reassigned, because the same local variable is reused for each
    // following lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAccount, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tvAccount, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.editOutPrice, "field 'mEditOutPrice'");
    target.mEditOutPrice = finder.castView(view, R.id.editOutPrice, "field 'mEditOutPrice'");
    view = finder.findRequiredView(source, R.id.editPassword, "field 'mEditPassword'");
    target.mEditPassword = finder.castView(view, R.id.editPassword, "field 'mEditPassword'");
    // Only a listener is needed for submit, so no cast follows this lookup.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvUsePrice = null;
    target.mTvOutPrice = null;
    target.mTvBank = null;
    target.mTvAccount = null;
    target.mEditOutPrice = null;
    target.mEditPassword = null;
  }
}
