/*
 * Runs the screen where a shop owner adds a new shop activity, or edits or deletes an existing
 * one, using a title box and a content box. onCreate reads "action_type" from ACache once. If the
 * value is 修改, the screen enters edit mode: it pre-fills both boxes from intent extras and shows
 * the 删除 button. Otherwise it stays in add mode. All three network methods follow the same path.
 * Each builds a parameter map with the server method name and the stored session, then requires a
 * non-empty title and then non-empty content. It posts the map through okgo to the common URL, and
 * the callback closes the screen only when the JSON "code" is "0".
 */
package com.example.hp.cloudbying.owner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//店铺活动
public class AddActionActivity extends AppCompatActivity {
    /**
     * Read only in onCreate, where the "action_type" entry decides between add mode and edit mode.
     */
    private ACache aCache;
    @BindView(R.id.action_editext_title)
    EditText actionEditextTitle;
    @BindView(R.id.action_editext_content)
    EditText actionEditextContent;
    @BindView(R.id.tv_action_commite)
    TextView tvActionCommite;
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
    /**
     * Stays empty in add mode. In edit mode it takes the "action_id" extra, which is null if the
     * extra was not supplied. Delete and edit send it as "messageId".
     */
    private String str_action_id = "";
    private String str_action_name = "";
    private String str_action_content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_action);
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        // The comparison is exact, and the literal comes first, so any other cached value, null
        // included, falls through to add mode.
        if ("修改".equals(aCache.getAsString("action_type"))) {
            // onclick later reads this header text back to choose between edit and add. It must
            // stay different from the "添加活动" literal checked there.
            shehuiBiaoti.setText("修改活动");
            shehuiYoushangjiao.setText("删除");
            // The delete button is made visible only on this branch.
            shehuiYoushangjiao.setVisibility(View.VISIBLE);
            str_action_id = getIntent().getStringExtra("action_id");
            str_action_name = getIntent().getStringExtra("action_name");
            str_action_content = getIntent().getStringExtra("action_content");
            actionEditextTitle.setText(str_action_name);
            actionEditextContent.setText(str_action_content);
        } else {
            shehuiBiaoti.setText("添加活动");
        }
    }

    /**
     * The binding class routes clicks on all three views to this single method, and the view id
     * picks the action.
     */
    @OnClick({R.id.shehui_youshangjiao, R.id.shehui_fanhui_xiugai, R.id.tv_action_commite})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.shehui_youshangjiao:
                actionDelete();
                break;
            case R.id.shehui_fanhui_xiugai:
                finish();
                break;
            case R.id.tv_action_commite:
                // The header text decides the action, not the cache. Add mode sets the header to
                // exactly "添加活动" and sends a new activity; any other header, such as "修改活动", sends
                // an edit.
                if ("添加活动".equals(shehuiBiaoti.getText().toString().trim())) {
                    addAction();
                } else {
                    actionAditext();
                }
                break;
        }
    }

    //取消活动
    public void actionDelete() {
        // Delete carries the id, and it also carries the same title and content checks as edit.
        // With an empty box the request is never sent and only the prompt toast appears.
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "Shop.delShopMessage");
        params.put("messageId", str_action_id);
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        // Title is checked before content, so when both boxes are empty only the title prompt is
        // shown.
        if (!TextUtils.isEmpty(actionEditextTitle.getText().toString())) {
            params.put("title", actionEditextTitle.getText().toString());
            if (!TextUtils.isEmpty(actionEditextContent.getText().toString())) {
                params.put("content", actionEditextContent.getText().toString());
                okgo okGoRequest = new okgo<>();
                // The request runs asynchronously. Results arrive only through the callback
                // registered on the next line, which receives the raw response body as a string.
                okGoRequest.okgohttpObjectNoCircle(this, KeyConstants.str_common_url, params, "活动修改");
                okGoRequest.callBackObject(new CcObject<String>() {
                    @Override
                    public void CallBackObject(String Object) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(Object);
                            String code = obj.getString("code");
                            Log.w("State", code + "/");
                            // The code is trimmed before comparison, so " 0" also counts as
                            // success. Any other code shows the server's "msg" text and leaves the
                            // screen open so the user can retry.
                            if ("0".equals(code.trim())) {
                                ToastUtil.show(AddActionActivity.this, "活动已取消成功！");
                                // Finishing only on success returns the user to the previous
                                // screen once the server has accepted the change.
                                AddActionActivity.this.finish();
                            } else {
                                String msg = obj.getString("msg");
                                ToastUtil.show(AddActionActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks "code" (or "msg" on failure),
                            // is logged. A toast tells the user and the screen stays open.
                            e.printStackTrace();
                            ToastUtil.show(AddActionActivity.this, "活动取消失败，请重试");
                        }
                    }
                });
            } else {
                Toast.makeText(this, "请输入活动内容", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请输入活动标题", Toast.LENGTH_SHORT).show();
        }
    }

    //修改店铺活动
    public void actionAditext() {
        // Uses the same checks and flow as delete but calls "Shop.editShopMessage" with the id
        // loaded in onCreate. A blank id is sent as-is when the screen did not come from edit
        // mode.
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "Shop.editShopMessage");
        params.put("messageId", str_action_id);
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        if (!TextUtils.isEmpty(actionEditextTitle.getText().toString())) {
            params.put("title", actionEditextTitle.getText().toString());
            if (!TextUtils.isEmpty(actionEditextContent.getText().toString())) {
                params.put("content", actionEditextContent.getText().toString());
                okgo okGoRequest = new okgo<>();
                okGoRequest.okgohttpObjectNoCircle(this, KeyConstants.str_common_url, params, "活动修改");
                okGoRequest.callBackObject(new CcObject<String>() {
                    @Override
                    public void CallBackObject(String Object) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(Object);
                            String code = obj.getString("code");
                            Log.w("State", code + "/");
                            if ("0".equals(code.trim())) {
                                ToastUtil.show(AddActionActivity.this, "修改成功！");
                                AddActionActivity.this.finish();
                            } else {
                                String msg = obj.getString("msg");
                                ToastUtil.show(AddActionActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // Unlike the delete callback, a body that cannot be parsed is only
                            // logged. No toast appears, and the screen stays open with the user's
                            // input intact.
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Toast.makeText(this, "请输入活动内容", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请输入活动标题", Toast.LENGTH_SHORT).show();
        }
    }

    //添加店铺活动
    public void addAction() {
        // No "messageId" is put in the map, because the server creates a new record from the title
        // and content alone.
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "Shop.addShopMessage");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        if (!TextUtils.isEmpty(actionEditextTitle.getText().toString())) {
            params.put("title", actionEditextTitle.getText().toString());
            if (!TextUtils.isEmpty(actionEditextContent.getText().toString())) {
                params.put("content", actionEditextContent.getText().toString());
                okgo okGoRequest = new okgo<>();
                okGoRequest.okgohttpObjectNoCircle(this, KeyConstants.str_common_url, params, "活动修改");
                okGoRequest.callBackObject(new CcObject<String>() {
                    @Override
                    public void CallBackObject(String Object) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(Object);
                            String code = obj.getString("code");
                            Log.w("State", code + "/");
                            if ("0".equals(code.trim())) {
                                ToastUtil.show(AddActionActivity.this, "发布成功！");
                                AddActionActivity.this.finish();
                            } else {
                                String msg = obj.getString("msg");
                                ToastUtil.show(AddActionActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged, so the user sees no feedback and can
                            // press submit again.
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Toast.makeText(this, "请输入活动内容", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请输入活动标题", Toast.LENGTH_SHORT).show();
        }
    }
}
