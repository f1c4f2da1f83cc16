/*
 * Tests the SDK wrapper's card paths against simulated readers. A magnetic swipe is parsed into
 * track data. An inserted contact card and a tapped contactless card are found through
 * PBOC.checkCard and then exchange APDUs. The pinpad loads keys and returns an encrypted PIN
 * block. The tests drive the simulated readers through static calls (swipe, insert, tap, press)
 * and check what the listeners wrote into fields or arrays. After each test, takeCardsOut closes
 * PBOC and clears both readers so a card left from one test is not found by the next.
 */
package com.welvimex.newpossdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.hp.cloudbying.AppTest;
import com.pos.device.Card;
import com.pos.device.icc.IccReader;
import com.pos.device.icc.SlotType;
import com.pos.device.magcard.MagCardReader;
import com.pos.device.ped.Ped;
import com.pos.device.picc.PiccReader;
import com.welvimex.newpossdk.emv.OnCheckCardListener;
import com.welvimex.newpossdk.emv.PBOC;
import com.welvimex.newpossdk.iccard.ICCard;
import com.welvimex.newpossdk.iccard.IccSlotType;
import com.welvimex.newpossdk.magcard.OnSearchMagCardListener;
import com.welvimex.newpossdk.magcard.TrackData;
import com.welvimex.newpossdk.pinpad.MainKeyType;
import com.welvimex.newpossdk.pinpad.OnPinListener;
import com.welvimex.newpossdk.pinpad.PinFormat;
import com.welvimex.newpossdk.pinpad.Pinpad;
import com.welvimex.newpossdk.pinpad.PinpadSystem;
import com.welvimex.newpossdk.pinpad.WorkKeyType;
import com.welvimex.newpossdk.pinpad.WorkVerifyType;
import com.welvimex.newpossdk.rfcard.RFCard;

import org.junit.After;
import org.junit.Test;

public class CardTest extends AppTest {
    /**
     * Application id the tests select; card() registers it, so a SELECT for it ends in 9000 while
     * other AIDs do not.
     */
    static final String AID = "A000000333010101";
    private final PBOC pboc = DeviceEngine.getInstance().getPBOC();
    /**
     * Written only by the detect listener, so a test reads what checkCard reported from this one
     * string.
     */
    private String found;

    /**
     * A simulated card whose aids map holds one application, AID, under the label "PBOC DEBIT".
     */
    static Card card() {
        Card c = new Card();
        c.aids.put(AID, "PBOC DEBIT");
        return c;
    }

    @After
    public void takeCardsOut() {
        pboc.close();
        IccReader.remove(SlotType.USER_CARD);
        PiccReader.remove();
    }

    /**
     * Each callback sets found to a distinct tag ("mag <no>", "icc", "rf <type>", "error <code>"),
     * so a single assertEquals shows both which reader fired and with what.
     */
    private final OnCheckCardListener detect = new OnCheckCardListener() {
        public void onFindMagCard(TrackData t) { found = "mag " + t.getCardNo(); }
        public void onFindICCard() { found = "icc"; }
        public void onFindRFCard(int type) { found = "rf " + type; }
        public void onError(int e) { found = "error " + e; }
    };

    @Test
    public void readsSwipedCard() throws Exception {
        // A one-element array because the anonymous listener cannot assign a local variable;
        // read[0] holds the last TrackData delivered.
        TrackData[] read = new TrackData[1];
        DeviceEngine.getInstance().getMagCard().startSearch(30000, new OnSearchMagCardListener() {
            public void onSuccess(TrackData t) { read[0] = t; }
            public void onFail(int e) { }
        });
        MagCardReader.swipe("B6222021234567890123^ZHANG/SAN^2512101", "6222021234567890123=25121010000", "996222021234567890123=156");
        // These asserts run straight after swipe with no idle wait, so the test relies on
        // onSuccess having run inside swipe. Expiry "2512" and service code "101" are the seven
        // characters after the separator in "6222021234567890123=2512101…".
        assertEquals("6222021234567890123", read[0].getCardNo());
        assertEquals("2512", read[0].getExpiredDate());
        assertEquals("101", read[0].getServiceCode());

        // a card with track 2 alone is read as well
        DeviceEngine.getInstance().getMagCard().startSearch(30000, new OnSearchMagCardListener() {
            public void onSuccess(TrackData t) { read[0] = t; }
            // Clearing read[0] on failure makes a failed read show as an error rather than leaving
            // the first swipe's card in place.
            public void onFail(int e) { read[0] = null; }
        });
        // Track 1 is empty and track 3 null, so the card number …0124 can only come from track 2.
        MagCardReader.swipe("", "6222021234567890124=25121010000", null);
        assertEquals("6222021234567890124", read[0].getCardNo());
    }

    @Test
    public void findsInsertedCardAndExchangesApdu() throws Exception {
        pboc.checkCard(true, true, true, 30, detect);
        // The card is inserted after the search starts, and found is checked with no wait, so
        // detection is expected to happen inside insert.
        IccReader.insert(SlotType.USER_CARD, card());
        assertEquals("icc", found);
        ICCard icc = DeviceEngine.getInstance().getICCard(IccSlotType.ICC);
        assertEquals(0, icc.open());
        assertEquals("3B6500002063CB6600", Card.str(icc.powerOn()));
        // SELECT by name: 00 A4 04 00, Lc 08, the eight AID bytes, Le 00. Only the last four hex
        // digits (the status word) are checked, because the response data comes before them.
        String rsp = Card.str(icc.transmit(Card.hex("00A4040008" + AID + "00")));
        assertEquals("9000", rsp.substring(rsp.length() - 4));
        // A 5-byte AID the card does not hold gets the bare status 6A82 (ISO 7816 "file not
        // found") with no data.
        assertEquals("6A82", Card.str(icc.transmit(Card.hex("00A4040005A00000000300"))));
        icc.powerOff();
        // After powerOff the same SELECT that gave 9000 returns null instead of a response.
        assertNull(icc.transmit(Card.hex("00A4040008" + AID + "00")));
    }

    @Test
    public void findsTappedCardAndExchangesApdu() throws Exception {
        Card c = card();
        // Here the card is in the field before the search starts, and detection arrives later,
        // hence idleUntil below.
        PiccReader.tap(c);
        pboc.checkCard(false, false, true, 30, detect);
        idleUntil(() -> found != null);
        assertEquals("rf 1", found);
        RFCard rf = DeviceEngine.getInstance().getRFCard();
        rf.open(1);
        assertEquals(0, rf.active());
        assertEquals("8A3C5D21", Card.str(rf.getUID()));
        String rsp = Card.str(rf.transmit(Card.hex("00A4040008" + AID + "00")));
        assertEquals("9000", rsp.substring(rsp.length() - 4));
        // c.received logs each command the card got as hex; index 0 shows the SELECT arrived first
        // and unchanged.
        assertEquals("00A4040008" + AID + "00", c.received.get(0));
    }

    @Test
    public void entersPinOnThePinpad() throws Exception {
        // Both keys are 16-byte double-length DES keys: mk is the main key, pk the PIN key.
        byte[] mk = Card.hex("11111111111111112222222222222222"), pk = Card.hex("0123456789ABCDEFFEDCBA9876543210");
        Pinpad pad = DeviceEngine.getInstance().getPinpad();
        pad.open();
        assertEquals(0, pad.loadMainKey(PinpadSystem.DES, MainKeyType.Plain, 1, 0, mk));
        assertEquals(0, pad.loadWorkKey(PinpadSystem.DES, WorkKeyType.PINK, 1, 2, WorkVerifyType.NONE, Ped.des(mk, true, pk, null)));
        String[] got = new String[2];
        pad.enterPin(PinpadSystem.DES, 2, 30, PinFormat.FORMAT_0, "6222021234567890123", new OnPinListener() {
            public void onKeyLen(int len, byte key) { got[0] = len + "" + (char) key; }
            // The block is decrypted with pk so the assert sees the plain format-0 block. PIN
            // field 041234FFFFFFFFFF xor PAN field 0000123456789012 (the rightmost 12 digits of
            // 622202123456789012, the PAN without check digit 3) gives 04 12 26 CB A9 87 6F ED,
            // since 34^12=26, FF^34=CB and so on.
            public void onPinResult(int ret, byte[] block) { got[1] = ret + " " + Card.str(Ped.des(pk, false, block, null)); }
        });
        Ped.getInstance().press("12E34E");
        // The last onKeyLen call reports four digits held and the key shown as '*'.
        assertEquals("4*", got[0]);
        // format 0: 041234FF.. xor 0000 + the PAN's 12 digits before the check digit
        assertEquals("0 041226CBA9876FED", got[1]);
    }
}
