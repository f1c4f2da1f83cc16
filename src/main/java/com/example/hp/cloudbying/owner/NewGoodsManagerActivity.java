/*
 * Shows a shop owner's goods so they can be edited in place. A category request fills a horizontal
 * RecyclerView and selects the first category. Goods for the selected category then load page by
 * page into a CustomListView, and each row can edit title, stock and price, switch listing and
 * recommendation, mark stock as ample, or be deleted. Every request except the image upload goes
 * through okgo with a method name and the session from HawkUtil, and its callback updates the
 * shared list date and redraws the list. Inline edits share the fields index, type and content and
 * one myWatcher, which moves between the focused EditText fields. A picked or photographed image
 * is cropped, sent as base64, and its returned path is stored as goodsThumb for the good whose id
 * is in good_ov.
 */
package com.example.hp.cloudbying.owner;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_vo;
import com.example.hp.cloudbying.owner.dingdan.utils.CatergreyGoodsJb;
import com.example.hp.cloudbying.owner.dingdan.utils.SheTuanCatergreyJB;
import com.example.hp.cloudbying.owner.shezhi.Tan_touxiangActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsChecker;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PhotoUtil;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.owner.utils.SlidingButtonView;
import com.example.hp.cloudbying.owner.utils.Utilsliding;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.NewBitmapUtils;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class NewGoodsManagerActivity extends AppCompatActivity {
    private ACache aCache;
    @BindView(R.id.shehui_biaoti )
    TextView shehuiBiaoti;
    @BindView(R.id.shehui_youshangjiao )
    TextView shehuiYoushangjiao;
    @BindView(R.id.shehui_fenxiang )
    ImageView shehuiFenxiang;

    private static final String TAG = "NewGoodsManagerActivity";
    @BindView(R.id.goods_fenlei )
    RecyclerView goodsFenlei;
    private MyAdapter_hengxiang adapter_heng;
    @BindView(R.id.catergrey_good_list )
    CustomListView catergreyGoodList;
    @BindView(R.id.catergrey_good_xrv )
    RecyclerView catergreyGoodXrv;
    private MesAdapter mesAdapter;
    private SlidingButtonView mMenu;
    @BindView(R.id.ed_try )
    EditText edTry;

    /**
     * Category rows as maps with keys "id", "text" and "dj". dj is "1" on each row whose id
     * matches the selected category and "0" on all others. MyAdapter_hengxiang holds this same
     * list object, so edits made here show once notifyDataSetChanged runs.
     */
    private List<Map<String, String>> list = new ArrayList<>();
    /**
     * Goods of the selected category. A non-empty first page replaces the list and later pages are
     * appended to it. MesAdapter, the row listeners and myWatcher all index into it by list
     * position.
     */
    private List<CatergreyGoodsJb.DataBean> date = new ArrayList<>();
    /**
     * Id of the selected category, sent as cateId. It is set by the category callback and by chip
     * clicks, and reused by onResume, refresh, load more and the thumbnail reload in editGoods.
     */
    private String yj_id;
    private String delete_id;
    int good_id;

    /**
     * Page last requested for yj_id. It is reset to 1 on resume, on a chip click and on refresh,
     * and raised by one on each load more. huoqu_guanzhu has a parameter with the same name that
     * shadows this field inside it.
     */
    private int page = 1;
    private Bitmap xuanze_touxiang;
    private int RESULT_LOAD_IMAGE = 200;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    @BindView(R.id.what )
    EditText what;
    @BindView(R.id.shehui_title_top_bg )
    RelativeLayout shehuiTitleTopBg;
    @BindView(R.id.shehui_fanhui_xiugai )
    RelativeLayout shehuiFanhuiXiugai;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manager);
        // Binding must follow setContentView so the @BindView fields point at views of this
        // layout; the calls below would otherwise act on null fields.
        ButterKnife.bind(NewGoodsManagerActivity.this);
        aCache=ACache.get(NewGoodsManagerActivity.this);

        shehuiBiaoti.setText("修改商品");
        shehuiFenxiang.setVisibility(View.VISIBLE);
        shehuiFenxiang.setImageResource(R.mipmap.add_goods);

        photoUtil = new PhotoUtil(this);
        // The checker is consulted by itemsOnClick before the camera or gallery is opened on API
        // 23 and above.
        mPermissionsChecker = new PermissionsChecker(this);

        // The request is asynchronous. Its callback, not onCreate, picks the first category and
        // loads its first page.
        getDateCotergy();
        what.setText("什么鬼");

    }

    /**
     * The back area closes the screen and the top-right icon opens AddGoodsActivity. On return,
     * onResume reloads page 1, so a newly added good can appear.
     */
    @OnClick( {R.id.shehui_fanhui_xiugai, R.id.shehui_fenxiang} )
    public void onclick( View view ) {
        switch (view.getId()) {
            case R.id.shehui_fanhui_xiugai:
                finish();
                break;
            case R.id.shehui_fenxiang:
                startActivity(new Intent(this, AddGoodsActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Reloads page 1 of the current category each time the screen returns. On the first resume
     * yj_id is still null, because the category callback has not set it yet. Page is reset to 1,
     * so the result replaces date.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        huoqu_guanzhu(page, yj_id);
    }

    /**
     * Fetches the shop's categories with Shop.getCommunityCate, rebuilds list with only the first
     * row marked, attaches a new adapter, and then loads page 1 of the first category. For
     * example, categories with ids 5, 7 and 9 give dj values 1, 0 and 0, yj_id becomes "5", and
     * huoqu_guanzhu(1, "5") follows.
     */
    public void getDateCotergy() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.getCommunityCate");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());

        okgo request = new okgo();
        request.okgo_http(NewGoodsManagerActivity.this, KeyConstants.str_common_url, params, SheTuanCatergreyJB.class, "商品分类");
        request.callBack(new Cc<SheTuanCatergreyJB>() {

            @Override
            public void CallBack( SheTuanCatergreyJB tClass ) {
                // Clearing first means a repeated call rebuilds the chips instead of adding
                // duplicates after the old ones.
                list.clear();
                for (int sp = 0; sp < tClass.getData().size(); sp++) {
                    HashMap<String, String> map_shangpin = new HashMap<String, String>();
                    map_shangpin.put("id",  tClass.getData().get(sp).getId());
                    map_shangpin.put("text", tClass.getData().get(sp).getTitle());
                    if (sp == 0) {
                        map_shangpin.put("dj", "1");
                    } else {
                        map_shangpin.put("dj", "0");
                    }
                    list.add(map_shangpin);

                }
                // A new layout manager and adapter are installed on every callback, so the
                // RecyclerView always shows the list as just rebuilt.
                LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
                lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                goodsFenlei.setLayoutManager(lm);
                adapter_heng = new MyAdapter_hengxiang(list);

                goodsFenlei.setAdapter(adapter_heng);
                // 没有分类时不加载商品
                if (list.isEmpty()) {
                    return;
                }
                // The page field is not touched here; the request passes 1 directly, and the
                // callback decides replace or append from that argument.
                yj_id = list.get(0).get("id").toString();
                huoqu_guanzhu(1, yj_id);
            }
        });
    }
    /**
     * Marks the chip whose id equals the given id and clears the rest. For ids 5, 7 and 9, a click
     * on 7 gives dj values 0, 1 and 0. Each map is changed in place, so MyAdapter_hengxiang sees
     * the change through the shared list.
     */
    private void init_shuaxin(String id){
        for (int sp = 0; sp < list.size(); sp++) {

            Map<String, String> map_shangpin= list.get(sp);
            if (id.equals(map_shangpin.get("id").toString())) {
                map_shangpin.put("dj", "1");
            } else {
                map_shangpin.put("dj", "0");
            }
            list.set(sp, map_shangpin);
        }
        // One full refresh redraws every chip's highlight, because up to two rows changed state.
        adapter_heng.notifyDataSetChanged();


    }

    /**
     * Requests one page of goods of category cateId with Shop.getCommunityGoods. The callback
     * reads the page argument, not the field. Page 1 replaces date and rebuilds the adapter and
     * listeners; any other page appends to date.
     */
    public void huoqu_guanzhu( final int page, String cateId ) {

        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.getCommunityGoods");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("cateId", cateId);
        params.put("page", String.valueOf(page));


        okgo request = new okgo();
        request.okgo_http(NewGoodsManagerActivity.this, KeyConstants.str_common_url, params, CatergreyGoodsJb.class, "商品分类");
        request.callBack(new Cc<CatergreyGoodsJb>() {
            @Override
            public void CallBack( CatergreyGoodsJb tClass ) {
                // An empty first page only hides the list. date and the current adapter are left
                // as they were.
                if (page == 1 ) {
                    if (tClass.getData().size() == 0) {
                        catergreyGoodList.setVisibility(View.INVISIBLE);
                    } else {
                        catergreyGoodList.setVisibility(View.VISIBLE);
                        // After the clear, date points at the list from the response, so later
                        // appends and edits go into that list.
                        date.clear();
                        date = tClass.getData();
                        // A new adapter is made for every non-empty first page, and the refresh
                        // and load-more listeners are bound again to the same CustomListView.
                        mesAdapter = new MesAdapter();
                        bindListListeners();
                        catergreyGoodList.setAdapter(mesAdapter);

                        mesAdapter.notifyDataSetChanged();

                        catergreyGoodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
                                // ListView reports id -1 for header and footer rows. The check
                                // opens the editor only for rows whose adapter id is not -1 and
                                // passes the good's id as good_id.
                                if (id != -1) {
                                    //跳转至商品编辑
                                    Intent intent = new Intent(NewGoodsManagerActivity.this, AddGoodsActivitySecond.class);
                                    intent.putExtra("good_id",date.get(position).getId());
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                } else {
                    // Appending needs mesAdapter from an earlier non-empty first page;
                    // notifyDataSetChanged then adds the new rows under the existing ones.
                    date.addAll(tClass.getData());
                    mesAdapter.notifyDataSetChanged();

                }
            }
        });
    }


    /**
     * Created on the main thread during construction, so its messages run there and may touch
     * views. loadData posts its two codes here after the delay.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // The list's load-more state ends before the next page is asked for. For
                    // example, with page 1 shown, page becomes 2 and huoqu_guanzhu(2, yj_id)
                    // appends.
                    catergreyGoodList.onLoadMoreComplete();

                    page = page + 1;
                    huoqu_guanzhu(page, yj_id);
                    break;
                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Refresh ends the pull state and reloads from page 1, which replaces date in
                    // huoqu_guanzhu.
                    catergreyGoodList.onRefreshComplete();
                    page = 1;
                    huoqu_guanzhu(page, yj_id);
                    break;

            }
        }
    };

    /**
     * Message codes exchanged between loadData and myHandler: 10 means load more and 11 means
     * refresh.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;

    /**
     * Pull-to-refresh calls loadData with 0 and scrolling to the end calls it with 1. Called again
     * after each new first page.
     */
    private void bindListListeners() {
        catergreyGoodList.setOnRefreshListener(new CustomListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        catergreyGoodList.setOnLoadListener(new CustomListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadData(1);
            }
        });
    }

    /**
     * Runs on a new background thread, sleeps 2000 ms, then sends a message so the list work
     * happens on myHandler's main thread. 0 sends REFRESH_DATA_FINISH, 1 sends LOAD_DATA_FINISH,
     * and any other value sends nothing.
     */
    public void loadData( final int type ) {
        new Thread() {
            public void run() {
                switch (type) {
                    default:
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        //0为刷新，1为加载更多
                        if (type == 0) {
                            myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                        } else if (type == 1) {
                            myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        }
                        break;
                }
            }
        }.start();
    }


    /**
     * Sends Shop.shelvesGoods with only the goods id; the target state is not part of the request.
     * boo chooses which state is drawn after success: false shows the grey switch and the unlisted
     * text, true the green switch and the listed text. The row's status in date has already been
     * flipped by the caller.
     */
    public void getUpDownJia( String goodsId, final Boolean boo, final ImageView iv, final TextView tv ) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.shelvesGoods");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goodsId", goodsId);


        okgo request = new okgo();
        request.okgohttpObjectNoCircle(NewGoodsManagerActivity.this, KeyConstants.str_common_url, map, "上下架");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject( String result ) {
                Log.e("devlog", "通过session获取数量" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    // Success means the response field code equals "0" after trimming. Any other
                    // code shows the server's msg. A reply that is not valid JSON, or lacks code
                    // or msg, ends in the caught JSONException and changes nothing.
                    if ("0".equals(code.trim())) {
                        if (boo == false) {
                            iv.setImageResource(R.mipmap.swift_grey);
                            tv.setText("未上架");

                        } else {
                            iv.setImageResource(R.mipmap.open_stutas_green);
                            tv.setText("已上架");
                        }

                    } else {
                        String msg = obj.getString("msg");
                        ToastUtil.show(NewGoodsManagerActivity.this, msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Sends Shop.inventoryGoods for the good. On code "0" the stock field is hidden when the box
     * is checked and shown when it is not. For example, ticking the box and getting success hides
     * the stock EditText of that row.
     */
    public void enoughStock( String goodsId, final CheckBox checkBox, final EditText ev ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "Shop.inventoryGoods");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("goodsId", goodsId);

        okgo request = new okgo();
        request.okgohttpObjectNoCircle(NewGoodsManagerActivity.this, KeyConstants.str_common_url, params, "库存");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject( String result ) {
                Log.e("devlog", "通过session获取数量" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        if (checkBox.isChecked()) {
                            ev.setVisibility(View.GONE);
                        } else {
                            ev.setVisibility(View.VISIBLE);
                        }
                    } else {
                        String msg = obj.getString("msg");
                        ToastUtil.show(NewGoodsManagerActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sends Shop.editGoods with one field named by type set to content. On success, kind chooses
     * the bean field written at position: 1 sets the title, 2 the stock and 3 the market price.
     * Kind 0, used by the image upload, writes none of these. position must be a valid index into
     * date when the reply arrives for kinds 1 to 3.
     */
    public void editGoods( final int kind, final int position, final String str_good_id, final String type, final String content ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "Shop.editGoods");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("goodsId", str_good_id);
        params.put(type, content);
        okgo request = new okgo();
        request.okgohttpObjectNoCircle(NewGoodsManagerActivity.this, KeyConstants.str_common_url, params, "库存");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject( String result ) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        // For a thumbnail change every bean with this id gets the new path, and
                        // the current page is requested again with the page field and yj_id.
                        if ("goodsThumb".equals(type)) {
                            ToastUtil.show(NewGoodsManagerActivity.this, "上传成功");
                            for (CatergreyGoodsJb.DataBean bean : date) {
                                if (str_good_id.equals(bean.getId())) {
                                    bean.setGoodsThumb(content);
                                }
                            }
                            huoqu_guanzhu(page, yj_id);
                        }
                        if (kind == 1) {
                            date.get(position).setGoodsTitle(content);
                        } else if (kind == 2) {
                            date.get(position).setGoodsStock(content);
                        } else if (kind == 3) {
                            date.get(position).setMarketPrice(content);
                        }
                        // The redraw also rebinds the rows being edited; getView restores focus
                        // from index and type.
                        mesAdapter.notifyDataSetChanged();
                    } else {
                        String msg = obj.getString("msg");
                        ToastUtil.show(NewGoodsManagerActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set up when the activity object is built, so its name holds the time of construction. The
     * camera writes into this file, and onActivityResult passes the same file to the crop step
     * through the FileProvider.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());


    /**
     * Binds each good in date to a row whose layout root must be a SlidingButtonView. It keeps
     * track of at most one open slide menu in mMenu.
     */
    class MesAdapter extends BaseAdapter implements SlidingButtonView.IonSlidingButtonListener {

        @Override
        public int getCount() {
            return date.size();
        }

        @Override
        public Object getItem( int position ) {
            return date.get(position);
        }

        @Override
        public long getItemId( int position ) {
            // Ids are list positions, so the id -1 check in the item click only skips rows the
            // list itself reports as -1.
            return position;
        }


        @Override
        public View getView( final int position, View convertView, ViewGroup parent ) {

            final ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is given. The view holder lives in
            // the tag, and the cast requires the layout root to be a SlidingButtonView.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tuan_goods_manager_list_adapter, null);
                viewHolder = new ViewHolder();
                ((SlidingButtonView) convertView).setSlidingButtonListener(this);

                viewHolder.iv_logo = (ImageView) convertView.findViewById(R.id.editext_shetuan_iv_good);
                viewHolder.iv_meijiutuan = (ImageView) convertView.findViewById(R.id.meijiutuan_biaoqian);
                viewHolder.ed_good_name = (EditText) convertView.findViewById(R.id.catergrey_good_title_ed);
                viewHolder.ed_kuvcun = (EditText) convertView.findViewById(R.id.ed_kuvcun);
                viewHolder.checkBox_stock = (CheckBox) convertView.findViewById(R.id.rvb_company_stock);
                viewHolder.catergrey_good_price_et = (EditText) convertView.findViewById(R.id.catergrey_good_price_ev);
                viewHolder.catergrey_good_shangjia_iv = (ImageView) convertView.findViewById(R.id.catergrey_good_shangjia_iv);
                viewHolder.catergrey_good_shangjia_tv = (TextView) convertView.findViewById(R.id.catergrey_good_shangjia_tv);
                viewHolder.tuijian = (LinearLayout) convertView.findViewById(R.id.recommmed_good_ll_weiwiewie);
                viewHolder.recommend_good_iv = (ImageView) convertView.findViewById(R.id.recommend_good_iv);
                viewHolder.recommend_good_tv = (TextView) convertView.findViewById(R.id.recommend_good_tv);
                viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
                viewHolder.sliding_delete = (LinearLayout) convertView.findViewById(R.id.sliding_delete);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The width is set on every bind, recycled or not, so each row's sliding_delete
            // container matches the screen width.
            viewHolder.sliding_delete.getLayoutParams().width = Utilsliding.getScreenWidth(NewGoodsManagerActivity.this);

            // The final copy lets the listeners below reach this row's views.
            final ViewHolder holder = viewHolder;
            viewHolder.iv_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    // good_ov and ivShopLogo record the tapped good and its image. setImgByStr and
                    // mHandler later read them.
                    good_ov = date.get(position).getId();
                    ivShopLogo = holder.iv_logo;
                    Intent intent = new Intent(NewGoodsManagerActivity.this, AddGoodsActivitySecond.class);
                    intent.putExtra("good_id", date.get(position).getId());
                    startActivity(intent);
                }
            });

            // Shows the first entry of the thumbnail list, so each good needs at least one
            // thumbnail. A radius and margin of 0 give square corners.
            Glide.with(NewGoodsManagerActivity.this)
                    .load(date.get(position).getThumbList().get(0))
                    .bitmapTransform(new RoundedCornersTransformation(NewGoodsManagerActivity.this, 0, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(viewHolder.iv_logo);

            // Status "1" draws the listed state; any other value, null included, draws unlisted.
            if ("1".equals(date.get(position).getStatus())) {
                viewHolder.catergrey_good_shangjia_iv.setImageResource(R.mipmap.open_stutas_green);
                viewHolder.catergrey_good_shangjia_tv.setText("已上架");
            } else {
                viewHolder.catergrey_good_shangjia_iv.setImageResource(R.mipmap.swift_grey);
                viewHolder.catergrey_good_shangjia_tv.setText("未上架");
            }
            //推荐商品
            if ("1".equals(date.get(position).getRecommend())) {
                viewHolder.recommend_good_iv.setImageResource(R.mipmap.open_stutas_green);
                viewHolder.recommend_good_tv.setText("已推荐");
            } else {
                viewHolder.recommend_good_iv.setImageResource(R.mipmap.swift_grey);
                viewHolder.recommend_good_tv.setText("未推荐");
            }

            // The badge shows only for goods whose cateId is "1".
            if ("1".equals(date.get(position).getCateId())) {
                viewHolder.iv_meijiutuan.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_meijiutuan.setVisibility(View.GONE);
            }

            // The previous listener is removed before setChecked. Otherwise, binding a recycled
            // row would fire the old row's listener and send an enoughStock request.
            viewHolder.checkBox_stock.setOnCheckedChangeListener(null);
            if ("1".equals(date.get(position).getGoodsAmple())) {
                viewHolder.checkBox_stock.setChecked(true);
            } else {
                viewHolder.checkBox_stock.setChecked(false);
                // An unchecked box always shows the stock field here. A checked box leaves the
                // field as the recycled view had it.
                viewHolder.ed_kuvcun.setVisibility(View.VISIBLE);
            }

            // Tapping the switch icon flips the status in date first and then sends the request
            // with the new state. For example, status "1" becomes "0" and boo is false.
            viewHolder.catergrey_good_shangjia_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    Boolean boo = false;
                    if ("1".equals(date.get(position).getStatus())) {
                        boo = false;
                        date.get(position).setStatus("0");
                    } else {
                        boo = true;
                        date.get(position).setStatus("1");
                    }
                    getUpDownJia(date.get(position).getId(), boo, holder.catergrey_good_shangjia_iv, holder.catergrey_good_shangjia_tv);
                }
            });
            // The label does the same as the icon above, so either one toggles listing.
            viewHolder.catergrey_good_shangjia_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    Boolean boo = false;
                    if ("1".equals(date.get(position).getStatus())) {
                        boo = false;
                        date.get(position).setStatus("0");
                    } else {
                        boo = true;
                        date.get(position).setStatus("1");
                    }
                    getUpDownJia(date.get(position).getId(), boo, holder.catergrey_good_shangjia_iv, holder.catergrey_good_shangjia_tv);
                }
            });
            // Flips recommend in date and sends the new value through uploadGoods. uploadGoods
            // restores the old value if the server rejects it.
            viewHolder.tuijian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    Boolean boo = false;
                    if ("1".equals(date.get(position).getRecommend())) {
                        boo = false;
                        date.get(position).setRecommend("0");
                    } else {
                        boo = true;
                        date.get(position).setRecommend("1");
                    }
                    uploadGoods(date.get(position).getId(), boo, holder.recommend_good_iv, holder.recommend_good_tv);
                }
            });

            // Attached only after the box has been set from the bean, so binding itself sends
            // nothing. A user tick writes goodsAmple "1" or "0" and calls enoughStock.
            viewHolder.checkBox_stock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged( CompoundButton compoundButton, boolean b ) {
                    if (b) {
                        date.get(position).setGoodsAmple("1");
                    } else {
                        date.get(position).setGoodsAmple("0");
                    }
                    enoughStock(date.get(position).getId(), holder.checkBox_stock, holder.ed_kuvcun);
                }
            });


            // Any TextWatcher kept in a field's tag is detached before the text is reset below.
            if (viewHolder.ed_good_name.getTag() instanceof TextWatcher) {
                viewHolder.ed_good_name.removeTextChangedListener((TextWatcher) viewHolder.ed_good_name.getTag());
            }

            if (viewHolder.ed_kuvcun.getTag() instanceof TextWatcher) {
                viewHolder.ed_kuvcun.removeTextChangedListener((TextWatcher) viewHolder.ed_kuvcun.getTag());
            }
            if (viewHolder.catergrey_good_price_et.getTag() instanceof TextWatcher) {
                viewHolder.catergrey_good_price_et.removeTextChangedListener((TextWatcher) viewHolder.catergrey_good_price_et.getTag());
            }

            // On focus, the one shared watcher is detached from the row's other two fields and
            // attached to this one, so only the focused field sends edits. index, type and content
            // are set on both gaining and losing focus.
            viewHolder.ed_good_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange( View view, boolean b ) {
                    index = position;
                    type = 1;
                    if (mWatcher == null) {
                        mWatcher = new myWatcher();
                    }
                    content = holder.ed_good_name.getText().toString();
                    if (b) {
                        holder.ed_kuvcun.removeTextChangedListener(mWatcher);
                        holder.catergrey_good_price_et.removeTextChangedListener(mWatcher);
                        holder.ed_good_name.addTextChangedListener(mWatcher);
                        Log.e("焦点", "获取");
                    } else {
                        holder.ed_good_name.removeTextChangedListener(mWatcher);
                        Log.e("焦点", "失去");
                    }
                }
            });
            // Same scheme for the price field, with type 3. The field shows sellPrice, and the
            // watcher sends sellPrice.
            viewHolder.catergrey_good_price_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange( View view, boolean b ) {

                    index = position;
                    type = 3;
                    content = holder.catergrey_good_price_et.getText().toString();
                    if (mWatcher == null) {
                        mWatcher = new myWatcher();
                    }
                    if (b) {
                        holder.ed_kuvcun.removeTextChangedListener(mWatcher);
                        holder.ed_good_name.removeTextChangedListener(mWatcher);

                        holder.catergrey_good_price_et.addTextChangedListener(mWatcher);
                    } else {
                        holder.catergrey_good_price_et.removeTextChangedListener(mWatcher);

                    }
                }
            });
            // Same scheme for the stock field, with type 2.
            viewHolder.ed_kuvcun.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange( View view, boolean b ) {

                    index = position;
                    type = 2;
                    content = holder.ed_kuvcun.getText().toString();
                    if (mWatcher == null) {
                        mWatcher = new myWatcher();
                    }
                    if (b) {
                        holder.ed_good_name.removeTextChangedListener(mWatcher);
                        holder.catergrey_good_price_et.removeTextChangedListener(mWatcher);

                        holder.ed_kuvcun.addTextChangedListener(mWatcher);
                    } else {
                        holder.ed_kuvcun.removeTextChangedListener(mWatcher);

                    }
                }
            });

            // All three fields lose focus, and then the field named by index and type gets it
            // back. This keeps the edited field focused after notifyDataSetChanged rebinds rows.
            // For example, editing the price of row 2 leaves index 2 and type 3, so rebinding row
            // 2 focuses its price field. With the starting type 0, no field is focused.
            viewHolder.catergrey_good_price_et.clearFocus();
            viewHolder.ed_kuvcun.clearFocus();
            viewHolder.ed_good_name.clearFocus();

            if (index != -1 && index == position) {
                if (type == 1) {
                    viewHolder.ed_good_name.requestFocus();
                } else if (type == 2) {
                    viewHolder.ed_kuvcun.requestFocus();
                } else if (type == 3) {
                    viewHolder.catergrey_good_price_et.requestFocus();
                }
            }


            // If the watcher is attached by the focus restored above, setText fires it. The text
            // equals the bean's value, so no request is sent.
            viewHolder.ed_good_name.setText(date.get(position).getGoodsTitle());
            viewHolder.ed_kuvcun.setText(date.get(position).getGoodsStock());
            viewHolder.catergrey_good_price_et.setText(date.get(position).getSellPrice());
            // Delete goes by the good's id; deleteGodos removes the row only after the server
            // confirms.
            viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    deleteGodos(date.get(position).getId());
                }
            });
            return convertView;
        }

        private final class ViewHolder {
            ImageView iv_logo;
            ImageView iv_meijiutuan;

            EditText ed_good_name;
            EditText ed_kuvcun;
            CheckBox checkBox_stock;
            EditText catergrey_good_price_et;
            ImageView catergrey_good_shangjia_iv;
            TextView catergrey_good_shangjia_tv;
            TextView tv_delete;
            LinearLayout tuijian;
            ImageView recommend_good_iv;
            TextView recommend_good_tv;
            LinearLayout sliding_delete;
        }

        /**
         * Removes by position and redraws; deleteGodos finds the position by id first.
         */
        public void removeData( int position ) {
            date.remove(position);

            notifyDataSetChanged();
        }

        /**
         * Records the row whose slide menu just opened.
         */
        @Override
        public void onMenuIsOpen( View view ) {
            mMenu = (SlidingButtonView) view;
        }

        /**
         * Touching a row other than the one with the open menu closes that menu.
         */
        @Override
        public void onDownOrMove( SlidingButtonView slidingDeleteView ) {
            if (menuIsOpen()) {
                if (mMenu != slidingDeleteView) {
                    closeMenu();
                }
            }
        }


        /**
         * Expects mMenu to be set; callers check menuIsOpen first.
         */
        public void closeMenu() {
            mMenu.closeMenu();
            mMenu = null;
        }

        public Boolean menuIsOpen() {
            if (mMenu != null) {
                return true;
            }
            return false;
        }

    }


    /**
     * State shared by the focus listeners, getView and myWatcher. index is the row being edited,
     * and type is the field: 1 title, 2 stock, 3 sell price. content holds the field text read
     * when focus last changed. mWatcher is created once, when a field first changes focus.
     */
    int index = 0;
    int type = 0;
    String content;
    myWatcher mWatcher;

    /**
     * Fires on every text change of the focused field. When the text differs from the bean's
     * value, the bean is updated and editGoods is sent at once, so each keystroke can send a
     * request. For example, typing 2 after a stock of "1" gives "12", which differs, so
     * editGoods(2, index, id, "goodsStock", "12") is sent.
     */
    class myWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

        }


        @Override
        public void onTextChanged( CharSequence s, int start, int before, int count ) {


        }

        @Override
        public void afterTextChanged( Editable s ) {

            if (type == 1) {
                // The comparison stops the request when setText rewrites the same value during a
                // rebind.
                if (!s.toString().equals(date.get(index).getGoodsTitle())) {
                    date.get(index).setGoodsTitle(s.toString());
                    editGoods(type, index, date.get(index).getId(), "goodsTitle", s.toString());
                }
                Log.e("内容s", s.toString());
                Log.e("内容d", date.get(index).getGoodsTitle());

            } else if (type == 2) {
                if (!s.toString().equals(date.get(index).getGoodsStock())) {
                    date.get(index).setGoodsStock(s.toString());
                    editGoods(type, index, date.get(index).getId(), "goodsStock", s.toString());
                }
            } else if (type == 3) {
                if (!s.toString().equals(date.get(index).getSellPrice())) {
                    date.get(index).setSellPrice(s.toString());
                    editGoods(type, index, date.get(index).getId(), "sellPrice", s.toString());
                }
            }
        }
    }

    /**
     * Draws the category chips from the same list object as the activity, so init_shuaxin's
     * changes appear after notifyDataSetChanged.
     */
    class MyAdapter_hengxiang extends RecyclerView.Adapter<MyAdapter_hengxiang.MyViewHolder> {

        private List<Map<String, String>> mDatas;

        public MyAdapter_hengxiang( List<Map<String, String>> mList ) {
            this.mDatas = mList;
        }


        @Override
        public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.shetuan_fujin_heng_list, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder( final MyViewHolder holder, final int position ) {
            final Map<String, String> map = mDatas.get(position);
            holder.tv.setText(map.get("text").toString());


            // dj "1" shows the underline and colours the chip with the selected colour. dj "0"
            // hides the underline and uses the plain colours.
            if ("1".equals(map.get("dj").toString())) {
                holder.xt.setVisibility(View.VISIBLE);
                holder.xt.setBackgroundColor(Color.parseColor("#E60012"));
                holder.tv.setTextColor(Color.parseColor("#E60012"));
            } else if ("0".equals(map.get("dj").toString())) {

                holder.xt.setVisibility(View.GONE);
                holder.xt.setBackgroundColor(Color.parseColor("#f8f8f8"));
                holder.tv.setTextColor(Color.parseColor("#000000"));

            }
            holder.zj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v ) {


                    // The chip is marked before yj_id changes. Page resets to 1 so the next load
                    // more continues from the new category's first page.
                    init_shuaxin(map.get("id").toString());
                    yj_id = map.get("id").toString();
                    Log.e("devlog", "分类数据: " + map.get("id").toString() + "--" + map.get("text").toString());
                    page = 1;
                    huoqu_guanzhu(1, yj_id);
                }
            });




        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv;
            View xt;
            RelativeLayout zj;

            public MyViewHolder(View view ) {
                super(view);
                tv = (TextView) view.findViewById(R.id.fujin_hengxiang_xianshizi);
                xt = (View) view.findViewById(R.id.fujin_xiantiao_xaisnhji);
                zj = (RelativeLayout) view.findViewById(R.id.fujin_fenlei_lengxiang_zongbuju_1);
            }
        }


    }


    /**
     * Sets the whole window's alpha, from 0.0 to 1.0; popupDismissListener puts it back to 1.
     */
    public void backgroundAlpha( float bgAlpha ) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1);//设置屏幕透明度
        }
    }

    /**
     * Sends Shop.editGoods with recommend "1" for true and "0" for false. On code "0" the switch
     * and label are drawn for boo. On any other code the bean's recommend is set back: if boo is
     * true, the caller had set "1" and it returns to "0".
     */
    public void uploadGoods( final String goodsId, final Boolean boo, final ImageView iv, final TextView tv ) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.editGoods");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goodsId", goodsId);

        if (boo == true) {
            map.put("recommend", "1");
        } else {
            map.put("recommend", "0");
        }

        okgo request = new okgo();
        request.okgohttpObjectNoCircle(NewGoodsManagerActivity.this, KeyConstants.str_common_url, map, "上传商品");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject( String result ) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {

                        if (boo == false) {
                            iv.setImageResource(R.mipmap.swift_grey);
                            tv.setText("未推荐");

                        } else {
                            iv.setImageResource(R.mipmap.open_stutas_green);
                            tv.setText("已推荐");
                        }

                    } else {
                        for (CatergreyGoodsJb.DataBean bean : date) {
                            if (goodsId.equals(bean.getId())) {
                                bean.setRecommend(boo ? "0" : "1");
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On code "0" the server's msg is shown, and the row whose id matches good_id, if still
     * present when the reply arrives, is removed.
     */
    public void deleteGodos( final String good_id ) {
        Map<String, String> map = new HashMap();
        map.put("method", "Shop.delGoods");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goodsId", good_id);


        okgo request = new okgo();
        request.okgohttpObjectNoCircle(NewGoodsManagerActivity.this, KeyConstants.str_common_url, map, "上传商品");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject( String result ) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String msg = obj.getString("msg");
                        Toast.makeText(NewGoodsManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
                        // Matching by id instead of the tapped position finds the right row even
                        // if date changed before the reply. The break stops after the first match.
                        for (int i = 0; i < date.size(); i++) {
                            if (good_id.equals(date.get(i).getId())) {
                                mesAdapter.removeData(i);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * All three are checked before the camera or gallery opens on API 23 and above.
     */
    final static String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Shows the picker popup at the bottom of the layout root; its two choices are handled by
     * itemsOnClick.
     */
    private void updatehead() {
        menuWindow = new Tan_touxiangActivity(NewGoodsManagerActivity.this, itemsOnClick);
        menuWindow.showAtLocation((View) findViewById(R.id.cateergry_ll_match), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Opens the permission screen with REQUEST_PERMISSION. onActivityResult has no case for that
     * code.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }
    /**
     * Opens the gallery for any image type. The chosen image comes back as a Uri in data under
     * PHOTO_PICK.
     */
    public void takePictures() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_PICK);
    }

    /**
     * Asks the camera app to write into tempFile through the FileProvider. The authority is the
     * package name plus ".provider" and must match the provider the app declares. The result
     * carries no image, so onActivityResult reads tempFile again.
     */
    public void takeCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("camerasensortype", 2);//调用前置摄像头 
        intent.putExtra("autofocus", true);//自动对焦

        intent.putExtra("fullScreen", false);//全屏  

        intent.putExtra("showActionIcons", false);
        Uri photoURI = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".provider",//包名+.provider
                tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, PHOTO_CARMERA);
    }

    /**
     * Starts the crop action with a 1:1 aspect ratio at size by size pixels; 300 gives a 300 by
     * 300 image. With return-data true the crop comes back as the "data" extra, which setPicToView
     * reads under PHOTO_CUT.
     */
    private void startPhotoZoom( Uri uri, int size ) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop=true是设置在开启的Intent中设置显示的view可以剪裁  
        intent.putExtra("crop", true);

        // aspectX,aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）  
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高  
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // The grants let the crop app read and write a FileProvider Uri, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, PHOTO_CUT);
    }

    /**
     * 上传裁剪之后的图片数据
     */
    private void setPicToView( Intent picdata ) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // bmp is kept in a field so mHandler can later show it in ivShopLogo.
            bmp = extras.getParcelable("data");

            if (bmp != null) {
                // The bitmap is encoded to base64 and trimmed, then uploaded under the path name
                // "addGoodLogo".
                String base64String = NewBitmapUtils.bitmapToBase64(bmp).trim();
                setImgByStr(base64String, "addGoodLogo", 1);
            }


        }
    }

    Bitmap bmp;


    /**
     * Chains the image steps: camera result to crop, gallery pick to crop, crop result to upload.
     * The camera case checks RESULT_OK because its data is empty when EXTRA_OUTPUT is set. The
     * pick and crop cases check for null data.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_CARMERA:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // 照相机程序返回的,再次调用图片剪辑程序去修剪图片
                Uri photoURI = FileProvider.getUriForFile(this,
                        this.getApplicationContext().getPackageName() + ".provider",//包名+.provider 
                        tempFile);
                startPhotoZoom(photoURI, 300);
                break;
            case PHOTO_PICK:
                if (data != null)
                    startPhotoZoom(data.getData(), 300);
                break;
            case PHOTO_CUT://头像裁剪
                if (data != null) {
                    setPicToView(data);
                }
                break;
            default:
                break;
        }
    }

    PhotoUtil photoUtil;
    private ImageView ivShopLogo;

    /**
     * Request codes for the camera, gallery and crop results handled in onActivityResult.
     */
    private static final int PHOTO_CARMERA = 1;
    private static final int PHOTO_PICK = 2;
    private static final int PHOTO_CUT = 3;//截取

    /**
     * Sends message 1 from a background thread, so mHandler sets bmp into ivShopLogo on the main
     * thread. ivShopLogo must already have been set by a logo tap.
     */
    public void logo_change() {
        Runnable payRunnable = new Runnable() {  //这里是个线程，也可以是个EventBus

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;

                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            switch (msg.what) {
                case 1:
                    ivShopLogo.setImageBitmap(bmp);
                    break;
                default:
                    break;
            }
        }
    };



    public void yuntu() {
        ToastUtil.show(getApplicationContext(), "请选择本地图片！");
    }

    /**
     * Path returned by the last successful image upload; empty until then.
     */
    private String string_path_1 = "";//保存返回来的路径

    /**
     * Uploads a base64 image with Base.saveImages, without a session. On code "0" the data field
     * is parsed as zhuce_vo to get the stored path. That path is then sent as goodsThumb for
     * good_ov through editGoods with kind 0. Any other code shows a fixed error toast.
     */
    public void setImgByStr( String imgStr, String imgName, int i ) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.saveImages");
        params.put("path", imgName);
        params.put("content", imgStr);
        params.put("type", "base64");
        okgo request = new okgo();
        request.okgohttpObject(NewGoodsManagerActivity.this, KeyConstants.str_common_url, params, "退款图片上传失败");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject( String result ) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if ("0".equals(obj
                            .getString("code")
                            .trim())) {
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();

                        zhuce_vo zhaopian = gson_er.fromJson(data, zhuce_vo.class);

                        string_path_1 = zhaopian.getPath();


                        editGoods(0, 0, good_ov, "goodsThumb", string_path_1);


                    } else {

                        ToastUtil.show(getApplicationContext(), "本张图片上传错误！请稍后再上传");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Id of the good whose logo was last tapped. It stays empty until a tap, and the thumbnail
     * update is sent for this id.
     */
    private String good_ov = "";


    Tan_touxiangActivity menuWindow;
    private static final int REQUEST_PERMISSION = 4;
    /**
     * Closes the popup first, then opens the camera or gallery. On API 23 and above, a missing
     * permission from PERMISSIONS opens the permission screen instead. Below API 23 permissions
     * are granted at install time, so the action starts directly.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick( View v ) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.shouji:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            takeCamera();
                        }
                    } else {
                        takeCamera();
                    }
                    break;
                case R.id.xiangce:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            takePictures();
                        }
                    } else {
                        takePictures();
                    }
                    break;
            }
        }
    };
    /**
     * Builds a name from the current time to the second with a .png suffix, in the form
     * yyyyMMdd_HHmmss.png.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".png";
    }
    Handler mHandler22 = new Handler();
    /**
     * Once posted, the runnable posts itself again to mHandler22 every 1000 ms.
     */
    Runnable refreshTicker = new Runnable() {
        public void run() {
            // 循环调用本身
            mHandler22.postDelayed(this, 1000);
        }
    };

    private String tu_lujing = "";
}
