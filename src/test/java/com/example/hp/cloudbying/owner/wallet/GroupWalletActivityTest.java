/*
 * Tests the group wallet. Its figures come from the server, and a WeChat withdrawal made with the
 * code the server sent lowers the withdrawable amount. The trade and rebate lists then show the
 * new records. An Alipay withdrawal with a wrong code is refused and stores nothing. Each step
 * clicks a view, picks up the started activity with Steps.open, and waits with idleUntil for
 * asynchronous answers to land.
 */
package com.example.hp.cloudbying.owner.wallet;

import static com.example.hp.cloudbying.Steps.sentCode;
import static com.example.hp.cloudbying.Steps.open;
import static com.example.hp.cloudbying.Steps.type;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class GroupWalletActivityTest extends AppTest {

    /**
     * Opens the withdrawal form from the wallet and waits until its phone field shows the
     * logged-in number, the sign used here that the form has loaded.
     */
    private NewGroupTiXianActiviy withdrawal(GroupWalletActivity w) {
        w.findViewById(R.id.wallet_tixian).performClick();
        NewGroupTiXianActiviy t = open(w, NewGroupTiXianActiviy.class);
        idleUntil(() -> "13800000001".equals(text(t, R.id.wx_moblie)));
        return t;
    }

    @Test
    public void withdrawToWeChatAndSeeTheRecords() {
        loginAs("13800000001");
        ActivityController<GroupWalletActivity> c = Robolectric.buildActivity(GroupWalletActivity.class).setup();
        GroupWalletActivity w = c.get();
        // The three figures line up as numbers: 63.50 total less 8.00 unfinished is the 55.50
        // waited for.
        idleUntil(() -> "55.50".equals(text(w, R.id.my_wallet_tv_can_ti2)));
        assertEquals("总金额：¥63.50", text(w, R.id.my_wallet_tv_can_ti_totll));
        assertEquals("未完成金额：¥8.00", text(w, R.id.my_wallet_tv_can_ti_not));

        NewGroupTiXianActiviy t = withdrawal(w);
        // The code is requested first, so the server holds a code for sentCode to return.
        t.findViewById(R.id.send_yanzhengma_tv_tixian_wx).performClick();
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(t, R.id.zhang_xiao_shao, "20");
        // sentCode reads the code the server issued for this number, so the correct code is typed
        // without being written into the test.
        type(t, R.id.wx_yanzhengma, sentCode(server, "13800000001"));
        type(t, R.id.wx_name_edt, "张三");
        t.findViewById(R.id.sure_tixian_wx).performClick();
        // The form finishing marks a successful submit. The activity it started, GroupTxXianRoad,
        // is then picked up by open.
        idleUntil(t::isFinishing);
        open(t, GroupTxXianRoad.class);

        // Cycling the wallet through pause and resume lets it fetch its figures again: 55.50 less
        // the 20 withdrawn gives 35.50.
        c.pause().resume();
        idleUntil(() -> "35.50".equals(text(w, R.id.my_wallet_tv_can_ti2)));
        assertEquals("已提现：¥20.00", text(w, R.id.my_wallet_tv_can_ti_had));
        // Lets pending work run before the next click, so open reads the activity started by this
        // click and not an earlier one.
        idle();
        w.findViewById(R.id.new_group_wallet_rr_2).performClick();
        TradeActivity trade = open(w, TradeActivity.class);
        ListView trades = trade.findViewById(R.id.trade_list_view);
        // Two items: a leading entry at position 0 and the one withdrawal, read back at position
        // 1.
        idleUntil(() -> trades.getAdapter() != null && trades.getAdapter().getCount() == 2);
        assertEquals("20.00元", ((TextView) trades.getAdapter().getView(1, null, trades).findViewById(R.id.rabate_2)).getText().toString());
        idle();
        w.findViewById(R.id.new_group_wallet_rr_1).performClick();
        RebateActivity rebate = open(w, RebateActivity.class);
        ListView rebates = rebate.findViewById(R.id.list_view);
        // Four items; position 1 is the first rebate record.
        idleUntil(() -> rebates.getAdapter() != null && rebates.getAdapter().getCount() == 4);
        assertEquals("待结算", ((TextView) rebates.getAdapter().getView(1, null, rebates).findViewById(R.id.rabate_3)).getText().toString());
    }

    @Test
    public void alipayWithdrawalWithAWrongCodeIsRefused() {
        loginAs("13800000001");
        GroupWalletActivity w = Robolectric.buildActivity(GroupWalletActivity.class).setup().get();
        NewGroupTiXianActiviy t = withdrawal(w);
        // Switches the form to its Alipay fields; idle lets the switch settle before typing.
        t.findViewById(R.id.zhifu_tixian_tv).performClick();
        idle();
        type(t, R.id.zhang_xiao_shao, "10");
        // A fixed code that was never requested, so the server answers with the wrong-code toast.
        type(t, R.id.zhifubao_yanzhengma, "000000");
        type(t, R.id.zhifubao_name_edt, "张三");
        type(t, R.id.ali_voucher, "zhangsan@example.com");
        t.findViewById(R.id.sure_tixian_ali).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No extract row was written for the refused request.
        assertEquals(0, server.store.table("wallet_extracts").size());
    }
}
