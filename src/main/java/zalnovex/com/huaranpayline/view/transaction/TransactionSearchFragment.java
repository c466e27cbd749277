/*
 * Presents the transaction search menu and routes each tap to a screen. onCreateView binds the
 * click handlers to the view built by the base class, and onDestroyView unbinds them.
 * onViewClicked switches on the tapped id to start the matching activity or, for logout, reset the
 * stored session and open the login screen.
 */
package zalnovex.com.huaranpayline.view.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import zalnovex.com.baseui.fragment.BaseFragment;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.HttpParams;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.account.Account;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.view.login.LoginActivity;
import zalnovex.com.huaranpayline.view.transaction.search.HistoryActivity;
import zalnovex.com.huaranpayline.view.transaction.search.TodayDealActivity;
import zalnovex.com.huaranpayline.view.transaction.search.TodayWeituoActivity;
import zalnovex.com.huaranpayline.view.transaction.search.WeiTuoActivity;

public class TransactionSearchFragment extends BaseFragment {
    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_transaction_search, null);
    }

    /**
     * Nothing to set up: the screen is static and reacts only to clicks.
     */
    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, after the base class returns its view, is what attaches the listeners from
        // TransactionSearchFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tvHistoryDeal, R.id.tvTodayDeal, R.id.tvTodayWeituo, R.id.tvHistoryWeituo,R.id.tvWeituoSearch,R.id.tvWeituoDetails,R.id.tvZijinDetails,R.id.tvChangePassword,R.id.tvLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvHistoryDeal:
                // One history screen serves two entries: 0 here for tvHistoryDeal, 1 below for
                // tvHistoryWeituo.
                HistoryActivity.start(getContext(), 0);
                break;
            case R.id.tvTodayDeal:
                TodayDealActivity.start(getContext());
                break;
            case R.id.tvTodayWeituo:
                TodayWeituoActivity.start(getContext());
                break;
            case R.id.tvHistoryWeituo:
                HistoryActivity.start(getContext(), 1);
                break;
            case R.id.tvWeituoSearch:
                WeiTuoActivity.start(getContext());
                break;
            case R.id.tvZijinDetails:
                ZijinDetailsActivity.start(getContext());
                break;
            case R.id.tvLogout:
                // 退出：清掉保存的账号和请求带的会话，回到登录页
                Account account = new Account();
                // Session and user id are emptied in two places: the account the screens read when
                // building requests, and the params passed to addCommonParams.
                account.setSESSION_ID("");
                account.setUserId("");
                InitWorkManager.setAccount(account);
                HttpParams httpParams = new HttpParams();
                httpParams.put("SESSION_ID", "");
                httpParams.put("USER_ID", "");
                OkGo.getInstance().addCommonParams(httpParams);
                // Login opens last, after both places have lost the old session.
                LoginActivity.start(getContext());
                break;
        }
    }
}
