/*
 * Saves the application Context in a static field when the app starts; the field is null before
 * onCreate runs.
 */
package zalnovex.com.baseui;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类，保存全局的 Context
 */
public class BaseApplication extends Application {

    public static Context mAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
    }
}
