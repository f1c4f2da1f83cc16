/*
 * Server stand-in: addresses, the order screen (selected cart lines, coupons), purchase orders and
 * their status, reviews, points, and refunds. Part of the server stand-in in stubs/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.list;
import static stubserver.Store.page;
import static stubserver.Store.pick;
import static stubserver.Store.str;
import static stubserver.Store.time;

class Orders {
    static final String[] STATUS_TEXT = {"待付款", "待发货", "待收货", "待评价", "已完成"};

    static void register(StubServer s) {
        Store st = s.store;
        // addresses
        s.on("Shop.addressInfo", p -> {
            Map<String, Object> a = defaultAddress(st, st.shop(p));
            return a == null ? new ArrayList<>() : a;
        });
        s.on("Shop.getAddress", p -> mine(st, "addresses", st.shop(p)));
        s.on("Shop.addressCreate", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> a = fillAddress(new LinkedHashMap<>(), p);
            a.put("shopId", shop.get("id"));
            a.put("isDefault", defaultAddress(st, shop) == null ? "1" : "0");
            return st.insert("addresses", a).get("id");
        });
        s.on("Shop.addressEdit", p -> fillAddress(address(st, p), p).get("id"));
        s.on("Shop.addressDelete", p -> {
            Map<String, Object> a = address(st, p);
            st.table("addresses").remove(a);
            List<Map<String, Object>> rest = mine(st, "addresses", st.shop(p));
            if ("1".equals(a.get("isDefault")) && !rest.isEmpty()) {
                rest.get(0).put("isDefault", "1");
            }
            return a.get("id");
        });
        s.on("Shop.addressDefault", p -> {
            Map<String, Object> a = address(st, p);
            for (Map<String, Object> o : mine(st, "addresses", st.shop(p))) {
                o.put("isDefault", o == a ? "1" : "0");
            }
            return a.get("id");
        });
        // the order screen
        s.on("CartShop.getShopCartList", p -> {
            Map<String, Object> shop = st.shop(p);
            List<Map<String, Object>> out = new ArrayList<>();
            double fee = 0, total = 0;
            for (Group g : cartGroups(st, shop, p.get("cityId"))) {
                out.add(g.view(st, shop));
                fee += g.fee;
                total += g.total();
            }
            return new StubServer.Reply(out).with("balance", money(shop.get("balance"))).with("total", totals(fee, total));
        });
        s.on("OrderShop.getOrderGoodsInfo", p -> {
            Map<String, Object> shop = st.shop(p);
            Group g = quickGroup(st, p.get("goodsId"), p.get("number"));
            Map<String, Object> goods = g.lines.get(0).goods;
            @SuppressWarnings("unchecked")
            Map<String, Object> skill = (Map<String, Object>) goods.get("skill");
            if (skill != null && "3".equals(str(skill.get("type")))) {
                g.presale();
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("balance", money(shop.get("balance")));
            d.put("cityId", serves(g.dist, null));
            d.put("distributorId", g.dist.get("id"));
            d.put("distributorName", g.dist.get("name"));
            d.put("isCanUseCoupon", usableCoupons(st, shop, g).isEmpty() ? "0" : "1");
            d.put("thumb", goods.get("thumb"));
            d.put("number", p.get("number"));
            d.put("goodsPrice", money(g.goodsMoney));
            d.put("fee", money(g.fee));
            d.put("totalPrice", money(g.total()));
            return d;
        });
        s.on("ShopCoupon.getCanUseList", p -> {
            Map<String, Object> shop = st.shop(p);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Group g : screenGroups(st, shop, p, p.get("addressId"))) {
                if (g.dist.get("id").equals(p.get("distributorId"))) {
                    for (Map<String, Object> c : usableCoupons(st, shop, g)) {
                        list.add(couponView(st, c));
                    }
                }
            }
            return one("list", list);
        });
        s.on("ShopCoupon.useCoupon", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, String> chosen = json(p.get("shopCouponId"));
            List<Map<String, Object>> list = new ArrayList<>();
            double fee = 0, total = 0;
            for (Group g : screenGroups(st, shop, p, p.get("cityId"))) {
                g.useCoupon(st, shop, chosen.get(str(g.dist.get("id"))));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("info", one("distributorId", g.dist.get("id")));
                row.put("total", one("totalMoney", Math.round(g.total() * 100) / 100.0));
                list.add(row);
                fee += g.fee;
                total += g.total();
            }
            return new StubServer.Reply(list).with("list", list).with("total", totals(fee, total));
        });
        s.on("OrderShop.create", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> addr = address(st, p.get("userAddressId"), shop);
            List<Group> groups = cartGroups(st, shop, str(addr.get("cityId")));
            if (groups.isEmpty()) {
                throw new StubServer.Fail(100210, "该地区暂无商家配送");
            }
            Map<String, String> msgs = json(p.get("msg"));
            Map<String, String> coupons = json(p.get("couponsId"));
            List<Map<String, Object>> made = new ArrayList<>();
            for (Group g : groups) {
                String dist = str(g.dist.get("id"));
                g.useCoupon(st, shop, coupons.get(dist));
                made.add(placeOrder(s, shop, addr, g, msgs.get(dist), p, "1".equals(p.get("payType")) ? "1" : "2"));
                for (Line l : g.lines) {
                    st.table("cart").remove(l.cart);
                }
            }
            return payAnswer(s, made);
        });
        s.on("OrderShop.createQuick", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> addr = address(st, p.get("userAddressId"), shop);
            Group g = quickGroup(st, p.get("goodsId"), p.get("number"));
            if (!serves(g.dist, str(addr.get("cityId"))).equals(addr.get("cityId"))) {
                throw new StubServer.Fail(100210, "该地区暂无商家配送");
            }
            g.useCoupon(st, shop, p.get("couponsId"));
            boolean presale = "1".equals(p.get("type"));
            if (presale) {
                g.presale();
            }
            Map<String, Object> o = placeOrder(s, shop, addr, g, json(p.get("msg")).get(str(g.dist.get("id"))), p, presale ? "3" : "1".equals(p.get("payType")) ? "1" : "2");
            o.put("skillId", presale ? p.get("skillId") : "0");
            return payAnswer(s, List.of(o));
        });
        s.on("Pay.page", p -> one("paid", "0"));
        // purchase orders
        s.on("OrderShop.getList", p -> {
            String[] tab = {null, "10", "20", "30", "40"};
            String want = p.get("type") == null || p.get("type").isEmpty() ? null : tab[Integer.parseInt(p.get("type"))];
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : mine(st, "orders", st.shop(p))) {
                if (!"1".equals(o.get("deleted")) && (want == null || want.equals(o.get("status")))) {
                    rows.add(0, listView(s, o));
                }
            }
            return page(rows, p, 10);
        });
        s.on("OrderShop.detail", p -> detailView(s, order(st, p.get("orderId"), st.shop(p))));
        s.on("OrderShop.statusSetting", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> o = order(st, p.get("orderId"), shop);
            String status = str(o.get("status"));
            switch (p.get("type")) {
                case "1":
                    if ("20".equals(status) && !"2".equals(o.get("refundStatus")) || "30".equals(status)) {
                        throw new StubServer.Fail(100220, "该订单不能删除");
                    }
                    o.put("deleted", "1");
                    break;
                case "2":
                    if (!"30".equals(status)) {
                        throw new StubServer.Fail(100221, "该订单不能确认收货");
                    }
                    o.put("status", "40");
                    o.put("paid", "1");
                    o.put("finishTime", now());
                    int points = (int) d(o.get("amount"));
                    o.put("integral", String.valueOf(points));
                    shop.put("integral", String.valueOf((int) d(shop.getOrDefault("integral", "0")) + points));
                    Map<String, Object> log = new LinkedHashMap<>();
                    log.put("shopId", shop.get("id"));
                    log.put("createTimeText", time(now()));
                    log.put("intro", "订单" + o.get("orderSn") + "确认收货");
                    log.put("integral", "+" + points);
                    st.insert("integral_log", log);
                    break;
                case "3":
                    if (closed(o) || !("10".equals(status) || "20".equals(status) && !"1".equals(o.get("paid")))) {
                        throw new StubServer.Fail(100222, "该订单不能取消");
                    }
                    o.put("status", "10");
                    o.put("autoCloseExpireTime", String.valueOf(now() - 1));
                    shop.put("balance", money(d(shop.getOrDefault("balance", "0")) + d(o.get("wallet"))));
                    break;
                default:
                    throw new StubServer.Fail(100223, "操作类型错误");
            }
            return o.get("id");
        });
        s.on("OrderShop.orderEvaluate", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> o = order(st, p.get("oid"), shop);
            if (!"40".equals(o.get("status"))) {
                throw new StubServer.Fail(100230, "该订单不能评价");
            }
            if (!Arrays.asList("1", "2", "3").contains(p.get("eval"))) {
                throw new StubServer.Fail(100231, "请选择评论等级");
            }
            Map<String, Object> e = new LinkedHashMap<>();
            for (String k : new String[]{"eval", "msg", "imgs", "anon"}) {
                e.put(k, p.getOrDefault(k, ""));
            }
            e.put("orderId", o.get("id"));
            e.put("shopId", shop.get("id"));
            st.insert("evaluations", e);
            o.put("status", "50");
            return new StubServer.Reply(e.get("id")).with("msg", "评价成功");
        });
        // after receipt: a coupon to claim, points
        s.on("ShopCoupon.getCanGetList", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> o = order(st, p.get("orderId"), shop);
            for (Map<String, Object> c : st.table("coupons")) {
                if (c.get("distributorId").equals(o.get("distributorId")) && d(c.get("endTime")) > now() && d(c.getOrDefault("getMinMoney", "0")) <= d(o.get("goods_amount"))
                        && held(st, shop, c) == null) {
                    Map<String, Object> v = couponView(st, c);
                    v.put("money", (int) d(c.get("money")));
                    v.put("use_min_money", (int) d(c.get("useMinMoney")));
                    v.put("use_goods_ids", c.getOrDefault("useGoodsIds", ""));
                    v.put("distributorName", dist(st, c.get("distributorId")).get("name"));
                    return new StubServer.Reply(v).with("integral", (int) d(o.getOrDefault("integral", "0")));
                }
            }
            throw new StubServer.Fail(100240, "此订单没有可领取的优惠券");
        });
        s.on("ShopCoupon.receiveCoupon", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> c = st.find("coupons", "id", p.get("couponId"));
            if (c == null) {
                throw new StubServer.Fail(100241, "优惠券不存在");
            }
            if (held(st, shop, c) != null) {
                throw new StubServer.Fail(100242, "已领取过该优惠券");
            }
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("shopId", shop.get("id"));
            h.put("couponId", c.get("id"));
            h.put("status", "10");
            return st.insert("shop_coupons", h).get("id");
        });
        s.on("Shop.integralLog", p -> {
            List<Map<String, Object>> rows = new ArrayList<>(mine(st, "integral_log", st.shop(p)));
            java.util.Collections.reverse(rows);
            return page(rows, p, 10);
        });
        s.on("Shop.walletIntegral", p -> one("integral", str(st.shop(p).getOrDefault("integral", "0"))));
        s.on("Config.getInfo", p -> {
            Map<String, Object> c = st.find("config", "key", p.get("key"));
            if (c == null) {
                throw new StubServer.Fail(100250, "没有该配置");
            }
            return c.get("value");
        });
        // refunds
        s.on("OrderShop.getAllowOSList", p -> {
            Map<String, Object> o = refundable(st, p.get("oid"), st.shop(p));
            List<Map<String, Object>> goods = new ArrayList<>();
            double max = 0;
            for (Map<String, Object> l : list(o, "goods")) {
                if ("0".equals(l.get("status"))) {
                    goods.add(pick(l, "id", "number", "goods_name", "thumb"));
                    max += d(l.get("price")) * d(l.get("number"));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("disInfo", one("name", dist(st, o.get("distributorId")).get("name")));
            data.put("goods", goods);
            return new StubServer.Reply(data).with("totalRM", money(max));
        });
        s.on("Base.getRefundCause", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("refund_causes")) {
                if (c.get("type").equals(p.get("type"))) {
                    out.add(pick(c, "id", "msg"));
                }
            }
            return out;
        });
        s.on("OrderShop.getOrderGoodsRefundMoney", p -> {
            Map<String, Object> l = line(refundable(st, p.get("orderId"), st.shop(p)), p.get("orderGoodsId"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("totalMoney", money(d(l.get("price")) * d(l.get("number"))));
            d.put("maxNumber", (int) d(l.get("number")));
            d.put("price", l.get("price"));
            return d;
        });
        s.on("OrderShop.refund", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> o = refundable(st, p.get("orderId"), shop);
            Map<String, Object> cause = st.find("refund_causes", "id", p.get("cause"));
            if (cause == null || !cause.get("type").equals(p.get("gs"))) {
                throw new StubServer.Fail(100260, "请选择退款原因");
            }
            List<Map<String, Object>> picked = new ArrayList<>();
            double max = 0;
            for (String id : p.getOrDefault("orderGoodsIds", "").split("[,，]")) {
                Map<String, Object> l = line(o, id);
                int n = (int) d(l.get("number"));
                if (p.get("refundNumber") != null && !p.get("refundNumber").isEmpty()) {
                    int want = (int) d(p.get("refundNumber"));
                    if (want < 1 || want > n) {
                        throw new StubServer.Fail(100261, "退货数量不能超过" + n);
                    }
                    n = want;
                }
                max += d(l.get("price")) * n;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("orderGoodsId", l.get("id"));
                r.put("number", String.valueOf(n));
                picked.add(r);
            }
            double m = d(p.get("refundMoney"));
            if (m <= 0 || m > max + 0.001) {
                throw new StubServer.Fail(100262, "退款金额不能超过" + money(max) + "元");
            }
            for (Map<String, Object> r : picked) {
                line(o, str(r.get("orderGoodsId"))).put("status", "1");
            }
            o.put("refundStatus", "1");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("shopId", shop.get("id"));
            r.put("orderId", o.get("id"));
            r.put("refundSn", "TK" + System.currentTimeMillis());
            r.put("status", "10");
            r.put("money", money(m));
            r.put("cause", cause.get("id"));
            r.put("gs", p.get("gs"));
            r.put("desc", p.getOrDefault("desc", ""));
            r.put("imgs", p.getOrDefault("imgs", "").isEmpty() ? new ArrayList<>() : Arrays.asList(p.get("imgs").split(",")));
            r.put("lines", picked);
            r.put("createTime", String.valueOf(now()));
            return st.insert("refunds", r).get("id");
        });
        s.on("OrderShop.getRefundList", p -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : mine(st, "refunds", st.shop(p))) {
                Map<String, Object> o = st.find("orders", "id", r.get("orderId"));
                Map<String, Object> v = pick(r, "id", "status", "money", "imgs");
                v.put("status_txt", refundText(r));
                Map<String, Object> dis = one("status", r.get("status"));
                dis.put("name", dist(st, o.get("distributorId")).get("name"));
                v.put("disInfo", dis);
                Map<String, Object> oi = one("order_sn", o.get("orderSn"));
                oi.put("refund_status", o.get("refundStatus"));
                v.put("order_info", oi);
                v.put("goods", refundGoods(o, r));
                rows.add(0, v);
            }
            return page(rows, p, p.get("number") == null ? 10 : Integer.parseInt(p.get("number")));
        });
        s.on("OrderShop.getRefundInfo", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> r = st.find("refunds", "id", p.get("orid"));
            if (r == null || !r.get("shopId").equals(shop.get("id"))) {
                throw new StubServer.Fail(100270, "退款不存在");
            }
            Map<String, Object> o = st.find("orders", "id", r.get("orderId"));
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("money", r.get("money"));
            v.put("cause_text", st.find("refund_causes", "id", r.get("cause")).get("msg"));
            v.put("create_time_txt", time(r.get("createTime")));
            v.put("refund_sn", r.get("refundSn"));
            v.put("disInfo", one("name", dist(st, o.get("distributorId")).get("name")));
            v.put("ordInfo", one("amount", o.get("amount")));
            v.put("goods", refundGoods(o, r));
            return v;
        });
    }

    /** One goods line of an order being made: a cart row (or none) with its goods and count. */
    static class Line {
        Map<String, Object> cart;
        Map<String, Object> goods;
        int number;
    }

    /** The lines of one distributor with their money: goods, fee, coupon discount, balance due. */
    static class Group {
        Map<String, Object> dist;
        List<Line> lines = new ArrayList<>();
        double goodsMoney;
        double fee;
        double discount;
        double payment;
        String couponId = "0";

        double total() {
            return goodsMoney + fee - discount;
        }

        void price() {
            for (Line l : lines) {
                goodsMoney += Catalog.price(l.goods, l.number).doubleValue() * l.number;
            }
            fee = goodsMoney >= d(dist.getOrDefault("freeMoney", "0")) && d(dist.getOrDefault("freeMoney", "0")) > 0 ? 0 : d(dist.getOrDefault("fee", "0"));
        }

        /** A presale: the deposit (per unit) is charged now, with no postage; the rest is left to pay. */
        void presale() {
            Line l = lines.get(0);
            @SuppressWarnings("unchecked")
            Map<String, Object> skill = (Map<String, Object>) l.goods.get("skill");
            double deposit = d(skill == null ? l.goods.get("goodsPrice") : skill.get("skill_price")) * l.number;
            payment = total() - deposit;
            goodsMoney = deposit;
            fee = 0;
        }

        void useCoupon(Store st, Map<String, Object> shop, String id) {
            if (id == null || id.isEmpty() || "0".equals(id)) {
                return;
            }
            for (Map<String, Object> c : usableCoupons(st, shop, this)) {
                if (c.get("id").equals(id)) {
                    couponId = id;
                    discount = d(c.get("money"));
                    return;
                }
            }
            throw new StubServer.Fail(100211, "优惠券不可用");
        }

        Map<String, Object> view(Store st, Map<String, Object> shop) {
            Map<String, Object> info = one("distributorId", dist.get("id"));
            info.put("distributorName", dist.get("name"));
            info.put("isCanUseCoupon", usableCoupons(st, shop, this).isEmpty() ? "0" : "1");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Line l : lines) {
                Map<String, Object> v = pick(l.cart, "id", "goodsId", "number", "selected");
                v.putAll(pick(l.goods, "title", "thumb", "goodsPrice"));
                list.add(v);
            }
            Map<String, Object> total = totals(fee, total());
            total.put("goodsMoney", money(goodsMoney));
            Map<String, Object> g = one("info", info);
            g.put("list", list);
            g.put("total", total);
            return g;
        }
    }

    /** The shop's selected cart lines in a city ("0" or none: any), one group per distributor. */
    static List<Group> cartGroups(Store st, Map<String, Object> shop, String cityId) {
        Map<Object, Group> groups = new LinkedHashMap<>();
        for (Map<String, Object> c : mine(st, "cart", shop)) {
            Map<String, Object> goods = st.find("goods", "id", c.get("goodsId"));
            Map<String, Object> dist = dist(st, goods.get("distributorId"));
            if ("1".equals(c.get("selected")) && (cityId == null || cityId.isEmpty() || "0".equals(cityId) || cityId.equals(serves(dist, cityId)))) {
                Line l = new Line();
                l.cart = c;
                l.goods = goods;
                l.number = (int) d(c.get("number"));
                Group g = groups.computeIfAbsent(dist.get("id"), k -> new Group());
                g.dist = dist;
                g.lines.add(l);
            }
        }
        for (Group g : groups.values()) {
            g.price();
        }
        return new ArrayList<>(groups.values());
    }

    /** One goods bought at once, as a group of one line. */
    static Group quickGroup(Store st, String goodsId, String number) {
        Map<String, Object> goods = st.find("goods", "id", goodsId);
        if (goods == null) {
            throw new StubServer.Fail(100201, "商品不存在");
        }
        int n = (int) d(number);
        if (n < 1 || n > d(goods.getOrDefault("stock", "0"))) {
            throw new StubServer.Fail(100202, "库存不足");
        }
        Line l = new Line();
        l.cart = new LinkedHashMap<>();
        l.goods = goods;
        l.number = n;
        Group g = new Group();
        g.dist = dist(st, goods.get("distributorId"));
        g.lines.add(l);
        g.price();
        return g;
    }

    /** The groups of the order screen: the one goods (type=quick) or the cart's lines in a city. */
    static List<Group> screenGroups(Store st, Map<String, Object> shop, Map<String, String> p, String cityId) {
        return "quick".equals(p.get("type")) ? List.of(quickGroup(st, p.get("goodsId"), p.get("goodsNumber"))) : cartGroups(st, shop, cityId);
    }

    /** Coupons the shop holds, unused, of the group's distributor, whose minimum the goods reach. */
    static List<Map<String, Object>> usableCoupons(Store st, Map<String, Object> shop, Group g) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.table("coupons")) {
            Map<String, Object> h = held(st, shop, c);
            if (h != null && "10".equals(h.get("status")) && d(c.get("endTime")) > now() && c.get("distributorId").equals(g.dist.get("id")) && d(c.get("useMinMoney")) <= g.goodsMoney) {
                out.add(c);
            }
        }
        return out;
    }

    static Map<String, Object> held(Store st, Map<String, Object> shop, Map<String, Object> coupon) {
        for (Map<String, Object> h : mine(st, "shop_coupons", shop)) {
            if (h.get("couponId").equals(coupon.get("id"))) {
                return h;
            }
        }
        return null;
    }

    static Map<String, Object> couponView(Store st, Map<String, Object> c) {
        Map<String, Object> v = pick(c, "id", "money");
        v.put("use_min_money", c.get("useMinMoney"));
        v.put("start_time_text", day(c.get("startTime")));
        v.put("end_time_text", day(c.get("endTime")));
        return v;
    }

    /** Turns a priced group into an order: online pay waits for payment, cash on delivery waits to ship. */
    static Map<String, Object> placeOrder(StubServer s, Map<String, Object> shop, Map<String, Object> addr, Group g, String note,
                                          Map<String, String> p, String type) {
        Store st = s.store;
        for (Line l : g.lines) {
            if (l.number > d(l.goods.getOrDefault("stock", "0"))) {
                throw new StubServer.Fail(100202, "库存不足");
            }
        }
        Map<String, Object> o = new LinkedHashMap<>();
        long now = now();
        o.put("shopId", shop.get("id"));
        o.put("orderSn", "CG" + System.currentTimeMillis() + st.table("orders").size());
        o.put("distributorId", g.dist.get("id"));
        o.put("type", type);
        o.put("payType", "2".equals(type) ? "2" : "1");
        o.put("goods_amount", money(g.goodsMoney));
        o.put("discount_amount", money(g.discount));
        o.put("fee", money(g.fee));
        double amount = g.total();
        double wallet = "1".equals(p.get("isWallet")) ? Math.min(d(shop.getOrDefault("balance", "0")), amount) : 0;
        shop.put("balance", money(d(shop.getOrDefault("balance", "0")) - wallet));
        o.put("amount", money(amount));
        o.put("wallet", money(wallet));
        o.put("payment", money(g.payment));
        o.put("couponId", g.couponId);
        o.put("msg", note == null || "0".equals(note) ? "" : note);
        o.put("name", addr.get("name"));
        o.put("mobile", addr.get("mobile"));
        o.put("address", str(addr.get("provinceName")) + addr.get("cityName") + addr.get("areaName") + addr.get("address"));
        o.put("createTime", String.valueOf(now));
        boolean online = !"2".equals(type);
        boolean paid = online && amount - wallet < 0.005;
        o.put("paid", paid ? "1" : "0");
        o.put("payTime", paid ? String.valueOf(now) : "");
        o.put("status", online && !paid ? "10" : "20");
        o.put("autoCloseExpireTime", online && !paid ? String.valueOf(now + 1800) : "0");
        o.put("refundStatus", "0");
        st.insert("orders", o);
        List<Map<String, Object>> lines = new ArrayList<>();
        int i = 0;
        for (Line l : g.lines) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", o.get("id") + "0" + (++i));
            v.put("goodsId", l.goods.get("id"));
            v.put("goods_name", l.goods.get("title"));
            v.put("desc", l.goods.getOrDefault("unit", ""));
            v.put("thumb", l.goods.get("thumb"));
            v.put("price", money(Catalog.price(l.goods, l.number)));
            v.put("number", String.valueOf(l.number));
            v.put("status", "0");
            lines.add(v);
            l.goods.put("stock", String.valueOf((int) d(l.goods.get("stock")) - l.number));
        }
        o.put("goods", lines);
        if (!"0".equals(g.couponId)) {
            held(st, shop, st.find("coupons", "id", g.couponId)).put("status", "20");
        }
        return o;
    }

    /** The answer of a submit: the payment page's url, empty when nothing is left to pay online. */
    static Map<String, Object> payAnswer(StubServer s, List<Map<String, Object>> orders) {
        List<String> sns = new ArrayList<>();
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if ("10".equals(o.get("status"))) {
                sns.add(str(o.get("orderSn")));
            }
            ids.add(o.get("id"));
        }
        Map<String, Object> d = one("url", sns.isEmpty() ? "" : s.url() + "?method=Pay.page&orderSn=" + String.join(",", sns));
        d.put("orderIds", ids);
        return d;
    }

    static boolean closed(Map<String, Object> o) {
        return "10".equals(o.get("status")) && Long.parseLong(str(o.get("autoCloseExpireTime"))) < now();
    }

    static Map<String, Object> listView(StubServer s, Map<String, Object> o) {
        Map<String, Object> dist = dist(s.store, o.get("distributorId"));
        Map<String, Object> v = pick(o, "id", "orderSn", "amount", "payType", "refundStatus");
        v.put("payUrl", "10".equals(o.get("status")) ? s.url() + "?method=Pay.page&orderSn=" + o.get("orderSn") : "");
        String status = str(o.get("status"));
        v.put("showStatus", status);
        v.put("showStatusText", closed(o) ? "已关闭" : STATUS_TEXT[Integer.parseInt(status) / 10 - 1]);
        v.put("distributorName", dist.get("name"));
        v.put("logo", dist.get("logo"));
        v.put("skillId", o.getOrDefault("skillId", "0"));
        v.put("skill_id", o.getOrDefault("skillId", "0"));
        v.put("autoCloseExpireTime", Long.parseLong(str(o.get("autoCloseExpireTime"))));
        v.put("cancelText", closed(o) || status.compareTo("20") > 0 ? "删除订单" : "20".equals(status) && "1".equals(o.get("paid")) ? "申请退款" : "取消订单");
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> l : list(o, "goods")) {
            goods.add(pick(l, "thumb", "number"));
        }
        v.put("orderGoods", goods);
        return v;
    }

    static Map<String, Object> detailView(StubServer s, Map<String, Object> o) {
        Map<String, Object> v = listView(s, o);
        Map<String, Object> dist = dist(s.store, o.get("distributorId"));
        String type = str(o.get("type"));
        int step = Integer.parseInt(str(o.get("status"))) / 10;
        v.put("type", type);
        v.put("typeStatus", String.valueOf("2".equals(type) ? Math.max(1, Math.min(step - 1, 3)) : "3".equals(type) ? Math.min(step == 1 ? 1 : step + 1, 5) : Math.min(step, 4)));
        v.putAll(pick(o, "payment", "name", "mobile", "address", "fee", "goods_amount", "discount_amount", "msg"));
        v.put("distributor_id", dist.get("id"));
        Map<String, Object> info = pick(dist, "logo", "name");
        info.put("telephone", dist.get("mobile"));
        v.put("distributorInfo", info);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> l : list(o, "goods")) {
            Map<String, Object> g = pick(l, "id", "thumb", "goods_name", "desc", "price", "number", "status");
            g.put("service", "7天退换");
            g.put("refund_money", "1".equals(l.get("status")) || "2".equals(l.get("status")) ? money(d(l.get("price")) * d(l.get("number"))) : "0.00");
            goods.add(g);
        }
        v.put("goodsList", goods);
        v.put("refundExpireDay", "7");
        v.put("pay_type", o.get("payType"));
        v.put("pay_type_text", "2".equals(o.get("payType")) ? "货到付款" : "在线支付");
        v.put("order_sn", o.get("orderSn"));
        for (String[] t : new String[][]{{"create_time_text", "createTime"}, {"pay_time_text", "payTime"}, {"post_time_text", "postTime"}, {"finish_time_text", "finishTime"}}) {
            String at = str(o.getOrDefault(t[1], ""));
            v.put(t[0], at.isEmpty() ? "" : time(at));
        }
        return v;
    }

    /** A paid order of the shop that waits to ship or to be received: the ones a refund is for. */
    static Map<String, Object> refundable(Store st, String id, Map<String, Object> shop) {
        Map<String, Object> o = order(st, id, shop);
        if (!"1".equals(o.get("paid")) || !("20".equals(o.get("status")) || "30".equals(o.get("status")))) {
            throw new StubServer.Fail(100263, "该订单不能退款");
        }
        return o;
    }

    static Map<String, Object> line(Map<String, Object> o, String id) {
        for (Map<String, Object> l : list(o, "goods")) {
            if (l.get("id").equals(id)) {
                if (!"0".equals(l.get("status"))) {
                    throw new StubServer.Fail(100264, "该商品已申请退款");
                }
                return l;
            }
        }
        throw new StubServer.Fail(100265, "订单中没有该商品");
    }

    static List<Map<String, Object>> refundGoods(Map<String, Object> o, Map<String, Object> r) {
        List<Map<String, Object>> out = new ArrayList<>();
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> picked = (List<Map<String, Object>>) r.get("lines");
        for (Map<String, Object> p : picked) {
            for (Map<String, Object> l : list(o, "goods")) {
                if (l.get("id").equals(p.get("orderGoodsId"))) {
                    Map<String, Object> g = pick(l, "goods_name", "thumb");
                    g.put("number", p.get("number"));
                    out.add(g);
                }
            }
        }
        return out;
    }

    static String refundText(Map<String, Object> r) {
        switch (str(r.get("status"))) {
            case "10": return "等待商家处理";
            case "20": return "商家同意退款";
            case "-10": return "商家已拒绝";
            case "-20": return "退款已关闭";
            default: return "退款成功";
        }
    }

    static Map<String, Object> order(Store st, String id, Map<String, Object> shop) {
        Map<String, Object> o = st.find("orders", "id", id);
        if (o == null || !o.get("shopId").equals(shop.get("id")) || "1".equals(o.get("deleted"))) {
            throw new StubServer.Fail(100200, "订单不存在");
        }
        return o;
    }

    /** The city of the distributor's cities that is asked for, else its first city. */
    @SuppressWarnings("unchecked")
    static String serves(Map<String, Object> dist, String cityId) {
        List<Object> cities = (List<Object>) dist.get("cityIds");
        return cities.contains(cityId) ? cityId : str(cities.get(0));
    }

    static Map<String, Object> dist(Store st, Object id) {
        return st.find("distributors", "id", id);
    }

    static Map<String, Object> defaultAddress(Store st, Map<String, Object> shop) {
        for (Map<String, Object> a : mine(st, "addresses", shop)) {
            if ("1".equals(a.get("isDefault"))) {
                return a;
            }
        }
        return null;
    }

    static Map<String, Object> address(Store st, Map<String, String> p) {
        return address(st, p.get("addressId"), st.shop(p));
    }

    static Map<String, Object> address(Store st, String id, Map<String, Object> shop) {
        Map<String, Object> a = st.find("addresses", "id", id);
        if (a == null || !a.get("shopId").equals(shop.get("id"))) {
            throw new StubServer.Fail(100100, "请添加正确地址");
        }
        return a;
    }

    /**
     * Sets an address's fields from the form: name, 11-digit mobile, street, and the district (the
     * city picker's area id) with its city and province from cities.json.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> fillAddress(Map<String, Object> a, Map<String, String> p) {
        if (p.getOrDefault("name", "").isEmpty() || p.getOrDefault("address", "").isEmpty() || !p.getOrDefault("mobile", "").matches("1\\d{10}")) {
            throw new StubServer.Fail(100102, "请认真填写信息");
        }
        for (Map<String, Object> province : Accounts.cities()) {
            for (Map<String, Object> city : (List<Map<String, Object>>) province.get("city")) {
                for (Map<String, Object> area : (List<Map<String, Object>>) city.get("area")) {
                    if (area.get("id").equals(p.get("areaId"))) {
                        a.putAll(pick(p, "name", "mobile", "address", "areaId"));
                        a.put("areaName", area.get("name"));
                        a.put("cityId", city.get("id"));
                        a.put("cityName", city.get("name"));
                        a.put("provinceName", province.get("name"));
                        return a;
                    }
                }
            }
        }
        throw new StubServer.Fail(100101, "请选择完整地址");
    }

    static List<Map<String, Object>> mine(Store st, String table, Map<String, Object> shop) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : st.table(table)) {
            if (shop.get("id").equals(r.get("shopId"))) {
                out.add(r);
            }
        }
        return out;
    }

    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put(key, value);
        return v;
    }

    static Map<String, Object> totals(double fee, double total) {
        Map<String, Object> t = one("fee", money(fee));
        t.put("totalMoney", money(total));
        return t;
    }

    static Map<String, String> json(String s) {
        Map<String, String> m = s == null || !s.startsWith("{") ? null : new Gson().fromJson(s, new TypeToken<Map<String, String>>() { }.getType());
        return m == null ? new LinkedHashMap<>() : m;
    }

    static String money(Object o) {
        return String.format("%.2f", o instanceof Double ? (Double) o : d(o));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String day(Object seconds) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date((long) d(seconds) * 1000));
    }
}
