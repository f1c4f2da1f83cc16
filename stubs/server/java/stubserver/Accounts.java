/*
 * Server stand-in: the token, login, registration and account methods.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Accounts {
    /** Seconds that a token lives. */
    static final long TOKEN_LIFE = 7200;

    static void register(StubServer s) {
        Store store = s.store;
        // Saved files (path, bytes): uploaded images and the apps' apks.
        for (Map<String, Object> v : store.table("appVersions")) {
            // Each apk saved here is repeated text, not a real package, so an update downloaded
            // from this server cannot be installed.
            saveFile(store, Store.str(v.get("apk")), ("stand-in apk, version " + Store.str(v.get("version"))).repeat(2000).getBytes(StandardCharsets.UTF_8));
        }
        s.on("Base.getToken", p -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            data.put("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + TOKEN_LIFE));
            return data;
        });
        s.on("Shop.login", p -> {
            Map<String, Object> shop = store.find("shops", "mobile", p.get("mobile"));
            if (shop == null || !Store.str(shop.get("password")).equals(p.get("password"))) {
                throw new StubServer.Fail(100101, "账号或密码错误");
            }
            shop.put("jgRegId", p.get("jgRegId"));
            Map<String, Object> data = new LinkedHashMap<>();
            for (String k : new String[]{"id", "name", "status", "statusTxt", "community"}) {
                data.put(k, Store.str(shop.get(k)));
            }
            data.put("logo", s.file(Store.str(shop.get("logo"))));
            data.put("session", store.login(shop));
            return data;
        });
        // A code for a mobile or e-mail and a purpose (register, findPwd, auth), checked by the
        // method that uses it. Registering a mobile that has a shop answers an empty code.
        s.on("Base.smsSend", p -> sendCode(store, "mobile", p.get("mobile"), p.get("type")));
        s.on("Base.emailSend", p -> sendCode(store, "email", p.get("email"), p.get("type")));
        s.on("Shop.findPassword", p -> {
            String field = p.containsKey("email") ? "email" : "mobile";
            Map<String, Object> shop = store.find("shops", field, p.get(field));
            if (shop == null) {
                throw new StubServer.Fail(100104, "该账号不存在");
            }
            useCode(store, p.get(field), "findPwd", p.get("code"));
            shop.put("password", password(p));
            return "";
        });
        s.on("Shop.join", p -> {
            if (store.find("shops", "mobile", p.get("mobile")) != null) {
                throw new StubServer.Fail(100105, "该手机号已注册");
            }
            useCode(store, p.get("mobile"), "register", p.get("code"));
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("mobile", p.get("mobile"));
            shop.put("password", password(p));
            shop.put("email", "");
            shop.put("logo", "");
            shop.put("community", "1");
            Map<String, Object> joined = store.insert("shops", joinData(shop, p));
            return new StubServer.Reply(Map.of("id", joined.get("id"))).with("session", store.login(joined));
        });
        s.on("Shop.joinEdit", p -> {
            joinData(store.shop(p), p);
            return "";
        });
        s.on("Shop.getInfo", p -> info(s, store.shop(p), p.get("session")));
        s.on("Base.saveImages", p -> {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(p.getOrDefault("content", ""));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0 || !"base64".equals(p.get("type"))) {
                throw new StubServer.Fail(100106, "图片内容无效");
            }
            String path = p.get("path") + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
            saveFile(store, path, image);
            return Map.of("path", path, "url", s.file(path));
        });
        s.on("Base.file", p -> {
            Map<String, Object> file = store.find("files", "path", p.get("path"));
            if (file == null) {
                throw new StubServer.Fail(100404, "文件不存在");
            }
            return file.get("bytes");
        });
        s.on("Distributor.setKillTime", p -> {
            store.shop(p).put("killTime", String.valueOf(System.currentTimeMillis() / 1000));
            return "";
        });
        s.on("Base.checkAppVersion", p -> {
            Map<String, Object> v = store.find("appVersions", "category", p.get("category"));
            if (v == null) {
                throw new StubServer.Fail(100107, "没有该应用");
            }
            return Map.of("version", Store.str(v.get("version")), "apk", s.file(Store.str(v.get("apk"))));
        });
        // One of logo (a saved image's path), email, nickname (the shop's name).
        s.on("Shop.information", p -> {
            Map<String, Object> shop = store.shop(p);
            if (p.containsKey("logo")) {
                shop.put("logo", p.get("logo"));
            } else if (p.containsKey("email")) {
                shop.put("email", p.get("email"));
            } else if (p.containsKey("nickname") && !p.get("nickname").isEmpty()) {
                shop.put("name", p.get("nickname"));
            } else {
                throw new StubServer.Fail(100108, "没有要修改的信息");
            }
            return "";
        });
        s.on("Shop.mobileEdit", p -> {
            Map<String, Object> shop = store.shop(p);
            // auth codes also go to registered mobiles (the wallet's withdrawal): a taken mobile is refused here
            if (store.find("shops", "mobile", p.get("newMobile")) != null) {
                throw new StubServer.Fail(100105, "该手机号已注册");
            }
            useCode(store, p.get("newMobile"), "auth", p.get("code"));
            shop.put("mobile", p.get("newMobile"));
            return "";
        });
        s.on("Shop.coupleBack", p -> {
            Map<String, Object> shop = store.shop(p);
            if (p.getOrDefault("content", "").isEmpty() || p.getOrDefault("name", "").isEmpty()) {
                throw new StubServer.Fail(100109, "请填写反馈内容和联系人");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shopId", shop.get("id"));
            for (String k : new String[]{"name", "content", "tel", "img"}) {
                row.put(k, p.get(k));
            }
            return Map.of("id", store.insert("feedback", row).get("id"));
        });
    }

    private static void saveFile(Store store, String path, byte[] bytes) {
        Map<String, Object> row = new HashMap<>();
        row.put("path", path);
        row.put("bytes", bytes);
        store.table("files").add(row);
    }

    private static Object sendCode(Store store, String field, String target, String type) {
        boolean known = target != null && store.find("shops", field, target) != null;
        if (target == null || target.isEmpty()) {
            throw new StubServer.Fail(100102, "请填写手机号或邮箱");
        } else if ("findPwd".equals(type) && !known) {
            throw new StubServer.Fail(100103, "该账号未注册");
        }
        String code = "register".equals(type) && known ? "" : String.format("%06d", new Random().nextInt(1000000));
        store.table("codes").removeIf(r -> target.equals(r.get("target")) && type.equals(r.get("type")));
        if (!code.isEmpty()) {
            store.table("codes").add(new HashMap<>(Map.of("target", target, "type", String.valueOf(type), "code", code)));
        }
        return Map.of("code", code);
    }

    /** Checks and uses up the code last sent to the target for the purpose. */
    private static void useCode(Store store, String target, String type, String code) {
        if (!store.table("codes").removeIf(r -> r.get("target").equals(target) && r.get("type").equals(type) && r.get("code").equals(code))) {
            throw new StubServer.Fail(100110, "验证码错误");
        }
    }

    private static String password(Map<String, String> p) {
        String password = p.getOrDefault("password", "");
        if (password.length() < 6) {
            throw new StubServer.Fail(100111, "密码请输入六位以上");
        }
        return password;
    }

    /** Puts the join form into a shop row, which goes (back) under review. */
    private static Map<String, Object> joinData(Map<String, Object> shop, Map<String, String> p) {
        if (p.getOrDefault("shopName", "").isEmpty() || p.getOrDefault("shopAddress", "").isEmpty()) {
            throw new StubServer.Fail(100112, "请完善店铺信息");
        }
        Map<String, String> imgs = new Gson().fromJson(p.getOrDefault("imgList", "{}"), new TypeToken<Map<String, String>>() { }.getType());
        List<String> banners = new ArrayList<>();
        for (String k : new String[]{"0", "1", "2"}) {
            banners.add(imgs.getOrDefault(k, ""));
        }
        shop.put("banners", banners);
        shop.put("name", p.get("shopName"));
        shop.put("trueName", p.getOrDefault("trueName", ""));
        shop.put("bankName", p.getOrDefault("bankName", ""));
        shop.put("status", "0");
        shop.put("statusTxt", "审核中");
        shop.put("msg", "");
        // The address ends with the picked province, city and district names.
        String address = p.get("shopAddress");
        shop.put("address", address);
        for (Map<String, Object> province : cities()) {
            for (Map<String, Object> city : Store.list(province, "city")) {
                for (Map<String, Object> area : Store.list(city, "area")) {
                    String region = "" + province.get("name") + city.get("name") + area.get("name");
                    if (address.endsWith(region)) {
                        shop.put("address", address.substring(0, address.length() - region.length()));
                        shop.put("provinceName", province.get("name"));
                        shop.put("cityName", city.get("name"));
                        shop.put("areaName", area.get("name"));
                        shop.put("areaId", area.get("id"));
                    }
                }
            }
        }
        return shop;
    }

    /** Shop.getInfo's data: the shop as Login_vo reads it. */
    private static Map<String, Object> info(StubServer s, Map<String, Object> shop, String session) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "status", "statusTxt", "email", "community", "mobile", "managerUrl",
                "communityImg", "msg", "trueName", "bankName", "areaId", "provinceName", "cityName", "areaName", "address"}) {
            data.put(k, Store.str(shop.getOrDefault(k, "")));
        }
        data.put("logo", s.file(Store.str(shop.get("logo"))));
        data.put("session", session);
        @SuppressWarnings("unchecked")
        List<String> old = (List<String>) shop.getOrDefault("banners", List.of("", "", ""));
        List<String> banners = new ArrayList<>();
        for (String path : old) {
            banners.add(s.file(path));
        }
        data.put("bannerList", banners);
        data.put("oldBannerList", old);
        for (String k : new String[]{"BusinessLicense", "IdentityImg1", "IdentityImg2", "CardImg1", "CardImg2"}) {
            data.put(Character.toLowerCase(k.charAt(0)) + k.substring(1), "");
            data.put("old" + k, "");
        }
        return data;
    }

    private static List<Map<String, Object>> cities;

    static synchronized List<Map<String, Object>> cities() {
        if (cities == null) {
            try (Reader r = new InputStreamReader(Accounts.class.getResourceAsStream("cities.json"), StandardCharsets.UTF_8)) {
                cities = new Gson().fromJson(r, new TypeToken<List<Map<String, Object>>>() { }.getType());
            } catch (Exception e) {
                throw new IllegalStateException("cities.json", e);
            }
        }
        return cities;
    }
}
