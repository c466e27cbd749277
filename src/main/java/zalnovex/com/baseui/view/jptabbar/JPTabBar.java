/*
 * Bottom tab bar whose tab count, labels and icons come from annotated array fields of the hosting
 * Activity, read once by reflection in the constructor. initTabs builds one vertical
 * icon-over-label tab per entry, and setSelectTab paints the selected and normal states. A tab
 * click either moves an attached ViewPager, whose page listener then calls setSelectTab, or
 * selects the tab directly when no pager is attached.
 */
package zalnovex.com.baseui.view.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import zalnovex.com.baseui.view.jptabbar.anno.NorIcons;
import zalnovex.com.baseui.view.jptabbar.anno.SeleIcons;
import zalnovex.com.baseui.view.jptabbar.anno.Titles;

/**
 * 底部导航栏。标签的文字和图标取自所在页面用 @Titles、@SeleIcons、@NorIcons 标注的字段，
 * 三个数组一样长，一项一个标签
 */
public class JPTabBar extends LinearLayout {

    private static final int SELECT_COLOR = Color.parseColor("#D32F2F");
    private static final int NORMAL_COLOR = Color.parseColor("#757575");

    private String[] mTitles;
    private int[] mSeleIcons;
    private int[] mNorIcons;
    private ImageView[] mIcons;
    private TextView[] mTexts;
    private ViewPager mPager;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        readAnnotations(getActivity(context));
        initTabs();
    }

    /**
     * Walks down the ContextWrapper chain until it reaches an Activity; the view must be created
     * from an Activity context, or the final cast fails.
     */
    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private void readAnnotations(Activity activity) {
        // Scans only fields declared on the Activity's own class, not inherited ones; a field
        // carrying more than one of the annotations counts only for the first matching branch.
        for (Field field : activity.getClass().getDeclaredFields()) {
            try {
                // Lets private fields be read; a field whose value is not of the expected array
                // type fails at the cast.
                field.setAccessible(true);
                if (field.isAnnotationPresent(Titles.class)) {
                    mTitles = (String[]) field.get(activity);
                } else if (field.isAnnotationPresent(SeleIcons.class)) {
                    mSeleIcons = (int[]) field.get(activity);
                } else if (field.isAnnotationPresent(NorIcons.class)) {
                    mNorIcons = (int[]) field.get(activity);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Example: three titles and three selected icons with only two normal icons fail here,
        // before any tab is built.
        if (mTitles == null || mSeleIcons == null || mNorIcons == null
                || mTitles.length != mSeleIcons.length || mTitles.length != mNorIcons.length) {
            throw new IllegalStateException("@Titles、@SeleIcons、@NorIcons 必须都有且长度相同");
        }
    }

    private void initTabs() {
        mIcons = new ImageView[mTitles.length];
        mTexts = new TextView[mTitles.length];
        // 24dp in pixels, used as both the width and the height of every icon.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (int i = 0; i < mTitles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            mIcons[i] = new ImageView(getContext());
            tab.addView(mIcons[i], new LayoutParams(iconSize, iconSize));
            mTexts[i] = new TextView(getContext());
            mTexts[i].setText(mTitles[i]);
            mTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(mTexts[i]);
            // Copied into a final local so that each click listener keeps its own tab index.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPager != null) {
                        // Switches without page animation; the tab colors then update through the
                        // page listener added in setContainer.
                        mPager.setCurrentItem(index, false);
                    } else {
                        setSelectTab(index);
                    }
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the bar's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts with the first tab selected until a click or a pager changes it.
        setSelectTab(0);
    }

    /**
     * 关联 ViewPager：点标签切页，翻页时选中对应标签
     */
    public void setContainer(ViewPager pager) {
        mPager = pager;
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectTab(position);
            }
        });
        // Matches the bar to the page the pager already shows, since onPageSelected fires only on
        // later page changes.
        setSelectTab(mPager.getCurrentItem());
    }

    /**
     * Repaints every tab, so the previous selection is cleared without being tracked; an index
     * outside 0 to length-1 leaves all tabs in the normal state.
     */
    private void setSelectTab(int index) {
        for (int i = 0; i < mTitles.length; i++) {
            boolean selected = i == index;
            mIcons[i].setImageResource(selected ? mSeleIcons[i] : mNorIcons[i]);
            mTexts[i].setTextColor(selected ? SELECT_COLOR : NORMAL_COLOR);
        }
    }
}
