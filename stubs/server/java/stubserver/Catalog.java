/*
 * Server stand-in: categories, ads, distributors, goods with ladder prices and stock, the cart
 * (priced by ladder, totals from the selected lines), coupons, favourites and the counters.
 * Tables: categories, brands, ads, distributors, goods, cart, coupons, shop_coupons, favourites,
 * community_goods. Registered after Orders: the order form's cart list (selected=1) stays Orders'.
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.money;
import static stubserver.Store.page;
import static stubserver.Store.pick;
import static stubserver.Store.str;

class Catalog {
    static void register(StubServer s) {
        Store st = s.store;

        s.on("Base.getCategoryThreeTree", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("categories")) {
                Map<String, Object> row = pick(c, "id", "name", "icon");
                List<Object> brands = new ArrayList<>();
                for (Map<String, Object> b : st.table("brands")) {
                    if (str(c.get("id")).equals(str(b.get("categoryId")))) {
                        brands.add(pick(b, "id", "name", "logo"));
                    }
                }
                row.put("brandList", brands);
                out.add(row);
            }
            return out;
        });
        s.on("Base.adList", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : st.table("ads")) {
                if (str(a.get("positionId")).equals(p.get("positionId"))) {
                    out.add(pick(a, "id", "thumb_url", "url"));
                }
            }
            return out;
        });
        s.on("Distributor.getList", p -> {
            String key = blank(p.get("key")) ? "" : p.get("key");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : st.table("distributors")) {
                if (str(d.get("name")).contains(key)) {
                    out.add(pick(d, "id", "name", "logo"));
                }
            }
            return out;
        });
        s.on("Distributor.getInfo", p -> {
            Map<String, Object> d = distributor(st, p.get("distributorId"));
            Map<String, Object> row = pick(d, "id", "name", "logo", "address", "mobile", "banner");
            row.put("isFav", fav(st, p, "distributor", p.get("distributorId")) == null ? "0" : "1");
            return row;
        });
        s.on("DistributorGoods.getGoodsCategory", p -> {
            List<Object> out = new ArrayList<>();
            for (Object c : list(distributor(st, p.get("distributorId")), "cates")) {
                out.add(pick((Map<String, Object>) c, "id", "name", "iconUrl"));
            }
            return out;
        });

        s.on("DistributorGoods.getList", p -> goodsList(st, p));
        s.on("DistributorGoods.getInfo", p -> goodsInfo(st, p));
        s.on("DistributorGoods.ladderList", p -> ladder(goods(st, p.get("goodsId"))));

        s.on("Shop.favGoods", p -> toggleFav(st, p, "goods", goods(st, p.get("goodsId")).get("id")));
        s.on("Shop.favDistributor", p -> toggleFav(st, p, "distributor",
                distributor(st, p.get("distributorId")).get("id")));
        s.on("Shop.addCommunityGoods", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> g = goods(st, p.get("distributorGoodsId"));
            if (communityGoods(st, shop, g) != null) {
                throw new StubServer.Fail(100302, "该商品已在社区店铺中");
            }
            // a row as OwnShop keeps the community goods, off the shelf until the shop lists it
            Map<String, Object> cate = st.find("community_cates", "title", p.get("cateTitle"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shopId", shop.get("id"));
            row.put("distributorGoodsId", g.get("id"));
            row.put("cateId", cate == null ? "" : cate.get("id"));
            row.put("goodsTitle", g.get("title"));
            row.put("goodsThumb", g.get("thumb"));
            row.put("sellPrice", g.get("goodsPrice"));
            row.put("goodsStock", "0");
            row.put("goodsUnit", g.get("unit"));
            for (String k : new String[]{"goodsAmple", "status", "recommend", "groupShow", "cheap", "online"}) {
                row.put(k, "0");
            }
            row.put("code", "");
            return st.insert("community_goods", row).get("id");
        });
        s.on("Shop.getTotal", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("goods", String.valueOf(count(st, "favourites", shop, "kind", "goods")));
            t.put("distributor", String.valueOf(count(st, "favourites", shop, "kind", "distributor")));
            t.put("notice", String.valueOf(count(st, "notices", shop, "read", "0")));
            t.put("groupOrder", count(st, "community_orders", shop, "status", "2"));
            t.put("integral", str(shop.getOrDefault("integral", "0")));
            t.put("coupon", String.valueOf(shopCoupons(st, shop, false).size()));
            t.put("online", str(shop.getOrDefault("online", "1")));
            return t;
        });

        StubServer.Method orderForm = s.methods.get("CartShop.getShopCartList");
        s.on("CartShop.getShopCartList", p -> {
            if ("1".equals(p.get("selected"))) {
                return orderForm.call(p);
            }
            Map<String, Object> shop = st.shop(p);
            boolean invalid = "-1".equals(p.get("type"));
            return new StubServer.Reply(cartGroups(st, shop, invalid)).with("total", totals(st, shop));
        });
        s.on("CartShop.cartAdd", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> g = goods(st, p.get("goodsId"));
            if (!"1".equals(str(g.get("status")))) {
                throw new StubServer.Fail(100401, "商品已下架");
            }
            int n = number(p.get("number"));
            Map<String, Object> line = line(st, shop, g);
            if (line == null) {
                line = new LinkedHashMap<>();
                line.put("shopId", shop.get("id"));
                line.put("goodsId", g.get("id"));
                line.put("number", "0");
                line.put("selected", "1");
                st.insert("cart", line);
            }
            int want = "1".equals(p.get("type")) ? n : number(line.get("number")) + n;
            line.put("number", String.valueOf(Math.min(want, number(g.get("stock")))));
            return lineReply(st, shop, g, line, p);
        });
        s.on("CartShop.cartCut", p -> {
            Map<String, Object> shop = st.shop(p);
            Map<String, Object> g = goods(st, p.get("goodsId"));
            Map<String, Object> line = line(st, shop, g);
            if (line == null) {
                throw new StubServer.Fail(100402, "进货单中没有该商品");
            }
            line.put("number", String.valueOf(Math.max(1, number(line.get("number")) - number(p.get("number")))));
            return lineReply(st, shop, g, line, p);
        });
        s.on("CartShop.cartSelected", p -> {
            Map<String, Object> shop = st.shop(p);
            List<String> ids = ids(p.get("cartId"));
            for (Map<String, Object> line : lines(st, shop)) {
                if ("-1".equals(p.get("type"))) {
                    line.put("selected", "0");
                } else if (ids.contains(str(line.get("id")))) {
                    line.put("selected", "1".equals(p.get("type")) ? "1" : "0");
                }
            }
            return totals(st, shop);
        });
        s.on("CartShop.cartDel", p -> {
            Map<String, Object> shop = st.shop(p);
            List<String> ids = ids(p.get("cartId"));
            if (ids.isEmpty()) {
                throw new StubServer.Fail(100403, "请选择要删除的商品");
            }
            st.table("cart").removeIf(l -> str(shop.get("id")).equals(str(l.get("shopId"))) && ids.contains(str(l.get("id"))));
            return cartGroups(st, shop, false);
        });
        s.on("CartShop.cartClean", p -> {
            Map<String, Object> shop = st.shop(p);
            st.table("cart").removeIf(l -> str(shop.get("id")).equals(str(l.get("shopId"))));
            return new ArrayList<>();
        });

        s.on("ShopCoupon.getList", p -> {
            Map<String, Object> shop = st.shop(p);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("coupons")) {
                String useGoods = str(c.get("useGoodsIds"));
                if (expired(c) || !blank(p.get("distributorId")) && !str(c.get("distributorId")).equals(p.get("distributorId"))
                        || !blank(p.get("goodsId")) && !useGoods.isEmpty() && !ids(useGoods).contains(p.get("goodsId"))) {
                    continue;
                }
                Map<String, Object> row = coupon(st, c);
                row.put("useGoodsIds", useGoods);
                row.put("havCoupon", held(st, shop, c) == null ? "0" : "1");
                out.add(row);
            }
            return blank(p.get("page")) ? out : page(out, p, 10);
        });
        s.on("ShopCoupon.getShopList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : shopCoupons(st, st.shop(p), "-1".equals(p.get("type")))) {
                Map<String, Object> c = st.find("coupons", "id", h.get("couponId"));
                Map<String, Object> row = coupon(st, c);
                row.put("useGoodsId", str(c.get("useGoodsIds")));
                row.put("status", "10".equals(str(h.get("status"))) && expired(c) ? "-10" : str(h.get("status")));
                out.add(row);
            }
            return page(out, p, 10);
        });
    }

    // ---- goods

    static Map<String, Object> goods(Store st, String id) {
        Map<String, Object> g = st.find("goods", "id", id);
        if (g == null) {
            throw new StubServer.Fail(100101, "商品不存在");
        }
        return g;
    }

    static Map<String, Object> distributor(Store st, String id) {
        Map<String, Object> d = st.find("distributors", "id", id);
        if (d == null) {
            throw new StubServer.Fail(100102, "供货商不存在");
        }
        return d;
    }

    private static StubServer.Reply goodsList(Store st, Map<String, String> p) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : st.table("goods")) {
            if ("1".equals(str(g.get("status"))) && (g.get("skill") == null || flash(g) != null)
                    && (blank(p.get("type")) || list(g, "types").contains(p.get("type")))
                    && (blank(p.get("cityId")) || list(g, "cityIds").contains(p.get("cityId")))
                    && (blank(p.get("brandId")) || p.get("brandId").equals(str(g.get("brandId"))))
                    && (blank(p.get("distributorId")) || p.get("distributorId").equals(str(g.get("distributorId"))))
                    && (blank(p.get("distributorCateId")) || p.get("distributorCateId").equals(str(g.get("distributorCateId"))))
                    && (blank(p.get("keyword")) || str(g.get("title")).contains(p.get("keyword")))
                    && (blank(p.get("minPrice")) || price(g).compareTo(new BigDecimal(p.get("minPrice"))) >= 0)
                    && (blank(p.get("maxPrice")) || price(g).compareTo(new BigDecimal(p.get("maxPrice"))) <= 0)) {
                found.add(g);
            }
        }
        Comparator<Map<String, Object>> byPrice = Comparator.comparing(g -> price(g));
        if ("priceAsc".equals(p.get("sort"))) {
            found.sort(byPrice);
        } else if ("priceDesc".equals(p.get("sort"))) {
            found.sort(byPrice.reversed());
        } else {
            found.sort(Comparator.comparing((Map<String, Object> g) -> number(g.get("sales"))).reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : found) {
            Map<String, Object> row = pick(g, "id", "distributorId", "title", "goodsPrice", "costPrice", "unit", "thumb");
            row.put("distributorName", distributor(st, str(g.get("distributorId"))).get("name"));
            // the home lists show the services as one text ("a,b")
            row.put("goodsServiceText", String.join("", (List<String>) list(g, "goodsServiceText")));
            row.put("isSkill", flash(g) == null ? 0 : 1);
            row.put("skillInfo", flash(g) == null ? null : pick(flash(g), "id", "title", "skill_price"));
            rows.add(row);
        }
        int size = number(blank(p.get("number")) ? "10" : p.get("number"));
        return new StubServer.Reply(page(rows, p, size)).with("totalPage", Math.max(1, (rows.size() + size - 1) / size));
    }

    private static Map<String, Object> goodsInfo(Store st, Map<String, String> p) {
        Map<String, Object> shop = st.shop(p);
        Map<String, Object> g = goods(st, p.get("goodsId"));
        Map<String, Object> d = distributor(st, str(g.get("distributorId")));
        Map<String, Object> row = pick(g, "id", "distributorId", "title", "thumb", "imgList", "bodyUrl", "description",
                "goodsService", "goodsServiceText", "cateTitle", "goodsPrice", "unit", "priceType", "stock");
        row.put("distributorName", d.get("name"));
        row.put("distributorAddress", d.get("address"));
        row.put("distributorLogo", d.get("logo"));
        row.put("distributorIsDescribe", d.get("isDescribe"));
        row.put("distributorDescribe", d.get("describe"));
        row.put("isFav", fav(st, p, "goods", g.get("id")) == null ? "0" : "1");
        boolean added = communityGoods(st, shop, g) != null;
        row.put("addStatus", added ? "0" : "1");
        row.put("addStatusText", added ? "该商品已在您的社区店铺中，如有疑问请咨询客服" : "确定将该商品添加到社区店铺吗？");
        Map<String, Object> skill = (Map<String, Object>) g.get("skill");
        row.put("isSkill", flash(g) == null ? 0 : 1);
        row.put("skillInfo", skill == null ? null : skillInfo(g, skill));
        row.put("ladderList", ladder(g));
        row.put("goodsAttrList", g.get("attrs"));
        return row;
    }

    /** The goods' flash sale, or null (also for a presale, whose skill type is "3"). */
    private static Map<String, Object> flash(Map<String, Object> g) {
        Map<String, Object> skill = (Map<String, Object>) g.get("skill");
        return skill == null || "3".equals(str(skill.get("type"))) ? null : skill;
    }

    private static Map<String, Object> skillInfo(Map<String, Object> g, Map<String, Object> skill) {
        Map<String, Object> info = pick(skill, "id", "title", "skill_price", "msg");
        info.put("goods_price", g.get("goodsPrice"));
        info.put("receive_number", number(skill.get("receive_number")));
        info.put("total_number", number(skill.get("total_number")));
        info.put("end_time", number(skill.get("end_time")));
        return info;
    }

    private static List<Object> ladder(Map<String, Object> g) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(g, "ladder")) {
            Map<String, Object> t = pick((Map<String, Object>) o, "min", "max", "price");
            String max = str(t.get("max"));
            t.put("text", ("0".equals(max) ? "≥" + str(t.get("min")) : str(t.get("min")) + "-" + max) + str(g.get("unit")));
            out.add(t);
        }
        return out;
    }

    /** The list price: the flash-sale price, else the goods price. */
    private static BigDecimal price(Map<String, Object> g) {
        Map<String, Object> skill = flash(g);
        return new BigDecimal(str(skill != null ? skill.get("skill_price") : g.get("goodsPrice")));
    }

    /** The price of one unit when n are bought: the ladder tier that n falls in, else the list price. */
    static BigDecimal price(Map<String, Object> g, int n) {
        if ("2".equals(str(g.get("priceType")))) {
            for (Object o : list(g, "ladder")) {
                Map<String, Object> t = (Map<String, Object>) o;
                int max = number(t.get("max"));
                if (n >= number(t.get("min")) && (max == 0 || n <= max)) {
                    return new BigDecimal(str(t.get("price")));
                }
            }
        }
        return price(g);
    }

    // ---- cart

    static List<Map<String, Object>> lines(Store st, Map<String, Object> shop) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : st.table("cart")) {
            if (str(shop.get("id")).equals(str(l.get("shopId")))) {
                out.add(l);
            }
        }
        return out;
    }

    private static Map<String, Object> line(Store st, Map<String, Object> shop, Map<String, Object> g) {
        for (Map<String, Object> l : lines(st, shop)) {
            if (str(g.get("id")).equals(str(l.get("goodsId")))) {
                return l;
            }
        }
        return null;
    }

    private static boolean valid(Store st, Map<String, Object> line) {
        Map<String, Object> g = st.find("goods", "id", line.get("goodsId"));
        return g != null && "1".equals(str(g.get("status"))) && number(g.get("stock")) > 0;
    }

    /** The cart's lines grouped by distributor: the valid ones, or the invalid ones. */
    static List<Object> cartGroups(Store st, Map<String, Object> shop, boolean invalid) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> l : lines(st, shop)) {
            if (valid(st, l) == invalid) {
                continue;
            }
            Map<String, Object> g = goods(st, str(l.get("goodsId")));
            Map<String, Object> d = distributor(st, str(g.get("distributorId")));
            Map<String, Object> group = groups.computeIfAbsent(str(d.get("id")), k -> {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("distributorId", d.get("id"));
                info.put("distributorName", d.get("name"));
                info.put("isHavCoupon", hasCoupons(st, d) ? "1" : "0");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("info", info);
                row.put("list", new ArrayList<>());
                return row;
            });
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", l.get("id"));
            item.put("goods_id", g.get("id"));
            item.put("distributor_id", d.get("id"));
            item.put("goods_name", g.get("title"));
            item.put("thumb", g.get("thumb"));
            item.put("unit", g.get("unit"));
            item.put("isSkill", flash(g) == null ? "0" : "1");
            item.put("selected", str(l.get("selected")));
            item.put("number", str(l.get("number")));
            item.put("goods_price", money(price(g, number(l.get("number")))));
            ((List<Object>) group.get("list")).add(item);
        }
        return new ArrayList<>(groups.values());
    }

    /** Totals of the selected valid lines, and the number of goods in the whole cart. */
    static Map<String, Object> totals(Store st, Map<String, Object> shop) {
        BigDecimal money = BigDecimal.ZERO;
        int selected = 0;
        int all = 0;
        for (Map<String, Object> l : lines(st, shop)) {
            int n = number(l.get("number"));
            all += n;
            if (valid(st, l) && "1".equals(str(l.get("selected")))) {
                selected += n;
                money = money.add(price(goods(st, str(l.get("goodsId"))), n).multiply(BigDecimal.valueOf(n)));
            }
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("totalSelectedMoney", money(money));
        t.put("totalSelectedGoodsNumber", String.valueOf(selected));
        t.put("totalGoodsNumber", String.valueOf(all));
        return t;
    }

    private static Object lineReply(Store st, Map<String, Object> shop, Map<String, Object> g, Map<String, Object> line,
                                    Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", line.get("id"));
        data.put("number", str(line.get("number")));
        data.put("goods_price", money(price(g, number(line.get("number")))));
        StubServer.Reply r = new StubServer.Reply(data);
        return "1".equals(p.get("totalShow")) ? r.with("total", totals(st, shop)) : r;
    }

    // ---- coupons and favourites

    private static boolean expired(Map<String, Object> c) {
        return number(c.get("endTime")) < System.currentTimeMillis() / 1000;
    }

    private static boolean hasCoupons(Store st, Map<String, Object> d) {
        for (Map<String, Object> c : st.table("coupons")) {
            if (str(d.get("id")).equals(str(c.get("distributorId"))) && !expired(c)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> held(Store st, Map<String, Object> shop, Map<String, Object> c) {
        for (Map<String, Object> h : st.table("shop_coupons")) {
            if (str(shop.get("id")).equals(str(h.get("shopId"))) && str(c.get("id")).equals(str(h.get("couponId")))) {
                return h;
            }
        }
        return null;
    }

    /** The shop's coupons: the usable ones, or the used and expired ones. */
    private static List<Map<String, Object>> shopCoupons(Store st, Map<String, Object> shop, boolean spent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : st.table("shop_coupons")) {
            Map<String, Object> c = st.find("coupons", "id", h.get("couponId"));
            boolean usable = "10".equals(str(h.get("status"))) && !expired(c);
            if (str(shop.get("id")).equals(str(h.get("shopId"))) && usable != spent) {
                out.add(h);
            }
        }
        return out;
    }

    private static Map<String, Object> coupon(Store st, Map<String, Object> c) {
        Map<String, Object> row = pick(c, "id", "name", "money", "useMinMoney", "distributorId");
        row.put("distributorName", distributor(st, str(c.get("distributorId"))).get("name"));
        row.put("shortText", "满" + str(c.get("useMinMoney")) + "减" + str(c.get("money")));
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
        row.put("startTimeText", f.format(new Date(number(c.get("startTime")) * 1000L)));
        row.put("endTimeText", f.format(new Date(number(c.get("endTime")) * 1000L)));
        return row;
    }

    private static Map<String, Object> fav(Store st, Map<String, String> p, String kind, Object target) {
        Map<String, Object> shop = st.shop(p);
        for (Map<String, Object> f : st.table("favourites")) {
            if (str(shop.get("id")).equals(str(f.get("shopId"))) && kind.equals(f.get("kind"))
                    && str(target).equals(str(f.get("targetId")))) {
                return f;
            }
        }
        return null;
    }

    private static Object toggleFav(Store st, Map<String, String> p, String kind, Object target) {
        Map<String, Object> f = fav(st, p, kind, target);
        if ("1".equals(p.get("type"))) {
            if (f == null) {
                f = new LinkedHashMap<>();
                f.put("shopId", st.shop(p).get("id"));
                f.put("kind", kind);
                f.put("targetId", str(target));
                f.put("time", System.currentTimeMillis() / 1000);
                st.insert("favourites", f);
            }
        } else {
            st.table("favourites").remove(f);
        }
        return new ArrayList<>();
    }

    /** Rows of a table that belong to the shop and have the value in the field. */
    private static int count(Store st, String table, Map<String, Object> shop, String field, String value) {
        int n = 0;
        for (Map<String, Object> r : st.table(table)) {
            if (str(shop.get("id")).equals(str(r.get("shopId"))) && value.equals(str(r.get(field)))) {
                n++;
            }
        }
        return n;
    }

    private static Map<String, Object> communityGoods(Store st, Map<String, Object> shop, Map<String, Object> g) {
        for (Map<String, Object> c : st.table("community_goods")) {
            if (str(shop.get("id")).equals(str(c.get("shopId"))) && str(g.get("id")).equals(str(c.get("distributorGoodsId")))) {
                return c;
            }
        }
        return null;
    }

    // ---- helpers

    private static List<?> list(Map<String, Object> row, String key) {
        return row.get(key) == null ? new ArrayList<>() : (List<?>) row.get(key);
    }

    private static List<String> ids(String list) {
        return blank(list) ? new ArrayList<>() : Arrays.asList(list.split(","));
    }

    static boolean blank(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    static int number(Object o) {
        return blank(str(o)) ? 0 : new BigDecimal(str(o)).intValue();
    }
}
