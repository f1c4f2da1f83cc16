/*
 * Server stand-in: what the push receiver asks for, the receipt of an order pushed to the shop.
 * Orders are the shop's community orders (table community_orders: {id, shopId, orderSn, postType
 * ("1" delivery, "4" pickup), payType ("2" cash on delivery), userName, mobile, userSite, message,
 * createTime (s), amount, oldAmount, goods: [{goodsName, goodsPrice, number}]}).
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

class Push {
    static void register(StubServer s) {
        s.on("User.orderInfo", p -> {
            Map<String, Object> shop = s.store.shop(p);
            Map<String, Object> o = s.store.find("community_orders", "id", p.get("orderId"));
            if (o == null || !Store.str(shop.get("id")).equals(Store.str(o.get("shopId")))) {
                throw new StubServer.Fail(100404, "订单不存在");
            }
            boolean pickup = "4".equals(Store.str(o.get("postType")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("orderSn", Store.str(o.get("orderSn")));
            d.put("createTimeTxt", time(o.get("createTime")));
            d.put("zqTimeTxt", time(o.get("zqTime")));
            d.put("postType", pickup ? "30" : "10");
            d.put("postTypeTxt", pickup ? "到店自取" : "送货上门");
            d.put("payTypeTxt", "2".equals(Store.str(o.get("payType"))) ? "货到付款" : "在线支付");
            BigDecimal amount = money(o.get("amount"));
            d.put("fee", money(o.get("fee")).toPlainString());
            d.put("discountAmount", money(o.get("oldAmount")).subtract(amount).max(BigDecimal.ZERO).setScale(2).toPlainString());
            d.put("tips", money(o.get("tips")).toPlainString());
            d.put("amount", amount.toPlainString());
            d.put("mobile", Store.str(o.get("mobile")));
            d.put("userName", Store.str(o.get("userName")));
            d.put("userAddress", Store.str(o.get("userSite")));
            d.put("msg", Store.str(o.get("message")));
            Map<String, Object> shopInfo = new LinkedHashMap<>();
            shopInfo.put("name", Store.str(shop.get("name")));
            d.put("shopInfo", shopInfo);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Object g : (List<?>) o.get("goods")) {
                Map<?, ?> row = (Map<?, ?>) g;
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("name", Store.str(row.get("goodsName")));
                line.put("number", Store.str(row.get("number")));
                line.put("total_price", money(row.get("goodsPrice")).multiply(new BigDecimal(Store.str(row.get("number")))).setScale(2).toPlainString());
                goods.add(line);
            }
            d.put("goodsList", goods);
            return d;
        });
    }

    private static BigDecimal money(Object v) {
        return new BigDecimal(v == null ? "0" : Store.str(v)).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** Seconds as "yyyy-MM-dd HH:mm" (China time); none gives "". */
    private static String time(Object seconds) {
        if (seconds == null || Store.str(seconds).isEmpty()) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(Long.parseLong(Store.str(seconds)) * 1000));
    }
}
