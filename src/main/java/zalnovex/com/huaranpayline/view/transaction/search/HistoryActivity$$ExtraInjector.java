/*
 * Reads the required Type extra into HistoryActivity.type. A missing extra throws
 * IllegalStateException, and a non-Integer value fails the cast.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import com.f2prateek.dart.Dart;

public class HistoryActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final HistoryActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "Type");
    if (null == object) {
      throw new IllegalStateException("Required extra with key 'Type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.type = (Integer) object;
  }
}
