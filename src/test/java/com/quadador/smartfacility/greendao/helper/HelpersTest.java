/*
 * Checks on Robolectric that StockHelper and OptionalHelper write to the optional-db database file
 * and read the same rows back after both are configured again. Each helper is configured with a
 * context before getInstance is used.
 */
package com.quadador.smartfacility.greendao.helper;

import static org.junit.Assert.*;

import android.content.Context;

import com.quadador.smartfacility.greendao.daoEntity.OptionalEntity;
import com.quadador.smartfacility.greendao.daoEntity.StockEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void stocksAndOptionalsAreSavedInOptionalDbAndLoadedBack() {
        Context context = RuntimeEnvironment.getApplication();
        OptionalHelper.config(context);
        StockHelper.config(context);

        // Classes from CreateXMLClass.xml, then names from a cmd-3 reply, as the app stores them.
        StockHelper.getInstance().savecc("600001", "白银", "01");
        StockHelper.getInstance().savecc("600002", "白银", "01");
        StockHelper.getInstance().savecc("700001", "铜", "02");
        StockHelper.getInstance().save("600001", "00", "白银T+D");
        OptionalHelper.getInstance().saveCode("600001");
        OptionalHelper.getInstance().saveCode("700001");
        // Saving 600001 a second time must not add a duplicate, so two optionals remain.
        OptionalHelper.getInstance().saveCode("600001");

        // Reopened from the file.
        assertTrue(context.getDatabasePath("optional-db").exists());
        StockHelper.config(context);
        OptionalHelper.config(context);

        StockEntity stock = StockHelper.getInstance().getStock("600001");
        assertEquals("00", stock.getMarket());
        assertEquals("白银T+D", stock.getProductName());
        assertEquals("白银", stock.getCcName());
        assertEquals("01", stock.getCcType());
        assertEquals(3, StockHelper.getInstance().loadAll().size());
        List<StockEntity> tabs = StockHelper.getInstance().loadAllCCName();
        // Three stocks yield only two class names, since 白银 is shared by two codes, with 铜 second.
        assertEquals(2, tabs.size());
        assertEquals("铜", tabs.get(1).getCcName());
        assertEquals("02", StockHelper.getInstance().loadCCType("700001"));

        List<OptionalEntity> optionals = OptionalHelper.getInstance().loadAll();
        assertEquals(2, optionals.size());
        assertEquals("600001", optionals.get(0).getMCode());
        // delete reports true for a stored code, and the code is gone afterwards.
        assertTrue(OptionalHelper.getInstance().delete("700001"));
        assertFalse(OptionalHelper.getInstance().isExist("700001"));
    }
}
