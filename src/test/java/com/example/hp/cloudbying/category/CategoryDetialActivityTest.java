package com.example.hp.cloudbying.category;

import static com.example.hp.cloudbying.Rows.row;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

public class CategoryDetialActivityTest extends AppTest {
    @Test
    public void goodsListPagesSortsByPriceBothWaysAndAddsToTheCartWithTheBadge() {
        loginAs("13800000004");
        KeyConstants.keyword = "";
        KeyConstants.keyword_title = "全部";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetialActivity.class)
                .putExtra("brand_click", "").putExtra("min_click", "").putExtra("max_click", "").putExtra("keyword", "");
        CategoryDetialActivity a = Robolectric.buildActivity(CategoryDetialActivity.class, intent).setup().get();
        XRecyclerView sale = a.findViewById(R.id.xrv_sale_categroy_detial);
        idleUntil(() -> sale.getAdapter().getItemCount() == 11);
        assertEquals("农夫山泉 550ml*24瓶", text(row(sale, 1), R.id.tv_goods_name_recommend));
        row(sale, 10);
        sale.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleUntil(() -> sale.getAdapter().getItemCount() == 15);

        a.findViewById(R.id.rb_price_category_detial).performClick();
        XRecyclerView price = a.findViewById(R.id.price_categroy_xrv);
        a.findViewById(R.id.iv_price_order_category_ll_click).performClick();
        idleUntil(() -> "太太乐鸡精 200g".equals(text(row(price, 1), R.id.tv_goods_name_recommend_price1)));
        a.findViewById(R.id.iv_price_order_category_ll_click).performClick();
        idleUntil(() -> "五粮液普五 52度 500ml".equals(text(row(price, 1), R.id.tv_goods_name_recommend_price1)));

        row(sale, 1).findViewById(R.id.car_add_shouye_remmend).performClick();
        TextView badge = a.findViewById(R.id.tv_add_number_right1122);
        idleUntil(() -> "15".equals(badge.getText().toString()));
        assertEquals("2", Store.str(server.store.find("cart", "goodsId", "103").get("number")));
    }
}
