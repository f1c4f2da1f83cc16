/*
 * Shows a supplier list screen topped by an image carousel. onCreate sets the title and starts two
 * independent server requests. One fetches an ad position's images, which are de-duplicated and
 * handed to the carousel. The other fetches the supplier list, replaces the list field and
 * rebuilds a four-column grid. The two callbacks touch separate views, so their arrival order does
 * not matter. Tapping a grid cell opens ShopGoodsActivity2 with that supplier's id, and the back
 * area closes the screen.
 */
package com.example.hp.cloudbying.shouye;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.category.adapter.NewSecondCategryAdapter;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.bean.DistributionsJB;
import com.example.hp.cloudbying.utils.bean.GetNewBAdvertiseJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.example.hp.cloudbying.utils.xiazai_guanli.base.BaseApplication;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class distributorLogo extends AppCompatActivity {

    @BindView(R.id.txjf_fanhui)
    ImageView txjfFanhui;
    @BindView(R.id.txjf_fanhui_xiugai)
    RelativeLayout txjfFanhuiXiugai;
    @BindView(R.id.txjf_biaoti)
    TextView txjfBiaoti;
    @BindView(R.id.txjf_fenxiang)
    ImageView txjfFenxiang;
    @BindView(R.id.txjf_youshangjiao)
    TextView txjfYoushangjiao;
    @BindView(R.id.title_top_bg)
    RelativeLayout titleTopBg;
    @BindView(R.id.txjf_biaotikuang)
    LinearLayout txjfBiaotikuang;
    @BindView(R.id.recycleview_distribution)
    RecyclerView recycleviewDistribution;
    @BindView(R.id.ditribution_rollpagerview)
    RollPagerView ditributionRollpagerview;

    /**
     * A new adapter is built on each successful supplier response.
     */
    private NewSecondCategryAdapter secondCategryAdapter;
    /**
     * Each entry is a single-key map under "img_url", so the de-duplication, which compares whole
     * maps, treats equal URLs as equal entries.
     */
    List<Map<String,String>> list_map = new ArrayList<>();//轮播
    List<String> img=new ArrayList<>();
    /**
     * Array form of img that is handed to the carousel adapter; it keeps its previous value when
     * showAdevertisement gets an empty list.
     */
    private String[] imgs;
    /**
     * Created lazily on the first display and reused afterwards.
     */
    private LunBoImagesAdapter2 lunBoImagesAdapter;

    /**
     * Replaced by the server's list on each successful response; grid positions index into it.
     */
    private List<DistributionsJB.DataBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_logo);
        ButterKnife.bind(this);
        txjfBiaoti.setText("供货商列表");
        dvertisementImg();
        getDistributions();

    }

    @OnClick({R.id.txjf_fanhui_xiugai})
    public void onclick(View view){
        switch (view.getId()) {
            case R.id.txjf_fanhui_xiugai:
                finish();
                break;
            default:
                break;
        }

    }

    //获取广告位图片并显示轮播图
    public void dvertisementImg(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Base.adList");
        map.put("positionId", "84");
        okgo request = new okgo<GetNewBAdvertiseJB>();
        request.okgohttp(distributorLogo.this, KeyConstants.str_common_url, map, GetNewBAdvertiseJB.class,"供货商广告位");
        request.callBack(new Cc<GetNewBAdvertiseJB>() {

            @Override
            public void CallBack(GetNewBAdvertiseJB tClass) {
                // Only code 0 counts as success; any other code shows a failure toast, and a
                // success with no items does nothing.
                int code = tClass.getCode();
                if (code == 0) {
                    if (tClass.getData().size() != 0) {
                        list_map.clear();
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            Map<String, String> map = new HashMap<>();
                            map.put("img_url", tClass.getData().get(i).getThumb_url());
                            list_map.add(map);

                        }

                        //list去重
                        for (int i = 0; i < list_map.size() - 1; i++) {
                            // Scanning j down from the end means remove(j) shifts only entries
                            // already checked, and the first occurrence of each URL keeps its
                            // place. Example: [a, b, a, c, b] becomes [a, b, c, b] when i is 0,
                            // then [a, b, c] when i is 1.
                            for (int j = list_map.size() - 1; j > i; j--) {
                                if (list_map.get(j).equals(list_map.get(i))) {
                                    list_map.remove(j);
                                }
                            }
                        }
                        showAdevertisement(list_map);
                    }
                } else {
                    Toast.makeText(BaseApplication.getContext(), "获取广告位失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 显示轮播图
     * @param list_map
     */
    public void showAdevertisement(List<Map<String, String>> list_map) {
        if (lunBoImagesAdapter == null) {
            lunBoImagesAdapter = new LunBoImagesAdapter2();
        }

        if (list_map.isEmpty()) {
            Log.w("显示商品详情为空", "空");
        } else {
            img.clear();
            for (int i = 0; i < list_map.size(); i++) {
                img.add(list_map.get(i).get("img_url"));
                Log.w("显示商品详情img", img.get(i));
            }
            // The array is sized to img, so it holds exactly the current URLs in order.
            imgs = img.toArray(new String[img.size()]);

        }

        // All carousel settings below are reapplied on every call, and each successful ad response
        // makes one.
        lunBoImagesAdapter.setLunBoImagesAdapter(this, imgs, ditributionRollpagerview);
        //设置播放时间间隔
        ditributionRollpagerview.setPlayDelay(5000);
        //设置动画时长
        ditributionRollpagerview.setAnimationDurtion(500);
        //设置适配器
        ditributionRollpagerview.setAdapter(lunBoImagesAdapter);
        //设置圆点指示器颜色
        ditributionRollpagerview.setHintView(new ColorPointHintView(this, Color.RED, Color.WHITE));

    }

    /**
     * 获取分销商列表
     *
     */
    public void getDistributions() {

        Map<String, String> map = new HashMap<>();
        map.put("method", "Distributor.getList");
        okgo request = new okgo<DistributionsJB>();
        request.okgohttpXR2(this, KeyConstants.str_common_url, map, DistributionsJB.class, "获取供货商列表", new XRecyclerView(this));
        request.callBack(new Cc<DistributionsJB>() {
            @Override
            public void CallBack(DistributionsJB tClass) {
                // Non-zero codes are ignored, which leaves the grid as it was.
                if(tClass.getCode()==0){
                    list.clear();
                    // list now refers to the response's own list object, which the adapter and the
                    // click handler read from then on.
                    list=tClass.getData();
                    getDistributionsitem();
                }
            }
        });

    }

    private void getDistributionsitem() {
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleviewDistribution.setLayoutManager(linerLayoutManager);

        recycleviewDistribution.setItemAnimator(new DefaultItemAnimator());
        // This replaces the linear manager set just above, so cells are laid out in four vertical
        // columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recycleviewDistribution.setLayoutManager(manager);


        // The adapter gets the list field as it is now; a later response builds a new adapter
        // rather than updating this one.
        secondCategryAdapter = new NewSecondCategryAdapter(this, list);
        recycleviewDistribution.setAdapter(secondCategryAdapter);

        secondCategryAdapter.notifyDataSetChanged();


        //点击进入供货商店铺
        secondCategryAdapter.setOnItemClickLitener(new NewSecondCategryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                Intent intent2 = new Intent(distributorLogo.this, ShopGoodsActivity2.class);
                // position indexes list directly, which relies on the adapter showing list in the
                // same order.
                intent2.putExtra("distributorId", list.get(position).getId());
                startActivity(intent2);
            }

        });
    }
}
