/*
 * Fragment holding a five-day minute line chart and bar chart, inflated from fragment_5dayminute.
 * It listens for RecKlineData events on EventBus only between onStart and onStop, with delivery on
 * the main thread. It releases its chart fields in onDestroyView.
 */
package zalnovex.com.huaranpayline.view.kLine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.klineView.MyFiveDayMinuteBarChart;
import zalnovex.com.huaranpayline.klineView.MyFiveDayMinuteLineChart;
import zalnovex.com.huaranpayline.klineView.MyXAxis;
import zalnovex.com.huaranpayline.klineView.MyYAxis;
import zalnovex.com.huaranpayline.klineView.data.MinuteDataid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinuteFiveDayFragment extends BaseFragment {
    private String mCode;
    @Bind(R.id.fivedayminute_line_chart)
    MyFiveDayMinuteLineChart mMyLineChart;
    @Bind(R.id.fivedayminute_bar_chart)
    MyFiveDayMinuteBarChart mMyBarChart;

    private MinuteDataid minuteDataid;

        private MyXAxis mXAxisLine, xAxisBar;  //X轴
        private MyYAxis mAxisLeftLine, mAxisRightLine, axisLeftBar;  //Y轴

    /**
     * EventBus calls this on the main thread for each posted RecKlineData while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getKlineData(RecEvent.RecKlineData data) {
    }

    @Override
    protected void initView() {
    }


    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_5dayminute, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both chart fields after the view is destroyed, so the fragment stops referencing
        // the old views.
        ButterKnife.unbind(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps events from arriving while the
        // fragment is stopped. EventBus throws if the same subscriber registers twice without
        // unregistering, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
