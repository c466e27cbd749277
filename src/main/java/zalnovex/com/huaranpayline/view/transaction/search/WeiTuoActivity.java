/*
 * Hosts RevokeFragment in the frag container and sets the title; start(context) is the entry point
 * that launches it.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.view.transaction.RevokeFragment;

public class WeiTuoActivity extends BaseActivity {
    @Bind(R.id.frag)
    FrameLayout mFrag;

    public static void start(Context context) {
        Intent starter = new Intent(context, WeiTuoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // TodayWeituoActivity uses the same frag_frag layout; both the binder and replaceFragment
        // depend on its frag container id.
        return inflater.inflate(R.layout.frag_frag, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        enableBack();
        setTitle("委托");
        // A new RevokeFragment replaces whatever is in frag each time onCreate runs, including
        // when the activity is re-created.
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frag, new RevokeFragment());
    }
}
