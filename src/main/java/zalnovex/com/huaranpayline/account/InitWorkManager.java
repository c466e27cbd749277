/*
 * Keeps one cached Account for the process. It loads that account from storage on first use and
 * saves it whenever it is replaced.
 */
package zalnovex.com.huaranpayline.account;

public class InitWorkManager {
    static Account mAccount;
    private static InitWorkManager INSTANCE;

    private InitWorkManager() {

    }

    public static InitWorkManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InitWorkManager();
        }
        return INSTANCE;
    }

    public static Account getAccount() {
        if (mAccount == null) {
            mAccount = new Account();
            // Reads and parses storage twice. If nothing is saved, the account gets an empty
            // session id and an empty user id and is not written back.
            if (mAccount.getLogined() != null){
                mAccount = mAccount.getLogined();
            }else {
                mAccount.setSESSION_ID("");
                mAccount.setUserId("");
            }

        }
        return mAccount;
    }

    public static boolean setAccount(Account mAccount) {
        // The argument must be non-null, since the field is assigned before save runs on it. Every
        // path that reaches the end returns true.
        InitWorkManager.mAccount = mAccount;
        mAccount.save();
        return true;
    }
}
