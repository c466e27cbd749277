/*
 * Copies the optional "CODE" extra from the given source into FiveLevelFragment.mCode; when the
 * extra is absent, the field keeps its current value.
 */
package zalnovex.com.huaranpayline.view.product;

import com.f2prateek.dart.Dart;

public class FiveLevelFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, FiveLevelFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "CODE");
    if (value != null) {
      target.mCode = (java.lang.String) value;
    }
  }
}
