/*
 * Reuses HistoryWeituoFragment in the frag container and limits it to a single day by posting a
 * TimeEvent on the default EventBus once onCreate has finished. The fragment is placed before the
 * event is queued, and that order is what lets it receive the event.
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

import com.briraria.android.frameworkbase.utils.DateTimeUtil;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.EventCustom;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TodayWeituoActivity extends BaseActivity {
    @Bind(R.id.frag)
    FrameLayout mFrag;

    public static void start(Context context) {
        Intent starter = new Intent(context, TodayWeituoActivity.class);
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
        enableBack();
        setTitle("当日委托");
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frag, new HistoryWeituoFragment());
        // 当日委托就是起止都是今天的历史委托，等子页面注册后再发
        final Integer today = Integer.parseInt(DateTimeUtil.getTimeStr(new Date(), "yyyyMMdd"));
        // The yyyyMMdd string parsed as an Integer is an eight-digit value with the year first, so
        // later days compare larger; the same value serves as both start and end. post queues the
        // Runnable on the view's message queue, so it runs after onCreate returns.
        mFrag.post(new Runnable() {
            @Override
            public void run() {
                // EventBus.post reaches only subscribers registered at that moment, so sending
                // this event during onCreate could miss the fragment.
                EventBus.getDefault().post(new EventCustom.TimeEvent(today, today));
            }
        });
    }
}
