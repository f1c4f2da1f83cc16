/*
 * Shows a paged goods list sorted by price and lets the user open an item or add it to the
 * purchase list. onCreateView binds the views, wires the list through initview, fetches page 1 and
 * registers a receiver for "myAction2" broadcasts that switch the sort between priceDesc and
 * priceAsc. saleSearch builds each request from filters held in static KeyConstants fields, then
 * replaces or appends the adapter data. startIndex and sortOrder are shared by the receiver and
 * the refresh and load-more callbacks, so later pages reuse the last chosen sort. addByCar posts a
 * cart add and, on success, broadcasts the new cart total.
 */
package com.example.hp.cloudbying.category.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.category.adapter.ThreeSearchAdapterPrice;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.PriceThreeSearchGoodsJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;
import xyz.yhsj.event.OnItemClickListener;

public class PriceCategroyFragment extends Fragment {


    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder1;
    private static final String TAG = "SaleCategroyFragment";


    /**
     * The 1-based page of the last request; refresh and a sort broadcast reset it to 1, and
     * load-more increments it.
     */
    private int startIndex = 1;
    private String keyword = "";
    private ThreeSearchAdapterPrice threeSearchAdapterPrice;
    /**
     * Request parameters of the latest saleSearch call; each call replaces it with a new map.
     */
    Map<String, String> map;

    /**
     * sortOrder starts null and only the receiver sets it, so requests made before the first
     * broadcast carry a null sort.
     */
    String max_click, min_click, brand_click, sortOrder;

    /**
     * Filter and receiver are kept as fields so onDestroyView can unregister the same receiver
     * instance that was registered.
     */
    IntentFilter iFilter;
    BroadcastReceiver bReceiver;

    @BindView(R.id.price_categroy_xrv)
    XRecyclerView priceCategroyXrv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_price_categroy_fragment, null);
        unbinder1 = ButterKnife.bind(this, view);


        // The search request reads KeyConstants.keyword, not this field.
        keyword = KeyConstants.Str_evCityNameSearchDetialCategroy;
        initview();

        // The first page is fetched with whatever sortOrder holds now, which is null on a freshly
        // created fragment.
        saleSearch(1, sortOrder);

        iFilter = new IntentFilter();//创建IntentFilter对象
        iFilter.addAction("myAction2");//添加Action为"myAction2"的广播消息,注意必须与发送的广播一致才能接收
        iFilter.setPriority(100);//设置广播的优先级。（最高1000；最低-1000）
        bReceiver = new myBroadCast();//创建广播接收者对象；
        // Registered on the host activity; it is paired with the unregister in onDestroyView,
        // without which the receiver would outlive the view.
        getActivity().registerReceiver(bReceiver, iFilter);// 调用Receiver进行注册

        return view;
    }

    //接收价格排序方式，按新的排序重新搜索第一页
    class myBroadCast extends BroadcastReceiver {
        /**
         * Maps the "info" extra to a sort: exactly "0" gives priceDesc, and any other value gives
         * priceAsc. The choice is stored in sortOrder so later refresh and load-more calls keep
         * it, and startIndex is reset, so a following load-more asks for page 2 under the new
         * sort.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.i("myAction2", intent.getAction());//获取action
                Log.i("获取的信息", intent.getStringExtra("info"));//通过key来查找value
                String str_boo = intent.getStringExtra("info");
                if ("0".equals(str_boo)) {
                    str_boo = "priceDesc";
                    sortOrder="priceDesc";
                } else {
                    str_boo = "priceAsc";
                    sortOrder="priceAsc";
                }
                startIndex = 1;
                saleSearch(1, str_boo);
            }
        }

    }


    /**
     * Creates and attaches the adapter, then installs the refresh, load-more, item and child-click
     * listeners; it must run after ButterKnife.bind because it uses priceCategroyXrv.
     */
    private void initview() {
        threeSearchAdapterPrice = new ThreeSearchAdapterPrice(priceCategroyXrv);//装单个商品数据
        priceCategroyXrv.setAdapter(threeSearchAdapterPrice);
        priceCategroyXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //下拉刷新
                // Restarting at page 1 makes the saleSearch callback replace the list instead of
                // appending to it.
                startIndex = 1;
                saleSearch(startIndex, sortOrder);
                priceCategroyXrv.setLoadingMoreEnabled(true);
            }

            @Override
            public void onLoadMore() {  //上拉加载
                // The page advances before the request, so starting from page 1 the first
                // load-more fetches page 2.
                startIndex++;
                saleSearch(startIndex, sortOrder);
                Log.w("loadMore", startIndex + "");
                priceCategroyXrv.setLoadingMoreEnabled(true);
            }
        });


        threeSearchAdapterPrice.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, int position) {
                //跳到商品详情，获取到商品的id
                Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                // The reported position is one ahead of the data index: position 3 reads
                // getDatas().get(2). The goods id and distributor id go to the detail screen as
                // extras.
                intent.putExtra("message_title_s", threeSearchAdapterPrice.getDatas().get(position - 1).getId());
                intent.putExtra("distributor_id", threeSearchAdapterPrice.getDatas().get(position - 1).getDistributorId());
                Log.w("查询得商品id", threeSearchAdapterPrice.getDatas().get(position - 1).getId());
                startActivity(intent);
            }
        });

        threeSearchAdapterPrice.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {

                switch (view.getId()) {
                    // Only the cart icon is handled; any other child click passes through the
                    // switch with no effect.
                    case R.id.click_iv_bying_car_price1://加车
                        addByCar(threeSearchAdapterPrice.getDatas().get(position - 1).getId());
                        break;

                }
            }
        });
    }


    public void addByCar(final String goods_id) {
        // When no city id is set, a fallback id is written into the shared KeyConstants field, so
        // later searches use it as well.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        ACache.get(getActivity());

        Map<String, String> map = new HashMap<>();
        // The session comes from the stored user session; the request adds one unit and asks for
        // the cart total in the reply.
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("method", "CartShop.cartAdd");
        map.put("goodsId", goods_id);
        map.put("number", "1");
        map.put("totalShow", "1");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "加入进货单失败！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);

                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");

                    // A code of "0" after trimming counts as success; any other code leads to
                    // nothing beyond the logging.
                    if ("0".equals(code.trim())) {
                        KeyConstants.or_no_add_car = true;
                        ToastUtil.show(getContext(), "已加入进货单");

                        //更新购物车商品的数量
                        String total = obj.getString("total");

                        // The reply's "total" is read as a string and parsed again as JSON to
                        // reach totalGoodsNumber; a total of {"totalGoodsNumber":"5"} broadcasts
                        // "5". If either key is missing, the JSONException is caught after the
                        // flag and toast are already set, so no count broadcast is sent.
                        JSONObject data1 = new JSONObject(total);
                        String totalGoodsNumber = data1.getString("totalGoodsNumber");

                        Intent intent = new Intent();
                        intent.setAction("myAction_number_car");
                        intent.putExtra("number", totalGoodsNumber);
                        // Receivers listening for "myAction_number_car" get the new cart count in
                        // the "number" extra.
                        getActivity().sendBroadcast(intent);//发送了一个广播
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Requests one page of ten goods using the city, brand, price range and keyword from static
     * KeyConstants fields plus the given sort.
     */
    public void saleSearch(final int page, String sort) {
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", "" + page);
        map.put("brandId", KeyConstants.brand_click);
        map.put("number", "10");
        map.put("maxPrice", KeyConstants.max_click);
        map.put("minPrice", KeyConstants.min_click);
        map.put("sort", sort);
        map.put("keyword", KeyConstants.keyword);
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR(getContext(), KeyConstants.str_common_url, map, PriceThreeSearchGoodsJB.class, "三级详情商品列表获取失败", priceCategroyXrv);
        okGoRequest.callBack(new Cc<PriceThreeSearchGoodsJB>() {
            @Override
            public void CallBack(PriceThreeSearchGoodsJB tClass) {

                // page is the value captured when the call was made, so page 1 replaces the
                // adapter list and any other page appends to it.
                if (1 == page) {
                    threeSearchAdapterPrice.setDatas(tClass.getData());
                } else {
                    threeSearchAdapterPrice.addDatasToLast(tClass.getData());
                }
                threeSearchAdapterPrice.notifyDataSetChanged();
            }

        });
    }

    //解注
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
        // Pairs with the registration in onCreateView; getActivity is still attached at this point
        // in the lifecycle.
        getActivity().unregisterReceiver(bReceiver);//注销广播接收
    }
}
