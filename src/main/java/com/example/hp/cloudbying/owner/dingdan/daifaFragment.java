/*
 * Shows the user's orders that are waiting to be shipped, fetched page by page from the
 * OrderShop.getList API, with buttons to cancel, request a refund for or delete each order. The
 * page counter ye and the row list data are shared by the request callback, the row adapter and
 * the handler. Each onStart and each pull-to-refresh set ye to 1 and reload. Page 1 replaces the
 * rows or shows an empty view, and later pages are appended. Cancel and delete post
 * OrderShop.statusSetting and reload page 1 on success. Opening an order stores its ID in ACache
 * before OrderDetialActivity is started, so that key must be written first.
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
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_daifa_list;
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

/**
 * Holds the paging state and row data that the network callback, the list adapter and the message
 * handler all read and modify.
 */
public class daifaFragment extends Fragment {

    /**
     * Rows on screen, read by MesAdapter by position; each map holds order_sn, ID, daifa_ming,
     * daifa_heji, daifa_shu, daifa_tu (a String[] of thumbnail URLs), daifa_fukuan,
     * daifa_panduantui, daifa_tuikuanbiaoshi, skill_id and getCancelText.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Scratch list for a later page's rows; it is cleared on each such response, then appended to
     * data.
     */
    private ArrayList<HashMap<String, Object>> data2;
    /**
     * Replaced by a new instance each time page 1 returns at least one row; appended pages only
     * notify it.
     */
    private MesAdapter adapter;
    private CustomListView list;
    private ACache aCache;
    /**
     * Message codes posted by loadData and dispatched in myHandler: LOAD for load-more, REFRESH
     * for pull-down on the list.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    /**
     * Empty-state container, shown in place of the list when page 1 returns no rows.
     */
    private LinearLayout wushuju;
    private TextView wushuju_zi;
    /**
     * Page number sent as "page". It is reset to 1 by onStart, by both refresh paths and after a
     * successful cancel or delete, and incremented by load-more.
     */
    private int ye = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must contain both the list and the empty-state views, because init and
        // init_wushuju look them up in this same view.
        View v = inflater.inflate(R.layout.activity_daifa_fragment, container, false);
        init(v);
        init_wushuju(v);
        return v;

    }

    /**
     * Wires the empty-state panel, which has its own RefreshLayout; while it is visible the list
     * is hidden, so pull-down reaches the server through this listener instead.
     */
    private void init_wushuju(View view) {

        //无数据
        wushuju= (LinearLayout) view.findViewById(R.id.txjf_yin_zong);
        // Hidden at start; only a page-1 response with zero rows makes it visible.
        wushuju.setVisibility(View.GONE);
        final RefreshLayout refreshLayout = (RefreshLayout) view.findViewById(R.id.txjf_wushuju);
        wushuju_zi= (TextView) view.findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                ye=1;
                // Requests page 1 again; the header is dismissed after a fixed 3000 ms whether or
                // not the response has arrived by then.
                dingdan_daifa();
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.refreshComplete();
                    }
                }, 3000);


            }
        });
        // Header view drawn by the empty-state RefreshLayout while it is being pulled.
        final QQRefreshHeader header = new QQRefreshHeader(getContext());
        refreshLayout.setRefreshHeader(header);
    }

    private void init(View v) {
        Log.e("orderlog", "init: -----待发货" );
        // The cache carries the selected order ID to the detail screen under the key xinxi_ID.
        aCache = ACache.get(getActivity());

        list= (CustomListView) v.findViewById(R.id.list_daifa_view);
        //存数据
        data= new ArrayList<>();
        // Both lists are created once here and reused; later loads clear and refill them instead
        // of replacing them.
        data2= new ArrayList<>();

    }


    //    每次重进页面的操作
    @Override
    public void onStart() {
        //进来刷新
        ye= 1;
        //进行请求
        dingdan_daifa();

        // Because this runs on every onStart, coming back from the detail or refund screen reloads
        // from page 1 and drops any appended pages.
        super.onStart();
    }

    /**
     * Sends OrderShop.getList with the session, isGoods 1, type 2 and the current page, and parses
     * the reply into dingdan_daifa_list. The callback converts each order into a map row and
     * either replaces or extends data.
     */
    public void dingdan_daifa(){
        Map<String,String> params=new HashMap<>();
        params.put("method","OrderShop.getList");
        params.put("session",HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("isGoods","1");
        params.put("type","2");
        params.put("page",ye+"");
        // Captures the requested page so the callback branches on it even if ye changes before the
        // reply arrives.
        final int page = ye;
        okgo request=new okgo<>();
        request.okgo_http(getContext() ,KeyConstants.str_common_url,params,dingdan_daifa_list.class,"待发list");
        request.callBack(new Cc<dingdan_daifa_list>() {
            @Override
            public void CallBack(dingdan_daifa_list tClass) {
                // Page 1 replaces the rows; any other page appends. An empty later page appends
                // nothing and leaves the list as it was.
                if(page==1){
                    // An empty first page swaps the list for the empty-state panel with its
                    // message.
                    if(tClass.getData().size()==0){
                        //无数据显示
                        wushuju_zi.setText("暂时没有待发货商品");
                        wushuju.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }else {
                        //有数据时显示列表
                        list.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.GONE);

                        // Cleared before refilling so repeated page-1 loads do not duplicate rows.
                        data.clear();
                        Log.e("orderlog", "CallBack: 长度"+tClass.getData().size());
                        for (int i=0;i<tClass.getData().size();i++)
                        {
                            HashMap<String,Object> map=new HashMap<>();
                            map.put("order_sn",tClass.getData().get(i).getOrderSn());//订单号
                            map.put("ID",tClass.getData().get(i).getId());
                            map.put("daifa_ming",tClass.getData().get(i).getDistributorName());
                            map.put("daifa_heji",tClass.getData().get(i).getAmount());
                            // One slot per goods item in the order, later filled with that item's
                            // thumbnail URL.
                            String[] tu=new String[tClass.getData().get(i).getOrderGoods().size()];
                            int geshu = 0;
                            for (int f=0;f<tClass.getData().get(i).getOrderGoods().size();f++){
                                tu[f]=tClass.getData().get(i).getOrderGoods().get(f).getThumb();//图片
                                // Sums the quantities of all items. For example, numbers "2" and
                                // "3" give geshu 5, shown as 共5件. A non-integer string makes
                                // Integer.parseInt throw.
                                geshu+=Integer.parseInt(tClass.getData().get(i).getOrderGoods().get(f).getNumber());
                                Log.e("orderlog", "CallBack: "+tu[f]+"--"+tClass.getData().get(i).getOrderGoods().get(f).getThumb());
                            }
                            Log.e("orderlog",geshu+ "CallBack: "+tu.length);
                            map.put("daifa_shu", geshu);
                            map.put("daifa_tu", tu);
                            map.put("daifa_fukuan",tClass.getData().get(i).getPayUrl());
                            map.put("daifa_panduantui",tClass.getData().get(i).getPayType());
                            map.put("daifa_tuikuanbiaoshi",tClass.getData().get(i).getRefundStatus());
                            map.put("skill_id",tClass.getData().get(i).getSkill_id());
                            map.put("getCancelText",tClass.getData().get(i).getCancelText());
                            data.add(map);
                        }
                        // A fresh adapter is bound on every page-1 load, and WZjianT re-registers
                        // the refresh and load-more listeners each time.
                        adapter=new MesAdapter();

                        WZjianT();
                        list.setAdapter(adapter);

                        // Row-level clicks do nothing here; navigation is attached to views inside
                        // each row in MesAdapter.getView.
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                            }
                        });
                    }
                }else{
                    // Builds the same map layout as the page-1 branch, but into data2, which is
                    // then appended to data.
                    data2.clear();
                    for (int i=0;i<tClass.getData().size();i++)
                    {
                        HashMap<String,Object> map=new HashMap<>();
                        map.put("order_sn",tClass.getData().get(i).getOrderSn());//订单号
                        map.put("ID",tClass.getData().get(i).getId());
                        map.put("daifa_ming",tClass.getData().get(i).getDistributorName());
                        map.put("daifa_heji",tClass.getData().get(i).getAmount());
                        String[] tu=new String[tClass.getData().get(i).getOrderGoods().size()];
                        int geshu = 0;
                        for (int f=0;f<tClass.getData().get(i).getOrderGoods().size();f++){
                            tu[f]=tClass.getData().get(i).getOrderGoods().get(f).getThumb();//图片
                            geshu+=Integer.parseInt(tClass.getData().get(i).getOrderGoods().get(f).getNumber());
                            Log.e("orderlog", "CallBack: "+tu[f]+"--"+tClass.getData().get(i).getOrderGoods().get(f).getThumb());
                        }
                        Log.e("orderlog",geshu+ "CallBack: "+tu.length);
                        map.put("daifa_shu", geshu);
                        map.put("daifa_tu", tu);
                        map.put("daifa_fukuan",tClass.getData().get(i).getPayUrl());
                        map.put("daifa_panduantui",tClass.getData().get(i).getPayType());
                        map.put("daifa_tuikuanbiaoshi",tClass.getData().get(i).getRefundStatus());
                        map.put("skill_id",tClass.getData().get(i).getSkill_id());
                        map.put("getCancelText",tClass.getData().get(i).getCancelText());
                        data2.add(map);
                    }

//                    追加下一页数据
                    data.addAll(data2);
                    // Tells the existing adapter that rows were appended so the list redraws with
                    // the longer data.
                    adapter.notifyDataSetChanged();
                }


            }
        });
    }

    /**
     * Connects the list's pull-down to loadData(0) and its load-more to loadData(1); both end in
     * myHandler.
     */
    private void WZjianT() {
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                    loadData(0);
            }
        });

        list.setOnLoadListener(new CustomListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadData(1);

            }
        });
    }
    /**
     * Starts a worker thread that sleeps 2000 ms, then posts REFRESH_DATA_FINISH for type 0 or
     * LOAD_DATA_FINISH for type 1; any other type posts nothing. The real request is made later,
     * in myHandler.
     */
    public void loadData(final int type) {
        new Thread() {
            public void run() {
                switch (type) {
                    default:
                        try {
                            // An interrupt only prints the stack trace; the message is still
                            // posted.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (type == 0) {
                            myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                        } else if (type == 1) {
                            myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        }
                        break;
                }

            }
        }.start();
    }

    /**
     * Receives the worker thread's messages on the thread whose Looper the Handler was built with,
     * which is where the list and the requests are touched.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the load-more indicator, then fetches the next page. For example, ye 1
                    // becomes 2, and that reply is appended through the data2 branch.
                    list.onLoadMoreComplete();
                    //加载下一页
                    ye=ye+1;
                    dingdan_daifa();
                    break;
                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the pull-down indicator, then reloads from page 1, which replaces data.
                    list.onRefreshComplete();

                    //重新请求
                    ye=1;
                    dingdan_daifa();
                    break;
            }
        }
    };

    /**
     * Posts OrderShop.statusSetting with type 1 for the given order. When the reply's trimmed code
     * is "0", matching rows are removed locally and page 1 is requested again. Any other code
     * shows a failure toast, and unparsable JSON is only printed.
     */
    public void dingdan_shanchu(final String ID){

        Map<String,String> map = new HashMap<>();
        map.put("method","OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId",ID);
        map.put("type","1");
        Log.e("orderlog", "订单ID="+ID);

        okgo postRequest = new okgo<>();
        postRequest.okgohttp_Object(getContext(), KeyConstants.str_common_url, map,"删除订单");
        postRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("orderlog", "删除订单"+result);
                try {
                    JSONObject jsonObject= new JSONObject(result);
                    // The reply must be a JSON object with a "code" field; getString throws
                    // JSONException when the field is absent, which lands in the catch block.
                    if("0".equals(jsonObject.getString("code").trim())){
                        for (int i=0;i<data.size();i++){
                            HashMap<String,Object> map1 = new HashMap<>();
                            map1=data.get(i);
                            // Rows whose stored ID equals the given ID are dropped right away, so
                            // the row leaves data before the reload replaces the whole list.
                            if(ID.equals(map1.get("ID"))){
                                data.remove(i);
                            }
                        }
                        // Resets to page 1 so the follow-up request takes the replace branch
                        // instead of appending.
                        ye= 1;
                        dingdan_daifa();
                        ToastUtil.show(getActivity(),"删除成功");
                    }else{
                        ToastUtil.show(getActivity(),"删除失败请刷新再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });



    }

    /**
     * Same flow as dingdan_shanchu but with statusSetting type 3, and with cancel-specific toasts.
     */
    public void dingdan_cancle(final String ID){

        Map<String,String> map = new HashMap<>();
        map.put("method","OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId",ID);
        map.put("type","3");
        Log.e("orderlog", "订单ID="+ID);

        okgo postRequest = new okgo<>();
        postRequest.okgohttp_Object(getContext(), KeyConstants.str_common_url, map,"取消订单");
        postRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("orderlog", "删除订单"+result);
                try {
                    JSONObject jsonObject= new JSONObject(result);
                    if("0".equals(jsonObject.getString("code").trim())){
                        for (int i=0;i<data.size();i++){
                            HashMap<String,Object> map1 = new HashMap<>();
                            map1=data.get(i);
                            if(ID.equals(map1.get("ID"))){
                                data.remove(i);
                            }
                        }
                        ye= 1;
                        dingdan_daifa();
                        ToastUtil.show(getActivity(),"取消成功");
                    }else{
                        ToastUtil.show(getActivity(),"取消失败请刷新再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });



    }
    /**
     * Renders one order per row from data; item IDs are simply positions.
     */
    class MesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        //获得每一个条目对象
        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        //获得每一条目的ditemid
        @Override
        public long getItemId(int position) {
            return position;
        }

        /*
         * 创建或者加载条目对象
         * position:条目
         * convertView:条目的对象
         * ViewGrounp:整个载体的对象
         */
        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            final HashMap<String,Object> map= data.get(position);
            final View v;
            // Reuses a recycled row when one is given, so every view state set below has to be set
            // again for each position.
            if (convertView == null) {
                v = getLayoutInflater().inflate(R.layout.list_dingdai_gongyong_list, null);
            } else {
                v = convertView;
            }
            //第二行
            RelativeLayout go= (RelativeLayout) v.findViewById(R.id.list_er);
            TextView tishi=(TextView) v.findViewById(R.id.dingdan_gonggong_youshangjiao);
            tishi.setText("待发货");
            //第三行对象
            RelativeLayout daifa = (RelativeLayout) v.findViewById(R.id.list_wu_daifa);
            RelativeLayout daifu= (RelativeLayout) v.findViewById(R.id.list_wu_daifu);
            RelativeLayout daishou= (RelativeLayout) v.findViewById(R.id.list_wu_daishou);
            RelativeLayout pingjia = (RelativeLayout) v.findViewById(R.id.list_wu_pingjia);
            // Only the pending-shipment block of the shared row layout is made visible here; the
            // other three blocks keep whatever visibility the layout or an earlier use of the view
            // gave them.
            daifa.setVisibility(View.VISIBLE);
            //退款
            final TextView tuikuan = (TextView) v.findViewById(R.id.daifa_tuikuan);
            final TextView delete_tuikuan = (TextView) v.findViewById(R.id.daifa_tuikuan_delete);
            //第4项
            //合计
            final TextView jiege = (TextView) v.findViewById(R.id.list_dingdan_heji_zhi);
            final TextView jian = (TextView) v.findViewById(R.id.xianshi_jian);
            //┇（卖家名字）
            final TextView ming = (TextView) v.findViewById(R.id.list_dingdan_gongsiming);
            final TextView list_dingdan_sn = (TextView) v.findViewById(R.id.list_dingdan_sn);
            list_dingdan_sn.setText("订单号:"+map.get("order_sn").toString());
            jiege.setText("共:￥"+ map.get("daifa_heji").toString());
            jian.setText("共"+map.get("daifa_shu").toString()+"件");
            ming.setText(map.get("daifa_ming").toString());
            // String.valueOf turns a null skill_id into "null", which fails every "0" check below.
            final String skill_id= String.valueOf(map.get("skill_id"));

            RelativeLayout rr_all= (RelativeLayout) v.findViewById(R.id.rr_all);
            // Tapping anywhere on the row stores the order ID and the value "2" in the cache, then
            // opens the order detail screen.
            rr_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到订单详情界面
                    //给订单编号附上值
                    aCache.put("xinxi_ID",map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie","2");
                    Intent intent= new Intent();
                    intent.setClass(getContext(),OrderDetialActivity.class);
                    startActivity(intent);
                }
            });
            //判断是否退款选择展示
            String getCancelText =map.get("getCancelText").toString();
            Log.e("取消订单",map.get("getCancelText").toString());
            // Resets the button text, visibility and listeners before branching; without this, a
            // recycled row would keep the previous order's button and click handler.
            tuikuan.setVisibility(View.VISIBLE);
            tuikuan.setText(getCancelText);
            tuikuan.setOnClickListener(null);
            delete_tuikuan.setVisibility(View.GONE);
            delete_tuikuan.setOnClickListener(null);

            // Refund text with skill_id "0" depends on refund status: "0" makes the button
            // clickable, "1" shows 退款中, and any other value shows 已退款 plus a delete button. With
            // another skill_id the button is hidden.
            if("申请退款".equals(getCancelText)){

                if("0".equals(skill_id)){
                    String tui=map.get("daifa_tuikuanbiaoshi").toString();
                    if("0".equals(tui)){
                        //申请退款
                        tuikuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The text is read again from the row at click time; in this
                                // branch it is 申请退款, so the click opens RefunMoneyActivity with
                                // the order ID as extra "id".
                                if("取消订单".equals(map.get("getCancelText").toString())){
                                    dingdan_cancle(map.get("ID").toString());
                                }else{
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), RefunMoneyActivity.class);
                                    intent.putExtra("id",map.get("ID").toString());
                                    startActivity(intent);
                                }

                            }
                        });

                    }else
                    if("1".equals(tui)){
                        // The refund is in progress, so the button only shows a label and has no
                        // click handler.
                        tuikuan.setText("退款中");
                    } else{
                        tuikuan.setText("已退款");
                        // Once refunded, the delete button appears and calls dingdan_shanchu for
                        // this order.
                        delete_tuikuan.setVisibility(View.VISIBLE);
                        delete_tuikuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Writes the same cache keys as the detail navigation before the
                                // delete request is sent.
                                aCache.put("xinxi_ID",map.get("ID").toString());
                                aCache.put("dingdan_xiangqing_qubie","2");
                                dingdan_shanchu(map.get("ID").toString());
                            }
                        });



                    }

                }else{
                    tuikuan.setVisibility(View.GONE);
                }

            }else if("取消订单".equals(getCancelText)){
                // Cancel text gives a button that calls dingdan_cancle, which reloads page 1 on
                // success.
                tuikuan.setText("取消订单");
                tuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if("取消订单".equals(map.get("getCancelText").toString())){
                            dingdan_cancle(map.get("ID").toString());
                        }

                    }
                });
            }else {
                // Any other cancel text hides the main button; a delete button is offered only
                // when skill_id is "0".
                tuikuan.setVisibility(View.GONE);
                if("0".equals(skill_id)){
                    delete_tuikuan.setVisibility(View.VISIBLE);
                    delete_tuikuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aCache.put("xinxi_ID",map.get("ID").toString());
                            aCache.put("dingdan_xiangqing_qubie","2");
                            dingdan_shanchu(map.get("ID").toString());
                        }
                    });


                }else{
                    tuikuan.setVisibility(View.GONE);
                }
            }
             // The second row block opens the same detail screen as rr_all, after the same cache
             // writes.
             go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到订单详情界面
                    //给订单编号附上值
                    aCache.put("xinxi_ID",map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie","2");
                    Intent intent= new Intent();
                    intent.setClass(getContext(),OrderDetialActivity.class);
                    startActivity(intent);
                }
            });

            //横向滚动
            HorizontalListView hListView=(HorizontalListView) v.findViewById(R.id.list_dingdan_daifu_hengxiang);
            // Each row gets its own thumbnail adapter, built from the String[] stored under
            // daifa_tu.
            final HorizontalListViewAdapter_dj_daifu hListViewAdapter = new HorizontalListViewAdapter_dj_daifu(getContext(),(String[]) map.get("daifa_tu"));
            hListView.setAdapter(hListViewAdapter);
            hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the tapped thumbnail as selected and redraws the strip before opening
                    // the order detail.
                    hListViewAdapter.setSelectIndex(position);
                    hListViewAdapter.notifyDataSetChanged();
                    //跳转到订单详情界面
                    //给订单编号附上值
                    aCache.put("xinxi_ID",map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie","2");
                    Intent intent= new Intent();
                    intent.setClass(getContext(),OrderDetialActivity.class);
                    startActivity(intent);
                }
            });
            return v;
        }
    }


    /**
     * Feeds one row's thumbnail URLs to the horizontal strip and marks the item at selectIndex as
     * selected.
     */
    class HorizontalListViewAdapter_dj_daifu extends BaseAdapter {
        /**
         * A value of -1 means no thumbnail is selected; setSelectIndex changes it.
         */
        private int selectIndex = -1;

        private Context mContext;

        private String[] mIconIDs;

        private LayoutInflater mInflater;
        Bitmap iconBitmap;

        public HorizontalListViewAdapter_dj_daifu(Context context,String[] ids) {
            mContext = context;
            mIconIDs = ids;
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The count is the URL array length, so an order with no goods shows an empty strip.
            return mIconIDs.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.list_dingdan_heng_list, null);
                holder.mImage = (ImageView) convertView
                        .findViewById(R.id.img_list_item);

                // The holder is stored on the view so a recycled view skips findViewById.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The selected state is set in both branches, so a recycled view does not keep another
            // position's highlight.
            if (position == selectIndex) {
                convertView.setSelected(true);
            } else {
                convertView.setSelected(false);
            }
            // Loads the URL with "?w=100" appended as text and crops the image to a square before
            // showing it.
            Glide.with(getActivity()).load(mIconIDs[position] + "?w=100").bitmapTransform( new CropSquareTransformation(getContext())).into(holder.mImage);
            return convertView;
        }
        class ViewHolder {
            private TextView mTitle;
            private ImageView mImage;
        }

        /**
         * Converts a drawable resource ID into a Bitmap through convertDrawable2Bitmap.
         */
        private Bitmap getPropThumnail(int id) {
            Drawable d = mContext.getResources().getDrawable(id);
            Bitmap b = convertDrawable2Bitmap(d);
            return b;
        }

        /**
         * 设置选中的Item的索引
         *
         * @param i
         */
        public void setSelectIndex(int i) {
            // Takes effect only after the caller calls notifyDataSetChanged, as the row's click
            // handler does.
            selectIndex = i;
        }

        // Drawable转换成Bitmap
        public Bitmap convertDrawable2Bitmap(Drawable drawable) {
            Bitmap bitmap = null;
            // The cast requires a BitmapDrawable; any other Drawable type throws
            // ClassCastException.
            BitmapDrawable bd = (BitmapDrawable) drawable;
            bitmap = bd.getBitmap();
            return bitmap;
        }
    }
}
