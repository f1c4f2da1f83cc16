/*
 * Shows a paged list of goods of type "hot" for the current city in a pull-to-refresh list. From
 * that list the user can open a good's detail screen or add one unit of the good to the purchase
 * list. onCreateView binds the view, builds the adapter and listeners in initview(), then loads
 * page 1 through RecommedGoods. The refresh and load-more callbacks move startIndex and call
 * RecommedGoods again; page 1 replaces the adapter's data and later pages are appended. Both
 * requests read, and may set, the shared static KeyConstants.str_city_id, and a successful add
 * sets KeyConstants.or_no_add_car.
 */
package com.example.hp.cloudbying.shouye.fragment;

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
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.adapter.HotSaleAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.base.ProgressDialogUtil;
import com.example.hp.cloudbying.utils.bean.RecommendGoodsJB;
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

public class HotSaleFragment extends Fragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so it must be
     * assigned before the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_hot_sale)
    XRecyclerView rvHotSale;
    private HotSaleAdapter hotSaleAdapter;
    private static final String TAG = "HotSaleFragment";
    private ProgressDialogUtil progressDialogUtil; //加载数据框
    /**
     * Page number of the latest list request: 1 after creation or a pull-to-refresh, raised by one
     * on each load-more, e.g. two load-mores after a refresh request pages 2 then 3.
     */
    private int startIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the container supplies no layout parameters to the
        // fragment's root view.
        View view = inflater.inflate(R.layout.activity_hot_sale_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The dialog helper is created only once per fragment instance, so a recreated view reuses
        // the same one.
        if (progressDialogUtil == null) {
            progressDialogUtil = new ProgressDialogUtil();
        }
        // initview() runs before the first request so that hotSaleAdapter already exists when the
        // page-1 result is written into it.
        initview();
        RecommedGoods(startIndex);
        return view;
    }


    private void initview() {
        hotSaleAdapter = new HotSaleAdapter(rvHotSale);
        rvHotSale.setAdapter(hotSaleAdapter);

        rvHotSale.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, whose result replaces the list instead of
                // appending to it.
                startIndex = 1;
                RecommedGoods(startIndex);
                rvHotSale.setPullRefreshEnabled(true);
            }

            //加载更多
            @Override
            public void onLoadMore() {
                // The counter is raised before the request and is kept whatever the response
                // holds.
                startIndex++;
                RecommedGoods(startIndex);
                Log.w("loadMore", startIndex + "");
                rvHotSale.setLoadingMoreEnabled(true);
            }
        });
        //点击查看详情
        hotSaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                // Positions are treated as one past the data index, so position 1 reads data
                // element 0; the same offset is used for every extra below.
                intent.putExtra("message_title_s", hotSaleAdapter.getDatas().get(position - 1).getId());
                intent.putExtra("is_skilol", hotSaleAdapter.getDatas().get(position - 1).getIsSkill());
                intent.putExtra("distributor_id", hotSaleAdapter.getDatas().get(position - 1).getDistributorId());
                // The name extra is always the string "0" from this list.
                intent.putExtra("name", String.valueOf(0));
                Log.w("查询得商品id", hotSaleAdapter.getDatas().get(position - 1).getId());
                startActivity(intent);
            }
        });
        //点击加入进货单
        hotSaleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // Only the cart icon child is handled; a click on any other child view matches no
                // case and does nothing.
                switch (view.getId()) {
                    case R.id.click_iv_bying_car_hot_sale://加入进货单
                        String add_goods_id = hotSaleAdapter.getDatas().get(position - 1).getId();
                        addByCar(add_goods_id);
                        break;
                }
            }
        });
    }

    //推荐商品
    public void RecommedGoods(final int page) {
        Log.w("hot_str_city_id",KeyConstants.str_city_id);
        // An empty city id is replaced by the default "283" in the shared static KeyConstants
        // field, so any later reader of that field sees the default too.
        if(TextUtils.isEmpty(KeyConstants.str_city_id)){
            KeyConstants.str_city_id="283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("type", "hot");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", page + "");
        // Page size is fixed at 10 and, like the page number, is sent as a string.
        map.put("number", "10");
        // A fresh okgo instance per request keeps each page's result handler tied to its own
        // request; the request is started first and its handler is registered on the same instance
        // just after.
        okgo  okgo1=  new okgo<>();

        okgo1.okgohttpXR(getContext(),KeyConstants.str_common_url,map, RecommendGoodsJB.class,"热销商品获取失败",rvHotSale);
        okgo1.callBack(new Cc<RecommendGoodsJB>() {
            @Override
            public void CallBack(RecommendGoodsJB tClass) {
                // An empty page leaves the adapter untouched and only shows a toast, so a
                // load-more past the last page keeps the items already shown.
                if (tClass.getData().size()==0){
                    ToastUtil.show(getContext(),"暂无更多数据！");
                }else {
                    // The captured page argument, not the current startIndex, chooses between
                    // replacing and appending, because startIndex may have moved on by the time
                    // this result arrives.
                    if(page==1){
                        hotSaleAdapter.setDatas(tClass.getData());
                    }else {
                        hotSaleAdapter.addDatasToLast(tClass.getData());
                    }
                    hotSaleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //加入进货单
    public void addByCar(String goods_id) {
        if(TextUtils.isEmpty(KeyConstants.str_city_id)){
            KeyConstants.str_city_id="283";
        }
        ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        // The session comes from the user session held by HawkUtil, and the request asks to add a
        // fixed quantity of one for the given goods id.
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("method", "CartShop.cartAdd");
        map.put("goodsId", goods_id);
        map.put("number", "1");
        okgo  okgo1=  new okgo<>();
        okgo1.okgohttpObject(getContext(),KeyConstants.str_common_url,map,"加入进货单失败！");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" is missing; the catch below
                    // handles that case, and no toast is shown.
                    String code = jsonObject.getString("code");
                    Log.w("State", code + "/");
                    // Success means a code of "0" after trimming, so " 0" also counts; any other
                    // code shows nothing and leaves the flag unchanged.
                    if ("0".equals(code.trim())) {
                        // Shared static flag, set only on success; this code never clears it.
                        KeyConstants.or_no_add_car=true;
                        ToastUtil.show(getContext(),"已加入进货单");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
