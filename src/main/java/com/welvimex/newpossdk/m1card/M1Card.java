/*
 * Drives a contactless MIFARE Classic card through the device SDK. open connects once and keeps
 * the MifareClassic handle in a field that every other method checks first. authority
 * authenticates a sector with a key and the card UID. readBlock, writeBlock, increaseValue and
 * decreaseValue address a block by sector and block within the sector, which they map to an
 * absolute block number. Sectors 0 to 31 span four blocks each, and sectors 32 to 39 span sixteen
 * each, starting at block 128. close drops the handle and releases the reader.
 */
package com.welvimex.newpossdk.m1card;

import com.welvimex.newpossdk.ResultCode;
import com.welvimex.newpossdk.util.ByteUtils;
import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKException;
import com.pos.device.picc.MifareClassic;
import com.pos.device.picc.PiccReader;

public class M1Card {
    private MifareClassic mMifareClassic;

    public int open() {
        // Repeated calls keep the existing connection; -4 means connecting failed.
        if (mMifareClassic == null) {
            try {
                mMifareClassic = MifareClassic.connect();
            } catch (SDKException e) {
                e.printStackTrace();
                return -4;
            }
        }
        return 0;
    }

    public byte[] getUID() {
        if (mMifareClassic != null) {
            try {
                return mMifareClassic.getUID();
            } catch (SDKException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * @param keyType
     *            密钥类型
     * @param sectorIndex
     *            扇区号
     * @param password
     *            密钥
     */
    public int authority(int keyType, int sectorIndex, byte[] password) {
        int ret = ResultCode.M1card.AUTHORITY_ERROR;
        // The sector must be 0 to 39 and the key 1 to 6 bytes; anything else returns -3.
        if (sectorIndex < 0 || sectorIndex > 39 || null == password) {
            return -3;
        }
        if (password.length > 6 || 0 == password.length) {
            return -3;
        }
        int secPos;
        // secPos is the first block of the sector. Both branches give 128 for sector 32, and
        // sector 35 gives 128 + 3 * 16 = 176.
        if (sectorIndex <= 32) {
            secPos = sectorIndex * 4;
        } else {
            secPos = 128 + (sectorIndex - 32) * 16;
        }
        if (mMifareClassic == null) {
            return -4;
        }
        byte[] keyBuf = null;
        try {
            // The card UID is passed to authenticate together with the key. If the UID can't be
            // read, GET_UID_ERROR is returned.
            keyBuf = mMifareClassic.getUID();
        } catch (SDKException e) {
            LogUtils.LOGE("MifareClassic getUID error. " + e.getMessage());
        }
        if (keyBuf == null) {
            return ResultCode.M1card.GET_UID_ERROR;// UID卡号异常
        }
        try {
            boolean bool;
            bool = mMifareClassic.authenticate(secPos, keyType, password,
                    keyBuf);
            // A false result or an exception from authenticate leaves ret at AUTHORITY_ERROR.
            if (bool) {
                ret = 0;
            }
        } catch (SDKException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Accepts sectors 0 to 39. Sectors 0 to 31 allow blocks 0 to 2 and sectors 32 to 39 allow
     * blocks 0 to 14, so block 3 or 15 of a sector is never reachable through these methods.
     */
    private boolean checkSectorAndBlockValid(int fnAreaNo, int blockOfArea) {
        return fnAreaNo >= 0 && fnAreaNo <= 39 && blockOfArea >= 0
                && (fnAreaNo >= 32 || blockOfArea <= 2)
                && (fnAreaNo <= 31 || blockOfArea <= 14);
    }

    public byte[] readBlock(int sectorIndex, int blockOfSector) {
        LogUtils.LOGD("readBlock, sector");
        if (!checkSectorAndBlockValid(sectorIndex, blockOfSector)
                || mMifareClassic == null) {
            return null;
        }

        int blkNo = -1;
        if (sectorIndex < 32) // 小容量扇区
        {
            // For example, sector 5, block 2 gives 5 * 4 + 2 = 22.
            blkNo = sectorIndex * 4 + blockOfSector;
        } else // 大容量扇区
        {
            // For example, sector 33, block 3 gives 128 + 1 * 16 + 3 = 147.
            blkNo = 128 + (sectorIndex - 32) * 16 + blockOfSector;
        }
        try {
            byte[] data = mMifareClassic.readBlock(blkNo);
            LogUtils.LOGD("read block, blkNo:" + blkNo + ", data: "
                    + ByteUtils.bytesToString(data));
            return data;
        } catch (SDKException e) {
            LogUtils.LOGE("read block fail, " + e.getMessage());
        }

        return null;
    }

    public int writeBlock(int sectorIndex, int blockOfSector, byte[] value) {
        LogUtils.LOGD("writeBlock, sectorIndex: " + sectorIndex + ", blockOfSector: "
                + blockOfSector + ", buffer: "
                + ByteUtils.bytesToString(value));
        // Returns -3 for an address outside the checked range or for null or empty data.
        if (!checkSectorAndBlockValid(sectorIndex, blockOfSector)
                || null == value || value.length == 0) {
            return -3;
        }
        if (mMifareClassic == null) {
            return ResultCode.M1card.WRITE_BLOCK_ERROR;
        }

        int blkNo = -1;
        if (sectorIndex < 32) // 小容量扇区
        {
            blkNo = sectorIndex * 4 + blockOfSector;
        } else // 大容量扇区
        {
            blkNo = 128 + (sectorIndex - 32) * 16 + blockOfSector;
        }

        try {
            LogUtils.LOGD("writeBlock, blkNo: " + blkNo );
            mMifareClassic.writeBlock(blkNo, value);
        } catch (SDKException e) {
            LogUtils.LOGE("write block fail, " + e.getMessage());
            return ResultCode.M1card.WRITE_BLOCK_ERROR;
        }

        return 0;
    }

    public int increaseValue(int sectorIndex, int blockOfSector, int value) {
        LogUtils.LOGD("increaseValue, sectorIndex: " + sectorIndex + ", blockOfSector: "
                + blockOfSector + ", value: " + value);
        // A negative amount is rejected with -3.
        if (!checkSectorAndBlockValid(sectorIndex, blockOfSector) || value < 0) {
            return -3;
        }
        if (mMifareClassic == null) {
            return ResultCode.M1card.INCREASE_VALUE_ERROR;
        }

        int blkNo = -1;
        if (sectorIndex < 32) // 小容量扇区
        {
            blkNo = sectorIndex * 4 + blockOfSector;
        } else // 大容量扇区
        {
            blkNo = 128 + (sectorIndex - 32) * 16 + blockOfSector;
        }

        try {
            LogUtils.LOGD("increase value, blkNo: " + blkNo + ", value: " + value);
            // Increment and transfer use the same block number, so the changed value is written
            // back into the block it came from.
            mMifareClassic.increment(blkNo, value);
            mMifareClassic.transfer(blkNo);
        } catch (SDKException e) {
            LogUtils.LOGE("increase value fail, " + e.getMessage());
            return ResultCode.M1card.INCREASE_VALUE_ERROR;
        }

        return 0;
    }

    public int decreaseValue(int sectorIndex, int blockOfSector, int value) {
        LogUtils.LOGD("decreaseValue, sectorIndex: " + sectorIndex + ", blockOfSector: "
                + blockOfSector + ", value: " + value);
        if (!checkSectorAndBlockValid(sectorIndex, blockOfSector) || value < 0) {
            return -3;
        }
        if (mMifareClassic == null) {
            return ResultCode.M1card.DECREASE_VALUE_ERROR;
        }

        int blkNo = -1;
        if (sectorIndex < 32) { // 小容量扇区
            blkNo = sectorIndex * 4 + blockOfSector;
        } else { // 大容量扇区
            blkNo = 128 + (sectorIndex - 32) * 16 + blockOfSector;
        }

        try {
            LogUtils.LOGD("decreaseValue value, blkNo: " + blkNo + ", value: " + value);
            // As in increaseValue, transfer writes the decremented value back into the same block.
            mMifareClassic.decrement(blkNo, value);
            mMifareClassic.transfer(blkNo);
        } catch (SDKException e) {
            LogUtils.LOGE("decrease value fail, " + e.getMessage());
            return ResultCode.M1card.DECREASE_VALUE_ERROR;
        }

        return 0;
    }

    public int close() {
        // The handle is cleared before release, so the next open reconnects even if release fails
        // and -5 is returned.
        mMifareClassic = null;
        try {
            PiccReader.getInstance().release();
        } catch (SDKException e) {
            e.printStackTrace();
            return -5;
        }
        return 0;
    }
}
