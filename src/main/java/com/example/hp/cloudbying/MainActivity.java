package com.example.hp.cloudbying;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.example.hp.cloudbying.byingCar.ByingCarActivity;
import com.example.hp.cloudbying.category.fragment.NewCategoryFragment;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.loginregistered.zhuce.Tijiao_er_Activity;
import com.example.hp.cloudbying.owner.OwnerFragment;
import com.example.hp.cloudbying.shouye.NewBShouYeFragment;
import com.example.hp.cloudbying.shouye.NewShouYeFragment;
import com.example.hp.cloudbying.shouye.ShouYeFragment;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.GetTokenUtil;
import com.example.hp.cloudbying.utils.HawkUtil;

/**
 * The launcher: routes on the stored session (none: login; "0": review status; "10": stays) and
 * holds the bottom bar 首页 / 选购 / 热卖 / 分类 / 进货单 / 店铺 / 我的.
 */
public class MainActivity extends AppCompatActivity {
    public static MainActivity kaiguan = null;
    public static boolean isForeground = false;
    private RadioGroup bar;
    private int shown = R.id.rb_main_shouye;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GetTokenUtil().getToken(this);
        String status = HawkUtil.getInstance().getlogin_stutic2();
        if (TextUtils.isEmpty(HawkUtil.getInstance().getSetUserSession_intent().getSession()) || !"10".equals(status)) {
            startActivity(new Intent(this, "0".equals(status) ? Tijiao_er_Activity.class : LoginActivity.class));
            finish();
            return;
        }
        kaiguan = this;
        setContentView(R.layout.activity_main);
        bar = (RadioGroup) findViewById(R.id.rg_main_bottom);
        bar.setOnCheckedChangeListener((group, checkedId) -> show(checkedId));
        // extra "id" 2: back from a goods opened in the cart, to the 进货单 tab
        bar.check(getIntent().getIntExtra("id", 0) == 2 ? R.id.rb_main_bying_car : R.id.rb_main_shouye);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // a screen that wants another tab on return writes it under panduan_jiemian
        ACache aCache = ACache.get(this);
        String tab = aCache.getAsString("panduan_jiemian");
        if (tab != null) {
            aCache.put("panduan_jiemian", (String) null);
            bar.check("分类".equals(tab) ? R.id.rb_main_category : "我的".equals(tab) ? R.id.rb_main_mine : R.id.rb_main_shouye);
        } else if (bar != null && bar.getCheckedRadioButtonId() == R.id.rb_main_bying_car) {
            bar.check(shown);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    private void show(int checkedId) {
        // RadioGroup.check reports the change twice: a second fragment would drop the first one's answers
        if (checkedId == current) {
            return;
        }
        current = checkedId;
        if (checkedId == R.id.rb_main_bying_car) {
            // 进货单 is a screen of its own; the tab shown on return is the one it asks for, else the last one
            startActivity(new Intent(this, ByingCarActivity.class));
            return;
        }
        shown = checkedId;
        Fragment fragment = fragmentFor(checkedId);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
        }
    }

    /** Back on the shop tab steps back in its web page (MyShopFragment's hook). */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && bar.getCheckedRadioButtonId() == R.id.rb_main_shop) {
            return MyShopFragment.clickBack(event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /** PhotoUtil starts the camera from this activity: its result goes to the tab that asked. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The fragment of a tab. */
    private Fragment fragmentFor(int checkedId) {
        if (checkedId == R.id.rb_main_shouye) {
            return new NewBShouYeFragment();
        } else if (checkedId == R.id.rb_main_xuangou) {
            return new NewShouYeFragment();
        } else if (checkedId == R.id.rb_main_remai) {
            return new ShouYeFragment();
        } else if (checkedId == R.id.rb_main_category) {
            return new NewCategoryFragment();
        } else if (checkedId == R.id.rb_main_shop) {
            return new MyShopFragment();
        } else if (checkedId == R.id.rb_main_mine) {
            return new OwnerFragment();
        }
        return null;
    }
}
