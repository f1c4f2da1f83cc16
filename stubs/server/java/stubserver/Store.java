/*
 * State of the server stand-in: tables of rows (maps), seeded from seed.json beside this class,
 * plus the logged-in sessions. Part of the server stand-in in stubs/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    public final Map<String, List<Map<String, Object>>> tables;
    final Map<String, Map<String, Object>> sessions = new HashMap<>();

    private Store(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    static Store seed() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType()));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of a table whose field equals the value, or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(str(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row with the next numeric id. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        int max = 0;
        for (Map<String, Object> r : table(table)) {
            max = Math.max(max, Integer.parseInt(str(r.get("id"))));
        }
        row.put("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    public String login(Map<String, Object> shop) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, shop);
        return session;
    }

    /** The shop that a session belongs to; an unknown session is refused. */
    public Map<String, Object> shop(Map<String, String> p) {
        Map<String, Object> shop = sessions.get(p.get("session"));
        if (shop == null) {
            throw new StubServer.Fail(-100036, "登录已失效，请重新登录");
        }
        return shop;
    }

    /** A value as the app reads it: whole numbers without ".0". */
    public static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? null : String.valueOf(o);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String statusText(String status, String postType) {
        switch (status) {
            case "2":
                return "待确认";
            case "4":
                return "4".equals(postType) ? "待自提" : "待收货";
            case "5":
                return "已完成";
            case "-1":
                return "已取消";
            default:
                return "待付款";
        }
    }

    /** Some fields of a row, whole numbers without ".0". */
    static Map<String, Object> pick(Map<String, ?> row, String... keys) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : keys) {
            v.put(k, row.get(k) instanceof Double ? str(row.get(k)) : row.get(k));
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) row.get(key);
    }

    /** One page of rows; p's "page" counts from 1 (missing or unreadable: 1). */
    static <T> List<T> page(List<T> rows, Map<String, String> p, int size) {
        int n;
        try {
            n = Math.max(1, new BigDecimal(p.get("page")).intValue());
        } catch (RuntimeException e) {
            n = 1;
        }
        int from = (n - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** A number field; none or "" is 0. */
    static double d(Object o) {
        String s = str(o);
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** Seconds as "yyyy-MM-dd HH:mm". */
    static String time(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) d(seconds) * 1000));
    }
}
