/*
 * Builds a shop home screen: an ad banner carousel, a location lookup that can update the shared
 * city id, and four product tabs (recommended, new, hot, flash sale), each filled page by page
 * from server requests into its own XRecyclerView. int_click_static records the selected tab and
 * startIndex its page number, and the outer pull-to-refresh scroll view uses both to decide which
 * loader to call and with what page. KeyConstants.str_city_id is static state shared by every
 * loader; each loader fills in a default when it is empty, and getcityId overwrites it from the
 * server. Add-to-cart buttons send a local "myAction" broadcast and then post the cart request.
 * Scan results come back through a broadcast receiver that is registered in onCreateView and
 * unregistered in onDestroyView.
 */
package com.example.hp.cloudbying.shouye;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baozi.Zxing.utils.scanningfunction.ScanningFunction;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.SaoMiaoResultActivity;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.SelectCityActivity;
import com.example.hp.cloudbying.shouye.activity.SelectGoodsActivity;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;
import com.example.hp.cloudbying.shouye.adapter.HotSaleAdapter;
import com.example.hp.cloudbying.shouye.adapter.MiaoShaAdapter;
import com.example.hp.cloudbying.shouye.adapter.NewGoodsAdapter;
import com.example.hp.cloudbying.shouye.adapter.RecommendAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.HintUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.base.ProgressDialogUtil;
import com.example.hp.cloudbying.utils.bean.MiaoShaJB;
import com.example.hp.cloudbying.utils.bean.RecommendGoodsJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.telnozo.baidusdk.LocationCallBack;
import me.telnozo.baidusdk.LocationUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import xyz.yhsj.event.OnItemChildClickListener;
import xyz.yhsj.event.OnItemClickListener;

public class NewShouYeFragment extends Fragment {
    private final static String TAG = "NewShouYeFragment";
    @BindView(R.id.local_city_tv)
    TextView localCityTv;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind() on it,
     * which clears the injected view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.bt_select_goods)
    Button btSelectGoods;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @BindView(R.id.shueye_line_1)
    View shueyeLine1;
    @BindView(R.id.shueye_tv_1_content)
    TextView shueyeTv1Content;
    @BindView(R.id.shueye_line_2)
    View shueyeLine2;
    @BindView(R.id.shueye_tv_2_content)
    TextView shueyeTv2Content;
    @BindView(R.id.shueye_line_3)
    View shueyeLine3;
    @BindView(R.id.shueye_tv_3_content)
    TextView shueyeTv3Content;
    @BindView(R.id.shueye_line_4)
    View shueyeLine4;
    @BindView(R.id.shueye_tv_4_content)
    TextView shueyeTv4Content;
    @BindView(R.id.shueye_tv_1)
    LinearLayout shueyeTv1;
    @BindView(R.id.shueye_tv_2)
    LinearLayout shueyeTv2;
    @BindView(R.id.shueye_tv_3)
    LinearLayout shueyeTv3;
    @BindView(R.id.shouye_tv_4)
    LinearLayout shouyeTv4;
    @BindView(R.id.shouye_layout_xml)
    LinearLayout shouyeLayoutXml;
    /**
     * List for tab 1 (int_click_static == 1), loaded by RecommedGoods1.
     */
    @BindView(R.id.rv_recommed)//推荐商品
    XRecyclerView rvRecommed;
    private RecommendAdapter recommendAdapter;
    /**
     * List for tab 4, loaded by RecommedGoods4 from the skill-list endpoint.
     */
    @BindView(R.id.miaosha_xr_shouye)// 秒杀商品
            XRecyclerView miaoshaXrShouye;
    private MiaoShaAdapter miaoShaAdapter;
    /**
     * List for tab 2, loaded by RecommedGoods2 with type "new".
     */
    @BindView(R.id.rv_new_goods)
    XRecyclerView rvNewGoods;
    /**
     * List for tab 3, loaded by RecommedGoods3 with type "hot".
     */
    @BindView(R.id.rv_hot_sale)
    XRecyclerView rvHotSale;
    private String scan_search_result;
    /**
     * One page counter shared by all four tabs. It is reset to 1 on a tab switch or a pull-down
     * and incremented on each pull-up. For example, two pull-ups on tab 1 make it 3, and
     * RecommedGoods1(3) then asks for page 3.
     */
    int startIndex = 1;
    /**
     * Starting coordinates that onCreateView passes to getcityId before any location fix exists;
     * the location success callback overwrites both. lan holds the latitude and lon the longitude.
     */
    double lon = 116.997582;
    double lan = 36.678284;
    /**
     * Last city id parsed from the Base.getLocation response; the same value is also copied into
     * KeyConstants.str_city_id.
     */
    String str_city_get = "";
    private NewGoodsAdapter newGoodsAdapter;
    private HotSaleAdapter hotSaleAdapter;
    /**
     * Banner entries, each a map holding one URL under the key "img_url". The list is cleared and
     * rebuilt on every successful ad-list response.
     */
    private List<Map<String, String>> list_map = new ArrayList<>();
    private LunBoImagesAdapter lunBoImagesAdapter;

    /**
     * Flat list of banner URLs and, in imgs, the array handed to the carousel adapter. When a
     * response is empty, imgs keeps its earlier value, or null if it was never set.
     */
    List<String> img = new ArrayList<>();
    private String[] imgs;
    private ProgressDialogUtil progressDialogUtil;
    private int mProgress;
    /**
     * Selected tab: 1 is recommended, 2 is new, 3 is hot and 4 is flash sale. Both pull handlers
     * in initview branch on this value, so any other value makes a pull send no request.
     */
    private int int_click_static = 1;
    /**
     * Outer scroll container that supplies the pull-down and pull-up gestures for whichever tab
     * list is visible.
     */
    @BindView(R.id.pull_refresh_scrollview)//商品加载
            PullToRefreshScrollView pullRefreshScrollview;

    /**
     * Setup order matters here. Views are bound before any of them is touched, the scan receiver
     * is registered, tab 1 is marked as selected, and then tab 1's first page and the banner are
     * requested.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout_* attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.activity_new_shou_ye_fragment, null);
        // The bind must happen before any @BindView field below is used, or those fields are still
        // null.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregisterReceiver in onDestroyView, so there is exactly one registration
        // per view lifetime.
        registerBoradcastReceiver();
        //给流布局初始化当前为选中推荐商品的状态
        int_click_static = 1;
        //给流布局初始化
        linearLayoutManager = new LinearLayoutManager(getContext()) {
            // Returning false stops any list driven by this manager from scrolling vertically by
            // itself.
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        //调用百度地图获取定位进行显示
        locationed();
        //商品选中状态
        shueyeLine1.setVisibility(View.VISIBLE);
        shueyeLine4.setVisibility(View.GONE);
        shueyeLine2.setVisibility(View.GONE);
        shueyeLine3.setVisibility(View.GONE);
        // Sets up the pull listeners before the first load, so a pull during the first request
        // still reaches a loader.
        initview();
        //查询推荐商品
        RecommedGoods1(1);
        // RecommedGoods1(1) above has already been sent with the current str_city_id, or with the
        // default. This lookup with the starting coordinates and the later one from the location
        // callback are both asynchronous, and whichever answer arrives last sets
        // KeyConstants.str_city_id.
        if (KeyConstants.is_selected_location) {
            getcityId(lon, lan);
        }
        dvertisementImg();

        return view;
    }

    /**
     * Mode.BOTH turns on both gestures. A pull-down restarts the selected tab at page 1, and a
     * pull-up asks for the next page.
     */
    private void initview() {
        //模式设置为上下都刷新的模式
        pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        //添加监听事件
        pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            //下拉处理事件
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //刷新事件处理
                Log.w(TAG, "onPullDownToRefresh: 111111111111111");
                //下拉从1开始加载
                startIndex = 1;
                // Branches on the selected tab. For example, with tab 3 selected, a pull-down
                // clears hotSaleAdapter and calls RecommedGoods3(1).
                if (int_click_static == 1) {
                    // Each adapter is only created when a page-1 response arrives, so it can still
                    // be null here and there is nothing to clear.
                    if (recommendAdapter != null) {
                        recommendAdapter.clear();
                    }
                    RecommedGoods1(startIndex);

                } else if (int_click_static == 2) {
                    if (newGoodsAdapter != null) {
                        newGoodsAdapter.clear();
                    }
                    RecommedGoods2(startIndex);

                } else if (int_click_static == 3) {
                    if (hotSaleAdapter != null) {
                        hotSaleAdapter.clear();
                    }
                    RecommedGoods3(startIndex);

                } else if (int_click_static == 4) {
                    if (miaoShaAdapter != null) {
                        miaoShaAdapter.clear();
                    }
                    RecommedGoods4(startIndex);

                }

                // Called right after the request is sent, not when the response comes back, so the
                // pull indicator closes while the list updates later.
                pullRefreshScrollview.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //加载事件处理
                Log.w(TAG, "onPullDownToRefresh: 222222222222222222222");
                // Incremented before the dispatch. The first pull-up after a tab switch therefore
                // loads page 2.
                startIndex++;
                if (int_click_static == 1) {
                    RecommedGoods1(startIndex);

                } else if (int_click_static == 2) {
                    RecommedGoods2(startIndex);

                } else if (int_click_static == 3) {
                    RecommedGoods3(startIndex);

                } else if (int_click_static == 4) {
                    RecommedGoods4(startIndex);

                }
                pullRefreshScrollview.onRefreshComplete();
            }
        });
    }

    /**
     * 热销商品
     */
    public void RecommedGoods3(int pagess) {
        // Copied into a final local so the anonymous callback can tell page 1 from later pages.
        final int page = pagess;
        Log.w("hot_str_city_id", KeyConstants.str_city_id);

        // Writes the default into the shared static field, so later requests also see it until
        // getcityId stores a server value.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }

        // Request for the hot list: DistributorGoods.getList with type "hot", the current city,
        // the page number, and five items per page.
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("type", "hot");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", "" + page);
        map.put("number", "5");
        okgo<RecommendGoodsJB> okGoRequest = new okgo<>();
        // The failure text and rvHotSale are passed into the request; the callback registered next
        // receives the response parsed as RecommendGoodsJB.
        okGoRequest.okgohttpXR(getContext(), KeyConstants.str_common_url, map, RecommendGoodsJB.class, "热销获取失败", rvHotSale);
        okGoRequest.callBack(new Cc<RecommendGoodsJB>() {

            @Override
            public void CallBack(final RecommendGoodsJB tClass) {

                // Resets XRecyclerView's own load-more and refresh indicators on every response,
                // including an empty one.
                rvHotSale.loadMoreComplete();
                rvHotSale.refreshComplete();

                // An empty page only shows a toast and leaves the adapter alone, so the items
                // already shown stay. startIndex has still advanced: if page 4 is empty, the next
                // pull-up asks for page 5.
                if (tClass.getData().size() == 0) {
                    ToastUtil.show(getContext(), "暂无更多数据！");
                } else {
                    //DataBean商品的实体类
                    if (1 == page) {
                        //新增
                        hotSaleAdapter = new HotSaleAdapter(rvHotSale);
                        rvHotSale.setAdapter(hotSaleAdapter);
                        hotSaleAdapter.setDatas(tClass.getData());
                    } else {
                        //追加
                        hotSaleAdapter.addDatasToLast(tClass.getData());
                    }
                    hotSaleAdapter.notifyDataSetChanged();

                    // Turns off the list's own nested scrolling and its pull gestures, leaving
                    // both to the outer PullToRefreshScrollView.
                    rvHotSale.setHasFixedSize(true);
                    rvHotSale.setNestedScrollingEnabled(false);
                    rvHotSale.setPullRefreshEnabled(false);//不允许下拉
                    rvHotSale.setLoadingMoreEnabled(false);//不允许上拉

                    rvHotSale.setHasFixedSize(true);
                    rvHotSale.setNestedScrollingEnabled(false);
                    // Listeners are attached again after every non-empty response. Positions
                    // reported to them are one past the index in getDatas(), so position 1 maps to
                    // the first item.
                    hotSaleAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup viewGroup, View v, int position) {
                            Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                            // DetialRecommendActivity receives the goods id, the skill flag and
                            // the distributor id under these extra keys.
                            intent.putExtra("message_title_s", hotSaleAdapter.getDatas().get(position - 1).getId());
                            intent.putExtra("is_skilol", hotSaleAdapter.getDatas().get(position - 1).getIsSkill());
                            intent.putExtra("distributor_id", hotSaleAdapter.getDatas().get(position - 1).getDistributorId());
                            Log.w("查询得商品id", hotSaleAdapter.getDatas().get(position - 1).getId());
                            startActivity(intent);

                        }
                    });
                    hotSaleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(ViewGroup viewGroup, View v, int position) {
                            //convert child click
                            switch (v.getId()) {
                                case R.id.click_iv_bying_car_hot_sale:
                                    //加入购物车跳转
                                    Intent intent = new Intent();
                                    // The broadcast is sent before the cart request, so it goes
                                    // out whatever addByCar's result turns out to be.
                                    intent.setAction("myAction");//action与接收器相同
                                    intent.putExtra("add", "100");
                                    getActivity().sendBroadcast(intent);
                                    // Same one-position offset as the item click above.
                                    String add_goods_id = hotSaleAdapter.getDatas().get(position - 1).getId();
                                    addByCar(add_goods_id);
                                    break;

                            }
                        }
                    });

                }
            }
        });


    }

    /**
     * Assigned in onCreateView to a manager with vertical scrolling turned off.
     */
    LinearLayoutManager linearLayoutManager;

    public void RecommedGoods4(int pagess) {
        // Final copy of the page number for the callback below.
        final int page = pagess;

        Log.w("hot_str_city_id", KeyConstants.str_city_id);

        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        // The flash-sale endpoint takes no "type" parameter, unlike the getList calls.
        map.put("method", "DistributorGoods.skillList");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", "" + page);
        map.put("number", "5");
        okgo<MiaoShaJB> okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR(getContext(), KeyConstants.str_common_url, map, MiaoShaJB.class, "秒杀商品获取", miaoshaXrShouye);
        okGoRequest.callBack(new Cc<MiaoShaJB>() {

            @Override
            public void CallBack(MiaoShaJB tClass) {
                miaoshaXrShouye.loadMoreComplete();
                miaoshaXrShouye.refreshComplete();
                // There is no empty-page check here. An empty page 1 installs an adapter with an
                // empty list, which clears the tab, and an empty later page appends nothing.
                if (1 == page) {
                    //新增
                    miaoShaAdapter = new MiaoShaAdapter(miaoshaXrShouye);
                    miaoshaXrShouye.setAdapter(miaoShaAdapter);
                    miaoShaAdapter.setDatas(tClass.getData());
                } else {
                    //追加
                    miaoShaAdapter.addDatasToLast(tClass.getData());
                }
                miaoShaAdapter.notifyDataSetChanged();

                rvHotSale.setHasFixedSize(true);
                rvHotSale.setNestedScrollingEnabled(false);
                // The pull gestures on this list are turned off, so paging only comes through the
                // outer scroll view.
                miaoshaXrShouye.setPullRefreshEnabled(false);//不允许下拉
                miaoshaXrShouye.setLoadingMoreEnabled(false);//不允许上拉

                miaoshaXrShouye.setHasFixedSize(true);
                miaoshaXrShouye.setNestedScrollingEnabled(false);
                // Only the buy button is handled. It and a tap on the whole row open the same
                // details screen, using MiaoShaJB's getGoods_id and getDistributor_id.
                miaoShaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(ViewGroup viewGroup, View v, int position) {
                        //convert child click
                        switch (v.getId()) {
                            case R.id.bt_bying_moment_miaosha:
                                //点击立即购买
                                Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                                intent.putExtra("message_title_s", miaoShaAdapter.getDatas().get(position - 1).getGoods_id());
                                // The flag is fixed at 1 because every row comes from the skill
                                // list.
                                intent.putExtra("is_skilol", 1);
                                intent.putExtra("distributor_id", miaoShaAdapter.getDatas().get(position - 1).getDistributor_id());
                                Log.w("查询得商品id", miaoShaAdapter.getDatas().get(position - 1).getGoods_id());
                                startActivity(intent);
                                break;
                        }
                    }
                });
                miaoShaAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup viewGroup, View v, int position) {
                        Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                        intent.putExtra("message_title_s", miaoShaAdapter.getDatas().get(position - 1).getGoods_id());
                        intent.putExtra("is_skilol", 1);
                        intent.putExtra("distributor_id", miaoShaAdapter.getDatas().get(position - 1).getDistributor_id());
                        Log.w("查询得商品id", miaoShaAdapter.getDatas().get(position - 1).getGoods_id());
                        startActivity(intent);

                    }
                });


            }
        });
    }


    /**
     * 推荐商品
     */
    public void RecommedGoods1(int pagess) {
        // Final copy of the page number for the callback below.
        final int page = pagess;
        Log.w("rec_city_id", KeyConstants.str_city_id);

        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        // Same endpoint as the hot and new tabs, with type "rec"; five items per page.
        map.put("method", "DistributorGoods.getList");
        map.put("type", "rec");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", "" + page);
        map.put("number", "5");
        final okgo<RecommendGoodsJB> okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR(getContext(), KeyConstants.str_common_url, map, RecommendGoodsJB.class, "推荐商品获取失败", rvRecommed);
        okGoRequest.callBack(new Cc<RecommendGoodsJB>() {

            @Override
            public void CallBack(final RecommendGoodsJB tClass) {

                //DataBean商品的实体类
                if (1 == page) {
                    //新增
                    recommendAdapter = new RecommendAdapter(rvRecommed);
                    rvRecommed.setAdapter(recommendAdapter);
                    recommendAdapter.setDatas(tClass.getData());
                } else {
                    //追加
                    recommendAdapter.addDatasToLast(tClass.getData());
                }
                recommendAdapter.notifyDataSetChanged();
                // Stops rvRecommed from scrolling on its own inside the outer scroll view.
                rvRecommed.setHasFixedSize(true);
                rvRecommed.setNestedScrollingEnabled(false);

                recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup viewGroup, View v, int position) {
                        Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                        // position - 1 converts the reported row position into the getDatas()
                        // index.
                        intent.putExtra("message_title_s", recommendAdapter.getDatas().get(position - 1).getId());
                        intent.putExtra("is_skilol", recommendAdapter.getDatas().get(position - 1).getIsSkill());
                        intent.putExtra("distributor_id", recommendAdapter.getDatas().get(position - 1).getDistributorId());
                        Log.w("查询得商品id", recommendAdapter.getDatas().get(position - 1).getId());
                        startActivity(intent);

                    }
                });
                // Two child buttons are handled. One opens the distributor's shop, the other adds
                // the item to the cart through the same broadcast-then-request flow as the other
                // tabs.
                recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(ViewGroup viewGroup, View v, int position) {
                        //convert child click
                        switch (v.getId()) {
                            case R.id.shop_itntetn_new_b:
                                //转入店铺详情到店铺所有加
                                Log.e(TAG, "onItemChildClick: " + recommendAdapter.getDatas().get(position - 1).getDistributorId());
                                Intent intent_shop = new Intent(getContext(), ShopGoodsActivity2.class);
                                // The shop screen reads the key "distributorId", which differs
                                // from the "distributor_id" key sent to the details screen.
                                intent_shop.putExtra("distributorId", recommendAdapter.getDatas().get(position - 1).getDistributorId());
                                startActivity(intent_shop);
                                break;
                            case R.id.car_add_shouye_remmend_new_b:
                                //加入购物车跳转
                                Intent intent = new Intent();
                                intent.setAction("myAction");//action与接收器相同
                                intent.putExtra("add", "100");
                                getActivity().sendBroadcast(intent);
                                // The goods id is taken from the same shifted index as the clicked
                                // row.
                                String add_goods_id = recommendAdapter.getDatas().get(position - 1).getId();
                                addByCar(add_goods_id);
                                break;
                        }
                    }
                });

            }
        });


    }

    /**
     * Posts CartShop.cartAdd with the stored user session, the goods id and a quantity of 1. A
     * code of "0" sets the shared KeyConstants.or_no_add_car flag and shows a success toast, any
     * other code shows nothing, and a reply that is not valid JSON shows the failure toast.
     */
    public void addByCar(final String goods_id) {

        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        // The session comes from the user record held by HawkUtil.
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("method", "CartShop.cartAdd");
        map.put("goodsId", goods_id);
        map.put("number", "1");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "加入进货单失败！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    Log.w("State", "" + code + "/");
                    // The code is trimmed first, so " 0" also counts as success.
                    if ("0".equals(code.trim())) {
                        KeyConstants.or_no_add_car = true;
                        ToastUtil.show(getContext(), "已加入进货单");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), "加入进货单失败！");
                }
            }
        });
    }

    /**
     * Each tab case does the same steps: colour the tapped label, show only its underline, set
     * int_click_static, reset startIndex, show only that tab's list, and request page 1.
     */
    @OnClick({R.id.bt_select_goods, R.id.scan, R.id.shueye_tv_1, R.id.shueye_tv_2, R.id.shueye_tv_3, R.id.shouye_tv_4, R.id.local_city_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.bt_select_goods://选购
                Intent intent_shopping = new Intent(getContext(), SelectGoodsActivity.class);
                // Opens the goods picker with an empty "content" extra.
                intent_shopping.putExtra("content", "");
                startActivity(intent_shopping);
                break;
            case R.id.local_city_tv://选择城市
                startActivity(new Intent(getActivity(), SelectCityActivity.class));
                break;
            case R.id.scan://扫码进入选购介绍
                // The action name passed here must match the filter in registerBoradcastReceiver;
                // the scan result returns through mBroadcastReceiver.
                ScanningFunction.getInstance().startScanning(getActivity(), "scan_sction_name");
                break;
            case R.id.shueye_tv_1://商品推荐
                shueyeTv1Content.setTextColor(getResources().getColor(R.color.new_rad));
                shueyeLine1.setVisibility(View.VISIBLE);
                // Tab and page are set before the load, so the next pull-up on this tab asks for
                // page 2.
                int_click_static = 1;
                startIndex = 1;
                //其余线条变成黑色
                shueyeTv4Content.setTextColor(getResources().getColor(R.color.miaosha_moren));
                shueyeTv2Content.setTextColor(getResources().getColor(R.color.new_black));
                shueyeTv3Content.setTextColor(getResources().getColor(R.color.new_black));
                shueyeLine4.setVisibility(View.GONE);
                shueyeLine2.setVisibility(View.GONE);
                shueyeLine3.setVisibility(View.GONE);
                //显示内容
                rvRecommed.setVisibility(View.VISIBLE);
                rvHotSale.setVisibility(View.GONE);
                rvNewGoods.setVisibility(View.GONE);
                miaoshaXrShouye.setVisibility(View.GONE);

                // Always loads page 1, and the response replaces the tab's adapter with a new one.
                RecommedGoods1(1);
                break;
            case R.id.shueye_tv_2://刚上架
                Log.e(TAG, "onclick: shueye_tv_2");
                shueyeTv2Content.setTextColor(getResources().getColor(R.color.new_rad));
                shueyeLine2.setVisibility(View.VISIBLE);
                int_click_static = 2;
                startIndex = 1;
                //其余线条变成黑色
                shueyeTv1Content.setTextColor(getResources().getColor(R.color.new_black));
                shueyeTv3Content.setTextColor(getResources().getColor(R.color.new_black));
                shueyeTv4Content.setTextColor(getResources().getColor(R.color.miaosha_moren));

                shueyeLine4.setVisibility(View.GONE);
                shueyeLine1.setVisibility(View.GONE);
                shueyeLine3.setVisibility(View.GONE);
                //显示内容

                rvHotSale.setVisibility(View.GONE);
                rvRecommed.setVisibility(View.GONE);
                miaoshaXrShouye.setVisibility(View.GONE);
                rvNewGoods.setVisibility(View.VISIBLE);

                // Tab 2 on its own: its load replaces newGoodsAdapter when page 1 comes back
                // non-empty.
                RecommedGoods2(1);
                break;
            case R.id.shueye_tv_3://热销商品
                Log.e(TAG, "onclick: shueye_tv_3");
                shueyeTv3Content.setTextColor(getResources().getColor(R.color.new_rad));
                shueyeLine3.setVisibility(View.VISIBLE);
                int_click_static = 3;
                startIndex = 1;

                //其余线条变成黑色
                shueyeTv1Content.setTextColor(getResources().getColor(R.color.new_black));
                shueyeTv2Content.setTextColor(getResources().getColor(R.color.new_black));
                shueyeTv4Content.setTextColor(getResources().getColor(R.color.miaosha_moren));
                shueyeLine4.setVisibility(View.GONE);
                shueyeLine1.setVisibility(View.GONE);
                shueyeLine2.setVisibility(View.GONE);
                //显示内容
                rvHotSale.setVisibility(View.VISIBLE);
                rvRecommed.setVisibility(View.GONE);
                rvNewGoods.setVisibility(View.GONE);
                miaoshaXrShouye.setVisibility(View.GONE);

                // Tab 3: an empty page 1 keeps whatever hot items were shown before.
                RecommedGoods3(1);
                break;
            case R.id.shouye_tv_4://秒杀商品
                Log.e(TAG, "onclick: shouye_tv_4");
                shueyeTv4Content.setTextColor(getResources().getColor(R.color.new_rad));
                shueyeLine4.setVisibility(View.VISIBLE);
                int_click_static = 4;
                startIndex = 1;
                //其余线条变成黑色
                shueyeTv1Content.setTextColor(getResources().getColor(R.color.new_black));
                shueyeTv2Content.setTextColor(getResources().getColor(R.color.new_black));
                shueyeTv3Content.setTextColor(getResources().getColor(R.color.new_black));
                shueyeLine1.setVisibility(View.GONE);
                shueyeLine2.setVisibility(View.GONE);
                shueyeLine3.setVisibility(View.GONE);
                //显示内容
                miaoshaXrShouye.setVisibility(View.VISIBLE);
                rvHotSale.setVisibility(View.GONE);
                rvNewGoods.setVisibility(View.GONE);
                rvRecommed.setVisibility(View.GONE);

                // Tab 4: page 1 always replaces miaoShaAdapter, even when the page is empty.
                RecommedGoods4(1);
                break;
            default:
                break;
        }
    }


    /**
     * 动态注册广播
     */
    public void registerBoradcastReceiver() {
        // Registers for the scan action only. Because a broadcast permission is given, only
        // senders that hold KeyConstants.str_broadcast_permission are delivered, and the null
        // handler runs onReceive on the main thread.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("scan_sction_name");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, KeyConstants.str_broadcast_permission, null);
    }

    /**
     * On the scan action, reads the "ScanResult" extra and opens SaoMiaoResultActivity with it
     * under the key "saomiao".
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String scan_search_result;
            // getAction() is not null here, because the filter only lets actions named
            // "scan_sction_name" through.
            if (action.equals("scan_sction_name")) {
                String ScanResult = intent.getStringExtra("ScanResult");
                Log.w("onReceive: ", "扫码结果==" + action + "==" + ScanResult);
                scan_search_result = ScanResult;
                Intent intentsaomiao = new Intent(getContext(), SaoMiaoResultActivity.class);
                intentsaomiao.putExtra("saomiao",scan_search_result);
                startActivity(intentsaomiao);
            }
        }
    };

    //开启zxing扫码
    private void startZxing() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startActivity(new Intent(getContext(), MipcaActivityCapture.class));
        }
    }


    /**
     * Undoes onCreateView's setup. The receiver is unregistered, location updates are stopped and
     * the listener is removed so no callback writes to localCityTv afterwards, and the ButterKnife
     * binding is released last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
        LocationUtil.getInstance().stopLocation();
        LocationUtil.getInstance().setLocationListener(null);
        unbinder.unbind();
    }

    /**
     * Sends two separate permission requests. LocationUtil.init runs after the phone-state request
     * whether or not it was granted. A one-shot location request starts only when fine location is
     * granted.
     */
    private void locationed() {
        RxPermissions.getInstance(getContext()).request(Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                //初始化定位
                LocationUtil.getInstance().init(getContext());
            }
        });
        RxPermissions.getInstance(getContext()).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    //定位
                    LocationUtil.getInstance().setLocationListener(new LocationCallBack() {
                        @Override
                        public void onLocationSuccess(BDLocation bdLocation) {

                            Log.w("onLocationSuccess: ", new Gson().toJson(bdLocation));

                            // Overwrites the starting coordinates with the fix, so later getcityId
                            // calls use them.
                            lan = bdLocation.getLatitude();
                            lon = bdLocation.getLongitude();
                            String str_city = bdLocation.getCity();
                            Log.w("定位回调经纬度", "" + lan + lon + "str_city:" + str_city);
                            localCityTv.setText(str_city);
                            // Stopping and clearing the listener after the first fix makes the
                            // request one-shot.
                            LocationUtil.getInstance().stopLocation();
                            LocationUtil.getInstance().setLocationListener(null);
                            // Only when the shared flag is set are the city name stored and the
                            // city id looked up again.
                            if (KeyConstants.is_selected_location) {
                                KeyConstants.str_city_name = str_city;

                                getcityId(lon, lan);
                            }
                        }

                        @Override
                        public void onLocationFail(int i, String s) {
                            // Failure also stops location updates and clears the listener, so a
                            // retry needs a new request.
                            LocationUtil.getInstance().stopLocation();
                            LocationUtil.getInstance().setLocationListener(null);
                            HintUtil.showErrorWithToast(getContext(), "定位失败请重试");
                        }
                    }).startLocation();
                } else {
                    HintUtil.showErrorWithToast(getContext(), "定位权限没打开");
                }

            }
        });

    }

    //查询cityId
    public void getcityId(double lon, double lan) {

        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.getLocation");
        map.put("lat", "" + lan);
        map.put("lng", "" + lon);
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "获取cityID失败！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", "" + code + "/");
                    // A code of "0" stores the returned city_id in str_city_get and the shared
                    // static. Any other code, or a JSON error, leaves str_city_id unchanged and is
                    // only logged.
                    if ("0".equals(code.trim())) {
                        // data is read as text and then parsed again as an object before city_id
                        // is read from it.
                        String data = obj.getString("data");
                        //获取json串中的字段

                        JSONObject obj_data = new JSONObject(data);
                        str_city_get = obj_data.getString("city_id");
                        KeyConstants.str_city_id = str_city_get;
                        Log.w("获取到的城市编号", "" + str_city_get);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * 广告位
     */
    public void dvertisementImg() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.adList");
        map.put("positionId", "1");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "获取广告位失败！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("广告位", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // Unlike the other handlers, the code is not trimmed here, so it must be
                    // exactly "0".
                    if ("0".equals(code)) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        list_map.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each entry's thumb_url must be a JSON string for this cast to
                            // succeed.
                            String img_url = (String) jsonArray.getJSONObject(i).get("thumb_url");
                            Map<String, String> map = new HashMap<>();
                            map.put("img_url", img_url);
                            list_map.add(map);
                            // Indexing by i is valid because list_map was cleared before the loop
                            // and one entry is added per step.
                            Log.w("获取广告位", list_map.get(i).get("img_url"));
                        }
                        //去掉map中重复的数据
                        //外层循环是从第1个到倒数第2个，然后内层循环是从最后一个到当前遍历的i
                        for (int i = 0; i < list_map.size() - 1; i++) {
                            // j counts down from the end, so removing index j never shifts an
                            // entry still to be checked. For example, [a,b,a,c,b] becomes
                            // [a,b,c,b] when i=0 and then [a,b,c] when i=1.
                            for (int j = list_map.size() - 1; j > i; j--) {
                                if (list_map.get(j).equals(list_map.get(i))) {
                                    list_map.remove(j);
                                }
                            }
                        }
                        showAdevertisement(list_map);

                    } else {
                        // A non-"0" code shows a toast and leaves the carousel as it was.
                        Toast.makeText(getContext(), "获取广告位失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the URL maps into the string array the carousel adapter takes, then configures and
     * attaches the carousel.
     */
    public void showAdevertisement(List<Map<String, String>> img_list) {
        // The adapter is created once and reused for every later ad response.
        if (lunBoImagesAdapter == null) {
            lunBoImagesAdapter = new LunBoImagesAdapter();
        }
        // An empty list leaves img and imgs untouched, so the carousel is rebuilt with the
        // previous images.
        if (img_list.isEmpty()) {
            Log.w("显示广告位为空", "空");
        } else {
            img.clear();
            for (int i = 0; i < img_list.size(); i++) {
                img.add(img_list.get(i).get("img_url"));
                Log.w("显示广告位为空", img.get(i));
            }
            // Converts the list to the array form the carousel adapter takes.
            imgs = img.toArray(new String[img.size()]);
        }

        lunBoImagesAdapter.setLunBoImagesAdapter(getActivity(), imgs, rollViewPager);
        //设置播放时间间隔
        rollViewPager.setPlayDelay(5000);
        //设置切换动画时长
        rollViewPager.setAnimationDurtion(500);
        //设置适配器
        rollViewPager.setAdapter(lunBoImagesAdapter);
        //设置圆点指示器颜色
        rollViewPager.setHintView(new ColorPointHintView(getContext(), Color.RED, Color.WHITE));

    }

    /**
     * 刚上架
     */
    public void RecommedGoods2(int pagess) {
        final int page = pagess;
        Log.w("hot_str_city_id", KeyConstants.str_city_id);

        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("type", "new");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", "" + page);
        map.put("number", "5");
        okgo<RecommendGoodsJB> okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR(getContext(), KeyConstants.str_common_url, map, RecommendGoodsJB.class, "新品获取失败", rvNewGoods);
        okGoRequest.callBack(new Cc<RecommendGoodsJB>() {

            @Override
            public void CallBack(final RecommendGoodsJB tClass) {
                // An empty page shows a toast and keeps the items already loaded.
                if (tClass.getData().size() == 0) {
                    ToastUtil.show(getContext(), "暂无更多数据！");
                } else {
                    //DataBean商品的实体类
                    if (1 == page) {
                        //新增
                        newGoodsAdapter = new NewGoodsAdapter(rvNewGoods);
                        rvNewGoods.setAdapter(newGoodsAdapter);
                        newGoodsAdapter.setDatas(tClass.getData());
                    } else {
                        //追加
                        newGoodsAdapter.addDatasToLast(tClass.getData());
                    }
                    newGoodsAdapter.notifyDataSetChanged();

                    // Leaves scrolling and pulling to the outer scroll view.
                    rvNewGoods.setHasFixedSize(true);
                    rvNewGoods.setNestedScrollingEnabled(false);
                    rvNewGoods.setPullRefreshEnabled(false);//不允许下拉
                    rvNewGoods.setLoadingMoreEnabled(false);//不允许上拉

                    rvNewGoods.setHasFixedSize(true);
                    rvNewGoods.setNestedScrollingEnabled(false);
                    newGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup viewGroup, View v, int position) {
                            // This tab passes no distributor_id extra to the details screen,
                            // unlike the other three.
                            Intent intent = new Intent(getContext(), DetialRecommendActivity.class);
                            intent.putExtra("message_title_s", newGoodsAdapter.getDatas().get(position - 1).getId());
                            intent.putExtra("is_skilol", newGoodsAdapter.getDatas().get(position - 1).getIsSkill());
                            Log.w("查询得商品id", newGoodsAdapter.getDatas().get(position - 1).getId());
                            startActivity(intent);

                        }
                    });
                    newGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(ViewGroup viewGroup, View v, int position) {
                            //convert child click
                            switch (v.getId()) {
                                case R.id.click_iv_bying_car_new_goods:
                                    //加入购物车跳转
                                    Intent intent = new Intent();
                                    // The broadcast is sent before the cart request, as in the
                                    // other tabs.
                                    intent.setAction("myAction");//action与接收器相同
                                    intent.putExtra("add", "100");
                                    getActivity().sendBroadcast(intent);
                                    // Same one-position offset between the reported row position
                                    // and the getDatas() index.
                                    String add_goods_id = newGoodsAdapter.getDatas().get(position - 1).getId();
                                    addByCar(add_goods_id);
                                    break;
                            }
                        }
                    });
                }
            }
        });


    }
}
