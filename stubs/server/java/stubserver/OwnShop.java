/*
 * Server stand-in: the shop's own community shop (settings, goods, bar codes, activities, poster),
 * its community order list and its wallet.
 * Tables: community_shops (settings by shopId), community_cates, community_goods, goods_codes (what a
 * bar code names; type "1" a goods of the code library, "2" a distributor's goods), shop_messages
 * (type "1" a shop's activity, "2" a system notice), rebates (status "1" paid in, "0" pending),
 * wallet_extracts, and community_orders, shared with the order-detail methods:
 * {id, shopId, orderSn, paySn, code, status, postType ("1" delivery, "4" pickup), payType, userName,
 * mobile, userSite, message, createTime (s), amount, oldAmount, goods: [{id, goodsId,
 * distributorGoodsId, goodsName, goodsThumb, goodsPrice, costPrice, number, cateId, distributorName}]};
 * status "2" to confirm, "4" to pick up or receive, "5" done, "-1" cancelled.
 */
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

class OwnShop {
    static final int PAGE = 10;
    static final BigDecimal MIN_EXTRACT = new BigDecimal("1.00");

    static void register(StubServer s) {
        Store store = s.store;
        s.on("Shop.getShopInfo", p -> {
            Map<String, Object> shop = store.shop(p);
            Map<String, Object> data = new LinkedHashMap<>(settings(store, shop));
            data.remove("shopId");
            data.put("name", shop.get("name"));
            data.put("logo", s.file(Store.str(shop.get("logo"))));
            return data;
        });
        s.on("Shop.editShopInfo", p -> {
            Map<String, Object> shop = store.shop(p);
            Map<String, Object> set = settings(store, shop);
            for (String k : new String[]{"startTime", "endTime"}) {
                if (p.containsKey(k)) {
                    if (!p.get(k).matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                        throw new StubServer.Fail(100701, "营业时间格式不正确");
                    }
                    set.put(k, p.get(k));
                }
            }
            for (String k : new String[]{"communityPay", "communityPost", "openStatus"}) {
                if (p.containsKey(k)) {
                    set.put(k, flag(p.get(k)));
                }
            }
            if (!p.getOrDefault("name", "").isEmpty()) {
                shop.put("name", p.get("name"));
            }
            // An empty logo keeps the one the shop has.
            if (!p.getOrDefault("logo", "").isEmpty()) {
                shop.put("logo", p.get("logo"));
            }
            return "";
        });
        s.on("Shop.getCommunityCate", p -> {
            store.shop(p);
            return cates(store, c -> true);
        });
        // A shop files its own goods under any category but "1", whose goods come from distributors.
        s.on("Shop.getCommunityCateList", p -> {
            store.shop(p);
            return cates(store, c -> !"1".equals(Store.str(c.get("id"))));
        });
        s.on("Shop.getCommunityGoods", p -> {
            String shopId = Store.str(store.shop(p).get("id"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : page(store.table("community_goods"), p,
                    g -> shopId.equals(Store.str(g.get("shopId"))) && Store.str(g.get("cateId")).equals(p.get("cateId")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"id", "cateId", "status", "recommend", "goodsAmple", "goodsTitle", "goodsStock", "sellPrice"}) {
                    row.put(k, Store.str(g.get(k)));
                }
                row.put("thumbList", List.of(s.file(Store.str(g.get("goodsThumb")))));
                rows.add(row);
            }
            return rows;
        });
        s.on("Shop.shelvesGoods", p -> {
            Map<String, Object> g = goods(store, p);
            boolean on = !"1".equals(Store.str(g.get("status")));
            if (on && !"1".equals(Store.str(g.get("goodsAmple"))) && Integer.parseInt(Store.str(g.get("goodsStock"))) <= 0) {
                throw new StubServer.Fail(100702, "库存不足，不能上架");
            }
            g.put("status", on ? "1" : "0");
            return "";
        });
        s.on("Shop.inventoryGoods", p -> {
            Map<String, Object> g = goods(store, p);
            g.put("goodsAmple", "1".equals(Store.str(g.get("goodsAmple"))) ? "0" : "1");
            return "";
        });
        s.on("Shop.delGoods", p -> {
            store.table("community_goods").remove(goods(store, p));
            return "";
        });
        s.on("Shop.getGoodsInfo", p -> {
            Map<String, Object> g = goods(store, p);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String k : new String[]{"goodsTitle", "cateId", "sellPrice", "goodsStock", "goodsUnit", "goodsAmple", "recommend",
                    "groupShow", "cheapPrice", "groupTime", "cheap", "groupMember"}) {
                data.put(k, Store.str(g.getOrDefault(k, "")));
            }
            data.put("goodsThumb", s.file(Store.str(g.get("goodsThumb"))));
            Map<String, Object> cate = store.find("community_cates", "id", g.get("cateId"));
            data.put("cateName", cate == null ? "" : cate.get("title"));
            String time = Store.str(g.getOrDefault("groupTime", ""));
            data.put("groupTimeText", time.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time))));
            return data;
        });
        s.on("Shop.addGoods", p -> {
            Map<String, Object> shop = store.shop(p);
            String code = p.getOrDefault("code", "");
            for (Map<String, Object> g : store.table("community_goods")) {
                if (!code.isEmpty() && shop.get("id").equals(g.get("shopId")) && code.equals(g.get("code"))) {
                    throw new StubServer.Fail(100703, "该商品已添加");
                }
            }
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("shopId", shop.get("id"));
            g.put("status", "1");
            g.put("goodsUnit", "件");
            g.put("goodsStock", "0");
            goodsForm(store, g, p, true);
            return Map.of("goodsId", store.insert("community_goods", g).get("id"));
        });
        // The whole form of AddGoodsActivitySecond, or one field edited in the goods list.
        s.on("Shop.editGoods", p -> {
            // An empty code (nothing scanned on this screen) keeps the goods' code and code id;
            // the picture's address that Shop.getGoodsInfo handed out comes back as its path.
            if (p.getOrDefault("code", "").isEmpty()) {
                p.remove("code");
                p.remove("codeId");
            }
            String file = s.url() + "?method=Base.file&path=";
            if (p.getOrDefault("goodsThumb", "").startsWith(file)) {
                p.put("goodsThumb", p.get("goodsThumb").substring(file.length()));
            }
            goodsForm(store, goods(store, p), p, false);
            return "";
        });
        s.on("Base.sweepCode", p -> {
            store.shop(p);
            String code = p.getOrDefault("code", "").trim();
            boolean typed = "1".equals(p.get("type"));
            List<Object> hits = new ArrayList<>();
            for (Map<String, Object> c : store.table("goods_codes")) {
                String name = Store.str(c.get("goodsName"));
                if (!code.isEmpty() && (code.equals(c.get("code")) || typed && (Store.str(c.get("code")).contains(code) || name.contains(code)))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String k : new String[]{"type", "code", "goodsName", "price", "cateId", "distributorName"}) {
                        row.put(k, Store.str(c.getOrDefault(k, "")));
                    }
                    row.put("codeId", Store.str(c.get("id")));
                    row.put("img", s.file(Store.str(c.get("img"))));
                    Map<String, Object> cate = store.find("community_cates", "id", c.get("cateId"));
                    row.put("cateName", cate == null ? "" : cate.get("title"));
                    hits.add(row);
                }
            }
            if (hits.isEmpty()) {
                throw new StubServer.Fail(100704, "没有找到该条码的商品");
            }
            return hits;
        });
        s.on("Shop.getShopMessageList", p -> {
            store.shop(p);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : page(store.table("shop_messages"), p,
                    m -> "2".equals(m.get("type")) || Store.str(m.get("shopId")).equals(p.get("shopId")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"id", "title", "content", "type"}) {
                    row.put(k, Store.str(m.get(k)));
                }
                row.put("typeImg", s.file(Store.str(m.get("typeImg"))));
                rows.add(row);
            }
            return rows;
        });
        s.on("Shop.addShopMessage", p -> {
            Map<String, Object> shop = store.shop(p);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shopId", shop.get("id"));
            m.put("type", "1");
            m.put("typeImg", shop.get("logo"));
            message(m, p);
            return Map.of("messageId", store.insert("shop_messages", m).get("id"));
        });
        s.on("Shop.editShopMessage", p -> {
            message(ownMessage(store, p), p);
            return "";
        });
        s.on("Shop.delShopMessage", p -> {
            store.table("shop_messages").remove(ownMessage(store, p));
            return "";
        });
        s.on("Shop.getShopPoster", p -> {
            Map<String, Object> shop = store.shop(p);
            return Map.of("url", s.url() + "?method=Shop.posterFile&shopId=" + shop.get("id"), "shopName", shop.get("name"));
        });
        // The poster: a QR code of the mini-program page of the shop.
        s.on("Shop.posterFile", p -> {
            if (store.find("shops", "id", p.get("shopId")) == null) {
                throw new StubServer.Fail(100404, "文件不存在");
            }
            return poster("/pages/index/main?shopid=" + p.get("shopId"));
        });
        s.on("Shop.getOrderList", p -> {
            String shopId = Store.str(store.shop(p).get("id"));
            String tab = p.getOrDefault("status", "0");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : page(store.table("community_orders"), p,
                    o -> shopId.equals(Store.str(o.get("shopId"))) && inTab(tab, Store.str(o.get("status")), Store.str(o.get("postType"))))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("orderId", Store.str(o.get("id")));
                row.put("orderSn", o.get("orderSn"));
                row.put("orderStatusText", Store.statusText(Store.str(o.get("status")), Store.str(o.get("postType"))));
                row.put("orderAmount", Store.str(o.get("amount")));
                row.put("createTimeText", Store.time(o.get("createTime")));
                int n = 0;
                List<Object> thumbs = new ArrayList<>();
                for (Map<String, Object> g : Store.list(o, "goods")) {
                    n += Integer.parseInt(Store.str(g.get("number")));
                    thumbs.add(Map.of("thumb", s.file(Store.str(g.get("goodsThumb")))));
                }
                row.put("goodsNum", String.valueOf(n));
                row.put("goodsList", thumbs);
                rows.add(row);
            }
            return rows;
        });
        s.on("Group.getUserWallet", p -> {
            Map<String, BigDecimal> w = wallet(store, store.shop(p));
            Map<String, Object> data = new LinkedHashMap<>();
            for (Map.Entry<String, BigDecimal> e : w.entrySet()) {
                data.put(e.getKey(), Store.money(e.getValue()));
            }
            return data;
        });
        s.on("Group.getFatchInfo", p -> {
            Map<String, Object> shop = store.shop(p);
            return Map.of("maxMoney", Store.money(wallet(store, shop).get("usableMoney")), "minMoney", Store.money(MIN_EXTRACT),
                    "mobile", Store.str(shop.get("mobile")));
        });
        s.on("Group.fatchMoney", p -> {
            Map<String, Object> shop = store.shop(p);
            BigDecimal sum = amount(p.get("money"), "提现金额不正确");
            if (sum.compareTo(MIN_EXTRACT) < 0 || sum.compareTo(wallet(store, shop).get("usableMoney")) > 0) {
                throw new StubServer.Fail(100705, "提现金额超出可提现范围");
            }
            String way = p.get("type");
            if (!"wx".equals(way) && !"ali".equals(way) || p.getOrDefault("name", "").isEmpty()
                    || "ali".equals(way) && p.getOrDefault("voucher", "").isEmpty()) {
                throw new StubServer.Fail(100706, "请填写收款信息");
            }
            // The code that Base.smsSend (type auth) sent to the shop's mobile, used up here.
            String mobile = Store.str(shop.get("mobile"));
            if (!store.table("codes").removeIf(r -> mobile.equals(r.get("target")) && "auth".equals(r.get("type"))
                    && r.get("code").equals(p.get("code")))) {
                throw new StubServer.Fail(100110, "验证码错误");
            }
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("shopId", shop.get("id"));
            x.put("sum", Store.money(sum));
            x.put("type", way);
            x.put("name", p.get("name"));
            x.put("voucher", p.get("voucher"));
            x.put("statusText", "审核中");
            x.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            return Map.of("id", store.insert("wallet_extracts", x).get("id"));
        });
        s.on("Group.getRebate", p -> {
            String shopId = Store.str(store.shop(p).get("id"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : page(store.table("rebates"), p, r -> shopId.equals(Store.str(r.get("shopId"))))) {
                rows.add(Map.of("orderSn", r.get("orderSn"), "typeText", r.get("typeText"),
                        "statusText", "1".equals(r.get("status")) ? "已到账" : "待结算", "sum", Store.str(r.get("sum"))));
            }
            return rows;
        });
        s.on("Group.getExtract", p -> {
            String shopId = Store.str(store.shop(p).get("id"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : page(store.table("wallet_extracts"), p, x -> shopId.equals(Store.str(x.get("shopId"))))) {
                rows.add(Map.of("createTimeText", Store.time(x.get("createTime")), "statusText", x.get("statusText"), "sum", Store.str(x.get("sum"))));
            }
            return rows;
        });
    }

    /** The community settings of a shop, made with defaults the first time. */
    private static Map<String, Object> settings(Store store, Map<String, Object> shop) {
        Map<String, Object> set = store.find("community_shops", "shopId", shop.get("id"));
        if (set == null) {
            set = new LinkedHashMap<>();
            set.put("shopId", shop.get("id"));
            for (String k : new String[]{"startTime", "endTime", "provinceName", "cityName", "areaName", "address", "communityName"}) {
                set.put(k, Store.str(shop.getOrDefault(k, "")));
            }
            set.put("communityPay", "0");
            set.put("communityPost", "0");
            set.put("openStatus", "0");
            store.table("community_shops").add(set);
        }
        return set;
    }

    private static List<Object> cates(Store store, Predicate<Map<String, Object>> which) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : store.table("community_cates")) {
            if (which.test(c)) {
                rows.add(Map.of("id", Store.str(c.get("id")), "title", c.get("title")));
            }
        }
        return rows;
    }

    /** A goods of the session's shop, by goodsId. */
    private static Map<String, Object> goods(Store store, Map<String, String> p) {
        Map<String, Object> g = store.find("community_goods", "id", p.get("goodsId"));
        if (g == null || !Store.str(g.get("shopId")).equals(Store.str(store.shop(p).get("id")))) {
            throw new StubServer.Fail(100707, "商品不存在");
        }
        return g;
    }

    /** Checks the goods fields sent and puts them into the row; a new goods needs the whole form. */
    private static void goodsForm(Store store, Map<String, Object> g, Map<String, String> p, boolean whole) {
        Map<String, String> in = new LinkedHashMap<>();
        for (String k : new String[]{"cateId", "goodsThumb", "goodsTitle", "sellPrice", "goodsAmple", "recommend", "groupShow",
                "cheap", "online"}) {
            String v = p.get(k);
            if (v == null && whole || v != null && v.trim().isEmpty() && !"goodsThumb".equals(k)) {
                throw new StubServer.Fail(100708, "请完善商品信息");
            }
            if (v != null) {
                in.put(k, v.trim());
            }
        }
        if (in.containsKey("cateId") && store.find("community_cates", "id", in.get("cateId")) == null) {
            throw new StubServer.Fail(100709, "分类不存在");
        }
        if (whole && in.get("goodsThumb").isEmpty()) {
            throw new StubServer.Fail(100708, "请上传商品图");
        }
        if (in.containsKey("sellPrice")) {
            in.put("sellPrice", Store.money(amount(in.get("sellPrice"), "价格格式不正确")));
        }
        for (String k : new String[]{"goodsAmple", "recommend", "groupShow", "cheap", "online"}) {
            if (in.containsKey(k)) {
                in.put(k, flag(in.get(k)));
            }
        }
        if (p.containsKey("goodsStock")) {
            try {
                int stock = Integer.parseInt(p.get("goodsStock").trim());
                if (stock < 0) {
                    throw new NumberFormatException();
                }
                in.put("goodsStock", String.valueOf(stock));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(100710, "库存格式不正确");
            }
        } else if ("0".equals(in.get("goodsAmple")) && whole) {
            throw new StubServer.Fail(100710, "请填写库存");
        }
        BigDecimal price = new BigDecimal(in.getOrDefault("sellPrice", Store.str(g.getOrDefault("sellPrice", "0"))));
        boolean group = "1".equals(in.get("groupShow"));
        if (group || "1".equals(in.get("cheap"))) {
            BigDecimal cheap = amount(p.get("cheapPrice"), "优惠价格式不正确");
            if (cheap.compareTo(price) >= 0) {
                throw new StubServer.Fail(100711, "优惠价须低于售价");
            }
            in.put("cheapPrice", Store.money(cheap));
        }
        if (group) {
            String time = p.getOrDefault("groupTime", "");
            if (!time.matches("\\d+") || Long.parseLong(time) <= System.currentTimeMillis()) {
                throw new StubServer.Fail(100712, "请选择拼团结束时间");
            }
            if (!p.getOrDefault("groupMember", "").matches("[1-9]\\d*")) {
                throw new StubServer.Fail(100713, "请填写成团人数");
            }
            in.put("groupTime", time);
            in.put("groupMember", p.get("groupMember"));
        } else if (in.containsKey("groupShow")) {
            in.put("groupTime", "");
            in.put("groupMember", "");
        }
        for (String k : new String[]{"code", "codeId", "type"}) {
            if (p.containsKey(k)) {
                in.put(k, p.get(k));
            }
        }
        g.putAll(in);
    }

    private static void message(Map<String, Object> m, Map<String, String> p) {
        if (p.getOrDefault("title", "").trim().isEmpty() || p.getOrDefault("content", "").trim().isEmpty()) {
            throw new StubServer.Fail(100714, "请填写活动标题和内容");
        }
        m.put("title", p.get("title"));
        m.put("content", p.get("content"));
        m.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** An activity of the session's shop (system notices are not the shop's). */
    private static Map<String, Object> ownMessage(Store store, Map<String, String> p) {
        Map<String, Object> m = store.find("shop_messages", "id", p.get("messageId"));
        if (m == null || !"1".equals(m.get("type")) || !Store.str(m.get("shopId")).equals(Store.str(store.shop(p).get("id")))) {
            throw new StubServer.Fail(100715, "活动不存在");
        }
        return m;
    }

    /** The order tabs: 1 to confirm, 2 to pick up, 3 to deliver, 4 done, 5 cancelled; 0 all. */
    private static boolean inTab(String tab, String status, String postType) {
        switch (tab) {
            case "1":
                return "2".equals(status);
            case "2":
                return "4".equals(status) && "4".equals(postType);
            case "3":
                return "4".equals(status) && "1".equals(postType);
            case "4":
                return "5".equals(status);
            case "5":
                return "-1".equals(status);
            default:
                return true;
        }
    }

    /**
     * Total of the rebates, those paid in and pending, what was taken out, and what is left: paid
     * rebates less extracts less restocks paid from the wallet (table replenishments, isWallet "1").
     */
    private static Map<String, BigDecimal> wallet(Store store, Map<String, Object> shop) {
        String shopId = Store.str(shop.get("id"));
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal pending = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (Map<String, Object> r : store.table("rebates")) {
            if (shopId.equals(Store.str(r.get("shopId")))) {
                BigDecimal sum = new BigDecimal(Store.str(r.get("sum")));
                if ("1".equals(r.get("status"))) {
                    paid = paid.add(sum);
                } else {
                    pending = pending.add(sum);
                }
            }
        }
        for (Map<String, Object> x : store.table("wallet_extracts")) {
            if (shopId.equals(Store.str(x.get("shopId")))) {
                out = out.add(new BigDecimal(Store.str(x.get("sum"))));
            }
        }
        BigDecimal restocks = BigDecimal.ZERO;
        for (Map<String, Object> r : store.table("replenishments")) {
            if (shopId.equals(Store.str(r.get("shopId"))) && "1".equals(r.get("isWallet"))) {
                restocks = restocks.add(new BigDecimal(Store.str(r.get("amount"))));
            }
        }
        Map<String, BigDecimal> w = new LinkedHashMap<>();
        w.put("usableMoney", paid.subtract(out).subtract(restocks));
        w.put("yetMoney", out);
        w.put("unfinishMoney", pending);
        w.put("totalMoney", paid.add(pending));
        return w;
    }

    /** The rows that match, newest first, one page of PAGE rows (page numbers start at 1). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> table, Map<String, String> p, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = table.size() - 1; i >= 0; i--) {
            if (which.test(table.get(i))) {
                rows.add(table.get(i));
            }
        }
        return Store.page(rows, p, PAGE);
    }

    private static String flag(String v) {
        if (!"0".equals(v) && !"1".equals(v)) {
            throw new StubServer.Fail(100716, "参数错误");
        }
        return v;
    }

    private static BigDecimal amount(String v, String msg) {
        try {
            BigDecimal a = new BigDecimal(v == null ? "" : v.trim());
            if (a.signum() <= 0) {
                throw new NumberFormatException();
            }
            return a;
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(100717, msg);
        }
    }

    private static byte[] poster(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
