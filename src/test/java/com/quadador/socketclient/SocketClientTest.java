/*
 * Runs a real SocketClient against a ServerSocket on loopback that plays the server. The first
 * test checks that requests and heartbeats go out as length-prefixed frames in call order. It also
 * checks that incoming frames are reassembled whether split across reads or packed into one write,
 * and that closing the peer reports one disconnect. The second test checks that a refused connect
 * ends disconnected with no callback. Responses are delivered on the main looper, so every wait
 * pumps that looper.
 */
package com.quadador.socketclient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.quadador.socketclient.helper.SocketClientDelegate;
import com.quadador.socketclient.helper.SocketPacketHelper;
import com.quadador.socketclient.helper.SocketResponsePacket;
import com.quadador.socketclient.socketEntity.BaseSEntity;
import com.quadador.socketclient.socketEntity.SMobilePage;
import com.quadador.socketclient.socketEntity.SPriceRank;
import com.quadador.socketclient.socketParser.SocketParserTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {

    /**
     * Filled by the delegate in callback order; the first test compares the exact sequence.
     */
    final List<String> events = new ArrayList<>();
    /**
     * One entry per received frame, null where no entity was parsed.
     */
    final List<BaseSEntity> entities = new ArrayList<>();
    ServerSocket server;
    SocketClient client;

    /** Set up as ClientService.initSocket does, against a port on loopback. */
    SocketClient newClient(int port) {
        SocketClient c = new SocketClient();
        c.getAddress().setRemoteIP("127.0.0.1").setRemotePort("" + port).setConnectionTimeout(15000);
        c.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.KLineReader);
        // The heartbeat is a one-byte body of 0 both ways, and the short interval makes one arrive
        // while the test is reading.
        c.getHeartBeatHelper().setDefaultSendData(new byte[]{0});
        c.getHeartBeatHelper().setDefaultReceiveData(new byte[]{0});
        c.getHeartBeatHelper().setHeartBeatInterval(50);
        c.getHeartBeatHelper().setSendHeartBeatEnabled(true);
        c.registerSocketClientDelegate(new SocketClientDelegate() {
            @Override
            public void onConnected(SocketClient client) {
                events.add("connected");
            }

            @Override
            public void onDisconnected(SocketClient client) {
                events.add("disconnected");
            }

            @Override
            public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                entities.add(responsePacket.getKlineData());
            }
        });
        return c;
    }

    /**
     * Polls for up to 10 s, running posted main-looper tasks on each pass so callbacks can land,
     * and fails with timed out otherwise.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static byte[] frame(byte[] body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        // DataOutputStream writes the length big-endian, so the 5-byte body {13, 0, 0, 0, 2} is
        // preceded by 00 00 00 05.
        o.writeInt(body.length);
        o.write(body);
        return bytes.toByteArray();
    }

    static byte[] rankBody(String code) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        // Byte 5, a count of 1 and one row written by SocketParserTest; the asserts below show the
        // client parses this as an SPriceRank.
        o.writeByte(5);
        o.writeInt(1);
        SocketParserTest.writeRankRow(o, "00", code, 10f, 10.5f);
        return bytes.toByteArray();
    }

    /** Reads one frame as the client writes it: 4-byte big-endian length, then the body. */
    static byte[] readFrame(DataInputStream in) throws IOException {
        // With the 10 s socket timeout a stalled read throws instead of hanging, and a closed
        // stream throws EOFException.
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        return body;
    }

    @After
    public void tearDown() throws IOException {
        // Null checks cover a test that fails before creating the client or server.
        if (client != null) {
            client.disconnect();
        }
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void framesBothWaysHeartbeatAndDisconnect() throws Exception {
        // Port 0 asks the system for a free port.
        server = new ServerSocket(0);
        client = newClient(server.getLocalPort());
        client.connect();
        // The client counts as connected as soon as connect returns; the pending connection waits
        // in the listen queue until accepted.
        assertFalse(client.isDisconnected());
        Socket peer = server.accept();
        peer.setSoTimeout(10000);
        waitFor(() -> events.contains("connected"));

        // Sent in call order, each framed; heartbeats (00 00 00 01 00) in between.
        SPriceRank request = new SPriceRank();
        request.setSortby((byte) 0);
        request.setIsDesc((byte) 0);
        request.setStart(1);
        request.setEnd(99);
        SMobilePage page = new SMobilePage();
        page.setCurPage(2);
        client.sendData(request.getBytes());
        client.sendData(page.getBytes());
        DataInputStream in = new DataInputStream(peer.getInputStream());
        List<byte[]> received = new ArrayList<>();
        int heartbeats = 0;
        // Heartbeats can come before, between or after the two requests, so reading stops only
        // once both requests and at least one heartbeat have been seen.
        while (received.size() < 2 || heartbeats == 0) {
            byte[] body = readFrame(in);
            if (Arrays.equals(body, new byte[]{0})) {
                heartbeats++;
            } else {
                received.add(body);
            }
        }
        assertArrayEquals(request.getBytes(), received.get(0));
        assertArrayEquals(page.getBytes(), received.get(1));

        // One frame split across reads, then several frames in one write.
        OutputStream out = peer.getOutputStream();
        byte[] first = frame(rankBody("600001"));
        // The first 3 bytes cut the 4-byte length itself in two, and the sleeps let each piece
        // arrive separately; the split points need the frame to be longer than 40 bytes.
        out.write(Arrays.copyOf(first, 3));
        out.flush();
        Thread.sleep(100);
        out.write(Arrays.copyOfRange(first, 3, 40));
        out.flush();
        Thread.sleep(100);
        ByteArrayOutputStream several = new ByteArrayOutputStream();
        several.write(Arrays.copyOfRange(first, 40, first.length));
        several.write(frame(new byte[]{0}));
        several.write(frame(new byte[]{13, 0, 0, 0, 2}));
        several.write(frame(rankBody("600002")));
        // The tail of the first frame and three whole frames arrive in one write, so the client
        // must split one buffer into four frame boundaries.
        out.write(several.toByteArray());
        out.flush();
        // Four entities, because every frame, heartbeat or not, produces one onResponse.
        waitFor(() -> entities.size() == 4);
        assertEquals("600001", ((SPriceRank) entities.get(0)).getProductDatas().get(0).getCode());
        assertNull(entities.get(1));// heartbeat
        assertNull(entities.get(2));// cmd 13 has no parser
        assertEquals("600002", ((SPriceRank) entities.get(3)).getProductDatas().get(0).getCode());

        // Closing the peer gives the client end of stream, which it must report as a disconnect.
        peer.close();
        waitFor(() -> events.contains("disconnected"));
        assertTrue(client.isDisconnected());
        // Exactly one of each event, in order, so the disconnect is not reported twice.
        assertEquals(Arrays.asList("connected", "disconnected"), events);
    }

    @Test
    public void failedConnectEndsDisconnectedWithoutReport() throws Exception {
        server = new ServerSocket(0);
        int port = server.getLocalPort();
        // Closing the freshly bound server leaves the port with no listener, so the connect is
        // refused.
        server.close();
        client = newClient(port);
        client.connect();
        waitFor(() -> client.isDisconnected());
        // A final idle runs any posted callback before checking that neither connected nor
        // disconnected was reported.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
    }
}
