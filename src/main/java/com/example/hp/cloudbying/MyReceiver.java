/*
 * Handles broadcasts from the JPush SDK. It logs every extra, forwards custom messages to
 * MainActivity while that activity is in the foreground, and routes an opened notification to an
 * order screen chosen by orderType. For a received notification it posts a local notification,
 * then fetches the order and prints a two-copy receipt, then plays a sound or shows an order
 * dialog, and finally raises a full-screen popup. These steps share state through instance fields:
 * onReceive sets mcontext, mPrinter and aCache before any branch runs, and noticeSound sets
 * orderId and orderType, which the later steps read. The receipt is printed inside an asynchronous
 * network callback, so it happens after onReceive has already moved on.
 */
package com.example.hp.cloudbying;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.hp.cloudbying.owner.ZTSheQuOderDetialActivity;
import com.example.hp.cloudbying.shouye.JGURLCardActivity_Order;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.bean.DaifuDeTialJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.welvimex.newpossdk.DeviceEngine;
import com.welvimex.newpossdk.printer.Align;
import com.welvimex.newpossdk.printer.OnPrintListener;
import com.welvimex.newpossdk.printer.PrintFontSize;
import com.welvimex.newpossdk.printer.PrintItemObj;
import com.welvimex.newpossdk.printer.Printer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Context of the broadcast being handled. onReceive stores it before dispatching, because
     * popuindowDtialW and systemDialog take no context parameter and read it from here.
     */
    private Context mcontext;
    /**
     * Order id parsed from the push extras, by noticeSound or by the opened-notification branch.
     * On a received notification, the order is only fetched and printed when this is non-null, so
     * its value depends on noticeSound having run first.
     */
    private String orderId;
    /**
     * Kept as a field so that the click listener created in popuindowDtialW can dismiss the same
     * window later.
     */
    private PopupWindow getmPopupWindowDetial;
    private static final int NOTIFICATION_SHOW_SHOW_AT_MOST = 8;
    /**
     * Static, so the value written last by sendsAndSysDialog is shared by every instance of this
     * receiver.
     */
    private static String url;
    /**
     * Order kind from the extras. In the opened branch, 4 selects the order detail activity and
     * any other value selects the web order page.
     */
    private int orderType;
    /**
     * Cache opened for each broadcast. The opened branch writes a flag to it and reads the stored
     * web URL from it.
     */
    private ACache aCache;
    /**
     * Device printer, fetched again for each broadcast. The async callback in orderDetial appends
     * the receipt to it and starts the print.
     */
    private Printer mPrinter = null;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onReceive(Context context, Intent intent) {



        // Runs outside the try below, and for every action, not only for notifications that lead
        // to a print.
        mPrinter= DeviceEngine.getInstance().getPrinter();
        mPrinter.initPrinter(context);
        this.mcontext=context;
        aCache=ACache.get(context);
        // Any exception in any branch, including a null bundle reaching printBundle, ends up in
        // the catch below, which logs it, so the receiver never throws.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - bundle" + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                JPushInterface.reportNotificationOpened(context, regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                // Only has an effect while MainActivity.isForeground is true; otherwise the custom
                // message is just logged.
                processCustomMessage(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is absent, so a missing id logs as 0.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String content = bundle.getString(JPushInterface.EXTRA_ALERT);
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Log.i(TAG, "标题:【" + title + "】，内容：【" + content + "】，附加参数:【" + extra + "】");
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", message: " + message);

                // Must run before the orderId check below. noticeSound parses the extras and sets
                // orderId and orderType, and it also posts a notification with the fixed id 8.
                noticeSound(context, bundle);
                // A pushed order: the home tab's badge counts it, its receipt prints, and it is shown.
                context.sendBroadcast(new Intent("jg"));
                // This stays null when the extras lack "orderId". In that case getString throws
                // inside noticeSound, the exception is caught there, and the field is left
                // unchanged.
                if (orderId != null) {
                    orderDetial(context, orderId);
                }
                // Parses the same extras a second time. It needs the "url", "orderId" and "sound"
                // keys, so a push that lacks any of them plays no sound and shows no dialog.
                sendsAndSysDialog(context, bundle);
                // Runs for every received notification, whatever the extras held, after the sound
                // or dialog step.
                popuindowDtialW();
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // Empty or missing extras mean nothing is launched when the user taps the
                // notification.
                if (!TextUtils.isEmpty(extras)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extras);
                        // new JSONObject never returns null, so only an empty object {} takes this
                        // early return.
                        if (jsonObject == null || jsonObject.length() <= 0) {
                            return;
                        }
                        // If "orderId" or "orderType" is missing, getString or getInt throws
                        // JSONException. The catch below only prints it, and no activity starts.
                        orderId = jsonObject.getString("orderId");
                        Log.w("order_id", orderId);

                        orderType = jsonObject.getInt("orderType");
                        Log.w("orderType", String.valueOf(orderType));
                        Log.d("MyReceiver", String.valueOf(orderType));
                        // Type 4 opens the order detail page with the order id. Any other type
                        // opens JGURLCardActivity_Order with the cached URL and does not use orderId.
                        if (orderType==4){
                            Log.d("MyReceiver1", String.valueOf(orderType));
                            Intent intent1 = new Intent(context, ZTSheQuOderDetialActivity.class);
                            intent1.putExtra("order_id", orderId);
                            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not
                            // an activity. CLEAR_TOP brings back an existing instance in the task
                            // by finishing the activities above it.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent1);


                        }else {
                            Log.d("MyReceiver2", String.valueOf(orderType));
                            // The flag is written before startActivity, so it is already in the
                            // cache when the launched page reads it.
                            aCache.put("webshuaxin_biaoshi","0");
                            Intent intent1 = new Intent(context, JGURLCardActivity_Order.class);
                            intent1.putExtra("jg_url",aCache.getAsString("lhw_web_url"));
                            Log.w("jg_url",aCache.getAsString("lhw_web_url"));
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent1);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }catch (Exception e){
                        // Any other failure, such as the activity failing to start, ends handling
                        // silently, without a log.
                        return;
                    }



                }

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed", e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // optString renders non-string values as text, so the number 4 appears as
                        // "4".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //send msg to MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        if (MainActivity.isForeground) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

     @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
     public void noticeSound(Context context, Bundle bundle) {
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;

        // From Android 8, notifications need a channel. Creating a channel again with the same id
        // "default" does not reset the settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("default", "Primary Channel",
                    importance);

            mChannel.setLightColor(Color.GREEN);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            mNotificationManager.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(context,
                    "default");

        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }


        mBuilder.setSmallIcon(R.drawable.jg_small_icon);
        mBuilder.setAutoCancel(true);//把该参数设置为true 点击通知后，通知信息自动清除
        // 向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合
        mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.w("jg_extrasurl", String.valueOf(extras));
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);

                if (null != jsonObject && jsonObject.length() > 0) {
                    // Keys are read in the order orderId, orderType, soundUrl. If one is missing,
                    // the fields assigned before it keep their new values. For example, extras
                    // holding orderId and orderType but no soundUrl set both fields and play no
                    // sound.
                    orderId = jsonObject.getString("orderId");
                    Log.w("order_id", orderId);

                    orderType = jsonObject.getInt("orderType");
                    Log.w("orderType", String.valueOf(orderType));

                    String sount_url = jsonObject.getString("soundUrl");
                    Log.w("sound", sount_url);
                    Ringtone mRingtone = null;

                    // mRingtone was just set to null, so this block always runs and the ringtone
                    // is built from soundUrl each time.
                    if (mRingtone == null) {
                        Log.e("铃声", "----------初始化铃声----------");

                        Uri no = Uri.parse(sount_url);
                        //  RingtoneManager  是一个获取系统的铃声、通知和其他声音，以及这些声音标题的简单助手类
                        mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), no);

                    }
                    if (mRingtone != null) {
                        mRingtone.play();
                    }


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The fixed id 8 means that each new push replaces this app's previous notification with
        // that id, so at most one of them is visible.
        mNotificationManager.notify(8, mBuilder.build());

    }

    /**
     * 获取订单详情并打印小票
     */

    public void orderDetial(final Context context, String order_id) {
        Log.e("铃声","铃声铃声");
        Map<String, String> params = new HashMap<>();
        params.put("method", "User.orderInfo");
        params.put("session", com.example.hp.cloudbying.utils.HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("orderId", order_id);
        params.put("print", "true");
        Log.e("铃声","铃声铃声");
        okgo<DaifuDeTialJB> okGoRequest = new okgo<>();
        okGoRequest.okgo_http(context, KeyConstants.str_common_url, params, DaifuDeTialJB.class, "订单详情");
        okGoRequest.callBack(new Cc<DaifuDeTialJB>() {
            @Override
            public void CallBack(DaifuDeTialJB tClass) {

                Log.e("铃声","铃声铃声");

                if (tClass.getCode() == 0) {
                    Log.e("铃声","铃声铃声");

                    // The job holds a customer copy, a "分割线" divider, and then a merchant copy.
                    // Most line items are single objects added to the list twice, so both copies
                    // carry identical text except for their header lines.
                    List<PrintItemObj> data = new LinkedList<>();
                    PrintItemObj itemWarning2 = new PrintItemObj("山河商行欢迎您\n    \n",
                            false, Align.CENTER,false,PrintFontSize.NORMAL);
                    data.add(itemWarning2);
                   PrintItemObj itemWarning = new PrintItemObj("客户小票\n" +tClass.getData().getShopInfo().getName()+"\n",
                            false, Align.CENTER, false, PrintFontSize.XLARGE);
                    data.add(itemWarning);
                    PrintItemObj itemLine = new PrintItemObj("................................................\n   \n",
                            false, Align.LEFT,false, PrintFontSize.SMALL);
                    data.add(itemLine);
                    PrintItemObj tempObj2 = new PrintItemObj(tClass.getData().getPostTypeTxt()+"\n"+tClass.getData().getPayTypeTxt()+"\n",
                            true, Align.CENTER, false, PrintFontSize.XLARGE);
                    data.add(tempObj2);
                    // When postType is "30", the order block adds the ZqTimeTxt time, and the
                    // contact block further down leaves out the user address.
                    if ("30".equals(tClass.getData().getPostType())) {
                        PrintItemObj tempObj = new PrintItemObj("订单号"+tClass.getData().getOrderSn()  + "\n下单时间"+tClass.getData().getCreateTimeTxt()+"\n自取时间"+tClass.getData().getZqTimeTxt()+"\n",
                                false, Align.CENTER,false, PrintFontSize.LARGE);
                        data.add(tempObj);
                    } else {
                        PrintItemObj tempObj = new PrintItemObj("订单号"+tClass.getData().getOrderSn()+"\n下单时间"+tClass.getData().getCreateTimeTxt()+"\n",
                                false, Align.CENTER,false, PrintFontSize.LARGE);
                        data.add(tempObj);

                    }

                    data.add(itemLine);
                    String msg ="";
                    // Builds one line per goods entry in the form name, "  x ", number, "  ¥",
                    // total. For example, items A×2 at 10.00 and B×1 at 5.00 give "A  x 2
                    // ¥10.00\nB  x 1  ¥5.00\n". An empty list yields an empty item that is still
                    // printed.
                    for (int i = 0; i < tClass.getData().getGoodsList().size(); i++) {
                        msg = msg +tClass.getData().getGoodsList().get(i).getName() + "  x " + tClass.getData().getGoodsList().get(i).getNumber() + "  ¥" + tClass.getData().getGoodsList().get(i).getTotal_price() + "\n";
                    }

                    PrintItemObj tempObj5 = new PrintItemObj(msg,false, Align.RIGHT, false, PrintFontSize.LARGE);
                    data.add(tempObj5);

                    data.add(itemLine);

                    // Fee, discount and tips values are concatenated exactly as the response gives
                    // them, with no arithmetic or formatting.
                    PrintItemObj tempObj6 = new PrintItemObj("配送费:¥" + (tClass.getData().getFee() ) + "\n优惠金额-¥" + ( tClass.getData().getDiscountAmount()) + "\n小费¥" + tClass.getData().getTips()+"\n",
                            false, Align.RIGHT,false, PrintFontSize.LARGE);
                    data.add(tempObj6);

                    data.add(itemLine);

                    PrintItemObj tempObj8 = new PrintItemObj("合计¥" + (tClass.getData().getAmount()  ) + "\n",
                            false, Align.RIGHT,false, PrintFontSize.XLARGE);
                    data.add(tempObj8);

                    data.add(itemLine);
                    if ("30".equals(tClass.getData().getPostType())) {
                        String msg1 =  tClass.getData().getMobile() + "\n" + tClass.getData().getUserName() + "\n";
                        PrintItemObj tempObj9 = new PrintItemObj(msg1,
                                false, Align.LEFT, false, PrintFontSize.XLARGE);
                        data.add(tempObj9);
                    } else {
                        String msg1 = tClass.getData().getUserAddress() + "\n" +
                                  tClass.getData().getMobile() + "\n" +
                                tClass.getData().getUserName() + "\n";
                        PrintItemObj tempObj9 = new PrintItemObj(msg1,
                                false, Align.LEFT, false, PrintFontSize.XLARGE);
                        data.add(tempObj9);

                    }
                    data.add(itemLine);

                    PrintItemObj tempObj13 = new PrintItemObj("备注:"+tClass.getData().getMsg() + "\n",
                            false, Align.LEFT,false, PrintFontSize.LARGE);
                    data.add(tempObj13);

                    data.add(itemLine);
                    PrintItemObj tempObj14 = new PrintItemObj("分割线\n",
                            false, Align.CENTER,false, PrintFontSize.NORMAL);
                    data.add(tempObj14);
                    data.add(itemLine);


                    // The merchant copy starts here and reuses the greeting, type, goods, charges,
                    // total and remark items from the customer copy.
                    data.add(itemWarning2);
                   PrintItemObj itemWarning1 = new PrintItemObj("商家小票\n" + tClass.getData().getShopInfo().getName()+"\n",
                            false, Align.CENTER, false, PrintFontSize.XLARGE);
                    data.add(itemWarning1);

                    data.add(itemLine);
                    data.add(tempObj2);
                    if ("30".equals(tClass.getData().getPostType())) {
                        PrintItemObj tempObj11 = new PrintItemObj("订单号"+tClass.getData().getOrderSn()  + "\n下单时间"+tClass.getData().getCreateTimeTxt()+"\n自取时间"+tClass.getData().getZqTimeTxt()+"\n",
                                false, Align.CENTER,false, PrintFontSize.LARGE);
                        data.add(tempObj11);
                    } else {
                        PrintItemObj tempObj12 = new PrintItemObj("订单号"+tClass.getData().getOrderSn()+"\n下单时间"+tClass.getData().getCreateTimeTxt()+"\n",
                                false, Align.CENTER,false, PrintFontSize.LARGE);
                        data.add(tempObj12);

                    }

                    data.add(itemLine);
                    data.add(tempObj5);
                    data.add(itemLine);

                    data.add(tempObj6);
                    data.add(itemLine);

                    data.add(tempObj8);
                    data.add(itemLine);

                    if ("30".equals(tClass.getData().getPostType())) {
                        String msg2 =  tClass.getData().getMobile() + "\n" +
                                tClass.getData().getUserName() + "\n";
                        PrintItemObj tempObj91 = new PrintItemObj(msg2,
                                false, Align.LEFT, false, PrintFontSize.XLARGE);
                        data.add(tempObj91);
                    } else {
                        String msg2 = tClass.getData().getUserAddress() + "\n" +
                                tClass.getData().getMobile() + "\n" +
                                tClass.getData().getUserName() + "\n";
                        PrintItemObj tempObj91 = new PrintItemObj(msg2,
                                false, Align.LEFT, false, PrintFontSize.XLARGE);
                        data.add(tempObj91);

                    }
                    data.add(itemLine);

                    data.add(tempObj13);
                    data.add(itemLine);

                    // The whole list is queued in one appendText call, so both copies print as a
                    // single job when startPrint is called.
                    mPrinter.appendText(data);

                    // The print result code passed to the listener is not inspected.
                    mPrinter.startPrint(new OnPrintListener() {
                        @Override
                        public void onPrintResult(int i) {

                        }
                    });

                }

            }



        });

    }

    /**
     *弹窗
     */
    public void popuindowDtialW() {

        // Uses mcontext, so it relies on onReceive having set that field for this broadcast.
        Log.e("弹窗","测试");

        /*加载布局*/
        View popupView = LayoutInflater.from(mcontext).inflate(R.layout.popup_window_jiguang, null);
         TextView tv = (TextView) popupView.findViewById(R.id.tv_jiguang);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getmPopupWindowDetial.dismiss();

            }
        });
        // The popup fills the screen and is focusable (the last argument is true). The only way
        // shown to close it is tapping tv_jiguang.
        getmPopupWindowDetial = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        getmPopupWindowDetial.setTouchable(true);
        getmPopupWindowDetial.setOutsideTouchable(false);
        // A BitmapDrawable with a null bitmap draws nothing, so the popup's own layout is all that
        // shows.
        getmPopupWindowDetial.setBackgroundDrawable(new BitmapDrawable(mcontext.getResources(), (Bitmap) null));
        // A receiver has no activity window to hang the popup on, so it is raised as an overlay
        // window, as systemDialog's dialog is.
        PopupWindowCompat.setWindowLayoutType(getmPopupWindowDetial, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // The inflated view itself is passed as the parent argument, and the popup is anchored at
        // the bottom centre with zero offsets.
        getmPopupWindowDetial.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        Log.e("弹窗","测试2");


    }
    //根据推送内容播放铃声或弹出订单对话框
    private void sendsAndSysDialog(Context context,Bundle bundle){
        // Reads the same extras as noticeSound, but into locals and the static url field. The
        // orderId it reads goes only to systemDialog and does not touch the orderId field.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.w("jg_extrasurl", extras);
        try {
            if (!TextUtils.isEmpty(extras)) {
                JSONObject jsonObject = new JSONObject(extras);
                if (null != jsonObject && jsonObject.length() > 0) {
                    url = jsonObject.getString("url");
                    Log.w("jg_url", url);
                    String order_id = jsonObject.getString("orderId");
                    Log.w("order_id", order_id);
                    String sound = jsonObject.getString("sound");
                    Log.w("sound", sound);
                    // The sound key is trimmed before comparing, so " newOrder " also matches.
                    // "newOrder" plays the bundled jg_new_order sound, "printOrder" shows the
                    // order dialog with no sound, and any other value plays jg_order.
                    if ("newOrder".equals(sound.trim())) {
                        Ringtone mRingtone = null;

                        if (mRingtone == null) {
                            Log.e("铃声", "----------初始化铃声----------");
                            // 应用内的铃声资源
                            String uri = "android.resource://" + context.getPackageName() + "/" + R.raw.jg_new_order;
                            Uri no = Uri.parse(uri);
                            //  RingtoneManager  是一个获取系统的铃声、通知和其他声音，以及这些声音标题的简单助手类
                            mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), no);
                        }
                        mRingtone.play();
                    } else if ("printOrder".equals(sound.trim())) {
                        systemDialog(order_id);

                    } else {
                        Ringtone mRingtone = null;

                        if (mRingtone == null) {
                            Log.e("铃声", "----------初始化铃声----------");
                            // 应用内的铃声资源
                            String uri = "android.resource://" + context.getPackageName() + "/" + R.raw.jg_order;
                            Uri no = Uri.parse(uri);
                            //  RingtoneManager  是一个获取系统的铃声、通知和其他声音，以及这些声音标题的简单助手类
                            mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), no);
                        }
                        //判断是否播放
                        if (!mRingtone.isPlaying()) {
                            Log.e("铃声", "--------------播放铃声---------------" + mRingtone.isPlaying());
                            //播放铃声
                            mRingtone.play();
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a non-cancellable dialog and requests the order, and the request is started before
     * the dialog is shown. When the response arrives, the callback fills the order number and
     * goods list into the already visible dialog. Tapping the alert_shut_up layout is the only
     * close action set up here.
     */
    private  void systemDialog(String order_id){
        AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
        View view = LayoutInflater.from(mcontext).inflate(R.layout.simple_dialog_jg_order, null);
        final TextView tv_jg_order = (TextView) view.findViewById(R.id.tv_jg_order);
        final TextView dingdan_sn = (TextView) view.findViewById(R.id.dingdan_sn);
        RelativeLayout rv = (RelativeLayout) view.findViewById(R.id.alert_shut_up);
        Map<String, String> params = new HashMap<>();
        params.put("method", "User.orderInfo");
        params.put("session", com.example.hp.cloudbying.utils.HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("orderId", order_id);
        params.put("print", "true");
        okgo<DaifuDeTialJB> okGoRequest = new okgo<>();
        okGoRequest.okgo_http(mcontext, KeyConstants.str_common_url, params, DaifuDeTialJB.class, "订单详情");
        okGoRequest.callBack(new Cc<DaifuDeTialJB>() {
            @Override
            public void CallBack(DaifuDeTialJB tClass) {


                dingdan_sn.setText(tClass.getData().getOrderSn());

                // Uses the same per-item line format as the receipt, under a "商品如下:" heading; an
                // empty goods list leaves only that heading.
                String msg ="商品如下:\n";
                for (int i = 0; i < tClass.getData().getGoodsList().size(); i++) {
                    msg = msg +tClass.getData().getGoodsList().get(i).getName() + "  x " + tClass.getData().getGoodsList().get(i).getNumber() + "  ¥" + tClass.getData().getGoodsList().get(i).getTotal_price() + "\n";
                }
                tv_jg_order.setText(msg);
                Log.w("走没走", tv_jg_order.getText().toString());
            }


        });


        // The dialog is created before the view is attached. setView is still applied because it
        // runs before show.
        final AlertDialog alertDialog = builder.create();
        rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        // Both settings together stop the back key and outside taps from closing the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // A dialog built on a receiver context has no activity window, so it is raised as an overlay
        // (a system alert window before Android 8, which refuses that type to apps since). Either
        // type needs the SYSTEM_ALERT_WINDOW permission.
        alertDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
        Log.w("走没走", "走了");



    }
}
