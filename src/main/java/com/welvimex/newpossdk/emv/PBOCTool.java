/*
 * Static helpers that read data out of the EMV kernel through PBOCUtil once a flow has run.
 * getIccField55Info fills an IccField55Info by reflection, using each field's @Tag. getIcCardInfo
 * converts the kernel's card info into IcCardInfo, turning the track separator into '=' and taking
 * the expiry and service code from track 2. getTLVByTagList fetches packed TLV data for a caller's
 * tag list.
 */
package com.welvimex.newpossdk.emv;

import android.text.TextUtils;

import com.android.newpos.libemv.PBOCCardInfo;
import com.android.newpos.libemv.PBOCUtil;
import com.welvimex.newpossdk.util.LogUtils;

import java.lang.reflect.Field;

public class PBOCTool {

    public static IccField55Info getIccField55Info() {
        LogUtils.LOGI("getIccField55Info");

        IccField55Info iccField55Info = new IccField55Info();

        Field[] fields = iccField55Info.getClass().getDeclaredFields();
        if (fields == null) {
            iccField55Info = null;
        } else {
            for (Field field : fields) {
                // Fields without @Tag are skipped, so only annotated fields are filled.
                Tag tag = field.getAnnotation(Tag.class);
                if (tag != null) {
                    TLV tlv = new TLV();
                    tlv.setTag(tag.tag());

                    // The buffer is sized from the annotation, and len is how many bytes the
                    // kernel wrote. For example, if 8 bytes come back into the 32-byte buffer for
                    // 9F10, the value is trimmed to those 8 bytes.
                    byte[] temp = new byte[tag.maxLength()];
                    int len = PBOCUtil.get_tlv_data_kernel(tlv.getTag(), temp);

                    if (len > 0) {
                        tlv.setLen(len);

                        byte[] value = new byte[len];
                        System.arraycopy(temp, 0, value, 0, len);

                        tlv.setValue(value);
                    } else {
                        // A missing tag still gets a TLV object, with length 0 and a null value,
                        // so callers check the length and not for null.
                        tlv.setLen(0);
                        tlv.setValue(null);
                    }

                    try {
                        // The fields are private, so access has to be opened first. If the set
                        // fails, the error is printed and that field stays null.
                        field.setAccessible(true);
                        field.set(iccField55Info, tlv);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

            LogUtils.LOGD(iccField55Info.toString());
        }

        return iccField55Info;
    }

    public static IcCardInfo getIcCardInfo() {
        PBOCCardInfo pbocCardInfo = PBOCUtil.getPBOCCardInfo();

        IcCardInfo icCardInfo = new IcCardInfo();

        String tr1 = pbocCardInfo.getCardTrack1();
        String tr2 = pbocCardInfo.getCardTrack2();
        String tr3 = pbocCardInfo.getCardTrack3();
        if (!TextUtils.isEmpty(tr2)) {
            // The 'D' separator becomes '=' in the display copies only.
            tr2 = tr2.replace("D", "=");
        }
        if (!TextUtils.isEmpty(tr3)) {
            tr3 = tr3.replace("D", "=");
        }
        icCardInfo.setFirstTrackData(tr1);
        icCardInfo.setSecondTrackData(tr2);
        icCardInfo.setThirdTrackData(tr3);

        icCardInfo.setCardNo(pbocCardInfo.getCardNO());
        icCardInfo.setCardSeqNo(pbocCardInfo.getCardSeqNo());

        // Track 2 is read again in raw form because tr2 has already had its 'D' replaced.
        String track2 = pbocCardInfo.getCardTrack2();
        int fieldSeqIndex = track2 == null ? -1 : track2.indexOf("D");
        // At least 7 characters must follow the 'D'. For "1234D2512201000", index 4 gives expiry
        // "2512" and service code "201"; a shorter track leaves both unset.
        if (fieldSeqIndex >= 0 && track2.length() >= fieldSeqIndex + 8) {
            String expiryDate = track2.substring(fieldSeqIndex + 1, fieldSeqIndex + 5);
            String serviceCode = track2.substring(fieldSeqIndex + 5, fieldSeqIndex + 8);
            icCardInfo.setExpiredDate(expiryDate);
            icCardInfo.setServiceCode(serviceCode);
        }

        return icCardInfo;
    }

    public static byte[] getTLVByTagList(int[] tagList) {
        byte[] tlvData = null;
        // A null or empty tag list returns null without calling the kernel.
        if (!(tagList == null || tagList.length == 0)) {
            // the tag list passed to the kernel is terminated by 0
            int[] tags = new int[tagList.length + 1];
            System.arraycopy(tagList, 0, tags, 0, tagList.length);
            // For example, {0x9F26, 0x95} is sent as {0x9F26, 0x95, 0}.
            tags[tags.length - 1] = 0;

            tlvData = PBOCUtil.getF55Data(tags);
        }

        return tlvData;
    }
}
