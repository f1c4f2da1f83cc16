package me.telnozo.baidusdk.util;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

import me.telnozo.baidusdk.R;
import me.telnozo.baidusdk.bean.GetBranchBean;
import me.telnozo.baidusdk.constant.KeyConstent;

/**
 * 地图坐标帮助类
 */

public class PositioningAndSurrounding {
    /**
     * 单例
     */
    private static PositioningAndSurrounding POSITIONING_AND_SURROUNDING;
    /**
     * map
     */
    private static BaiduMap mBaiduMap;
    /**
     * 最近添加的标记
     */
    public static Marker marker;
    /**
     * 最近添加的标记覆盖物选项
     */
    public static OverlayOptions option;

    /**
     * Every call replaces the static map used by all methods here, so call this with the map you
     * want to draw on before any static method.
     */
    public static PositioningAndSurrounding getInstance(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        if (POSITIONING_AND_SURROUNDING == null) {
            POSITIONING_AND_SURROUNDING = new PositioningAndSurrounding();
        }
        return POSITIONING_AND_SURROUNDING;
    }

    /**
     * 本地 路上行驶
     *
     * @param bdLocation
     */
    public static void setMineLocation(BDLocation bdLocation) {
        moveLocation(bdLocation.getLatitude(), bdLocation.getLongitude());
        MyLocationData locData = new MyLocationData.Builder()
                //半径的大小
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100)
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        // setMineLocation(lat, lon) below already clears the map, so this clear runs on an
        // already-empty map. The direction is fixed at 100.
        mBaiduMap.clear();
        // 设置定位数据, 只有先允许定位图层后设置数据才会生效，参见 setMyLocationEnabled(boolean)
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * 本地 现有驾驶
     *
     * @param latitude
     * @param longitude
     */
    public static void setMineLocation(double latitude, double longitude) {
        moveLocation(latitude, longitude);
        MyLocationData locData = new MyLocationData.Builder()
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        mBaiduMap.clear();
        // 设置定位数据, 只有先允许定位图层后设置数据才会生效，参见 setMyLocationEnabled(boolean)
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * 周边  点 定位
     *
     * @param points
     */
    public static void setPeripheralLocationInformation(List<LatLng> points) {
        // The camera centers on the middle element, e.g. 5 points gives index 2. One point gives
        // index 0. An empty list throws IndexOutOfBoundsException.
        if (points.size() > 1) {
            moveLocation(points.get(points.size() / 2));
        } else {
            moveLocation(points.get(0));
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        mBaiduMap.clear();
        for (LatLng i : points) {
            OverlayOptions option = new MarkerOptions().position(i).visible(true).icon(bitmap);
            // The map is cleared once before the loop, so every point's marker stays, and
            // KeyConstent.option holds the last option.
            KeyConstent.option = option;
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * 周边带 本地点 5000
     *
     * @param latitude
     * @param longitude
     * @param points
     */
    public static void setMinePeripheralLocationInformation(double latitude, double longitude, List<LatLng> points) {
        // A scope of 0 falls to the 5000 floor.
        setMinePeripheralLocationInformation(latitude, longitude, points, 0);
    }

    /**
     * 周边带 本地点
     *
     * @param latitude
     * @param longitude
     * @param points
     * @param scope 圆的半径，最小为5000
     */
    public static void setMinePeripheralLocationInformation(double latitude, double longitude, List<LatLng> points, int scope) {
        // The radius has a floor of 5000: scope 3000 gives 5000, scope 8000 stays 8000.
        // setDrawCircle clears the map and draws the circle first. The markers below are added on
        // top of it without clearing.
        setDrawCircle(latitude, longitude, scope > 5000 ? scope : 5000);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.locs);
        for (LatLng i : points) {
            option = new MarkerOptions().position(i).icon(bitmap);
            KeyConstent.option = option;
            mBaiduMap.addOverlay(option);
        }
        // KeyConstent.key_list must be set before this call, because addInfosOverlay iterates it
        // directly.
        List<GetBranchBean> list = KeyConstent.key_list;
        PositioningAndSurrounding.addInfosOverlay(list);
    }

    /**
     * 经销商
     *
     * @param infos
     */
    public static void addInfosOverlay(List<GetBranchBean> infos) {
        // After the loop, marker holds the last added marker, or null if infos is empty. Each
        // marker carries its bean in extra info under the key "info".
        marker = null;
        // 循环写入覆盖物
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.locs);
        for (GetBranchBean info : infos) {
            // 构建MarkerOption，用于在地图上添加Marker
            LatLng latLng = new LatLng(info.getLat(), info.getLon());
            option = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
            marker = (Marker) mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            Log.w("传之前LogMarkerInfo", info + "info");
            //info必须实现序列化接口
            bundle.putSerializable("info", info);
            marker.setExtraInfo(bundle);
        }


    }

    /**
     * 周边  点 定位
     *
     * @param points
     */
    public static void setMinePeripheralLocationInformationnull(double latitude, double longitude, List<LatLng> points) {
        // latitude and longitude are not read, and the camera does not move. The map is cleared
        // once before the loop, so every point's marker stays.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        mBaiduMap.clear();
        for (LatLng i : points) {
            OverlayOptions option = new MarkerOptions().position(i).icon(bitmap);
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * 设置昵称
     *
     * @param latitude
     * @param longitude
     * @param nickname
     */
    public static void setNickname(double latitude, double longitude, String nickname) {
        // A fontSize of 0 becomes 12 below, the minimum. A color of 0 falls back to black.
        // A null or empty nickname is drawn as "".
        setNickname(latitude, longitude, nickname, 0);
    }

    /**
     * 设定 文字
     *
     * @param latitude
     * @param longitude
     * @param nickname
     * @param fontSize
     */
    public static void setNickname(double latitude, double longitude, String nickname, int fontSize) {
        setNickname(latitude, longitude, nickname, fontSize, 0);
    }

    /**
     * 设定颜色
     *
     * @param latitude
     * @param longitude
     * @param nickname
     * @param fontSize
     * @param color
     */
    public static void setNickname(double latitude, double longitude, String nickname, int fontSize, int color) {
        setNickname(latitude, longitude, nickname, fontSize, color, 0);
    }

    /**
     * 设定角度
     *
     * @param latitude
     * @param longitude
     * @param nickname
     * @param fontSize
     * @param color
     * @param rotate
     */
    public static void setNickname(double latitude, double longitude, String nickname, int fontSize, int color, int rotate) {
        // moveLocation clears the map first, so overlays added before this call are removed and
        // only the text remains.
        moveLocation(latitude, longitude);
        //构建文字Option对象，用于在地图上添加文字
        OverlayOptions textOption = new TextOptions()
                .bgColor(Color.WHITE)
                .fontSize(fontSize < 12 ? 12 : fontSize)
                .fontColor(color != 0 ? color : Color.BLACK)
                .text(TextUtils.isEmpty(nickname) ? "" : nickname)
                .rotate(rotate == 0 ? 0 : rotate)
                .position(new LatLng(latitude, longitude));
        mBaiduMap.addOverlay(textOption);
    }

    /**
     * 定位中心
     *
     * @param latitude
     * @param longitude
     */
    private static void moveLocation(double latitude, double longitude) {
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(12)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // Every caller of moveLocation loses all overlays on the map before the camera animates to
        // zoom 12.
        mBaiduMap.clear();
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    /**
     * 定位中心
     *
     * @param latLng
     */
    private static void moveLocation(LatLng latLng) {
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(12)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.clear();
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    /**
     * 本地 周围画圆
     *
     * @param latitude
     * @param longitude
     * @param range
     */
    public static void setDrawCircle(double latitude, double longitude, int range) {
        // setMineLocation moves the camera and clears the map, so the circle ends up as the only
        // overlay. The radius floor is 5000, e.g. range 1000 gives 5000.
        setMineLocation(latitude, longitude);
        //构建圆形对象
        CircleOptions circleOptions = new CircleOptions();
        circleOptions
                //设置圆形中心坐标
                .center(new LatLng(latitude, longitude))
                //设置半径
                .radius(range > 5000 ? range : 5000)
                //设置填充和边线颜色
                .fillColor(0x60FF0000)
                .stroke(new Stroke(10, 0xFFFFFF));
        mBaiduMap.clear();
        // 在地图上显示圆
        mBaiduMap.addOverlay(circleOptions);

    }

    /**
     * 周边画圆 距离
     *
     * @param latitude
     * @param longitude
     * @param range
     */
    public static CircleOptions setDrawCircleAddRemove(double latitude, double longitude, int range) {
        // Unlike setDrawCircle, the map is not cleared after setMineLocation. The later
        // radius(range) replaces the floored value, so the circle uses range as given. The options
        // are returned to the caller.
        setMineLocation(latitude, longitude);
        //构建圆形对象
        CircleOptions circleOptions = new CircleOptions();
        circleOptions
                //设置圆形中心坐标
                .center(new LatLng(latitude, longitude))
                //设置半径
                .radius(range > 5000 ? range : 5000)
                //设置填充和边线颜色
                .fillColor(0x60FF0000)
                .stroke(new Stroke(10, 0xFFFFFF));

        //此刻添加
        circleOptions.radius(range);
        mBaiduMap.addOverlay(circleOptions);
        return circleOptions;
    }

}
