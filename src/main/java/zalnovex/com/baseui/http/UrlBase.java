/*
 * Base HTTP address: host from the server.host system property, port 3131.
 */
package zalnovex.com.baseui.http;

/**
 * 基础地址
 */
public class UrlBase {
    //服务器地址,取Java系统属性server.host
    public static final String HOST = System.getProperty("server.host", "203.0.113.10");
    public static final String URL_PREFIX = "http://" + HOST + ":3131/";
}
