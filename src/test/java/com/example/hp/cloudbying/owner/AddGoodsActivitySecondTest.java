/*
 * Edits an existing goods through the second goods editor. The store record gets a bar code and
 * code id first, and the editor opens on good_id 1 and waits until the price is shown. The form
 * must show the record's name, category and stock. A new logo is uploaded and the stock and a
 * discount price changed; the saved record must carry the edits while keeping the code fields. A
 * second editor then saves without a new picture and must keep the uploaded one.
 */
package com.example.hp.cloudbying.owner;

import static com.example.hp.cloudbying.Steps.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AddGoodsActivitySecondTest extends AppTest {
    @Test
    public void theGoodsDataFillTheFormAndTheEditIsSaved() {
        loginAs("13800000001");
        Map<String, Object> g = server.store.find("community_goods", "id", "1");
        // Set before the editor opens so the save can be checked to pass them through unchanged.
        g.put("code", "6970013000131");
        g.put("codeId", "6");
        Intent intent = new Intent().putExtra("good_id", "1");
        AddGoodsActivitySecond a = Robolectric.buildActivity(AddGoodsActivitySecond.class, intent).setup().get();
        EditText price = a.findViewById(R.id.shehui_edtext_price_good_add);
        // The price arrives with the server reply, so it marks the form as loaded.
        idleUntil(() -> "12.80".equals(price.getText().toString()));
        assertEquals("红富士苹果", ((EditText) a.findViewById(R.id.add_goods_ed_catergrey)).getText().toString());
        assertEquals("水果生鲜", ((TextView) a.findViewById(R.id.selecte_tv_cated)).getText().toString());
        EditText stock = a.findViewById(R.id.shehui_edtext_kucun_good_add);
        assertEquals("50", stock.getText().toString());

        a.findViewById(R.id.shehui_add_good_iv_logo).performClick();
        // The file count is taken before the pick so the wait can tell that the upload landed.
        int files = server.store.table("files").size();
        pickPhoto(this, a);
        idleUntil(() -> server.store.table("files").size() > files);
        stock.setText("40");
        ((CheckBox) a.findViewById(R.id.te_jia_content)).setChecked(true);
        ((EditText) a.findViewById(R.id.te_jia_editext)).setText("9.90");
        a.findViewById(R.id.tv_upload_add_good_messages).performClick();
        idleUntil(a::isFinishing);

        assertEquals("12.80", g.get("sellPrice"));
        assertEquals("40", g.get("goodsStock"));
        // Ticking the discount box is stored as "1" together with the typed price.
        assertEquals("1", g.get("cheap"));
        assertEquals("9.90", g.get("cheapPrice"));
        assertEquals("红富士苹果", g.get("goodsTitle"));
        assertTrue(((String) g.get("goodsThumb")).startsWith("addGoodLogo/"));
        assertEquals("6970013000131", g.get("code"));
        assertEquals("6", g.get("codeId"));

        // saved again with the picture it shows
        String thumb = (String) g.get("goodsThumb");
        AddGoodsActivitySecond b = Robolectric.buildActivity(AddGoodsActivitySecond.class, intent).setup().get();
        // The new editor shows the saved stock of 40, proving it loaded the edited record before
        // saving again.
        idleUntil(() -> "40".equals(((EditText) b.findViewById(R.id.shehui_edtext_kucun_good_add)).getText().toString()));
        b.findViewById(R.id.tv_upload_add_good_messages).performClick();
        idleUntil(b::isFinishing);
        assertEquals(thumb, g.get("goodsThumb"));
    }
}
