/*
 * Copies the required "Code" extra from the source into MinuteFragment.mCode through Dart's
 * finder, and throws IllegalStateException when the extra is absent so the fragment never runs
 * without a code.
 */
package zalnovex.com.huaranpayline.view.kLine;

import com.f2prateek.dart.Dart;

public class MinuteFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final zalnovex.com.huaranpayline.view.kLine.MinuteFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "Code");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'Code' for field 'mCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCode = (java.lang.String) value;
  }
}
