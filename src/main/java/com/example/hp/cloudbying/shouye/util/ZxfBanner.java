/*
 * A ViewPager that is also its own Runnable: each run moves to the next page, wrapping from the
 * last to the first, and schedules itself again three seconds later. Callers call loadData, then
 * display, which installs the adapter and starts the timer. Attaching to the window restarts the
 * timer and detaching stops it. Pages are ImageViews loaded by Glide through the activity given to
 * loadData, and a tap reports the page index to the listener if one is set.
 */
package com.example.hp.cloudbying.shouye.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's banner: one page per picture, turning every few seconds; a tap reports the
 * page's index to the click listener.
 */
public class ZxfBanner extends ViewPager implements Runnable {
    /**
     * A private copy that loadData replaces, so later changes to the caller's list do not reach
     * the banner.
     */
    private final List<String> urls = new ArrayList<>();
    private Activity activity;
    private BannerClicklistener clicklistener;

    public interface BannerClicklistener {
        void onClickListener(int pos);
    }

    public ZxfBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this so display() can follow in the same chain.
     */
    public ZxfBanner loadData(Activity activity, Context context, List<String> urls) {
        this.activity = activity;
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public void display() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide is bound to the stored activity, so loadData must have run before display
                // creates any page.
                Glide.with(activity).load(urls.get(position)).into(image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null) {
                            // position is fixed when the page is created, and matches the index in
                            // urls.
                            clicklistener.onClickListener(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Removing first means calling display twice leaves one pending run, not two, so pages
        // still turn every three seconds.
        removeCallbacks(this);
        postDelayed(this, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A banner attached before display has no adapter and waits for display to start the
        // cycle.
        removeCallbacks(this);
        if (getAdapter() != null) {
            postDelayed(this, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the runnable would keep rescheduling itself after the banner has left the
        // screen.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public void setBannerClicklistener(BannerClicklistener clicklistener) {
        this.clicklistener = clicklistener;
    }

    @Override
    public void run() {
        // With zero or one picture there is nothing to turn to, but the check still repeats every
        // three seconds. On page 2 of 3, (2 + 1) % 3 = 0 goes back to the first.
        if (urls.size() > 1) {
            setCurrentItem((getCurrentItem() + 1) % urls.size());
        }
        postDelayed(this, 3000);
    }
}
