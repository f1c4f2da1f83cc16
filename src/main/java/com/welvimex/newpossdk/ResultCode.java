/*
 * Groups integer return codes into one nested class per device module. Every module class inherits
 * the shared codes 0 to -5 from BaseResultCode. Module-specific codes are that module's negative
 * base value minus a small offset, which places them apart from the shared ones.
 */
package com.welvimex.newpossdk;

/**
 * @ClassName: ResultCode
 * @Description: 方法返回值
 */
public class ResultCode {

    /**
     * Each base starts one module's code range, and a specific code is the base minus 1, 2 and so
     * on. Example: the IC card power-on error is -800 - 1 = -801.
     */
    private static final int BEEPER_ERROR_BASE_VALUE = -200;
    private static final int DEVINFO_ERROR_BASE_VALUE = -400;
    private static final int EMV_ERROR_BASE_VALUE = -600;
    private static final int ICCARD_ERROR_BASE_VALUE = -800;
    private static final int LED_ERROR_BASE_VALUE = -1000;
    private static final int M1CARD_ERROR_BASE_VALUE = -1200;
    private static final int MAGCARD_ERROR_BASE_VALUE = -1400;
    private static final int PINPAD_ERROR_BASE_VALUE = -1600;
    private static final int PRINTER_ERROR_BASE_VALUE = -18000;
    private static final int RFCARD_ERROR_BASE_VALUE = -2000;
    private static final int SCANNER_ERROR_BASE_VALUE = -2200;
    private static final int SERIALPORT_ERROR_BASE_VALUE = -2400;

    /**
     * The codes shared by all modules. Each subclass inherits these constants, so
     * ResultCode.Printer.TIMEOUT_ERROR is -1, the same value as ResultCode.Led.TIMEOUT_ERROR.
     */
    private static class BaseResultCode {
        /**
         * 成功
         */
        public static final int SUCCESS = 0;
        /**
         * 超时
         */
        public static final int TIMEOUT_ERROR = -1;
        /**
         * 未知
         */
        public static final int UNKNOW_ERROR = -2;
        /**
         * 参数错误
         */
        public static final int PARAM_ERROR = -3;
        /**
         * 打开错误
         */
        public static final int OPEN_ERROR = -4;
        /**
         * 关闭错误
         */
        public static final int CLOSE_ERROR = -5;
    }

    /**
     * Card check error is -600 - 1 = -601, and user cancel is -602.
     */
    public static class PBOC extends BaseResultCode {
        /**
         * 检卡错误
         */
        public static final int CHECK_CARD_ERROR = EMV_ERROR_BASE_VALUE - 1;
        /**
         * 用户取消
         */
        public static final int USER_CANCEL = EMV_ERROR_BASE_VALUE - 2;

    }

    /**
     * This class and the other empty module classes add nothing, so only the shared codes 0 to -5
     * apply to them.
     */
    public static class Beeper extends BaseResultCode {
    }

    public static class DeviceInfo extends BaseResultCode {
    }

    /**
     * Power-on error is -801 and power-off error is -802.
     */
    public static class Iccard extends BaseResultCode {
        /**
         * 上电错误
         */
        public static final int POWN_ON_ERROR = ICCARD_ERROR_BASE_VALUE - 1;
        /**
         * 下电错误
         */
        public static final int POWN_OFF_ERROR = ICCARD_ERROR_BASE_VALUE - 2;

    }

    public static class Led extends BaseResultCode {
    }

    /**
     * Codes run from -1201 to -1206 in this order: UID, authentication, block write, block read,
     * value increase, value decrease.
     */
    public static class M1card extends BaseResultCode {
        /**
         * 获取UID错误
         */
        public static final int GET_UID_ERROR = M1CARD_ERROR_BASE_VALUE - 1;
        /**
         * 认证错误
         */
        public static final int AUTHORITY_ERROR = M1CARD_ERROR_BASE_VALUE - 2;
        /**
         * 写块失败
         */
        public static final int WRITE_BLOCK_ERROR = M1CARD_ERROR_BASE_VALUE - 3;
        /**
         * 读块失败
         */
        public static final int READ_BLOCK_ERROR = M1CARD_ERROR_BASE_VALUE - 4;
        /**
         * 增加值错误
         */
        public static final int INCREASE_VALUE_ERROR = M1CARD_ERROR_BASE_VALUE - 5;
        /**
         * 减值失败
         */
        public static final int DECREASE_VALUE_ERROR = M1CARD_ERROR_BASE_VALUE - 6;

    }

    /**
     * Busy is -1401 and user cancel is -1402. This user cancel code differs from PBOC.USER_CANCEL
     * (-602), so callers must compare against the matching module's class.
     */
    public static class Magcard extends BaseResultCode {
        /**
         * 磁卡忙
         */
        public static final int MCARD_IS_BUSY = MAGCARD_ERROR_BASE_VALUE - 1;
        /**
         * 用户取消
         */
        public static final int USER_CANCEL = MAGCARD_ERROR_BASE_VALUE - 2;

    }

    public static class Pinpad extends BaseResultCode {
    }

    public static class Printer extends BaseResultCode {
    }

    /**
     * Activation error is -2000 - 1 = -2001.
     */
    public static class Rfcard extends BaseResultCode {
        /**
         * 激活错误
         */
        public static final int ACTIVE_ERROR = RFCARD_ERROR_BASE_VALUE - 1;

    }

    public static class Scanner extends BaseResultCode {
    }

    /**
     * OPEN_ERROR here hides the inherited one, so ResultCode.Serialport.OPEN_ERROR is -2401, while
     * every other module's OPEN_ERROR is -4. The remaining codes run from -2402 to -2404.
     */
    public static class Serialport extends BaseResultCode {
        /**
         * 打开错误
         */
        public static final int OPEN_ERROR = SERIALPORT_ERROR_BASE_VALUE - 1;
        /**
         * 设置配置错误
         */
        public static final int SET_CONFIG_ERROR = SERIALPORT_ERROR_BASE_VALUE - 2;
        /**
         * 发送数据为空
         */
        public static final int SEND_DATA_EMPTY_ERROR = SERIALPORT_ERROR_BASE_VALUE - 3;
        /**
         * 串口没有打开
         */
        public static final int PORT_NOT_OPEN_ERROR = SERIALPORT_ERROR_BASE_VALUE - 4;
    }
}
