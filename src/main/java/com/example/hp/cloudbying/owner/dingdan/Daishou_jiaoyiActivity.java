/*
 * Shows the "transaction succeeded" screen for one order and offers the coupon that order earns.
 * On creation it reads the order id stored in ACache under "xinxi_ID" and sends it to the
 * ShopCoupon.getCanGetList request. A successful reply fills the points, coupon threshold, amount,
 * validity and shop views, and keeps the coupon id in shuju_ID. The claim button sends that id
 * with ShopCoupon.receiveCoupon. The button's own label is the claim state: "立即领取" means
 * unclaimed, and a successful claim switches it to "去使用". Other taps write keys into ACache and
 * then open the review, order detail or points screens.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_jiaoyi_vo;
import com.example.hp.cloudbying.owner.jifen.Jifen_MainActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Daishou_jiaoyiActivity extends AppCompatActivity implements View.OnClickListener {
	
	// 订单代收货交易成功界面
	private RelativeLayout txjf_fanhui;
	private TextView pingjia;
	// 查看订单详情
	private TextView xiangqing;
	// 进入积分界面
	private TextView jifen;
	// 此订单获取积分提示
	private TextView huoqu_jifen;
	// 优惠券满减具体价格领取提示
	private TextView huoqu_manzhi;
	// 优惠券可领取的价格提示
	private TextView huoqu_jianzhi;
	// 优惠券使用起始时间与到期时间提示
	private TextView huoqu_shijian;
	// 店铺名称
	private TextView huoqu_ming;
	// 立即领取按钮
	private Button lingqu;
	// 保存数据到本地的类
	private ACache aCache;
	
	// 优惠券ID
	private java.lang.String shuju_ID = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daishou_jiaoyi);
		init();
	}
	
	/**
	 * The cache must be obtained before the final query, because that query reads its order id
	 * from the cache.
	 */
	private void init() {
		// 实例化ACache
		aCache = ACache.get(getApplicationContext());
		
		TextView jiaoyi = (TextView) findViewById(R.id.txjf_biaoti);
		jiaoyi.setText("交易成功");
		txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
		txjf_fanhui.setVisibility(View.VISIBLE);
		// 前去评价
		pingjia = (TextView) findViewById(R.id.jiaoyi_pingjia);
		// 查看订单详情
		xiangqing = (TextView) findViewById(R.id.jiaoyi_xiangqing);
		// 查看积分
		jifen = (TextView) findViewById(R.id.er_er);
		// 此订单获取积分
		huoqu_jifen = (TextView) findViewById(R.id.er_yi);
		// 优惠券满减具体价格领取提示
		huoqu_manzhi = (TextView) findViewById(R.id.manjiage);
		// 优惠券可领取的价格提示
		huoqu_jianzhi = (TextView) findViewById(R.id.chenggong_jian);
		// 优惠券使用起始时间与到期时间提示
		huoqu_shijian = (TextView) findViewById(R.id.querenshijian);
		// 店铺名称
		huoqu_ming = (TextView) findViewById(R.id.queren_gongsi);
		// 获取立即领取按钮
		lingqu = (Button) findViewById(R.id.lingqu_anniu);
		
		// 点击事件
		txjf_fanhui.setOnClickListener(this);
		pingjia.setOnClickListener(this);
		xiangqing.setOnClickListener(this);
		jifen.setOnClickListener(this);
		lingqu.setOnClickListener(this);
		
		/**
		 * 查询数据
		 */
		shuju(aCache.getAsString("xinxi_ID"));
		
	}
	
	@Override
	public void onClick(View view) {
		// Views are told apart by identity against the fields set in init.
		if (view == txjf_fanhui) {
			finish();
		} else if (view == pingjia) {
			// The review screen reads the order id from the cache: this screen's order.
			aCache.put("pingjia_ID", aCache.getAsString("xinxi_ID"));
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), Daiping_pingjiaActivity.class);
			startActivity(intent);
		} else if (view == xiangqing) {
			
			// The detail screen's entry marker is written to the cache before that screen is
			// started, so the value is already in place when it opens.
			aCache.put("dingdan_xiangqing_qubie", "4");
			
			// 前去查看订单详情
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), OrderDetialActivity.class);
			startActivity(intent);
		} else if (view == jifen) {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), Jifen_MainActivity.class);
			startActivity(intent);
			
		} else if (view == lingqu) {
			// shuju_ID is only filled by a successful coupon query, so taps before then (or after
			// a failed query) do nothing.
			if (!"".equals(shuju_ID)) {
				// The label alone decides the action: "立即领取" sends the claim request, and any
				// other text only shows a toast, so a claimed coupon is not requested twice.
				if (("立即领取").equals(lingqu.getText())) {
					// 领取优惠券网络请求
					lingqu_youhuijuan(shuju_ID);
					
				} else {
					// 去使用
					ToastUtil.show(getApplicationContext(), "去使用");
				}
			}
		}
	}
	
	/**
	 * 请求交易成功界面数据
	 *
	 * @param ID 订单ID
	 */
	public void shuju(java.lang.String ID) {
		// The request carries the method name, the logged-in user's session and the order id.
		Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
		params.put("method", "ShopCoupon.getCanGetList");
		params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
		params.put("orderId", ID);
		okgo okGoRequest = new okgo<>();
		okGoRequest.okgohttpObject(Daishou_jiaoyiActivity.this, KeyConstants.str_common_url, params, "獲取交易成功界面數據");
		okGoRequest.callBackObject(new CcObject<java.lang.String>() {
			@Override
			public void CallBackObject(java.lang.String result) {
				Log.e("dev", "交易成功界面顯示" + result);
				try {
					// A reply counts as success only when its top-level "code", trimmed, equals
					// "0". Any other code shows the no-gift toast, and a reply that is not JSON is
					// only printed.
					if ("0".equals(new JSONObject(result).getString("code").trim())) {

                        Gson gson_er=new Gson();
                        // The same reply is parsed a second time with Gson: points are read at the
                        // top level, and coupon fields come from its data object.
                        dingdan_jiaoyi_vo shuju=gson_er.fromJson(result, dingdan_jiaoyi_vo.class);
						// Kept for the claim button, which sends it as couponId.
						shuju_ID=shuju.getData().getIdX();
                        huoqu_jifen.setText("本次交易获得"+shuju.getIntegral()+"积分");

                        // 使用金额文字提示部分
						if("".equals(shuju.getData().getUse_goods_ids())){
                            huoqu_manzhi.setText("满"+shuju.getData().getUse_min_money()+"可用");
                        }else{

                            huoqu_manzhi.setText("满"+shuju.getData().getUse_min_money()+"可用，限固定产品使用");

                        }
                        // 金额部分
                        huoqu_jianzhi.setText(shuju.getData().getMoney()+"");
                        // 时间部分
                        huoqu_shijian.setText(shuju.getData().getStart_time_text()+"--"+shuju.getData().getEnd_time_text());
                        // 店铺部分

						huoqu_ming.setText(shuju.getData().getDistributorName());


					}else {
						ToastUtil.show(getApplicationContext(),"此商品没有赠送信息");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 网络请求领取优惠券
	 *
	 * @param ID 优惠券ID
	 */
	public void lingqu_youhuijuan(java.lang.String ID){
		Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
		params.put("method", "ShopCoupon.receiveCoupon");
		params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
		// The id sent here is the one saved from the coupon query, not the order id.
		params.put("couponId", ID);
		okgo okGoRequest = new okgo<>();
		okGoRequest.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, params,"领取优惠劵失败");
		okGoRequest.callBackObject(new CcObject<java.lang.String>() {
			@Override
			public void CallBackObject(java.lang.String result) {
				Log.e("dev", "通过session领取优惠劵" + result);
				try {
					// Only code "0" changes the label; a failed claim leaves "立即领取", so the user
					// can tap again.
					if ("0".equals(new JSONObject(result).getString("code").trim())) {
						lingqu.setText("去使用");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		});
	}
}
