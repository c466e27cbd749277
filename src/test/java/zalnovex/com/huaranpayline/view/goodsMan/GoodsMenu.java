package zalnovex.com.huaranpayline.view.goodsMan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import zalnovex.com.huaranpayline.StandIn;

/** Test helper: opens a goods screen from the ProductManActivity menu, as a user does, and reads list rows. */
public final class GoodsMenu {

    /** Taps the menu entry and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(int entryId) throws Exception {
        ProductManActivity menu = Robolectric.buildActivity(ProductManActivity.class).setup().get();
        menu.findViewById(entryId).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** Waits until the list holds at least n rows. */
    public static void waitForRows(RecyclerView rec, int n) {
        StandIn.waitFor(n + " rows", () -> rec.getAdapter().getItemCount() >= n);
    }

    /** The texts shown in a row of the list, each followed by "|", after a leading "|". */
    public static String row(RecyclerView rec, int position) {
        rec.scrollToPosition(position);
        StandIn.waitFor("row " + position, () -> rec.findViewHolderForAdapterPosition(position) != null);
        return "|" + texts(rec.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The last row of the list. */
    public static String lastRow(RecyclerView rec) {
        return row(rec, rec.getAdapter().getItemCount() - 1);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).length() > 0 ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }
}
