package com.example.hp.cloudbying.shouye.adapter;

import android.content.Context;
import android.widget.EditText;

import java.util.List;

/** A list of names (cities found by a search); a tap tells the listener which one. */
public class CitiesSearchAdapter extends HotSearchGoodsAdapter {
    public CitiesSearchAdapter(Context context, List<String> datas, EditText editText) {
        super(context, datas, editText);
    }
}
