/*
 * Server stand-in: the home page's methods: flash sales and presales by city, the city list (hot cities,
 * or a search) and the city of a place. A goods' sale is its "skill" (type "3" a presale, else a flash sale).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

class Home {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("DistributorGoods.skillList", p -> {
            boolean presale = "3".equals(p.get("type"));
            long now = System.currentTimeMillis() / 1000;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : st.table("goods")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> k = (Map<String, Object>) g.get("skill");
                if (k != null && presale == "3".equals(str(k.get("type"))) && Store.d(k.get("end_time")) > now
                        && "1".equals(str(g.get("status"))) && inCity(g, p.get("cityId"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", str(k.get("id")));
                    row.put("goods_id", str(g.get("id")));
                    row.put("distributor_id", str(g.get("distributorId")));
                    row.put("title", k.get("title"));
                    row.put("skill_price", k.get("skill_price"));
                    row.put("goods_price", g.get("goodsPrice"));
                    row.put("unit", g.get("unit"));
                    row.put("total_number", str(k.get("total_number")));
                    row.put("receive_number", str(k.get("receive_number")));
                    row.put("end_time", (long) Store.d(k.get("end_time")));
                    List<String> attrs = new ArrayList<>();
                    for (Object a : (List<?>) g.getOrDefault("attrs", List.of())) {
                        attrs.add(str(((Map<?, ?>) a).get("value")));
                    }
                    row.put("goodsInfo", Map.of("thumb", g.get("thumb"), "name", g.get("title"), "goods_attr", String.join(",", attrs)));
                    row.put("distributorInfo", Map.of("name", st.find("distributors", "id", g.get("distributorId")).get("name")));
                    out.add(row);
                }
            }
            int number = Integer.parseInt(p.getOrDefault("number", "10"));
            int from = Math.min(out.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * number);
            return new ArrayList<>(out.subList(from, Math.min(out.size(), from + number)));
        });
        s.on("Base.getLocation", p -> {
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(p.get("lat"));
                lng = Double.parseDouble(p.get("lng"));
            } catch (RuntimeException e) {
                throw new StubServer.Fail(100501, "缺少经纬度");
            }
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                throw new StubServer.Fail(100502, "经纬度无效");
            }
            Map<String, Object> best = null;
            for (Map<String, Object> c : st.table("cities")) {
                if (best == null || dist(c, lat, lng) < dist(best, lat, lng)) {
                    best = c;
                }
            }
            return Map.of("city_id", str(best.get("id")), "city", best.get("name"));
        });
        s.on("Base.cityList", p -> {
            String keyword = p.get("keyword") == null ? "" : p.get("keyword").trim();
            Map<Object, List<Object>> hot = new LinkedHashMap<>();
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> c : st.table("cities")) {
                Map<String, Object> city = Map.of("id", str(c.get("id")), "name", c.get("name"));
                if (keyword.isEmpty() && "1".equals(str(c.get("hot")))) {
                    hot.computeIfAbsent(c.get("province"), k -> new ArrayList<>()).add(city);
                } else if (!keyword.isEmpty() && str(c.get("name")).contains(keyword)) {
                    found.add(city);
                }
            }
            if (keyword.isEmpty()) {
                for (Map.Entry<Object, List<Object>> e : hot.entrySet()) {
                    found.add(Map.of("name", e.getKey(), "children", e.getValue()));
                }
            }
            return found;
        });
    }

    private static boolean inCity(Map<String, Object> g, String cityId) {
        return cityId == null || cityId.isEmpty() || ((List<?>) g.getOrDefault("cityIds", List.of())).contains(cityId);
    }

    private static double dist(Map<String, Object> c, double lat, double lng) {
        return Math.hypot(Store.d(c.get("lat")) - lat, Store.d(c.get("lng")) - lng);
    }
}
