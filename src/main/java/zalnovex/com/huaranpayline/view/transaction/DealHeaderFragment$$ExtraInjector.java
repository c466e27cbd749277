/*
 * Copies the required "ISBUY" value into DealHeaderFragment.isBuy.
 */
package zalnovex.com.huaranpayline.view.transaction;

import com.f2prateek.dart.Dart;

public class DealHeaderFragment$$ExtraInjector
{
  public static void inject(Dart.Finder finder, DealHeaderFragment target, Object source)
  {
    Object object =  finder.getExtra(source, "ISBUY");
    // A missing key throws instead of defaulting, so the fragment depends on newInstance, which
    // always sets the key.
    if (object == null) throw new IllegalStateException("Required extra with key 'ISBUY' for field 'isBuy' was not found. If this extra is optional add '@Nullable' annotation.");
    target.isBuy = (Boolean) object;
  }
}
