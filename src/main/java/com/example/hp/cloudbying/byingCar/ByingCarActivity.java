/*
 * Shows the cart as two expandable lists and keeps selection, quantities and totals in step with
 * the server. The first list holds active lines grouped by distributor. The second holds what the
 * same list request returns for type -1. onStart fetches both lists. Their answers fill
 * list_group, list_child and tClassData, which the adapter callbacks, the select-all box and the
 * quantity popup then edit in place. Those edits are followed by CartShop requests whose replies
 * rewrite the price and checkout labels. The flags aBoolean_add_goods and aBoolean_no_affica, set
 * by the fetches and the delete calls, choose between the empty-cart panel and the scroll view.
 * Two bottom popups, one for a distributor's coupons and one for tiered prices and quantity entry,
 * dim the window while open.
 */
package com.example.hp.cloudbying.byingCar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.byingCar.adapter.MyExpandableListAdapter;
import com.example.hp.cloudbying.byingCar.adapter.MyExpandableListAdapterNoUse;
import com.example.hp.cloudbying.byingCar.adapter.PopWAdapterCaputre;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.owner.shuliang_vo;
import com.example.hp.cloudbying.owner.utils.QQRefreshHeader;
import com.example.hp.cloudbying.owner.utils.RefreshLayout;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.CarBying.CustomExpandableListView2;
import com.example.hp.cloudbying.utils.CarBying.CustomExpandableListView3;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.CaptureRectivedJB;
import com.example.hp.cloudbying.utils.bean.CarByingJB;
import com.example.hp.cloudbying.utils.bean.CarByingJBNoUse;
import com.example.hp.cloudbying.utils.bean.SignUpdataJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;

/**
 * Registers itself with MyExpandableListAdapter for every row callback, and is also the click
 * listener for the minus and plus buttons of the quantity popup.
 */
public class ByingCarActivity extends Activity implements MyExpandableListAdapter.OnItemClickListener, MyExpandableListAdapter.OnItemChildClickListener,
        MyExpandableListAdapter.OnItemChildClickListenerJian, MyExpandableListAdapter.OnItemChexkBoxClickListenerGoods,
        MyExpandableListAdapter.OnItemChildEditext, View.OnClickListener {
    private static final String TAG = "ByingCarFragment";
    @BindView(R.id.et_selec_categroy_goods_car)
    TextView etSelecCategroyGoodsCar;
    /**
     * Session sent with both cart list requests; refreshed from HawkUtil in onCreate and
     * getDataCarByingInfo. The other requests read HawkUtil directly instead of this field.
     */
    String session = "";
    /**
     * Expandable list of active cart lines, driven by myExpandableListAdapter.
     */
    @BindView(R.id.new_add_goods2)
    CustomExpandableListView2 newAddGoods2;
    /**
     * Expandable list filled by getDataCarByingNoEfficacy from the type -1 request.
     */
    @BindView(R.id.new_add_goods_no_useeeeee)
    CustomExpandableListView3 newAddGoodsNoUseeeeee;
    @BindView(R.id.car_button_red)
    Button carButtonRed;
    @BindView(R.id.checkbox_car_fragment)
    CheckBox checkboxCarFragment;
    /**
     * Delete action. With select-all ticked it clears the whole cart; otherwise it deletes the
     * lines listed in goodsId.
     */
    @BindView(R.id.car_add_delete_tv)
    TextView carAddDeleteTv;
    /**
     * Price label. The request callbacks rewrite it and onclick compares its text literally, so
     * its format must stay as written there.
     */
    @BindView(R.id.totel_price_tv)
    TextView totelPriceTv;
    /**
     * Checkout label, written as the checkout word plus the selected count in brackets. onclick
     * compares it with the zero-count text to block an empty checkout.
     */
    @BindView(R.id.total_number_tv)
    TextView totalNumberTv;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rb_shouye_car)
    TextView rbShouyeCar;
    @BindView(R.id.rb_category_car)
    TextView rbCategoryCar;
    @BindView(R.id.rb_bying_car_car)
    TextView rbByingCarCar;
    @BindView(R.id.rb_mine_car)
    TextView rbMineCar;
    @BindView(R.id.ll_bying_car_back_back)
    LinearLayout llByingCarBackBack;
    /**
     * Coupon list adapter, rebuilt by initview each time the coupon popup opens.
     */
    private PopWAdapterCaputre popWAdapterCaputre;
    /**
     * List inside the coupon popup, replaced on each popwindow call before initview and
     * captureHttp use it.
     */
    XRecyclerView xRecyclerView;
    /**
     * Coupon popup; its close text dismisses whichever popup was built last.
     */
    private PopupWindow mPopupWindow;
    /**
     * Quantity popup built by popuindowDtialW; its confirm handler dismisses it.
     */
    private PopupWindow getmPopupWindowDetial;
    /**
     * Row quantity field of the line that opened the quantity popup; the popup's confirm writes
     * the chosen number into it.
     */
    private EditText itemEtAmount_et;
    private String editext_number;
    String string_company_id = "";
    /**
     * Comma-separated ids of the selected lines, rebuilt by createIds and sent by delete and
     * select requests.
     */
    String goodsId = "";
    /**
     * Comma-separated ids of the unselected lines, rebuilt by createIds.
     */
    private String unGoodsId = "";
    /**
     * Replaced by a new list on each non-empty cart answer, one InfoBean per group and
     * index-aligned with tClassData.
     */
    List<CarByingJB.DataBean.InfoBean> list_group;//存放BaseExpandableListAdapter的适配器要跟踪的数据集
    /**
     * Holds the same list object as tClassData after a non-empty cart answer, so edits through
     * either are shared.
     */
    List<CarByingJB.DataBean> list_child = new ArrayList<>();
    /**
     * Data of the second list; replaced by each non-empty answer of getDataCarByingNoEfficacy.
     */
    List<CarByingJBNoUse.DataBean> list_child_no = new ArrayList<>();
    String total_money = "";
    /**
     * Active cart groups that quantity and selection code edits in place. The adapter's
     * groupPosition and childPosition index into it, so it must match what the adapter currently
     * shows.
     */
    List<CarByingJB.DataBean> tClassData = new ArrayList<>();
    /**
     * Last quantity read from the popup field by the minus and plus buttons.
     */
    int ii = 0;
    //无数据
    private TextView wushuju_zi;
    /**
     * Empty-cart panel, shown in place of scrollView.
     */
    private LinearLayout wushuju;
    private ImageView txjf_yin_tu;
    /**
     * Last non-empty cart answer.
     */
    CarByingJB mtClass;
    private int insertCar2 = 0;
    /**
     * Quantity field of the open quantity popup; replaced each time that popup opens.
     */
    private EditText etAmount;
    BroadcastReceiver bReceiver;
    IntentFilter iFilter;
    MyExpandableListAdapter myExpandableListAdapter;
    MyExpandableListAdapterNoUse myExpandableListAdapterNoUse;
    /**
     * Row count handed to insertCar2. In inserCar's reply a server number below it raises the
     * stock toast.
     */
    private int number_add = 0;
    /**
     * True once the active cart is known to be empty. While true, the select-all listener does
     * nothing.
     */
    private boolean aBoolean_add_goods = false;
    /**
     * True while the second list is known to be empty. It starts true so the empty panel can show
     * before that list has answered.
     */
    private boolean aBoolean_no_affica = true;
    private ACache aCache;

    /**
     * Binds views, wires the adapter callbacks to this activity and prepares the empty panel. The
     * data is loaded later, by onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_car_layout);

        aCache = ACache.get(ByingCarActivity.this);
        ButterKnife.bind(this);
        // Highlights the cart tab in the bottom bar.
        rbByingCarCar.setTextColor(getResources().getColor(R.color.t_m_rad));

        ACache.get(this);
        ButterKnife.bind(this);
        // Shows the back control, which finishes this screen.
        llByingCarBackBack.setVisibility(View.VISIBLE);

        myExpandableListAdapter = new MyExpandableListAdapter(this);
        myExpandableListAdapterNoUse = new MyExpandableListAdapterNoUse(this);
        // Each setter registers this activity for one adapter callback: group click (coupon
        // popup), plus, minus, check boxes and the quantity field.
        myExpandableListAdapter.setOnItemClickLitener(this);
        myExpandableListAdapter.setmOnItemChildClickListenerJian(this);
        myExpandableListAdapter.setmOnItemChildClickListener(this);
        myExpandableListAdapter.setonItemChexkBoxClickListenerGoods(this);
        myExpandableListAdapter.setonItemEditextViewClick(this);

        newAddGoods2.setAdapter(myExpandableListAdapter);
        newAddGoodsNoUseeeeee.setAdapter(myExpandableListAdapterNoUse);
        Log.e("login", session);

       // The session is read here. onStart, which runs after onCreate, sends it with the cart list
       // requests.
       session = HawkUtil.getInstance().getSetUserSession_intent().getSession();

        // Clears a shared KeyConstants flag; getDataCarByingInfo resets it the same way before
        // loading.
        KeyConstants.or_no_add_car = false;

        // Installs the select-all listener. It also fires when code calls setChecked, as
        // carAllDelete and checkboxedHttp do.
        chexhbos();
        // Looks up the empty-panel views that every cart callback writes to, so this must run
        // before onStart's requests can answer.
        init_wushuju();
    }

    /**
     * The tab clicks store the chosen tab under panduan_jiemian in the ACache and finish this
     * screen. Back only finishes.
     */
    @OnClick({R.id.car_add_delete_tv, R.id.ll_bying_car_back_back,
            R.id.rb_category_car, R.id.rb_mine_car, R.id.rb_shouye_car, R.id.total_number_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.car_add_delete_tv:
                //下面
                if (checkboxCarFragment.isChecked()) {
                    // One CartShop.cartClean request empties the whole cart.
                    carAllDelete();
                } else {
                    // Deletes the selected lines in goodsId, for example "12,15", under the
                    // distributor id last kept by onSelectItem. That id is null until a group box
                    // has been ticked.
                    caridDelete(stringBufferInfoBean, goodsId);
                }
                // While select-all is ticked, the delete click also empties the local lists at
                // once, without waiting for the server reply.
                if (checkboxCarFragment.isChecked()) {
                    list_child.clear();
                    list_group.clear();
                    myExpandableListAdapter.notifyAdapter(list_group, list_child);
                    myExpandableListAdapter.notifyDataSetChanged();
                    wushuju_zi.setText("进货单里空空如也，快去挑选吧");
                    scrollView.setVisibility(View.GONE);
                    wushuju.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_bying_car_back_back:
                //上面的
                finish();
                break;
            case R.id.total_number_tv:
                // This is the text checkboxedHttp and the delete callbacks write for a zero
                // selected count, so a match means nothing is selected.
                String totalText = "结算（0)";
                if (totalText.equals(totalNumberTv.getText().toString().trim())) {
                    ToastUtil.show(ByingCarActivity.this, "请选择商品");
                } else {
                    if ("合计：0元".equals(totelPriceTv.getText().toString())) {
                        ToastUtil.show(ByingCarActivity.this, "请选择商品");
                    } else {
                        // Sets panduan_laichu to "0" in the cache before opening the order screen,
                        // which receives the extra "int" as "1".
                        ACache.get(ByingCarActivity.this).put("panduan_laichu", "0");

                        Intent intent = new Intent(ByingCarActivity.this, Dingdan_tijiaoMainActivity.class);
                        intent.putExtra("int","1");

                        startActivity(intent);
                    }

                }
                break;
            case R.id.rb_category_car:
                Log.e("lhw", "onclick: 分类");
                aCache.put("panduan_jiemian", "分类");
                finish();
                break;
            case R.id.rb_shouye_car:
                aCache.put("panduan_jiemian", "首页");
                finish();
                break;
            case R.id.rb_mine_car:
                Log.e("lhw", "onclick: 我的");
                aCache.put("panduan_jiemian", "我的");
                finish();
                break;
        }
    }

    /**
     * Looks up the empty-panel views and starts the panel hidden until a cart answer decides. It
     * also wires the panel's pull-to-refresh.
     */
    private void init_wushuju() {
        wushuju = (LinearLayout) findViewById(R.id.txjf_yin_zong);
        txjf_yin_tu = (ImageView) findViewById(R.id.txjf_yin_tu);
        wushuju.setVisibility(View.GONE);
        final RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView) findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Three seconds after a pull the header closes and onStart runs again, which
                // re-sends both cart list requests.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.refreshComplete();
                        onStart();
                    }
                }, 3000);
            }
        });
        // Uses the QQRefreshHeader view as the pull header of the empty panel.
        QQRefreshHeader header = new QQRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
    }

    /**
     * Set to this by getDataCarByingInfo; this class never reads it.
     */
    public ByingCarActivity byingCarFragment = null;

    /**
     * Public reload entry. It resets both panel flags to their starting values, re-reads the
     * session and reinstalls the select-all listener. It then fetches the active list only, not
     * the second list.
     */
    public void getDataCarByingInfo(Context mycontext) {
        KeyConstants.or_no_add_car = false;
        ACache.get(this);
        Log.e("login", "getDataCarByingInfo");
        session = HawkUtil.getInstance().getSetUserSession_intent().getSession();
        chexhbos();
        byingCarFragment = this;
        aBoolean_add_goods = false;
        aBoolean_no_affica = true;
        Log.e("ByingCarFragment", "getDataCarByingInfo: ");
        getDataCarBying(mycontext);
    }

    /**
     * Group click callback: opens the coupon popup for that group's distributor id, with the
     * company name as title.
     */
    @Override
    public void onItemClick(TextView textView, int position, String id, String campany_name) {
        Log.e("ss", "点击事件回调");
        popwindow(campany_name, id);
    }

    @Override
    /**
     * 编辑数量
     */
    public void insertCar2(String id, int good_number, EditText editText,
                           Button jian_button, Button jia_button, int groupPosition, int childPosition) {
        // Plus callback. It stores good_number for the stock check in inserCar's reply and asks
        // the server to add one unit. The row's field is not changed here; the reply updates
        // tClassData and redraws.
        Log.e(TAG, "insertCar:good_number" + id);
        number_add = good_number;
        inserCar(id, 1, editText, "", groupPosition, childPosition, jian_button, jia_button);
    }

    @Override
    /**
     * 编辑数量减
     */
    public void desCar(String id, int good_number, EditText editText, Button jian_button, Button jia_button,
                       int groupPosition, int childPosition) {
        // Minus callback: asks CartShop.cartCut to remove one unit. good_number is not used on
        // this path.
        Log.e(TAG, "desCar: good_number" + id);
        descCar(id, 1, editText, groupPosition, childPosition, jian_button, jia_button);
    }

    private void createIds(List<CarByingJB.DataBean> dataBeans) {
        Log.e(TAG, "createIds: ++");
        StringBuffer goodsIds = new StringBuffer();
        StringBuffer unGoodsIds = new StringBuffer();

        // Every group must carry a non-null line list; size() is called on it without a check.
        for (CarByingJB.DataBean dataBean : dataBeans) {
            List<CarByingJB.DataBean.ListBean> beanList = dataBean.getList();

            int size = beanList.size();
            for (int i = 0; i < size; i++) {
                CarByingJB.DataBean.ListBean bean = beanList.get(i);
                if (TextUtils.equals(bean.getSelected(), "1")) {
                    goodsIds.append(bean.getId()).append(",");
                } else {
                    unGoodsIds.append(bean.getId()).append(",");
                }
            }

        }
        // When no id falls into a list, the matching field is cleared.
        if (goodsIds.length() > 1) {
            // Drops the trailing comma, for example "7,9," becomes "7,9". A single id such as "7,"
            // has length 2, so it is trimmed too.
            goodsIds.deleteCharAt(goodsIds.length() - 1);
            Log.e(TAG, "createIds: " + goodsIds.toString());
        }
        ByingCarActivity.this.goodsId = goodsIds.toString();
        Log.e(TAG, "listid: " + goodsId);
        if (unGoodsIds.length() > 1) {
            unGoodsIds.deleteCharAt(unGoodsIds.length() - 1);
            Log.e(TAG, "createIds: " + unGoodsIds.toString());
        }
        ByingCarActivity.this.unGoodsId = unGoodsIds.toString();

    }

    @Override
    public void onSelectChildItem(List<CarByingJB.DataBean> dataBeans, boolean isChecked) {
        // Line check-box callback. When ticked it sends the whole selected list with type 1; when
        // unticked it sends the whole unselected list with type 0. Either way the server receives
        // every line of that kind, not only the clicked one.
        createIds(dataBeans);
        Log.e(TAG, "isChecked: " + isChecked);
        if (isChecked) {
            Log.e(TAG, "goodsId: " + goodsId);
            checkboxedHttp(goodsId, 1);
        } else {
            Log.e(TAG, "unGoodsId: " + unGoodsId);
            checkboxedHttp(unGoodsId, 0);
        }
    }

    /**
     * Distributor id kept by the last group tick and sent as distributorId by the delete action.
     * It is left unchanged when a group is unticked.
     */
    private String stringBufferInfoBean;

    @Override
    /**
     * 全选与反选kongjian
     */
    public void onSelectItem(CarByingJB.DataBean.InfoBean infoBean, List<CarByingJB.DataBean> dataBeans, boolean isChecked) {
        // Line selection is sent first, through the same path as a single line box, and then the
        // group's distributor id is kept.
        onSelectChildItem(dataBeans, isChecked);

        // This local buffer shadows the field of the same name. It is copied to the field only
        // when it holds an id; for example, distributor 42 gives "42," and then "42".
        StringBuffer stringBufferInfoBean = new StringBuffer();
        if (infoBean != null) {
            if (infoBean.getaBoolean_Info()) {
                stringBufferInfoBean.append(infoBean.getDistributorId()).append(",");
            }
        }


        if (stringBufferInfoBean.length() > 1) {
            stringBufferInfoBean.deleteCharAt(stringBufferInfoBean.length() - 1);
            Log.e(TAG, "createIds: " + stringBufferInfoBean.toString());
            this.stringBufferInfoBean = stringBufferInfoBean.toString();
        }
        Log.e(TAG, "listid: " + goodsId);
    }

    @Override
    public void onItemEditextBG(String goods_id, String editext_number) {
        // Only logs; no state changes.
        Log.w(TAG, "onItemEditext: " + editext_number);

    }

    String goods_danwei;

    @Override
    public void onItemEditext(String good_id, String editext_number, EditText etAmount_et, String img_url, String price, int groupPosition, int childPosition, String danwei) {
        // Quantity field callback. It remembers the row's field and unit, then opens the
        // tiered-price popup prefilled with the current number.
        itemEtAmount_et = etAmount_et;
        goods_danwei = danwei;
        Log.e(TAG, "popuindowDtialW:1 editext_number" + editext_number);
        popuindowDtialW(good_id, editext_number, img_url, price, groupPosition, childPosition, goods_danwei);
    }

    /**
     * Group clicks return false, so the lists still expand and collapse; child clicks return true
     * and are consumed. This class never calls this method.
     */
    public void initEvent() {
        newAddGoods2.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });
        newAddGoods2.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        newAddGoodsNoUseeeeee.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });
        newAddGoodsNoUseeeeee.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
    }

    //再次访问接口刷新数据
    public void getDataCarBying(Context context) {
        // a new list: clearing the shown one left the adapter with groups but no lines until the answer
        list_child = new ArrayList<>();
        // Requests CartShop.getShopCartList with getCoupon set to 1. okgo parses the reply into
        // CarByingJB, and the callback below handles it.
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.getShopCartList");
        map.put("session", session);
        map.put("getCoupon", "1");
        okgo okgo1 = new okgo<>();
        okgo1.okgo_http(context, KeyConstants.str_common_url, map,
                CarByingJB.class, "获取进货单列表数据！");
        okgo1.callBack(new Cc<CarByingJB>() {
            @Override
            public void CallBack(CarByingJB tClass) {
                // An empty data array marks the active cart empty. The panel then shows only if
                // the second list is also known to be empty; otherwise the scroll view stays for
                // that list.
                if (tClass.getData().size() == 0) {
                    aBoolean_add_goods = true;
                    Log.e(TAG, "CallBack: aBoolean_add_goods" + aBoolean_add_goods);
                    if (aBoolean_add_goods) {
                        if (aBoolean_no_affica) {
                            wushuju_zi.setText("进货单里空空如也，快去挑选吧");
                            wushuju.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        } else {
                            wushuju.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        wushuju.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        Log.e(TAG, "CallBackObject:失效商品不为空");
                    }
                } else {
                    Log.e(TAG, "CallBack: " + tClass.getTotal().getTotalSelectedGoodsNumber());
                    mtClass = tClass;
                    // New group list, one InfoBean per data entry and in the same order.
                    // list_child and tClassData both take the reply's data list itself.
                    list_group = new ArrayList<>();
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        list_group.add(tClass.getData().get(i).getInfo());
                    }
                    list_child = tClass.getData();
                    tClassData = tClass.getData();
                    // Recomputes the id lists from the server's selected flags, so delete and
                    // select-all start from what the server holds.
                    createIds(tClass.getData());
                    // Re-sets the adapter before handing it the new groups and lines.
                    newAddGoods2.setAdapter(myExpandableListAdapter);
                    myExpandableListAdapter.notifyAdapter(list_group, tClass.getData());
                    myExpandableListAdapter.notifyDataSetChanged();
                    // Expands every group so the lines are visible without tapping.
                    if (list_group.size() != 0) {
                        //二级列表全部展开
                        for (int i = 0, intgroupCount = list_group.size(); i < intgroupCount; i++) {
                            newAddGoods2.expandGroup(i);
                        }
                    }
                    String totelPrice;
                    // Falls back to "0" when the selected money is null. Otherwise, for example,
                    // 25.50 shows as the total label with ¥25.50.
                    if (tClass.getTotal().getTotalSelectedMoney() != null) {
                        totelPrice = "合计：¥" + tClass.getTotal().getTotalSelectedMoney();
                    } else {
                        totelPrice = "0";
                    }
                    totelPriceTv.setText(totelPrice);
                    String totalNumbe;
                    if (tClass.getTotal() != null) {
                        // Example: 3 selected items give the checkout word with (3), while 0 gives
                        // the exact text onclick treats as empty.
                        totalNumbe = "结算（" + tClass.getTotal().getTotalSelectedGoodsNumber() + ")";
                    } else {
                        totalNumbe = "0";
                    }
                    totalNumberTv.setText(totalNumbe);
                    // Same visibility rule as the empty branch, driven by whatever flags the
                    // earlier calls left set.
                    if (aBoolean_add_goods) {
                        if (aBoolean_no_affica) {
                            wushuju_zi.setText("进货单里空空如也，快去挑选吧");
                            wushuju.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        } else {
                            wushuju.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        wushuju.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        Log.e(TAG, "CallBackObject:失效商品不为空");
                    }
                }
            }
        });
    }

    public void getDataCarByingNoEfficacy(Context context) {
        // Clears the old data; a non-empty reply then replaces the reference.
        list_child_no.clear();
        // Same list method as getDataCarBying but with type -1 and without getCoupon. The answer
        // is parsed as CarByingJBNoUse.
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.getShopCartList");
        map.put("session", session);
        Log.w("session", "getDataCarByingNoEfficacy");
        map.put("type", "-1");
        okgo okgo1 = new okgo<>();
        okgo1.okgo_http(context, KeyConstants.str_common_url, map,
                CarByingJBNoUse.class, "失效商品获取失败！");
        okgo1.callBack(new Cc<CarByingJBNoUse>() {
            @Override
            public void CallBack(CarByingJBNoUse tClass) {
                // An empty answer hides tvTest and sets aBoolean_no_affica. The empty panel then
                // shows only if the active list is also known to be empty. The two list requests
                // can answer in either order, and each re-applies the same rule.
                if (tClass.getData().size() == 0) {
                    tvTest.setVisibility(View.GONE);
                    aBoolean_no_affica = true;
                    Log.e(TAG, "CallBack: aBoolean_no_affica" + aBoolean_no_affica);
                    if (aBoolean_add_goods) {
                        if (aBoolean_no_affica) {
                            wushuju_zi.setText("进货单里空空如也，快去挑选吧");
                            wushuju.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        } else {
                            wushuju.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        wushuju.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        Log.e(TAG, "CallBackObject:失效商品不为空");
                    }
                } else {
                    // Group headers for the second list, one per data entry and in the same order.
                    List<CarByingJBNoUse.DataBean.InfoBean> list_group_no = new ArrayList<>();
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        list_group_no.add(tClass.getData().get(i).getInfo());
                    }
                    list_child_no = tClass.getData();
                    // Hands groups and lines to the second adapter, expands every group, then
                    // redraws.
                    myExpandableListAdapterNoUse.notifyAdapter(list_group_no, tClass.getData());
                    if (list_group_no.size() != 0) {
                        //二级列表全部展开
                        for (int i = 0, intgroupCount = list_group_no.size(); i < intgroupCount; i++) {
                            newAddGoodsNoUseeeeee.expandGroup(i);
                        }
                    }
                    myExpandableListAdapterNoUse.notifyDataSetChanged();
                }
            }
        });
    }

    //底部弹出的优惠券popwindow
    public void popwindow(String campany_name, final String id) {
        // Inflates a fresh popup view on every call. The list inside is stored in xRecyclerView
        // first, because initview and captureHttp, called next, both use that field.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute, null);
        TextView tv1 = popupView.findViewById(R.id.company_title_pupw);
        xRecyclerView = (XRecyclerView) popupView.findViewById(R.id.company_title_xr);
        TextView tv;
        tv = popupView.findViewById(R.id.tv_click_shut_up);
        tv1.setText(campany_name);

        initview();
        // Loads the coupons for this distributor id into the new list.
        captureHttp(id);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // The popup takes half the display height; for example, a 1920 px display gives a 960 px
        // popup.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, height / 2, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the activity to half opacity; popupDismissListener restores 1.0 when the popup
        // closes.
        backgroundAlpha(0.5f);
        mPopupWindow.setAnimationStyle(R.style.touxiang_PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //popupwindow消失监听
        mPopupWindow.setOnDismissListener(new popupDismissListener());
    }

    /**
     * Shared by both popups to undo the dimming when either is dismissed.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of the whole activity window. The attributes object is set back on the
     * window so the change takes effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Creates a new coupon adapter for the current popup list, with pull-to-refresh and load-more
     * turned off. A tap on a row's receive control claims that coupon.
     */
    private void initview() {
        popWAdapterCaputre = new PopWAdapterCaputre(xRecyclerView);
        xRecyclerView.setAdapter(popWAdapterCaputre);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        popWAdapterCaputre.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                switch (view.getId()) {
                    case R.id.capture_recived:
                        // The click position is one above the data index, so index i - 1 is used;
                        // a tap reported at position 1 reads the first coupon.
                        String add_goods_id = popWAdapterCaputre.getDatas().get(i - 1).getId();
                        recivedCaptureHttp(add_goods_id);
                        break;
                }
            }
        });

    }

    //可领取的优惠券列表
    public void captureHttp(String id) {
        // Loads the coupon list for distributorId through okgohttpXR, which also receives the
        // popup's list view.
        Log.w(TAG, "captureHttp:id " + id);
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "ShopCoupon.getList");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("distributorId", id);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpXR(this, KeyConstants.str_common_url, map, CaptureRectivedJB.class,
                "可领取得优惠券", xRecyclerView);
        okgo1.callBack(new Cc<CaptureRectivedJB>() {
            @Override
            public void CallBack(CaptureRectivedJB tClass) {
                // With no coupons only a toast appears, and the adapter keeps the empty list it
                // was created with.
                if (tClass.getData().isEmpty()) {
                    ToastUtil.show(ByingCarActivity.this, "暂无更多数据");
                } else {
                    popWAdapterCaputre.setDatas(tClass.getData());
                }
            }
        });
    }

    //领取优惠券二次操作
    public void recivedCaptureHttp(String id) {
        // Claims one coupon by id. Only code "0" gives feedback; other codes, or a reply that
        // fails to parse, show nothing.
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "ShopCoupon.receiveCoupon");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("couponId", id);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "点击领取得优惠券");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        ToastUtil.show(ByingCarActivity.this, "领取成功");
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    //商品数量-
    public void descCar(String id, int number, EditText editText, int groupPosition, int childPosition, Button jian_button, Button jia_button) {
        // Sends CartShop.cartCut for number units with totalShow set to 1. The reply carries the
        // line's new number and price plus the cart totals.
        Log.w("desCar", id);
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartCut");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goodsId", id);
        map.put("totalShow", String.valueOf(1));
        map.put("number", String.valueOf(number));
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "减少");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    // On code "0" the reply's number and price are written into tClassData at the
                    // adapter positions. The ids are then recomputed and the list and both labels
                    // redrawn, with no full reload.
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject data_obj = new JSONObject(data);
                        String number = data_obj.getString("number");
                        String goods_price = data_obj.getString("goods_price");
                        //数量
                        tClassData.get(groupPosition).getList().get(childPosition).setNumber(number);
                        //价格
                        tClassData.get(groupPosition).getList().get(childPosition).setGoods_price(goods_price);
                        createIds(tClassData);
                        myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                        myExpandableListAdapter.notifyDataSetChanged();
                        String total = obj.getString("total");
                        JSONObject obj_total = new JSONObject(total);
                        String totalSelectedMoney = obj_total.getString("totalSelectedMoney");
                        String totalSelectedGoodsNumber = obj_total.getString("totalSelectedGoodsNumber");
                        totelPriceTv.setText("合计：" + totalSelectedMoney);
                        totalNumberTv.setText("结算（" + totalSelectedGoodsNumber + ")");
                    } else if (int_code > 10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(ByingCarActivity.this, msg);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    //商品数量+
    public void inserCar(String id, int number, EditText editText, String type, int groupPosition, int childPosition,
                         Button jian_button, Button jia_button) {
        // Same flow as descCar but with CartShop.cartAdd and an extra type parameter; the plus
        // callback passes an empty type.
        Log.w("InserCar", id);
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartAdd");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goodsId", id);
        map.put("totalShow", String.valueOf(1));
        map.put("number", String.valueOf(number));
        map.put("type", type);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "增加");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject data_obj = new JSONObject(data);
                        String number = data_obj.getString("number"); //数量
                        String goods_price = data_obj.getString("goods_price");
                        //数量
                        tClassData.get(groupPosition).getList().get(childPosition).setNumber(number);
                        //价格
                        tClassData.get(groupPosition).getList().get(childPosition).setGoods_price(goods_price);
                        // Only the touched line is updated from the reply; other lines keep their
                        // local values until the next full load.
                        Log.e(TAG, "CallBackObject: groupPosition" + groupPosition);
                        createIds(tClassData);
                        myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                        myExpandableListAdapter.notifyDataSetChanged();
                        String total = obj.getString("total");
                        JSONObject obj_total = new JSONObject(total);
                        String totalSelectedMoney = obj_total.getString("totalSelectedMoney");
                        String totalSelectedGoodsNumber = obj_total.getString("totalSelectedGoodsNumber");
                        totelPriceTv.setText("合计：" + totalSelectedMoney);
                        totalNumberTv.setText("结算（" + totalSelectedGoodsNumber + ")");
                        //商品库存不足
                        if (number_add > Integer.valueOf(number)) {
                            // Example: number_add 10 and a server number of "8" show this toast,
                            // and the line keeps the server's 8.
                            ToastUtil.show(ByingCarActivity.this, "商品库存不足！");
                        }
                    } else if (int_code > 10000) {
                        ToastUtil.show(ByingCarActivity.this, obj.getString("msg"));
                        myExpandableListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any parse failure reloads the full cart, so the shown numbers come back from
                    // the server.
                    Log.e(TAG, "CallBackObject: ", e);
                    getDataCarBying(ByingCarActivity.this);
                }
            }
        });
        // Both row buttons are re-enabled as soon as the request is sent, not when it answers.
        jian_button.setClickable(true);
        jia_button.setClickable(true);
    }

    //删除进货单中的任意条数据
    public void caridDelete(String companies_id, String goods_id) {
        // Deletes cart lines by cartId within distributorId. Either value may be a comma list or
        // null, and both are put into the request map as given.
        Log.w("caridDelete", "companies_id=" + companies_id + "goods_id=" + goods_id);
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartDel");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("distributorId", companies_id);
        map.put("cartId", goods_id);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "删除进货单");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        // A data value other than the literal "[]" means lines remain, so the full
                        // list is reloaded. "[]" means the cart is now empty, and the labels are
                        // zeroed locally.
                        if (!"[]".equals(data)) {
                            getDataCarBying(ByingCarActivity.this);
                        } else {
                            totelPriceTv.setText("合计：0");
                            totalNumberTv.setText("结算（0)");
                            List list = new ArrayList();
                            // The adapter gets a fresh empty list for both groups and lines, so
                            // list_group and tClassData themselves are not emptied here.
                            myExpandableListAdapter.notifyAdapter(list, list);
                            aBoolean_add_goods = true;
                            if (aBoolean_no_affica) {
                                wushuju_zi.setText("进货单里空空如也，快去挑选吧");
                                wushuju.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                                // Returning skips the final redraw; the adapter already holds
                                // empty lists.
                                return;
                            } else {
                                Log.e(TAG, "CallBackObject:失效商品不为空");
                                scrollView.setVisibility(View.VISIBLE);
                                wushuju.setVisibility(View.GONE);
                                list_group.clear();
                            }

                        }

                        myExpandableListAdapter.notifyDataSetChanged();
                    } else if (int_code > 10000) {
                        ToastUtil.show(ByingCarActivity.this, obj.getString("msg"));
                        myExpandableListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    //清空进货单
    public void carAllDelete() {
        // Clears the whole cart with CartShop.cartClean. On success the adapter gets empty lists,
        // both flags are set so the empty panel shows, and select-all is unticked.
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartClean");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "清空");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        List list = new ArrayList();
                        myExpandableListAdapter.notifyAdapter(list, list);
                        myExpandableListAdapter.notifyDataSetChanged();
                        totelPriceTv.setText("合计：0");
                        totalNumberTv.setText("结算（0)");
                        aBoolean_add_goods = true;
                        aBoolean_no_affica = true;
                        wushuju_zi.setText("进货单里空空如也，快去挑选吧");
                        scrollView.setVisibility(View.GONE);
                        wushuju.setVisibility(View.VISIBLE);
                        // Unticking fires the select-all listener. It does nothing here because
                        // aBoolean_add_goods was already set true above, so no extra request is
                        // sent.
                        checkboxCarFragment.setChecked(false);
                    } else if (int_code > 10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(ByingCarActivity.this, msg);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    //checkbox全选监听事件
    public void chexhbos() {
        // Select-all listener. It runs for user taps and for setChecked calls made by code.
        checkboxCarFragment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Skipped while the active cart is known to be empty.
                if (aBoolean_add_goods) {
                    Log.e("进货单得数据有无", "无");
                } else {

                    List<CarByingJB.DataBean> dataBeanList = new ArrayList<>();
                    Log.e(TAG, "onCheckedChanged: dataBeanList" + tClassData.size());
                    dataBeanList = new ArrayList<>();
                    // Sends nothing when no cart data has been loaded.
                    if (tClassData == null || tClassData.size() == 0) {
                        Log.w(TAG, "onCheckedChanged:else elseelseelse");
                    } else {
                        if (isChecked) {
                            Log.e(TAG, "onCheckedChanged: isChecked:" + isChecked);

                            // Marks every group and line selected, redraws, then sends every line
                            // id with type 1. Group index i in list_group is paired with index i
                            // in tClassData, so both must come from the same answer.
                            for (int i = 0; i < list_group.size(); i++) {
                                list_group.get(i).setaBoolean_Info(true);

                                for (int n = 0; n < tClassData.get(i).getList().size(); n++) {
                                    //list里面单选
                                    tClassData.get(i).getList().get(n).setSelected("1");
                                }
                            }
                            myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                            myExpandableListAdapter.notifyDataSetChanged();

                            createIds(tClassData);
                            checkboxedHttp(goodsId, 1);
                        } else {
                            Log.e(TAG, "onCheckedChanged: isChecked:" + isChecked);
                            // Clears every group and line flag, redraws, then sends every line id,
                            // now all unselected, with type -1. A single line's box sends type 0
                            // instead.
                            for (int i = 0; i < list_group.size(); i++) {
                                list_group.get(i).setaBoolean_Info(false);

                                for (int n = 0; n < tClassData.get(i).getList().size(); n++) {
                                    //list里面单选
                                    tClassData.get(i).getList().get(n).setSelected("0");
                                }
                            }
                            myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                            myExpandableListAdapter.notifyDataSetChanged();

                            createIds(tClassData);
                            checkboxedHttp(unGoodsId, -1);
                        }

                    }
                }
            }
        });
    }

    //checkboxed选中
    public void checkboxedHttp(String goodsId, int type) {
        // Sends CartShop.cartSelected with the id list and type. The reply's data holds the new
        // totals, and a zero selected count unticks select-all.
        Log.w("checkbox_list_cartid", goodsId);
        Log.w("checkbox_type", type + "");
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartSelected");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("type", String.valueOf(type));
        map.put("cartId", goodsId);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "选中");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    // Redraws before the code is checked, so the list refreshes even on an error
                    // reply.
                    myExpandableListAdapter.notifyDataSetChanged();
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject obj_total = new JSONObject(data);
                        String totalMoney = obj_total.getString("totalSelectedMoney");
                        String totalSelectedGoodsNumber = obj_total.getString("totalSelectedGoodsNumber");
                        totelPriceTv.setText("合计：" + totalMoney);
                        Log.e(TAG, "CallBackObject: " + totalSelectedGoodsNumber);
                        totalNumberTv.setText("结算（" + totalSelectedGoodsNumber + ")");
                        // If the box was ticked, setChecked(false) fires its listener, which
                        // deselects every line and sends a type -1 request. If it was already
                        // unticked, nothing fires.
                        if ("0".equals(totalSelectedGoodsNumber.trim())) {
                            checkboxCarFragment.setChecked(false);
                        }

                    } else if (int_code > 10000) {
                        ToastUtil.show(ByingCarActivity.this, obj.getString("msg"));

                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 删除重复的数，只保留一个
     */
    public List removedBoth(List<String> list) {
        // Keeps the first occurrence of each value and removes later copies from the passed list
        // itself, which is then returned. j runs downward so a removal never shifts an index still
        // to be checked. Example: [a, b, a, c, b] becomes [a, b, c].
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).equals(list.get(j))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    //popwindow购买数量阶梯

    public void popuindowDtialW(String goodsId, String edittext_number, String img_url, String price,
                                int groupPosition, int childPosition, String danwei) {
        // Builds the quantity popup. It shows the goods image, requests the price tiers for
        // goodsId, and on confirm writes the typed number locally and then to the server.
        Log.e(TAG, "popuindowDtialW:2editext_number" + edittext_number);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute_detial, null);
        TextView tv;
        tv = popupView.findViewById(R.id.tv_click_shut_up_detial);
        //图片
        ImageView imageView = popupView.findViewById(R.id.iv_main_img_goods_detial);
        LinearLayout layoutLadder0_detial = popupView.findViewById(R.id.layout_ladder_0_detial);
        LinearLayout layoutLadder1_detial = popupView.findViewById(R.id.layout_ladder_1_detial);
        LinearLayout layoutLadder2_detial = popupView.findViewById(R.id.layout_ladder_2_detial);
        LinearLayout layoutLadder3_detial = popupView.findViewById(R.id.layout_ladder_3_detial);
        //箱 数量
        TextView ladderXiangNumber1_detial = (TextView) popupView.findViewById(R.id.ladder_xiang_number1_detial);
        //箱 价格
        TextView ladderPriceXiang1_detial = (TextView) popupView.findViewById(R.id.ladder_price_xiang1_detial);
        //箱 数量
        TextView ladderXiangNumber2_detial = (TextView) popupView.findViewById(R.id.ladder_xiang_number2_detial);
        //箱 价格
        TextView ladderPriceXiang2_detial = (TextView) popupView.findViewById(R.id.ladder_price_xiang2_detial);
        //箱 数量
        TextView ladderXiangNumber3_detial = (TextView) popupView.findViewById(R.id.ladder_xiang_number3_detial);
        //箱 价格
        TextView ladderPriceXiang3_detial = (TextView) popupView.findViewById(R.id.ladder_price_xiang3_detial);
        TextView tv_price_no_skill_ladder_detial = (TextView) popupView.findViewById(R.id.tv_price_no_skill_ladder_detial);
        Button btnDecrease = (Button) popupView.findViewById(R.id.btnDecrease);
        Button btnIncrease = (Button) popupView.findViewById(R.id.btnIncrease);
        // Kept in a field so onClick can step it with the popup's minus and plus buttons, which
        // use this activity as their listener.
        etAmount = (EditText) popupView.findViewById(R.id.etAmount);
        etAmount.setText(edittext_number);
        Log.e(TAG, "popuindowDtialW:3 editext_number" + edittext_number);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        // Loads the image with the application context and crops it square.
        Glide.with(getApplicationContext())
                .load(img_url)//加载什么图片。
                .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                .into(imageView);

        Log.e("ByingCarFragment", "CallBackObject: no_skill_ladder" + price);
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        // The tier request carries only goodsId, without a session.
        map.put("method", "DistributorGoods.ladderList");
        map.put("goodsId", goodsId);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "阶梯价格接口");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        JSONArray ladderList = obj.getJSONArray("data");
                        Log.e("ByingCarFragment", "CallBackObject: ladder" + ladderList.length());
                        // The tier count picks the rows shown: 1 tier shows rows 0 and 1, 2 tiers
                        // add row 2, 3 tiers add row 3, and the single price text is hidden. With
                        // 0 tiers all four rows are hidden and the single price text reads
                        // ¥price/unit, for example ¥12.5 per unit. For more than 3 tiers no
                        // visibility is changed.
                        if (1 == ladderList.length()) {
                            layoutLadder0_detial.setVisibility(View.VISIBLE);
                            layoutLadder1_detial.setVisibility(View.VISIBLE);
                            layoutLadder3_detial.setVisibility(View.GONE);
                            layoutLadder2_detial.setVisibility(View.GONE);
                            tv_price_no_skill_ladder_detial.setVisibility(View.GONE);
                        } else if (2 == ladderList.length()) {
                            layoutLadder0_detial.setVisibility(View.VISIBLE);
                            layoutLadder1_detial.setVisibility(View.VISIBLE);
                            layoutLadder2_detial.setVisibility(View.VISIBLE);
                            layoutLadder3_detial.setVisibility(View.GONE);
                            tv_price_no_skill_ladder_detial.setVisibility(View.GONE);
                        } else if (3 == ladderList.length()) {
                            layoutLadder0_detial.setVisibility(View.VISIBLE);
                            layoutLadder1_detial.setVisibility(View.VISIBLE);
                            layoutLadder2_detial.setVisibility(View.VISIBLE);
                            layoutLadder3_detial.setVisibility(View.VISIBLE);
                            tv_price_no_skill_ladder_detial.setVisibility(View.GONE);
                        } else if (ladderList.length() == 0) {
                            layoutLadder0_detial.setVisibility(View.GONE);
                            layoutLadder1_detial.setVisibility(View.GONE);
                            layoutLadder3_detial.setVisibility(View.GONE);
                            layoutLadder2_detial.setVisibility(View.GONE);
                            tv_price_no_skill_ladder_detial.setText("¥" + price + "/" + danwei);
                        }
                        // Tier i fills text pair i + 1 with its price after ¥ and its text as the
                        // quantity label. A tier whose fields fail to parse leaves null text and
                        // an empty price.
                        for (int i = 0; i <= ladderList.length(); i++) {
                            JSONObject new_obj_data;
                            String max_s = "";
                            String maxTo_s = null;
                            String text_s = null;
                            String price_s = "";
                            try {
                                new_obj_data = ladderList.getJSONObject(i);
                                String min = new_obj_data.getString("min");//最小值
                                maxTo_s = new_obj_data.getString("max");
                                text_s = new_obj_data.getString("text");
                                price_s = new_obj_data.getString("price");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String multiply = ("0".equals(maxTo_s) ? maxTo_s : "-" + maxTo_s);
                            max_s = price_s;
                            if (i == 0) {
                                ladderPriceXiang1_detial.setText("¥" + max_s);
                                ladderXiangNumber1_detial.setText(text_s);
                            } else if (i == 1) {
                                ladderPriceXiang2_detial.setText("¥" + max_s);
                                ladderXiangNumber2_detial.setText(text_s);
                            } else if (i == 2) {
                                ladderPriceXiang3_detial.setText("¥" + max_s);
                                ladderXiangNumber3_detial.setText(text_s);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // The close text acts as confirm. A non-numeric entry is ignored and the popup stays open.
        // Otherwise the number goes to the row field and tClassData first and is then sent through
        // inserCar2, and the popup closes.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number;
                try {
                    number = Integer.valueOf(etAmount.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                itemEtAmount_et.setText(String.valueOf(number));
                tClassData.get(groupPosition).getList().get(childPosition).setNumber(number + "");
                createIds(tClassData);
                myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                myExpandableListAdapter.notifyDataSetChanged();
                // Unlike the plus button, this sends the typed number with type "1".
                inserCar2(goodsId, number, itemEtAmount_et, "1", groupPosition, childPosition);
                getmPopupWindowDetial.dismiss();//关闭popwindow
                myExpandableListAdapter.notifyDataSetChanged();
            }
        });
        // This popup wraps its content height, unlike the coupon popup, which takes half the
        // screen.
        getmPopupWindowDetial = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getmPopupWindowDetial.setTouchable(true);
        getmPopupWindowDetial.setOutsideTouchable(false);
        getmPopupWindowDetial.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the activity while the popup is open; the shared dismiss listener restores it.
        backgroundAlpha(0.5f);
        getmPopupWindowDetial.setAnimationStyle(R.style.touxiang_PopupAnimation);
        getmPopupWindowDetial.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //popupwindow消失监听
        getmPopupWindowDetial.setOnDismissListener(new popupDismissListener());
    }

    /**
     * Steps the quantity popup field by one. Minus stops at 1, so 1 stays 1 and 5 becomes 4. Text
     * that is not a number leaves the field unchanged. Changes stay local until confirm.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                //减少数量
                try {
                    ii = Integer.valueOf(etAmount.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                if (ii > 1) {
                    ii--;
                    etAmount.setText(String.valueOf(ii));
                }

                break;
            case R.id.btnIncrease:
                try {
                    ii = Integer.valueOf(etAmount.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                //增加数量
                ii++;
                etAmount.setText(String.valueOf(ii));
                break;
        }
    }

    //商品数量+
    public void inserCar2(String id, int number, EditText editText, String type, int groupPosition, int childPosition) {
        // Like inserCar but takes only the number from the reply, not the price. It has no buttons
        // to re-enable and no stock check.
        Log.w("InserCar", id);
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartAdd");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goodsId", id);
        map.put("totalShow", String.valueOf(1));
        map.put("number", String.valueOf(number));
        map.put("type", type);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "增加");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject data_obj = new JSONObject(data);
                        String number = data_obj.getString("number");
                        //数量
                        tClassData.get(groupPosition).getList().get(childPosition).setNumber(number);
                        createIds(tClassData);
                        myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                        myExpandableListAdapter.notifyDataSetChanged();
                        String total = obj.getString("total");
                        JSONObject obj_total = new JSONObject(total);
                        String totalSelectedMoney = obj_total.getString("totalSelectedMoney");
                        String totalSelectedGoodsNumber = obj_total.getString("totalSelectedGoodsNumber");
                        totelPriceTv.setText("合计：" + totalSelectedMoney);
                        totalNumberTv.setText("结算（" + totalSelectedGoodsNumber + ")");
                    } else if (int_code > 10000) {
                        ToastUtil.show(ByingCarActivity.this, obj.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        // Every start re-sends both cart list requests, so returning from another screen refreshes
        // the cart. The pull-to-refresh handler also calls this method.
        super.onStart();
        getDataCarBying(this);
        getDataCarByingNoEfficacy(this);

        // A community value of "-1" hides the red button without a request; otherwise
        // huoqu_sangeshuju decides.
        if ("-1".equals(HawkUtil.getInstance().getSetUserSession_intent().getCommunity())) {
            carButtonRed.setVisibility(View.GONE);
        } else {
            huoqu_sangeshuju();
        }
    }

    public void huoqu_sangeshuju() {
        // Requests Shop.getTotal with six flags set to "1" and parses data into shuliang_vo. Only
        // groupOrder is used by the code below.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.getTotal");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goods", "1");
        map.put("distributor", "1");
        map.put("notice", "1");
        map.put("groupOrder", "1");
        map.put("integral", "1");
        map.put("coupon", "1");


        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map, "四个等数据");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "通过session获取数量" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: " + code.trim());
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        shuliang_vo shuliang = gson_er.fromJson(data, shuliang_vo.class);
                        Log.e("lhw", "CallBackObject: " + shuliang.getGoods() + "--" + shuliang.getDistributor() + "--" + shuliang.getNotice());


                        // A non-zero groupOrder shows the red button only while
                        // KeyConstants.aBoolean_click is set. Every other case hides it.
                        if (shuliang.getGroupOrder() != 0) {
                            if (KeyConstants.aBoolean_click) {
                                carButtonRed.setVisibility(View.VISIBLE);
                            } else {
                                carButtonRed.setVisibility(View.GONE);
                            }
                        } else {
                            carButtonRed.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holder for the empty-panel views, bound through ByingCarActivity$ViewHolder_ViewBinding.
     * This class never creates one; init_wushuju looks the same ids up with findViewById instead.
     */
    static class ViewHolder {
        @BindView(R.id.ll_titile_bying_car11)
        LinearLayout llTitileByingCar11;
        @BindView(R.id.txjf_yin_tu)
        ImageView txjfYinTu;
        @BindView(R.id.txjf_yin_zi)
        TextView txjfYinZi;
        @BindView(R.id.txjf_yincang_shuju)
        RelativeLayout txjfYincangShuju;
        @BindView(R.id.txjf_wushuju)
        RefreshLayout txjfWushuju;
        @BindView(R.id.txjf_yin_zong)
        LinearLayout txjfYinZong;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime = 0;

    /**
     * 监听实体按键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back press more than 2000 ms after the last hint shows the hint again and is consumed.
        // A press within 2000 ms sends uploadSign if a login value is cached, then finishes.
        // Example: presses at 10000 and 11500 ms finish on the second; presses at 10000 and 13000
        // ms show the hint twice.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //与上次点击返回键时刻作差
            if (System.currentTimeMillis() - mExitTime > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                mExitTime = System.currentTimeMillis();
                // Returning true keeps the default back handling from running for this press.
                return true;
            } else {

                if (TextUtils.isEmpty(aCache.getAsString("login"))) {
                    Log.e("程序销毁", "未上传");
                } else {
                    Log.e("程序销毁", "上传");
                    uploadSign(HawkUtil.getInstance().getSetUserSession_intent().getSession());
                }
                finish();
            }

        }
        // Presses that do not show the hint, including the finishing one, also go through the
        // default dispatch.
        return super.dispatchKeyEvent(event);
    }

    //上传程序标识session
    public void uploadSign(String session) {
        // Sends Distributor.setKillTime with the session; the reply code is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Distributor.setKillTime");
        map.put("session", session);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttp(this, KeyConstants.str_common_url, map,
                SignUpdataJB.class, "程序标识！");
        okgo1.callBack(new Cc<SignUpdataJB>() {
            @Override
            public void CallBack(SignUpdataJB tClass) {
                int code = tClass.getCode();
                if (code == 0) {
                    Log.e("程序", "标志上传成功");
                }
            }
        });
    }

    /**
     * Left empty; this class requests no pointer capture.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
