/*
 * Stand-in for the app's server (stubs/server): the binary layouts of the quote protocol. Each
 * method writes one message body, [cmd][payload], field by field in the order the app's
 * SocketParser reads it (DataInputStream, big-endian; strings as writeUTF), plus the history page
 * layout of SocketParser.historyDataParser and the reader for the strings the app's ByteUtils
 * writes. Callers hold the exchange's lock.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import standin.Market.Bar;
import standin.Market.Bill;
import standin.Market.Product;

final class Wire {

    /** History dates are written as yyyyMMddHHmm minus this. */
    static final long HISTORY_DATE_BASE = 199700000000L;

    private Wire() {
    }

    private static final class Body extends DataOutputStream {
        Body(int cmd) throws IOException {
            super(new ByteArrayOutputStream());
            writeByte(cmd);
        }

        byte[] bytes() {
            return ((ByteArrayOutputStream) out).toByteArray();
        }
    }

    static int ymd(LocalDateTime t) {
        return t.getYear() * 10000 + t.getMonthValue() * 100 + t.getDayOfMonth();
    }

    static int hms(LocalDateTime t) {
        return t.getHour() * 10000 + t.getMinute() * 100 + t.getSecond();
    }

    static long ymdhm(LocalDateTime t) {
        return ymd(t) * 10000L + t.getHour() * 100 + t.getMinute();
    }

    /** The time of a product's quote: its last deal, or now before the first. */
    private static LocalDateTime quoteTime(Product p, LocalDateTime now) {
        Bill b = p.lastBill();
        return b == null ? now : b.time;
    }

    /** cmd 3 (更新证券): every product. productinfo.dat is the gzip of this body. */
    static byte[] updateCode(Market m, LocalDateTime now) throws IOException {
        Body o = new Body(3);
        o.writeInt(ymd(now));
        o.writeInt(hms(now));
        o.writeInt(m.products.size());
        for (Product p : m.products) {
            o.writeUTF(p.code);
            o.writeUTF(p.market);
            o.writeFloat((float) p.unit);
            o.writeUTF(p.name);
            o.writeInt(1);
            o.writeUTF(p.className);
            o.writeUTF("");
            o.writeInt(1);
            o.writeUTF(p.pinyin);
            o.writeInt(m.sessions.length);
            for (int i = 1; i <= m.sessions.length; i++) o.writeInt(i);
            o.writeFloat((float) p.last);
        }
        return o.bytes();
    }

    /** cmd 4 (商品行情); with isAll 1 the five levels, sell5..sell1 then buy1..buy5. */
    static byte[] productCode(Market m, byte isAll, List<Product> products, LocalDateTime now) throws IOException {
        Body o = new Body(4);
        o.writeByte(isAll);
        o.writeInt(products.size());
        for (Product p : products) {
            LocalDateTime t = quoteTime(p, now);
            o.writeUTF(p.market);
            o.writeUTF(p.code);
            o.writeInt(ymd(t));
            o.writeInt(hms(t));
            o.writeFloat((float) p.last);
            o.writeFloat((float) p.open);
            o.writeFloat((float) p.high);
            o.writeFloat((float) p.low);
            o.writeFloat((float) p.last);
            o.writeLong(p.volume);
            o.writeDouble(p.turnover);
            o.writeInt(p.curAmount);
            o.writeFloat((float) m.consignRate(p));
            o.writeFloat((float) m.amountRate(p));
            o.writeFloat((float) p.average());
            o.writeInt(p.circulation);
            o.writeFloat((float) p.prevClose);
            o.writeInt((int) (p.outAmount - p.inAmount));
            if (isAll == 1) {
                o.writeInt((int) p.inAmount);
                o.writeInt((int) p.outAmount);
                o.writeInt(5);
                for (int i = 0; i < 5; i++) o.writeInt(p.bidQty[i]);
                o.writeInt(5);
                for (int i = 4; i >= 0; i--) o.writeInt(p.askQty[i]);
                o.writeInt(5);
                for (int i = 0; i < 5; i++) o.writeFloat((float) p.bidPrice[i]);
                o.writeInt(5);
                for (int i = 4; i >= 0; i--) o.writeFloat((float) p.askPrice[i]);
            }
            o.writeUTF("");
            o.writeLong(p.total);
            o.writeDouble(p.circulation * p.last);
            o.writeDouble(p.total * p.last);
        }
        return o.bytes();
    }

    /** cmd 5 (行情排序): rows start..end (1-based) sorted by column sortby (see Market.sortValue). */
    static byte[] priceRank(Market m, int sortby, boolean desc, int start, int end) throws IOException {
        List<Product> sorted = new ArrayList<>(m.products);
        Comparator<Product> byValue = Comparator.comparingDouble(p -> m.sortValue(p, sortby));
        sorted.sort(desc ? byValue.reversed() : byValue);
        List<Product> rows = new ArrayList<>();
        for (int i = Math.max(1, start); i <= Math.min(end, sorted.size()); i++) rows.add(sorted.get(i - 1));
        Body o = new Body(5);
        o.writeInt(rows.size());
        for (Product p : rows) {
            o.writeUTF(p.market);
            o.writeUTF(p.code);
            o.writeFloat((float) p.prevClose);
            o.writeFloat((float) p.last);
            o.writeFloat((float) p.open);
            o.writeFloat((float) p.high);
            o.writeFloat((float) p.low);
            o.writeFloat((float) p.last);
            o.writeLong(p.volume);
            o.writeDouble(p.turnover);
            o.writeInt(p.curAmount);
            o.writeFloat((float) m.consignRate(p));
            o.writeFloat((float) m.amountRate(p));
            o.writeFloat((float) p.average());
            o.writeInt(p.circulation);
            o.writeInt(p.bidQty[0]);
            o.writeInt(p.askQty[0]);
            o.writeFloat((float) p.bidPrice[0]);
            o.writeFloat((float) p.askPrice[0]);
            o.writeUTF("");
            o.writeLong(p.total);
            o.writeDouble(p.circulation * p.last);
            o.writeDouble(p.total * p.last);
        }
        return o.bytes();
    }

    /** cmd 6 (分时): today's minute bars, one record per minute of the sessions' grid that traded. */
    static byte[] timeShared(Product p, byte type, LocalDateTime now) throws IOException {
        Body o = new Body(6);
        o.writeUTF(p.market);
        o.writeUTF(p.code);
        o.writeByte(type);
        o.writeInt(ymd(now));
        o.writeInt(hms(now));
        o.writeInt(p.minutes.size());
        for (Bar b : p.minutes) {
            o.writeInt(ymd(b.time));
            o.writeInt(hms(b.time));
            o.writeFloat((float) b.close);
            o.writeLong(b.volume);
            o.writeFloat((float) b.average);
            o.writeInt(p.circulation);
        }
        return o.bytes();
    }

    /** cmd 7 (成交明细): up to size of the latest deals, newest first. */
    static byte[] dealDetails(Product p, byte flag, long size, LocalDateTime now) throws IOException {
        List<Bill> bills = new ArrayList<>();
        for (Iterator<Bill> it = p.bills.descendingIterator(); it.hasNext() && bills.size() < size; ) bills.add(it.next());
        LocalDateTime t = bills.isEmpty() ? now : bills.get(0).time;
        Body o = new Body(7);
        o.writeUTF(p.market);
        o.writeUTF(p.code);
        o.writeByte(flag);
        o.writeLong(ymd(t));
        o.writeLong(hms(t));
        o.writeUTF("");
        o.writeInt(bills.size());
        for (Bill b : bills) {
            o.writeInt(ymd(b.time));
            o.writeInt(hms(b.time));
            o.writeInt(p.circulation);
            o.writeFloat((float) b.bid);
            o.writeFloat((float) b.price);
            o.writeFloat((float) b.ask);
            o.writeLong(b.qty);
            o.writeDouble(b.money);
            o.writeInt(0);
            o.writeInt(0);
            o.writeFloat((float) b.average);
            o.writeUTF(b.side);
        }
        return o.bytes();
    }

    /** cmd 8 (交易时间表): today's sessions, begin and end as HHmm; status 1 for the session now open. */
    static byte[] tradeTimes(Market m, LocalDateTime now) throws IOException {
        List<String> markets = new ArrayList<>();
        for (Product p : m.products) if (!markets.contains(p.market)) markets.add(p.market);
        Body o = new Body(8);
        o.writeInt(markets.size());
        for (String s : markets) o.writeUTF(s);
        o.writeInt(m.sessions.length);
        int date = ymd(m.day.atStartOfDay());
        for (int i = 0; i < m.sessions.length; i++) {
            o.writeInt(i + 1);
            o.writeInt(date);
            o.writeInt(Market.minuteToHhmm(m.sessions[i][0]));
            o.writeInt(date);
            o.writeInt(Market.minuteToHhmm(m.sessions[i][1]));
            o.writeInt(date);
            o.writeInt(m.inSession(m.sessions[i], now.toLocalTime()) ? 1 : 0);
        }
        return o.bytes();
    }

    /**
     * cmd 21 (K线): the bars after the history pages (Market.liveBars), from startTime on when it is
     * not 0; starpage is the number of history pages. Dates are yyyyMMdd for day bars and
     * yyyyMMddHHmm otherwise.
     */
    static byte[] kLine(Market m, Product p, int type, long startTime) throws IOException {
        List<Bar> bars = new ArrayList<>();
        for (Bar b : m.liveBars(p, type)) if (startTime <= 0 || barDate(b, type) >= startTime) bars.add(b);
        Body o = new Body(21);
        o.writeUTF(p.market);
        o.writeUTF(p.code);
        o.writeShort(m.pageCount(p, type));
        o.writeInt(type);
        o.writeInt(bars.size());
        for (Bar b : bars) {
            o.writeLong(barDate(b, type));
            o.writeFloat((float) b.high);
            o.writeFloat((float) b.low);
            o.writeFloat((float) b.open);
            o.writeFloat((float) b.close);
            o.writeLong(b.volume);
            o.writeDouble(b.money);
            o.writeFloat((float) b.pre);
            o.writeLong(p.circulation);
        }
        return o.bytes();
    }

    private static long barDate(Bar b, int type) {
        return type == 0 ? ymd(b.time) : ymdhm(b.time);
    }

    /**
     * Page n of a product's history (no cmd byte), or null past the last page. Dates are
     * yyyyMMddHHmm - 199700000000 as 32 bits (read unsigned); day bars carry the end of the last
     * session as their time.
     */
    static byte[] historyPage(Market m, Product p, int type, int n) throws IOException {
        List<Bar> bars = m.page(p, type, n);
        if (bars == null) return null;
        int close = Market.minuteToHhmm(m.sessions[m.sessions.length - 1][1]);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(buffer);
        o.writeInt(bars.size());
        for (Bar b : bars) {
            long date = type == 0 ? ymd(b.time) * 10000L + close : ymdhm(b.time);
            o.writeInt((int) (date - HISTORY_DATE_BASE));
            o.writeFloat((float) b.open);
            o.writeFloat((float) b.high);
            o.writeFloat((float) b.low);
            o.writeFloat((float) b.close);
            o.writeFloat((float) b.pre);
            o.writeLong(b.volume);
            o.writeFloat((float) b.money);
            o.writeInt(p.circulation);
        }
        return buffer.toByteArray();
    }

    /** A string as the app's ByteUtils.writeUTF writes it: a 2-byte UTF-8 byte count, then UTF-8. */
    static String readString(DataInputStream in) throws IOException {
        byte[] utf = new byte[in.readUnsignedShort()];
        in.readFully(utf);
        return new String(utf, StandardCharsets.UTF_8);
    }
}
