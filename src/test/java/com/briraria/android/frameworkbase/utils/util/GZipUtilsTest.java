package com.briraria.android.frameworkbase.utils.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GZipUtilsTest {

    /** The productinfo.dat path of MainActivity: downloaded gzip in the default dir, read, unpacked. */
    @Test
    public void downloadedGzipIsReadAndUnpacked() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        byte[] plain = "\u0005productinfo 600001 华然".getBytes("UTF-8");
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(zipped);
        gz.write(plain);
        gz.close();
        String path = FileUtils.getDefaultPath();
        assertTrue(path.endsWith("/"));
        FileOutputStream out = new FileOutputStream(path + "productinfo.dat");
        out.write(zipped.toByteArray());
        out.close();

        byte[] dat = FileIOUtils.readFile2BytesByStream(path + "productinfo.dat");
        assertArrayEquals(plain, GZipUtils.deCompress(dat));
        assertNull(FileIOUtils.readFile2BytesByStream(path + "missing.dat"));
        try {
            GZipUtils.deCompress(plain);
            fail("not gzip");
        } catch (IOException expected) {
            // callers catch IOException only
        }
    }
}
