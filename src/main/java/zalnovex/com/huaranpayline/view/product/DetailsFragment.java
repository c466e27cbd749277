/*
 * Lists deal details for one code. initView reads the optional CODE argument, registers with
 * EventBus and attaches a DetailsAdapter to the RecyclerView. Each RecDealDetails event whose code
 * equals mCode replaces the list with that event's bill records. Each row shows price, time and
 * amount, and registration ends in onDestroyView.
 */
package zalnovex.com.huaranpayline.view.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Nullable;
import com.quadador.socketclient.socketEntity.SBillDataVo;

import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.adapter.BaseViewHolder;
import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.view.autoFitTextView.AutofitTextView;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.event.RecEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsFragment extends BaseFragment {

    private static final String KEY_CODE = "CODE";
    @Bind(R.id.rec)
    RecyclerView mRec;
    @InjectExtra(KEY_CODE)
    @Nullable
    String mCode = null;
    DetailsAdapter mDetailsAdapter;

    /**
     * MAIN delivery runs this on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recDetails(RecEvent.RecDealDetails event) {
        if (event.getSDealDetails().getCode().equals(mCode)){
            Log.d("DetailsFragment", "event.getSDealDetails().getBillDataVoLength():" + event.getSDealDetails().getBillDataVoLength());
            // setNewData replaces the whole list rather than appending to it.
            mDetailsAdapter.setNewData(event.getSDealDetails().getBillDataVOs());
        }
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_base_rec, null);
    }


    @Override
    public void onDestroyView() {
        // Pairs with register in initView. EventBus throws when the same object is registered
        // twice, so each initView needs this unregister before the next one runs.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    protected void initView() {
        // Reads from the fragment arguments rather than an intent, so CODE must be put in the
        // fragment's Bundle.
        Dart.inject(this, getArguments());
        EventBus.getDefault().register(this);
        mDetailsAdapter = new DetailsAdapter();
        mRec.setLayoutManager(new LinearLayoutManager(getContext()));
        mRec.setAdapter(mDetailsAdapter);

    }

    public class DetailsAdapter extends BaseQuickAdapter<SBillDataVo, DetailsAdapter.DetailsHolder> {

        public DetailsAdapter() {
            super(R.layout.item_details);
        }

        @Override
        protected void convert(DetailsHolder helper, SBillDataVo item) {
            // Concatenating with "" turns the numeric values into text for setText.
            helper.mTvPrice.setText(item.getCurPrice() + "");
            helper.mTvTime.setText(item.getTimeString());
            helper.mTvNum.setText("" + item.getTatolAmount());
        }


        class DetailsHolder extends BaseViewHolder {

            @Bind(R.id.tvPrice)
            AutofitTextView mTvPrice;
            @Bind(R.id.tvNum)
            AutofitTextView mTvNum;
            @Bind(R.id.tvTime)
            AutofitTextView mTvTime;

            public DetailsHolder(View view) {
                super(view);
                // The holder's text view fields are null until this binds them within this row.
                ButterKnife.bind(this, view);
            }
        }
    }
}
