/*
 * Static helpers that turn raw quotation numbers into short display strings and classify
 * securities by their code and market code type. The magnitude helpers all compute
 * floor(log10(num)) and pick a 10^8 tier, a 10^4 tier or no tier, then scale and format the value
 * with a new DecimalFormat. The classifiers parse the code type as a number (0, 1 or 9) and
 * compare leading digits or numeric ranges of the code. No state is shared and no call order is
 * required.
 */
package zalnovex.com.huaranpayline.klineView.utils;

import java.text.DecimalFormat;

public class QuotationUtils {

    private static final String TAG = "QuotationUtils";

    private QuotationUtils() {
    }

    /**
     * Chooses only the volume unit suffix from the decimal exponent. For zero the log gives
     * negative infinity, which casts to Integer.MIN_VALUE, and for a negative input the NaN casts
     * to 0, so both fall through to the plain unit.
     */
    public static String getVolUnit(float num) {
        String unit = "手";
        int n = (int) Math.floor(Math.log10(num));
        if (n >= 8) {
            unit = "亿手";
        } else if (n >= 4) {
            unit = "万手";
        }
        return unit;
    }

    public static float getFloatNum(String num) {
        return Float.parseFloat(num);
    }

    public static String getInt(String num) {
        return FormatInteger().format(Float.parseFloat(num));
    }

    public static String getVolUnitNUMAndMoney(float num) {
        String unit = "";
        int n = (int) Math.floor(Math.log10(num));
        if (n >= 8) {
            unit = "亿";
        } else if (n >= 4) {
            unit = "万";
        }
        return unit;
    }


    /**
     * For example, 123456 gives n = 5 and n1 = 1, then 123456 / 10^5 * 10^1 = about 12.3456,
     * formatted as "12.35" plus the 10^4 suffix; values below 10^4 keep their own scale.
     */
    public static String getTwoPointNumAndUnit(float num) {
        int n = (int) Math.floor(Math.log10(num));
        String result = "";
        if (n >= 8) {
            int n1 = n - 8;
            result = FormatTwoDecimalPoint().format(num / (float) Math.pow(10, Math.floor(Math.log10(num))) * Math.pow(10, n1)) + "亿";
        } else if (n >= 4) {
            int n1 = n - 4;
            result = FormatTwoDecimalPoint().format(num / (float) Math.pow(10, Math.floor(Math.log10(num))) * Math.pow(10, n1)) + "万";
        } else {
            result = FormatTwoDecimalPoint().format(num);
        }
        return result;
    }

    /**
     * Follows the same scaling as getTwoPointNumAndUnit but rounds to one decimal place.
     */
    public static String getOneNumAndUnit(float num) {
        int n = (int) Math.floor(Math.log10(num));
        String result = "";
        if (n >= 8) {
            int n1 = n - 8;
            result = FormatOneDecimalPoint().format(num / (float) Math.pow(10, Math.floor(Math.log10(num))) * Math.pow(10, n1)) + "亿";
        } else if (n >= 4) {
            int n1 = n - 4;
            result = FormatOneDecimalPoint().format(num / (float) Math.pow(10, Math.floor(Math.log10(num))) * Math.pow(10, n1)) + "万";
        } else {
            result = FormatOneDecimalPoint().format(num);
        }
        return result;
    }

    /**
     * Follows the same scaling as getTwoPointNumAndUnit but rounds to a whole number.
     */
    public static String getIntegerNumAndUnit(float num) {
        int n = (int)Math.floor(Math.log10(num));
        String result = "";
        if (n >= 8) {
            int n1 = n - 8;
            result = FormatInteger().format(num / (float) Math.pow(10, Math.floor(Math.log10(num))) * Math.pow(10, n1)) + "亿";
        } else if (n >= 4) {
            int n1 = n - 4;
            result = FormatInteger().format(num / (float) Math.pow(10, Math.floor(Math.log10(num))) * Math.pow(10, n1)) + "万";
        } else {
            result = FormatInteger().format(num);
        }
        return result;
    }

    public static int getIndexNum(float num) {
        return (int) Math.floor(Math.log10(num));

    }

    /**
     * Counts the integer digits the scaled value will show, for example 123456 gives n = 5, so 5 -
     * 4 + 1 = 2, matching "12"; anything under 10^4 returns 1 whatever its length.
     */
    public static int getnum(float num) {
        int n = (int) Math.floor(Math.log10(num));
        int n1 = 1;
        if (n >= 8) {
            n1 = n - 8 + 1;
        } else if (n >= 4) {
            n1 = n - 4 + 1;
        }
        return n1;
    }

    /**
     * Each format factory builds a new instance per call, so callers never share formatter state.
     */
    public static DecimalFormat FormatTwoDecimalPoint() {
        return new DecimalFormat("0.00");
    }

    public static DecimalFormat FormatOneDecimalPoint() {
        return new DecimalFormat("0.0");
    }

    public static DecimalFormat FormatInteger() {
        return new DecimalFormat("0");
    }

    /**
     * Zero-pads the integer part to nine digits, so 42 formats as "000000042".
     */
    public static DecimalFormat FormatEighoDecimalPoint() {
        return new DecimalFormat("000000000");
    }


    /**
     * 是否是大盘
     */
    public static boolean isIndex(String mCodetype, String mCode) {
        if (mCodetype == null || mCode == null) {
            return false;
        }

        // Code type 0 counts as an index when the code is below 1000, and code type 1 when integer
        // division by 10000 gives 39 or 99; for example "399001" gives 39. Non-numeric strings
        // throw NumberFormatException.
        if ((Float.parseFloat(mCodetype) == 0 && Float.parseFloat(mCode) < 1000)
                || (Float.parseFloat(mCodetype) == 1 && Integer.parseInt(mCode) / 10000 == 39)
                || (Float.parseFloat(mCodetype) == 1 && Integer.parseInt(mCode) / 10000 == 99)) {
            return true;
        }

        return false;
    }

    /**
     * 是否是板块,
     */
    public static boolean isPlate(String codetype) {
        // Only a null code type is guarded; a non-numeric one throws NumberFormatException.
        if (codetype != null && Integer.parseInt(codetype) == 9) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是上海
     */
    public static boolean isShanghai(String codetype) {
        // There is no null check here, so a null or non-numeric code type throws
        // NumberFormatException instead of returning false.
        if (Integer.parseInt(codetype) == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 是否是深圳
     */
    public static boolean isShenzhen(String codetype) {
        if (Integer.parseInt(codetype) == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是A股
     */
    public static boolean isAStock(String code, String codeType) {
        if (code == null || codeType == null) {
            return false;
        }

        // Codes shorter than three characters make substring throw
        // StringIndexOutOfBoundsException.
        String lead = code.substring(0, 3);

        int codetype = Integer.parseInt(codeType);
        if (codetype == 0 && (lead.equals("600") || lead.equals("601") || lead.equals("603"))) {
            return true;
        } else if (codetype == 1 && (lead.equals("000") || lead.equals("001") || lead.equals("002") || lead.equals("300"))) {
            return true;
        }

        return false;
    }

    /**
     * 是否是B股
     */
    public static boolean isBStock(String code, String codeType) {
        // Unlike isAStock there is no null check, so null arguments throw.
        String lead = code.substring(0, 3);
        int codetype = Integer.parseInt(codeType);
        if (codetype == 0 && lead.equals("900")) {
            return true;
        } else if (codetype == 1 && lead.equals("200")) {
            return true;
        }
        return false;
    }

    /**
     * 从 code codeType 中得到归属类型
     */
    public static String getStockBelongType(String code, String codeType) {
        // The plate branch tests only the three-character prefix, while the Shanghai and Shenzhen
        // branches also parse the whole code as an integer.
        String lead3 = code.substring(0, 3);

        int codetype = Integer.parseInt(codeType);
        if (codetype == 9) { //板块
            if (lead3.equals("810")) {
                return "行业板块";
            } else if (lead3.equals("880")) {
                return "地区板块";
            } else if (lead3.equals("884")) {
                return "概念板块";
            } else {
                return "其他";
            }
        } else if (codetype == 0) { //上海
            // Index ranges are tested before the A-share and B-share prefixes, so a code matching
            // both is reported as an index.
            if (Integer.parseInt(code) < 1000) {
                return "上证指数";
            } else if (lead3.equals("600") || lead3.equals("601") || lead3.equals("603")) {
                return "上证A股";
            } else if (lead3.equals("900")) {
                return "上证B股";
            }
        } else if (codetype == 1) { //深圳
            if (Integer.parseInt(code) / 10000 == 39 || Integer.parseInt(code) / 10000 == 99) {
                return "深圳指数";
            } else if (lead3.equals("000") || lead3.equals("001") || lead3.equals("002") || lead3.equals("300")) {
                return "深圳A股";
            } else if (lead3.equals("200")) {
                return "深圳B股";
            } else if (lead3.equals("300")) {
                return "创业板块";
            } else {
                return "其他";
            }
        }
        // Reached when code type 0 matches none of its cases or the code type is not 0, 1 or 9.
        return "其他";
    }

}
