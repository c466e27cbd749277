/*
 * Decompresses a complete gzip byte array in memory and returns the inflated bytes.
 */
package com.briraria.android.frameworkbase.utils.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * GZip 解压（行情数据文件 productinfo.dat 和历史 .zip 都是 gzip 格式）
 */
public final class GZipUtils {

    private GZipUtils() {
    }

    /**
     * 解压 gzip 数据，格式不对时抛出 IOException
     */
    public static byte[] deCompress(byte[] data) throws IOException {
        // The GZIPInputStream constructor reads the gzip header at once, so data that is not gzip
        // throws here, before the try block.
        GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = gis.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } finally {
            // Closing the stream in finally releases the inflater even when a read fails partway
            // through.
            gis.close();
        }
        return os.toByteArray();
    }
}
