/*
 * Shows a list of message categories fetched from the server and sends a tap on a row to one of
 * two screens. On create it binds the list view through Butter Knife, sets the title and back
 * button, and asks Base.cateList for the categories. The response replaces data, and a new
 * MesAdapter is set on the list. Each row shows the entry's name, description and a circle-cropped
 * icon. A tapped entry with a URL caches the decoded URL and name and opens the detail screen. One
 * without a URL caches its id as xiaoxi_type plus its name, and opens the article list screen,
 * which reads those cache keys.
 */
package com.example.hp.cloudbying.owner.xiaoxi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 消息
 */

public class Wo_duihua_Activity extends AppCompatActivity implements View.OnClickListener {

    private ACache aCache;
    private RelativeLayout txjf_fanhui;

    private RelativeLayout gonggao, xinwen;
    private TextView gonggao_biaoti, gonggao_shijian;
    private TextView xinwen_biaoti, xinwen_shijian;

    @BindView(R.id.news_CustomListView)
    CustomListView newsCustomListView;

    private MesAdapter mesAdapter;

    /**
     * Rows read by MesAdapter; newsData points this field at each response's list instead of
     * filling it, and the adapter reads the field on every call, so it shows whichever list is
     * current.
     */
    List<XiaoxiJB.DataBean> data = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_duihua_);
        // bind must run after setContentView so newsCustomListView can be found in the inflated
        // layout, and before init, whose request callback sets the adapter on it.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        aCache = ACache.get(this);
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        TextView biaoti = (TextView) findViewById(R.id.txjf_biaoti);
        biaoti.setText("消息");
        newsData();


        txjf_fanhui.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == txjf_fanhui) {
            finish();
        }
    }

    //    获取新闻数据
    public void newsData() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.cateList");
        params.put("parentId", "18,20");
        okgo request = new okgo<>();
        request.okgohttp(this, KeyConstants.str_common_url, params, XiaoxiJB.class, "消息-新闻");
        request.callBack(new Cc<XiaoxiJB>() {
            @Override
            public void CallBack(XiaoxiJB tClass) {
                data.clear();
                // Building the adapter before data is reassigned works because MesAdapter holds no
                // list of its own and reads the data field each time getCount or getView runs.
                mesAdapter = new MesAdapter();
                data = tClass.getData();
                newsCustomListView.setAdapter(mesAdapter);
                mesAdapter.notifyDataSetChanged();
            }
        });
    }

    //    获取新闻的标题；
    public void huoqu_xinwen() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.articleList");
        params.put("cateId", "1");
        params.put("number", "1");
        params.put("page", "1");
        okgo request = new okgo<>();
        request.okgohttp(this, KeyConstants.str_common_url, params, Xiaoxi_vo.class, "消息-新闻");
        request.callBack(new Cc<Xiaoxi_vo>() {
            @Override
            public void CallBack(Xiaoxi_vo tClass) {
            }
        });
    }

    // 获取公告的标题和时间
    public void huoqu_gonggao() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.articleList");
        params.put("cateId", "8");
        params.put("number", "1");
        params.put("page", "1");
        okgo request = new okgo<>();
        request.okgohttp(this, KeyConstants.str_common_url, params, Xiaoxi_vo.class, "消息-新闻");
        request.callBack(new Cc<Xiaoxi_vo>() {
            @Override
            public void CallBack(Xiaoxi_vo tClass) {
            }
        });
    }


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

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.new_adapter_layout, null);
            }
            TextView xiaoxi_xinwenbiaoti = (TextView) convertView.findViewById(R.id.xiaoxi_xinwenbiaoti);
            TextView xinwen_tishi = (TextView) convertView.findViewById(R.id.xinwen_tishi);

            xiaoxi_xinwenbiaoti.setText(data.get(position).getName());

            xinwen_tishi.setText(data.get(position).getDescription());

            Log.e("Name", String.valueOf(data.get(position).getName()));
            Log.e("Description", String.valueOf(data.get(position).getDescription()));
            Log.e("Ico", String.valueOf(data.get(position).getUrl()));

            ImageView img = (ImageView) convertView.findViewById(R.id.xinwen_tu);



            // Glide loads the entry's ico value into the row image and crops it to a circle with
            // CropCircleTransformation.
            Glide.with(Wo_duihua_Activity.this)
                    .load(data.get(position).getIco())
                    .bitmapTransform(new CropCircleTransformation(Wo_duihua_Activity.this))
                    .into(img);


            RelativeLayout TV = (RelativeLayout) convertView.findViewById(R.id.xiaoxi_xinwen);

            TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL decides the target: a non-empty URL opens the detail screen for that
                    // page, while an empty or null one treats the entry as a category and opens
                    // the article list for its id.
                    if (!TextUtils.isEmpty(data.get(position).getUrl())){
//                    打开网页时URL处理特殊字符 -- 避免%号当做网络码错误
                        String myUrl = data.get(position).getUrl().replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        // The regex turns each % not followed by two hex digits into %25 so
                        // URLDecoder.decode accepts it; for example "a%zz%41" becomes "a%25zz%41"
                        // and decodes to "a%zzA". If decoding throws, decode keeps the escaped
                        // URL. Decoding also turns any + into a space.
                        String decode = myUrl;
                        try {
                            decode = URLDecoder.decode(myUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Log.e("url", decode);
                        // The decoded URL and the name are handed on through ACache under
                        // xiaoxi_ID and xiaoxi_biaoti; the Intent itself carries no extras.
                        aCache.put("xiaoxi_ID", decode);
                        aCache.put("xiaoxi_biaoti", data.get(position).getName());
                        //打开 网页
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), Xiaoxi_xiangqingActivity.class);
                        startActivity(intent);
                    }else {
                        // xiaoxi_type and xiaoxi_biaoti are the keys Xiaoxi_lisr_Activity reads in
                        // init to choose its request and set its title.
                        aCache.put("xiaoxi_type", data.get(position).getId());
                        aCache.put("xiaoxi_biaoti", data.get(position).getName());
                        Intent intent2 = new Intent();
                        intent2.setClass(getApplicationContext(), Xiaoxi_lisr_Activity.class);
                        startActivity(intent2);
                    }
                }
            });

            return convertView;
        }
    }

}
