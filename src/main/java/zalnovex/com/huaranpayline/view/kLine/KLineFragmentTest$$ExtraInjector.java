/*
 * Reads the required extras "Type" and "Code" from the source into a KLineFragmentTest's hqtype
 * and mCode. It throws IllegalStateException when either key has no value.
 */
package zalnovex.com.huaranpayline.view.kLine;

import com.f2prateek.dart.Dart;

public class KLineFragmentTest$$ExtraInjector {
  public static void inject(Dart.Finder finder, final zalnovex.com.huaranpayline.view.kLine.KLineFragmentTest target, Object source) {
    Object value;
    value = finder.getExtra(source, "Type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'Type' for field 'hqtype' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A "Type" value that is not an Integer fails this unboxing with ClassCastException.
    target.hqtype = (int) (Integer) value;
    value = finder.getExtra(source, "Code");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'Code' for field 'mCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCode = (String) (String) value;
  }
}
