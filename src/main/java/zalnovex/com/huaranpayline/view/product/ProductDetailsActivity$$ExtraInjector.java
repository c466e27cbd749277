/*
 * Copies the required "CODE" extra into ProductDetailsActivity.mCode and throws
 * IllegalStateException when it is absent, so every launch must carry a code.
 */
package zalnovex.com.huaranpayline.view.product;

import com.f2prateek.dart.Dart;

public class ProductDetailsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ProductDetailsActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "CODE");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'CODE' for field 'mCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCode = (java.lang.String) value;
  }
}
