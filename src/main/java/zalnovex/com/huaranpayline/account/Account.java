/*
 * Holds the session id, user id and password, and saves or restores them as one Gson JSON string
 * under a single SharedPreferences key.
 */
package zalnovex.com.huaranpayline.account;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.briraria.android.frameworkbase.utils.util.SPUtils;

public class Account {
    private static final String KEY_ACCOUNT = "ACCOUNT";
    String SESSION_ID;
    String mUserId;
    //只留在内存里给定时登录用，不随save写进SharedPreferences
    transient String mPassword;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getSESSION_ID() {
        return SESSION_ID;
    }

    public void setSESSION_ID(String SESSION_ID) {
        this.SESSION_ID = SESSION_ID;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void save(){
        Gson gson = new Gson();
        // The non-transient fields SESSION_ID and mUserId become JSON keys under their field
        // names; mPassword is left out.
        String accountJson = gson.toJson(this);
        // Overwrites any account saved before.
        SPUtils.getInstance().put(KEY_ACCOUNT,accountJson);
    }

    /**
     * Ignores this instance's fields and builds a fresh Account from storage, or returns null when
     * the stored string is missing or empty. A restored account always has a null password,
     * because the password was never saved.
     */
    public Account getLogined(){
        Gson gson = new Gson();
        String accountJson = SPUtils.getInstance().getString(KEY_ACCOUNT);
        if (TextUtils.isEmpty(accountJson)){
            return null;
        }else{
            return gson.fromJson(accountJson,Account.class);
        }
    }
}
