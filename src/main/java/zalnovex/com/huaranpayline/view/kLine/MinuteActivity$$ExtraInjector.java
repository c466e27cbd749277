/*
 * Sets MinuteActivity.mCode from the "Code" extra. If that extra is missing, it throws
 * IllegalStateException instead of leaving the field null.
 */
package zalnovex.com.huaranpayline.view.kLine;

import com.f2prateek.dart.Dart;

public class MinuteActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, MinuteActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "Code");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'Code' for field 'mCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCode = (String) value;
  }
}
