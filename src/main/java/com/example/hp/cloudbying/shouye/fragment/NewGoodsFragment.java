/*
 * Shows a paged list of goods of type "new" for the current city in a pull-to-refresh list. A row
 * tap opens the good's detail screen, and the row's cart icon adds one unit of the good to the
 * purchase list. onCreateView binds views, wires the adapter and listeners in initview(), then
 * loads page 1 via RecommedGoods; refresh resets startIndex to 1, and load-more raises it before
 * requesting. Page 1 replaces the adapter's data and later pages append. Requests may default the
 * shared static KeyConstants.str_city_id, and a successful add sets KeyConstants.or_no_add_car.
 */
package com.example.hp.cloudbying.shouye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.example.hp.cloudbying.shouye.adapter.NewGoodsAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.base.BaseFragment;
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

public class NewGoodsFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rv_new_goods)
    XRecyclerView rvNewGoods;
    private NewGoodsAdapter newGoodsAdapter;
    private static final String TAG = "NewGoodsFragment";
    /**
     * Page number of the latest list request; 1 at creation and after refresh, then 2, 3 and so on
     * with each load-more.
     */
    private int startIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the container supplies no layout parameters to the inflated view.
        View view = inflater.inflate(R.layout.activity_new_goods_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The adapter must exist before the first request, since the page-1 result is written
        // straight into newGoodsAdapter.
        initview();
        RecommedGoods(startIndex);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; it relies on onCreateView having assigned unbinder.
        unbinder.unbind();
    }

    private void initview() {
        newGoodsAdapter = new NewGoodsAdapter(rvNewGoods);
        rvNewGoods.setAdapter(newGoodsAdapter);
        rvNewGoods.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                //最新商品查询请求
                startIndex = 1;
                // Because startIndex was just reset, a refresh always asks for page 1, and its
                // result replaces the list.
                RecommedGoods(startIndex);
                rvNewGoods.setPullRefreshEnabled(true);
            }

            //加载更多
            @Override
            public void onLoadMore() {
                // Raised before the request and kept whatever comes back, so the next load-more
                // asks for the page after this one.
                startIndex++;
                RecommedGoods(startIndex);
                Log.w("loadMore", startIndex + "");
                rvNewGoods.setLoadingMoreEnabled(true);
            }
        });
        //点击查看详情
        newGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                // A position is one past its data index here, so position 1 reads element 0; every
                // extra uses the same offset.
                intent.putExtra("message_title_s", newGoodsAdapter.getDatas().get(position - 1).getId());
                // Each item's own flag is passed here, and, unlike the hot list, no distributor_id
                // extra is sent.
                intent.putExtra("is_skilol", newGoodsAdapter.getDatas().get(position - 1).getIsSkill());
                Log.w("查询得商品id", newGoodsAdapter.getDatas().get(position - 1).getId());
                intent.putExtra("name", String.valueOf(0));
                startActivity(intent);
            }
        });
        //点击加入进货单
        newGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // Only the cart icon child triggers an add; other child clicks match no case and
                // are ignored.
                switch (view.getId()) {
                    case R.id.click_iv_bying_car_new_goods: //加入进货单
                        String add_goods_id = newGoodsAdapter.getDatas().get(position - 1).getId();
                        addByCar(add_goods_id);
                        break;

                }
            }
        });
    }

    //推荐商品
    public void RecommedGoods(final int page) {
        Log.w("new_string_city_id",KeyConstants.str_city_id);
        // An empty city id is replaced by the default "283" in the shared static field, so the
        // default also holds for later readers of that field.
        if(TextUtils.isEmpty(KeyConstants.str_city_id)){
            KeyConstants.str_city_id="283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        // Same list method as the hot list; "new" selects this one, as on the home screens.
        map.put("type", "new");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", page + "");
        map.put("number", "10");
        // A fresh okgo instance per request ties each page's result handler to that request; the
        // handler is registered just after the request call.
        okgo  okgo1=  new okgo<>();
        okgo1.okgohttpXR(getContext(),KeyConstants.str_common_url,map, RecommendGoodsJB.class,"新品商品获取失败",rvNewGoods);
        okgo1.callBack(new Cc<RecommendGoodsJB>() {
            @Override
            public void CallBack(RecommendGoodsJB tClass) {
                // The captured page, not the current startIndex, chooses between replacing and
                // appending, since load-more may have raised the counter before this result
                // returns; an empty later page appends nothing.
                if(page==1){
                    newGoodsAdapter.setDatas(tClass.getData());
                }else {
                    newGoodsAdapter.addDatasToLast(tClass.getData());
                }
                newGoodsAdapter.notifyDataSetChanged();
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
        // The session is read from HawkUtil's stored user session; the goods id comes from the
        // tapped row and the quantity is always one.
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
                    // getString throws JSONException if "code" is absent, and the catch below only
                    // prints it, so the user sees nothing.
                    String code = jsonObject.getString("code");
                    Log.w("State", code + "/");
                    // A code of "0" after trimming is the only success case; e.g. " 0" passes,
                    // while "1" shows no toast and leaves the flag unchanged.
                    if ("0".equals(code.trim())) {
                        // Shared static flag set only on success; nothing in this class resets it.
                        KeyConstants.or_no_add_car=true;
                        ToastUtil.show(getContext(),"已加入进货单");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
