/*
 * Runs a city search: the keyword from the launching intent is put in the edit box and sent to the
 * server's city list method. Each response fills two index-aligned lists, mData for names and
 * mData_id for ids, and rebuilds the list adapter over the names. Tapping a row stores that city's
 * id in the shared KeyConstants fields. Pressing send or Enter searches again with the typed text.
 * A touch outside the focused edit box hides the soft keyboard.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.adapter.CitiesSearchAdapter;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.CitiesSreachJb;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市搜索
 */

public class CitiesSreachActitiy extends AppCompatActivity {


    @BindView(R.id.ev_city_name_search_six)
    EditText evCityNameSearchSix;
    @BindView(R.id.delete_iv_et_null_six)
    ImageView deleteIvEtNullSix;
    @BindView(R.id.back_back_tv_delete_six)
    TextView backBackTvDeleteSix;
    @BindView(R.id.cities_sreach_activity_six)
    XRecyclerView citiesSreachActivitySix;
    @BindView(R.id.tv_soory_nothing_city)
    TextView tvSooryNothingCity;

    /**
     * Null until the first non-empty result arrives, which is why the empty-result branch checks
     * it before notifying.
     */
    private CitiesSearchAdapter citiesSearchAdapter;

    /**
     * Current search text: first taken from the intent's "keyword" extra, then replaced by the
     * edit box contents each time the user submits.
     */
    String keyword;
    /**
     * Names and ids of the last result, kept index-aligned: entry i of mData and entry i of
     * mData_id describe the same city, and the click handler relies on that pairing.
     */
    List<String> mData = new ArrayList<>();
    List<String> mData_id = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities_sreach_actitiy);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("keyword");

        evCityNameSearchSix.setText(keyword);
        init();
        // The search runs at once with the passed keyword, so results appear without the user
        // submitting.
        hostorySearchGoods();
    }

    /**
     * The clear icon only empties the field and does not search again; the back text closes the
     * screen.
     */
    @OnClick({R.id.delete_iv_et_null_six,R.id.back_back_tv_delete_six})
    public void onclick(View view){
        switch (view.getId()) {
            case  R.id.delete_iv_et_null_six:
                evCityNameSearchSix.setText("");
                break;
            case R.id.back_back_tv_delete_six:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * 显示城市搜索结果
     *
     * @param mData
     */
    private void initview(final List<String> mData) {

        // A new adapter is built on every non-empty result and replaces the previous one on the
        // list.
        citiesSearchAdapter = new CitiesSearchAdapter(this, mData, evCityNameSearchSix);

        citiesSreachActivitySix.setAdapter(citiesSearchAdapter);
        //关闭下拉刷新
        citiesSreachActivitySix.setPullRefreshEnabled(false);
        //关闭加载更多
        citiesSreachActivitySix.setLoadingMoreEnabled(false);

        //设置布局管理器
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        citiesSreachActivitySix.setLayoutManager(linerLayoutManager);

        citiesSreachActivitySix.setItemAnimator(new DefaultItemAnimator());
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // This is set after the linear manager above, so the single-column staggered grid is the
        // layout the list ends up using.
        citiesSreachActivitySix.setLayoutManager(manager);

        //点击选择城市
        citiesSearchAdapter.setOnItemClickLitener(new CitiesSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                // position indexes both parallel lists, so mData and mData_id must match the order
                // of the adapter's rows.
                evCityNameSearchSix.setText(mData.get(position));

                // The id is stored and the location flag is cleared before the check below, so
                // this happens even when the city is not accepted.
                KeyConstants.str_city_id = mData_id.get(position);
                Log.w("hostory_city", KeyConstants.str_city_id);

                KeyConstants.is_selected_location = false;
                // Only the id "283" finishes the screen; any other id leaves it open and shows a
                // not-yet-available toast.
                if ("283".equals(mData_id.get(position))) {
                    finish();
                }else {
                    ToastUtil.show(getApplicationContext(),"尚未开通，敬请期待");
                }
            }
        });


    }

    /**
     * 按关键字搜索城市
     */

    public void hostorySearchGoods() {
        // The response arrives later in the callback, so this method returns before any results
        // are shown.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Base.cityList");
        map.put("keyword", keyword);
        okgo request = new okgo<CitiesSreachJb>();
        request.okgohttp(CitiesSreachActitiy.this, KeyConstants.str_common_url, map, CitiesSreachJb.class, "索引城市！");
        request.callBack(new Cc<CitiesSreachJb>() {

            @Override
            public void CallBack(CitiesSreachJb tClass) {
                // Both lists are emptied first so a result never mixes with the previous one; on
                // an empty result, the existing adapter then shows an empty list.
                mData.clear();
                mData_id.clear();
                Log.e("CitySearch", "onItemClick: 前"+tClass.getData().size()+"--"+mData.size()+"--"+mData_id.size());

                // An empty result shows the "nothing found" text and refreshes the existing
                // adapter without rebuilding it.
                if(tClass.getData().size()==0){
                    tvSooryNothingCity.setVisibility(View.VISIBLE);
                    if (citiesSearchAdapter != null) {
                        citiesSearchAdapter.notifyDataSetChanged();
                    }
                }else {
                    mData.clear();
                    mData_id.clear();
                    tvSooryNothingCity.setVisibility(View.GONE);
                    // Example: a response of (id 5, name A) and (id 7, name B) yields mData [A, B]
                    // and mData_id [5, 7].
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        mData_id.add(tClass.getData().get(i).getId());
                        mData.add(tClass.getData().get(i).getName());
                        Log.e("CitySearch", "CallBack: "+tClass.getData().get(i).getName() );
                    }
                    Log.e("CitySearch", "onItemClick: 后"+tClass.getData().size()+"--"+mData.size()+"--"+mData_id.size());
                    initview(mData);
                }

            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound edit box.
     */
    public void init() {
        evCityNameSearchSix.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean home_flag = false;
                        // The event is null for a plain IME action, hence the null check.
                        // Returning true marks the action consumed; any other action returns false
                        // and passes through.
                        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            evCityNameSearchSix.requestFocus();
                            keyword = evCityNameSearchSix.getText().toString();
                            hostorySearchGoods();
                            home_flag = true;
                        }

                        return home_flag;
                    }
                }
        );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch-down is checked, and the event is always passed on to super so
        // normal touch handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds.
     * Example: a field at (40, 100) of size 200x60 spans x 40..240 and y 100..160, so a tap at
     * (300, 120) returns true. The comparisons are strict, so a tap exactly on an edge also counts
     * as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // Nothing is hidden when the view has no window token.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
