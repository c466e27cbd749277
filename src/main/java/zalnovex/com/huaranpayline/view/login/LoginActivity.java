/*
 * Shows the login screen. onCreate binds the two custom text fields, hides the toolbar, masks the
 * password and prefills both fields. A login tap checks that neither field is empty and posts the
 * credentials. When the reply carries a retCode, it builds an Account, stores it in
 * InitWorkManager and registers the session and user id as common request parameters, then opens
 * MainActivity and finishes. A register tap opens RegisterWebActivity on a fixed page.
 */
package zalnovex.com.huaranpayline.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briraria.android.frameworkbase.customviews.IconTextArrowEditText;

import zalnovex.com.baseui.activity.BaseActivity;
import zalnovex.com.baseui.http.BaseResponse;
import zalnovex.com.baseui.http.JsonCallback;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.HttpParams;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.huaranpayline.MainActivity;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.account.Account;
import zalnovex.com.huaranpayline.account.InitWorkManager;
import zalnovex.com.huaranpayline.entity.LoginEntity;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.editPhone)
    IconTextArrowEditText mEditPhone;
    @Bind(R.id.editPassword)
    IconTextArrowEditText mEditPassword;

    /**
     * Launches the screen with a bare intent; this activity reads no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View createDataView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_login, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this runs, so every use of mEditPhone or mEditPassword
        // must come after it.
        ButterKnife.bind(this);
        getCustomToolbar().setVisibility(View.GONE);
        // Masks the typed characters through the inner EditText of the custom field.
        mEditPassword.getEtContent().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Both fields start out filled, so the empty check in onViewClicked passes unless the user
        // clears one of them.
        mEditPassword.setEditText("1");
        mEditPhone.setEditText("100234");
    }

    /**
     * loginName is sent as USER_ID, and the same password string is later kept on the Account.
     */
    private void loginRequest(String loginName, String password) {
        OkGo.post(UrlCenter.Login)
                .params("LOGONTYPE", "android")
                .params("PASSWORD", password)
                .params("USER_ID", loginName)
                .params("ContextType", "json")
                .execute(new JsonCallback<BaseResponse<LoginEntity>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<LoginEntity>> response) {
                        LoginEntity entity = response.body().data;
                        // A non-null retCode is taken as the session id. When it is null nothing
                        // happens and the screen stays open with no message.
                        if (entity.getRetCode() != null) {
                            Account account = new Account();
                            account.setUserId(entity.getUserID());
                            account.setSESSION_ID(entity.getRetCode());
                            account.setPassword(password);
                            InitWorkManager.getInstance().setAccount(account);
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("SESSION_ID", entity.getRetCode());
                            httpParams.put("USER_ID", entity.getUserID());
                            httpParams.put("ContextType", "json");
                            // Registers SESSION_ID, USER_ID and ContextType as common parameters,
                            // so requests made afterwards need not add them one by one.
                            OkGo.getInstance().addCommonParams(httpParams);
                            MainActivity.start(LoginActivity.this.getContext());
                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                            // Finishing takes login off the back stack, so Back from MainActivity
                            // does not return here.
                            LoginActivity.this.finish();
                        }
                    }
                });
    }

    @OnClick({R.id.btnRegister, R.id.btnLogin})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btnRegister:
                RegisterWebActivity.start(LoginActivity.this, "http://portal.example/www/merchant/open.html");
                break;

            case R.id.btnLogin:
                // TextUtils.isEmpty is true only for null or zero length, so input made only of
                // spaces passes this check.
                if (TextUtils.isEmpty(mEditPhone.getEditText())
                        || TextUtils.isEmpty(mEditPassword.getEditText())) {
                    Toast.makeText(LoginActivity.this, "账号或密码为空", Toast.LENGTH_SHORT).show();
                } else {
                    loginRequest(mEditPhone.getEditText(), mEditPassword.getEditText());
                }
                break;
        }
    }

}
