/*
 * Hands out one shared wrapper object per device kind, building each one lazily on first request
 * and keeping it until release. getInstance gives the single engine for the process, while the
 * static startUp initialises the underlying SDKManager and only logs when its callback finishes.
 * Every getter and release is synchronized on the engine, so creating and clearing the cached
 * wrappers cannot interleave. After release, each getter builds a fresh wrapper on its next call.
 */
package com.welvimex.newpossdk;

import android.content.Context;

import com.welvimex.newpossdk.beeper.Beeper;
import com.welvimex.newpossdk.deviceinfo.DeviceInfo;
import com.welvimex.newpossdk.emv.PBOC;
import com.welvimex.newpossdk.iccard.ICCard;
import com.welvimex.newpossdk.iccard.IccSlotType;
import com.welvimex.newpossdk.led.Led;
import com.welvimex.newpossdk.m1card.M1Card;
import com.welvimex.newpossdk.magcard.MagCard;
import com.welvimex.newpossdk.pinpad.Pinpad;
import com.welvimex.newpossdk.printer.Printer;
import com.welvimex.newpossdk.rfcard.RFCard;
import com.welvimex.newpossdk.scanner.Scanner;
import com.welvimex.newpossdk.serialport.SerialPort;
import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKManager;
import com.pos.device.SDKManagerCallback;

/**
 * 设备管理 提供操作底层设备的方法的管理类
 */
public class DeviceEngine {

    /**
     * The single engine, created by getInstance; release clears its wrappers but never resets this
     * reference.
     */
    private static DeviceEngine instance = null;

    /**
     * Cached wrappers, one per device kind; each stays null until its getter first runs and again
     * after release.
     */
    private Beeper mBeeperImpl = null;
    private DeviceInfo mDeviceInfoImpl = null;
    private PBOC mPBOCImpl = null;
    private ICCard mIccardImpl = null;
    /**
     * The IC card has three cache fields, one per slot, so ICC and the two PSAM slots never share
     * an object.
     */
    private ICCard mPSAMCard1 = null;
    private ICCard mPSAMCard2 = null;
    private Led mLedImpl = null;
    private M1Card mM1cardImpl = null;
    private MagCard mMagCardImpl = null;
    private Pinpad mPinpadImpl = null;
    private Printer mPrinterImpl = null;
    private RFCard mRfcardImpl = null;
    private Scanner mScannerImpl = null;
    private SerialPort mSerialPortImpl = null;

    /**
     * Private so that engines come only from getInstance.
     */
    private DeviceEngine() {

    }

    /**
     * 获取DeviceEngine实例
     *
     * @return DeviceEngine
     */
    public static synchronized DeviceEngine getInstance() {
        // The static synchronized method locks on the class, so two threads calling at once still
        // get the same engine.
        if (instance == null) {
            instance = new DeviceEngine();
        }
        return instance;
    }

    /**
     * 初始化设备 在项目成功运行时，在Application的onCreate方法调用，或者第一次使用设备之前调用
     *
     * @param context 上下文
     */
    public static void startUp(Context context) {
        // Static, so it touches neither the engine instance nor its cached wrappers.
        LogUtils.LOGI("startUp");
        SDKManager.init(context, new SDKManagerCallback() {
            @Override
            public void onFinish() {
                LogUtils.LOGI("SDKManager.init onFinish");
            }
        });
    }

    /**
     * Returns the same PBOC object on every call until release; the lock stops two threads from
     * each building one. The other getters below follow the same pattern.
     */
    public synchronized PBOC getPBOC() {
        if (mPBOCImpl == null) {
            mPBOCImpl = new PBOC();
        }
        return mPBOCImpl;
    }

    public synchronized Pinpad getPinpad() {
        if (mPinpadImpl == null) {
            mPinpadImpl = new Pinpad();
        }
        return mPinpadImpl;
    }

    /**
     * Each slot type maps to its own cached ICCard built with that slot type. Example: two calls
     * with PSAM1 return the same object, and a call with ICC returns a different one.
     */
    public synchronized ICCard getICCard(IccSlotType iccSlotType) {
        ICCard iccard = null;
        // A null slot type returns null; switching on a null enum would throw
        // NullPointerException. A constant matching no case also leaves iccard null.
        if (null == iccSlotType) {
            iccard = null;
        } else {

            switch (iccSlotType) {
                case ICC:
                    if (mIccardImpl == null) {
                        mIccardImpl = new ICCard(iccSlotType);
                    }
                    iccard = mIccardImpl;
                    break;
                case PSAM1:
                    if (mPSAMCard1 == null) {
                        mPSAMCard1 = new ICCard(iccSlotType);
                    }
                    iccard = mPSAMCard1;
                    break;
                case PSAM2:
                    if (mPSAMCard2 == null) {
                        mPSAMCard2 = new ICCard(iccSlotType);
                    }
                    iccard = mPSAMCard2;
                    break;
            }
        }
        return iccard;
    }

    public synchronized M1Card getM1Card() {
        if (mM1cardImpl == null) {
            mM1cardImpl = new M1Card();
        }
        return mM1cardImpl;
    }

    public synchronized RFCard getRFCard() {
        if (mRfcardImpl == null) {
            mRfcardImpl = new RFCard();
        }
        return mRfcardImpl;
    }

    public synchronized MagCard getMagCard() {
        if (mMagCardImpl == null) {
            mMagCardImpl = new MagCard();
        }
        return mMagCardImpl;
    }

    public synchronized Scanner getScanner() {
        if (mScannerImpl == null) {
            mScannerImpl = new Scanner();
        }
        return mScannerImpl;
    }

    public synchronized SerialPort getSerialPort() {
        if (mSerialPortImpl == null) {
            mSerialPortImpl = new SerialPort();
        }
        return mSerialPortImpl;
    }

    public synchronized Printer getPrinter() {
        if (mPrinterImpl == null) {
            mPrinterImpl = new Printer();
        }
        return mPrinterImpl;
    }

    public synchronized Led getLed() {
        if (mLedImpl == null) {
            mLedImpl = new Led();
        }
        return mLedImpl;
    }

    public synchronized Beeper getBeeper() {
        if (mBeeperImpl == null) {
            mBeeperImpl = new Beeper();
        }
        return mBeeperImpl;
    }

    public synchronized DeviceInfo getDeviceInfo() {
        if (mDeviceInfoImpl == null) {
            mDeviceInfoImpl = new DeviceInfo();
        }
        return mDeviceInfoImpl;
    }

    /**
     * 释放设备资源
     */
    public synchronized void release() {
        // Clearing the fields makes each getter build a new wrapper on its next call. Objects
        // already handed out stay with their holders.
        mBeeperImpl = null;
        mDeviceInfoImpl = null;
        mPBOCImpl = null;
        mIccardImpl = null;
        mPSAMCard1 = null;
        mPSAMCard2 = null;
        mLedImpl = null;
        mM1cardImpl = null;
        mMagCardImpl = null;
        mPinpadImpl = null;
        mPrinterImpl = null;
        mRfcardImpl = null;
        mScannerImpl = null;
        mSerialPortImpl = null;
        // Runs after the fields are cleared and inside the same lock, so no getter can run in
        // between.
        SDKManager.release();
    }

}
