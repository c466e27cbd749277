/*
 * Contract for a container that can append pages built from fragments, image URLs, URIs, resource
 * ids, drawables, bitmaps or plain views.
 */
package zalnovex.com.baseui.view.multiviewpager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;

public interface MultiAddable {
    void add(Fragment fragment);

    void add(ArrayList<String> imageUrls);

    void add(String imageUrl);

    void add(String[] imageUrls);

    void add(Uri uri);

    void add(int drawableResId);

    void add(Drawable drawable);

    void add(Bitmap bitmap);

    void add(View view);
}
