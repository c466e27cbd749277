/*
 * EventBus event types; ListCallback posts LoginEvent for result code -1001.
 */
package zalnovex.com.baseui.http;

/**
 * EventBus事件
 */
public class EventClass {
    public static class LoginEvent {
        //EventBus请求登录事件
    }

}
