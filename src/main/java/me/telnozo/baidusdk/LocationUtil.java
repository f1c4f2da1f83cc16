/*
 * Wraps the Baidu location client in one process-wide instance that configures it, starts and
 * stops requests, and passes each result to a single registered LocationCallBack. Callers get the
 * instance, call init with a Context, set a listener and then call startLocation, and stopLocation
 * ends updates. The inner listener sorts each result: GPS and network fixes are saved and reported
 * as success, and anything else is reported as failure with a code and a message. getBdLocation
 * reads the last saved fix.
 */
package me.telnozo.baidusdk;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.HashMap;

public class LocationUtil {
    private Context mContext;
    /**
     * Null until init runs, so startLocation and stopLocation do nothing before then.
     */
    private LocationClient mLocationClient = null;
    /**
     * Created once with the instance and registered again on each client that init builds.
     */
    private BDLocationListener myListener = new MyBDLocationListener();
    /**
     * Only one callback is held, and a later setLocationListener replaces it. While it is null,
     * results are only logged.
     */
    private LocationCallBack locationCallBack;
    /**
     * Written only when a GPS or network fix arrives, so it keeps the last successful fix across
     * failed requests.
     */
    private BDLocation bdLocation;

    public static LocationUtil getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Built on the first getInstance call; JVM class initialization makes this happen once,
         * even across threads.
         */
        private static LocationUtil instance = new LocationUtil();
    }

    public HashMap<String, Object> hashMap;

    private LocationUtil() {
    }

    /**
     * Must run before startLocation and stopLocation, which do nothing without mLocationClient.
     * Each call builds a new client with the options below and registers the shared listener on it.
     */
    public void init(Context context) {
        mContext = context;
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(myListener);//注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll"); //定位结果为百度经纬度坐标
        option.setAddrType("all");//返回地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果

        mLocationClient.setLocOption(option);
    }

    public void startLocation() {
        if (mLocationClient != null) {
            // A client that is already running is asked for a fresh fix instead of being started
            // again. The result arrives later on MyBDLocationListener, not in this call.
            if (mLocationClient.isStarted()) {
                mLocationClient.requestLocation();
            } else {
                mLocationClient.start();
                if (mLocationClient != null) {
                    if (mLocationClient.isStarted()) {
                        mLocationClient.requestLocation();
                        Log.d("mylog", "locationClientStart");
                    }
                }
            }
        }

    }

    public void stopLocation() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
            Log.d("mylog", "locationClientStop");
        }
    }

    /**
     * Returns this so calls can chain, e.g. getInstance().setLocationListener(cb).startLocation().
     */
    public LocationUtil setLocationListener(LocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
        return this;
    }

    /**
     * 定位结果回调到onReceiveLocation(BDLocation location)，
     * 成功时保存结果并通知回调，失败时将错误信息通知回调
     */

    class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation mbdLocation) {
            // A null result is reported with code -1 and does not touch bdLocation.
            if (mbdLocation == null) {
                if (locationCallBack != null) {
                    locationCallBack.onLocationFail(-1, "无法定位");
                }
                Log.w("百度定位", "定位失败： " + "无法定位");
            } else {
                int locType = mbdLocation.getLocType();
                Log.w(">>>>>locType>>>>>>>", "" + locType);
                // Only these two fix types count as success, so every other locType, including a
                // cached result, goes to the failure branch.
                if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
                    //定位成功
                    bdLocation = mbdLocation;
                    if (locationCallBack != null) {
                        locationCallBack.onLocationSuccess(bdLocation);
                    }
                    Log.w("百度定位", "定位成功： " + bdLocation.getAddrStr());
                } else {
                    String info = "";
                    // Maps the failure code to a fixed message. Any code without its own case gets
                    // the default message.
                    switch (locType) {
                        case BDLocation.TypeCriteriaException:
                            info = "无法获取有效定位依据，定位失败，请检查运营商网络或者wifi网络是否正常开启，尝试重新请求定位。";
                            break;
                        case BDLocation.TypeNetWorkException:
                            info = " 网络异常，没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位。";
                            break;
                        case BDLocation.TypeOffLineLocationFail:
                            info = "离线定位失败。通过requestOfflineLocaiton调用时对应的返回结果。";
                            break;
                        case BDLocation.TypeOffLineLocationNetworkFail:
                            info = "网络连接失败时，查找本地离线定位时对应的返回结果。";
                            break;
                        case BDLocation.TypeServerError:
                            info = "服务端定位失败，请您检查是否禁用获取位置信息权限，尝试重新请求定位。";
                            break;
                        case 502:
                            info = "key参数错误，请按照说明文档重新申请KEY。";
                            break;
                        case 505:
                            info = "key不存在或者非法，请按照说明文档重新申请KEY。";
                            break;
                        case 601:
                            info = "key服务被开发者自己禁用，请按照说明文档重新申请KEY。";
                            break;
                        case 602:
                            info = " key mcode不匹配，您的ak配置过程中安全码设置有问题，请确保：sha1正确，“;”分号是英文状态；且包名是您当前运行应用的包名，请按照说明文档重新申请KEY。";
                            break;
                        case BDLocation.TypeCacheLocation:
                            info = "定位缓存的结果。";
                            break;
                        case 162:
                            info = "请求串密文解析失败，一般是由于客户端SO文件加载失败造成，请严格参照开发指南或demo开发。";
                            break;
                        case 66:
                            info = "离线定位结果。通过requestOfflineLocaiton调用时对应的返回结果。";
                            break;
                        default:
                            info = "key验证失败，请按照说明文档重新申请KEY。";
                            break;
                    }
                    // The raw locType is passed on, so callers can tell failures apart without
                    // parsing the message.
                    if (locationCallBack != null) {
                        locationCallBack.onLocationFail(locType, info);
                    }
                    Log.w("百度定位", "定位失败： " + info);

                }
            }
        }
    }

    public BDLocation getBdLocation() {
        // If no fix has arrived yet, an empty BDLocation is created and kept. Later calls return
        // that same object until a successful fix replaces it, so the result is never null.
        if (bdLocation == null) {
            bdLocation = new BDLocation();
        }
        return bdLocation;
    }

}
