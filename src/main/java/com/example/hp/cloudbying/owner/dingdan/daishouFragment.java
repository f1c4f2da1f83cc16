/*
 * Shows the signed-in user's orders that are waiting to be received as a paged list, and lets the
 * user confirm receipt, request a refund or open an order's details. onStart and each refresh load
 * page 1 through dingdan_daishou, and the reply rebuilds the rows and the adapter. A load-more
 * gesture waits on a worker thread, then the Handler raises the page number and requests the next
 * page, which is appended to the same rows. The fields data, ye and daishou_lun are shared by the
 * request callbacks, the Handler and MesAdapter, so a reply is kept only if no newer page-1
 * request has been sent since it was issued. Order IDs are passed to the next screens through
 * ACache entries.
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
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_daishou_list;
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

public class daishouFragment extends Fragment {

    /**
     * List view with its own pull-to-refresh and load-more gestures; its listeners are attached in
     * initListListeners once page 1 has rows.
     */
    private CustomListView list;
    private MesAdapter adapter;
    /**
     * Message codes sent from the loadData worker thread to myHandler.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    /**
     * Rows backing MesAdapter, one map per order, with keys such as "ID", "order_sn", "daishou_tu"
     * (String[] of thumbnails) and "daishou_shu" (item count).
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Scratch list for one later page; it is cleared and refilled per reply, then appended to
     * data.
     */
    private ArrayList<HashMap<String, Object>> data2;
    /**
     * Page number sent with the next request; 1 restarts the list and larger values append.
     */
    private int ye = 0;
    /**
     * Counts page-1 requests, so replies from an older list are ignored.
     */
    private int daishou_lun = 0;
    /**
     * Empty-state container, shown instead of the list when page 1 comes back with no orders.
     */
    private LinearLayout wushuju;
    private TextView wushuju_zi;
    /**
     * Cache used to hand the chosen order ID (and a screen marker) to the activities started from
     * this fragment.
     */
    private ACache aCache;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_daishou_fragment,container,false);
        init(v);
        init_wushuju(v);
        return v;
    }

    /**
     * Sets up the empty-state view, which has its own pull-to-refresh so the user can reload even
     * when the list is hidden.
     */
    private void init_wushuju(View view)
    {
        wushuju = (LinearLayout) view.findViewById(R.id.txjf_yin_zong);//无数据
        wushuju.setVisibility(View.GONE);
        final RefreshLayout refreshLayout = (RefreshLayout) view.findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView) view.findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Restart from page 1 so the reply replaces the rows instead of appending.
                ye = 1;
                dingdan_daishou();
                // The spinner stops after a fixed 3000 ms whether or not the request has answered
                // by then.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /**
                         * 延时结束刷新状态
                         */
                        refreshLayout.refreshComplete();
                    }
                }, 3000);


            }
        });
        QQRefreshHeader header = new QQRefreshHeader(getContext());
        refreshLayout.setRefreshHeader(header);
    }
    //初始化
    private void init(View v)
    {

        Log.e("lhw", "init: -----待收款" );
        // Must run before any click or confirm handler, because those write to aCache.
        aCache = ACache.get(getActivity());

        list = (CustomListView)v.findViewById(R.id.list_shou_view);
        // Created once per view here; later replies clear and refill these same lists.
        data = new ArrayList<>();
        data2 = new ArrayList<>();
    }

   //启动时调用
    @Override
    public void onStart() {
        // Runs each time the fragment starts, so returning to it reloads page 1 and replaces any
        // pages loaded before.
        ye = 1;
        dingdan_daishou();
        super.onStart();
    }

    //待收货
    public void dingdan_daishou()
    {
        // Request parameters: the list method, the user's session, isGoods "1", type "3" and the
        // page number taken from ye.
        Map<String,String> params = new HashMap<>();
        params.put("method","OrderShop.getList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("isGoods","1");
        params.put("type","3");
        params.put("page",ye+"");
        // Only a page-1 request starts a new round; later pages keep the current round so they can
        // be appended to it.
        if(ye==1)
        {
            daishou_lun++;
        }
        // Round and page are captured now because ye and daishou_lun may change before the reply
        // arrives.
        final int lun = daishou_lun;
        final int page = ye;
        okgo request = new okgo<>();
        request.okgo_http(getContext(),KeyConstants.str_common_url,params,dingdan_daishou_list.class,"待收list");
        request.callBack(new Cc<dingdan_daishou_list>() {
            @Override
            public void CallBack(dingdan_daishou_list tClass) {
                Log.e("lhw", "CallBack:-- "+tClass.getData().size() );
                // Example: page 2 is requested in round 1, then a refresh sends page 1 and makes
                // the round 2; when the page-2 reply arrives, lun is 1 and daishou_lun is 2, so it
                // is dropped.
                if(lun!=daishou_lun)
                {
                    return;
                }
                if(page==1)
                {
                  // No orders on page 1: show the empty-state text and hide the list.
                  if(tClass.getData().size()==0)
                  {
                      wushuju_zi.setText("暂时没有待收货商品");
                      wushuju.setVisibility(View.VISIBLE);
                      list.setVisibility(View.GONE);
                  }else
                  {
                      list.setVisibility(View.VISIBLE);
                      wushuju.setVisibility(View.GONE);

                      // Page 1 replaces all rows, so earlier pages are cleared first.
                      data.clear();
                      for(int i=0;i<tClass.getData().size();i++)
                      {


                          HashMap<String,Object> map =new HashMap<>();

                          map.put("order_sn",tClass.getData().get(i).getOrderSn());
                          map.put("ID",tClass.getData().get(i).getId());
                          map.put("daishou_ming",tClass.getData().get(i).getDistributorName());
                          map.put("daishou_heji",tClass.getData().get(i).getAmount());
                          // One thumbnail URL per ordered good, plus the sum of their quantities;
                          // goods with numbers "2" and "3" give tu of length 2 and geshu 5.
                          String tu[]=new String[tClass.getData().get(i).getOrderGoods().size()];
                          int geshu=0;
                          for(int f=0;f<tClass.getData().get(i).getOrderGoods().size();f++)
                          {
                              tu[f]=tClass.getData().get(i).getOrderGoods().get(f).getThumb();
                              // Integer.parseInt throws NumberFormatException if a quantity is not
                              // a plain integer string.
                              geshu+=Integer.parseInt(tClass.getData().get(i).getOrderGoods().get(f).getNumber());
                              Log.e("lhw", "CallBack: "+tu[f]+"--"+ tClass.getData().get(i).getOrderGoods().get(f).getThumb() );
                          }
                          Log.e("lhw", geshu+"CallBack: "+tu.length );
                          map.put("daishou_shu",geshu);
                          map.put("daishou_tu",tu);
                          map.put("daishou_fukuan",tClass.getData().get(i).getPayUrl());
                          map.put("daishou_panduantui",tClass.getData().get(i).getPayType());
                          map.put("daifa_tuikuanbiaoshi",tClass.getData().get(i).getRefundStatus());

                          data.add(map);
                      }
                      // A new adapter is made on each page-1 reply; later-page replies reuse it
                      // through notifyDataSetChanged.
                      adapter = new MesAdapter();
                      initListListeners();
                      list.setAdapter(adapter);
                      list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                          @Override
                          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                          }
                      });
                  }
                }else
                {
                    // Later page: build its rows in data2 the same way, then append them after the
                    // rows already shown.
                    data2.clear();
                    for(int i=0;i<tClass.getData().size();i++)
                    {


                        HashMap<String,Object> map =new HashMap<>();

                        map.put("order_sn",tClass.getData().get(i).getOrderSn());
                        map.put("ID",tClass.getData().get(i).getId());
                        map.put("daishou_ming",tClass.getData().get(i).getDistributorName());
                        map.put("daishou_heji",tClass.getData().get(i).getAmount());
                        String tu[]=new String[tClass.getData().get(i).getOrderGoods().size()];
                        int geshu=0;
                        for(int f=0;f<tClass.getData().get(i).getOrderGoods().size();f++)
                        {
                            tu[f]=tClass.getData().get(i).getOrderGoods().get(f).getThumb();
                            geshu+=Integer.parseInt(tClass.getData().get(i).getOrderGoods().get(f).getNumber());
                            Log.e("lhw", "CallBack: "+tu[f]+"--"+ tClass.getData().get(i).getOrderGoods().get(f).getThumb() );
                        }
                        Log.e("lhw", geshu+"CallBack: "+tu.length );
                        map.put("daishou_shu",geshu);
                        map.put("daishou_tu",tu);
                        map.put("daishou_fukuan",tClass.getData().get(i).getPayUrl());
                        map.put("daishou_panduantui",tClass.getData().get(i).getPayType());
                        map.put("daifa_tuikuanbiaoshi",tClass.getData().get(i).getRefundStatus());
                        data2.add(map);
                    }

                    // Appends in reply order, so the rows stay in page order only if replies come
                    // back in the order they were requested.
                    data.addAll(data2);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }
    //确认收货
    public void dingdan_shouhuo(final String ID)
    {
        //orderId
        Map<String,String> map = new HashMap<>();
        // Asks the server to set this order's status with type "2" (confirm receipt); the reply is
        // handled as a raw JSON string.
        map.put("method","OrderShop.statusSetting");
        map.put("session",HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId",ID);
        map.put("type","2");
        Log.e("lhw", "dingdan_shouhuo: "+aCache.getAsString("login")+"--"+ID+"--" );
        okgo request = new okgo<>();
        request.okgohttp_Object(getContext(),KeyConstants.str_common_url,map,"確認收貨");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "確認收貨"+result );
                try {
                    JSONObject jsonObject_data = new JSONObject(result);
                    String code = jsonObject_data.getString("code").trim();
                    // A code of "0" means success; any other code only shows a busy toast.
                    if("0".equals(code))
                    {
                        // Drops the confirmed order's row from data so the list no longer shows
                        // it.
                        for(int i=0;i<data.size();i++)
                        {

                            HashMap<String,Object> map = new HashMap<>();
                            map = data.get(i);
                            if(ID.equals(map.get("ID").toString()))
                            {
                                data.remove(i);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The confirmed order's ID is cached under "xinxi_ID" before the follow-up
                        // screen is started.
                        aCache.put("xinxi_ID",ID);
                        Intent intent = new Intent();
                        intent.setClass(getContext(),Daishou_jiaoyiActivity.class);
                        startActivity(intent);

                    }else
                    {
                        ToastUtil.show(getActivity(),"系统繁忙，稍后再试");
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or has no "code" is only logged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Connects the list gestures to loadData: pull-down passes 0 (refresh) and scrolling to the
     * end passes 1 (load more).
     */
    private void initListListeners() {

        // 下拉刷新和加载更多 监听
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
     * @Description: 模拟加载数据
     */
    public void loadData(final int what) {
        // Worker thread, so the 2000 ms wait does not block the UI thread.
        new Thread() {
            public void run() {

                switch (what) {

                    default:
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Only what 0 and 1 send a message; any other value just sleeps and ends.
                        if (what == 0) {
                            myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);

                        } else if (what == 1) {
                            myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        }
                        break;
                }
            }
        }.start();
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment; messages from the worker run there, where list and request calls are made.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:


                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the list's load-more state before asking for the next page.
                    list.onLoadMoreComplete();
                    // Moves to the next page; the reply takes the append branch because page is
                    // greater than 1.
                    ye = ye+1;
                    dingdan_daishou();
                    break;
                case REFRESH_DATA_FINISH:


                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the pull-down state, then reloads from page 1 as a new round.
                    list.onRefreshComplete();
                    ye = 1;
                    dingdan_daishou();
                    break;
            }
        }
    };


    /**
     * Binds each map in data to one order row; getCount and getItem read data directly, so changes
     * to data show after notifyDataSetChanged.
     */
    class MesAdapter extends BaseAdapter {



        @Override
        public int getCount() {
            return data.size(); //返回数组的长度
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

           // Final so the click listeners below keep the map of this row.
           final HashMap<String,Object> map = data.get(position);



            // Recycled row views are reused, and every view and listener is set again on each call
            // so no state leaks from the previous row.
            if (convertView == null)
                    convertView = getLayoutInflater().inflate(
                            R.layout.list_dingdai_gongyong_list, null); //得到item界面
            RelativeLayout go = (RelativeLayout) convertView.findViewById(R.id.list_er);
            TextView tishi = (TextView) convertView.findViewById(R.id.dingdan_gonggong_youshangjiao);
            tishi.setText("待收货");

            RelativeLayout list_wu_daishou = (RelativeLayout) convertView.findViewById(R.id.list_wu_daishou);
            list_wu_daishou.setVisibility(View.VISIBLE);//显示代收货界面

            TextView tuikuan = (TextView) convertView.findViewById(R.id.daishou_tuikuan);
            TextView queren_shou = (TextView) convertView.findViewById(R.id.daishou_queren);
            // Pay type "1" shows the refund button and "2" hides it.
            if("1".equals(map.get("daishou_panduantui").toString()))
            {
                tuikuan.setVisibility(View.VISIBLE);//显示退款
            }else if("2".equals(map.get("daishou_panduantui").toString()))
            {
                tuikuan.setVisibility(View.GONE);//不显示
            }

            TextView jiege = (TextView) convertView.findViewById(R.id.list_dingdan_heji_zhi);
            TextView jian = (TextView) convertView.findViewById(R.id.xianshi_jian);
            TextView ming = (TextView) convertView.findViewById(R.id.list_dingdan_gongsiming);
            TextView list_dingdan_sn = (TextView) convertView.findViewById(R.id.list_dingdan_sn);
            list_dingdan_sn.setText("订单号:"+map.get("order_sn").toString());
            jiege.setText("共:￥"+map.get("daishou_heji").toString());//显示合计
            jian.setText("共"+map.get("daishou_shu").toString()+"件");//显示共几件
            ming.setText(map.get("daishou_ming").toString());//显示名字
            // Tapping the row, the header area or a thumbnail each cache the order ID and the
            // marker "3" before opening the order details.
            RelativeLayout rr_all = (RelativeLayout)convertView.findViewById(R.id.rr_all);
            rr_all.setOnClickListener(new View.OnClickListener() {//点击进入订单详情
                @Override
                public void onClick(View view) {
                    aCache.put("xinxi_ID",map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie","3");
                    Intent intent = new Intent();
                    intent.setClass(getContext(),OrderDetialActivity.class);
                    startActivity(intent);
                }
            });
            queren_shou.setOnClickListener(new View.OnClickListener() {//确认收货
                @Override
                public void onClick(View view) {
                    dingdan_shouhuo(map.get("ID").toString());
                }
            });
            // Refund status "0" offers a refund, "1" shows it in progress, and any other value
            // shows it as refunded.
            final String tui = map.get("daifa_tuikuanbiaoshi").toString();

            if("0".equals(tui))
            {
                tuikuan.setText("申请退款");
            }else if("1".equals(tui))
            {
                tuikuan.setText("退款中");

            }else
            {
                tuikuan.setText("已退款");
            }


            tuikuan.setOnClickListener(new View.OnClickListener() {//申请退款
                @Override
                public void onClick(View v) {
                    // Only status "0" opens the refund form with the order ID as the "id" extra;
                    // other statuses open the details instead.
                    if("0".equals(tui))
                    {
                        Intent intent = new Intent();
                        intent.setClass(getContext(),RefunMoneyActivity.class);
                        intent.putExtra("id",map.get("ID").toString());
                        startActivity(intent);
                    }else
                    {
                        aCache.put("xinxi_ID",map.get("ID").toString());
                        aCache.put("dingdan_xiangqing_qubie","3");
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OrderDetialActivity.class);
                        startActivity(intent);
                    }

                }
            });
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aCache.put("xinxi_ID",map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie","3");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderDetialActivity.class);
                    startActivity(intent);                }
            });

            HorizontalListView hListView = (HorizontalListView)convertView.findViewById(R.id.list_dingdan_daifu_hengxiang);
            // Each row gets its own thumbnail adapter built from the row's String[] of image URLs.
            HorizontalListViewAdapter_dj_daifu hListViewAdapter = new HorizontalListViewAdapter_dj_daifu(getContext(), (String[]) map.get("daishou_tu"));
            hListView.setAdapter(hListViewAdapter);
            hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    aCache.put("xinxi_ID",map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie","3");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderDetialActivity.class);
                    startActivity(intent);                }
            });



            return convertView;

        }

    }
    //横向list
    class HorizontalListViewAdapter_dj_daifu extends BaseAdapter {
        private Context mContext;

        /**
         * Thumbnail URLs for one order; a null array would make getCount throw.
         */
        private String[] mIconIDs;

        private LayoutInflater mInflater;
        Bitmap iconBitmap;

        /**
         * Position drawn as selected; -1 means no position is selected.
         */
        private int selectIndex=-1;
        public HorizontalListViewAdapter_dj_daifu(Context context,String[] ids2) {
            this.mContext = context;
            this.mIconIDs = ids2;
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        /**
         * One cell per thumbnail URL, so an order with no goods shows an empty strip.
         */
        public int getCount() {
            return mIconIDs.length;
        }
        /**
         * Returns the position rather than the URL.
         */
        public Object getItem(int position) {
            return position;
        }
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The ViewHolder is stored in the tag so a recycled cell skips findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.list_dingdan_heng_list, null);
                holder.mImage = (ImageView) convertView.findViewById(R.id.img_list_item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each bound cell is set to selected or not, so recycled cells do not keep an old
            // selection.
            if(position == selectIndex){
                convertView.setSelected(true);
            }else{
                convertView.setSelected(false);
            }


            // "?w=100" is appended to each URL, and the image is cropped to a square before it is
            // set into the cell.
            Glide.with(getActivity())
                        .load(mIconIDs[position]+"?w=100")
                        .bitmapTransform(new CropSquareTransformation(getContext()))
                        .into(holder.mImage);

            return convertView;
        }
        @SuppressWarnings("deprecation")
        private Bitmap getPropThumnail(int id) {
            Drawable d = mContext.getResources().getDrawable(id);
            Bitmap b = convertDrawable2Bitmap(d);
            return b;
        }
        // 被选中的项
        public void setSelectIndex(int i){
            selectIndex = i;
        }
        /**
         * The drawable must be a BitmapDrawable; any other kind makes the cast throw
         * ClassCastException.
         */
        public Bitmap convertDrawable2Bitmap(Drawable drawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bm = bd.getBitmap();
            return bm;
        }
        /**
         * Holds the cell's views so getView can reuse them.
         */
        class ViewHolder {
            private TextView mTitle;
            private ImageView mImage;
        }
    }
}
