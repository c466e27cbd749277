/*
 * Reads the required extras "Type" and "Code" from the source and stores them in the target's
 * hqtype and mCode. It throws IllegalStateException if either one is missing.
 */
package zalnovex.com.huaranpayline.view.kLine;

import com.f2prateek.dart.Dart;

public class KLineFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final zalnovex.com.huaranpayline.view.kLine.KLineFragment target, Object source) {
    Object value;
    value = finder.getExtra(source, "Type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'Type' for field 'hqtype' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // If the value stored under "Type" is not an Integer, this unboxing throws ClassCastException.
    target.hqtype = (int) (Integer) value;
    value = finder.getExtra(source, "Code");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'Code' for field 'mCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCode = (String) (String) value;
  }
}
