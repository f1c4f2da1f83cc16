/*
 * Builds a full-width popup from the activity_dingdan_tan layout whose one wired button runs the
 * listener the caller passes in; showing and dismissing it are left to the caller.
 */
package com.example.hp.cloudbying.owner.dingdan.queren_dingdan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.example.hp.cloudbying.R;

public class Dingdan_tanActivity extends PopupWindow {
    private Button takePhotoBtn;
    private View mMenuView;


    /**
     * Leaves the popup with no content view or size; only the two-argument constructor sets these
     * up.
     */
    public Dingdan_tanActivity() {

    }



    @SuppressLint("InflateParams") public Dingdan_tanActivity(Context context, final View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own size attributes are dropped and the
        // width and height set below decide the size.
        mMenuView = inflater.inflate(R.layout.activity_dingdan_tan, null);
        takePhotoBtn= (Button) mMenuView.findViewById(R.id.dingdan_chenggong_anniu);
        //设置按钮监听
        takePhotoBtn.setOnClickListener(itemsOnClick);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events such as back while it is shown.
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.touxiang_PopupAnimation);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }




}
