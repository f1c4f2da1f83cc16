package me.telnozo.baidusdk.constant;

import com.baidu.mapapi.map.OverlayOptions;

import java.util.List;

import me.telnozo.baidusdk.bean.GetBranchBean;

/**
 * 地图相关的共享数据
 */
public class KeyConstent {
    /**
     * 最近一次添加的标记覆盖物选项
     */
    public static OverlayOptions option;

    /**
     * 显示附近的标记信息
     */
    public static List<GetBranchBean> key_list;

}
