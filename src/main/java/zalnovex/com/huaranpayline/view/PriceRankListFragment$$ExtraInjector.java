/*
 * Copies the required CCID String extra from the source into the fragment's mCCtype field,
 * throwing IllegalStateException when the key is absent; the fragment runs it through Dart.inject
 * in onCreateView.
 */
package zalnovex.com.huaranpayline.view;

import com.f2prateek.dart.Dart;

public class PriceRankListFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final zalnovex.com.huaranpayline.view.PriceRankListFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "CCID");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'CCID' for field 'mCCtype' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCCtype = (java.lang.String) object;
  }
}
