/*
 * Builds a full-width popup asking the user to confirm cancelling an order. The constructor
 * inflates the layout and gives both buttons the caller's single click listener, so the caller
 * tells them apart by view id. It also makes the window focusable and animated, with a
 * half-transparent black background. A touch listener on the inflated root dismisses the popup
 * when a touch lifts above the top of the tuichu_tuichu view, so releasing on the dimmed area
 * closes it.
 */
package com.example.hp.cloudbying.owner.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hp.cloudbying.R;

/**
* @describe $ - $ 确认订单
*/
public class SureOrderActivity extends PopupWindow {

    private Button takePhotoBtn, pickPhotoBtn;
    private View mMenuView;

    /**
     * This constructor sets no content view, buttons or listeners; only the two-argument
     * constructor configures the popup.
     */
    public SureOrderActivity() {
    }

    @SuppressLint("InflateParams")
    public SureOrderActivity(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's layout params are not applied, so the setWidth and
        // setHeight calls below decide the popup's size.
        mMenuView = inflater.inflate(R.layout.activity_tan_tuichu, null);
        takePhotoBtn = (Button) mMenuView.findViewById(R.id.tuichu_quxiao);
        pickPhotoBtn = (Button) mMenuView.findViewById(R.id.tuichu_queding);
        TextView tv = (TextView) mMenuView.findViewById(R.id.content_pop);
        tv.setText("是否确认取消订单？");
        // 设置按钮监听
        pickPhotoBtn.setOnClickListener(itemsOnClick);
        takePhotoBtn.setOnClickListener(itemsOnClick);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.touxiang_PopupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                // getTop is measured inside mMenuView, the same frame as event.getY here, so with
                // a top of 400 a release at y 250 dismisses and one at y 450 does not.
                int height = mMenuView.findViewById(R.id.tuichu_tuichu).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including those that do not
                // dismiss the popup.
                return true;
            }
        });

    }
}
