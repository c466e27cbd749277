/*
 * Copies the fragment's arguments into its fields: the "Code" extra goes to mCode and the "Type"
 * extra is unboxed from Integer into hqtype. Both keys are required. A missing key throws
 * IllegalStateException, and a missing "Code" throws before either field is set.
 */
package zalnovex.com.huaranpayline.view.kLine;

import com.f2prateek.dart.Dart;

public class KLineIkvFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, KLineIkvFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "Code");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'Code' for field 'mCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCode = (String) value;
    value = finder.getExtra(source, "Type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'Type' for field 'hqtype' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.hqtype = (Integer) value;
  }
}
