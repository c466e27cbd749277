/*
 * A ViewPager whose pages can be added from fragments, image URLs, URIs, resources, drawables,
 * bitmaps or views. Every add forwards to a MultiAdapter that setFragmentManager builds and
 * installs. Swiping can be switched off with setNeedScroll.
 */
package zalnovex.com.baseui.view.multiviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 1.可通过增加接口或方法以支持其中的Item的增加更改<br>
 * 2.可以自由组合切换Item的类型<br>
 * 3.FragmentManager的设置应该位于add前面否则将会抛出空指针异常
 */

public class MultiViewPager extends ViewPager implements MultiAddable {
    private Context mContext;
    private MultiAdapter mMultiAdapter;
    /**
     * When false, both touch handlers below return false before ViewPager sees the event.
     */
    private boolean isNeedScroll = true;
    private FragmentManager mFragmentManager;


    public MultiViewPager(Context context) {
        super(context);
        // Kept so setFragmentManager can pass it to the adapter for building image views and
        // loading resources.
        mContext = context;
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setNeedScroll(boolean needScroll) {
        isNeedScroll = needScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here means the pager does not react to drags.
        if (isNeedScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void add(Fragment fragment) {
        mMultiAdapter.add(fragment);
    }

    @Override
    public void add(String imageUrl) {
        mMultiAdapter.add(imageUrl);
    }

    @Override
    public void add(ArrayList<String> imageUrls) {
        mMultiAdapter.add(imageUrls);
    }

    @Override
    public void add(String[] fileUrls) {
        mMultiAdapter.add(fileUrls);
    }

    @Override
    public void add(Uri uri) {
        mMultiAdapter.add(uri);
    }

    @Override
    public void add(int drawableResId) {
        mMultiAdapter.add(drawableResId);
    }

    @Override
    public void add(Drawable drawable) {
        mMultiAdapter.add(drawable);
    }

    @Override
    public void add(Bitmap bitmap) {
        mMultiAdapter.add(bitmap);
    }

    @Override
    public void add(View view) {
        mMultiAdapter.add(view);
    }

    /**
     * Each call builds and installs a fresh, empty adapter, so pages added through an earlier
     * adapter are no longer shown.
     */
    public void setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        mMultiAdapter = new MultiAdapter(mFragmentManager, mContext);
        setAdapter(mMultiAdapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets touches reach the page contents while swiping is off.
        if (isNeedScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * Returns null until setFragmentManager has been called.
     */
    public MultiAdapter getMultiAdapter() {
        return mMultiAdapter;
    }
}
