/*
 * Screen of a price ranking table with a name column and a data column, each a RecyclerView whose
 * adapter shares the single list mData, kept vertically in step by forwarding each user scroll to
 * the other list. Rows are created once from the codes in MyApplication.mPriceRankMap, and every
 * RecPriceRankList event from EventBus only redraws both lists. Tapping one of the 23 header
 * TextViews sorts mData in place by that column, cycling through ascending, descending and a fixed
 * descending order by column 3, and marks the header with an arrow.
 */
package zalnovex.com.huaranpayline.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadador.socketclient.socketEntity.SCode;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.utils.NumberUtils;
import zalnovex.com.huaranpayline.view.adapter.PriceRankDataAdapter;
import zalnovex.com.huaranpayline.view.adapter.PriceRankNameAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceRankListActivity extends BaseActivity {
    @Bind(R.id.rcName)
    RecyclerView mRcName;
    @Bind(R.id.rcData)
    RecyclerView mRcData;

    /**
     * Both adapters get the same mData instance in onCreate, so sorting that list reorders names
     * and data together, and both adapters must be notified.
     */
    PriceRankDataAdapter mDataAdapter = new PriceRankDataAdapter();
    PriceRankNameAdapter mNameAdapter = new PriceRankNameAdapter();
    @Bind(R.id.tvOpen)
    TextView mTvOpen;
    @Bind(R.id.tvNew)
    TextView mTvNew;
    @Bind(R.id.tvUpDown)
    TextView mTvUpDown;
    @Bind(R.id.tvFudu)
    TextView mTvFudu;
    @Bind(R.id.tvHeight)
    TextView mTvHeight;
    @Bind(R.id.tvLow)
    TextView mTvLow;
    @Bind(R.id.tvYesterdayClose)
    TextView mTvYesterdayClose;
    @Bind(R.id.tvClose)
    TextView mTvClose;
    @Bind(R.id.tvAve)
    TextView mTvAve;
    @Bind(R.id.tvNowNum)
    TextView mTvNowNum;
    @Bind(R.id.tvBuyPrice)
    TextView mTvBuyPrice;
    @Bind(R.id.tvBuyNum)
    TextView mTvBuyNum;
    @Bind(R.id.tvSellPrice)
    TextView mTvSellPrice;
    @Bind(R.id.tvSellNum)
    TextView mTvSellNum;
    @Bind(R.id.tvDealNum)
    TextView mTvDealNum;
    @Bind(R.id.tvInventory)
    TextView mTvInventory;
    @Bind(R.id.tvLiutong)
    TextView mTvLiutong;
    @Bind(R.id.tvTotalNum)
    TextView mTvTotalNum;
    @Bind(R.id.tvTotalPrice)
    TextView mTvTotalPrice;
    @Bind(R.id.tvDealPrice)
    TextView mTvDealPrice;
    @Bind(R.id.tvLiangbi)
    TextView mTvLiangbi;
    @Bind(R.id.tvWeiBi)
    TextView mTvWeiBi;
    @Bind(R.id.tvHuanshou)
    TextView mTvHuanshou;
    ArrayList<PriceRankListEntity> mData = new ArrayList<>();
    /**
     * A header's position here is both its title's index in R.array.parameterTitle and the index
     * SortBy reads from each entity's getStrings(); tvFudu, for example, is position 3.
     */
    int[] mTextViews = new int[]{
            R.id.tvOpen, R.id.tvNew, R.id.tvUpDown, R.id.tvFudu, R.id.tvHeight, R.id.tvLow, R.id.tvYesterdayClose,
            R.id.tvClose, R.id.tvAve, R.id.tvNowNum, R.id.tvBuyPrice, R.id.tvBuyNum,
            R.id.tvSellPrice, R.id.tvSellNum, R.id.tvDealNum, R.id.tvInventory, R.id.tvLiutong,
            R.id.tvTotalNum, R.id.tvTotalPrice,
            R.id.tvDealPrice, R.id.tvLiangbi, R.id.tvWeiBi, R.id.tvHuanshou};
    String[] mTitleText;
    /**
     * Id of the header tapped last; it starts at 0, which no generated view id uses, so the first
     * tap always resets the count.
     */
    int mClickID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before mRcName and mRcData are used below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTitleText = getResources().getStringArray(R.array.parameterTitle);
        initViewString();
        initClickImpl();
        mRcName.setLayoutManager(new LinearLayoutManager(this));
        mRcData.setLayoutManager(new LinearLayoutManager(this));
        mRcName.setAdapter(mNameAdapter);
        mRcData.setAdapter(mDataAdapter);
        mNameAdapter.setNewData(mData);
        mDataAdapter.setNewData(mData);

        mRcName.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));
        mRcData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));

        syncScroll(mRcName, mRcData);
        syncScroll(mRcData, mRcName);

        // Runs after the adapters are set, so the rows it adds appear at once.
        postData();

    }

    private void initViewString() {
        // Resets every header to its plain title, which also drops the arrow left on the
        // previously sorted header; mTitleText needs at least as many entries as mTextViews.
        for (int i = 0; i < mTextViews.length; i++) {
            ((TextView) findViewById(mTextViews[i])).setText(mTitleText[i]);
        }
    }

    private void initClickImpl() {
        for (int i = 0; i < mTextViews.length; i++) {
            // Maps each header id to its column index for the listener below.
            mIDMap.put(mTextViews[i], i);
            findViewById(mTextViews[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickTimes++;
                    initViewString();

                    // A different header restarts the cycle at 1. Tapping the same header gives
                    // counts 1, 2, 3, 4…, which select ascending, then descending, then the
                    // column-3 order with no arrow, then ascending again.
                    if (mClickID != v.getId()) {
                        mClickTimes = 1;
                        mClickID = v.getId();
                    }
                    switch (mClickTimes % 3) {
                        case 1:
                            Collections.sort(mData, new SortBy(SortOrder.up, mIDMap.get(v.getId())));
                            ((TextView) v).append("↑");
                            break;
                        case 0:
                            // The third tap ignores the tapped column and sorts descending by
                            // column index 3.
                            Collections.sort(mData, new SortBy(SortOrder.down, 3));
                            break;
                        case 2:
                            Collections.sort(mData, new SortBy(SortOrder.down, mIDMap.get(v.getId())));
                            ((TextView) v).append("↓");
                            break;
                    }
                    updateData();
                }
            });
        }
    }

    private void updateData() {
        mDataAdapter.notifyDataSetChanged();
        mNameAdapter.notifyDataSetChanged();
    }

    /**
     * Counts taps on the current header, and its value mod 3 picks the sort step.
     */
    int mClickTimes = 0;

    Map<Integer, Integer> mIDMap = new HashMap<>();

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PriceRankListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_hangqing_list, null);
    }

    private void postData() {
        // Rows start in the iteration order of the map's values, and each row gets only its code
        // here.
        ArrayList<SCode> rankCodes = new ArrayList<>(MyApplication.mPriceRankMap.values());
        for (SCode code : rankCodes) {
            PriceRankListEntity entity = new PriceRankListEntity(code.getCode());
            mData.add(entity);
        }
        updateData();
    }

    /**
     * Delivered on the main thread, so notifying the adapters is allowed here; the event's
     * contents are not read, and both lists are only redrawn from mData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecData(RecEvent.RecPriceRankList event) {
        updateData();
    }

    /**
     * Registered once in each direction in onCreate, so either list drives the other by the same
     * pixel offsets.
     */
    private void syncScroll(RecyclerView leftList, final RecyclerView rightList) {
        leftList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // only follow user-driven scrolling, so the two lists don't drive each other endlessly
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightList.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Orders entities by the text in column mIndex of getStrings(), read as a number, ascending
     * for up and descending for down.
     */
    class SortBy implements Comparator {
        SortOrder mValue;
        int mIndex;

        public SortBy(SortOrder value, int index) {
            mValue = value;

            mIndex = index;
        }

        @Override
        public int compare(Object o1, Object o2) {
            PriceRankListEntity p1 = (PriceRankListEntity) o1;
            PriceRankListEntity p2 = (PriceRankListEntity) o2;
            // Percent signs are dropped first, so "-1.25%" compares as -1.25 and "3.40万" as 34000.
            String ss1 = p1.getStrings().get(mIndex).replace("%", "");
            String ss2 = p2.getStrings().get(mIndex).replace("%", "");
            // The placeholder "——" counts as -9999, so it sorts first ascending and last
            // descending. Values with a unit ("1.23万") count as their number; any other
            // non-numeric text throws NumberFormatException.
            ss1 = ss1.equals("——") ? "-9999" : ss1;
            Float s1 = NumberUtils.unitValue(ss1);
            ss2 = ss2.equals("——") ? "-9999" : ss2;
            Float s2 = NumberUtils.unitValue(ss2);
            // For example, in ascending order "——" (-9999) against 0.5 gives a negative result, so
            // the dash row comes first.
            return mValue == SortOrder.up ? s1.compareTo(s2) : s2.compareTo(s1);
        }

    }

    enum SortOrder {
        up, down
    }
}
