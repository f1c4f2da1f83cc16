/*
 * Fills a RollPagerView carousel with one slide per image URL. Each ImageView spans the parent's
 * width, takes its height from the loaded image and keeps the default FIT_CENTER scale type.
 * setLunBoImagesAdapter has to supply the URL array before the pager calls getView or getCount. A
 * tap on a slide opens Main2Activity with every URL and the tapped position.
 */
package com.example.hp.cloudbying.shouye;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.hp.cloudbying.shouye.activity.utils.Main2Activity;
import com.example.hp.cloudbying.utils.ADInfo;
import com.example.hp.cloudbying.utils.ViewFactory;
import com.example.hp.cloudbying.utils.lunbo.AddbBitmapToView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LunBoImagesAdapter2 extends StaticPagerAdapter {
    private Context mContext;
    private String[] mImgs;
    private RollPagerView view;

    public void setLunBoImagesAdapter(Context context, String[] img, RollPagerView roll) {
        this.mContext = context;
        this.mImgs = img;
        this.view = roll;
    }

    public LunBoImagesAdapter2() {
    }

    private RollPagerView mRollPagerView;
    /**
     * Gains mImgs.length entries on each getView call; lookups by position read only the entries
     * from the first call.
     */
    private List<ADInfo> infos = new ArrayList<>();
    List<ImageView> views = new ArrayList<>();

    @Override
    @RequiresApi(api = 3)
    public View getView(ViewGroup container, final int position) {
        // For two URLs, the first call adds entries 0 and 1, so position 1 resolves to mImgs[1] on
        // this call and on every later one.
        for (int i = 0; i < mImgs.length; i++) {
            ADInfo adInfo = new ADInfo();
            adInfo.setUrl(mImgs[i]);
            adInfo.setContent("图片-->" + i);
            infos.add(adInfo);
            Log.w("传过去的轮播图url", infos.get(i).getUrl());
            views.add(ViewFactory.getImageView(mContext, infos.get(i).getUrl()));
        }
        ImageView view = new ImageView(container.getContext());
        AddbBitmapToView addbBitmapToView = new AddbBitmapToView(view);
        addbBitmapToView.execute(infos.get(position).getUrl());
        // WRAP_CONTENT lets the slide's height follow the bitmap once AddbBitmapToView has set it
        // on the view.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the list on each tap, so it reflects the array held at that moment.
                ArrayList<String> member = new ArrayList<String>();
                for (int i = 0; i < mImgs.length; i++) {
                    member.add(mImgs[i]);
                }
                Intent intent = new Intent(mContext, Main2Activity.class);
                intent.putStringArrayListExtra("imageUrls", member);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public int getCount() {

        // Gives one slide per URL; a null array fails here.
        return mImgs.length;
    }
}
