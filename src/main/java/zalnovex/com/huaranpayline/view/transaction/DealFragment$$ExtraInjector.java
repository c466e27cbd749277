/*
 * Copies the optional "isBuy" value into DealFragment.isBuy when it is present; when it is absent,
 * the field keeps its initial value of true.
 */
package zalnovex.com.huaranpayline.view.transaction;

import com.f2prateek.dart.Dart;

public class DealFragment$$ExtraInjector
{
  public static void inject(Dart.Finder finder, DealFragment target, Object source)
  {
    Object object =  finder.getExtra(source, "isBuy");
    if (object != null) {
      target.isBuy = (Boolean) object;
    }
  }
}
