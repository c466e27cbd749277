package zalnovex.com.baseui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalnovex.com.baseui.R;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.baseui.view.TitleView;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** Finds a shown TextView with this text under root. */
    static TextView shownText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void screenShowsTitleDataViewAndStates() {
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();

        TitleView title = activity.getCustomToolbar();
        assertSame(title, ((FrameLayout) activity.findViewById(R.id.lytCustomTitleContainer)).getChildAt(0));
        assertEquals(View.GONE, activity.getToolbar().getVisibility());
        assertNotNull(shownText(title, "转账记录"));
        assertSame(activity.getLoadingLayout(), activity.mDataView.getParent());
        assertEquals(View.VISIBLE, activity.mDataView.getVisibility());

        activity.showEmpty();
        assertEquals(View.GONE, activity.mDataView.getVisibility());
        assertNotNull(shownText(activity.getLoadingLayout(), "暂无数据"));
        activity.showSuccess();
        assertEquals(View.VISIBLE, activity.mDataView.getVisibility());
        assertNull(shownText(activity.getLoadingLayout(), "暂无数据"));

        activity.hideToolbar();
        assertEquals(View.GONE, title.getVisibility());
        title.getLeftBackTextTv().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void horizontalIsAppliedBeforeCreate() {
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.Landscape.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void fragmentIsBoundOnceBeforeInitView() {
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
        BoundListFragment fragment = new BoundListFragment();
        FragmentUtils.replaceFragment(activity.getSupportFragmentManager(), SampleActivity.CONTAINER_ID, fragment);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fragment.initViewCalls);
        assertNotNull(fragment.recAtInitView);
        assertSame(fragment.getContentView(), fragment.mBoundRec.getParent().getParent());
    }
}
