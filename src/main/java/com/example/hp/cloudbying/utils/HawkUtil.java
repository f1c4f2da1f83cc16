package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hp.cloudbying.loginregistered.denglu.Login_vo_Info;
import com.example.hp.cloudbying.utils.base.KeyConstant;
import com.example.hp.cloudbying.utils.xiazai_guanli.base.BaseApplication;
import com.google.gson.Gson;

import java.util.UUID;

/**
 * The stored login state: session object, phone, e-mail, login status, token and its expiry in
 * seconds, device id and version. Kept in preferences so that it survives a restart.
 */
public class HawkUtil {
    private static HawkUtil instance;
    private final SharedPreferences sp;
    private Login_vo_Info session;

    private HawkUtil(Context context) {
        sp = context.getSharedPreferences("hawk", Context.MODE_PRIVATE);
    }

    public static synchronized HawkUtil getInstance() {
        if (instance == null) {
            instance = new HawkUtil(BaseApplication.getContext());
        }
        return instance;
    }

    /** The shop's session; never null, and changes made to it are kept with setSetUserSession_intent. */
    public Login_vo_Info getSetUserSession_intent() {
        if (session == null) {
            session = new Gson().fromJson(sp.getString(KeyConstant.setUserSession_intent, "{}"), Login_vo_Info.class);
        }
        return session;
    }

    public void setSetUserSession_intent(Login_vo_Info info) {
        session = info;
        sp.edit().putString(KeyConstant.setUserSession_intent, new Gson().toJson(info)).apply();
    }

    public String getuser_phone() {
        return sp.getString("user_phone", "");
    }

    public void setuser_phone(String phone) {
        sp.edit().putString("user_phone", phone).apply();
    }

    public String getuser_youxiang() {
        return sp.getString("user_youxiang", "");
    }

    public void setuser_youxiang(String email) {
        sp.edit().putString("user_youxiang", email).apply();
    }

    public void setlogin_stutic2(String status) {
        sp.edit().putString("login_stutic2", status).apply();
    }

    public String getlogin_stutic2() {
        return sp.getString("login_stutic2", "");
    }

    public String getUserToken() {
        return sp.getString(KeyConstant.USER_str_token, "");
    }

    /** Expiry of the token in seconds; "0" before any token exists. */
    public String getTokenTimes() {
        return sp.getString("token_times", "0");
    }

    public void setUserToken(String token, String expireTime) {
        sp.edit().putString(KeyConstant.USER_str_token, token).putString("token_times", expireTime).apply();
    }

    /** An id made once per install. */
    public String getDeviceId() {
        if (!sp.contains("device_id")) {
            sp.edit().putString("device_id", UUID.randomUUID().toString()).apply();
        }
        return sp.getString("device_id", "");
    }

    public String getVersionNumber() {
        try {
            Context c = BaseApplication.getContext();
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
