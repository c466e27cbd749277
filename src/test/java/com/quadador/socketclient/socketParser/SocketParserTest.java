/*
 * Exercises SocketParser's command dispatch and the app's string encoding against byte streams
 * written with DataOutputStream. writeRankRow lays out one price-rank row; the rank test puts a
 * command byte and a row count in front, reads the byte back itself and hands the rest of the
 * stream to setCmdChangeData, then checks fields and that no byte is left unread. The other tests
 * check that ByteUtils strings read back with readUTF, and that an unknown command or a truncated
 * body yields null.
 */
package com.quadador.socketclient.socketParser;

import static org.junit.Assert.*;

import com.quadador.socketclient.socketEntity.SCode;
import com.quadador.socketclient.socketEntity.SPriceRank;
import com.quadador.socketclient.util.ByteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SocketParserTest {

    /** A cmd-5 rank row in the server's field order. */
    public static void writeRankRow(DataOutputStream o, String market, String code, float yester, float cur) throws IOException {
        // The parser reads every field in exactly this order and width, so one missing or extra
        // field shifts all later fields and rows.
        o.writeUTF(market); o.writeUTF(code);
        o.writeFloat(yester); o.writeFloat(cur); o.writeFloat(yester); o.writeFloat(cur + 1); o.writeFloat(cur - 1); o.writeFloat(cur);
        o.writeLong(1200); o.writeDouble(15000.5); o.writeInt(7);
        // This int 100000 is what getReserveCount returns, as the rank test checks.
        o.writeFloat(0.5f); o.writeFloat(1.2f); o.writeFloat(cur); o.writeInt(100000);
        o.writeInt(30); o.writeInt(40); o.writeFloat(cur - 0.01f); o.writeFloat(cur + 0.01f);
        // These trailing values carry nothing the test checks but must still be written, since the
        // parser consumes them before the next row begins.
        o.writeUTF(""); o.writeLong(0); o.writeDouble(0); o.writeDouble(0);
    }

    @Test
    public void readsPriceRankRowsAndLeavesNothingUnread() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        o.writeByte(5);
        o.writeInt(2);
        writeRankRow(o, "00", "600001", 10f, 10.5f);
        writeRankRow(o, "00", "600002", 20f, 19.5f);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));

        // The command byte is read here, as a socket reader would, so setCmdChangeData receives
        // only the count and the rows.
        SPriceRank rank = (SPriceRank) SocketParser.setCmdChangeData(in.readByte(), in);

        assertEquals(5, rank.setCmd());
        assertEquals(2, rank.getProductDatas().size());
        SCode second = rank.getProductDatas().get(1);
        assertEquals("600002", second.getCode());
        assertEquals(20f, second.getYesterBalancePrice(), 0f);
        assertEquals(19.5f, second.getCurPrice(), 0f);
        assertEquals(100000, (int) second.getReserveCount());
        // An available() of 0 shows the parser read both rows to their last byte; reading a field
        // too few or too many would leave bytes behind or run past the end.
        assertEquals(0, in.available());
    }

    @Test
    public void stringsTheAppWritesReadBackWithReadUTF() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ByteUtils.writeUTF must produce DataOutputStream's layout (two-byte length, then
        // modified UTF-8), or readUTF would misread the Chinese text and the following int would
        // not come back as 7.
        bytes.write(ByteUtils.writeUTF("白银00"));
        bytes.write(ByteUtils.writeInt(7));
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));

        assertEquals("白银00", in.readUTF());
        assertEquals(7, in.readInt());
    }

    @Test
    public void unknownCommandAndShortBodyGiveNull() {
        // Four bytes are far too short for any rank row, so the cmd-5 call runs out of input; the
        // test expects null rather than an exception, and since this method declares no
        // IOException, setCmdChangeData throws no checked exception.
        DataInputStream empty = new DataInputStream(new ByteArrayInputStream(new byte[]{0, 0, 0, 3}));
        assertNull(SocketParser.setCmdChangeData((byte) 13, empty));
        assertNull(SocketParser.setCmdChangeData((byte) 5, empty));
    }
}
