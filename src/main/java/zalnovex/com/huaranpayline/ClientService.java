/*
 * Runs a started service that keeps a socket link to the market-data server alive and relays its
 * traffic over EventBus. Outgoing requests arrive as SendDataEvent posts and are written to the
 * current socket client. Decoded replies come back through onResponse, are cached in
 * MyApplication's static maps where needed, and are reposted as RecEvent objects. A checker runs
 * every five seconds and rebuilds and reconnects the socket whenever it is down; it is cancelled
 * when a connection succeeds and scheduled again on disconnect. A second timer logs in again every
 * five minutes with the stored account, so later HTTP calls carry a fresh session id.
 */
package zalnovex.com.huaranpayline;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.quadador.smartfacility.greendao.helper.StockHelper;
import com.quadador.socketclient.SocketClient;
import com.quadador.socketclient.helper.SocketClientDelegate;
import com.quadador.socketclient.helper.SocketClientSendingDelegate;
import com.quadador.socketclient.helper.SocketPacket;
import com.quadador.socketclient.helper.SocketPacketHelper;
import com.quadador.socketclient.helper.SocketResponsePacket;
import com.quadador.socketclient.socketEntity.BaseSEntity;
import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SDealDetails;
import com.quadador.socketclient.socketEntity.SDealTimeTree;
import com.quadador.socketclient.socketEntity.SKLineData;
import com.quadador.socketclient.socketEntity.SPriceRank;
import com.quadador.socketclient.socketEntity.SProductCode;
import com.quadador.socketclient.socketEntity.SProductInfos;
import com.quadador.socketclient.socketEntity.STimeSharedData;
import com.quadador.socketclient.socketEntity.SUpdataCode;
import com.briraria.android.frameworkbase.utils.DateTimeUtil;
import com.briraria.android.frameworkbase.utils.util.ServiceUtils;
import com.briraria.android.frameworkbase.utils.util.ThreadPoolUtils;

import zalnovex.com.baseui.http.BaseResponse;
import zalnovex.com.baseui.http.JsonCallback;
import zalnovex.com.baseui.http.UrlBase;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.HttpParams;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.huaranpayline.account.Account;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.LoginEntity;
import zalnovex.com.huaranpayline.event.RecEvent;
import zalnovex.com.huaranpayline.event.SendEvent;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行情连接Socket
 * 发送请求使用事件总线，使用SendDataEvent
 * 接收使用的在onResponse监听，然后使用事件总线推送
 */
public class ClientService extends Service implements SocketClientDelegate, SocketClientSendingDelegate {

    /**
     * Hosts both the reconnect checker and the login timer; onDestroy stops it with shutdownNow.
     */
    ThreadPoolUtils mThreadPoolUtils = new ThreadPoolUtils(2, 1);
    /**
     * Replaced by a fresh instance on every reconnect in initSocket. It is volatile because the
     * checker task reads it from a pool thread. Nothing in this class connects this first
     * instance; connecting happens in ClientTask after initSocket has replaced it.
     */
    volatile SocketClient mSocketClient = new SocketClient();
    /**
     * Handle of the reconnect checker. It is cancelled in onConnected and replaced in
     * onDisconnected, so a new checker starts only after a disconnect.
     */
    ScheduledFuture scheduledFuture;
    ScheduledFuture mLoginScheduledFuture;



    public static void start() {
        ServiceUtils.startService(ClientService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // EventBus is registered before the timers start, and onDisconnected later uses that
        // registration as the sign that the service is still running.
        scheduledFuture = getScheduledFuture();
        mLoginScheduledFuture = getLoginScheduledFuture();
    }

    private void initSocket() {
        // Each call builds a brand-new client so no state from a dead connection carries over.
        // Delegates and heartbeat settings must be applied again to the new client, which the
        // following lines do.
        mSocketClient = new SocketClient();
        mSocketClient.getAddress()
                .setRemoteIP(UrlBase.HOST)
                .setRemotePort("5000")
                .setConnectionTimeout(15000);
        mSocketClient.setCharsetName("UTF-8");
        mSocketClient.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.KLineReader);
        mSocketClient.registerSocketClientDelegate(this);
        mSocketClient.registerSocketClientSendingDelegate(this);
        // The heartbeat is a single zero byte in both directions, sent every 2000 ms once it is
        // enabled.
        mSocketClient.getHeartBeatHelper().setDefaultSendData(new byte[]{(byte) 0});
        mSocketClient.getHeartBeatHelper().setDefaultReceiveData(new byte[]{(byte) 0});
        mSocketClient.getHeartBeatHelper().setHeartBeatInterval(2000);
        mSocketClient.getHeartBeatHelper().setSendHeartBeatEnabled(true);
    }

    private void initData() {
        // Requests the price ranking for positions 1 through 99, with sort key 0 and isDesc 0,
        // meaning not descending.
        SPriceRank sPriceRank = new SPriceRank();
        sPriceRank.setSortby((byte) 0);
        sPriceRank.setIsDesc((byte) 0);
        sPriceRank.setStart(1);
        sPriceRank.setEnd(99);
        SUpdataCode sUpdataCode = new SUpdataCode();
        Date date = new Date();
        // Date and time are packed as decimal integers parsed from their formatted text. For
        // example, a time of 09:30:05 formats as "093005", and parseInt yields 93005, dropping the
        // leading zero.
        sUpdataCode.setDate(Integer.parseInt(DateTimeUtil.getTimeStr(date, "yyyyMMdd")));
        sUpdataCode.setTime(Integer.parseInt(DateTimeUtil.getTimeStr(date, "HHmmss")));
        // Both requests go out after every connect, so the MyApplication caches are refilled on
        // each reconnection. Their replies are handled as commands 5 and 3 in onResponse.
        mSocketClient.sendData(sPriceRank.getBytes());
        mSocketClient.sendData(sUpdataCode.getBytes());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound: returning null means nothing can bind to it, and
        // callers reach it only through EventBus.
        return null;
    }

    @Override
    public void onConnected(SocketClient client) {
        Toast.makeText(this, "连接成功", Toast.LENGTH_SHORT).show();
        // Stops the reconnect checker while the link is up; cancel(true) may interrupt a check
        // that is already running.
        scheduledFuture.cancel(true);
        initData();
    }

    @Override
    public void onDisconnected(SocketClient client) {
        Log.d("ClientService", "连接中断");
        //服务已停止（onDestroy里已注销）时，断开是自己关的，不再重连
        if (EventBus.getDefault().isRegistered(this)) scheduledFuture = getScheduledFuture();
    }

    @Override
    public void onSendPacketBegin(SocketClient client, SocketPacket packet) {
    }

    @Override
    public void onSendPacketEnd(SocketClient client, SocketPacket packet) {

    }

    @Override
    public void onSendPacketCancel(SocketClient client, SocketPacket packet) {

    }

    @Override
    public void onSendingPacketInProgress(SocketClient client, SocketPacket packet, float sendedProgress, int sendedLength) {

    }

    /**
     * Dispatches on the packet's command number. Each case casts the entity to the class that
     * command carries, so a command paired with a different body would throw ClassCastException.
     * Packets without kline data, and commands not listed, are dropped silently.
     */
    @Override
    public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
        if (responsePacket.getKlineData() != null) {
            BaseSEntity data = responsePacket.getKlineData();
            switch (data.getCmd()) {
                case 4:
                    EventBus.getDefault().post(new RecEvent.ProductInfo((SProductCode) data));
                    break;
                case 3: { // 商品代码
                    SUpdataCode sUpdataCode = (SUpdataCode) data;
                    for (SProductInfos sProductInfos : sUpdataCode.getProductInfos()) {
                        // Keyed by product code, so a repeated code overwrites the earlier entry.
                        // Each product is also written to the local stock table.
                        MyApplication.mNameMap.put(sProductInfos.getCode(), sProductInfos);
                        StockHelper.getInstance().save(sProductInfos.getCode(), sProductInfos.getMarket(), sProductInfos.getName());
                    }
                    EventBus.getDefault().post(new RecEvent.RecUpdateCode(sUpdataCode));
                    break;
                }
                case 5: {
                    SPriceRank sPriceRank = (SPriceRank) data;
                    for (SCode code : sPriceRank.getProductDatas()) {
                        // Keyed by code, so each code's entry is replaced by the newest one; codes
                        // missing from a later ranking keep their old entry.
                        MyApplication.mPriceRankMap.put(code.getCode(), code);
                    }
                    EventBus.getDefault().post(new RecEvent.RecPriceRankList(sPriceRank));
                    break;
                }

                case 6:
                    EventBus.getDefault().post(new RecEvent.RecMinData((STimeSharedData) data));

                    break;
                //成交明细
                case 7:
                    SDealDetails sDealDetails = (SDealDetails) data;
                    EventBus.getDefault().post(new RecEvent.RecDealDetails(sDealDetails));

                    break;
                case 8:
                    // Command 8 is only cached and not posted, so readers must pull
                    // MyApplication.mTimeTree themselves.
                    MyApplication.mTimeTree = (SDealTimeTree) data;
                    break;
                case 21:
                    EventBus.getDefault().post(new RecEvent.RecKlineData((SKLineData) data));

                    break;
            }
        }
    }

    /**
     * Runs on the main thread. Priority 1 delivers the event here before subscribers with the
     * default priority 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void sendDataEvent(SendEvent.SendDataEvent sendDataEvent) {
        BaseSEntity data = sendDataEvent.getData();
        Log.d("ClientService",Arrays.toString(data.getBytes()));
        // getBytes is called twice, once for the log line and once for the bytes actually sent.
        mSocketClient.sendData(data.getBytes());
    }

    @Override
    public void onDestroy() {
        //停掉重连检查和定时登录，停止的服务不再连接、登录，线程池也随之结束
        scheduledFuture.cancel(true);
        mLoginScheduledFuture.cancel(true);
        mThreadPoolUtils.shutdownNow();
        mSocketClient.disconnect();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 每五秒检查一次连接
     * 执行方法：如果没连接，就尝试重新创建连接
     */
    private ScheduledFuture getScheduledFuture() {
        // Uses a fixed delay: the first check runs 1 s after scheduling, and each later one 5 s
        // after the previous check finishes, so checks never overlap.
        return mThreadPoolUtils.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (mSocketClient.isDisconnected()) {
                    String showToast = "连接中断，正在尝试重新连接";
                    // The rebuild goes through an AsyncTask so that disconnect, initSocket and
                    // connect run in onPostExecute on the main thread instead of the pool thread.
                    // The toast takes the same route because it is shown from onPostExecute.
                    new ClientTask().execute();
                    new ToastMessageTask().execute(showToast);

                }
            }
        }, 1, 5, TimeUnit.SECONDS);
    }

    /**
     * 登录计时器，每五分钟登录一次
     */
    private ScheduledFuture getLoginScheduledFuture() {
        // Follows the same fixed-delay scheme in minutes: the first login runs one minute after
        // creation, then every five minutes. A run is skipped while no account is stored.
        return mThreadPoolUtils.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Log.d("ClientService", "登录");
                if (InitWorkManager.getInstance().getAccount() != null) {
                    Account account = InitWorkManager.getInstance().getAccount();
                    loginRequest(account.getUserId(), account.getPassword());
                }
            }
        }, 1, 5, TimeUnit.MINUTES);
    }

    /**
     * Posts the credentials. On success, a non-null RetCode is taken as the new session id: the
     * stored account is replaced and the common params sent with later OkGo requests are updated.
     * A null RetCode leaves the previous session untouched.
     */
    private void loginRequest(String loginName, final String password) {
        OkGo.<BaseResponse<LoginEntity>>post(UrlCenter.Login)
                .params("LOGONTYPE", "android")
                .params("PASSWORD", password)
                .params("USER_ID", loginName)
                .params("ContextType", "json")
                .execute(new JsonCallback<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<LoginEntity>> response) {
                        LoginEntity entity = response.body().data;
                        if (entity.getRetCode() != null) {
                            Account account = new Account();
                            account.setUserId(entity.getUserID());
                            account.setSESSION_ID(entity.getRetCode());
                            // The password is kept from the argument so the next timed login can
                            // read it back from this account.
                            account.setPassword(password);
                            InitWorkManager.getInstance().setAccount(account);
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("SESSION_ID", entity.getRetCode());
                            httpParams.put("USER_ID", entity.getUserID());
                            httpParams.put("ContextType", "json");
                            // Uses the same three keys as MainActivity.onInitNetWork, which sets
                            // the session when the main screen first finds an account.
                            OkGo.getInstance().addCommonParams(httpParams);
                        }
                    }
                });
    }

    /**
     * Does no background work. It exists only so that onPostExecute rebuilds and reconnects the
     * socket on the main thread.
     */
    private class ClientTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The old client is closed before initSocket replaces the reference; otherwise it
            // would stay open with nothing left pointing to it.
            mSocketClient.disconnect();
            initSocket();
            mSocketClient.connect();
        }
    }

    /**
     * Passes the message through doInBackground unchanged so that onPostExecute can show it on the
     * main thread.
     */
    private class ToastMessageTask extends AsyncTask<String, String, String> {
        String toastMessage;

        @Override
        protected String doInBackground(String... params) {
            toastMessage = params[0];
            return toastMessage;
        }

        protected void OnProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            // Uses the application context, so the toast does not depend on any activity being
            // alive.
            Toast toast = Toast.makeText(ClientService.this.getApplicationContext(), s, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
