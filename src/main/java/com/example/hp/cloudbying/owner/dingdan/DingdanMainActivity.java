/*
 * Hosts the order list as five fragment pages in a ViewPager, with a matching row of five tabs:
 * all, to pay, to ship, to receive and to review. Tab taps and page swipes both end in
 * setTabSelection. That method resets every tab to grey text with a white underline, then colours
 * the chosen one red. For this to work, tab index i must match fragment position i. At startup the
 * ACache key "dingdan_qubie" ("1" to "5") picks the first tab. Any other value leaves the pager on
 * its default page, with no tab recoloured by code.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.utils.FragmentAdapter;
import com.example.hp.cloudbying.owner.dingdan.utils.InitViewPager;
import com.example.hp.cloudbying.utils.ACache;

import java.util.ArrayList;

public class DingdanMainActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	
	// 顶部标题返回部分
	private RelativeLayout txjf_fanhui;
	// viewpager部分
	public InitViewPager viewPager;
	/**
	 * The order of adds fixes the page indices 0 to 4 that onClick and setTabSelection rely on.
	 */
	private ArrayList<Fragment> fragmentList;
	
	// 全部部分
	private LinearLayout quanbu;
	private TextView quanbu_wz;
	private View quanbu_xian;
	// 待付款部分
	private LinearLayout daifu;
	private TextView daifu_wz;
	private View daifu_xian;
	// 待发货部分
	private LinearLayout daifa;
	private TextView daifa_wz;
	private View daifa_xian;
	// 待收货部分
	private LinearLayout daishou;
	private TextView daishou_wz;
	private View daishou_xian;
	// 待评价部分
	private LinearLayout daipingjia;
	private TextView daipingjia_wz;
	private View daipingjia_xian;
	
	private ACache aCache;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dingdan_main);
		init();
	}
	
	private void init() {
		//实例化
		aCache=ACache.get(getApplicationContext());
		
		TextView jiaoyi = (TextView) findViewById(R.id.txjf_biaoti);
		jiaoyi.setText("进货列表");
		txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
		txjf_fanhui.setVisibility(View.VISIBLE);
		
		// viewpager
		viewPager = (InitViewPager) findViewById(R.id.frame_viewpager);
		// With five pages, a neighbour limit of 5 covers every page, so none of the fragments is
		// torn down when switching tabs.
		viewPager.setOffscreenPageLimit(5);
		fragmentList = new ArrayList<Fragment>();
		
		Fragment quanbu_fragment = new quanbuFragment();
		Fragment daifu_fragment = new daifuFragment();
		Fragment daifa_fragment = new daifaFragment();
		Fragment daishou_fragment = new daishouFragment();
		Fragment daipingjia_fragment = new daipingjiaFragment();
		
		fragmentList.add(quanbu_fragment);
		fragmentList.add(daifu_fragment);
		fragmentList.add(daifa_fragment);
		fragmentList.add(daishou_fragment);
		fragmentList.add(daipingjia_fragment);
		
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
		// 设置监听
		viewPager.setOnPageChangeListener(this);
		
		// 全部部分
		quanbu = (LinearLayout) findViewById(R.id.djquanbu);
		daifu = (LinearLayout) findViewById(R.id.djdaifu);
		daifa = (LinearLayout) findViewById(R.id.djdaifa);
		daishou = (LinearLayout) findViewById(R.id.djdaishou);
		daipingjia = (LinearLayout) findViewById(R.id.djdaipingjia);
		// 文字
		quanbu_wz = (TextView) findViewById(R.id.dquanbu);
		daifu_wz = (TextView) findViewById(R.id.ddaifu);
		daifa_wz = (TextView) findViewById(R.id.ddaifa);
		daishou_wz = (TextView) findViewById(R.id.ddaishou);
		daipingjia_wz = (TextView) findViewById(R.id.ddaipingjia);
		// 下面的线部分
		quanbu_xian = (View) findViewById(R.id.dquanbu_xian);
		daifu_xian = (View) findViewById(R.id.ddaifu_xian);
		daifa_xian = (View) findViewById(R.id.ddaifa_xian);
		daishou_xian = (View) findViewById(R.id.ddaishou_xian);
		daipingjia_xian = (View) findViewById(R.id.ddaipingjia_xian);
		
		// 点击事件
		txjf_fanhui.setOnClickListener(this);
		quanbu.setOnClickListener(this);
		daifu.setOnClickListener(this);
		daifa.setOnClickListener(this);
		daishou.setOnClickListener(this);
		daipingjia.setOnClickListener(this);
		
		// 内部跳转选择状态
		if("1".equals(aCache.getAsString("dingdan_qubie"))){
			onClick(quanbu);
		}else if("2".equals(aCache.getAsString("dingdan_qubie"))){
			onClick(daifu);
		}else if("3".equals(aCache.getAsString("dingdan_qubie"))){
			onClick(daifa);
		}else if("4".equals(aCache.getAsString("dingdan_qubie"))){
			onClick(daishou);
		}else if("5".equals(aCache.getAsString("dingdan_qubie"))){
			onClick(daipingjia);
		}
	}
	
	@Override
	public void onClick(View view) {
		if (view == txjf_fanhui) {
			finish();
		} else if (view == quanbu) {
			// setTabSelection is also called directly because setCurrentItem does not report a
			// selection when the page is already current. When the page does change,
			// onPageSelected colours the same tab again, with the same result.
			viewPager.setCurrentItem(0);
			setTabSelection(0);
		} else if (view == daifu) {
			viewPager.setCurrentItem(1);
			setTabSelection(1);
		} else if (view == daifa) {
			viewPager.setCurrentItem(2);
			setTabSelection(2);
		} else if (view == daishou) {
			viewPager.setCurrentItem(3);
			setTabSelection(3);
		} else if (view == daipingjia) {
			viewPager.setCurrentItem(4);
			setTabSelection(4);
		}
	}
	
	//设置点击哪个 该哪个的颜色和横线
	private void setTabSelection(int index) {
		// Clearing first ensures only one tab stays highlighted.
		clearSelection();
		switch (index) {
			case 0:
				quanbu_wz.setTextColor(Color.parseColor("#e93922"));
				quanbu_xian.setBackgroundColor(Color.parseColor("#e93922"));
				break;
			case 1:
				daifu_wz.setTextColor(Color.parseColor("#e93922"));
				daifu_xian.setBackgroundColor(Color.parseColor("#e93922"));
				break;
			case 2:
				daifa_wz.setTextColor(Color.parseColor("#e93922"));
				daifa_xian.setBackgroundColor(Color.parseColor("#e93922"));
				break;
			case 3:
				daishou_wz.setTextColor(Color.parseColor("#e93922"));
				daishou_xian.setBackgroundColor(Color.parseColor("#e93922"));
				break;
			case 4:
				daipingjia_wz.setTextColor(Color.parseColor("#e93922"));
				daipingjia_xian.setBackgroundColor(Color.parseColor("#e93922"));
				break;
			// An index outside 0 to 4 leaves every tab in its cleared state.
			default:
				break;
		}
	}
	
	private void clearSelection() {
		// These are the unselected colours: grey text and a white, invisible underline.
		quanbu_wz.setTextColor(Color.parseColor("#323232"));
		daifu_wz.setTextColor(Color.parseColor("#323232"));
		daifa_wz.setTextColor(Color.parseColor("#323232"));
		daishou_wz.setTextColor(Color.parseColor("#323232"));
		daipingjia_wz.setTextColor(Color.parseColor("#323232"));
		
		quanbu_xian.setBackgroundColor(Color.parseColor("#ffffff"));
		daifu_xian.setBackgroundColor(Color.parseColor("#ffffff"));
		daifa_xian.setBackgroundColor(Color.parseColor("#ffffff"));
		daishou_xian.setBackgroundColor(Color.parseColor("#ffffff"));
		daipingjia_xian.setBackgroundColor(Color.parseColor("#ffffff"));
	}
	
	// 滑动viewpager发生改变的时候
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	// 当viewpager变换后 点亮对应标签
	@Override
	public void onPageSelected(int position) {
		// The pager position can be used directly as the tab index because the fragments were
		// added in tab order.
		setTabSelection(position);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}

	
	@Override
	protected void onRestart() {
		// This runs only when the activity comes back after being stopped, not on first launch.
		// init is not run again here, so dingdan_qubie is not consulted.
		super.onRestart();
		// Coming back to this screen selects tab 0.
		onClick(quanbu);
	}

}
