/*
 * Locates the app's private files directory, creates directories on demand, and lists the direct
 * children of a directory. It relies on Utils.init having run before getDefaultPath is called.
 */
package com.briraria.android.frameworkbase.utils.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 应用的数据目录，以 "/" 结尾，不存在时创建
     */
    public static String getDefaultPath() {
        // getFilesDir lies inside app-private storage; the trailing slash lets callers append a
        // file name directly.
        String path = Utils.getContext().getFilesDir().getAbsolutePath() + "/";
        createOrExistsDir(path);
        return path;
    }

    /**
     * 目录存在返回 true，不存在则创建，是文件或创建失败返回 false
     */
    public static boolean createOrExistsDir(String dirPath) {
        File file = new File(dirPath);
        // If the path exists, the result is whether it is a directory; otherwise mkdirs also
        // creates any missing parents. For example, an existing plain file gives false.
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }

    /**
     * 目录下的文件（不递归）
     */
    public static List<File> listFilesInDir(String dirPath) {
        return listFilesInDir(dirPath, false);
    }

    /**
     * 目录下的文件，顺序为系统列出的顺序；不递归（调用者都传 false）。不是目录时返回空列表
     */
    public static List<File> listFilesInDir(String dirPath, boolean isRecursive) {
        List<File> list = new ArrayList<>();
        // listFiles returns null when the path is not a directory or cannot be read; the check
        // below turns that case into an empty list.
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                list.add(file);
            }
        }
        return list;
    }
}
