/*
 * A fragment that shows one image: the image location is stored in its arguments bundle when
 * created, read back when its view is built, and handed to Glide to load into an ImageView from
 * frag_image.
 */
package zalnovex.com.baseui.view.multiviewpager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import zalnovex.com.baseui.R;

public class ImageFragment extends Fragment {
    /**
     * Key under which newInstance stores the image location and initView reads it back.
     */
    final static String GET_PHOTO_DATA = "GetPhotoData";
    private View mContentView = null;
    private ImageView ivImage;
    private String mUrl = null;

    public static ImageFragment newInstance(String photoData) {
        return newInstance(photoData, "");
    }

    /**
     * The image location goes into the arguments bundle rather than a field, because arguments
     * survive when the fragment manager recreates the fragment.
     */
    public static ImageFragment newInstance(String photoData, String filePath) {
        Bundle args = new Bundle();
        ImageFragment fragment = new ImageFragment();
        args.putString(GET_PHOTO_DATA, photoData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_image, null);
        initView(mContentView);
        return mContentView;
    }

    protected void initView(View contentView) {
        ivImage = (ImageView) contentView.findViewById(R.id.iv_image);
        // Without arguments, mUrl stays null and Glide is still asked to load it.
        if (getArguments() != null) {
            mUrl = getArguments().getString(GET_PHOTO_DATA);
        } else {
            Log.w("ImageFragment", "Data Not Put");
        }
        Glide.with(getContext()).load(mUrl).into(ivImage);

    }

}
