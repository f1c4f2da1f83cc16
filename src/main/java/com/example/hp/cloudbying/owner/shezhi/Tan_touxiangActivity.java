/*
 * Builds a full-width popup from one layout, passes its two choice buttons to the caller's
 * listener unchanged, and closes itself on the cancel button or on a tap in the dimmed area above
 * the panel. The caller still has to show the popup. The caller also decides whether to dismiss it
 * after a choice, since those two buttons do not close it here.
 */
package com.example.hp.cloudbying.owner.shezhi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.hp.cloudbying.R;

/**
 * Bottom popup to pick a photo: shouji (camera) and xiangce (album) go to the caller's listener,
 * which tells them apart by view id; touxiang_quxiao and a touch above the panel close it.
 */
public class Tan_touxiangActivity extends PopupWindow {
    private View mMenuView;

    @SuppressLint("InflateParams")
    public Tan_touxiangActivity(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.activity_tan_touxiang, null);
        mMenuView.findViewById(R.id.shouji).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.xiangce).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.touxiang_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes touches and key presses, including back, while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.touxiang_PopupAnimation);
        // Half-transparent black fills the content area around the panel.
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Top of the panel within the content view; touches with a smaller y land in the
                // dimmed space above it.
                int height = mMenuView.findViewById(R.id.touxiang_pop).getTop();
                if (event.getAction() == MotionEvent.ACTION_UP && (int) event.getY() < height) {
                    dismiss();
                }
                // Consumes every touch that reaches the content view, so touches that miss a
                // button go no further.
                return true;
            }
        });
    }
}
