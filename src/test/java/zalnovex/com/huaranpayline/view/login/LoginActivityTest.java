/*
 * A Robolectric test of the whole login flow, driven through AppHost, which launches the app and
 * reports the front activity and visible texts. Starting from a logged-out account, it checks the
 * login hint, opens and leaves the register page, gets the empty-field toast, logs in with a
 * password, and lands on the main screen. It then checks which account fields are kept in memory
 * and which are saved.
 */
package zalnovex.com.huaranpayline.view.login;

import static org.junit.Assert.*;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalnovex.com.huaranpayline.AppHost;
import zalnovex.com.huaranpayline.MainActivity;
import zalnovex.com.huaranpayline.R;
import zalnovex.com.huaranpayline.StandIn;
import zalnovex.com.huaranpayline.account.Account;
import zalnovex.com.huaranpayline.account.InitWorkManager;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * One host per test, shut down in tearDown.
     */
    final AppHost mHost = new AppHost();

    @After
    public void tearDown() {
        mHost.shutdown();
    }

    @Test
    public void registerPageEmptyFieldToastThenLoginReturnsToTheMainScreen() throws Exception {
        StandIn.start();
        Account loggedOut = new Account();
        loggedOut.setSESSION_ID("");
        loggedOut.setUserId("");
        // Empty session and user id make the launch open the login screen.
        InitWorkManager.setAccount(loggedOut);
        mHost.launch();
        mHost.runUntil("the login screen", () -> mHost.front() instanceof LoginActivity);
        LoginActivity login = (LoginActivity) mHost.front();
        // a hint given without a hint size keeps the field's text size
        CharSequence hint = login.mEditPhone.getEtContent().getHint();
        assertEquals("账号", hint.toString());
        // No AbsoluteSizeSpan in the hint means its size follows the field's text size.
        assertEquals(0, new SpannableString(hint).getSpans(0, hint.length(), AbsoluteSizeSpan.class).length);
        login.findViewById(R.id.btnRegister).performClick();
        mHost.runUntil("the register page", () -> mHost.front() instanceof RegisterWebActivity);
        mHost.front().finish();
        // Finishing the register page returns to the same login instance, not a new one.
        mHost.runUntil("the login screen again", () -> mHost.front() == login);

        login.mEditPassword.setEditText("");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("账号或密码为空", ShadowToast.getTextOfLatestToast());
        // The refused login leaves the session id empty.
        assertEquals("", InitWorkManager.getAccount().getSESSION_ID());

        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per looper pass
        login.mEditPassword.setEditText("1");
        login.findViewById(R.id.btnLogin).performClick();
        mHost.runUntil("the main screen", () -> mHost.front() instanceof MainActivity);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(login.isDestroyed());
        // The user id comes from the login reply; the logged-out account had none.
        assertEquals("100234", InitWorkManager.getAccount().getUserId());
        assertFalse(InitWorkManager.getAccount().getSESSION_ID().isEmpty());
        // A fresh Account reads the saved account, which holds the same session id as the one in
        // memory.
        assertEquals(InitWorkManager.getAccount().getSESSION_ID(), new Account().getLogined().getSESSION_ID());
        // the password stays in memory for ClientService's re-login, not in the saved account
        assertEquals("1", InitWorkManager.getAccount().getPassword());
        assertNull(new Account().getLogined().getPassword());
        // Live quote rows appear once the main screen shows 白银.
        mHost.runUntil("live quote rows", () -> mHost.visibleTexts().contains("白银"));
    }
}
