/*
 * Builds a bottom popup whose two buttons, tuichu_quxiao and tuichu_queding, both go to the
 * caller's listener, which must tell them apart by view id. It spans the screen width, takes
 * focus, uses a half-transparent black background (alpha 0x80 of 0xFF) and dismisses itself when a
 * touch is released above the tuichu_tuichu view.
 */
package com.example.hp.cloudbying.owner.shezhi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.example.hp.cloudbying.R;

public class Tan_tuichuActivity extends PopupWindow {
    private View mMenuView;
    private Button takePhotoBtn;
    private Button pickPhotoBtn;

    /**
     * Creates a popup with no content view; only the two-argument constructor inflates the layout
     * and wires the buttons.
     */
    public Tan_tuichuActivity() {
    }

    @SuppressLint("InflateParams")
    public Tan_tuichuActivity( Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 导入布局
        mMenuView = inflater.inflate(R.layout.activity_tan_tuichu, null);
        takePhotoBtn = (Button) mMenuView.findViewById(R.id.tuichu_quxiao);
        pickPhotoBtn = (Button) mMenuView.findViewById(R.id.tuichu_queding);
        // 设置按钮监听
        pickPhotoBtn.setOnClickListener(itemsOnClick);
        takePhotoBtn.setOnClickListener(itemsOnClick);
        // 设置弹出窗口的布局界面
        this.setContentView(mMenuView);
        // 设置弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗口可获取焦点
        this.setFocusable(true);
        // 设置弹出窗口的动画
        this.setAnimationStyle(R.style.touxiang_PopupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置弹出窗口的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // On ACTION_UP, a y above the getTop of tuichu_tuichu dismisses the popup: with that
            // top at 300, a release at y=120 closes it and one at y=450 does not. Returning true
            // consumes every touch that reaches mMenuView.
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.tuichu_tuichu).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

}
