/*
 * Reads a whole file into a byte array in 8 KB chunks, returning null instead of throwing when the
 * file cannot be opened or read.
 */
package com.briraria.android.frameworkbase.utils.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写工具
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * 读取文件全部字节，文件不存在或读失败返回 null
     */
    public static byte[] readFile2BytesByStream(String filePath) {
        InputStream is = null;
        try {
            is = new FileInputStream(filePath);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            // An empty file gives an empty array, not null.
            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path, and an error while closing is ignored so that
            // the result already chosen still stands.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
