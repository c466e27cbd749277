/*
 * Hosts the buy/sell screen. start puts a code and a buy flag into the intent, and onCreate binds
 * the container and reads both extras. It then places a BuySellFragment built from the flag into
 * the container, and half a second later posts the code on EventBus.
 */
package zalnovex.com.huaranpayline.view.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.EventCustom;
import zalnovex.com.huaranpayline.view.transaction.BuySellFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易
 */
public class DealActivity extends BaseActivity {

    @Bind(R.id.frag)
    FrameLayout mFrag;
    /**
     * These keys must match the ones the injector reads; start writes both, which satisfies the
     * required extras.
     */
    private static final String KEY_Code = "Code";
    private static final String KEY_ISBUY = "ISBUY";
    @InjectExtra(KEY_ISBUY)
    boolean isBuy = false;
    @InjectExtra(KEY_Code)
    String mCode;

    public static void start(Context context,String code,boolean isbuy) {
        Intent starter = new Intent(context, DealActivity.class);
        starter.putExtra(KEY_Code, code);
        starter.putExtra(KEY_ISBUY, isbuy);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_frag, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Dart.inject(this);
        enableBack();
        setTitle("交易");
        // Only the flag reaches the fragment; the code travels separately, by event.
        BuySellFragment fragment = BuySellFragment.newInstance(isBuy);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frag, fragment);
        // Runs on the main thread after 500 ms. EventBus post is not sticky, so only subscribers
        // registered by that time receive the code.
        mFrag.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventCustom.SelectedBuySellCode(mCode));
            }
        },500);


    }
}
