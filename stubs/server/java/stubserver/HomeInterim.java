/*
 * Server stand-in: interim copies of issue 4's Base.adList, Distributor.getList and DistributorGoods.getList
 * (types, city), to be dropped when its Catalog lands.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

class HomeInterim {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("Base.adList", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : st.table("ads")) {
                if (str(a.get("positionId")).equals(p.get("positionId"))) {
                    out.add(a);
                }
            }
            return out;
        });
        s.on("Distributor.getList", p -> st.table("distributors"));
        s.on("DistributorGoods.getList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : st.table("goods")) {
                Map<String, Object> k = (Map<String, Object>) g.get("skill");
                if ("1".equals(str(g.get("status"))) && (k == null || !"3".equals(str(k.get("type"))))
                        && ((List<?>) g.getOrDefault("types", List.of())).contains(p.get("type")) && ((List<?>) g.getOrDefault("cityIds", List.of())).contains(p.get("cityId"))) {
                    Map<String, Object> row = new LinkedHashMap<>(g);
                    row.put("goodsServiceText", String.join("", (List<String>) g.getOrDefault("goodsServiceText", List.of())));
                    row.put("distributorName", st.find("distributors", "id", g.get("distributorId")).get("name"));
                    row.put("isSkill", k == null ? 0 : 1);
                    row.put("skillInfo", k);
                    out.add(row);
                }
            }
            out.sort(Comparator.comparing((Map<String, Object> g) -> -Integer.parseInt(String.valueOf(g.getOrDefault("sales", "0")))));
            int number = Integer.parseInt(p.getOrDefault("number", "10"));
            int from = Math.min(out.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * number);
            return new ArrayList<>(out.subList(from, Math.min(out.size(), from + number)));
        });
    }
}
