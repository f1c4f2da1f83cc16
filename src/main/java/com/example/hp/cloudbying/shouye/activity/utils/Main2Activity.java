/*
 * Builds a full-screen pager in code, with no layout file. Its pages are ImageViews created on
 * demand from the URL list in the intent and removed when the pager drops them. The list is read
 * once in onCreate and held by the adapter, so its size fixes the page count.
 */
package com.example.hp.cloudbying.shouye.activity.utils;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.hp.cloudbying.utils.ViewFactory;

import java.util.List;

/** Picture viewer: the pictures of extra "imageUrls", opened at extra "position". */
public class Main2Activity extends AppCompatActivity {
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must put an ArrayList of strings under "imageUrls"; getCount reads its size
        // directly.
        final List<String> urls = getIntent().getStringArrayListExtra("imageUrls");
        pager = new ViewPager(this);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FIT_CENTER shows the whole picture inside the page without cropping.
                ImageView imageView = ViewFactory.getImageView(Main2Activity.this, urls.get(position));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Must follow setAdapter, since ViewPager ignores a current item set while it has no
        // adapter. With five URLs and position 2, the third picture opens. A missing extra opens
        // the first.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
