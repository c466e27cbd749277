/*
 * Copies the required "CODE" extra into KLinesLandscapeActivity.mCode and throws
 * IllegalStateException when it is absent, so the activity must be started with a code.
 */
package zalnovex.com.huaranpayline.view.product;

import com.f2prateek.dart.Dart;

public class KLinesLandscapeActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, KLinesLandscapeActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "CODE");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'CODE' for field 'mCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCode = (java.lang.String) value;
  }
}
