/*
 * Lets the user choose a date range and trigger a history query. Tapping either date view opens a
 * DatePickerFragment, whose callback shows the picked day as yyyy-MM-dd and stores it as a
 * yyyyMMdd integer in startTime or endTime. Tapping the refresh icon posts both values in an
 * EventCustom.TimeEvent on the default EventBus. SubscribeHistoryDealFragment subscribes to that
 * event and sends the query.
 */
package zalnovex.com.huaranpayline.view.goodsMan.subscribe;

import android.app.DatePickerDialog;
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

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.view.DatePickerFragment;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.EventCustom;

import org.greenrobot.eventbus.EventBus;

public class SubscribeHistoryActivity extends BaseActivity {


    @Bind(R.id.tvStart)
    SuperTextView mTvStart;
    @Bind(R.id.ivRefresh)
    ImageView mIvRefresh;
    @Bind(R.id.tvEnd)
    SuperTextView mTvEnd;
    @Bind(R.id.frContent)
    FrameLayout mFrContent;

    /**
     * Both stay null until their date is picked. Refresh posts them as they are, and no order
     * between start and end is checked here.
     */
    Integer startTime;
    Integer endTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_history, null);
    }


    @OnClick({R.id.tvStart, R.id.ivRefresh, R.id.tvEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStart:
                final DatePickerFragment dialogFragment = new DatePickerFragment();
                dialogFragment.setListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String years = year + "";
                        // The picker counts months from 0, hence the +1. %02d pads to two digits,
                        // so month 2 and day 7 give "03" and "07", which keeps the number at eight
                        // digits and in date order.
                        String months = String.format("%02d", month + 1);
                        String days = String.format("%02d", dayOfMonth);
                        mTvStart.setText(years + "-" + months + "-" + days);
                        // stored as a yyyyMMdd number for the query
                        startTime = Integer.parseInt(years + months + days);
                    }
                });
                // Each tap creates a new dialog fragment, and both pickers are shown under the
                // same "datePicker" tag.
                dialogFragment.show(getFragmentManager(), "datePicker");
                break;
            case R.id.ivRefresh:
                // The event carries the current pair. The query runs only in a subscriber that is
                // registered at the moment of posting.
                EventBus.getDefault().post(new EventCustom.TimeEvent(startTime, endTime));
                break;
            case R.id.tvEnd:
                DatePickerFragment dialogFragment1 = new DatePickerFragment();
                dialogFragment1.setListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String years = year + "";
                        String months = String.format("%02d", month + 1);
                        String days = String.format("%02d", dayOfMonth);
                        mTvEnd.setText(years + "-" + months + "-" + days);
                        endTime = Integer.parseInt(years + months + days);
                    }
                });
                dialogFragment1.show(getFragmentManager(), "datePicker");
                break;
        }
    }
}
