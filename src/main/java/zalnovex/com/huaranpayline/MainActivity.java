/*
 * Hosts the four-tab main screen and triggers the startup data loads. onCreate binds views, builds
 * the pager and starts the socket service. EventBus is registered only between onStart and onStop,
 * so login prompts are handled only while the screen is visible. The first onResume that finds a
 * stored account installs the session as common HTTP params and starts three downloads: the
 * commodity list, a classification XML and a gzipped product-code file. Their results go into
 * MyApplication's static maps and the local stock tables, and the product codes are also posted as
 * RecUpdateCode, just as the socket service does for command 3.
 */
package zalnovex.com.huaranpayline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.quadador.smartfacility.greendao.helper.StockHelper;
import com.quadador.socketclient.socketEntity.SProductInfos;
import com.quadador.socketclient.socketEntity.SUpdataCode;
import com.quadador.socketclient.socketParser.SocketParser;
import com.briraria.android.frameworkbase.utils.GsonUtils;
import com.briraria.android.frameworkbase.utils.util.FileIOUtils;
import com.briraria.android.frameworkbase.utils.util.FileUtils;
import com.briraria.android.frameworkbase.utils.util.GZipUtils;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.http.EventClass;
import zalnovex.com.baseui.http.ListCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.callback.FileCallback;
import zalnovex.com.baseui.http.okgo.model.HttpParams;
import zalnovex.com.baseui.http.okgo.model.Progress;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.baseui.view.jptabbar.JPTabBar;
import zalnovex.com.baseui.view.jptabbar.anno.NorIcons;
import zalnovex.com.baseui.view.jptabbar.anno.SeleIcons;
import zalnovex.com.baseui.view.jptabbar.anno.Titles;
import zalnovex.com.baseui.view.multiviewpager.MultiViewPager;
import zalnovex.com.huaranpayline.account.Account;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.CClassifyEntity;
import zalnovex.com.huaranpayline.entity.GoodsInfoEntity;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.utils.XmlToObj;
import zalnovex.com.huaranpayline.view.goodsMan.ProductManActivity;
import zalnovex.com.huaranpayline.view.login.LoginActivity;
import zalnovex.com.huaranpayline.view.login.RegisterWebActivity;
import zalnovex.com.huaranpayline.view.quotation.QuotationMainFragment;
import zalnovex.com.huaranpayline.view.transaction.MainDealFragment;
import zalnovex.com.huaranpayline.view.transaction.OptionalListFragment;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.tabBar)
    JPTabBar mTabBar;

    /**
     * The title order must match the order in which initView adds pages, because onPageSelected
     * looks up the title by page position.
     */
    @Titles
    private static final String[] mTitles = {"行情", "自选股", "资讯", "交易"};
    /**
     * The selected and normal icon arrays follow the same four-tab order as mTitles.
     */
    @SeleIcons
    private static final int[] mSeleIcons = {R.mipmap.icon_hangqing, R.mipmap.icon_optional, R.mipmap.icon_info, R.mipmap.icon_deal};
    @NorIcons
    private static final int[] mNormalIcons = {R.mipmap.icon_hangqing_light, R.mipmap.icon_optional_light, R.mipmap.icon_info_light, R.mipmap.icon_deal_light};

    @Bind(R.id.pageContent)
    MultiViewPager mPageContent;


    /**
     * 是否已经处理了登录后的逻辑
     */
    boolean isInit = false;

    /**
     * Index of the visible page, updated in onPageSelected. onKeyDown uses it to decide whether
     * the web tab receives the key.
     */
    int mSelectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which dereferences mTabBar and mPageContent.
        ButterKnife.bind(this);
        initTitle();
        initView();
        // Every creation of this screen asks for the socket service to start.
        ClientService.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so toLogin fires only while the activity is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isInit makes this run at most once per activity instance. Checking in onResume rather
        // than onCreate means a login completed in LoginActivity is picked up when the user
        // returns here.
        if (InitWorkManager.getInstance().getAccount() != null && !isInit) {
            onInitNetWork();
            isInit = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * 弹出登录
     */
    @Subscribe
    public void toLogin(EventClass.LoginEvent loginEvent) {
        // Each LoginEvent opens the login screen on top of this one.
        LoginActivity.start(MainActivity.this);
    }

    private void initView() {
        setTitle(mTitles[0]);
        // Paging is driven by the tab bar, which is attached through setContainer further down.
        mPageContent.setNeedScroll(false);
        mPageContent.setFragmentManager(getSupportFragmentManager());
        mPageContent.add(new QuotationMainFragment());
        mPageContent.add(new OptionalListFragment());
        // The web page must stay at index 2, because onKeyDown casts the item at position 2 to
        // WebFragment.
        mPageContent.add(WebFragment.newInstance("http://www.company.example/shop/www/merchant/video.html"));
        mPageContent.add(new MainDealFragment());

        mPageContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the toolbar title and mSelectPosition in step with the page shown; for
                // example, selecting position 3 shows "交易".
                setTitle(mTitles[position]);
                mSelectPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Links the tab bar to the pager so that tapping a tab switches pages.
        mTabBar.setContainer(mPageContent);
        getCustomToolbar().addRightImageButton(R.mipmap.icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductManActivity.start(MainActivity.this.getContext());
            }
        });
        getCustomToolbar().addRightImageButton(R.mipmap.icon_shop, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterWebActivity.start(MainActivity.this.getContext(), "http://www.company.example/shop//www/web/index.html");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the web tab gets the first chance at a key. If it reports the key as unhandled, the
        // activity's default handling runs.
        if (mSelectPosition == 2) {
            boolean handled = ((WebFragment) mPageContent.getMultiAdapter().getItem(mSelectPosition)).onKeyDown(keyCode, event);
            if (handled) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initTitle() {
    }

    @Override
    public View createDataView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        return mInflater.inflate(R.layout.activity_main, container, false);
    }

    /**
     * Requires a stored account, which onResume checks before calling. The common params set here
     * travel with the later OkGo requests, including the three loads in loadAllGoods.
     */
    private void onInitNetWork() {
        Account account = InitWorkManager.getInstance().getAccount();
        HttpParams httpParams = new HttpParams();
        httpParams.put("SESSION_ID", account.getSESSION_ID());
        httpParams.put("USER_ID", account.getUserId());
        httpParams.put("ContextType", "json");
        OkGo.getInstance().addCommonParams(httpParams);
        loadAllGoods();
    }

    private void loadAllGoods() {

        // Fetches the commodity list and reads the "CommodityList" array from the response.
        OkGo.post(UrlCenter.CommodityQuery)
                .execute(new ListCallback() {
                    @Override
                    public String setListName() {
                        return "CommodityList";
                    }

                    @Override
                    public void onRequestSuccess(JsonArray array) {
                        // Clearing first makes the map hold only the latest response. Entries are
                        // keyed by code, so of two entries with the same code, the last one stays.
                        MyApplication.mGoodsInfos.clear();
                        List<GoodsInfoEntity> goodsInfoEntities = GsonUtils.jsonToList(array, GoodsInfoEntity.class);
                        for (GoodsInfoEntity info : goodsInfoEntities) {
                            MyApplication.mGoodsInfos.put(info.getCode(), info);
                        }
                    }

                    @Override
                    public void onResponseError(String msg) {
                        Toast.makeText(MainActivity.this, msg,
                                Toast.LENGTH_SHORT).show();
                    }
                });
        // The file is saved as Default_Xml_Name in the default path, then parsed from that same
        // path and stored row by row through ccInsertDao. tag(this) ties the request to this
        // activity.
        OkGo.<File>get(UrlCenter.CreateXmlUrl).tag(this)
                .execute(new FileCallback(FileUtils.getDefaultPath(), Constant.Default_Xml_Name) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        ArrayList<CClassifyEntity> objs = new ArrayList<>(XmlToObj.getCClassifys(FileUtils.getDefaultPath() + Constant.Default_Xml_Name));
                        ccInsertDao(objs);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }
                });
        OkGo.<File>get(UrlCenter.ProductInfo).tag(this)
                .execute(new FileCallback(FileUtils.getDefaultPath(), Constant.ProductInfo_Name) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // Reads back the whole downloaded file into memory before decompressing
                        // it.
                        byte[] dat = FileIOUtils.readFile2BytesByStream(FileUtils.getDefaultPath() + Constant.ProductInfo_Name);
                        try {
                            // The file is gzip-compressed. After inflating, the first byte is read
                            // and discarded, and the rest is parsed as the same update-code entity
                            // that the socket delivers as command 3.
                            dat = GZipUtils.deCompress(dat);
                            DataInputStream is = new DataInputStream(new ByteArrayInputStream(dat));
                            is.readByte();
                            SUpdataCode ent = SocketParser.updataCodeParser(is);
                            // Handled exactly like command 3 in ClientService: each product goes
                            // into mNameMap and the stock table, then RecUpdateCode is posted.
                            for (SProductInfos sProductInfos : ent.getProductInfos()) {
                                MyApplication.mNameMap.put(sProductInfos.getCode(), sProductInfos);
                                StockHelper.getInstance().save(sProductInfos.getCode(), sProductInfos.getMarket(), sProductInfos.getName());
                            }
                            EventBus.getDefault().post(new RecEvent.RecUpdateCode(ent));

                        } catch (IOException e) {
                            // A decompression or parse failure is only logged; the maps keep
                            // whatever they already held.
                            e.printStackTrace();
                            Log.d("MainActivity", "解压失败");
                        }

                    }
                });
    }


    public void testRequest() {
        // Fills the KlineHistory template with "00", "600001", "min" and 1, in that order.
        String urlStr = String.format(UrlCenter.KlineHistory, "00", "600001", "min", 1);
        Log.d("MainActivity", urlStr);
        OkGo.<File>get(urlStr).tag(this)
                .execute(new FileCallback(FileUtils.getDefaultPath(), "600001.zip") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The length is logged before decompression, so it shows the compressed
                        // size.
                        byte[] dat = FileIOUtils.readFile2BytesByStream(FileUtils.getDefaultPath() + "600001.zip");
                        Log.d("MainActivity", "dat.length:" + dat.length);
                        try {
                            dat = GZipUtils.deCompress(dat);
                            DataInputStream is = new DataInputStream(new ByteArrayInputStream(dat));
                            // The parsed history is not stored; only the log lines show that the
                            // parse ran.
                            SocketParser.historyDataParser(is);

                            Log.d("quadador", "=============================");
                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.d("MainActivity", "失败");
                    }
                });
    }

    /**
     * Saves each classification by code, name and class id; an empty list saves nothing.
     */
    public void ccInsertDao(ArrayList<CClassifyEntity> ccs) {
        for (CClassifyEntity obj : ccs
                ) {
            StockHelper.getInstance().savecc(obj.getCode(), obj.getCcName(), obj.getCc_classid());
        }
    }

}
