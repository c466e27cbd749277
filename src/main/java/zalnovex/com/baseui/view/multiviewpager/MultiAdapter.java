/*
 * A pager adapter over an ordered list of fragments, where list index equals page position. Each
 * add overload turns its input into a fragment: strings, string arrays and URIs become
 * ImageFragment pages, while resource ids, drawables and bitmaps step down a chain (resource to
 * Drawable to Bitmap to full-size ImageView) and end as a ViewFragment. Every path notifies the
 * pager so getCount is read again.
 */
package zalnovex.com.baseui.view.multiviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class MultiAdapter extends FragmentStatePagerAdapter implements MultiAddable {
    /**
     * Pages stay in insertion order; nothing here removes or reorders them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Context mContext;

    public MultiAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void add(Fragment fragment) {
        fragments.add(fragment);
        // Without this notification the pager keeps its old page count and the new page is not
        // shown.
        notifyDataSetChanged();
    }
    @Override
    public void add(String imageUrl) {
        Fragment fragment = ImageFragment.newInstance(imageUrl);
        fragments.add(fragment);
        notifyDataSetChanged();
    }
    @Override
    public void add(ArrayList<String> imageUrls) {
        for (String imageUrl : imageUrls) {
            Fragment fragment = ImageFragment.newInstance(imageUrl);
            fragments.add(fragment);
        }
        // Notifies once after the whole batch rather than once per URL.
        notifyDataSetChanged();
    }
    @Override
    public void add(String[] fileUrls) {
        // Copies the array into a list so the list overload does the work and the single
        // notification.
        ArrayList<String> tempList = new ArrayList<>();
        for (String temp : fileUrls) {
            tempList.add(temp);
        }
        add(tempList);
    }
    @Override
    public void add(Uri uri) {
        // The URI is passed on in string form, so it is loaded like any other image URL.
        String imageUrl = uri.toString();
        add(imageUrl);
    }
    @Override
    public void add(int drawableResId) {
        Drawable drawable = mContext.getResources().getDrawable(drawableResId);
        add(drawable);
    }
    @Override
    public void add(Drawable drawable) {
        // Precondition: the drawable must be a BitmapDrawable, otherwise this cast throws
        // ClassCastException.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        add(bitmap);
    }
    @Override
    public void add(Bitmap bitmap) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageBitmap(bitmap);
        // MATCH_PARENT in both directions makes the bitmap view fill its page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        add(imageView);
    }
    @Override
    public void add(View view) {
        // The view is held by the fragment directly, not rebuilt from arguments.
        Fragment fragment = new ViewFragment(view);
        fragments.add(fragment);
        notifyDataSetChanged();
    }
}
