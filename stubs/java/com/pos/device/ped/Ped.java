// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.ped;

import com.pos.device.Card;
import com.pos.device.icc.SlotType;
import com.secure.api.PadView;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The PIN pad and its key store, with real DES/3DES. A PIN entry waits for the keys a test
 * presses with {@link #press(String)}: digits, then "E" (enter) or "C" (cancel).
 */
public class Ped {
    public interface PinEntryChangeListener {
        void onChange(int keyLen);
    }

    private static final Ped INSTANCE = new Ped();
    private final Map<String, byte[]> keys = new HashMap<>();
    private PinEntryChangeListener changeListener;
    private PinBlockCallback pending;
    private byte[] pinKey;
    private String pan;
    private String lens;
    private final StringBuilder pin = new StringBuilder();

    public static Ped getInstance() {
        return INSTANCE;
    }

    private static String id(KeySystem s, KeyType t, int idx) {
        return s + "/" + t + "/" + idx;
    }

    public int injectKey(KeySystem s, KeyType t, int idx, byte[] key) {
        if (key.length != 8 && key.length != 16) {
            return 2012;
        }
        keys.put(id(s, t, idx), key.clone());
        return 0;
    }

    public int checkKey(KeySystem s, KeyType t, int idx, int mode) {
        return keys.containsKey(id(s, t, idx)) ? 0 : 2009;
    }

    /** Decrypts data under the master key srcIdx into key (s, t, dstIdx); mode 0x01000000: a 4-byte check value follows the key. */
    public int writeKey(KeySystem s, KeyType t, int srcIdx, int dstIdx, int mode, byte[] data) {
        byte[] mk = keys.get(id(s, KeyType.KEY_TYPE_MASTK, srcIdx));
        if (mk == null) {
            return 2009;
        }
        boolean kcv = (mode & 0x01000000) != 0;
        int n = kcv ? data.length - 4 : data.length;
        if (n != 8 && n != 16) {
            return 2012;
        }
        byte[] key = des(mk, false, Arrays.copyOf(data, n), null);
        if (kcv && !Arrays.equals(Arrays.copyOf(des(key, true, new byte[8], null), 4), Arrays.copyOfRange(data, n, n + 4))) {
            return 2020;
        }
        keys.put(id(s, t, dstIdx), key);
        return 0;
    }

    public void deleteKey(KeySystem s, KeyType t, int idx) {
        keys.remove(id(s, t, idx));
    }

    public void clearUserKeys() {
        keys.clear();
    }

    public void setPinPadView(PadView view) {
    }

    public void setPinEntryTimeout(int sec) {
    }

    public void setPinEntryChangeListener(PinEntryChangeListener l) {
        changeListener = l;
    }

    /** ISO 9564 format 0 under the PIN key idx; pan is the 16-digit PAN field. */
    public void getPinBlock(KeySystem s, int idx, PinBlockFormat f, String expectLens, String pan, PinBlockCallback cb) {
        byte[] k = keys.get(id(s, KeyType.KEY_TYPE_PINK, idx));
        if (k == null) {
            cb.onPinBlock(2009, null);
            return;
        }
        start(cb, k, pan, expectLens);
    }

    /** Plain offline PIN: the format 2 block goes to the card. */
    public void getOfflinePin(KeySystem s, int iccSlot, String expectLens, IccOfflinePinApdu apdu, PinBlockCallback cb) {
        start(cb, null, null, expectLens);
    }

    private synchronized void start(PinBlockCallback cb, byte[] key, String pan, String expectLens) {
        pending = cb;
        lens = expectLens;
        pinKey = key;
        this.pan = pan;
        pin.setLength(0);
    }

    public void cancelInputPin() {
        finish(2014, null);
    }

    public int getIccSlot(SlotType slot) {
        return slot.ordinal();
    }

    /**
     * Keys pressed on the pad while a PIN is asked for; Enter takes only the lengths the caller
     * allows (e.g. "0,4,6"), 0 meaning no PIN.
     */
    public void press(String keyStrokes) {
        for (char c : keyStrokes.toCharArray()) {
            if (pending == null) {
                return;
            }
            if (c == 'C') {
                finish(2014, null);
            } else if (c == 'E') {
                if (lens != null && !lens.isEmpty() && !Arrays.asList(lens.split(",")).contains(String.valueOf(pin.length()))) {
                    continue; // a length the caller does not accept: the pad waits for more keys
                }
                if (pin.length() == 0) {
                    finish(2013, null);
                } else {
                    StringBuilder f = new StringBuilder((pinKey == null ? "2" : "0") + Integer.toHexString(pin.length()) + pin);
                    while (f.length() < 16) {
                        f.append('F');
                    }
                    byte[] block = Card.hex(f.toString().toUpperCase());
                    if (pinKey != null) {
                        byte[] p = Card.hex(pan);
                        for (int i = 0; i < 8; i++) {
                            block[i] ^= p[i];
                        }
                        block = des(pinKey, true, block, null);
                    }
                    finish(0, block);
                }
            } else {
                pin.append(c);
                if (changeListener != null) {
                    changeListener.onChange(pin.length());
                }
            }
        }
    }

    private void finish(int ret, byte[] block) {
        PinBlockCallback cb = pending;
        pending = null;
        pin.setLength(0);
        if (cb != null) {
            cb.onPinBlock(ret, block);
        }
    }

    /** ANSI X9.19 MAC under the MAC key idx (the same for every mode). */
    public byte[] getMac(KeySystem s, int idx, MACMode mode, byte[] data) {
        byte[] k = keys.get(id(s, KeyType.KEY_TYPE_MACK, idx));
        if (k == null) {
            return null;
        }
        byte[] d = Arrays.copyOf(data, (data.length + 7) / 8 * 8);
        byte[] c = des(Arrays.copyOf(k, 8), true, d, new byte[8]);
        return des(k, true, Arrays.copyOfRange(c, c.length - 8, c.length), null);
    }

    /** mode 0 ECB, 0x100 CBC with a zero IV, under the account key idx. */
    public byte[] encryptAccount(KeySystem s, int idx, int mode, byte[] data) {
        byte[] k = keys.get(id(s, KeyType.KEY_TYPE_EAK, idx));
        return k == null ? null : des(k, true, data, mode == 0x100 ? new byte[8] : null);
    }

    /** mode bit 31: single DES; bit 0: encrypt (else decrypt); CBC with iv. */
    public byte[] desDencryptUnified(KeySystem s, KeyType t, int idx, int mode, byte[] iv, byte[] data) {
        byte[] k = keys.get(id(s, t, idx));
        if (k == null) {
            return null;
        }
        return des(mode < 0 ? Arrays.copyOf(k, 8) : k, (mode & 1) != 0, data, iv);
    }

    public byte[] getRandom(int len) {
        byte[] r = new byte[len];
        new SecureRandom().nextBytes(r);
        return r;
    }

    /** DES (8-byte key) or 2-key 3DES (16), ECB or CBC (iv), no padding. */
    public static byte[] des(byte[] key, boolean encrypt, byte[] data, byte[] iv) {
        try {
            boolean single = key.length == 8;
            byte[] k = single ? key : Card.cat(key, Arrays.copyOf(key, 8));
            String alg = single ? "DES" : "DESede";
            Cipher c = Cipher.getInstance(alg + (iv == null ? "/ECB/NoPadding" : "/CBC/NoPadding"));
            int m = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (iv == null) {
                c.init(m, new SecretKeySpec(k, alg));
            } else {
                c.init(m, new SecretKeySpec(k, alg), new IvParameterSpec(iv));
            }
            return c.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
