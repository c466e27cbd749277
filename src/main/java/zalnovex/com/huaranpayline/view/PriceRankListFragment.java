/*
 * Shows a two-pane quote table for one CCID group: a name list and a data list that scroll
 * together, both given mData. mData is copied from MyApplication.mCcMap on every resume, and again
 * on a RankListRefresh event while the list is still empty. Tapping any of the 23 header text
 * views cycles that column through ascending, descending and a fallback sort, marks the header
 * with an arrow, then tells both adapters to redraw. Tapping a row opens ProductDetailsActivity
 * for that row's code. The CCID argument must come from newInstance because onCreateView injects
 * it as a required extra.
 */
package zalnovex.com.huaranpayline.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.huaranpayline.MyApplication;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.event.EventCustom;
import zalnovex.com.huaranpayline.utils.NumberUtils;
import zalnovex.com.huaranpayline.view.adapter.PriceRankDataAdapter;
import zalnovex.com.huaranpayline.view.adapter.PriceRankNameAdapter;
import zalnovex.com.huaranpayline.view.product.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives row clicks from both adapters through onItemClick.
 */
public class PriceRankListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    public static final String KEY_CCID = "CCID";
    @Bind(R.id.rcName)
    RecyclerView mRcName;
    @Bind(R.id.rcData)
    RecyclerView mRcData;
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

    @InjectExtra(KEY_CCID)
    String mCCtype;

    /**
     * Header captions from R.array.parameterTitle, indexed in step with mTextViews. The array
     * needs at least 23 entries, or initViewString throws ArrayIndexOutOfBoundsException.
     */
    String[] mTitleText;

    PriceRankDataAdapter mDataAdapter = new PriceRankDataAdapter();
    PriceRankNameAdapter mNameAdapter = new PriceRankNameAdapter();

    /**
     * Rows for the current CCID, sorted in place by header clicks. Row positions reported by
     * either adapter therefore index into this list in its current order.
     */
    ArrayList<PriceRankListEntity> mData = new ArrayList<>();

    /**
     * Header view ids in column order. A view's position here is its caption index in mTitleText
     * and, through mIDMap, the index into PriceRankListEntity.getStrings() that SortBy compares.
     */
    int[] mTextViews =
            {
                    R.id.tvOpen,
                    R.id.tvNew,
                    R.id.tvUpDown,
                    R.id.tvFudu,
                    R.id.tvHeight,
                    R.id.tvLow,
                    R.id.tvYesterdayClose,
                    R.id.tvClose,
                    R.id.tvAve,
                    R.id.tvNowNum,
                    R.id.tvBuyPrice,
                    R.id.tvBuyNum,
                    R.id.tvSellPrice,
                    R.id.tvSellNum,
                    R.id.tvDealNum,
                    R.id.tvInventory,
                    R.id.tvLiutong,
                    R.id.tvTotalNum,
                    R.id.tvTotalPrice,
                    R.id.tvDealPrice,
                    R.id.tvLiangbi,
                    R.id.tvWeiBi,
                    R.id.tvHuanshou,

            };


    /**
     * Taps on the current header since it last changed; only its value mod 3 matters.
     */
    int mClickTimes = 0;

    /**
     * Maps each header view id to its position in mTextViews; filled by initClickImpl.
     */
    Map<Integer, Integer> mIDMap = new HashMap<>();
    /**
     * Id of the header tapped last. It starts at 0, so the first tap on any header takes the reset
     * branch and counts as 1.
     */
    int mClickID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initViewString and initClickImpl touch them, and mTitleText
        // must load before initViewString reads it. Dart.inject fills mCCtype from the arguments
        // and throws if they lack CCID.
        ButterKnife.bind(this, view);
        Dart.inject(this, getArguments());
        mTitleText = getResources().getStringArray(R.array.parameterTitle);

        initViewString(view);
        initClickImpl(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the shared map each time the fragment returns to the front, so data changed
        // elsewhere shows without a refresh event.
        postData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops onRecData from running against views that ButterKnife.unbind
        // is about to null.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The only shown way to supply the required CCID argument.
     */
    public static PriceRankListFragment newInstance(String ccid) {
        Bundle args = new Bundle();
        args.putString(KEY_CCID, ccid);
        PriceRankListFragment fragment = new PriceRankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets every header to its plain caption, which clears the arrow left on a previously tapped
     * header.
     */
    private void initViewString(View view) {
        for (int i = 0; i < mTextViews.length; i++) {
            ((TextView) view.findViewById(mTextViews[i])).setText(mTitleText[i]);
        }
    }

    private void initClickImpl(final View view) {

        for (int i = 0; i < mTextViews.length; i++) {
            mIDMap.put(mTextViews[i], i);
            view.findViewById(mTextViews[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: the first tap on tvNew makes the count 1 and sorts ascending with
                    // ↑. A second tap gives 2, descending with ↓. A third gives 0, the column-3
                    // descending sort with no arrow. Tapping a different header starts again at 1.
                    ++mClickTimes;
                    initViewString(view);

                    // A different header restarts the cycle, so the increment above is overwritten
                    // with 1.
                    if (mClickID != v.getId()) {
                        mClickTimes = 1;
                        mClickID = v.getId();
                    }

                    switch (mClickTimes % 3) {

                        // Index 3 is tvFudu's position in mTextViews, and it is used as the
                        // fallback order whichever header was tapped.
                        case 0:
                            Collections.sort(mData, new SortBy(SortOrder.down, 3));
                            break;
                        case 1:
                            // initViewString has just restored the caption, so append adds exactly
                            // one arrow.
                            Collections.sort(mData, new SortBy(SortOrder.up, mIDMap.get(v.getId())));
                            ((TextView) v).append("↑");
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


    /**
     * Only notifies. The adapters were handed mData in initView and redraw from it.
     */
    private void updateData() {
        mDataAdapter.notifyDataSetChanged();
        mNameAdapter.notifyDataSetChanged();

    }


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; without it onRecData never receives
        // RankListRefresh events.
        EventBus.getDefault().register(this);

        setTitle("行情");


        mRcName.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcData.setLayoutManager(new LinearLayoutManager(getContext()));

        mRcName.setAdapter(mNameAdapter);
        mRcData.setAdapter(mDataAdapter);

        mNameAdapter.setNewData(mData);
        mDataAdapter.setNewData(mData);

        mNameAdapter.setOnItemClickListener(this);
        mDataAdapter.setOnItemClickListener(this);


        // Linked in both directions, so dragging either list moves the other.
        syncScroll(mRcName, mRcData);
        syncScroll(mRcData, mRcName);


    }


    public static void start(Context context ) {
        // Opens PriceRankListActivity without passing any CCID extra.
        Intent starter = new Intent(context, PriceRankListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is true, so the inflater adds the layout to container and returns container
        // rather than the layout's own root.
        return inflater.inflate(R.layout.act_hangqing_list, container, true);
    }

    private void postData() {
        // With no entry for this CCID, the old rows stay and only a redraw happens. With an entry,
        // the whole list is replaced, and any previous sort order is lost.
        if (MyApplication.mCcMap.get(mCCtype) != null) {
            mData.clear();
            mData.addAll(MyApplication.mCcMap.get(mCCtype));
        }
        updateData();
    }

    @Subscribe
    public void onRecData(EventCustom.RankListRefresh rankListRefresh) {
        // Reloads only while no rows are shown and mNameMap has entries; otherwise the event just
        // redraws the current rows.
        if (mData.size() == 0 && MyApplication.mNameMap.size() > 0) {
            postData();
        }
        updateData();
    }

    //同步滚动
    private void syncScroll(RecyclerView left, final RecyclerView right) {
        left.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A partner moved by scrollBy normally stays idle, so its own listener does not
                // forward the move back. Only dragged or flung scrolls propagate, which prevents
                // the two lists from bouncing scroll events between them endlessly.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    right.scrollBy(dx, dy);
                }
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mData in its current sorted order, which both adapters display.
        ProductDetailsActivity.start(getContext(), mData.get(position).getCode());
    }

    /**
     * Raw Comparator over PriceRankListEntity rows. It compares the text at mIndex in getStrings()
     * as numbers, in the direction given by mValue.
     */
    class SortBy implements Comparator {
        SortOrder mValue;
        int mIndex;
        public SortBy(SortOrder mValue, int index) {
            this.mValue = mValue;
            this.mIndex = index;
        }

        @Override
        public int compare(Object o1, Object o2) { //实现接口中的方法
            PriceRankListEntity p1 = (PriceRankListEntity) o1; //强制转换
            PriceRankListEntity p2 = (PriceRankListEntity) o2;
            // Percent signs are stripped first, so "1.5%" becomes "1.5" before parsing.
            String ss1 = p1.getStrings().get(mIndex).replace("%", "");
            String ss2 = p2.getStrings().get(mIndex).replace("%", "");

            // The "——" placeholder counts as -9999, so it sorts first when ascending and last when
            // descending. Values with a unit ("1.23万") count as their number; any other
            // non-numeric text makes unitValue throw NumberFormatException.
            if (ss1.equals("——")) {
                ss1 = "-9999";
            }
            Float s1 = NumberUtils.unitValue(ss1);

            if (ss2.equals("——")) {
                ss2 = "-9999";
            }
            Float s2 = NumberUtils.unitValue(ss2);

            // Descending just swaps the operands. Equal values give 0, and Collections.sort is
            // stable, so tied rows keep their previous order.
            return mValue == SortOrder.up ? s1.compareTo(s2) : s2.compareTo(s1);

        }

    }

    /**
     * Direction for SortBy: up sorts ascending, down sorts descending.
     */
    enum SortOrder {
        up, down
    }
}
