/*
 * Shows a paged list of recommended goods for the current city in a pull-to-refresh list, and lets
 * the user open a product or add it to the purchase list. onCreateView binds the views, sets up
 * the adapter and listeners in initview, then requests page 1. The refresh and load-more listeners
 * change the shared startIndex and call RecommedGoods again. Each response either replaces or
 * extends the adapter's data, depending on the page it asked for. Item clicks pass the tapped
 * item's id, skill flag and distributor id to the detail activity, and the add button sends a cart
 * request through addByCar.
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
import com.example.hp.cloudbying.shouye.adapter.RecommendAdapter;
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

public class RecommnedFragment extends BaseFragment {
    private static final String TAG = "RecommnedFragment";
    Unbinder unbinder;
    @BindView(R.id.rv_recommed)
    XRecyclerView rvRecommed;
    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh and goes up by one on each
     * load-more.
     */
    private int startIndex = 1;
    private RecommendAdapter recommendAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recommned_fragment, null);
        // The binding is kept so onDestroyView can release it; rvRecommed must not be used after
        // that.
        unbinder = ButterKnife.bind(this, view);
        initview();
        // initview must run first so the adapter exists when the response callback fills it.
        RecommedGoods(startIndex);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initview() {
        recommendAdapter = new RecommendAdapter(rvRecommed);
        rvRecommed.setAdapter(recommendAdapter);

        //下拉刷新，上拉加载设置
        rvRecommed.setPullRefreshEnabled(true);
        rvRecommed.setLoadingMoreEnabled(true);
        //刷新与加载更多
        rvRecommed.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, which makes the callback replace the list
                // rather than append to it.
                startIndex = 1;
                RecommedGoods(startIndex);
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request, for example from 2 to 3, and the
                // callback then appends page 3 after the existing items.
                startIndex += 1;
                RecommedGoods(startIndex);
                Log.w("loadMore","" + startIndex);
            }
        });
        //条目点击事件处理
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {

                Intent intent = new Intent(getContext(),DetialRecommendActivity.class);
                // The listener's position is one ahead of the data index, so position 1 reads item
                // 0 of getDatas().
                intent.putExtra("message_title_s",recommendAdapter.getDatas().get(position-1).getId());//商品id
                intent.putExtra("is_skilol",recommendAdapter.getDatas().get(position-1).getIsSkill());
                intent.putExtra("distributor_id",recommendAdapter.getDatas().get(position-1).getDistributorId());

                Log.w("查询得商品id",recommendAdapter.getDatas().get(position-1).getId());

                intent.putExtra("name", String.valueOf(0));
                startActivity(intent);
            }
        });
        //条目子控件点击事件处理
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // Only the add button is handled; taps on any other child view fall through the
                // switch and do nothing.
                switch (view.getId()) {
                    case R.id.car_add_shouye_remmend_new_b:
                        String goods_id=recommendAdapter.getDatas().get(position-1).getId();
                        addByCar(goods_id);
                        break;
                }
            }
        });
    }


    //获取推荐商品接口
    public void RecommedGoods(final int page) {
        Log.w("rec_city_id", KeyConstants.str_city_id);

        // An empty shared city id is replaced by a fixed fallback and written back to
        // KeyConstants, so later requests and addByCar see the same value.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)){
            KeyConstants.str_city_id="283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("type", "rec");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", ""+page);
        // Ten items are requested per page, with pages counted from 1.
        map.put("number", "10");
        okgo<RecommendGoodsJB> request = new okgo<>();
        request.okgohttpXR(getContext(), KeyConstants.str_common_url, map, RecommendGoodsJB.class, "推荐商品获取失败",rvRecommed);
        request.callBack(new Cc<RecommendGoodsJB>() {
            @Override
            public void CallBack(RecommendGoodsJB tClass) {
                // This uses page, the value captured when the call was made, and not startIndex,
                // so a late response is still placed by the page it asked for.
                if (1 == page) {
                    recommendAdapter.setDatas(tClass.getData());
                } else {
                    recommendAdapter.addDatasToLast(tClass.getData());
                }
                recommendAdapter.notifyDataSetChanged();
                // Both indicators are stopped because the same callback serves both refresh and
                // load-more.
                rvRecommed.loadMoreComplete();
                rvRecommed.refreshComplete();
            }
        });
    }


    //添加进货单
    public void addByCar(String goods_id) {
        if (TextUtils.isEmpty(KeyConstants.str_city_id)){
            KeyConstants.str_city_id="283";
        }
        ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        // The request carries the stored user session and always adds a quantity of one.
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("method", "CartShop.cartAdd");
        map.put("goodsId", goods_id);
        map.put("number", "1");
        okgo<String> request = new okgo<>();
        request.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "加入进货单失败！");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String t) {
                Log.w("获取设备id", t);
                try {
                    JSONObject jsonObject=new JSONObject(t);
                    String State=jsonObject.getString("code");
                    Log.w("State",State+"/");

                    // Only code "0" counts as success: it sets the shared or_no_add_car flag and
                    // shows a toast, and any other code is ignored here.
                    if("0".equals(State.trim())){
                        KeyConstants.or_no_add_car=true;
                        ToastUtil.show(getContext(),"已加入进货单");
                    }
                } catch (JSONException e) {
                    // A malformed response, or one with no code field, ends here with only a stack
                    // trace, so the user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

}
