/*
 * Copies the optional CODE extra into a DetailsFragment; when it is absent, mCode keeps its
 * current value.
 */
package zalnovex.com.huaranpayline.view.product;

import com.f2prateek.dart.Dart;

public class DetailsFragment$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final DetailsFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "CODE");
    if (object != null) {
    	target.mCode = (String) object;
    }
  }
}
