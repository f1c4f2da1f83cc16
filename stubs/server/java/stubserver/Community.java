/*
 * Server stand-in: a community order's detail and the shop's work on it (write-off by pickup code,
 * confirming the goods counts, handing over, cancelling) and restocking a distributor's goods.
 * Table community_orders (rows as OwnShop's header describes); restocks go to "replenishments"
 * {shopId, distributorGoodsId, number, amount, isWallet, createTime}. A restock paid from the
 * wallet lowers what the wallet has left: paid rebates less extracts less those restocks.
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Community {
    static void register(StubServer s) {
        Store store = s.store;
        s.on("Shop.writeOff", p -> {
            // A pickup code reads "<kind>_<code>"; kind 1 is a community order.
            String[] c = String.valueOf(p.get("code")).trim().split("_", 2);
            Map<String, Object> o = c.length == 2 && "1".equals(c[0]) ? store.find("community_orders", "code", c[1].toUpperCase()) : null;
            if (o == null || !Store.str(store.shop(p).get("id")).equals(Store.str(o.get("shopId")))) {
                throw new StubServer.Fail(100801, "核销码无效");
            }
            switch (Store.str(o.get("status"))) {
                case "4":
                    break;
                case "2":
                    throw new StubServer.Fail(100802, "订单未确认，不能核销");
                case "5":
                    throw new StubServer.Fail(100803, "该订单已核销");
                default:
                    throw new StubServer.Fail(100804, "该订单不能核销");
            }
            String id = Store.str(o.get("id"));
            return new StubServer.Reply(Map.of("orderId", id)).with("orderId", id);
        });
        s.on("Shop.getOrderInfo", p -> {
            Map<String, Object> o = order(store, p);
            String status = Store.str(o.get("status"));
            String post = Store.str(o.get("postType"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("paySn", o.get("paySn"));
            info.put("orderStatus", status);
            info.put("orderStatusText", Store.statusText(status, post));
            info.put("goodsAmount", Store.str(o.get("amount")));
            info.put("oldAmount", Store.str(o.get("oldAmount")));
            info.put("postType", post);
            info.put("postTypeText", "1".equals(post) ? "送货上门" : "到店自提");
            info.put("payTypeText", "1".equals(Store.str(o.get("payType"))) ? "在线支付" : "货到付款");
            info.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(Store.str(o.get("createTime"))) * 1000)));
            info.put("userName", o.get("userName"));
            info.put("mobile", o.get("mobile"));
            info.put("userSite", o.get("userSite"));
            info.put("message", o.get("message"));
            info.put("wallet", Store.money(wallet(store, Store.str(o.get("shopId")))));
            List<Map<String, Object>> goods = Store.list(o, "goods");
            List<Map<String, Object>> list = new java.util.ArrayList<>();
            for (Map<String, Object> g : goods) {
                Map<String, Object> row = new LinkedHashMap<>(g);
                String dg = Store.str(g.get("distributorGoodsId"));
                // The app restocks a line by its goodsId: a distributor's goods names that one.
                row.put("goodsId", dg == null || dg.isEmpty() ? Store.str(g.get("goodsId")) : dg);
                row.put("number", Integer.parseInt(Store.str(g.get("number"))));
                row.remove("distributorGoodsId");
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderInfo", info);
            data.put("goodsList", list);
            return data;
        });
        // Confirms the counts of an order to confirm (2 -> 4), or hands the goods over (4 -> 5).
        s.on("shop.editOrderGoods", p -> editGoods(store, p, "2", "4"));
        s.on("shop.editOrderGoodsAgain", p -> editGoods(store, p, "4", "5"));
        s.on("Shop.cancelOrder", p -> {
            Map<String, Object> o = order(store, p);
            String status = Store.str(o.get("status"));
            if (!"2".equals(status) && !"4".equals(status)) {
                throw new StubServer.Fail(100805, "该订单不能取消");
            }
            o.put("status", "-1");
            return new StubServer.Reply(Map.of("orderId", Store.str(o.get("id")))).with("msg", "订单已取消");
        });
        s.on("Shop.replenishment", p -> {
            String shopId = Store.str(store.shop(p).get("id"));
            int n;
            try {
                n = Integer.parseInt(String.valueOf(p.get("number")).trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (n <= 0) {
                throw new StubServer.Fail(100806, "请输入补货数量");
            }
            BigDecimal cost = null;
            for (Map<String, Object> o : store.table("community_orders")) {
                for (Map<String, Object> g : shopId.equals(Store.str(o.get("shopId"))) ? Store.list(o, "goods") : List.<Map<String, Object>>of()) {
                    if (String.valueOf(p.get("distributorGoodsId")).equals(Store.str(g.get("distributorGoodsId")))) {
                        cost = new BigDecimal(Store.str(g.get("costPrice")));
                    }
                }
            }
            if (cost == null) {
                throw new StubServer.Fail(100807, "该商品不能补货");
            }
            BigDecimal amount = cost.multiply(BigDecimal.valueOf(n));
            boolean fromWallet = "1".equals(p.get("isWallet"));
            if (fromWallet && wallet(store, shopId).compareTo(amount) < 0) {
                throw new StubServer.Fail(100808, "余额不足");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("shopId", shopId);
            r.put("distributorGoodsId", p.get("distributorGoodsId"));
            r.put("number", String.valueOf(n));
            r.put("amount", Store.money(amount));
            r.put("isWallet", fromWallet ? "1" : "0");
            r.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            store.insert("replenishments", r);
            return new StubServer.Reply(Map.of("wallet", Store.money(wallet(store, shopId)))).with("msg", "补货成功");
        });
    }

    /** The shop's order named by orderId. */
    private static Map<String, Object> order(Store store, Map<String, String> p) {
        Map<String, Object> o = store.find("community_orders", "id", p.get("orderId"));
        if (o == null || !Store.str(store.shop(p).get("id")).equals(Store.str(o.get("shopId")))) {
            throw new StubServer.Fail(100809, "订单不存在");
        }
        return o;
    }

    /**
     * Sets each line's count from orderGoods ("id|n" entries, quoted, comma separated), at most what
     * the line holds when handing over; the new amount may not pass the order's original amount.
     */
    private static Object editGoods(Store store, Map<String, String> p, String from, String to) {
        Map<String, Object> o = order(store, p);
        if (!from.equals(Store.str(o.get("status")))) {
            throw new StubServer.Fail(100810, "订单状态已改变");
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String e : String.valueOf(p.get("orderGoods")).split(",")) {
            String[] f = e.replaceAll("[\"\\[\\] ]", "").split("\\|");
            try {
                counts.put(f[0], Integer.parseInt(f[1]));
            } catch (RuntimeException x) {
                throw new StubServer.Fail(100811, "商品参数错误");
            }
        }
        BigDecimal amount = BigDecimal.ZERO;
        int total = 0;
        for (Map<String, Object> g : Store.list(o, "goods")) {
            Integer n = counts.get(Store.str(g.get("id")));
            if (n == null || n < 0 || ("4".equals(from) && n > Integer.parseInt(Store.str(g.get("number"))))) {
                throw new StubServer.Fail(100811, "商品参数错误");
            }
            total += n;
            amount = amount.add(new BigDecimal(Store.str(g.get("goodsPrice"))).multiply(BigDecimal.valueOf(n)));
        }
        if (total == 0) {
            throw new StubServer.Fail(100812, "请选择商品");
        }
        if (amount.compareTo(new BigDecimal(Store.str(o.get("oldAmount")))) > 0) {
            throw new StubServer.Fail(100813, "调整金额不能超出原始金额");
        }
        for (Map<String, Object> g : Store.list(o, "goods")) {
            g.put("number", counts.get(Store.str(g.get("id"))));
        }
        o.put("amount", Store.money(amount));
        o.put("status", to);
        return Map.of("orderId", Store.str(o.get("id")));
    }

    /** Paid rebates less extracts less restocks paid from the wallet. */
    static BigDecimal wallet(Store store, String shopId) {
        BigDecimal w = BigDecimal.ZERO;
        for (String t : new String[]{"rebates", "wallet_extracts", "replenishments"}) {
            for (Map<String, Object> r : store.table(t)) {
                if (!shopId.equals(Store.str(r.get("shopId")))) {
                    continue;
                }
                if ("rebates".equals(t) && "1".equals(Store.str(r.get("status")))) {
                    w = w.add(new BigDecimal(Store.str(r.get("sum"))));
                } else if ("wallet_extracts".equals(t)) {
                    w = w.subtract(new BigDecimal(Store.str(r.get("sum"))));
                } else if ("1".equals(r.get("isWallet"))) {
                    w = w.subtract(new BigDecimal(Store.str(r.get("amount"))));
                }
            }
        }
        return w;
    }
}
