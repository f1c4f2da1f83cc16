/*
 * Screen that shows a category's goods in two ViewPager pages, one per sort tab, and keeps the
 * radio tabs, underline colors and pager in step. On creation it shows the keyword title held in
 * KeyConstants and copies the brand and price-range extras from the launching Intent into
 * KeyConstants static fields. It also registers a receiver that shows the cart count badge.
 * Tapping the price control flips a sort direction, records it in KeyConstants.boo_price and
 * broadcasts it with action myAction2. The receiver is registered in onCreate and removed in
 * onDestroy, so the two calls must stay paired.
 */
package com.example.hp.cloudbying.category;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.hp.cloudbying.MainAdapter;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.byingCar.ByingCarActivity;
import com.example.hp.cloudbying.category.fragment.PriceCategroyFragment;
import com.example.hp.cloudbying.category.fragment.SaleCategroyFragment;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetialActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


    private static final String TAG = "CategoryDetialActivity";

    @BindView(R.id.rb_sale_category_detial)
    RadioButton rbSaleCategoryDetial;
    @BindView(R.id.rb_price_category_detial)
    RadioButton rbPriceCategoryDetial;
    @BindView(R.id.rg_home_bottom)
    RadioGroup rgHomeBottom;
    @BindView(R.id.view_pager_category_detial)
    ViewPager viewPagerCategoryDetial;
    @BindView(R.id.view_sale_line)
    View viewSaleLine;
    @BindView(R.id.view_price_line)
    View viewPriceLine;
    @BindView(R.id.iv_price_order_category)
    ImageView ivPriceOrderCategory;
    @BindView(R.id.iv_price_order_category_ll_click)
    LinearLayout ivPriceOrderCategoryLlClick;
    @BindView(R.id.iv_back_back_detial_goods)
    ImageView ivBackBackDetialGoods;
    @BindView(R.id.tv_title_keyword_categroy)
    TextView tvTitleKeywordCategroy;
    @BindView(R.id.detial_goods_right_top_intent_category)
    ImageView detialGoodsRightTopIntentCategory;
    @BindView(R.id.tiittiititittiititi_categroy)
    RelativeLayout tiittiititittiititiCategroy;
    @BindView(R.id.tv_add_number_right1122)
    TextView tvAddNumberRight1122;
    /**
     * Current price-sort direction; true means the up icon is shown.
     */
    boolean boo = false;
    /**
     * Click counter whose parity picks the sort direction. Starting at 1 makes the first tap
     * produce an even count.
     */
    int i=1;
    private IntentFilter iFilter;
    /**
     * Registered in onCreate and unregistered in onDestroy; unregistering a receiver that was
     * never registered throws IllegalArgumentException.
     */
    private myBroadCast bReceiver;
    Unbinder unbinder;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detial);

        // Binding must happen before any view field is used below, since the fields are null until
        // then.
        ButterKnife.bind(this);
        Log.e(TAG, "onCreate: "+ KeyConstants.keyword_title);
        tvTitleKeywordCategroy.setText(KeyConstants.keyword_title);


        //刷新购物车数量
         iFilter = new IntentFilter();
        iFilter.addAction("myAction_number_car");
        // Priority only affects ordered broadcasts.
        iFilter.setPriority(100);
        bReceiver = new myBroadCast();
        registerReceiver(bReceiver, iFilter);

        //上一个页面传递过来的数据
        Intent instant=getIntent();
        // The extras are copied into static KeyConstants fields before init() builds the pages; a
        // missing extra stores null.
        KeyConstants.brand_click=instant.getStringExtra("brand_click");
        KeyConstants.min_click=instant.getStringExtra("min_click");
        KeyConstants.max_click=instant.getStringExtra("max_click");
        Log.w(TAG, "brand_click="+KeyConstants.brand_click+"min_click="+KeyConstants.min_click+"max_click="+KeyConstants.max_click+"keyword"+ KeyConstants.keyword);
        init();
    }

    @OnClick({R.id.iv_back_back_detial_goods, R.id.iv_price_order_category_ll_click, R.id.detial_goods_right_top_intent_category})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_back_detial_goods:
                finish();
                break;
            case R.id.iv_price_order_category_ll_click:
                // Worked example: i starts at 1, so the first tap makes it 2 (even), boo becomes
                // false, the down icon shows and "1" is broadcast. The second tap makes it 3,
                // which gives true, the up icon and "0".
                i++;

                if (i%2==0){
                    boo=false;
                    KeyConstants.boo_price=false;
                   ivPriceOrderCategory.setImageResource(R.drawable.down_lhl_dp);
                }else {
                    boo=true;
                    KeyConstants.boo_price=true;
                    ivPriceOrderCategory.setImageResource(R.drawable.up_lhl_dp);
                }
                Log.w("iii=",i+"boo="+boo);
                // 通知列表按价格排序："0" 升序图标，"1" 降序图标
                String str_boo=boo?"0":"1";
                // Sent as an implicit broadcast with action myAction2, so every receiver
                // registered for that action gets the new order.
                Intent intent = new Intent();
                intent.setAction("myAction2");
                intent.putExtra("info",str_boo);
                CategoryDetialActivity.this.sendBroadcast(intent);
                break;
            case R.id.detial_goods_right_top_intent_category:
                // Opens the cart screen on top of this one.
                startActivity(new Intent(this, ByingCarActivity.class));
                break;
        }
    }

    private void init() {

        // 分类详情页：销量、价格两个页面
        List<Fragment> lists = new ArrayList<>();
        lists.add(new SaleCategroyFragment());
        lists.add(new PriceCategroyFragment());
        // Page index 0 is the sale list and 1 is the price list; onCheckedChanged and
        // onPageSelected rely on this order.
        viewPagerCategoryDetial.setAdapter(new MainAdapter(getSupportFragmentManager(), lists));
        rgHomeBottom.setOnCheckedChangeListener(this);
        viewPagerCategoryDetial.addOnPageChangeListener(this);
        viewPagerCategoryDetial.setOffscreenPageLimit(0);
        // Keeps one page on each side alive, so with two pages both fragments stay created while
        // switching tabs.
        viewPagerCategoryDetial.setOffscreenPageLimit(1);
        viewPagerCategoryDetial.setCurrentItem(0);
        // Checking the sale button fires onCheckedChanged, which selects page 0 again.
        rbSaleCategoryDetial.setChecked(true);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tab tap drives the pager, and onPageSelected drives the tab back, so both stay on the
        // same index.
        switch (checkedId) {
            case R.id.rb_sale_category_detial:
                viewPagerCategoryDetial.setCurrentItem(0);
                break;
            case R.id.rb_price_category_detial:
                viewPagerCategoryDetial.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Also repaints the underlines: red under the selected tab and gray under the other.
        switch (position) {
            case 0:
                rbSaleCategoryDetial.setChecked(true);
                viewSaleLine.setBackgroundResource(R.color.red);
                viewPriceLine.setBackgroundResource(R.color.gray);
                break;
            case 1:
                rbPriceCategoryDetial.setChecked(true);
                viewSaleLine.setBackgroundResource(R.color.gray);
                viewPriceLine.setBackgroundResource(R.color.red);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * 加车数量小红点
     */
    class myBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only the cart-count action is handled. The number extra becomes the badge text
                // and the badge is made visible; nothing here hides it again.
                if ("myAction_number_car".equals(intent.getAction())) {
                    Log.i("myAction_number_car", intent.getAction());
                    String str_boo = intent.getStringExtra("number");
                    Log.i("获取的信息", intent.getStringExtra("number"));
                    tvAddNumberRight1122.setVisibility(View.VISIBLE);
                    tvAddNumberRight1122.setText(str_boo);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(bReceiver);
    }
}
