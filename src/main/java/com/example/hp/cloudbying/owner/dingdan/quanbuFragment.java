/*
 * Shows every order of the signed-in user in one pull-to-refresh, load-more list, and lets each
 * row pay, cancel, delete, confirm receipt, ask for a refund, write a review or open its detail
 * screen. dingdan_daifu posts OrderShop.getList for the page held in ye; its callback flattens
 * each order into a HashMap in data, where a page-1 reply replaces the rows and builds a new
 * MesAdapter, and a later page is appended through data2. MesAdapter.getView picks a button block
 * from each map's dingdan_fenli and wires clicks to dingdan_shanchu, dingdan_shouhuo and
 * dingdan_cancle, and each of these reloads page 1 when the server answers code "0". List gestures
 * go through loadData's delayed thread and myHandler, which set ye and fetch again, while order
 * IDs and flags reach other screens through ACache entries written before each startActivity.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_quanbu_list;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_zhifu_MainActivity;
import com.example.hp.cloudbying.owner.dingdan.utils.HorizontalListView;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.owner.utils.QQRefreshHeader;
import com.example.hp.cloudbying.owner.utils.RefreshLayout;
import com.example.hp.cloudbying.refund.RefunMoneyActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class quanbuFragment extends Fragment {
    /**
     * Supplies the pull-refresh and load-more callbacks that WZjianT registers, and reports their
     * end through onRefreshComplete and onLoadMoreComplete.
     */
    private CustomListView list;
    /**
     * data backs MesAdapter and holds every shown row in server order; data2 is scratch space for
     * one later page, cleared before it is filled and then appended to data.
     */
    private ArrayList<HashMap<String, Object>> data, data2;
    private TextView wushuju_zi;
    /**
     * Page number sent as "page". It is 0 until onStart sets 1, the refresh paths reset it to 1,
     * and load-more raises it by one before fetching.
     */
    private int ye = 0;
    /**
     * Created only by a non-empty page-1 reply. Later pages and the status calls call
     * notifyDataSetChanged on it, so they rely on such a reply having arrived first.
     */
    private MesAdapter adapter;
    private ACache aCache;
    /**
     * Empty-state layout, shown in place of list when page 1 returns no orders.
     */
    private LinearLayout wushuju;
    /**
     * Message codes posted by loadData's worker thread once its delay ends; handleMessage tells
     * the two gestures apart by them.
     */
    private static final int REFRESH_DATA_FINISH = 11;
    private static final int LOAD_DATA_FINISH = 10;
    /**
     * The default Handler constructor binds to the Looper of the thread that creates the fragment,
     * so handleMessage runs there and not on loadData's worker thread.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the list's refresh indicator, then asks for page 1 again; that reply
                    // clears data and installs a fresh adapter.
                    list.onRefreshComplete();
                    ye = 1;
                    dingdan_daifu();
                    break;
                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    list.onLoadMoreComplete();
                    // Load-more moves one page on before fetching. For example, with pages 1 and 2
                    // shown, ye goes from 2 to 3 and the reply is appended to data.
                    ye++;
                    dingdan_daifu();
                    break;

            }
        }

        ;
    };

    /**
     * Inflates the fragment layout and looks up its views. This runs before onStart, so list, data
     * and the empty-state views exist by the time the first fetch answers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View v = inflater.inflate(R.layout.activity_quanbu_fragment, container, false);
        init(v);
        init_wushuju(v);

        return v;
    }

    /**
     * Prepares the empty-state panel and its own pull-to-refresh, so the user can retry while no
     * orders are shown.
     */
    private void init_wushuju(View view) {

        wushuju = (LinearLayout) view.findViewById(R.id.txjf_yin_zong);
        // Hidden at first; the page-1 callback later switches between it and list.
        wushuju.setVisibility(View.GONE);
        final RefreshLayout refreshLayout = (RefreshLayout) view.findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView) view.findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull on the empty panel restarts at page 1. A non-empty reply then hides this
                // panel and shows the list.
                ye = 1;
                dingdan_daifu();
                // The header is closed after a fixed 2000 ms, whether or not the request has
                // answered by then.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshLayout.refreshComplete();

                    }

                }, 2000);

            }
        });

        QQRefreshHeader header = new QQRefreshHeader(getContext());
        refreshLayout.setRefreshHeader(header);

    }

    /**
     * Looks up the list and creates both row lists before onStart's first fetch and before any
     * callback can touch them.
     */
    private void init(View view) {
        Log.e("lhw", "init: -----全部");
        // The cache carries order IDs, pay URLs and mode flags to the screens this fragment opens.
        aCache = ACache.get(getActivity());

        list = (CustomListView) view.findViewById(R.id.list_quanbu_view);
        data = new ArrayList<HashMap<String, Object>>();
        data2 = new ArrayList<HashMap<String, Object>>();

    }

    /**
     * Runs each time the fragment becomes visible again, including on return from the detail, pay,
     * refund and review screens. The list is reloaded from page 1 each time, so status changes
     * made on those screens show up.
     */
    @Override
    public void onStart() {
        ye = 1;
        dingdan_daifu();
        super.onStart();
    }

    /**
     * Requests one page of orders for the current session and converts each order into a HashMap
     * of display values. The page-1 reply rebuilds the list; any other page appends to it.
     */
    public void dingdan_daifu() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "OrderShop.getList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        // isGoods "1" and method "OrderShop.getList" are sent on every page request.
        params.put("isGoods", "1");
        params.put("page", ye + "");
        // Snapshot of the page actually sent. ye can change before the reply arrives, so the
        // branch below uses this value and not ye.
        final int page = ye;
        okgo<dingdan_quanbu_list> okGoRequest = new okgo<dingdan_quanbu_list>();
        // okgo_http parses the reply into dingdan_quanbu_list and hands it to the Cc passed to
        // callBack next; the last argument is a label string.
        okGoRequest.okgo_http(getContext(), KeyConstants.str_common_url, params, dingdan_quanbu_list.class, "獲取全部列表");
        okGoRequest.callBack(new Cc<dingdan_quanbu_list>() {
            @Override
            public void CallBack(dingdan_quanbu_list result) {
                if (page == 1) {
                    Log.e("lhw", "CallBack: 111111111111111111111111111111");
                    // An empty first page shows the empty text and hides the list; data and
                    // adapter keep whatever they held before.
                    if (result.getData().size() == 0) {
                        wushuju_zi.setText("暂时没有订单");
                        wushuju.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    } else {
                        list.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.GONE);
                        // Clearing first makes a page-1 reply replace the rows instead of adding
                        // to them.
                        data.clear();
                        for (int i = 0; i < result.getData().size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("order_sn", result.getData().get(i).getOrderSn());
                            map.put("ID", result.getData().get(i).getId());
                            map.put("dingdan_qubie", result.getData().get(i).getShowStatus());
                            map.put("dingdan_qubie_wenzi", result.getData().get(i).getShowStatusText());
                            map.put("dingdan_ming", result.getData().get(i).getDistributorName());
                            map.put("dingdan_heji", result.getData().get(i).getAmount());
                            map.put("skill_id", result.getData().get(i).getSkillId());
                            map.put("dingdan_logo", result.getData().get(i).getLogo());
                            // One thumbnail URL per goods line, in order; MesAdapter passes this
                            // array to the row's horizontal thumbnail adapter.
                            String tu[] = new String[result.getData().get(i).getOrderGoods().size()];
                            int geshu = 0;
                            for (int f = 0; f < result.getData().get(i).getOrderGoods().size(); f++) {
                                tu[f] = result.getData().get(i).getOrderGoods().get(f).getThumb();
                                // Sums the quantities of all goods lines. For example, numbers "2"
                                // and "3" give geshu 5. A non-numeric number throws
                                // NumberFormatException, which this callback does not catch.
                                geshu = geshu + Integer.parseInt(result.getData().get(i).getOrderGoods().get(f).getNumber());
                            }
                            map.put("dingdan_shu", geshu);
                            map.put("dingdan_tu", tu);
                            Log.e("lhww", "CallBack: --=" + result.getData().get(i).getShowStatus() + "--" + result.getData().get(i).getId());
                            // Status maps to dingdan_fenli as "10"→1, "20"→2, "30"→3, "40"→4,
                            // "50"→5. Any other status leaves dingdan_fenli unset, and getView's
                            // cast needs it.
                            if ("10".equals(result.getData().get(i).getShowStatus())) {
                                map.put("dingdan_fenli", 1);
                                map.put("dingdan_shijian", result.getData().get(i).getAutoCloseExpireTime());
                                map.put("dingdan_fukuan", result.getData().get(i).getPayUrl());
                                //以秒为单位获取当前时间
                                long xianzai = System.currentTimeMillis() / 1000;
                                // The close time is parsed from its string form as an int count of
                                // seconds, which makes it comparable with xianzai.
                                int qina = Integer.parseInt(map.get("dingdan_shijian").toString());
                                // Once the close time has passed, the status text becomes "已关闭",
                                // and getView checks for exactly that text to swap the pay button
                                // for delete.
                                if (qina < xianzai) {
                                    map.put("dingdan_qubie_wenzi", "已关闭");
                                } else {
                                    Log.e("lhw", "getView: " + (qina - xianzai));
                                    // Splits the remaining seconds into hours and minutes. For
                                    // example, 5000 s gives h = 1, m = 1400 / 60 = 23 and s = 20,
                                    // shown as "剩1时23分自动关闭".
                                    int h = (int) ((qina - xianzai) / 3600);
                                    int m = (int) (((qina - xianzai) % 3600) / 60);
                                    int s = (int) (((qina - xianzai) % 3600) % 60);
                                    Log.e("lhw", "getView: " + h + "时" + m + "分" + s + "秒");
                                    // Under one hour only minutes are shown. For example, 1500 s
                                    // gives h = 0 and m = 25, so the text is "剩25分自动关闭"; s is only
                                    // logged.
                                    if (h == 0) {
                                        map.put("dingdan_qubie_wenzi", "剩" + m + "分自动关闭");
                                    } else {
                                        map.put("dingdan_qubie_wenzi", "剩" + h + "时" + m + "分自动关闭");
                                    }
                                }
                            } else if ("20".equals(result.getData().get(i).getShowStatus())) {
                                // Type 2 rows also carry pay type (only logged), refund status and
                                // cancel text, which getView's type-2 branch reads.
                                map.put("dingdan_fenli", 2);
                                map.put("dingdan_panduantui", result.getData().get(i).getPayType());
                                map.put("daifa_tuikuanbiaoshi", result.getData().get(i).getRefundStatus());
                                map.put("getCancelText", result.getData().get(i).getCancelText());
                            } else if ("30".equals(result.getData().get(i).getShowStatus())) {
                                // Type 3 rows carry pay type and refund status but no cancel text;
                                // getView reads the refund status only when skill_id is "0".
                                map.put("dingdan_fenli", 3);
                                map.put("dingdan_panduantui", result.getData().get(i).getPayType());
                                map.put("daifa_tuikuanbiaoshi", result.getData().get(i).getRefundStatus());
                            } else if ("40".equals(result.getData().get(i).getShowStatus())) {
                                map.put("dingdan_fenli", 4);
                            } else if ("50".equals(result.getData().get(i).getShowStatus())) {
                                map.put("dingdan_fenli", 5);
                            }
                            data.add(map);
                            Log.e("lhw", "CallBack: " + data.size() + "***********************" + map.get("ID"));


                        }
                        Log.e("lhw", "CallBack: " + data.size());
                        // A new adapter is made for every page-1 reply, and WZjianT registers the
                        // list's gesture listeners again each time.
                        adapter = new MesAdapter();
                        WZjianT();
                        list.setAdapter(adapter);
                        //点击事件
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                            }
                        });
                    }
                } else {
                    Log.e("lhw", "CallBack: nnnnnnnnnnnnnnnnnnnnnnnnnnnnn" + ye);

                    // A later page is built in data2 and appended only after the loop, so the
                    // page's rows keep server order; a page with no orders appends nothing.
                    data2.clear();
                    for (int i = 0; i < result.getData().size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("order_sn", result.getData().get(i).getOrderSn());
                        map.put("ID", result.getData().get(i).getId());
                        map.put("dingdan_qubie", result.getData().get(i).getShowStatus());
                        map.put("dingdan_qubie_wenzi", result.getData().get(i).getShowStatusText());
                        map.put("dingdan_ming", result.getData().get(i).getDistributorName());
                        map.put("dingdan_heji", result.getData().get(i).getAmount());
                        map.put("skill_id", result.getData().get(i).getSkillId());
                        map.put("dingdan_logo", result.getData().get(i).getLogo());
                        String tu[] = new String[result.getData().get(i).getOrderGoods().size()];
                        int geshu = 0;
                        for (int f = 0; f < result.getData().get(i).getOrderGoods().size(); f++) {
                            tu[f] = result.getData().get(i).getOrderGoods().get(f).getThumb();
                            geshu = geshu + Integer.parseInt(result.getData().get(i).getOrderGoods().get(f).getNumber());
                        }
                        map.put("dingdan_shu", geshu);
                        map.put("dingdan_tu", tu);
                        Log.e("lhww", "CallBack: --=" + result.getData().get(i).getShowStatus() + "--" + result.getData().get(i).getId());
                        if ("10".equals(result.getData().get(i).getShowStatus())) {
                            map.put("dingdan_fenli", 1);
                            map.put("dingdan_shijian", result.getData().get(i).getAutoCloseExpireTime());
                            map.put("dingdan_fukuan", result.getData().get(i).getPayUrl());
                            //以秒为单位获取当前时间
                            long xianzai = System.currentTimeMillis() / 1000;
                            int qina = Integer.parseInt(map.get("dingdan_shijian").toString());
                            if (qina < xianzai) {
                                map.put("dingdan_qubie_wenzi", "已关闭");
                            } else {
                                Log.e("lhw", "getView: " + (qina - xianzai));
                                int h = (int) ((qina - xianzai) / 3600);
                                int m = (int) (((qina - xianzai) % 3600) / 60);
                                int s = (int) (((qina - xianzai) % 3600) % 60);
                                Log.e("lhw", "getView: " + h + "时" + m + "分" + s + "秒");
                                if (h == 0) {
                                    map.put("dingdan_qubie_wenzi", "剩" + m + "分自动关闭");
                                } else {
                                    map.put("dingdan_qubie_wenzi", "剩" + h + "时" + m + "分自动关闭");
                                }
                            }

                        } else if ("20".equals(result.getData().get(i).getShowStatus())) {
                            map.put("dingdan_fenli", 2);
                            map.put("dingdan_panduantui", result.getData().get(i).getPayType());
                            map.put("daifa_tuikuanbiaoshi", result.getData().get(i).getRefundStatus());
                            map.put("getCancelText", result.getData().get(i).getCancelText());
                        } else if ("30".equals(result.getData().get(i).getShowStatus())) {
                            map.put("dingdan_fenli", 3);
                            map.put("dingdan_panduantui", result.getData().get(i).getPayType());
                            map.put("daifa_tuikuanbiaoshi", result.getData().get(i).getRefundStatus());
                        } else if ("40".equals(result.getData().get(i).getShowStatus())) {
                            map.put("dingdan_fenli", 4);
                        } else if ("50".equals(result.getData().get(i).getShowStatus())) {
                            map.put("dingdan_fenli", 5);
                        }

                        data2.add(map);
                    }
                    data.addAll(data2);
                    // Notifies the adapter built by the last page-1 reply; it still reads data,
                    // which now holds the appended rows.
                    adapter.notifyDataSetChanged();
                }
            }

        });

    }

    /**
     * Asks the server to apply status type "1" to one order. On code "0" it drops the matching
     * rows locally, refreshes the list, reloads page 1 and shows a success toast.
     */
    public void dingdan_shanchu(final String ID) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId", ID);
        map.put("type", "1");
        Log.e("lhw", "订单ID=" + ID);
        okgo<String> okGoRequest = new okgo<String>();
        // okgohttp_Object hands the raw response string to the CcObject registered next, and this
        // callback parses that string itself.
        okGoRequest.okgohttp_Object(getContext(), KeyConstants.str_common_url, map, "删除订单");
        okGoRequest.callBackObject(new CcObject<String>() {

            @Override
            public void CallBackObject(String response) {
                Log.e("lhw", "删除订单" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // code is trimmed first, so "0" padded with whitespace still counts as
                    // success.
                    if ("0".equals(code.trim())) {
                        // Rows whose ID equals the requested one are removed so the change shows
                        // at once, before the page-1 reload below replaces data anyway.
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> mappp = new HashMap<String, Object>();
                            mappp = data.get(i);
                            if (ID.equals(mappp.get("ID"))) {
                                data.remove(i);
                            }

                        }
                        adapter.notifyDataSetChanged();
                        ye = 1;
                        dingdan_daifu();
                        ToastUtil.show(getActivity(), "删除成功");
                    } else {
                        // Any non-zero code only shows a toast; data is left unchanged.
                        ToastUtil.show(getActivity(), "删除失败请刷新");
                    }

                } catch (JSONException e) {
                    // A response that is not valid JSON, or has no "code" key, only prints a stack
                    // trace and shows no toast.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Confirms receipt with type "2", as the to-receive tab does: on code "0" the list reloads and
     * the trade-success screen opens for this order.
     */
    public void dingdan_shouhuo(final String ID) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId", ID);
        map.put("type", "2");
        okgo<String> okGoRequest = new okgo<String>();
        okGoRequest.okgohttp_Object(getContext(), KeyConstants.str_common_url, map, "確認收貨");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String response) {
                try {
                    // Success reloads page 1 before opening the next screen, so the list is
                    // current when the user comes back.
                    if ("0".equals(new JSONObject(response).getString("code").trim())) {
                        ye = 1;
                        dingdan_daifu();
                        // Hands the order ID on under xinxi_ID, the same cache key that the row
                        // and detail click paths write.
                        aCache.put("xinxi_ID", ID);
                        startActivity(new Intent(getContext(), Daishou_jiaoyiActivity.class));
                    } else {
                        // Any non-zero code shows the same busy message, whatever the reason.
                        ToastUtil.show(getActivity(), "系统繁忙，稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as dingdan_shanchu, but sends status type "3" and shows its own success and
     * failure toasts.
     */
    public void dingdan_cancle(final String ID) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId", ID);
        map.put("type", "3");
        Log.e("lhw", "订单ID=" + ID);
        okgo<String> okGoRequest = new okgo<String>();
        okGoRequest.okgohttp_Object(getContext(), KeyConstants.str_common_url, map, "取消订单");
        okGoRequest.callBackObject(new CcObject<String>() {

            @Override
            public void CallBackObject(String response) {
                Log.e("lhw", "删除订单" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    if ("0".equals(code.trim())) {
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> mappp = new HashMap<String, Object>();
                            mappp = data.get(i);
                            if (ID.equals(mappp.get("ID"))) {
                                data.remove(i);
                            }

                        }
                        adapter.notifyDataSetChanged();
                        ye = 1;
                        dingdan_daifu();
                        ToastUtil.show(getActivity(), "取消成功");
                    } else {
                        ToastUtil.show(getActivity(), "删除失败请刷新再试");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Maps list gestures to loadData types: pull-refresh sends 0 and load-more sends 1.
     */
    private void WZjianT() {
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {

            public void onRefresh() {
                loadData(0);
            }
        });
        list.setOnLoadListener(new CustomListView.OnLoadMoreListener() {

            public void onLoadMore() {
                loadData(1);
            }
        });
    }

    /**
     * Runs a short worker thread that waits and then posts the matching message to myHandler,
     * which does the real fetch on its own thread.
     */
    public void loadData(final int type) {
        new Thread() {

            public void run() {
                switch (type) {
                    // Case 0 falls through to default, so both types take the same delay and the
                    // type check below chooses the message.
                    case 0:

                    default:
                        //模拟网络请求数据
                        try {
                            // A 2000 ms wait on the worker thread; an interrupt only prints its
                            // stack trace, and the message is still sent.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Only types 0 and 1 post a message; any other type waits and then does
                        // nothing.
                        if (type == 0) {
                            myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);

                        } else if (type == 1) {
                            myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        }


                        break;
                }
            }

            ;
        }.start();

    }

    /**
     * Reads data directly, so getCount and getView see every change made to data once
     * notifyDataSetChanged is called.
     */
    class MesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int arg0) {
            return data.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // The row id is simply its position.
            return arg0;
        }


        public View getView(final int position, View convertView, ViewGroup arg2) {
            // Every row must carry dingdan_fenli, which the callback sets only for statuses "10"
            // to "50".
            final HashMap<String, Object> map = data.get(position);
            Log.e("lhw", "getView: 适配" + position);
            int type = (Integer) map.get("dingdan_fenli");
            // A new row is inflated on each call and convertView is not reused, so every block
            // below starts from the layout's default visibility.
            View view = getLayoutInflater().inflate(R.layout.list_dingdai_gongyong_list, null);
            //初始化控件
            RelativeLayout daifa = (RelativeLayout) view.findViewById(R.id.list_wu_daifa);
            RelativeLayout daifu = (RelativeLayout) view.findViewById(R.id.list_wu_daifu);
            RelativeLayout daishou = (RelativeLayout) view.findViewById(R.id.list_wu_daishou);
            RelativeLayout daiping = (RelativeLayout) view.findViewById(R.id.list_wu_pingjia);
            TextView tuikuan = (TextView) view.findViewById(R.id.daifa_tuikuan);
            TextView tuikuan_tuichu = (TextView) view.findViewById(R.id.daishou_tuikuan);
            TextView tishi = (TextView) view.findViewById(R.id.dingdan_gonggong_youshangjiao);
            // Shows the server status text, or the countdown or "已关闭" text that the callback wrote
            // over it for type 1 rows.
            tishi.setText(map.get("dingdan_qubie_wenzi").toString());
            TextView fukuan = (TextView) view.findViewById(R.id.daifu_fukuan);
            TextView shanchu = (TextView) view.findViewById(R.id.daifu_shanchu);
            final TextView delete_tuikuan = (TextView) view.findViewById(R.id.daifa_tuikuan_delete);
            // String.valueOf turns a missing skill_id into "null", which fails every "0" check
            // below.
            String skill_id = String.valueOf(map.get("skill_id"));
            // A closed order hides the pay button and shows delete in its place, whatever its
            // type.
            if ("已关闭".equals(map.get("dingdan_qubie_wenzi").toString())) {
                fukuan.setVisibility(View.GONE);
                shanchu.setVisibility(View.VISIBLE);
            }
            Log.e("lhw", "getView: 适配id" + map.get("ID"));
            Log.e("lhw", "getView: 类1 " + type + "==2 ");
            // Type 1 shows the block holding the pay and delete buttons; the blocks for types 2, 3
            // and 4 are switched on below.
            if (1 == type) {
                daifu.setVisibility(View.VISIBLE);
            } else if (2 == type) {
                Log.e("lhw", "getView: " + map.get("dingdan_panduantui"));
                daifa.setVisibility(View.VISIBLE);
                // getCancelText is stored only for type 2 rows, which is the only branch that
                // reads it.
                String getCancelText = map.get("getCancelText").toString();
                Log.e("取消订单", map.get("getCancelText").toString());
                if ("申请退款".equals(getCancelText)) {
                    // The refund actions appear only when skill_id is "0"; otherwise tuikuan is
                    // hidden.
                    if ("0".equals(skill_id)) {
                        String tui = map.get("daifa_tuikuanbiaoshi").toString();

                        // Refund status "0" offers a refund, "1" shows it in progress, and any
                        // other value counts as refunded and adds a delete button.
                        if ("0".equals(tui)) {
                            tuikuan.setText("申请退款");
                            tuikuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), RefunMoneyActivity.class);
                                    intent.putExtra("id", map.get("ID").toString());
                                    startActivity(intent);
                                }
                            });
                        } else if ("1".equals(tui)) {
                            tuikuan.setText("退款中");
                        } else {
                            tuikuan.setText("已退款");
                            delete_tuikuan.setVisibility(View.VISIBLE);
                            delete_tuikuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Before deleting, the order ID and detail mode "2" are
                                    // cached, the same values a row click on a type 2 order
                                    // writes.
                                    aCache.put("xinxi_ID", map.get("ID").toString());
                                    aCache.put("dingdan_xiangqing_qubie", "2");
                                    dingdan_shanchu(map.get("ID").toString());
                                }
                            });
                        }
                    } else {
                        tuikuan.setVisibility(View.GONE);
                    }


                } else if ("取消订单".equals(getCancelText)) {
                    // Only the label is set here; the click action comes from the listener that is
                    // set after this if chain.
                    tuikuan.setText("取消订单");
                } else {
                    // A cancel text other than both known values hides tuikuan and offers delete
                    // only.
                    tuikuan.setVisibility(View.GONE);
                    delete_tuikuan.setVisibility(View.VISIBLE);
                    delete_tuikuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aCache.put("xinxi_ID", map.get("ID").toString());
                            aCache.put("dingdan_xiangqing_qubie", "2");
                            dingdan_shanchu(map.get("ID").toString());
                        }
                    });
                }

                // This replaces any listener set on tuikuan above, so it decides every click:
                // cancel text "取消订单" calls dingdan_cancle, and any other text opens
                // RefunMoneyActivity with the order id.
                tuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("取消订单", map.get("getCancelText").toString());
                        if ("取消订单".equals(map.get("getCancelText").toString())) {
                            dingdan_cancle(map.get("ID").toString());
                        } else {
                            String tui = map.get("daifa_tuikuanbiaoshi").toString();

                            Intent intent = new Intent();
                            intent.setClass(getContext(), RefunMoneyActivity.class);
                            intent.putExtra("id", map.get("ID").toString());
                            startActivity(intent);
                        }

                    }
                });

            } else if (3 == type) {
                // Type 3 shows its block only for skill_id "0", and labels the button from refund
                // status the same way as type 2.
                if ("0".equals(skill_id)) {
                    daishou.setVisibility(View.VISIBLE);
                    String tui = map.get("daifa_tuikuanbiaoshi").toString();
                    if ("0".equals(tui)) {
                        tuikuan_tuichu.setText("申请退款");
                    } else if ("1".equals(tui)) {
                        tuikuan_tuichu.setText("退款中");
                    } else {
                        tuikuan_tuichu.setText("已退款");
                    }
                    // Opens the refund screen whatever the refund status, passing the order ID as
                    // the "id" extra.
                    tuikuan_tuichu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), RefunMoneyActivity.class);
                            intent.putExtra("id", map.get("ID").toString());
                            startActivity(intent);
                        }
                    });
                } else {
                    // For other skill_id values the type 2 button is hidden, and the type 3 block
                    // keeps its layout default.
                    tuikuan.setVisibility(View.GONE);
                }
            } else if (4 == type) {
                // Type 4 shows the review block; type 5 rows switch on none of the four blocks.
                daiping.setVisibility(View.VISIBLE);
            }
            TextView jiege = (TextView) view.findViewById(R.id.list_dingdan_heji_zhi);
            TextView jian = (TextView) view.findViewById(R.id.xianshi_jian);
            TextView ming = (TextView) view.findViewById(R.id.list_dingdan_gongsiming);
            // The amount is shown as the server sent it, with no formatting.
            jiege.setText("共:￥" + map.get("dingdan_heji").toString());
            // The piece count is geshu, the summed quantity of every goods line.
            jian.setText("共" + map.get("dingdan_shu").toString() + "件");
            ming.setText(map.get("dingdan_ming").toString());
            TextView list_dingdan_sn = (TextView) view.findViewById(R.id.list_dingdan_sn);
            list_dingdan_sn.setText("订单号:" + map.get("order_sn").toString());
            final HorizontalListView hListView = (HorizontalListView) view
                    .findViewById(R.id.list_dingdan_daifu_hengxiang);
            RelativeLayout rr_all = (RelativeLayout) view.findViewById(R.id.rr_all);
            // A click on the whole row caches the order ID and a detail mode equal to
            // dingdan_fenli, then opens OrderDetialActivity; list_er and thumbnail clicks below do
            // the same.
            rr_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aCache.put("xinxi_ID", map.get("ID").toString());
                    Log.e("lhw", "onClick: 状态" + map.get("dingdan_fenli").toString());
                    // dingdan_fenli is stored as an Integer and compared through toString, so type
                    // 3 matches "3". A value outside 1 to 5 caches the ID but opens nothing.
                    if ("1".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "1");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("2".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "2");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("3".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "3");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("4".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "4");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("5".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "5");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    }
                }
            });

            TextView queren_shou = (TextView) view.findViewById(R.id.daishou_queren);
            TextView pingjia = (TextView) view.findViewById(R.id.daiping_qupingjioa);
            // This delete path calls dingdan_shanchu without caching the detail mode, unlike the
            // delete button for refunded orders.
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除订单
                    dingdan_shanchu(map.get("ID").toString());
                }
            });
            fukuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aCache.put("zhifu_qubie", "2");
                    // dingdan_fukuan exists only on type 1 rows, and the pay screen is opened with
                    // pay mode "2" and this URL read from the cache.
                    aCache.put("zhifu_url", map.get("dingdan_fukuan").toString());
                    Intent intent = new Intent();
                    intent.setClass(getContext(), Dingdan_zhifu_MainActivity.class);
                    startActivity(intent);
                }
            });
            // Confirms receipt through dingdan_shouhuo, which opens the next screen only when the
            // server answers success.
            queren_shou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dingdan_shouhuo(map.get("ID").toString());
                }
            });
            pingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The review screen reads the logo and the order id from the cache.
                    aCache.put("pingjia_url", String.valueOf(map.get("dingdan_logo")));
                    // The ID is read with toString, so a row without an ID throws here; the logo
                    // line above uses String.valueOf and tolerates null.
                    aCache.put("pingjia_ID", map.get("ID").toString());
                    Intent intent = new Intent();
                    intent.setClass(getContext(), Daiping_pingjiaActivity.class);
                    startActivity(intent);
                }
            });
            RelativeLayout list_tiao = (RelativeLayout) view.findViewById(R.id.list_er);
            // The goods area repeats the row-click routing, so a tap there opens the same detail
            // screen.
            list_tiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aCache.put("xinxi_ID", map.get("ID").toString());
                    Log.e("lhw", "onClick: 状态" + map.get("dingdan_fenli").toString());
                    if ("1".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "1");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("2".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "2");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("3".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "3");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("4".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "4");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("5".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "5");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    }
                }
            });
            RelativeLayout cc = (RelativeLayout) view.findViewById(R.id.huhe);
            cc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Each row gets its own thumbnail adapter, built over the URL array made in the
            // dingdan_daifu callback.
            final HorizontalListViewAdapter_dj_daifu hListViewAdapter = new HorizontalListViewAdapter_dj_daifu(
                    getContext(), (String[]) map.get("dingdan_tu"));

            hListView.setAdapter(hListViewAdapter);
            hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // 改变背景颜色id==position时
                    hListViewAdapter.setSelectIndex(position);
                    // The adapter redraws so the tapped thumbnail shows as selected, and the same
                    // detail routing as a row click then follows.
                    hListViewAdapter.notifyDataSetChanged();
                    Log.e("lhw", "onClick: 状态" + map.get("dingdan_fenli").toString());
                    aCache.put("xinxi_ID", map.get("ID").toString());
                    if ("1".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "1");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("2".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "2");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("3".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "3");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("4".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "4");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    } else if ("5".equals(map.get("dingdan_fenli").toString())) {
                        aCache.put("dingdan_xiangqing_qubie", "5");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    }


                }
            });


            return view;
        }

    }

    /**
     * Shows one order's goods thumbnails, loaded from URLs, in the row's horizontal list, and
     * marks at most one of them as selected.
     */
    class HorizontalListViewAdapter_dj_daifu extends BaseAdapter {
        private String[] mIconIDs;
        private Context mContext;

        private LayoutInflater mInflater;
        /**
         * -1 means no thumbnail is selected until setSelectIndex is called.
         */
        private int selectIndex = -1;

        Bitmap iconBitmap;

        /**
         * The inflater comes from the context passed in; the icon array is stored and read on
         * every getCount and getView call.
         */
        public HorizontalListViewAdapter_dj_daifu(Context context,
                                                  String[] iconIDs) {
            mContext = context;
            mIconIDs = iconIDs;
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        public int getCount() {
            // One cell per URL; an order with no goods lines shows an empty strip.
            return mIconIDs.length;
        }

        public Object getItem(int position) {
            // Returns the position itself, not the URL.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled cells keep their ViewHolder in the tag, so findViewById runs only when a
            // cell is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.list_dingdan_heng_list,
                        null);
                holder.mImage = (ImageView) convertView
                        .findViewById(R.id.img_list_item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every cell has its selected state set on each bind, because a recycled view may
            // still carry the state of an earlier position.
            if (position == selectIndex) {
                convertView.setSelected(true);
            } else {
                convertView.setSelected(false);
            }

            // Glide loads the URL with "?w=100" appended and crops the image to a square before
            // putting it in the cell's image view.
            Glide.with(getActivity()).load(mIconIDs[position] + "?w=100").bitmapTransform(new CropSquareTransformation(getContext())).into(holder.mImage);
            return convertView;
        }

        /**
         * Loads a drawable resource by ID and converts it to a Bitmap through
         * convertDrawable2Bitmap.
         */
        private Bitmap getPropThumnail(int id) {
            Drawable d = mContext.getResources().getDrawable(id);
            Bitmap thumBitmap = convertDrawable2Bitmap(d);
            return thumBitmap;
        }

        class ViewHolder {

            private ImageView mImage;
            private TextView mTitle;
        }

        /**
         * Only stores the index; the caller must call notifyDataSetChanged to redraw the cells.
         */
        public void setSelectIndex(int i) {
            selectIndex = i;
        }

        // 把Drawable转成BitMap
        public Bitmap convertDrawable2Bitmap(Drawable drawable) {
            // The cast needs a BitmapDrawable; any other Drawable type throws ClassCastException
            // here.
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bitmap = bd.getBitmap();
            return bitmap;
        }

    }
}
