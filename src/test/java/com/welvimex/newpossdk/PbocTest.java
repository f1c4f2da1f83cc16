/*
 * Runs the wrapper's PBOC flow end to end against a simulated contact card. Terminal config and
 * AIDs are loaded first. startPBOC then drives the listener through app selection, card-number
 * confirmation, online PIN and online processing, and the test answers each request with the
 * matching import call. The listener appends each request or result to seen, and the test waits on
 * its size: three entries mean the PIN prompt is pending, so keys are pressed, and the fourth
 * entry is the result. A second test checks CA public key loading from TLV.
 */
package com.welvimex.newpossdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.android.newpos.libemv.PBOCEmvParas;
import com.android.newpos.libemv.PBOCManager;
import com.android.newpos.libemv.PBOCTerConf;
import com.android.newpos.libemv.PBOCTransFlow;
import com.android.newpos.libemv.PBOCTransProperty;
import com.example.hp.cloudbying.AppTest;
import com.pos.device.Card;
import com.pos.device.icc.IccReader;
import com.pos.device.icc.SlotType;
import com.pos.device.ped.Ped;
import com.welvimex.newpossdk.emv.PBOC;
import com.welvimex.newpossdk.emv.PBOCProcessListener;
import com.welvimex.newpossdk.emv.PBOCTool;
import com.welvimex.newpossdk.pinpad.MainKeyType;
import com.welvimex.newpossdk.pinpad.OnPinListener;
import com.welvimex.newpossdk.pinpad.PinFormat;
import com.welvimex.newpossdk.pinpad.Pinpad;
import com.welvimex.newpossdk.pinpad.PinpadSystem;
import com.welvimex.newpossdk.pinpad.WorkKeyType;
import com.welvimex.newpossdk.pinpad.WorkVerifyType;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PbocTest extends AppTest {
    private final PBOC pboc = DeviceEngine.getInstance().getPBOC();
    /**
     * Records, in call order, the AID list, the card number, the PIN request and the final result
     * or error.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * The cryptogram information (tag 9F27) as it stood when online processing began, before the
     * online answer was applied.
     */
    private byte[] arqcCid;

    @After
    public void takeCardOut() {
        pboc.close();
        IccReader.remove(SlotType.USER_CARD);
    }

    private static PBOCEmvParas app(String aid) {
        PBOCEmvParas p = new PBOCEmvParas();
        p.setAID(aid);
        p.setFloorLimit(10000);
        return p;
    }

    @Test
    public void aCaKeyLoadedFromItsTlvKeepsAnIndexFrom0x80Up() {
        PBOCManager m = PBOCManager.getInstance();
        m.clearEmvCapks();
        // TLV: 9F06 len 05 A000000003 (RID), 9F22 len 01 92 (CA key index), then DF02 len 03
        // C0FFEE and DF04 len 01 03.
        assertEquals(0, m.setEmvCapks(Card.hex("9F0605A0000000039F220192DF0203C0FFEEDF040103")));
        // 0x92 is 146; read as a signed byte it would be -110, so this checks the index keeps its
        // unsigned value.
        assertEquals(0x92, m.getEmvCapks(0).getKeyID());
        // Cleared again so no CA key leaks into other tests.
        m.clearEmvCapks();
    }

    @Test
    public void icCardTransactionGoesOnlineWithPinAndIsApproved() throws Exception {
        byte[] pk = Card.hex("0123456789ABCDEFFEDCBA9876543210");
        Pinpad pad = DeviceEngine.getInstance().getPinpad();
        pad.open();
        byte[] mk = Card.hex("11111111111111112222222222222222");
        pad.loadMainKey(PinpadSystem.DES, MainKeyType.Plain, 3, 0, mk);
        pad.loadWorkKey(PinpadSystem.DES, WorkKeyType.PINK, 3, 3, WorkVerifyType.NONE, Ped.des(mk, true, pk, null));
        Card card = new Card();
        card.aids.put("A000000333010101", "PBOC DEBIT");
        card.aids.put("A000000333010102", "PBOC CREDIT");
        // EMV records: 5A PAN (F-padded), 57 track-2 equivalent, 5F24 expiry 251231, 5F34 PAN
        // sequence 01. 8E is the CVM list: amounts X and Y of zero, then 02 03 (online enciphered
        // PIN if the terminal supports it) and 1F 00 (no CVM, always). That first rule is why the
        // PIN request says online.
        card.records = "5A0A6222021234567890123F" + "57116222021234567890123D2512101000000F"
                + "5F2403251231" + "5F340101" + "8E0C000000000000000002031F00";
        // The card holds two AIDs, so the flow must ask which one to use.
        IccReader.insert(SlotType.USER_CARD, card);

        pboc.open();
        PBOCTerConf conf = new PBOCTerConf();
        conf.setTransCurrCode("0156");
        conf.setTermId("T0000001");
        conf.setMerchId("M00000000000001");
        conf.setMerchName("SHOP");
        conf.setTermType(0x22);
        assertEquals(0, pboc.setTermConfig(conf));
        pboc.updateAID(3, app(""));
        pboc.updateAID(1, app("A000000333010101"));
        pboc.updateAID(1, app("A000000333010102"));
        PBOCTransProperty tp = new PBOCTransProperty();
        tp.setTransFlow(PBOCTransFlow.FULL);
        tp.setIcCard(true);
        tp.setTag9c((byte) 0);
        // This amount comes back in the PIN request as "pin true 12345".
        tp.setAmounts(12345);
        pboc.startPBOC(tp, new PBOCProcessListener() {
            // Index 1 picks the second entry, PBOC CREDIT. The last assert confirms this by
            // finding a SELECT for …0102.
            public void requestAidSelect(String[] aids) { seen.add(Arrays.toString(aids)); pboc.importAidSelectResult(1); }
            public void requestConfirmCardNo(String no) { seen.add(no); pboc.importConfirmCardNoResult(true); }
            public void requestImportPin(boolean online, int left, long amount) {
                seen.add("pin " + online + " " + amount);
                try {
                    pad.enterPin(PinpadSystem.DES, 3, 30, PinFormat.FORMAT_0, "6222021234567890123", new OnPinListener() {
                        public void onKeyLen(int len, byte key) { }
                        public void onPinResult(int ret, byte[] block) { pboc.importPinResult(block); }
                    });
                } catch (NewposSDKException e) {
                    throw new AssertionError(e);
                }
            }
            public void requestMsgConfirm(boolean confirm, String msg) { pboc.importMsgConfirmResult(true); }
            public void requestVerifyCert(int type, String info) { pboc.importVerifyCertResult(true); }
            public void onlineProcess() {
                // Read here, the CID is 0x80, an ARQC request. After the approved online answer
                // the final 9F27 is 40, a TC.
                arqcCid = PBOCTool.getIccField55Info().getTag9F27().getValue();
                pboc.afterOnlineProcess(true, "00", "123456", null);
            }
            public void onTransResult(int result) { seen.add("result " + result); }
            public void onError(int code) { seen.add("error " + code); }
        });
        // The PIN request is the third entry; the flow waits there until keys are pressed.
        idleUntil(() -> seen.size() == 3);
        Ped.getInstance().press("1234E");
        idleUntil(() -> seen.size() == 4);

        assertEquals(Arrays.asList("[PBOC DEBIT, PBOC CREDIT]", "6222021234567890123", "pin true 12345", "result 0"), seen);
        assertArrayEquals(new byte[]{(byte) 0x80}, arqcCid);
        assertEquals("40", Card.str(pboc.getTlv(0x9F27)));
        assertEquals("041226CBA9876FED", Card.str(Ped.des(pk, false, PBOCManager.getInstance().getPinBlock(), null)));
        // The third command the card received is the SELECT of A000000333010102 with Le 00, the
        // AID chosen at index 1.
        assertEquals("00A4040008A00000033301010200", card.received.get(2));
    }
}
