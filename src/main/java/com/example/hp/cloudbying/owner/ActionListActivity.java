/*
 * Lists a shop's activity messages page by page in a CustomListView, with pull-to-refresh and
 * load-more. newsData posts Shop.getShopMessageList with the session, a page number and the shop
 * id held by the session object. Its callback either replaces the shared data list (page 1) or
 * appends to it (later pages), then tells MesAdapter to redraw. Refresh and load-more gestures go
 * through loadData: its worker thread waits two seconds, then posts a message to myHandler on the
 * main thread, which ends the list's spinner, sets page and calls newsData. The title-bar icon and
 * each shop row's edit icon open AddActionActivity, after storing 添加 or 修改 under action_type in
 * ACache.
 */
package com.example.hp.cloudbying.owner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ActionListActivity extends AppCompatActivity {
    /**
     * loadData maps state 1 to this code and state 0 to REFRESH_DATA_FINISH; myHandler switches on
     * them.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    @BindView(R.id.shehui_fanhui_xiugai)
    RelativeLayout shehuiFanhuiXiugai;
    @BindView(R.id.shehui_biaoti)
    TextView shehuiBiaoti;
    @BindView(R.id.shehui_youshangjiao)
    TextView shehuiYoushangjiao;
    @BindView(R.id.shehui_fenxiang)
    ImageView shehuiFenxiang;
    @BindView(R.id.shehui_title_top_bg)
    RelativeLayout shehuiTitleTopBg;
    private ACache aCache;
    @BindView(R.id.custom_action)
    CustomListView customAction;
    private MesAdapter mesAdapter;
    /**
     * The last page requested: reset to 1 on refresh and on resume, and raised by one before each
     * load-more request.
     */
    private int page = 1;
    /**
     * MesAdapter reads this field on every call, so reassigning it, as newsData does for page 1,
     * is enough for the adapter to see the new rows once notified.
     */
    List<ActivitiesListJB.DataBean> data = new ArrayList<>();
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it; the
     * activity is constructed on the main thread, so handleMessage runs there and may touch views.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    customAction.onLoadMoreComplete();
                    // For example, with page 1 shown, a load-more gesture sets page to 2, and that
                    // page's rows are appended to data.
                    page = page + 1;
                    newsData(page);
                    break;
                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    customAction.onRefreshComplete();
                    // A refresh asks for page 1 again, and the callback replaces data with that
                    // page's rows.
                    page = 1;
                    newsData(page);
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);
        // Binding must come before any @BindView field is used, or those fields are still null.
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        shehuiBiaoti.setText("活动列表");
        shehuiFenxiang.setVisibility(View.VISIBLE);
        shehuiFenxiang.setImageResource(R.mipmap.add_goods);
        newsData(1);
    }

    @OnClick({R.id.shehui_fanhui_xiugai, R.id.shehui_fenxiang})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.shehui_fanhui_xiugai:
                finish();
                break;
            case R.id.shehui_fenxiang:
                // The add icon stores 添加 under action_type, the same key the row edit icon sets to
                // 修改.
                aCache.put("action_type", "添加");
                startActivity(new Intent(ActionListActivity.this, AddActionActivity.class));
                break;
        }
    }

    /**
     * The page parameter shadows the field and is final so the anonymous callback can read it.
     */
    public void newsData(final int page) {
        //获取方法
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.getShopMessageList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("page", String.valueOf(page));
        params.put("shopId", HawkUtil.getInstance().getSetUserSession_intent().getId());
        //HTTP请求
        okgo okGoRequest = new okgo();
        //解析,获取返回值
        okGoRequest.okgohttp(this, KeyConstants.str_common_url, params, ActivitiesListJB.class, "消息-新闻");
        okGoRequest.callBack(new Cc<ActivitiesListJB>() {
            @Override
            public void CallBack(ActivitiesListJB tClass) {
                // For an empty first page the list is only hidden; data keeps its previous
                // contents.
                if (page == 1) {
                    if (tClass.getData().size() == 0) {
                        customAction.setVisibility(View.INVISIBLE);
                    } else {
                        customAction.setVisibility(View.VISIBLE);
                        // This clears the old list object; the new adapter then reads the
                        // reassigned field.
                        data.clear();
                        mesAdapter = new MesAdapter();
                        data = tClass.getData();
                        customAction.setAdapter(mesAdapter);
                        // The gesture listeners are attached only when a non-empty first page
                        // arrives.
                        setRefreshAndLoadListeners();
                        mesAdapter.notifyDataSetChanged();
                    }
                } else {
                    List<ActivitiesListJB.DataBean> list = new ArrayList<>();
                    list = tClass.getData();
                    // Later pages are appended after the rows already held, in server order.
                    data.addAll(list);
                    mesAdapter.notifyDataSetChanged();

                }
            }
        });


    }

    /**
     * A pull-down refresh maps to state 0 and a load-more to state 1, which loadData turns into
     * handler message codes.
     */
    private void setRefreshAndLoadListeners() {
        customAction.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });

        customAction.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(1);
            }
        });
    }

    /**
     * Any state other than 0 or 1 leaves msgWhatValue at -1 and sends no message.
     */
    public void loadData(final int state) {
        //模拟一个请求数据的过程，在子线程中完成
        new Thread() {
            @Override
            public void run() {
                int msgWhatValue = -1;
                switch (state) {
                    case 0:
                        //下拉刷新state为0
                        msgWhatValue = REFRESH_DATA_FINISH;
                        break;
                    case 1:
                        //上拉加载更多state为1
                        msgWhatValue = LOAD_DATA_FINISH;
                        break;
                }
                try {
                    // The two-second wait runs on the worker thread, so the UI thread is not
                    // blocked while it waits.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (state == 0) {
                    // sendEmptyMessage hands the code to myHandler, so the list calls happen on
                    // the main thread.
                    myHandler.sendEmptyMessage(msgWhatValue);
                } else if (state == 1) {
                    myHandler.sendEmptyMessage(msgWhatValue);
                }

            }

        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 when returning, for example from AddActionActivity, so the result
        // replaces data.
        page = 1;
        newsData(page);
    }

    /**
     * Serves rows straight from the outer data list, using the row position as its id.
     */
    class MesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            // A recycled row is reused as is; its child views are still looked up on each bind.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.new_adapter_layout_action, null);
            }

            //标题
            TextView xiaoxi_xinwenbiaoti = (TextView) convertView.findViewById(R.id.xiaoxi_xinwenbiaoti);
            //提示语
            TextView xinwen_tishi = (TextView) convertView.findViewById(R.id.xinwen_tishi);

            xiaoxi_xinwenbiaoti.setText(data.get(position).getTitle());
            xinwen_tishi.setText(data.get(position).getContent());
            //图标
            ImageView imageView_type = (ImageView) convertView.findViewById(R.id.action_type);
            ImageView img = (ImageView) convertView.findViewById(R.id.xinwen_tu);
            // Each row's type image is loaded through Glide with a circular crop.
            Glide.with(ActionListActivity.this).load(data.get(position).getTypeImg()).bitmapTransform(new CropCircleTransformation(ActionListActivity.this)).into(img);

            ImageView TV = (ImageView) convertView.findViewById(R.id.activities_editext_iv);
            //消息种类
            if ("1".equals(data.get(position).getType())) {
                imageView_type.setImageResource(R.mipmap.activity_type_shop);
                TV.setVisibility(View.VISIBLE);
            } else {
                imageView_type.setImageResource(R.mipmap.activity_type_system);
                TV.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so a recycled row always captures its
            // current position.
            TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aCache.put("action_type", "修改");
                    Intent intent = new Intent(ActionListActivity.this, AddActionActivity.class);
                    // The id, title and content of the tapped row are passed along as extras.
                    intent.putExtra("action_id", data.get(position).getId());
                    intent.putExtra("action_name", data.get(position).getTitle());
                    intent.putExtra("action_content", data.get(position).getContent());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }


}
