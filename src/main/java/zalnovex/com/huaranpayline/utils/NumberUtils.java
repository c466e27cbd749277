/*
 * Formats doubles as fixed-scale decimal strings, and converts between plain numbers and strings
 * scaled to the units 万, 百万 and 千万. unitChange shortens a number and appends a unit, and unitValue
 * reads such a string back as a number, which the sorting in PriceRankListActivity relies on.
 */
package zalnovex.com.huaranpayline.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {
    /**
     * double转字符串
     *
     * @param model BigDecimal.ROUND_HALF_UP
     */
    public static String doubleToString(double dd, int acc, int model) {
        // valueOf takes the shortest decimal form of dd, so 2.675 rounds to 2.68 with HALF_UP
        // (new BigDecimal(dd) would round its binary value 2.67499… to 2.67).
        BigDecimal bigDecimal = BigDecimal.valueOf(dd);
        return bigDecimal.setScale(acc, model).toString();
    }

    /**
     * double转字符串
     *
     * @param acc   保留小数点位数
     */
    public static String doubleToString(double value, int acc) {
        return doubleToString(value, acc, BigDecimal.ROUND_HALF_UP);
    }


    /**
     * 为数字添加单位
     */
    public static String unitChange(String number) {

        String unit = "";
        // Throws NumberFormatException for non-numeric input. For example, "25000000" passes the
        // first test, becomes 2.5 with unit 千万, fails the later tests and formats as "2.50千万",
        // while "123456" becomes "12.35万".
        Double dd = new Double(number);
        DecimalFormat df = new DecimalFormat("######0.00");
        if (dd >= 10000000) {
            dd /= 10000000;
            unit = "千万";
        }
        if (dd >= 1000000) {
            dd /= 1000000;
            unit = "百万";
        } else if (dd >= 10000) {
            dd /= 10000;
            unit = "万";
        }

        return df.format(dd) + unit;
    }

    /**
     * unitChange的反向：去掉单位"万/百万/千万"，还原成数值，如"1.23万"得12300
     */
    public static Float unitValue(String number) {
        float unit = 1;
        if (number.endsWith("千万")) {
            unit = 10000000;
        } else if (number.endsWith("百万")) {
            unit = 1000000;
        } else if (number.endsWith("万")) {
            unit = 10000;
        }
        // Every 千, 百 or 万 character is removed before parsing, and the result is a float, so only
        // about seven significant digits survive.
        return Float.valueOf(number.replaceAll("[千百万]", "")) * unit;
    }
}
