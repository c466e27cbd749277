package zalnovex.com.baseui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Test-only screen on BaseActivity (no first-commit activity compiles yet): a container the
 * fragments go into, titled and with back enabled, as the app's screens do.
 */
public class SampleActivity extends BaseActivity {
    static final int CONTAINER_ID = 0x00ff0001;
    View mDataView;

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataView = new FrameLayout(this);
        mDataView.setId(CONTAINER_ID);
        return mDataView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableBack();
        setTitle("转账记录");
    }

    /** Like KLinesLandscapeActivity: asks for landscape before super.onCreate. */
    public static class Landscape extends SampleActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setHorizontal(true);
            super.onCreate(savedInstanceState);
        }
    }
}
