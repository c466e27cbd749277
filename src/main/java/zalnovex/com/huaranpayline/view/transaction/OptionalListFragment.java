/*
 * Shows the codes stored through OptionalHelper as a table made of two RecyclerViews that scroll
 * together, under 23 column headers that sort the rows. postData rebuilds the one shared list,
 * mData, on every resume and on each RecUpdateCode event. updateData then picks the empty or
 * success state and notifies both adapters. RecPriceRankList events trigger only that refresh.
 * Tapping a header cycles through ascending, descending and a fixed default order using SortBy,
 * which compares one column string from each row.
 */
package zalnovex.com.huaranpayline.view.transaction;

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

import com.quadador.smartfacility.greendao.daoEntity.OptionalEntity;
import com.quadador.smartfacility.greendao.helper.OptionalHelper;

import zalnovex.com.baseui.adapter.BaseQuickAdapter;
import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.utils.NumberUtils;
import zalnovex.com.huaranpayline.view.PriceRankListFragment;
import zalnovex.com.huaranpayline.view.adapter.PriceRankDataAdapter;
import zalnovex.com.huaranpayline.view.adapter.PriceRankNameAdapter;
import zalnovex.com.huaranpayline.view.product.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class OptionalListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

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

    /**
     * mData is the only list the fragment sorts, refills and indexes in onItemClick. Both adapters
     * receive it in initView and afterwards are only notified of changes.
     */
    PriceRankDataAdapter mDataAdapter = new PriceRankDataAdapter();
    PriceRankNameAdapter mNameAdapter = new PriceRankNameAdapter();
    ArrayList<PriceRankListEntity> mData = new ArrayList<PriceRankListEntity>();

    /**
     * Header ids in column order. Position i gets the title mTitleText[i], and mIDMap maps the id
     * back to i, which SortBy uses as the index into each row's getStrings().
     */
    int[] mTextViews = {R.id.tvOpen, R.id.tvNew, R.id.tvUpDown, R.id.tvFudu, R.id.tvHeight, R.id.tvLow, R.id.tvYesterdayClose, R.id.tvClose, R.id.tvAve, R.id.tvNowNum, R.id.tvBuyPrice, R.id.tvBuyNum, R.id.tvSellPrice, R.id.tvSellNum, R.id.tvDealNum, R.id.tvInventory, R.id.tvLiutong, R.id.tvTotalNum, R.id.tvTotalPrice, R.id.tvDealPrice, R.id.tvLiangbi, R.id.tvWeiBi, R.id.tvHuanshou};
    String[] mTitleText;
    /**
     * Counts consecutive taps on the header whose id is in mClickID. The count modulo 3 picks the
     * sort mode.
     */
    int mClickTimes = 0;
    int mClickID;

    Map<Integer, Integer> mIDMap = new HashMap<Integer, Integer>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // This array is loaded before initViewString, which indexes it by header position. It
        // needs at least 23 entries, or that loop throws ArrayIndexOutOfBoundsException.
        mTitleText = getResources().getStringArray(R.array.parameterTitle);
        initViewString(view);
        initClickImpl(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so events reach the fragment only while it is started. EventBus
        // throws if an already registered subscriber registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound fields through the ViewBinder. mData and the adapters are plain fields
        // and survive, so the next onCreateView binds new views to the same data.
        ButterKnife.unbind(this);
    }


    public static OptionalListFragment newInstance() {
        Bundle args = new Bundle();
        OptionalListFragment fragment = new OptionalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets each header to its bare title, which also removes any arrow added by an earlier tap.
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
                    // The count is raised first and then forced to 1 when a different header is
                    // tapped, so a new column always starts ascending. Example: tapping one header
                    // four times gives counts 1, 2, 3 and 4, meaning ascending with ↑, descending
                    // with ↓, the default order, then ascending again.
                    mClickTimes++;

                    initViewString(view);

                    if (mClickID != v.getId()) {
                        mClickTimes = 1;
                        mClickID = v.getId();
                    }

                    switch (mClickTimes % 3) {
                        case 1:
                            // Every header id was put into mIDMap in this loop, so the lookup does
                            // not return null. Collections.sort is stable, so rows with equal
                            // values keep their previous relative order.
                            Collections.sort(mData, new SortBy(SortOrder.up, mIDMap.get(v.getId())));
                            ((TextView) v).append("↑");
                            break;
                        case 0:
                            // Every third tap sorts descending by column index 3, whichever header
                            // was tapped, and leaves every title without an arrow.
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

        // This check runs on each refresh, so removing the last stored code switches the fragment
        // to the empty view.
        if (mData.size() == 0)
            showEmpty();
        else showSuccess();

        mDataAdapter.notifyDataSetChanged();
        mNameAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        setTitle("自选");
        mRcName.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcData.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcName.setAdapter(mNameAdapter);
        mRcData.setAdapter(mDataAdapter);

        mNameAdapter.setNewData(mData);
        mDataAdapter.setNewData(mData);

        mNameAdapter.setOnItemClickListener(this);
        mDataAdapter.setOnItemClickListener(this);

        // Listeners are added in both directions, so either list can lead the scroll.
        syncScroll(mRcName, mRcData);
        syncScroll(mRcData, mRcName);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PriceRankListFragment.class);
        context.startActivity(starter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from storage every time the fragment resumes, which picks up codes
        // added or removed on other screens.
        postData();
    }


    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the root passed to inflate is null, the layout's root layout parameters are not
        // applied here.
        return inflater.inflate(R.layout.act_hangqing_list, null);
    }


    /**
     * 更新优选Id
     */
    private void postData() {
        // Rows are rebuilt in the order loadAll returns, so a header sort chosen earlier is not
        // reapplied.
        mData.clear();
        List<OptionalEntity> list = OptionalHelper.getInstance().loadAll();
        for (OptionalEntity info : list) {
            PriceRankListEntity entity = new PriceRankListEntity(info.getMCode());
            mData.add(entity);
        }
        updateData();
    }

    /**
     * 合约更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecName(RecEvent.RecUpdateCode event) {
        postData();
    }


    /**
     * 行情排名数据接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecData(RecEvent.RecPriceRankList event) {
        // Leaves mData unchanged. It only re-renders the rows and re-checks the empty state.
        updateData();
    }


    private void syncScroll(RecyclerView leftList, final RecyclerView rightList) {
        leftList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a list that is being dragged or flung forwards its movement. A list moved
                // by scrollBy stays idle, so its own listener does not send the movement back and
                // cause a loop.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    rightList.scrollBy(dx, dy);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters share this listener and mData, so tapping a row in either list opens the
        // details for the same code.
        ProductDetailsActivity.start(getContext(), mData.get(position).getCode());
    }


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

            // The index picks the column that was tapped. "%" is stripped so that percentage
            // columns parse as plain numbers, for example "-0.52%" becomes -0.52. A row with fewer
            // strings than mIndex + 1 throws IndexOutOfBoundsException.
            String ss1 = p1.getStrings().get(mIndex).replace("%", "");
            String ss2 = p2.getStrings().get(mIndex).replace("%", "");

            // "——" marks a missing value. Mapping it to -9999 puts such rows first when ascending
            // and last when descending. Values with a unit ("1.23万") count as their number; any
            // other non-numeric text makes unitValue throw NumberFormatException.
            if (ss1.equals("——")) {
                ss1 = "-9999";
            }

            Float s1 = NumberUtils.unitValue(ss1);

            if (ss2.equals("——")) {
                ss2 = "-9999";
            }

            Float s2 = NumberUtils.unitValue(ss2);

            // Ascending order compares s1 to s2, and down swaps the two operands. Example: the
            // values 2.1 and -0.5 sort to -0.5, 2.1 with up and to 2.1, -0.5 with down.
            return mValue == SortOrder.up ? s1.compareTo(s2) : s2.compareTo(s1);
        }

    }

    enum SortOrder {
        up, down
    }
}
