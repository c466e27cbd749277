/*
 * Stand-in for the app's server (stubs/server): accounts, sessions and trading behind the HTTP
 * API (API/<name>), over the market the quote socket publishes. Every reply is computed from the
 * state loaded from the data file, the clock and the request. Its lock also guards the market.
 */
package standin;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.Market.Product;

/**
 * Holds each user's cash, frozen funds, holdings and dated records, and turns each API call into a
 * JSON reply under the object's lock, which tick() also takes, so a quote tick and a request run
 * one at a time. Both first call now(), which may roll the market to a new day. order() either
 * fills at once through fill() or leaves the order resting with funds or quantity frozen; tick()
 * later fills any resting order the new quote crosses. Cash changes only in fill(), ipoOrder() and
 * bankTransfer() after loading. Records are appended to per-user lists and filtered by date when
 * they are read.
 */
final class Exchange {

    /**
     * Used both to format dates and, through ymd(), to turn them into yyyyMMdd integers that
     * compare in calendar order.
     */
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HHmmss");

    /**
     * qty is all that is held. sellFrozen is what resting sells hold, and delivered is what
     * pick-goods applies took. Example: qty 100, sellFrozen 30, delivered 20 gives available() 50.
     */
    static final class Holding {
        final Product product;
        int qty, sellFrozen, delivered;
        double average;

        Holding(Product product) {
            this.product = product;
        }

        int available() {
            return qty - sellFrozen - delivered;
        }
    }

    /**
     * side is 1 for buy and 2 for sell; status is 1 while open and 3 once filled, the only values
     * this class sets.
     */
    static final class Order {
        int no, side, qty, status;
        /** Accepted without filling: a buy holds frozen funds, a sell its quantity. */
        boolean resting;
        Product product;
        double price, frozen;
        LocalDateTime time;
        User user;
        Trade trade;
    }

    /**
     * cost is the order price for a buy and the holding's average for a sell; pl is set only for
     * sells.
     */
    static final class Trade {
        long no;
        Order order;
        double price, money, fee, cost, pl;
        int qty;
        LocalDateTime time;
    }

    /**
     * type 1 is money in and 2 is money out; serial is built in bankTransfer.
     */
    static final class Transfer {
        String serial;
        int type;
        double amount;
        LocalDateTime time;
    }

    /**
     * start and end are the load day shifted by the day offsets in the data file; amount drops as
     * subscriptions are accepted.
     */
    static final class Ipo {
        String code, name;
        LocalDate start, end;
        double price;
        int amount;
    }

    /** 申购: allotted in full when accepted, so it is both a record and a deal. */
    static final class Apply {
        int qty;
        Ipo ipo;
        double price, money, fee;
        LocalDateTime time;
    }

    static final class Deliver {
        String takeType;
        Product product;
        LocalDateTime time;
    }

    /**
     * frozen is the sum of the frozen amounts of the user's resting buys. initFund is the equity
     * at the start of the day, used as InitFund in firm_info.
     */
    static final class User {
        String id, password;
        double cash, frozen, initFund;
        final Map<String, Holding> holdings = new LinkedHashMap<>();
        final List<String[]> banks = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Trade> trades = new ArrayList<>();
        final List<Transfer> transfers = new ArrayList<>();
        final List<Apply> applies = new ArrayList<>();
        final List<Deliver> delivers = new ArrayList<>();
    }

    final Market market;
    final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Maps session ids to users. logon adds an entry and nothing in this class removes one, so
     * each logon adds a further valid id.
     */
    final Map<String, User> sessions = new ConcurrentHashMap<>();
    final List<String[]> stores;
    final List<Ipo> ipos = new ArrayList<>();
    /**
     * orderNo starts at 1000, so the first order is number 1001. The three counters run across all
     * users and days.
     */
    private int orderNo = 1000, tradeNo, serialNo;
    /** The system property standin.time (HH:mm) starts the server's clock at that time of today; it then runs on. */
    private final Duration shift;

    Exchange(DataFile data) {
        String at = System.getProperty("standin.time");
        // Example: standin.time 09:30 read at 14:00 gives a shift of minus 4h30m, which every
        // clock read adds.
        shift = at == null ? Duration.ZERO : Duration.between(LocalTime.now(), LocalTime.parse(at));
        LocalDateTime now = LocalDateTime.now().plus(shift);
        market = new Market(data, now);
        // User rows are id|password|…|cash, with the third field not read. A holding row for an
        // unknown user throws a NullPointerException out of the constructor.
        for (String[] row : data.rows("user")) {
            User u = new User();
            u.id = row[0];
            u.password = row[1];
            u.cash = Double.parseDouble(row[3]);
            users.put(u.id, u);
        }
        for (String[] row : data.rows("holding")) {
            User u = users.get(row[0]);
            Product p = market.product(row[1]);
            Holding h = new Holding(p);
            h.qty = Integer.parseInt(row[2]);
            h.average = Double.parseDouble(row[3]);
            u.holdings.put(p.code, h);
        }
        for (String[] row : data.rows("bank")) users.get(row[0]).banks.add(row);
        // Runs after the holdings are loaded, so the opening equity counts them at the previous
        // close.
        for (User u : users.values()) u.initFund = equity(u, true);
        stores = data.rows("store");
        for (String[] row : data.rows("ipo")) {
            Ipo ipo = new Ipo();
            ipo.code = row[0];
            ipo.name = row[1];
            // Example: offsets -1 and 2 mean subscription opened yesterday and ends in two days.
            ipo.start = now.toLocalDate().plusDays(Integer.parseInt(row[2]));
            ipo.end = now.toLocalDate().plusDays(Integer.parseInt(row[3]));
            ipo.price = Double.parseDouble(row[4]);
            ipo.amount = Integer.parseInt(row[5]);
            ipos.add(ipo);
        }
    }

    /** The clock; a new day rolls the market and makes today's equity yesterday's. */
    LocalDateTime now() {
        LocalDateTime now = LocalDateTime.now().plus(shift);
        if (!now.toLocalDate().equals(market.day)) {
            // Must run before rollTo, so that the equity is taken at the old day's last prices.
            for (User u : users.values()) u.initFund = equity(u, false);
            market.rollTo(now.toLocalDate());
        }
        return now;
    }

    /** One tick of the market; open orders the new quote crosses fill at their price. */
    synchronized void tick() {
        LocalDateTime now = now();
        market.tick(now);
        for (User u : users.values()) {
            for (Order o : new ArrayList<>(u.orders)) {
                // Only open orders are checked; each crossing order fills in full at its own
                // price.
                if (o.status == 1 && crosses(o)) fill(o, now);
            }
        }
    }

    static double round2(double v) {
        // Example: 3.14159 becomes 314.159, rounds to 314, and returns 3.14.
        return Math.round(v * 100) / 100.0;
    }

    static int ymd(LocalDateTime t) {
        return Integer.parseInt(t.format(YMD));
    }

    // ------------------------------------------------------------------ HTTP API

    /** The JSON reply of API/<name>, or null for an unknown name. */
    synchronized String api(String name, Map<String, String> p) {
        // now() comes first so a day roll happens before anything is read or booked.
        LocalDateTime now = now();
        if (name.equals("Logon")) return logon(p);
        // Unknown names get null before any session check; Logon alone needs no session.
        if (!isKnown(name)) return null;
        // These four names answer in the numeric-RetCode envelope, and all others in the list
        // envelope.
        boolean jsonConvert = name.equals("order") || name.equals("DeliverApply") || name.equals("BankTransfer") || name.equals("ipo_order");
        User u = sessions.get(String.valueOf(p.get("SESSION_ID")));
        // A session must exist and belong to the USER_ID sent with it. A missing SESSION_ID
        // becomes the key "null" through String.valueOf.
        if (u == null || !u.id.equals(p.get("USER_ID"))) return jsonConvert ? result(-1001, "请重新登录") : listError(-1001, "请重新登录");
        int[] range = dateRange(p, now);
        // Only the four names starting with "his" in any case reject a bad date; the other names
        // ignore the range.
        if (range == null && name.toLowerCase().startsWith("his")) return listError(-1, "日期格式错误");
        switch (name) {
            case "order": return order(u, p, now);
            case "holding_query": return list("HoldingInfoList", holdings(u));
            case "firm_info": return list("FirmInfoList", List.of(firmInfo(u, now)));
            case "my_weekorder_query": return list("WeekOrderList", weekOrders(u, now));
            case "tradequery": return list("TradeInfoList", todayTrades(u, now));
            case "HisTradeOrderQuery": return list("OrderList", tradeHistory(u, range));
            case "hisOrderQuery": return list("OrderList", orderHistory(u, range));
            case "commodity_query": return list("CommodityList", goodsInfos());
            case "scommodity_query": return list("CommodityList", newCommodities(now));
            case "ipo_order": return ipoOrder(u, p, now);
            case "QueryApply":
            case "ApplyMchInfo": return list("OrderList", applies(u, new int[]{ymd(now), ymd(now)}));
            case "HisQueryApply":
            case "HisQueryApplyMch": return list("OrderList", applies(u, range));
            case "DeliverApply": return deliverApply(u, p, now);
            case "QueryDeliverApply": return list("List", delivers(u));
            case "GetDeliverStore": return list("List", stores());
            case "GetBankAccount": return list("BankAccountList", banks(u));
            case "BankTransfer": return bankTransfer(u, p, now);
            // BankOrderQuery is the only known name left by this point.
            default: return list("BankOrderList", transfers(u, now));
        }
    }

    private static boolean isKnown(String name) {
        return List.of("order", "holding_query", "firm_info", "my_weekorder_query", "tradequery", "HisTradeOrderQuery",
                "hisOrderQuery", "commodity_query", "scommodity_query", "ipo_order", "QueryApply", "ApplyMchInfo",
                "HisQueryApply", "HisQueryApplyMch", "DeliverApply", "QueryDeliverApply", "GetDeliverStore",
                "GetBankAccount", "BankTransfer", "BankOrderQuery").contains(name);
    }

    /** ListCallback's envelope: RetCode as text, the list under ResultList.<name>. */
    static String list(String name, List<?> items) {
        // RetCode is the text "0" here, unlike result(), which writes a number.
        return Json.write(Json.obj("Result", Json.obj("RetCode", "0", "RetMessage", "成功"),
                "ResultList", Json.obj(name, items)));
    }

    static String listError(int code, String message) {
        return Json.write(Json.obj("Result", Json.obj("RetCode", String.valueOf(code), "RetMessage", message)));
    }

    /** JsonConvert's envelope (ResultEntity): a Result object with a numeric RetCode. */
    static String result(int code, String message) {
        return Json.write(Json.obj("Result", Json.obj("RetCode", code, "RetMessage", message)));
    }

    /** Start/End (yyyyMMdd) of a history query; today when absent, null when not a date. */
    private static int[] dateRange(Map<String, String> p, LocalDateTime now) {
        // Each bound must parse as an integer and as a yyyyMMdd date, so "abc" or a thirteenth
        // month gives null. A Start after End leaves every later list empty.
        int[] range = new int[2];
        String[] keys = {"Start", "End"};
        for (int i = 0; i < 2; i++) {
            String v = p.get(keys[i]);
            if (v == null || v.isEmpty()) {
                range[i] = ymd(now);
                continue;
            }
            try {
                range[i] = Integer.parseInt(v.trim());
                LocalDate.parse(String.valueOf(range[i]), YMD);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return range;
    }

    private static boolean inRange(LocalDateTime t, int[] range) {
        int d = ymd(t);
        return d >= range[0] && d <= range[1];
    }

    private String logon(Map<String, String> p) {
        User u = users.get(String.valueOf(p.get("USER_ID")));
        // A missing USER_ID looks up the key "null".
        if (u == null || !u.password.equals(p.get("PASSWORD"))) return result(-1, "用户名或密码错误");
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u);
        // On success the new session id is returned in the RetCode field.
        return Json.write(Json.obj("Result", Json.obj("RetCode", session, "RetMessage", "登录成功", "UserID", u.id)));
    }

    // ------------------------------------------------------------------ trading

    private String order(User u, Map<String, String> p, LocalDateTime now) {
        // parseInt gives Integer.MIN_VALUE on bad or missing input, so such values fail the checks
        // below.
        int side = parseInt(p.get("BUY_SELL"));
        if (side != 1 && side != 2) return result(-1, "买卖方向错误");
        Product product = market.byCommodityId(String.valueOf(p.get("COMMODITY_ID")));
        if (product == null) return result(-1, "商品不存在");
        double price = parseDouble(p.get("PRICE"));
        // A NaN price from parseDouble fails !(price > 0).
        if (!(price > 0) || !product.onUnit(price)) return result(-1, "委托价格无效");
        price = product.round(price);
        if (price > product.limitUp || price < product.limitDown) return result(-1, "委托价格超出涨跌停范围");
        int qty = parseInt(p.get("QTY"));
        if (qty <= 0) return result(-1, "委托数量无效");
        Holding h = u.holdings.get(product.code);
        double money = round2(price * qty);
        double fee = round2(money * market.feeRate);
        // Example: price 10.50 and qty 100 give money 1050.00, plus fee round2(1050 * feeRate);
        // the sum must not exceed cash minus frozen.
        if (side == 1 && money + fee > round2(u.cash - u.frozen)) return result(-2, "可用资金不足");
        if (side == 2 && (h == null || h.available() < qty)) return result(-3, "可用持仓不足");

        Order o = new Order();
        // Numbers are taken only after every check passes, so rejected orders use none.
        o.no = ++orderNo;
        o.user = u;
        o.side = side;
        o.product = product;
        o.price = price;
        o.qty = qty;
        o.time = now;
        o.status = 1;
        // Added before the cross test so that an order filled at once still appears in the order
        // lists.
        u.orders.add(o);
        if (crosses(o)) {
            fill(o, now);
            return result(0, "委托成功，已成交");
        }
        // A resting buy freezes the money plus fee worked out here, and a resting sell freezes its
        // quantity; fill() releases exactly these.
        o.resting = true;
        if (side == 1) {
            o.frozen = money + fee;
            u.frozen = round2(u.frozen + o.frozen);
        } else {
            h.sellFrozen += qty;
        }
        return result(0, "委托成功");
    }

    /** A buy crosses at or above sell1, a sell at or below buy1. */
    private static boolean crosses(Order o) {
        Product p = o.product;
        // A thousandth of the price unit absorbs floating-point error when comparing with sell1
        // (askPrice[0]) or buy1 (bidPrice[0]).
        double eps = p.unit / 1000;
        return o.side == 1 ? o.price >= p.askPrice[0] - eps : o.price <= p.bidPrice[0] + eps;
    }

    /** Fills the whole order at its price; it also trades on the quote half. */
    private void fill(Order o, LocalDateTime now) {
        User u = o.user;
        Product p = o.product;
        Trade t = new Trade();
        // The trade number is the day's yyyyMMdd times 100000 plus the running count; count 7 puts
        // 00007 after the day's digits.
        t.no = Long.parseLong(now.format(YMD)) * 100000 + ++tradeNo;
        t.order = o;
        t.price = o.price;
        t.qty = o.qty;
        t.time = now;
        t.money = round2(o.price * o.qty);
        t.fee = round2(t.money * market.feeRate);
        Holding h = u.holdings.get(p.code);
        if (o.side == 1) {
            // Releases the frozen amount before charging the actual money and fee, which match it,
            // as both come from the same price and quantity.
            if (o.resting) u.frozen = round2(u.frozen - o.frozen);
            u.cash = round2(u.cash - t.money - t.fee);
            if (h == null) {
                h = new Holding(p);
                u.holdings.put(p.code, h);
            }
            t.cost = o.price;
            // The fee stays out of the average. Example: 100 held at 10 plus 100 bought for 1200
            // gives (1000 + 1200) / 200 = 11.
            h.average = (h.average * h.qty + t.money) / (h.qty + o.qty);
            h.qty += o.qty;
        } else {
            if (o.resting) h.sellFrozen -= o.qty;
            u.cash = round2(u.cash + t.money - t.fee);
            t.cost = h.average;
            // Example: selling 100 at 12 against an average of 11 with a fee of 1.20 gives pl 100
            // - 1.20 = 98.80.
            t.pl = round2((o.price - h.average) * o.qty - t.fee);
            h.qty -= o.qty;
            // A holding that reaches zero is dropped, so the map keeps only positive quantities.
            if (h.qty == 0) u.holdings.remove(p.code);
        }
        o.status = 3;
        o.resting = false;
        o.trade = t;
        u.trades.add(t);
        // The deal is passed to the market with a flag that is true for a buy.
        market.trade(p, now, o.price, o.qty, o.side == 1);
    }

    /** Equity: cash plus the holdings at the last price (at the previous close for the opening figure). */
    private double equity(User u, boolean atPrevClose) {
        double value = u.cash;
        // With atPrevClose true the holdings are counted at prevClose, otherwise at the last
        // price.
        for (Holding h : u.holdings.values()) value += h.qty * (atPrevClose ? h.product.prevClose : h.product.last);
        return round2(value);
    }

    private List<Object> holdings(User u) {
        List<Object> items = new ArrayList<>();
        for (Holding h : u.holdings.values()) {
            Product p = h.product;
            // BuyAverage is rounded to four decimals; Bail is the cost at the average, and
            // MarketValue the value at the last price, both as whole numbers.
            items.add(Json.obj("CommodityID", p.commodityId(),
                    "BuyHolding", h.qty, "BuyVHolding", h.available(), "BuyAverage", Math.round(h.average * 10000) / 10000.0,
                    "Bail", (int) Math.round(h.average * h.qty), "NewPriceLP", p.last, "MarketValue", (int) Math.round(p.last * h.qty)));
        }
        return items;
    }

    private Map<String, Object> firmInfo(User u, LocalDateTime now) {
        double value = 0, pl = 0;
        for (Holding h : u.holdings.values()) {
            value += h.qty * h.product.last;
            pl += (h.product.last - h.average) * h.qty;
        }
        double fee = 0, goods = 0, in = 0, out = 0, issue = 0;
        for (Trade t : u.trades) {
            // Only today's trades, transfers and subscriptions count: buys make GoodsFund negative
            // and sells positive, and subscription fees add to Fee.
            if (ymd(t.time) != ymd(now)) continue;
            fee += t.fee;
            goods += t.order.side == 1 ? -t.money : t.money;
        }
        for (Transfer t : u.transfers) {
            if (ymd(t.time) != ymd(now)) continue;
            if (t.type == 1) in += t.amount;
            else out += t.amount;
        }
        for (Apply a : u.applies) {
            if (ymd(a.time) != ymd(now)) continue;
            issue += a.money;
            fee += a.fee;
        }
        // Frozen money is still inside cash, so CurrentRight adds the holdings to cash alone,
        // while RealFund and CurrentFund subtract the frozen part.
        double real = round2(u.cash - u.frozen);
        return Json.obj("CurrentRight", round2(u.cash + value), "CollectionPL", round2(pl), "CommodityValue", round2(value),
                "RealFund", real, "CurrentFund", real, "OrderFrozenFund", round2(u.frozen), "InitFund", u.initFund,
                "GoodsFund", round2(goods), "IssueFund", (int) Math.round(issue), "Fee", (int) Math.round(fee),
                "InOutFund", (int) Math.round(in - out));
    }

    private List<Object> weekOrders(User u, LocalDateTime now) {
        // now.with(DayOfWeek.MONDAY) gives the Monday of the same Monday-to-Sunday week, so a
        // Sunday covers the six days before it as well.
        int[] week = {ymd(now.with(DayOfWeek.MONDAY)), ymd(now)};
        List<Object> items = new ArrayList<>();
        for (Order o : u.orders) {
            if (!inRange(o.time, week)) continue;
            items.add(Json.obj("OrderNO", String.valueOf(o.no), "CommodityID", o.product.commodityId(),
                    "Date", o.time.format(YMD), "Time", o.time.format(HMS), "OrderPrice", o.price, "OrderQuantity", o.qty,
                    "BuySell", o.side, "Status", o.status));
        }
        return items;
    }

    private List<Object> todayTrades(User u, LocalDateTime now) {
        List<Object> items = new ArrayList<>();
        for (Trade t : u.trades) {
            if (ymd(t.time) != ymd(now)) continue;
            items.add(Json.obj("TradeNO", t.no, "CommodityID", t.order.product.commodityId(), "BuySell", t.order.side,
                    "TradePrice", t.price, "TradeQuantity", t.qty, "TradeTime", t.time.format(HMS)));
        }
        return items;
    }

    /** HisTradeOrderQuery: the deals in the range, as OrderEntity (CommodityID is the bare code). */
    private List<Object> tradeHistory(User u, int[] range) {
        List<Object> items = new ArrayList<>();
        for (Trade t : u.trades) {
            if (!inRange(t.time, range)) continue;
            Order o = t.order;
            items.add(Json.obj("OrderNO", String.valueOf(o.no), "Date", t.time.format(YMD), "CommodityID", o.product.code,
                    "TradePrice", t.price, "TradeQuantity", (long) t.qty, "TransferPrice", t.cost, "TransferPL", t.pl));
        }
        return items;
    }

    /** hisOrderQuery: the orders in the range, as OrderEntity. */
    private List<Object> orderHistory(User u, int[] range) {
        List<Object> items = new ArrayList<>();
        for (Order o : u.orders) {
            if (!inRange(o.time, range)) continue;
            Trade t = o.trade;
            items.add(Json.obj("OrderNO", String.valueOf(o.no), "Date", o.time.format(YMD), "Status", o.status,
                    "CommodityName", o.product.name, "TradePrice", t == null ? 0.0 : t.price,
                    "TradeQuantity", t == null ? 0L : (long) t.qty, "BuySell", o.side));
        }
        return items;
    }

    private List<Object> goodsInfos() {
        List<Object> items = new ArrayList<>();
        for (Product p : market.products) {
            items.add(Json.obj("CommodityID", p.commodityId(), "CommodityName", p.name, "MarketID", p.market,
                    "SpreadUp", p.limitUp, "SpreadDown", p.limitDown));
        }
        return items;
    }

    // ------------------------------------------------------------------ 申购

    /** New products whose subscription has not ended. */
    private List<Object> newCommodities(LocalDateTime now) {
        List<Object> items = new ArrayList<>();
        for (Ipo ipo : ipos) {
            // Only the end date filters, so products whose subscription has not yet started are
            // listed too.
            if (ipo.end.isBefore(now.toLocalDate())) continue;
            items.add(Json.obj("ProName", ipo.name, "Code", ipo.code, "StartDate", ipo.start.format(YMD),
                    "EndDate", ipo.end.format(YMD), "Price", ipo.price, "Amount", ipo.amount));
        }
        return items;
    }

    private String ipoOrder(User u, Map<String, String> p, LocalDateTime now) {
        Ipo ipo = null;
        // COMMODITY_ID is compared with the bare code; if codes repeat, the last match wins.
        for (Ipo i : ipos) if (i.code.equals(p.get("COMMODITY_ID"))) ipo = i;
        if (ipo == null) return result(-1, "商品不存在");
        if (now.toLocalDate().isBefore(ipo.start) || now.toLocalDate().isAfter(ipo.end)) return result(-1, "不在申购期内");
        double price = parseDouble(p.get("PRICE"));
        if (Math.abs(price - ipo.price) > 0.0001) return result(-1, "申购价格应为 " + ipo.price);
        int qty = parseInt(p.get("QTY"));
        if (qty <= 0) return result(-1, "申购数量无效");
        if (qty > ipo.amount) return result(-1, "可申购数量不足");
        double money = round2(ipo.price * qty);
        double fee = round2(money * market.feeRate);
        // Nothing is frozen: cash is taken at once and the stock shrinks, and applies() reports
        // every subscription with Status 3.
        if (money + fee > round2(u.cash - u.frozen)) return result(-2, "可用资金不足");
        Apply a = new Apply();
        a.ipo = ipo;
        a.price = ipo.price;
        a.qty = qty;
        a.money = money;
        a.fee = fee;
        a.time = now;
        u.applies.add(a);
        u.cash = round2(u.cash - money - fee);
        ipo.amount -= qty;
        return result(0, "申购成功");
    }

    /** QueryApply / ApplyMchInfo (today) and their history forms, as OrderEntity. */
    private List<Object> applies(User u, int[] range) {
        List<Object> items = new ArrayList<>();
        for (Apply a : u.applies) {
            if (!inRange(a.time, range)) continue;
            items.add(Json.obj("Date", a.time.format(YMD), "Status", 3, "CommodityID", a.ipo.code, "CommodityName", a.ipo.name,
                    "OrderPrice", a.price, "OrderQuantity", (long) a.qty, "MQuantity", (long) a.qty, "Comm", a.fee,
                    "TotalMoney", a.money));
        }
        return items;
    }

    // ------------------------------------------------------------------ 提货

    private String deliverApply(User u, Map<String, String> p, LocalDateTime now) {
        // Looked up by the bare product code, the key of the holdings map, not through
        // byCommodityId as order() does.
        Holding h = u.holdings.get(String.valueOf(p.get("COMMODITY_ID")));
        if (h == null) return result(-1, "没有该商品的持仓");
        int amount = parseInt(p.get("Amount"));
        if (amount <= 0) return result(-1, "提货数量无效");
        if (amount > h.available()) return result(-3, "可用持仓不足");
        String takeType = String.valueOf(p.get("TakeType"));
        if (takeType.equals("1")) {
            // Type 1 needs Taker, Tel and Address to be non-empty. Type 2 needs a Warehouse
            // matching the first field of a store row and takes an optional date that must parse.
            if (p.getOrDefault("Taker", "").isEmpty() || p.getOrDefault("Tel", "").isEmpty()
                    || p.getOrDefault("Address", "").isEmpty()) return result(-1, "请填写提货人、电话和地址");
        } else if (takeType.equals("2")) {
            boolean known = false;
            for (String[] s : stores) known |= s[0].equals(p.get("Warehouse"));
            if (!known) return result(-1, "请选择仓库");
            String date = p.getOrDefault("Date", "");
            if (!date.isEmpty() && parseDate(date) == null) return result(-1, "提货日期无效");
        } else {
            return result(-1, "请选择提货方式");
        }
        Deliver d = new Deliver();
        d.takeType = takeType;
        d.product = h.product;
        d.time = now;
        // Raising delivered lowers available() while qty stays the same.
        h.delivered += amount;
        u.delivers.add(d);
        return result(0, "提交成功");
    }

    /** QueryDeliverApply: every pick-goods apply of the user, as PickGoodsEntity (CommodityID is the bare code). */
    private List<Object> delivers(User u) {
        List<Object> items = new ArrayList<>();
        for (Deliver d : u.delivers) {
            items.add(Json.obj("CommodityID", d.product.code, "ApplyDate", d.time.format(YMD), "TakeType", d.takeType));
        }
        return items;
    }

    private List<Object> stores() {
        List<Object> items = new ArrayList<>();
        for (String[] s : stores) items.add(Json.obj("Text", s[0]));
        return items;
    }

    // ------------------------------------------------------------------ 银行

    private List<Object> banks(User u) {
        List<Object> items = new ArrayList<>();
        for (String[] b : u.banks) {
            // Bank rows carry the bank name in the third field and the account in the fourth.
            items.add(Json.obj("Account", b[3], "BankName", b[2]));
        }
        return items;
    }

    /** 入金 (1) / 出金 (2) between a bank account of the user and the trading funds. */
    private String bankTransfer(User u, Map<String, String> p, LocalDateTime now) {
        int type = parseInt(p.get("TransferType"));
        if (type != 1 && type != 2) return result(-1, "转账类型错误");
        // The login password must be sent again for each transfer.
        if (!u.password.equals(p.get("PASSWORD"))) return result(-2, "密码错误");
        boolean known = false;
        for (String[] b : u.banks) known |= b[3].equals(p.get("BankAccount"));
        if (!known) return result(-3, "银行账号不存在");
        double amount = parseDouble(p.get("Amount"));
        // The amount must be positive, at most 1e12, and in whole cents. Example: 10.123 rounds to
        // 10.12, off by 0.003, so it is rejected.
        if (!(amount > 0) || amount > 1e12 || Math.abs(round2(amount) - amount) > 1e-9) return result(-4, "金额无效");
        // Only cash not frozen by resting buys may be taken out.
        if (type == 2 && amount > round2(u.cash - u.frozen)) return result(-5, "可取资金不足");
        u.cash = round2(type == 1 ? u.cash + amount : u.cash - amount);
        Transfer t = new Transfer();
        // The serial is the day's yyyyMMdd followed by the counter in four digits; counter 12
        // gives 0012.
        t.serial = now.format(YMD) + String.format("%04d", ++serialNo);
        t.type = type;
        t.amount = amount;
        t.time = now;
        u.transfers.add(t);
        return result(0, type == 1 ? "入金成功" : "出金成功");
    }

    private List<Object> transfers(User u, LocalDateTime now) {
        List<Object> items = new ArrayList<>();
        for (Transfer t : u.transfers) {
            if (ymd(t.time) != ymd(now)) continue;
            items.add(Json.obj("SerialNO", t.serial, "Time", t.time.format(HMS), "TransferType", t.type,
                    "Amount", t.amount, "Status", 1));
        }
        return items;
    }

    // ------------------------------------------------------------------ parameters

    private static int parseInt(String v) {
        try {
            // A null value throws a NullPointerException on trim(), which is caught like a format
            // error.
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return Integer.MIN_VALUE;
        }
    }

    private static double parseDouble(String v) {
        try {
            double d = Double.parseDouble(v.trim());
            // "Infinity" and "NaN" parse, but they come back as NaN, as bad text does.
            return Double.isFinite(d) ? d : Double.NaN;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static LocalDate parseDate(String v) {
        try {
            return LocalDate.parse(v.trim(), YMD);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
