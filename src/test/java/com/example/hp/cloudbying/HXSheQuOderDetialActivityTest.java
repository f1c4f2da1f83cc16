/*
 * Opens the detail screen for a community order seeded in the server and compares what it shows
 * with that data. open logs in shop 13800000001, passes the id as extra "order_id" and waits for
 * the goods list. The test checks the order number, status, original total, delivery mode, buyer
 * line, address and one goods row.
 */
package com.example.hp.cloudbying;

import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HXSheQuOderDetialActivityTest extends AppTest {
    private HXSheQuOderDetialActivity open(String orderId) {
        loginAs("13800000001");
        HXSheQuOderDetialActivity a = Robolectric.buildActivity(HXSheQuOderDetialActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        // The test reads position 1 of the list, so it waits until at least two entries have
        // arrived from the server.
        idleUntil(() -> ((ListView) a.findViewById(R.id.sehtuan_order_good_list_hx)).getCount() > 1);
        return a;
    }

    @Test
    public void aDeliveryOrderShowsItsHeadBuyerAddressAndGoods() {
        HXSheQuOderDetialActivity a = open("3");
        assertEquals("订单号:P202612140003", text(a, R.id.shehui_order_id_hx));
        assertEquals("待收货", text(a, R.id.shehui_order_text_hx));
        assertEquals("原合计:¥9.00", text(a, R.id.kaohegepi));
        assertEquals("送货上门", text(a, R.id.peisong_mothed_tv_hx));
        assertEquals("赵强  13900000003", text(a, R.id.user_tel_and_name_hx));
        assertEquals("天河区体育西路3号", text(a, R.id.user_address_site_hx));
        ListView list = a.findViewById(R.id.sehtuan_order_good_list_hx);
        // A null convertView makes the adapter inflate a new row, which can be read without the
        // list being laid out.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("鲜牛奶 ¥3.00 x3", ((TextView) row.findViewById(R.id.shetuan_good_item_tv_name_goods)).getText() + " "
                + ((TextView) row.findViewById(R.id.good_sure_order_price)).getText() + " " + ((TextView) row.findViewById(R.id.goods_sure_tv_number)).getText());
        assertEquals(View.VISIBLE, row.findViewById(R.id.meijiutuan_biaoqian_sure_order_iv).getVisibility());
    }
}
