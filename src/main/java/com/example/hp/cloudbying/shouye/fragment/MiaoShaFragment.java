/*
 * Shows a paged list of flash-sale goods for the current city in a pull-to-refresh list, and opens
 * a good's detail screen when its buy button is tapped. onCreateView binds the view, asks for page
 * 1 through MiaoshaGoods, then builds the adapter and listeners in initview(). Refresh and
 * load-more move startIndex and request again; page 1 replaces the adapter's data and later pages
 * are appended, with no special case for an empty page. Requests read, and may default, the shared
 * static KeyConstants.str_city_id, and a successful add sets KeyConstants.or_no_add_car.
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
import com.example.hp.cloudbying.shouye.adapter.MiaoShaAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.MiaoShaJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;

public class MiaoShaFragment extends Fragment {
    @BindView(R.id.miaosha_xr_shouye)
    XRecyclerView miaoshaXrShouye;
    Unbinder unbinder;
    private MiaoShaAdapter miaoShaAdapter;
    private int mProgress;
    /**
     * Page counter for the list: reset to 1 by refresh and raised by one before each load-more
     * request.
     */
    int startIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_miao_sha_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The page-1 request starts before initview() assigns miaoShaAdapter, and its result
        // handler writes into that adapter, so the handler relies on initview() having returned by
        // the time the result arrives.
        MiaoshaGoods(1);
        initview();
        return view;
    }

    private void initview() {
        miaoShaAdapter = new MiaoShaAdapter(miaoshaXrShouye);
        miaoshaXrShouye.setAdapter(miaoShaAdapter);
        miaoshaXrShouye.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                // Refresh always requests page 1, whose result replaces the list.
                startIndex = 1;
                miaoshaXrShouye.setPullRefreshEnabled(true);
                MiaoshaGoods(startIndex);

            }

            //加载更多
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, e.g. the first load-more after a
                // refresh asks for page 2.
                startIndex++;
                MiaoshaGoods(startIndex);
                Log.w("loadMore", startIndex + "");
                miaoshaXrShouye.setLoadingMoreEnabled(true);
            }
        });
        //点击查看详情
        miaoShaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // Only the buy button child is handled; any other child click reaches the default
                // branch and does nothing.
                switch (view.getId()) {
                    case R.id.bt_bying_moment_miaosha://点击秒杀 查看进入详情
                        Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                        // As in the other lists, a position is one past its data index, so
                        // position 1 reads element 0; flash-sale rows use getGoods_id and
                        // getDistributor_id rather than getId.
                        intent.putExtra("message_title_s", miaoShaAdapter.getDatas().get(position - 1).getGoods_id());
                        // is_skilol is always the integer 1 for this list, while the other lists
                        // pass each item's own flag.
                        intent.putExtra("is_skilol", 1);
                        intent.putExtra("distributor_id", miaoShaAdapter.getDatas().get(position - 1).getDistributor_id());
                        Log.w("查询得商品id", miaoShaAdapter.getDatas().get(position - 1).getGoods_id());
                        intent.putExtra("name", String.valueOf(0));

                        startActivity(intent);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    //秒杀商品
    public void MiaoshaGoods(final int page) {
        Log.w("hot_str_city_id",KeyConstants.str_city_id);
        // An empty city id is replaced by the default "283" in the shared static field, so the
        // default persists for later readers.
        if(TextUtils.isEmpty(KeyConstants.str_city_id)){
            KeyConstants.str_city_id="283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.skillList");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", page + "");
        map.put("number", "10");
        // A fresh okgo instance per request keeps each page's result handler bound to that
        // request; the handler is registered right after the request call.
        okgo  okgo1=  new okgo<>();
        okgo1.okgohttpXR(getContext(),KeyConstants.str_common_url,map, MiaoShaJB.class,"秒杀商品获取",miaoshaXrShouye);
        okgo1.callBack(new Cc<MiaoShaJB>() {
            @Override
            public void CallBack(MiaoShaJB tClass) {
                // The captured page chooses between replacing and appending; an empty result is
                // passed on like any other, so an empty page 1 goes to setDatas and a later empty
                // page appends nothing.
                if(page==1){
                    miaoShaAdapter.setDatas(tClass.getData());
                }else {
                    miaoShaAdapter.addDatasToLast(tClass.getData());
                }
                miaoShaAdapter.notifyDataSetChanged();
            }
        });
    }
    public void addByCar(String goods_id) {
        if(TextUtils.isEmpty(KeyConstants.str_city_id)){
            KeyConstants.str_city_id="283";
        }
        ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        // The session is taken from HawkUtil's stored user session, and the quantity is fixed at
        // one.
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
                    // A missing "code" field makes getString throw JSONException, which the catch
                    // below prints.
                    String code = jsonObject.getString("code");
                    Log.w("State", code + "/");
                    // Only a trimmed code of "0" counts as success, setting the shared flag and
                    // showing the toast; any other code gives no feedback.
                    if ("0".equals(code.trim())) {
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
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }
}
