/*
 * Drives three refund flows: the whole-order form, the part-of-a-line form reached through the
 * refund choice screen, and the whole-line form. Each flow picks the goods state and a reason in
 * two popups, enters an amount or a count, and submits. A value over the maximum only raises a
 * confirmation popup and writes nothing. A valid one finishes the screen and leaves a new refunds
 * row, id 5 after the four already stored, whose money, photos and lines are checked.
 */
package com.example.hp.cloudbying.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.Steps;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RefundTest extends AppTest {

    /**
     * The popup shown most recently in the app, which is how each step reaches the popup it has
     * just opened.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a view bound by ButterKnife, whose listener takes the next tap only after the main looper ran. */
    static void tap(View v) {
        v.performClick();
        // Without this idle, a following tap on any bound view would be ignored, for example the
        // second submit in the same test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks "received" in the goods-state popup, then the first reason in the reason popup. */
    void chooseStateAndReason(View state, View reason) {
        tap(state);
        View goods = popup().getContentView();
        ((CheckBox) goods.findViewById(R.id.goods_static_1_have)).setChecked(true);
        goods.findViewById(R.id.hava_finish_tv_goods_stutic).performClick();
        tap(reason);
        View reasons = popup().getContentView();
        XRecyclerView list = reasons.findViewById(R.id.xrv_popuw_refund_reason);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The popup's view is measured and laid out at 480 by 800, so the reason rows exist as
        // children for getChildAt.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 480, 800);
        // Child 0 comes before the reasons, so child 1 is the first reason.
        list.getChildAt(1).findViewById(R.id.goods_static_1_have_refund_reason).performClick();
        reasons.findViewById(R.id.tv_finish_refund_reason).performClick();
    }

    /** Opens the refund choice for goods line 202 of order 2 as the order detail's goods row does. */
    SelectRefundKindsActivity openChoice() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRefundKindsActivity.class)
                .putExtra("Name", "鲜丰批发").putExtra("Goods_name", "康师傅红烧牛肉面*12").putExtra("Number", "2")
                .putExtra("Url", "").putExtra("id", "202").putExtra("orderId", "2");
        return Robolectric.buildActivity(SelectRefundKindsActivity.class, intent).setup().get();
    }

    /**
     * Builds and sets up the activity that from asked to start, with its extras.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void wholeOrderRefundWithAPhotoUpToItsMaximum() throws Exception {
        loginAs("13800000001");
        // opened as the order detail's refund button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefunMoneyActivity.class).putExtra("id", "2");
        RefunMoneyActivity a = Robolectric.buildActivity(RefunMoneyActivity.class, intent).setup().get();
        // The maximum for order 2 comes from the server, so the form is filled only after it
        // shows.
        idleUntil(() -> a.tvMaxRefundMoney.getText().toString().equals("最多可退93.00元"));
        assertEquals("鲜丰批发", a.companyTvNameAllAll.getText().toString());
        chooseStateAndReason(a.rvPleaseSelectResonRefundGoodsStatic, a.rvPleaseSelectResonRefund);
        // 100 is above the 93.00 maximum, so submitting brings up the confirmation popup instead
        // of sending, and the table still holds four refunds.
        a.editextMoneyTvAllAll.setText("100");
        tap(a.matchTvCommite);
        assertTrue(popup().getContentView().findViewById(R.id.tuichu_queding_refund_money) != null);
        assertEquals(4, server.store.table("refunds").size());

        tap(a.image1);
        // takePhoto supplies a picture for the slot opened by image1 and returns the value
        // expected in the refund's imgs.
        String photo = Steps.takePhoto(this, a);
        a.editextMoneyTvAllAll.setText("50");
        // 50 is within 93.00, so this submit goes through and the screen finishes.
        tap(a.matchTvCommite);
        idleUntil(a::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        java.util.Map<String, Object> r = server.store.find("refunds", "id", "5");
        assertEquals("50.00", r.get("money"));
        assertEquals(java.util.List.of(photo), r.get("imgs"));
        assertEquals("[{orderGoodsId=201, number=1}, {orderGoodsId=202, number=2}]", r.get("lines").toString());
    }

    @Test
    public void partOfALineIsCheckedAgainstItsMaximum() {
        SelectRefundKindsActivity choice = openChoice();
        // The part option starts RefunMoneyActivityPartPart with the line's extras.
        tap(choice.llPartPartRefundClick);
        RefunMoneyActivityPartPart a = next(choice, RefunMoneyActivityPartPart.class);
        idleUntil(() -> a.tvMaxRefundMoney8.getText().toString().equals("最多可退57.00元"));
        chooseStateAndReason(a.rvPleaseSelectResonRefundGoodsStatic6, a.rvPleaseSelectResonRefund6);
        assertEquals("商品破损", a.reasonTvSelectedRefund6.getText().toString());

        // A count of 3 is above the line's Number of 2, so submit only shows the popup.
        a.moneyTvAllAll6EditextNumber.setText("3");
        tap(a.matchTvCommite6);
        assertTrue(popup().getContentView().findViewById(R.id.tuichu_queding_refund_money2) != null);
        a.moneyTvAllAll6EditextNumber.setText("1");
        // Asks the form for the amount of the entered count: 1 of 2 items on a 57.00 line gives
        // the 28.50 hint.
        tap(a.lllllllllGetNumberMoney);
        assertEquals("28.50元", a.moneyTvAllAll8Editext.getHint().toString());
        a.moneyTvAllAll8Editext.setText("28.50");
        tap(a.matchTvCommite6);
        idleUntil(a::isFinishing);
        // Sending also finishes the choice screen behind the form.
        assertTrue(choice.isFinishing());
        java.util.Map<String, Object> r = server.store.find("refunds", "id", "5");
        assertEquals("28.50", r.get("money"));
        assertEquals("[{orderGoodsId=202, number=1}]", r.get("lines").toString());
        // The order's refundStatus becomes "1" once a refund on it is sent.
        assertEquals("1", server.store.find("orders", "id", "2").get("refundStatus"));
    }

    @Test
    public void wholeLineIsNotSentWithoutAReason() {
        SelectRefundKindsActivity choice = openChoice();
        tap(choice.llPartAllRefundClick);
        RefunMoneyActivityNoAll a = next(choice, RefunMoneyActivityNoAll.class);
        idleUntil(() -> a.tvMaxRefundMoney8.getText().toString().equals("最多可退57.00元"));
        // Submitting with no reason chosen only raises a toast; idle lets it appear before it is
        // read.
        tap(a.matchTvCommite8);
        idle();
        assertEquals("退款原因", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.store.table("refunds").size());
    }
}
