/*
 * Copies the "Type", "Code" and "Screen" extras from the source object (the arguments Bundle in
 * KLineScreenFragment.initView) into hqtype, mCode and mScreen, in that order, throwing
 * IllegalStateException at the first one that is null, so earlier fields may already be set.
 */
package zalnovex.com.huaranpayline.view.kLine;

import com.f2prateek.dart.Dart;

public class KLineScreenFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, KLineScreenFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "Type");
    if (value != null) {
      // The cast unboxes into an int field; an extra of any other type throws ClassCastException.
      target.hqtype = (Integer) value;
    } else {
      throw new IllegalStateException("Required extra with key 'Type' for field 'hqtype' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    value = finder.getExtra(source, "Code");
    if (value != null) {
      target.mCode = (java.lang.String) value;
    } else {
      throw new IllegalStateException("Required extra with key 'Code' for field 'mCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    value = finder.getExtra(source, "Screen");
    if (value != null) {
      target.mScreen = (Integer) value;
    } else {
      throw new IllegalStateException("Required extra with key 'Screen' for field 'mScreen' was not found. If this extra is optional add '@Nullable' annotation.");
    }
  }
}
