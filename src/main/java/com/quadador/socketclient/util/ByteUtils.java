/*
 * Converts numbers and strings to byte arrays, mostly in big-endian order, reads an int back from
 * bytes, and joins byte arrays into one. Each write method returns a new array, and byteCopy
 * concatenates them, as writeUTF does for a two-byte length prefix followed by the UTF-8 bytes.
 */
package com.quadador.socketclient.util;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ByteUtils {

    /**
     * Little-endian: 0x01020304 becomes {04, 03, 02, 01}.
     */
    public static byte[] intToByte(int res) {
        byte[] targets = new byte[4];

        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);// 次高位
        targets[3] = (byte) (res >>> 24);// 最高位,无符号右移。
        return targets;
    }

    /**
     * Reads res[0] as the most significant byte, so {01, 02, 03, 04} gives 0x01020304; res needs
     * at least four elements.
     */
    public static int byteToInt(byte[] res) {
        // 一个byte数据左移24位变成0xaa000000，再右移8位变成0x00aa0000
        return (res[3] & 0xff) | ((res[2] << 8) & 0xff00) // | 表示安位或
                | ((res[1] << 16) & 0xff0000) | ((res[0] << 24) & 0xff000000);
    }

    /**
     * OutputStream转成byte[]
     * must ByteArrayOutputStream
     *
     * @param out OutputStream
     * @return byte[]
     */
    public static byte[] outputStream2Bytes(OutputStream out) {
        return out == null ? null : ((ByteArrayOutputStream) out).toByteArray();
    }

    /**
     * byte[]转成InputeStream
     *
     * @param bytes byte[]
     * @return InputeStream
     */
    public static InputStream bytes2InputStream(byte[] bytes) {
        // Null and empty arrays both give null rather than an empty stream.
        return bytes != null && bytes.length > 0 ? new ByteArrayInputStream(bytes) : null;
    }

    public static byte[] writeUTF(String str) {
        if (str != null) {
            try {
                // Parts are joined in insertion order: the two-byte length first, then the string
                // bytes. Only the low 16 bits of the length survive, so strings over 65535 UTF-8
                // bytes get a wrapped prefix.
                ArrayList<byte[]> bytes = new ArrayList<>();
                // The prefix is the UTF-8 byte count in two big-endian bytes, as readUTF reads it:
                // "中" gives 00 03 followed by three bytes.
                bytes.add(writeShort(str.getBytes("UTF-8").length));
                bytes.add(str.getBytes("UTF-8"));
                return byteCopy(bytes);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Null input or a failed encoding gives null.
        return null;
    }

    /**
     * Big-endian, most significant byte first: 1L becomes seven zero bytes followed by 01.
     */
    public static byte[] writeLong(long v) {
        return new byte[]{
                (byte)(v >>> 56),
                (byte)(v >>> 48),
                (byte)(v >>> 40),
                (byte)(v >>> 32),
                (byte)(v >>> 24),
                (byte)(v >>> 16),
                (byte)(v >>>  8),
                (byte)(v >>>  0),
        };
    }

    public static byte[] writeDouble(double v) {
        return writeLong(Double.doubleToLongBits(v));
    }

    /**
     * Writes the IEEE 754 bits big-endian; for example, 1.0f has the bits 0x3F800000 and gives
     * {3F, 80, 00, 00}.
     */
    public static byte[] writeFloat(float v) {
        return writeInt(Float.floatToIntBits(v));
    }

    public static byte[] writeInt(int v) {
        return new byte[] {
                (byte)((v >>> 24) & 0xFF),
                (byte)((v >>> 16) & 0xFF),
                (byte)((v >>>  8) & 0xFF),
                (byte)((v >>>  0) & 0xFF),
        };
    }

    /**
     * Keeps only the low 16 bits of v, so 0x12345 gives {23, 45}.
     */
    public static byte[] writeShort(int v) {
        return new byte[] {
                (byte)((v >>>  8) & 0xFF),
                (byte)((v >>>  0) & 0xFF),
        };
    }

    /**
     * Concatenates the arrays in list order into one new array.
     */
    public static byte[] byteCopy(ArrayList<byte[]> datas) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for(byte[] data : datas) {
            try {
                bos.write(data);
            } catch (IOException e) {
                Log.d("ByteUtils", "io");
                e.printStackTrace();
            }
        }
        return bos.toByteArray();
    }

    /**
     * byte[]转成字符串（二进制）
     *
     * @param bytes byte[]
     * @return 11111111 00000000 ..
     */
    public static String bytes2Bits(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            for (int j = 7; j >= 0; j--) {
                // Shifts bit j down and masks it, so the bits print from most to least
                // significant: (byte) 5 gives "00000101 " and -1 gives "11111111 ".
                sb.append(((aByte >> j) & 0x01) == 0 ? '0' : '1');
            }
            sb.append(" ");
        }
        return sb.toString();
    }
}
