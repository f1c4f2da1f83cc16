/*
 * Shows a countdown in a text view that ticks once per second through the view's own message
 * queue. setTimes loads day, hour, minute and second, and beginRun sets the shared YANZHENGMA flag
 * to "1" and runs the first tick. Each tick decrements the time, redraws the text and reposts
 * itself. stopRun clears run, so the next tick removes pending callbacks. On reaching zero, the
 * flag returns to "0", the text becomes 获取验证码 and no further tick is posted.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.SharedPreferencesUtils;

public class TimerTextView extends AppCompatTextView implements Runnable {
	
	private long mday;
	private long mhour;
	private long mmin;
	private long msecond;
	private boolean run = false;

	public TimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * times needs at least four entries in the order day, hour, minute, second; it only loads
	 * values and does not start ticking.
	 */
	public void setTimes(long[] times) {
		mday = times[0];
		mhour = times[1];
		mmin = times[2];
		msecond = times[3];
	}

	/**
	 * Decrements with borrow, e.g. 0 days 1 hour 0 min 0 s becomes 0 days 0 hours 59 min 59 s;
	 * days are decremented but never wrapped.
	 */
	private void ComputeTime() {
		msecond--;
		if (msecond < 0) {
			mmin--;
			msecond = 59;
			if (mmin < 0) {
				mmin = 59;
				mhour--;
				if (mhour < 0) {
					mhour = 23;
					mday--;
				}
			}
		}
	}

	public boolean isRun() {
		return run;
	}

	public void beginRun() {
		SharedPreferencesUtils.YANZHENGMA = "1";
		// run must be true before run() is called, or the first tick would only remove callbacks.
		run = true;
		run();
	}
	public void stopRun() {
		run = false;
	}

	@Override
	public void run() {
		// 标示已经开启
		if (run) {
			// 倒计时进行中
			ComputeTime();
			String strTime;
			if (mday == 0 && mhour == 0 && mmin == 0 && msecond == 0) {
				SharedPreferencesUtils.YANZHENGMA = "0";
				if ("1".equals(SharedPreferencesUtils.PAN_YANZHENGMA)){
					setBackgroundResource(R.drawable.zhuce_yanzhengma_zhuangtai_hui);
				}else if ("2".equals(SharedPreferencesUtils.PAN_YANZHENGMA)){
				}

				strTime = "获取验证码";
				setTextSize(10f);//先设置大小
				setText(strTime);
			} else {
				if (mday == 0 && mhour == 0 && mmin == 0) {
					strTime = "(" + msecond
							+ ")重新获取";
					if (msecond == 0) {
						stopRun();
					}
				} else if (mday == 0 && mhour == 0) {
					strTime = mmin + "分钟:" + msecond + "秒";
				} else if (mday == 0) {
					strTime = mhour + "小时:" + mmin + "分钟:" + msecond
							+ "秒";
				} else {
					strTime = mday + "天:" + mhour + "小时:" + mmin + "分钟:"
							+ msecond + "秒";
				}
				setTextColor(Color.parseColor("#ffffff"));
				setText(strTime);
				setTextSize(10f);

				// 渲染倒计时情况
				postDelayed(this, 1000);
			}
		
		} else {
			// Reached on the tick after stopRun, which drops any tick still queued.
			removeCallbacks(this);
		}
	}
}
