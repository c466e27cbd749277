/*
 * Stand-in for the app's server (stubs/server): the market both halves share. It keeps the
 * products with their quotes, moves each price by a seeded random walk that ticks during the
 * trading sessions, takes the trades of filled orders, and keeps today's minute bars and deals
 * and the history bars that the split files and cmd 21 are cut from. Callers hold its lock.
 */
package standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

final class Market {

    /** Bars per history page (split/<market>/<code>/<type>/<n>.zip). */
    static final int PAGE_SIZE = 240;
    /** Day bars before today that cmd 21 carries; the history pages hold the older ones. */
    static final int DAY_WINDOW = 120;
    /** Deals kept per product for cmd 7. */
    static final int BILLS_KEPT = 200;

    /** One bar (day, 1-min or 5-min). pre is the close of the bar before it. */
    static final class Bar {
        final LocalDateTime time;
        double open, high, low, close, pre, money, average;
        long volume;

        Bar(LocalDateTime time, double open, double pre) {
            this.time = time;
            this.open = this.high = this.low = this.close = open;
            this.pre = pre;
        }

        void add(double price, long qty) {
            high = Math.max(high, price);
            low = Math.min(low, price);
            close = price;
            volume += qty;
            money += price * qty;
        }

        void merge(Bar b) {
            high = Math.max(high, b.high);
            low = Math.min(low, b.low);
            close = b.close;
            volume += b.volume;
            money += b.money;
            average = b.average;
        }
    }

    /** One deal (成交明细). */
    static final class Bill {
        LocalDateTime time;
        double price, bid, ask, money, average;
        int qty;
        String side;
    }

    static final class Product {
        final String market, code, name, pinyin, classId, className;
        final double unit;
        final int circulation;
        final long total;
        final Random random;
        /** 10 to the number of decimals of the unit. */
        final double decimals;
        double prevClose;
        int limitUp, limitDown;
        // 今日行情; open is 0 until the first trade of the day
        double last, open, high, low, turnover;
        long volume, inAmount, outAmount;
        int curAmount;
        // 五档: index 0 is buy1 / sell1
        final double[] bidPrice = new double[5], askPrice = new double[5];
        final int[] bidQty = new int[5], askQty = new int[5];
        final List<Bar> minutes = new ArrayList<>();
        final ArrayDeque<Bill> bills = new ArrayDeque<>();
        List<Bar> historyDays, historyMinutes, history5;
        double minuteVolume;

        Product(String[] row, Map<String, String> classes, long seed) {
            market = row[0];
            code = row[1];
            name = row[2];
            pinyin = row[3];
            classId = row[4];
            className = classes.get(classId);
            if (className == null) throw new IllegalArgumentException("unknown class " + classId + " of " + code);
            prevClose = Double.parseDouble(row[5]);
            unit = Double.parseDouble(row[6]);
            circulation = Integer.parseInt(row[7]);
            total = Long.parseLong(row[8]);
            random = new Random(seed * 31 + code.hashCode());
            decimals = Math.pow(10, Math.max(0, BigDecimal.valueOf(unit).stripTrailingZeros().scale()));
        }

        String commodityId() {
            return market + code;
        }

        /** Rounds to the price unit (最小报价单位). */
        double round(double v) {
            return Math.round(Math.round(v / unit) * unit * decimals) / decimals;
        }

        boolean onUnit(double price) {
            return Math.abs(round(price) - price) < unit / 1000;
        }

        double average() {
            return volume == 0 ? 0 : turnover / volume;
        }

        Bill lastBill() {
            return bills.peekLast();
        }
    }

    final String name;
    final long seed;
    final int tickSeconds;
    final double sigma, feeRate;
    final int historyDays, minuteDays;
    /** Sessions as minutes of the day, [begin, end). */
    int[][] sessions;
    final Map<String, String> classes = new LinkedHashMap<>();
    final List<Product> products = new ArrayList<>();
    LocalDate day;

    Market(DataFile data, LocalDateTime now) {
        name = data.value("name");
        seed = Long.parseLong(data.value("seed"));
        tickSeconds = Integer.parseInt(data.value("tick"));
        sigma = Double.parseDouble(data.value("volatility"));
        feeRate = Double.parseDouble(data.value("fee"));
        historyDays = Integer.parseInt(data.value("historyDays"));
        minuteDays = Integer.parseInt(data.value("minuteDays"));
        String[] parts = data.value("sessions").split(",");
        sessions = new int[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            String[] be = parts[i].trim().split("-");
            sessions[i] = new int[]{hhmmToMinute(be[0]), hhmmToMinute(be[1])};
        }
        // the day's one session: sessionLength minutes around the start time, inside [first begin, last end)
        int length = Integer.parseInt(data.value("sessionLength"));
        int begin = Math.max(sessions[0][0], Math.min(now.getHour() * 60 + now.getMinute() - length / 2,
                sessions[sessions.length - 1][1] - length));
        sessions = new int[][]{{begin, begin + length}};
        for (String[] row : data.rows("class")) classes.put(row[0], row[1]);
        day = now.toLocalDate();
        for (String[] row : data.rows("product")) {
            Product p = new Product(row, classes, seed);
            newDay(p);
            buildHistory(p);
            products.add(p);
        }
        // 今天开市到现在的行情, ticked as the live walk would have
        LocalDateTime t = day.atTime(sessions[0][0] / 60, sessions[0][0] % 60);
        while (!t.isAfter(now)) {
            tick(t);
            t = t.plusSeconds(tickSeconds);
        }
    }

    static int hhmmToMinute(String hhmm) {
        int v = Integer.parseInt(hhmm.trim());
        return v / 100 * 60 + v % 100;
    }

    static int minuteToHhmm(int minute) {
        return minute / 60 * 100 + minute % 60;
    }

    Product product(String code) {
        for (Product p : products) if (p.code.equals(code)) return p;
        return null;
    }

    Product byCommodityId(String commodityId) {
        for (Product p : products) if (p.commodityId().equals(commodityId)) return p;
        return null;
    }

    boolean inSession(LocalTime t) {
        int m = t.getHour() * 60 + t.getMinute();
        for (int[] s : sessions) if (m >= s[0] && m < s[1]) return true;
        return false;
    }

    boolean inSession(int[] s, LocalTime t) {
        int m = t.getHour() * 60 + t.getMinute();
        return m >= s[0] && m < s[1];
    }

    /** Minute of the day on the sessions' minute grid that a trade at t belongs to (clamped into the grid). */
    int gridMinute(LocalTime t) {
        int m = t.getHour() * 60 + t.getMinute();
        int best = sessions[0][0];
        for (int[] s : sessions) {
            if (m < s[0]) break;
            best = Math.min(m, s[1] - 1);
        }
        return best;
    }

    List<Integer> gridMinutes() {
        List<Integer> grid = new ArrayList<>();
        for (int[] s : sessions) for (int m = s[0]; m < s[1]; m++) grid.add(m);
        return grid;
    }

    LocalDateTime fiveMinuteStart(LocalDateTime t) {
        int m = t.getHour() * 60 + t.getMinute();
        for (int[] s : sessions) {
            if (m >= s[0] && m < s[1]) {
                int b = s[0] + (m - s[0]) / 5 * 5;
                return t.toLocalDate().atTime(b / 60, b % 60);
            }
        }
        return t;
    }

    /** A new trading day: the last price becomes the previous close and today's series start again. */
    void rollTo(LocalDate date) {
        if (date.equals(day)) return;
        day = date;
        for (Product p : products) {
            p.prevClose = p.last;
            newDay(p);
        }
    }

    private void newDay(Product p) {
        p.limitUp = (int) Math.floor(p.prevClose * 1.1);
        p.limitDown = (int) Math.ceil(p.prevClose * 0.9);
        p.last = p.prevClose;
        p.open = p.high = p.low = p.turnover = 0;
        p.volume = p.inAmount = p.outAmount = 0;
        p.curAmount = 0;
        p.minutes.clear();
        p.bills.clear();
        refreshBook(p);
    }

    /** One step of every product's random walk, during the sessions only. */
    void tick(LocalDateTime t) {
        if (!inSession(t.toLocalTime())) return;
        for (Product p : products) {
            // a slow pull back towards the previous close keeps the walk inside the limits
            double theta = sigma * sigma / (2 * 0.03 * 0.03);
            double price = p.round(p.last * Math.exp(sigma * p.random.nextGaussian() + theta * Math.log(p.prevClose / p.last)));
            price = Math.max(p.limitDown, Math.min(p.limitUp, price));
            int qty = 1 + p.random.nextInt(50);
            trade(p, t, price, qty, price > p.last || (price == p.last && p.random.nextBoolean()));
        }
    }

    /** A deal at price: the quote, today's minute bar, the deals and the order book follow it. */
    void trade(Product p, LocalDateTime t, double price, int qty, boolean buyer) {
        if (p.open == 0) {
            p.open = p.high = p.low = price;
        } else {
            p.high = Math.max(p.high, price);
            p.low = Math.min(p.low, price);
        }
        Bill bill = new Bill();
        bill.bid = p.bidPrice[0];
        bill.ask = p.askPrice[0];
        p.last = price;
        p.volume += qty;
        p.turnover += price * qty;
        p.curAmount = qty;
        if (buyer) p.outAmount += qty;
        else p.inAmount += qty;

        int m = gridMinute(t.toLocalTime());
        LocalDateTime barTime = day.atTime(m / 60, m % 60);
        Bar bar = p.minutes.isEmpty() ? null : p.minutes.get(p.minutes.size() - 1);
        if (bar == null || !bar.time.equals(barTime)) {
            bar = new Bar(barTime, price, bar == null ? p.prevClose : bar.close);
            p.minutes.add(bar);
        }
        bar.add(price, qty);
        bar.average = p.average();

        bill.time = t;
        bill.price = price;
        bill.qty = qty;
        bill.money = price * qty;
        bill.average = p.average();
        bill.side = buyer ? "B" : "S";
        p.bills.addLast(bill);
        while (p.bills.size() > BILLS_KEPT) p.bills.removeFirst();
        refreshBook(p);
    }

    /** 五档 around the last price: buy1 = last, sell1 = last + one unit. */
    private void refreshBook(Product p) {
        for (int i = 0; i < 5; i++) {
            double bid = p.round(p.last - i * p.unit);
            p.bidPrice[i] = bid > 0 ? bid : 0;
            p.bidQty[i] = bid > 0 ? 1 + p.random.nextInt(300) : 0;
            p.askPrice[i] = p.round(p.last + (i + 1) * p.unit);
            p.askQty[i] = 1 + p.random.nextInt(300);
        }
    }

    // ------------------------------------------------------------------ figures of the quote

    double change(Product p) {
        return p.last - p.prevClose;
    }

    double changeRate(Product p) {
        return p.prevClose == 0 ? 0 : (p.last - p.prevClose) / p.prevClose * 100;
    }

    /** 委比 */
    double consignRate(Product p) {
        long bid = 0, ask = 0;
        for (int i = 0; i < 5; i++) {
            bid += p.bidQty[i];
            ask += p.askQty[i];
        }
        return bid + ask == 0 ? 0 : (bid - ask) * 100.0 / (bid + ask);
    }

    /** 量比: today's volume per minute against the history's. */
    double amountRate(Product p) {
        return p.minutes.isEmpty() || p.minuteVolume == 0 ? 0 : p.volume / (double) p.minutes.size() / p.minuteVolume;
    }

    /** 换手 in percent */
    double turnoverRate(Product p) {
        return p.volume * 100.0 / p.circulation;
    }

    /**
     * Value of a rank column for cmd 5's sortby: 0 the product order, 1..23 the app's 23 rank
     * table columns in their order (开 新 涨跌 幅度 高 低 昨收 收 均 现量 买价 买量 卖价 卖量 成交量 库存
     * 流通 总量 总价 成交额 量比 委比 换手).
     */
    double sortValue(Product p, int column) {
        switch (column) {
            case 1: return p.open;
            case 2: return p.last;
            case 3: return change(p);
            case 4: return changeRate(p);
            case 5: return p.high;
            case 6: return p.low;
            case 7: return p.prevClose;
            case 8: return p.last;
            case 9: return p.average();
            case 10: return p.curAmount;
            case 11: return p.bidPrice[0];
            case 12: return p.bidQty[0];
            case 13: return p.askPrice[0];
            case 14: return p.askQty[0];
            case 15: return p.volume;
            case 16: return p.circulation;
            case 17: return p.circulation * p.last;
            case 18: return p.total;
            case 19: return p.total * p.last;
            case 20: return p.turnover;
            case 21: return amountRate(p);
            case 22: return consignRate(p);
            case 23: return turnoverRate(p);
            default: return products.indexOf(p);
        }
    }

    // ------------------------------------------------------------------ bars

    static String typeName(int type) {
        return type == 0 ? "day" : type == 5 ? "5min" : "min";
    }

    /** hqtype of a split-file directory name, -1 for an unknown one. */
    static int typeOf(String name) {
        switch (name) {
            case "day": return 0;
            case "5min": return 5;
            case "min": return 1;
            default: return -1;
        }
    }

    /** History the split files are cut from (oldest first); fixed when the server starts. */
    List<Bar> historyBars(Product p, int type) {
        if (type == 0) return p.historyDays.subList(0, Math.max(0, p.historyDays.size() - DAY_WINDOW));
        return type == 5 ? p.history5 : p.historyMinutes;
    }

    int pageCount(Product p, int type) {
        return (historyBars(p, type).size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /** Page n of 1..N; page N holds the newest bars, page 1 the oldest (and may be short). Null past N. */
    List<Bar> page(Product p, int type, int n) {
        List<Bar> all = historyBars(p, type);
        int pages = pageCount(p, type);
        if (n < 1 || n > pages) return null;
        int end = all.size() - (pages - n) * PAGE_SIZE;
        return all.subList(Math.max(0, end - PAGE_SIZE), end);
    }

    /** The bars after the history: for cmd 21. */
    List<Bar> liveBars(Product p, int type) {
        List<Bar> bars = new ArrayList<>();
        if (type == 0) {
            bars.addAll(p.historyDays.subList(Math.max(0, p.historyDays.size() - DAY_WINDOW), p.historyDays.size()));
            if (p.open != 0) {
                Bar today = new Bar(day.atStartOfDay(), p.open, p.prevClose);
                today.high = p.high;
                today.low = p.low;
                today.close = p.last;
                today.volume = p.volume;
                today.money = p.turnover;
                bars.add(today);
            }
        } else if (type == 5) {
            bars.addAll(aggregate(p.minutes, b -> fiveMinuteStart(b.time)));
        } else {
            bars.addAll(p.minutes);
        }
        return bars;
    }

    static List<Bar> aggregate(List<Bar> src, Function<Bar, LocalDateTime> key) {
        List<Bar> out = new ArrayList<>();
        Bar cur = null;
        for (Bar b : src) {
            LocalDateTime k = key.apply(b);
            if (cur == null || !cur.time.equals(k)) {
                cur = new Bar(k, b.open, b.pre);
                cur.merge(b);
                out.add(cur);
            } else {
                cur.merge(b);
            }
        }
        return out;
    }

    /**
     * The history before today: 1-min bars of the last minuteDays days and day bars of the
     * historyDays before them, each a seeded walk of log prices, shifted so that the series ends
     * at the previous close. 5-min bars and the day bars of the minute days are made from the
     * 1-min bars.
     */
    private void buildHistory(Product p) {
        Random r = new Random(seed * 1_000_003L + p.code.hashCode());
        List<Integer> grid = gridMinutes();
        double perMinute = 60.0 / tickSeconds;
        double sm = sigma * Math.sqrt(perMinute);
        List<double[]> raw = new ArrayList<>();
        List<LocalDateTime> times = new ArrayList<>();
        double x = 0;
        for (int d = minuteDays; d >= 1; d--) {
            LocalDate date = day.minusDays(d);
            for (int m : grid) {
                x = walk(r, raw, x, 0, sm, Math.round(perMinute * (10 + r.nextInt(31))));
                times.add(date.atTime(m / 60, m % 60));
            }
        }
        p.historyMinutes = bars(p, raw, times, Math.log(p.prevClose) - x);
        p.history5 = aggregate(p.historyMinutes, b -> fiveMinuteStart(b.time));
        long volume = 0;
        for (Bar b : p.historyMinutes) volume += b.volume;
        p.minuteVolume = p.historyMinutes.isEmpty() ? 0 : volume / (double) p.historyMinutes.size();

        double firstOpen = p.historyMinutes.isEmpty() ? p.prevClose : p.historyMinutes.get(0).open;
        raw.clear();
        times.clear();
        double y = 0;
        double dayVolume = grid.size() * perMinute * 25;
        for (int i = 0; i < historyDays; i++) {
            y = walk(r, raw, y, 0.02, sm * Math.sqrt(grid.size()), Math.round(dayVolume * (0.6 + 0.8 * r.nextDouble())));
            times.add(day.minusDays(minuteDays + historyDays - i).atStartOfDay());
        }
        List<Bar> days = bars(p, raw, times, Math.log(firstOpen) - y);
        days.addAll(aggregate(p.historyMinutes, b -> b.time.toLocalDate().atStartOfDay()));
        for (int i = 0; i < days.size(); i++) days.get(i).pre = i == 0 ? days.get(0).open : days.get(i - 1).close;
        p.historyDays = days;
    }

    /** One bar of a walk of log prices from x; pull draws it back towards 0. */
    private static double walk(Random r, List<double[]> raw, double x, double pull, double sd, long volume) {
        double c = x * (1 - pull) + sd * r.nextGaussian();
        double h = Math.max(x, c) + Math.abs(r.nextGaussian()) * sd / 2;
        double l = Math.min(x, c) - Math.abs(r.nextGaussian()) * sd / 2;
        raw.add(new double[]{x, h, l, c, volume});
        return c;
    }

    private static List<Bar> bars(Product p, List<double[]> raw, List<LocalDateTime> times, double shift) {
        List<Bar> bars = new ArrayList<>();
        double pre = 0;
        for (int i = 0; i < raw.size(); i++) {
            double[] v = raw.get(i);
            Bar b = new Bar(times.get(i), p.round(Math.exp(v[0] + shift)), 0);
            b.high = p.round(Math.exp(v[1] + shift));
            b.low = p.round(Math.exp(v[2] + shift));
            b.close = p.round(Math.exp(v[3] + shift));
            b.pre = i == 0 ? b.open : pre;
            b.volume = (long) v[4];
            b.money = b.volume * (b.open + b.high + b.low + b.close) / 4;
            b.average = b.money / b.volume;
            pre = b.close;
            bars.add(b);
        }
        return bars;
    }
}
