/*
 * Copies the ISBUY and Code extras from a source into a DealActivity, throwing
 * IllegalStateException when either is absent, so both extras are required.
 */
package zalnovex.com.huaranpayline.view.product;

import com.f2prateek.dart.Dart;

public class DealActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final DealActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "ISBUY");
    if (object == null) {
    	throw new IllegalStateException("Required extra with key 'ISBUY' for field 'isBuy' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The boxed Boolean is unboxed here; a value of another type under ISBUY fails with
    // ClassCastException.
    target.isBuy = (boolean) (Boolean) object;
    object = finder.getExtra(source, "Code");
    if (object == null) {
    	throw new IllegalStateException("Required extra with key 'Code' for field 'mCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCode = (String) object;
  }
}
