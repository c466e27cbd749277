/*
 * Single helper that swaps the fragment in a container through one replace transaction. Because it
 * commits with commitAllowingStateLoss, it does not throw after the state is saved, but the change
 * may be missing once the activity is restored.
 */
package zalnovex.com.baseui.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment 工具
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * 用 fragment 替换容器里的内容。事务异步提交，状态已保存时也提交
     */
    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
