/*
 * Product detail screen for one code. It shows a quote header, a minute chart and a two-tab pager
 * of level and detail pages, with toolbar buttons for the landscape chart and the OptionalHelper
 * list, plus buy and sell buttons. onCreate binds views, injects mCode, fills the header, builds
 * the pager and then defers adding the chart. The code travels onward under the same "CODE" key to
 * both tab fragments and the chart screen.
 */
package zalnovex.com.huaranpayline.view.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.quadador.smartfacility.greendao.helper.OptionalHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import zalnovex.com.baseui.NoScrollViewPager;
import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.utils.FragmentUtils;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.entity.PriceRankListEntity;
import zalnovex.com.huaranpayline.view.kLine.MinuteFragment;

/**
 * 商品详情界面
 */

public class ProductDetailsActivity extends BaseActivity {
    /**
     * Same key the extra injectors and FiveLevelFragment read, so all of them must stay in step.
     */
    private static final String KEY_CODE = "CODE";
    public String mCode;
    @Bind(R.id.tvNew)
    TextView mTvNew;
    @Bind(R.id.tvZhangdie)
    TextView mTvZhangdie;
    @Bind(R.id.tvFudu)
    TextView mTvFudu;
    @Bind(R.id.tvHighPrice)
    TextView mTvHighPrice;
    @Bind(R.id.tvLowPrice)
    TextView mTvLowPrice;
    @Bind(R.id.tvOpenPrice)
    TextView mTvOpenPrice;
    @Bind(R.id.tvJiaoyiE)
    TextView mTvJiaoyiE;
    @Bind(R.id.tvHuanshou)
    TextView mTvHuanshou;
    @Bind(R.id.tvLiangbi)
    TextView mTvLiangbi;
    @Bind(R.id.frMinLine)
    FrameLayout mFrMinLine;
    @Bind(R.id.vpDetails)
    NoScrollViewPager mVp;
    @Bind(R.id.tablayout)
    SmartTabLayout mTablayout;
    @Bind(R.id.tvOpen1)
    TextView mTvOpen1;
    @Bind(R.id.tvClose1)
    TextView mTvClose1;
    @Bind(R.id.tvPrice1)
    TextView mTvPrice1;
    @Bind(R.id.tvZhangdie1)
    TextView mTvZhangdie1;
    @Bind(R.id.tvFudu1)
    TextView mTvFudu1;
    @Bind(R.id.tvHighest1)
    TextView mTvHighest1;
    @Bind(R.id.tvLowest1)
    TextView mTvLowest1;

    /**
     * @param context
     * @param num     商品编号
     */
    public static void start(Context context, String num) {
        // A null num still starts the activity, but onCreate then fails in Dart.inject because the
        // extra is required.
        Intent starter = new Intent(context, ProductDetailsActivity.class);
        starter.putExtra(KEY_CODE, num);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_product_details, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding and injection must come before getDataValue and initDealDetailsView, which read
        // the bound views and mCode.
        ButterKnife.bind(this);
        Dart.inject(this);
        enableBack();
        // Opens the landscape chart with the same code.
        getCustomToolbar().addRightImageButton(R.mipmap.icon_change, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLinesLandscapeActivity.start(ProductDetailsActivity.this, mCode);
            }
        });
        // Each tap queries isExist afresh, so consecutive taps alternate between saving and
        // deleting mCode.
        getCustomToolbar().addRightImageButton(R.mipmap.icon_add_optional, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已在自选中则删除，否则加入
                if (OptionalHelper.getInstance().isExist(mCode)) {
                    OptionalHelper.getInstance().delete(mCode);
                    Toast.makeText(ProductDetailsActivity.this, "已删除自选", Toast.LENGTH_SHORT).show();
                } else {
                    OptionalHelper.getInstance().saveCode(mCode);
                    Toast.makeText(ProductDetailsActivity.this, "已加入自选", Toast.LENGTH_SHORT).show();
                }
            }
        });
        getDataValue();
        initDealDetailsView();
        // 分时图要等五档/明细页建好再加：明细页只收分时图发出的成交明细请求的回复
        mFrMinLine.post(new Runnable() {
            @Override
            public void run() {
                FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.frMinLine, MinuteFragment.newInstance(mCode));
            }
        });
    }


    /**
     * 初始化交易明细的Views
     */
    private void initDealDetailsView() {
        // Two tabs, FiveLevelFragment and DetailsFragment, each created from its class with a
        // Bundle holding mCode under "CODE"; FiveLevelFragment reads that Bundle through Dart in
        // initView.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(getContext())
                .add("五档", FiveLevelFragment.class, new Bundler().putString(KEY_CODE, mCode).get())
                .add("明细", DetailsFragment.class, new Bundler().putString(KEY_CODE, mCode).get())
                .create());
        mVp.setAdapter(adapter);
        mVp.setNeedScroll(true);
        // Called after the adapter is set, since the tab layout builds its tabs from the pager's
        // adapter.
        mTablayout.setViewPager(mVp);
    }

    /**
     * 获取将要展示的数据
     */

    public void getDataValue() {
        // PriceRankListEntity is built from mCode alone and supplies every string shown. The
        // title, the header row and the second row repeat several of its values, such as open,
        // high and low.
        PriceRankListEntity priceRankList = new PriceRankListEntity(mCode);
        setTitle(priceRankList.getName());
        mTvNew.setText(priceRankList.getNew());
        mTvZhangdie.setText(priceRankList.getUpDown());
        mTvFudu.setText(priceRankList.getFudu());
        mTvHighPrice.setText(priceRankList.getHighPrice());
        mTvLowPrice.setText(priceRankList.getLowPrice());
        mTvOpenPrice.setText(priceRankList.getOpenPrice());
        mTvJiaoyiE.setText(priceRankList.getDealMoney());
        mTvHuanshou.setText(priceRankList.getHuanshou());
        mTvLiangbi.setText(priceRankList.getLiangBi());
        // The second row puts labels before the open, close, high and low values, while its price,
        // change and rate lines show the values bare.
        mTvOpen1.setText("开盘 " + priceRankList.getOpenPrice());
        mTvClose1.setText("昨收 " + priceRankList.getYesterdayClose());
        mTvHighest1.setText("最高 " + priceRankList.getHighPrice());
        mTvLowest1.setText("最低 " + priceRankList.getLowPrice());
        mTvPrice1.setText(priceRankList.getNew());
        mTvZhangdie1.setText(priceRankList.getUpDown());
        mTvFudu1.setText(priceRankList.getFudu());
    }

    @OnClick({R.id.btnBuy, R.id.btnSell})
    public void onViewClicked(View view) {

        // btnBuy starts DealActivity with true and btnSell with false; any other view id does
        // nothing.
        switch (view.getId()) {
            case R.id.btnBuy:
                DealActivity.start(this, mCode, true);
                break;
            case R.id.btnSell:
                DealActivity.start(this, mCode, false);
                break;
        }
    }
}
