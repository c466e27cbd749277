/*
 * Builds a one-bar history reply by hand and checks that SocketParser.historyDataParser turns its
 * packed time field back into the full twelve-digit time and its formatted string.
 */
package com.quadador.socketclient.socketEntity;

import static org.junit.Assert.*;

import com.quadador.socketclient.socketParser.SocketParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HistoryKlineDataTest {

    @Test
    public void historyFileDatesFrom2019OnDecode() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        // The leading 1 is followed by exactly one bar record, which is the only entry read back,
        // at index 0.
        o.writeInt(1);
        // Worked example: 202403151500 - 199700000000 = 2703151500, above Integer.MAX_VALUE
        // (2147483647), so the cast wraps it to -1591815796; the assertions below pass only if the
        // parser recovers the unsigned value before adding the offset back.
        o.writeInt((int) (202403151500L - 199700000000L));// past the signed int range
        o.writeFloat(10f); o.writeFloat(11f); o.writeFloat(9f); o.writeFloat(10.5f); o.writeFloat(10.2f);
        o.writeLong(500); o.writeFloat(5100f); o.writeInt(20000);

        HistoryKlineData data = SocketParser.historyDataParser(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        BaseKBean bar = data.getHistoryKDatas().get(0).getKBean();
        assertEquals("202403151500", bar.getTime());
        // getTime keeps the raw twelve digits, while getTimeString must insert the date and time
        // separators.
        assertEquals("2024-03-15 15:00", bar.getTimeString());
    }
}
