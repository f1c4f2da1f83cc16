/*
 * Shows a paged goods list in default order and lets the user open an item or add it to the
 * purchase list. onCreateView binds the views, wires the list and its callbacks in initview, then
 * fetches page 1. saleSearch builds each request from filters in static KeyConstants fields,
 * always with sort "default", and replaces the adapter data for page 1 or appends it for later
 * pages. startIndex is shared by the refresh and load-more callbacks. addByCar posts a cart add
 * and, on success, broadcasts the new cart total.
 */
package com.example.hp.cloudbying.category.fragment;

import android.content.Intent;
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
import com.example.hp.cloudbying.category.adapter.ThreeSearchAdapter_lhw;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.ThreeSearchGoodsJB;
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

public class SaleCategroyFragment extends Fragment {

    Unbinder unbinder;
    private static final String TAG = "SaleCategroyFragment";

    /**
     * The 1-based page of the last request; refresh sets it to 1, and load-more increments it
     * before fetching.
     */
    private int startIndex = 1;
    private String keyword = "";


    String max_click, min_click, brand_click;
    private ThreeSearchAdapter_lhw threeSearchAdapter;

    @BindView(R.id.xrv_sale_categroy_detial)
    XRecyclerView xrvSaleCategroyDetial;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_sale_categroy_fragment, null);
        unbinder = ButterKnife.bind(this, view);


        // The search request reads KeyConstants.keyword, not this field.
        keyword = KeyConstants.Str_evCityNameSearchDetialCategroy;
        // initview needs the bound xrvSaleCategroyDetial, so it runs after ButterKnife.bind and
        // before the first search.
        initview();

        saleSearch(1);

        return view;
    }

    private void initview() {
        //三级详情商品列表
        threeSearchAdapter = new ThreeSearchAdapter_lhw(xrvSaleCategroyDetial);//装单个商品数据
        xrvSaleCategroyDetial.setAdapter(threeSearchAdapter);

        //设置加载刷新
        xrvSaleCategroyDetial.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //下拉刷新
                // Restarting at page 1 makes the callback replace the list rather than append to
                // it.
                startIndex = 1;
                saleSearch(startIndex);
                xrvSaleCategroyDetial.setLoadingMoreEnabled(true);
            }

            @Override
            public void onLoadMore() {  //上拉加载
                // Starting from page 1, the first load-more requests page 2, and its items are
                // appended to the list.
                startIndex++;
                saleSearch(startIndex);
                Log.w("loadMore", startIndex + "");
                xrvSaleCategroyDetial.setLoadingMoreEnabled(true);
            }
        });


        threeSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, int position) {
                //跳到商品详情，获取到商品的id
                Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                // The reported position is one ahead of the data index: position 1 reads
                // getDatas().get(0). The goods id and distributor id are passed to the detail
                // screen.
                intent.putExtra("message_title_s", threeSearchAdapter.getDatas().get(position - 1).getId());
                intent.putExtra("distributor_id", threeSearchAdapter.getDatas().get(position - 1).getDistributorId());
                Log.w("查询得商品id", threeSearchAdapter.getDatas().get(position - 1).getId());
                startActivity(intent);
            }
        });

        threeSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {

                switch (view.getId()) {
                    // Only the add-to-cart view is handled; other child ids are ignored.
                    case R.id.car_add_shouye_remmend://加车
                        addByCar(threeSearchAdapter.getDatas().get(position - 1).getId());
                        break;

                }
            }
        });
    }


    public void addByCar(final String goods_id) {
        // When no city id is set, a fallback id is stored in the shared KeyConstants field, and
        // later searches use it too.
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

                    // A trimmed code of "0" means success; any other code only gets logged.
                    if ("0".equals(code.trim())) {
                        KeyConstants.or_no_add_car = true;
                        ToastUtil.show(getContext(), "已加入进货单");

                        //更新购物车商品的数量
                        String total = obj.getString("total");

                        // "total" arrives as a string and is parsed again as JSON to read
                        // totalGoodsNumber. If either key is missing, the exception is caught
                        // after the flag and toast are already done, so no count broadcast goes
                        // out.
                        JSONObject data1 = new JSONObject(total);
                        String totalGoodsNumber = data1.getString("totalGoodsNumber");

                        Intent intent = new Intent();
                        intent.setAction("myAction_number_car");
                        intent.putExtra("number", totalGoodsNumber);
                        // Receivers for "myAction_number_car" get the updated cart count in the
                        // "number" extra.
                        getActivity().sendBroadcast(intent);//发送了一个广播
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Fetches one page of ten goods filtered by city, brand, price range and keyword, all read
     * from static KeyConstants fields.
     */
    public void saleSearch(final int page) {
        Log.e("keyword", "" + KeyConstants.keyword);
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", "" + page);
        map.put("brandId", KeyConstants.brand_click);
        map.put("number", "10");
        map.put("maxPrice", KeyConstants.max_click);
        map.put("minPrice", KeyConstants.min_click);
        // The sort is fixed here; this list offers no other ordering.
        map.put("sort", "default");
        map.put("keyword", KeyConstants.keyword);
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR(getContext(), KeyConstants.str_common_url, map, ThreeSearchGoodsJB.class, "三级详情商品列表获取失败", xrvSaleCategroyDetial);
        okGoRequest.callBack(new Cc<ThreeSearchGoodsJB>() {
            @Override
            public void CallBack(ThreeSearchGoodsJB tClass) {

                // The captured page decides the update: page 1 replaces the adapter data, and any
                // later page appends to it before the refresh.
                if (1 == page) {
                    threeSearchAdapter.setDatas(tClass.getData());
                } else {
                    threeSearchAdapter.addDatasToLast(tClass.getData());
                }
                threeSearchAdapter.notifyDataSetChanged();
            }

        });
    }
    //解注
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding; this fragment registers no receiver, so the binding is
        // the only thing released here.
        unbinder.unbind();
    }

}
