/*
 * Endpoint addresses built from UrlBase.URL_PREFIX. API calls add the API/ segment, data files sit
 * under hqApplet/data, and ShopUrl stands apart from the base.
 */
package zalnovex.com.baseui.http;

/**
 * 接口地址
 */
public class UrlCenter {
    /**
     * Path segment placed between the base address and each API endpoint name.
     */
    public static final String URL_HEAD = "API/";
    /**
     * All values are fixed when the class loads, so server.host must be set before UrlBase is
     * first used; later changes have no effect.
     */
    public static final String ProductInfo = UrlBase.URL_PREFIX + "hqApplet/data/productinfo.dat";
    /**
     * Format string taking three strings and an int; with arguments a, b, c and 5 the path ends in
     * split/a/b/c/5.zip.
     */
    public static final String KlineHistory = UrlBase.URL_PREFIX + "hqApplet/data/split/%1$s/%2$s/%3$s/%4$d.zip";
    public static final String HistoryDeal = UrlBase.URL_PREFIX + URL_HEAD + "HisTradeOrderQuery";
    public static final String HistoryOrderQuery = UrlBase.URL_PREFIX + URL_HEAD + "hisOrderQuery";
    public static final String CreateXmlUrl = UrlBase.URL_PREFIX + "hqApplet/data/CreateXMLClass.xml";//获取当前日子此品种的五分钟和分笔的文件名字存放路径
    public static final String CommodityQuery = UrlBase.URL_PREFIX + URL_HEAD + "commodity_query";
    public static final String ScommodityQuery = UrlBase.URL_PREFIX + URL_HEAD + "scommodity_query";//获取库存品种列表
    public static final String Login = UrlBase.URL_PREFIX + URL_HEAD + "Logon";
    public static final String TodayDeal = UrlBase.URL_PREFIX + URL_HEAD + "tradequery";   //查询当天成交委托单
    public static final String FirmInfo = UrlBase.URL_PREFIX + URL_HEAD + "firm_info";   //取用户客户信息
    public static final String IpoOrder = UrlBase.URL_PREFIX + URL_HEAD + "ipo_order";   //竞价交易登记
    public static final String GetBankAccount = UrlBase.URL_PREFIX + URL_HEAD + "GetBankAccount";   //取用户绑定的银行账号
    public static final String BankOrderQuery = UrlBase.URL_PREFIX + URL_HEAD + "BankOrderQuery";   //取用户银行当日转账记录
    public static final String BankTransfer = UrlBase.URL_PREFIX + URL_HEAD + "BankTransfer";   //银行转账,入金/出金
    public static final String Order = UrlBase.URL_PREFIX + URL_HEAD + "order";
    public static final String QueryApply = UrlBase.URL_PREFIX + URL_HEAD + "QueryApply";
    public static final String HisQueryApply = UrlBase.URL_PREFIX + URL_HEAD + "HisQueryApply";
    public static final String ApplyMchInfo = UrlBase.URL_PREFIX + URL_HEAD + "ApplyMchInfo";//开通会员
    public static final String HisQueryApplyMch = UrlBase.URL_PREFIX + URL_HEAD + "HisQueryApplyMch";//申请开通会员查询
    /**
     * 提货
     */
    public static final String PickerRequest = UrlBase.URL_PREFIX + URL_HEAD + "DeliverApply";//提货仓储申请
    public static final String QueryDeliverApply = UrlBase.URL_PREFIX + URL_HEAD + "QueryDeliverApply";//用户仓储申请查询
    public static final String StoresInfo = UrlBase.URL_PREFIX + URL_HEAD + "GetDeliverStore";//取交割仓库


    public static final String GetWeekOrder = UrlBase.URL_PREFIX + URL_HEAD + "my_weekorder_query";
    public static final String HoldPosition = UrlBase.URL_PREFIX + URL_HEAD + "holding_query";
    /**
     * Absolute address, independent of server.host.
     */
    public static final String ShopUrl = "http://shop.example/shop//www/web/index.html";
}
