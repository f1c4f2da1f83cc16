/*
 * Server stand-in: the 我的 tab's lists. Favourite goods and followed suppliers (table favourites:
 * shopId, kind goods|distributor, targetId, time; rows point into goods and distributors), the
 * message categories (article_cates) and their articles (articles), with paging.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

class Owner {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("Shop.favGoodsList", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : favourites(st, p, "goods")) {
                Map<String, Object> g = st.find("goods", "id", f.get("targetId"));
                if (g == null) {
                    continue;
                }
                Map<String, Object> skill = (Map<String, Object>) g.get("skill");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(f.get("id")));
                row.put("goodsId", str(g.get("id")));
                row.put("distributorId", str(g.get("distributorId")));
                row.put("title", str(g.get("title")));
                row.put("img", str(g.get("thumb")));
                row.put("goodsPrice", str(g.get("goodsPrice")));
                // 0 plain, 1 flash sale, 2 presale (skill type 3)
                row.put("isSkill", skill == null ? "0" : "3".equals(str(skill.get("type"))) ? "2" : "1");
                out.add(row);
            }
            return page(out, p);
        });
        s.on("Shop.favDistributorList", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : favourites(st, p, "distributor")) {
                Map<String, Object> d = st.find("distributors", "id", f.get("targetId"));
                if (d != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", str(f.get("id")));
                    row.put("distributorId", str(d.get("id")));
                    row.put("name", str(d.get("name")));
                    row.put("logo", str(d.get("logo")));
                    out.add(row);
                }
            }
            return page(out, p);
        });
        s.on("Base.cateList", p -> {
            List<String> parents = Arrays.asList(String.valueOf(p.get("parentId")).split(","));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("article_cates")) {
                if (parents.contains(str(c.get("parentId")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String k : new String[]{"id", "name", "description", "ico", "url"}) {
                        row.put(k, str(c.getOrDefault(k, "")));
                    }
                    out.add(row);
                }
            }
            return out;
        });
        s.on("Base.articleList", p -> {
            if (st.find("article_cates", "id", p.get("cateId")) == null) {
                throw new StubServer.Fail(100501, "分类不存在");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : st.table("articles")) {
                if (str(a.get("cateId")).equals(p.get("cateId"))) {
                    found.add(a);
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> a) -> Store.d(a.get("createTime"))).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : found) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(a.get("id")));
                row.put("title", str(a.get("title")));
                row.put("url", str(a.get("url")));
                row.put("createTime", (long) Store.d(a.get("createTime")));
                row.put("createTimeText", Store.time(a.get("createTime")));
                out.add(row);
            }
            return page(out, p);
        });
    }

    /** The session shop's favourites of a kind, newest first. */
    private static List<Map<String, Object>> favourites(Store st, Map<String, String> p, String kind) {
        Object shopId = st.shop(p).get("id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : st.table("favourites")) {
            if (str(shopId).equals(str(f.get("shopId"))) && kind.equals(f.get("kind"))) {
                out.add(f);
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> f) -> Store.d(f.get("time"))).reversed());
        return out;
    }

    /** Page "page" (from 1) of "number" rows (10 if not given). */
    private static List<Object> page(List<Object> rows, Map<String, String> p) {
        return Store.page(rows, p, p.get("number") == null ? 10 : Integer.parseInt(p.get("number")));
    }
}
