/*
 * Runs a feedback form with a text field, a contact name, a phone number and up to three attached
 * images, and posts it to the common endpoint. Each image slot follows the same path: tapping the
 * slot stores its number in panduan_paizhao and opens a camera or gallery popup, onActivityResult
 * turns the result into a file path, lujing shows a preview and starts a base64 upload, and the
 * upload callback stores the server path in tu_zhi_yi, tu_zhi_er or tu_zhi_san. The submit button
 * checks the fields, then tijiao sends the text fields and the three stored paths joined by
 * commas. panduan_paizhao is the state shared by the tap, the returned image and the upload, so it
 * must be set before updatehead opens the popup.
 */
package com.example.hp.cloudbying.owner.fankui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_vo;
import com.example.hp.cloudbying.owner.shezhi.Tan_touxiangActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.BitmapUtils;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.Bitmapbase64;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsChecker;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PhotoUtil;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single OnClickListener serves the back button, the three image slots, their three delete
 * buttons and the submit button, and onClick tells them apart by comparing view references.
 */
public class Fankui_Activity extends AppCompatActivity implements View.OnClickListener {
    private EditText fankui_neirong;
    private EditText fankui_neirong_tishi;
    private EditText fankui_shangchuan_tishi;
    private EditText fankui_lianxiren_tishi;
    private EditText fankui_lianxiren_zhi;
    private EditText fankui_shoujihao_tishi;
    private EditText fankui_shoujihao_zhi;
    private ImageView fankui_tu_yi;
    private ImageView fankuisc_yi;
    private ImageView fankui_tu_er;
    private ImageView fankuisc_er;
    private ImageView fankui_tu_san;
    private ImageView fankuisc_san;
    private Button tijiao;
    private RelativeLayout txjf_fanhui;
    private Bitmap xuanze_touxiang;

    private PermissionsChecker mPermissionsChecker;
    private ACache aCache;

    /**
     * Server paths of the uploaded images, one per slot; an empty string means the slot has no
     * image, and tijiao sends them as they are.
     */
    private String tu_zhi_yi="";
    private String tu_zhi_er="";
    private String tu_zhi_san="";
    private PhotoUtil photoUtil;
    /**
     * Path of the photo file returned by photoUtil.takePhoto; onActivityResult reads it when
     * request code 0 comes back.
     */
    private String tu_lujing = "";
    private Tan_touxiangActivity menuWindow;
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
    /**
     * Passed to PermissionsActivity as its request code when the camera or gallery needs
     * permissions first.
     */
    private static final int REQUEST_PERMISSION = 4;
    /**
     * Request code for the gallery pick; onActivityResult checks it along with RESULT_OK and
     * non-null data.
     */
    private int RESULT_LOAD_IMAGE = 200;
    /**
     * Storage read, storage write and camera; lacksPermissions is checked against the whole set
     * before either picker opens on API 23 and above.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Slot number "1", "2" or "3" for the next image; lujing uses it to pick the preview view, and
     * setImgByStr copies it when the upload starts.
     */
    private String panduan_paizhao = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui_);

        init();

    }

    /**
     * Builds the helpers, binds every view, sets the styled labels, fills in the phone field,
     * hides the delete buttons and attaches the listeners; onCreate calls it right after
     * setContentView, so every findViewById here resolves against activity_fankui_.
     */
    public void init() {
        mPermissionsChecker = new PermissionsChecker(this);

        photoUtil = new PhotoUtil(this);

        aCache = ACache.get(getApplication());

        TextView txjf_biaoti = findViewById(R.id.txjf_biaoti);
        txjf_biaoti.setText("反馈");
        txjf_fanhui = findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);

        fankui_neirong = (EditText) findViewById(R.id.fankui_neirong);
        // Span ends are exclusive, so the range 0 to 2 covers the leading asterisk and the
        // character after it.
        SpannableStringBuilder style = new SpannableStringBuilder("*请认真填写");
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#e93922")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fankui_neirong.setHint(style);
        fankui_neirong_tishi = (EditText) findViewById(R.id.fankui_xianzhi);
        fankui_shangchuan_tishi = (EditText) findViewById(R.id.fankui_tupian_tishi);

        fankui_lianxiren_tishi = (EditText) findViewById(R.id.fankui_lianxiren_tishi);
        SpannableStringBuilder stylelianxiren = new SpannableStringBuilder("*联系人：");
        stylelianxiren.setSpan(new ForegroundColorSpan(Color.parseColor("#e93922")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stylelianxiren.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fankui_lianxiren_tishi.setText(stylelianxiren);
        fankui_lianxiren_zhi = (EditText) findViewById(R.id.fankui_xingmina_zhi);

        fankui_shoujihao_tishi = (EditText) findViewById(R.id.fankui_shoujihao_tishi);
        SpannableStringBuilder styleshoujihao = new SpannableStringBuilder("*手机号：");
        styleshoujihao.setSpan(new ForegroundColorSpan(Color.parseColor("#e93922")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleshoujihao.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fankui_shoujihao_tishi.setText(styleshoujihao);

        fankui_shoujihao_zhi = (EditText) findViewById(R.id.fankui_shoujihao_zhi);
        // TYPE_CLASS_NUMBER opens a numeric keyboard; the length check on submit is still the only
        // check on the number.
        fankui_shoujihao_zhi.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Prefills the phone field with the number HawkUtil holds for the user, so a user whose
        // stored number has 11 characters can submit without typing it.
        fankui_shoujihao_zhi.setText(HawkUtil.getInstance().getuser_phone());

        fankui_tu_yi = (ImageView) findViewById(R.id.fankui_tu_yi);
        fankuisc_yi = (ImageView) findViewById(R.id.fankui_tu_yi_sc);
        fankui_tu_er = (ImageView) findViewById(R.id.fankui_tu_er);
        fankuisc_er = (ImageView) findViewById(R.id.fankui_tu_er_sc);
        fankui_tu_san = (ImageView) findViewById(R.id.fankui_tu_san);
        fankuisc_san = (ImageView) findViewById(R.id.fankui_tu_san_sc);

        tijiao = (Button) findViewById(R.id.denglu_dengluanniu);


        // A delete button stays hidden until lujing fills its slot, and the delete branch in
        // onClick hides it again.
        fankuisc_yi.setVisibility(View.INVISIBLE);
        fankuisc_er.setVisibility(View.INVISIBLE);
        fankuisc_san.setVisibility(View.INVISIBLE);

        txjf_fanhui.setOnClickListener(this);
        fankui_tu_yi.setOnClickListener(this);
        fankuisc_yi.setOnClickListener(this);
        fankui_tu_er.setOnClickListener(this);
        fankuisc_er.setOnClickListener(this);
        fankui_tu_san.setOnClickListener(this);
        fankuisc_san.setOnClickListener(this);
        tijiao.setOnClickListener(this);

        fankui_neirong.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full text rather than the change arguments; length 200 shows
                // "200/200" in the first color, and any other length, e.g. 37, shows "37/200" in
                // grey.
                if (fankui_neirong.getText().toString().length() == 200) {
                    fankui_neirong_tishi.setText("200/200");
                    fankui_neirong_tishi.setTextColor(Color.parseColor("#e93922"));
                } else {
                    fankui_neirong_tishi.setText(fankui_neirong.getText().toString().length() + "/200");
                    fankui_neirong_tishi.setTextColor(Color.parseColor("#909090"));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    @Override
    public void onClick(View v) {
        // Tapping a slot sets the slot number and opens the picker. Tapping a delete button clears
        // that slot's path, preview and delete button. Tapping submit runs the checks in order:
        // content, then contact, then phone.
        if (v == txjf_fanhui) {
            finish();
        } else if (v == fankui_tu_yi) {
            // Records which of the three slots the next picked image fills. lujing and the upload
            // both read this value later.
            panduan_paizhao = "1";
            updatehead();
        } else if (v == fankuisc_yi) {
            // Clearing tu_zhi_yi to "" makes tijiao send an empty segment for this slot. The
            // upload callback also calls this branch when an upload fails.
            tu_zhi_yi = "";
            fankui_tu_yi.setImageDrawable(null);
            fankuisc_yi.setVisibility(View.INVISIBLE);
        } else if (v == fankui_tu_er) {
            panduan_paizhao = "2";
            updatehead();
        } else if (v == fankuisc_er) {
            tu_zhi_er = "";
            fankui_tu_er.setImageDrawable(null);
            fankuisc_er.setVisibility(View.INVISIBLE);
        } else if (v == fankui_tu_san) {
            panduan_paizhao = "3";
            updatehead();
        } else if (v == fankuisc_san) {
            tu_zhi_san = "";
            fankui_tu_san.setImageDrawable(null);
            fankuisc_san.setVisibility(View.INVISIBLE);
        } else if (v == tijiao) {
            // Each failed check shows one toast and stops, so the user sees only the first
            // problem, and tijiao runs only when all three checks pass.
            if (fankui_neirong.getText().toString().length() == 0) {
                ToastUtil.show(getApplicationContext(), "请填写反馈内容");
            } else {
                if (0 == tu_zhi_yi.length()) {

                } else {

                }
                Log.e("fankui", "onClick: "+tu_zhi_yi );
                Log.e("fankui", "onClick: "+tu_zhi_er );
                Log.e("fankui", "onClick: "+tu_zhi_san );
                Log.e("fankui", "onClick: "+fankui_lianxiren_zhi.getText().toString() );
                if (fankui_lianxiren_zhi.getText().toString().length() == 0) {
                    ToastUtil.show(getApplicationContext(), "请添加联系人");
                } else {
                    Log.e("fankui", "fankui "+fankui_shoujihao_zhi.getText().length() );
                    // The phone check is only on length: exactly 11 characters passes, and 10 or
                    // 12 characters shows the phone toast.
                    int hao = fankui_shoujihao_zhi.getText().toString().length();
                    if (11==hao) {
                        tijiao();
                    } else {
                        ToastUtil.show(getApplicationContext(), "请填写正确手机号");
                    }

                }
            }
        }
    }
    /**
     * Sends the feedback with the session from HawkUtil, the contact name, the content, the phone
     * number and the image paths. The result arrives later through the CcObject callback.
     */
    public void tijiao() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "Shop.coupleBack");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("name", fankui_lianxiren_zhi.getText().toString());
        params.put("content", fankui_neirong.getText().toString());
        params.put("tel", fankui_shoujihao_zhi.getText().toString());
        // Always three comma-joined segments, even for empty slots; with only slot two filled with
        // path p, the value is ",p,".
        params.put("img", tu_zhi_yi+","+tu_zhi_er+","+tu_zhi_san);


        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(Fankui_Activity.this, KeyConstants.str_common_url, params, "反馈失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("fankui", "CallBackObject: "+result );
                try {
                    JSONObject obj = new JSONObject(result);
                    // Code "0" shows the success toast and closes the activity. A numeric code
                    // above 100000 shows the server's msg. Any other numeric code shows nothing.
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        ToastUtil.show(getApplicationContext(), "反馈成功");
                        finish();
                    } else if (int_code > 100000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the camera/gallery popup at the bottom centre of the root layout; itemsOnClick handles
     * its buttons.
     */
    private void updatehead() {
        // 实例化选择图片的弹出窗口
        menuWindow = new Tan_touxiangActivity(Fankui_Activity.this, itemsOnClick);
        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.fankui_fabkui),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    /**
     * Handles the popup's buttons and closes the popup first, so it is gone whichever button was
     * pressed.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.shouji:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 and above, a missing permission opens PermissionsActivity
                        // instead of the picker, and the user must tap the slot again once
                        // permissions are granted.
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // Request code 0 matches the first branch of onActivityResult, which
                            // then reads the path returned here from tu_lujing.
                            tu_lujing = photoUtil.takePhoto(0);
                        }
                    } else {
                        tu_lujing = photoUtil.takePhoto(0);
                    }

                    break;
                case R.id.xiangce:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // The gallery picker returns a content Uri, and onActivityResult
                            // resolves it to a file path through MediaStore.
                            Intent i = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                            startActivityForResult(i, RESULT_LOAD_IMAGE);
                        }
                    } else {
                        Intent i = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        startActivityForResult(i, RESULT_LOAD_IMAGE);
                    }

                    break;
                default:
                    break;

            }

        }

    };
    /**
     * The result arrives under REQUEST_PERMISSION, which onActivityResult does not branch on.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }

    /**
     * Turns either picker's result into a file path and passes it to lujing, which fills the slot
     * in panduan_paizhao.
     */
    @Override
    //此方法处理图片返回数据
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File f;
        // 拍照返回
        if (requestCode == 0) {

            // The camera branch does not check resultCode; it goes by tu_lujing: an empty path
            // shows the "choose a local image" toast, and a path whose file exists is loaded.
            if ("".equals(tu_lujing)) {
                yuntu();
            } else {
                try {
                    f = new File(tu_lujing);
                    // A cancelled capture can leave a path whose file does not exist, and then
                    // nothing is loaded.
                    if (f.exists()) {
                        lujing(tu_lujing);

                    }
                } catch (Exception e) {
                }
            }
        }

        // 获取照片
        if (requestCode == RESULT_LOAD_IMAGE
                && resultCode == RESULT_OK
                && null != data) {

            // Asks the content resolver for the DATA column, the file path of the picked image.
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A null cursor means the Uri could not be queried, and the user gets the local-image
            // toast instead.
            if (cursor == null) {
                yuntu();

            } else {

                // 移到第一行
                cursor.moveToFirst();

                // 获取图片在图库中的路径字段索引
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                /*
                 * 根据索引值获取图片路径
                 */
                String picturePath = cursor.getString(columnIndex);

                // 关闭游标
                cursor.close();
                /*
                 * 根据图片路径加载图片
                 */
                if (picturePath != null && !"".equals(picturePath)) {
                    lujing(picturePath);
                }

            }
        }
    }

    public void yuntu() {
        ToastUtil.show(getApplicationContext(), "请选择本地图片！");
    }

    /**
     * Decodes a small preview, shows it in the current slot with its delete button, then uploads
     * the file as base64. The preview appears before the upload ends, and the upload callback
     * removes it on a server error.
     */
    private void lujing(String tuming) {
        if ("".equals(tuming)) {
            yuntu();
        } else {
            // The decode uses 100 by 100 as its target size, so the bitmap for the thumbnail is
            // sampled down rather than loaded at full size.
            xuanze_touxiang = BitmapUtils.decodeSampledBitmapFromFile(tuming,
                    100, 100);
            if ("1".equals(panduan_paizhao)) {
                fankui_tu_yi.setImageBitmap(xuanze_touxiang);
                fankuisc_yi.setVisibility(View.VISIBLE);
            } else if ("2".equals(panduan_paizhao)) {
                fankui_tu_er.setImageBitmap(xuanze_touxiang);
                fankuisc_er.setVisibility(View.VISIBLE);
            } else if ("3".equals(panduan_paizhao)) {
                fankui_tu_san.setImageBitmap(xuanze_touxiang);
                fankuisc_san.setVisibility(View.VISIBLE);
            }

            // Encodes from the file path rather than from the preview bitmap. "shop" is sent as
            // the server-side path name.
            String tu_basse64 = Bitmapbase64.bitmapToBase64(tuming);
            setImgByStr(tu_basse64, "shop");

        }

    }

    /**
     * Uploads one base64 image through Base.saveImages. On success it stores the returned path in
     * the slot that was active when the upload began; on failure it clears that slot.
     */
    public void setImgByStr(final String imgStr, final String imgName) {
        // Captured before the request so the callback can still read it after panduan_paizhao
        // changes.
        final String slot = panduan_paizhao;
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "Base.saveImages");
        params.put("path", imgName);
        params.put("content", imgStr);
        params.put("type", "base64");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(Fankui_Activity.this, KeyConstants.str_common_url, params, "上传失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("fankui", "CallBackObject: "+result );
                try {
                    JSONObject obj = new JSONObject(result);
                    // Only code "0" stores a path. On any other code the slot is cleared, both
                    // its preview and its stored path.
                    if ("0".equals(obj.getString("code").trim())) {
                        // The data field is itself a JSON string, which Gson turns into a zhuce_vo
                        // whose getPath gives the stored server path.
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zhuce_vo zhaopian = gson_er.fromJson(
                                data,
                                zhuce_vo.class);

                        // The slot is the one recorded when the upload started, so tapping
                        // another slot before the answer arrives does not change it.
                        if ("1".equals(slot)) {
                            tu_zhi_yi = zhaopian.getPath();
                        } else if ("2".equals(slot)) {
                            tu_zhi_er = zhaopian.getPath();
                        } else if ("3".equals(slot)) {
                            tu_zhi_san = zhaopian.getPath();
                        }

                    } else {
                        // Calling onClick with the slot's delete button runs the same branch as a
                        // user tap: it clears the path, removes the preview and hides the button.
                        if ("1".equals(slot)) {
                            onClick(fankuisc_yi);
                        } else if ("2".equals(slot)) {
                            onClick(fankuisc_er);
                        } else if ("3".equals(slot)) {
                            onClick(fankuisc_san);
                        }
                        ToastUtil.show(getApplicationContext(),
                                "本张图片上传错误！请稍后再上传");
                    }
                } catch (JSONException e) {
                    // A malformed response only prints the stack trace, so the slot keeps its
                    // preview and its earlier path.
                    e.printStackTrace();
                }
            }
        });
    }
}
