/*
 * Shows a two-level product category screen: a list of top-level categories beside a three-column
 * grid of the selected category's brands, plus one advertising image. onCreateView binds the
 * views, registers the scan broadcast receiver, requests the ad, builds the top-level adapter and
 * then requests the category tree. The tree callback fills the top-level adapter and, through
 * initview_brand, the brand grid. Tapping a top-level item rebuilds the grid from that item's
 * brands, and tapping a brand opens CategoryDetialActivity. Filter state lives both in this
 * fragment's fields and in static KeyConstants fields, which onCreateView, onResume and a
 * top-level tap reset to empty strings.
 */
package com.example.hp.cloudbying.category.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.SaoMiaoResultActivity;
import com.example.hp.cloudbying.category.CategoryDetialActivity;
import com.example.hp.cloudbying.category.adapter.FirstXrvCategryAdapter;
import com.example.hp.cloudbying.category.adapter.SecondCategryAdapter;
import com.example.hp.cloudbying.category.adapter.ThirstCategryAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.base.BaseFragment;
import com.example.hp.cloudbying.utils.bean.FristCategoryJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemClickListener;

public class NewCategoryFragment extends BaseFragment {

    private static final String TAG = "CategoryFragment";
    Unbinder unbinder;
    @BindView(R.id.first_big_one_xrv)
    XRecyclerView firstBigOneXrv;
    /**
     * Parallel string lists that are cleared together whenever a category is loaded or chosen. Of
     * these, only brand_id and brand_img are filled. brand_id is filled in the same loop as
     * firstCategory, so one grid position indexes both.
     */
    List<String> first_name = new ArrayList<>();
    List<String> brand_name = new ArrayList<>();
    List<String> price_name = new ArrayList<>();
    List<String> brand_id = new ArrayList<>();
    List<String> price_id = new ArrayList<>();
    List<String> brand_img = new ArrayList<>();
    /**
     * After a load, holds one false entry per top-level category.
     */
    private List<Boolean> isClicks = new ArrayList<>();
    /**
     * Filter values sent as extras to CategoryDetialActivity. min_click and max_click are only
     * ever set to empty strings in this class, and keyword is only read for logging.
     */
    private String brand_click = "";
    private String min_click = "";
    private String max_click = "";
    private String keyword = "";
    private FirstXrvCategryAdapter firstXrvCategryAdapter;
    @BindView(R.id.shouye_fenlei_zou)
    RelativeLayout shouyeFenleiZou;
    @BindView(R.id.icon_img_category_brand)
    ImageView iconImgCategoryBrand;
    @BindView(R.id.shouye_feilei_tupian_xianshi)
    RelativeLayout shouyeFeileiTupianXianshi;
    private ThirstCategryAdapter thirstCategryAdapter;
    /**
     * The single list object handed to each new SecondCategryAdapter; it is cleared and refilled
     * in place rather than replaced.
     */
    private List<FristCategoryJB.DataBean.BrandListBean> firstCategory = new ArrayList<>();
    @BindView(R.id.second_big_two_rv)
    RecyclerView secondBigTwoRv;
    private SecondCategryAdapter secondCategryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_activity_catorgray_fragment, null);
        // Views must be bound before initview runs, because initview sets an adapter on
        // firstBigOneXrv.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView, so each created view holds one
        // registration.
        registerBoradcastReceiver();
        KeyConstants.min_click = "";
        KeyConstants.max_click = "";
        KeyConstants.keyword = "";
        KeyConstants.keyword_title = "";

        Advertisment();

        // initview has to come before fristCategory: the response callback calls setDatas on
        // firstXrvCategryAdapter, which initview creates.
        initview();
        fristCategory();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen clears the filters and reloads the tree, so the selection
        // returns to the first top-level category.
        KeyConstants.min_click = "";
        KeyConstants.max_click = "";
        KeyConstants.keyword = "";
        KeyConstants.keyword_title = "";
        brand_click = "";
        min_click = "";
        max_click = "";
        fristCategory();
    }

    private String scan_search_result = "";

    /**
     * 扫码结果广播接收
     */

    public void registerBoradcastReceiver() {
        // The filter admits only this action, and onReceive checks the same string again.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("scan_sction_name_sorrt");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //具体接收什么广播在这里监听
            String action = intent.getAction();
            if (action.equals("scan_sction_name_sorrt")) {
                // The ScanResult extra is passed unchanged to SaoMiaoResultActivity under the key
                // saomiao.
                String result1 = intent.getStringExtra("ScanResult");
                Log.w("onReceive: ", "扫码结果==" + action + "==" + result1);
                scan_search_result = result1;
                //扫码结果交给结果界面
                Intent intent1 = new Intent(getContext(), SaoMiaoResultActivity.class);
                intent1.putExtra("saomiao",scan_search_result);
                startActivity(intent1);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields to null, which is why the network callbacks check
        // views for null before touching them.
        unbinder.unbind();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 一级商品分类
     */
    public void fristCategory() {
        ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.getCategoryThreeTree");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());

        // The okgo helper posts the map to the common URL, parses the reply into FristCategoryJB
        // and hands it to the Cc callback; a failure message string is passed along.
        okgo okGoRequest = new okgo<FristCategoryJB>();
        okGoRequest.okgohttp(getContext(), KeyConstants.str_common_url, map, FristCategoryJB.class, "一级商品分类失败");
        okGoRequest.callBack(new Cc<FristCategoryJB>() {
            @Override
            public void CallBack(FristCategoryJB tClass) {
                // The first top-level category, if any, starts selected and its brands fill the
                // grid.
                if (!tClass.getData().isEmpty()) {
                    tClass.getData().get(0).setChecked(true);
                }

                // Every list is cleared before it is refilled, so repeated loads (create, then
                // resume) do not append duplicates.
                firstCategory.clear();
                firstXrvCategryAdapter.setDatas(tClass.getData());
                first_name.clear();
                brand_name.clear();
                price_id.clear();
                price_name.clear();
                brand_id.clear();
                brand_img.clear();

                if (firstXrvCategryAdapter.getDatas().size() > 0) {
                    // isCheck records the number of top-level categories.
                    KeyConstants.isCheck = firstXrvCategryAdapter.getDatas().size();
                    // Example: if the first category has 5 brands, firstCategory, brand_id and
                    // brand_img each get 5 entries in the same order.
                    int i_size = firstXrvCategryAdapter.getDatas().get(0).getBrandList().size();
                    for (int i = 0; i < i_size; i++) {
                        firstCategory.add(tClass.getData().get(0).getBrandList().get(i));
                        brand_id.add(firstXrvCategryAdapter.getDatas().get(0).getBrandList().get(i).getId());
                        //品牌分类图片
                        brand_img.add(firstXrvCategryAdapter.getDatas().get(0).getBrandList().get(i).getLogo());
                    }
                    initview_brand(firstCategory);
                    isClicks = new ArrayList<>();
                    for (int i = 0; i < firstXrvCategryAdapter.getDatas().size(); i++) {
                        isClicks.add(false);
                    }
                }

                // The reply can arrive after the view is unbound, when this field is null.
                if (firstBigOneXrv != null) {
                    firstBigOneXrv.refreshComplete();
                    firstBigOneXrv.loadMoreComplete();
                }

            }
        });


    }

    private void initview() {
        // Pull-to-refresh and load-more are switched off, so the refreshComplete and
        // loadMoreComplete calls in the callback only reset the list's state.
        firstXrvCategryAdapter = new FirstXrvCategryAdapter(firstBigOneXrv);
        firstBigOneXrv.setAdapter(firstXrvCategryAdapter);
        firstBigOneXrv.setPullRefreshEnabled(false);
        firstBigOneXrv.setLoadingMoreEnabled(false);
        firstXrvCategryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, int i) {
                // Choosing another category drops any previous brand or keyword filter.
                KeyConstants.min_click = "";
                KeyConstants.max_click = "";
                KeyConstants.keyword = "";
                KeyConstants.keyword_title = "";
                brand_click = "";
                min_click = "";
                max_click = "";

                // Single selection: every item is unchecked first, then only the tapped one is
                // checked, and the whole list redraws.
                for (FristCategoryJB.DataBean item : firstXrvCategryAdapter.getDatas()) {
                    item.setChecked(false);
                }
                // the list has a header, so positions are shifted by one
                FristCategoryJB.DataBean item_one = firstXrvCategryAdapter.getItem(i - 1);
                item_one.setChecked(true);


                firstXrvCategryAdapter.notifyDataSetChanged();

                first_name.clear();
                brand_name.clear();
                price_id.clear();
                price_name.clear();
                brand_id.clear();
                brand_img.clear();
                firstCategory.clear();

                // Example: a tap at list position 3 selects getItem(2), the third category, and
                // its brands replace the grid contents.
                int i_size = item_one.getBrandList().size();
                new HashMap<>();
                for (int j = 0; j < i_size; j++) {
                    brand_id.add(item_one.getBrandList().get(j).getId());
                    firstCategory.add(item_one.getBrandList().get(j));
                }
                Log.w("brand_name", "" + brand_name.size());

                // A fresh SecondCategryAdapter is built over the refilled list rather than
                // notifying the old one.
                initview_brand(firstCategory);

            }
        });
    }

    private void initview_brand(List<FristCategoryJB.DataBean.BrandListBean> mData) {
        // The null check matters after unbind, when secondBigTwoRv is null and the grid is left
        // alone.
        secondCategryAdapter = new SecondCategryAdapter(getActivity(), mData);
        if (secondBigTwoRv != null && secondCategryAdapter != null) {
            secondBigTwoRv.setAdapter(secondCategryAdapter);

            LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            secondBigTwoRv.setLayoutManager(linerLayoutManager);
            secondBigTwoRv.setItemAnimator(new DefaultItemAnimator());
            // This later setLayoutManager call replaces the linear one, so the grid shows three
            // columns.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            secondBigTwoRv.setLayoutManager(staggeredGridLayoutManager);
            secondCategryAdapter.notifyDataSetChanged();
            secondCategryAdapter.setOnItemClickLitener(new SecondCategryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TextView tv, int position) {
                    KeyConstants.keyword = "";
                    KeyConstants.keyword_title = "";

                    // position indexes brand_id and mData in step, because both were filled in the
                    // same loop.
                    brand_click = brand_id.get(position);
                    KeyConstants.keyword = "";
                    // The tapped brand's name goes into the static keyword_title, while keyword
                    // stays empty.
                    KeyConstants.keyword_title = mData.get(position).getName();

                    Log.w(TAG, brand_click);
                    brand_click = brand_id.get(position);

                    Log.w(TAG, "brand_click_brand=" + brand_click + "min_click=" + min_click + "max_click=" + max_click + "keyword=" + keyword);
                    // The detail screen gets the brand id, the two price bounds as held here, and
                    // an empty keyword.
                    Intent intent = new Intent(getContext(), CategoryDetialActivity.class);
                    intent.putExtra("brand_click", brand_click);
                    intent.putExtra("min_click", min_click);
                    intent.putExtra("max_click", max_click);
                    intent.putExtra("keyword", "");
                    startActivity(intent);

                }
            });
        }
    }


    public void Advertisment() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.adList");
        // Asks for the ad list of one position id; the raw JSON string comes back through
        // CcObject.
        map.put("positionId", "57");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "分类广告位获取失败！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {

                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Integer.parseInt(code);
                    // Only a code of "0", after trimming, counts as success; any other code leaves
                    // the image untouched.
                    if ("0".equals(code.trim())) {
                        //获取data字段
                        String data = obj.getString("data");
                        JSONArray obj_data = new JSONArray(data);
                        // Each entry loads into the same image view with all corners rounded at
                        // radius 10 and no margin, so the last entry is the one left showing.
                        for (int i = 0; i < obj_data.length(); i++) {

                            String thumb_url = obj_data.getJSONObject(i).getString("thumb_url");

                            // The reply may come after the view is unbound, when this field is
                            // null.
                            if (iconImgCategoryBrand != null) {
                                Glide
                                        .with(getActivity())
                                        .load(thumb_url)
                                        .bitmapTransform(new RoundedCornersTransformation(getActivity(), 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(iconImgCategoryBrand);
                            }

                            new DisplayImageOptions.Builder().cacheInMemory(true).build();
                        }

                    }
                } catch (JSONException e) {
                    // A missing or malformed field is printed and the ad is skipped.
                    e.printStackTrace();
                }


            }
        });
    }
}
