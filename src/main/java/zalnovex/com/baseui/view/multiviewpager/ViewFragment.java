package zalnovex.com.baseui.view.multiviewpager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a live View handed to the constructor. The lint suppression covers the non-default
 * constructor.
 */
@SuppressLint("ValidFragment")

public class ViewFragment extends Fragment {
    View mContentView;

    // For the fragment manager, which rebuilds a restored page without its view, so the page is empty.
    public ViewFragment() {
    }

    public ViewFragment(View view) {
        mContentView = view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same view instance is returned every time.
        return mContentView;
    }
}
