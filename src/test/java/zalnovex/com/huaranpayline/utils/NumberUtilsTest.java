package zalnovex.com.huaranpayline.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Rounding of the fund figures and level prices.
 */
public class NumberUtilsTest {

    @Test
    public void halfUpRoundsTheDecimalValueNotItsBinaryExpansion() {
        assertEquals("2.68", NumberUtils.doubleToString(2.675, 2));
        assertEquals("1.01", NumberUtils.doubleToString(1.005, 2));
    }
}
