/*
 * Hosts one of four history lists and the date range used to query it. Launch it with start(),
 * which puts the required Type extra. onCreate injects that extra, sets the range to today, and
 * uses Type to pick the title and the fragment for frContent. The range is held as yyyyMMdd
 * integers and is sent to the fragment as an EventBus TimeEvent. The first event is posted after
 * layout, and later events are posted when the refresh icon is tapped. The date pickers change the
 * range and the labels but do not query.
 */
package zalnovex.com.huaranpayline.view.transaction.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.briraria.android.frameworkbase.utils.DateTimeUtil;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.baseui.view.DatePickerFragment;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.EventCustom;
import zalnovex.com.huaranpayline.view.goodsMan.subscribe.SubscribeHistoryDealFragment;
import zalnovex.com.huaranpayline.view.goodsMan.subscribe.SubscribeHistoryFragment;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class HistoryActivity extends BaseActivity {
    /**
     * start() and the extra injector use the same key, so the two must stay equal.
     */
    private static final String KEY_Type = "Type";
    @Bind(R.id.tvStart)
    SuperTextView mTvStart;
    @Bind(R.id.ivRefresh)
    ImageView mIvRefresh;
    @Bind(R.id.tvEnd)
    SuperTextView mTvEnd;
    @Bind(R.id.frContent)
    FrameLayout mFrContent;
    // 0 是成交   1  是委托
    @InjectExtra(KEY_Type)
    int type;
    /**
     * These hold dates as yyyyMMdd integers. An eight-digit value fits easily in an int.
     */
    Integer startTime,endTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is injected before the branch below reads type, and before the views are
        // bound, which setAutoAdjust needs. Launching without Type throws at this point.
        Dart.inject(this);
        ButterKnife.bind(this);
        mTvStart.setAutoAdjust(true);
        mTvEnd.setAutoAdjust(true);
        Date date = new Date();
        // One Date object is used for all four strings, so start, end and both labels always agree
        // on today's date.
        startTime = Integer.parseInt(DateTimeUtil.getTimeStr(date, "yyyyMMdd"));
        endTime =  Integer.parseInt(DateTimeUtil.getTimeStr(date, "yyyyMMdd"));
        mTvStart.setText(DateTimeUtil.getTimeStr(date, "yyyy-MM-dd"));
        mTvEnd.setText(DateTimeUtil.getTimeStr(date, "yyyy-MM-dd"));
        enableBack();
        // A type value other than 0 to 3 sets no title and adds no fragment. The TimeEvent below
        // is then posted with no fragment to receive it.
        if (type==0){
            setTitle("历史成交");
            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frContent, new DealHistoryFragment());
        }else if (type==1){
            setTitle("历史委托");
            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frContent, new HistoryWeituoFragment());
        }else if (type==2){
            setTitle("申购历史");
            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frContent, new SubscribeHistoryFragment());
        }else if (type==3){
            setTitle("申购成交历史");
            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frContent, new SubscribeHistoryDealFragment());
        }
        // 子页面在 onStart 才注册，等界面显示后再发第一次查询
        mFrContent.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventCustom.TimeEvent(startTime, endTime));
            }
        });

    }

    /**
     * This is the only launcher shown that sets the Type extra the activity needs.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, HistoryActivity.class);
        starter.putExtra(KEY_Type, type);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_history,null);
    }

    @OnClick({R.id.tvStart, R.id.ivRefresh, R.id.tvEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStart:
                DatePickerFragment startDialog = new DatePickerFragment();
                startDialog.setListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String years = year + "";
                        // DatePicker months count from 0, so one is added. For example, month 0
                        // and dayOfMonth 7 become "01" and "07", giving the year followed by 0107
                        // as the integer.
                        String months = String.format("%02d", (month + 1));
                        String days = String.format("%02d", (dayOfMonth));
                        mTvStart.setText(years + "-" + months + "-" + days);
                        // Only the field and the label change. The list is queried again only when
                        // ivRefresh is tapped.
                        startTime = Integer.parseInt(years + months + days);
                    }
                });
                startDialog.show(getFragmentManager(), "datePicker");
                break;
            case R.id.ivRefresh:
                // The current start and end are posted to whichever fragment is registered at that
                // moment.
                EventBus.getDefault().post(new EventCustom.TimeEvent(startTime, endTime));
                break;
            case R.id.tvEnd:
                DatePickerFragment endDialog = new DatePickerFragment();
                endDialog.setListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String years = year + "";
                        String months = String.format("%02d", (month + 1));
                        String days = String.format("%02d", (dayOfMonth));
                        mTvEnd.setText(years + "-" + months + "-" + days);
                        endTime = Integer.parseInt(years + months + days);
                    }
                });
                endDialog.show(getFragmentManager(), "datePicker");
                break;
        }
    }

}
