package zalnovex.com.baseui.http;

/**
 * 基础地址
 */
public class UrlBase {
    public static final String URL_PREFIX = "http://203.0.113.10:3131/";
}
