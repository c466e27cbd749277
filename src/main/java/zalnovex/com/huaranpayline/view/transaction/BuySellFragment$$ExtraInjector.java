/*
 * Copies the required "isBuy" value from the given source into BuySellFragment.isBuy, so the
 * fragment gets the flag its factory stored.
 */
package zalnovex.com.huaranpayline.view.transaction;

import com.f2prateek.dart.Dart;

public class BuySellFragment$$ExtraInjector
{
  public static void inject(Dart.Finder finder, BuySellFragment target, Object source)
  {
    Object object =  finder.getExtra(source, "isBuy");
    // A missing key fails at once instead of leaving the field at false.
    if (object == null) throw new IllegalStateException("Required extra with key 'isBuy' for field 'isBuy' was not found. If this extra is optional add '@Nullable' annotation.");
    target.isBuy = (Boolean) object;
  }
}
