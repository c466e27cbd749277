/*
 * Full-screen chart screen for one product code. It swaps the chart fragment in frKlines as radio
 * buttons change and forwards indicator picks from a TargetPopup over EventBus. onCreate binds
 * views and injects mCode before initView, which shows the starting chart and wires up the popup
 * and radio group. start is the entry point that supplies the required code.
 */
package zalnovex.com.huaranpayline.view.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.EventCustom;
import zalnovex.com.huaranpayline.view.kLine.KLineFragment;
import zalnovex.com.huaranpayline.view.kLine.KLineScreenFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 全屏的K线
 */

public class KLinesLandscapeActivity extends BaseActivity implements TargetPopup.OnTargetPopupClickListener {

    private static final String KEY_CODE = "CODE";
    @Bind(R.id.rg_index_switchKLine)
    RadioGroup mRgIndexSwitchKLine;
    String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs.
        setHorizontal(true);
        super.onCreate(savedInstanceState);
        // Binding and injection must come before initView, which reads mRgIndexSwitchKLine and
        // mCode.
        ButterKnife.bind(this);
        Dart.inject(this);
        initView();

    }

    private void initView() {
        getCustomToolbar().setVisibility(View.GONE);
        // Starts with the same fragment that rbOne selects, KLineFragment.newInstance(mCode, 1).
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frKlines, KLineFragment.newInstance(mCode, 1));
        // 指标按钮弹出TargetPopup，选中的指标通过ChangeTarget发给K线图
        final TargetPopup targetPopup = new TargetPopup(this);
        targetPopup.setClick(this);
        findViewById(R.id.tvTarget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetPopup.showPopupWindow(v);
            }
        });
        // Each checked button replaces the fragment in frKlines. rbDay, rbOne and rb5 use
        // KLineFragment with 0, 1 and 5. rbWeek and rbMonth use KLineScreenFragment with 0 and
        // either 7 or 30. rb15, rb30 and rb60 use it with 5 and 3, 6 or 12. Any other id leaves
        // the current chart in place.
        mRgIndexSwitchKLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbDay:
                        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frKlines, KLineFragment.newInstance(mCode, 0));
                        break;
                    case R.id.rbWeek:
                        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frKlines, KLineScreenFragment.newInstance(mCode, 0, 7));
                        break;
                    case R.id.rbMonth:
                        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frKlines, KLineScreenFragment.newInstance(mCode, 0, 30));
                        break;
                    case R.id.rbOne:
                        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frKlines, KLineFragment.newInstance(mCode, 1));
                        break;
                    case R.id.rb5:
                        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frKlines, KLineFragment.newInstance(mCode, 5));
                        break;
                    case R.id.rb15:
                        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frKlines, KLineScreenFragment.newInstance(mCode, 5, 3));
                        break;
                    case R.id.rb30:
                        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frKlines, KLineScreenFragment.newInstance(mCode, 5, 6));
                        break;
                    case R.id.rb60:
                        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frKlines, KLineScreenFragment.newInstance(mCode, 5, 12));
                        break;
                }

            }
        });
    }

    /**
     * The four indicator callbacks differ only in the ChangeTarget value posted: 1 for RSI, 2 for
     * BOLL, 3 for MACD and 4 for KDJ.
     */
    @Override
    public void onRsiClick() {
        EventBus.getDefault().post(new EventCustom.ChangeTarget(1));
    }

    @Override
    public void onBollClick() {
        EventBus.getDefault().post(new EventCustom.ChangeTarget(2));
    }

    @Override
    public void onMACDClick() {
        EventBus.getDefault().post(new EventCustom.ChangeTarget(3));
    }

    @Override
    public void onKDJClick() {
        EventBus.getDefault().post(new EventCustom.ChangeTarget(4));
    }

    /**
     * Puts the code under "CODE", which the extra injector requires; a null code makes onCreate
     * throw.
     */
    public static void start(Context context, String code) {
        Intent starter = new Intent(context, KLinesLandscapeActivity.class);
        starter.putExtra(KEY_CODE, code);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold frKlines, tvTarget and rg_index_switchKLine, which initView and the
        // binder look up.
        return inflater.inflate(R.layout.act_klines_horizontal, null);
    }
}
