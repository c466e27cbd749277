package zalnovex.com.huaranpayline.account;

import static org.junit.Assert.*;

import com.briraria.android.frameworkbase.utils.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void savedAccountIsReadBackFromPreferences() {
        Utils.init(RuntimeEnvironment.getApplication());
        assertNull(new Account().getLogined());

        Account account = new Account();
        account.setUserId("100234");
        account.setSESSION_ID("7788");
        account.setPassworld("1");
        account.save();

        Account logined = new Account().getLogined();
        assertEquals("100234", logined.getUserId());
        assertEquals("7788", logined.getSESSION_ID());
        assertEquals("1", logined.getPassworld());
    }
}
