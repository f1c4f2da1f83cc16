// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.emv;

import com.pos.device.Card;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small EMV kernel that talks to the card through the APDU callback: it selects the
 * applications the terminal knows, reads the card's records, runs the cardholder verification
 * the card's CVM list asks for (online PIN or none), checks the floor limit, and asks the card
 * for a cryptogram (ARQC when forced online, over the floor limit or as the online TAC says;
 * AAC as the denial TAC says; else TC). TVR (95) and TSI (9B) are kept as it goes.
 */
public class EMVHandler implements IEMVHandler {
    private static final EMVHandler INSTANCE = new EMVHandler();
    private final Map<String, byte[]> data = new HashMap<>();
    private TerminalMckConfigure mck = new TerminalMckConfigure();
    private CoreParam core = new CoreParam();
    private final List<TerminalAidInfo> aids = new ArrayList<>();
    private final List<CAPublicKey> capks = new ArrayList<>();
    private IEMVCallback.EMVInitListener callback;
    private IEMVCallback.ApduExchangeListener apdu;
    private CandidateListApp[] candidates = new CandidateListApp[0];
    /** The terminal's parameters of each candidate. */
    private List<TerminalAidInfo> aidInfos = new ArrayList<>();
    private TerminalAidInfo selected;
    private byte[] logRecord;
    private final byte[] tvr = new byte[5], tsi = new byte[2];

    public static EMVHandler getInstance() {
        return INSTANCE;
    }

    private static String key(byte[] tag) {
        int i = 0;
        while (i < tag.length - 1 && tag[i] == 0) {
            i++;
        }
        return Card.str(Arrays.copyOfRange(tag, i, tag.length));
    }

    public void initDataElement() { data.clear(); }
    public void setKernelType(int type) { }
    public int setMckConfigure(TerminalMckConfigure c) { mck = c; return 0; }
    public TerminalMckConfigure getMckConfigure() { return mck; }
    public int setCoreInitParameter(CoreParam p) { core = p; return 0; }
    public CoreParam getCoreInitParameter() { return core; }
    public int addAidInfo(TerminalAidInfo aid) { aids.add(aid); return 0; }
    public TerminalAidInfo getAidInfo(int i) { return i < aids.size() ? aids.get(i) : null; }
    public int getAidInfoNum() { return aids.size(); }
    public void deleteAllTerminalAids() { aids.clear(); }
    public CAPublicKey getCAPubliKeyByNo(int i) { return i < capks.size() ? capks.get(i) : null; }
    public int getCAPublicKeyNum() { return capks.size(); }
    public void deleteAllCAPublicKeys() { capks.clear(); }
    public byte[] getScriptResult() { return null; }
    public void pbocECenable(boolean enable) { }
    public void pbocSetECTTL(int ttl) { }
    public void setEMVInitCallback(IEMVCallback.EMVInitListener l) { callback = l; }
    public void setApduExchangeCallback(IEMVCallback.ApduExchangeListener l) { apdu = l; }
    public CandidateListApp[] getCandidateList() { return candidates; }

    public int addCAPublicKey(CAPublicKey key) {
        for (int i = 0; i < capks.size(); i++) {
            if (Arrays.equals(capks.get(i).getRID(), key.getRID()) && capks.get(i).getIndex() == key.getIndex()) {
                capks.set(i, key);
                return 0;
            }
        }
        capks.add(key);
        return 0;
    }

    public int setDataElement(byte[] tag, byte[] value) {
        data.put(key(tag), value.clone());
        return 0;
    }

    public int checkDataElement(byte[] tag) {
        return tag.length > 0 && data.containsKey(key(tag)) ? 0 : -1;
    }

    public byte[] getDataElement(byte[] tag) {
        byte[] v = tag.length > 0 ? data.get(key(tag)) : null;
        return v == null ? null : v.clone();
    }

    /** The card's answer to a command without its status word, or null when it is not 9000. */
    public byte[] send(String cmd) {
        byte[] recv = new byte[512];
        int[] len = new int[1];
        if (apdu == null || apdu.apduExchange(Card.hex(cmd), len, recv) != 0 || len[0] < 2
                || recv[len[0] - 2] != (byte) 0x90 || recv[len[0] - 1] != 0) {
            return null;
        }
        return Arrays.copyOf(recv, len[0] - 2);
    }

    private void put(String tag, byte[] v) {
        data.put(tag, v);
    }

    /** SELECT each terminal application; the ones the card has become the candidates. */
    private void findCandidates() {
        List<CandidateListApp> found = new ArrayList<>();
        List<TerminalAidInfo> infos = new ArrayList<>();
        for (TerminalAidInfo a : aids) {
            byte[] aid = Arrays.copyOf(a.getAId(), a.getAIDLength());
            byte[] fci = send(String.format("00A40400%02X%s00", aid.length, Card.str(aid)));
            if (fci != null) {
                byte[] label = Card.find(fci, "50");
                found.add(new CandidateListApp(aid, label != null ? label : Card.str(aid).getBytes()));
                infos.add(a);
            }
        }
        candidates = found.toArray(new CandidateListApp[0]);
        aidInfos = infos;
    }

    private int choose(int sel) {
        if (sel < 0 || sel >= candidates.length) {
            return -1;
        }
        byte[] aid = candidates[sel].aid;
        send(String.format("00A40400%02X%s00", aid.length, Card.str(aid)));
        selected = aidInfos.get(sel);
        Arrays.fill(tvr, (byte) 0);
        Arrays.fill(tsi, (byte) 0);
        put("4F", aid);
        put("84", aid);
        put("9F06", aid);
        put("50", candidates[sel].gettCandAppName());
        byte[] un = new byte[4];
        new SecureRandom().nextBytes(un);
        put("9F37", un);
        String now = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        put("9A", Card.hex(now.substring(0, 6)));
        put("9F21", Card.hex(now.substring(6)));
        if (core.getTransactionCurrencyCode() != null) {
            put("5F2A", core.getTransactionCurrencyCode());
            put("9F1A", core.getTerminalCountryCode());
        }
        put("9F33", mck.getTerminalCapabilities() != null ? mck.getTerminalCapabilities() : new byte[3]);
        put("9F35", new byte[]{(byte) mck.getTerminalType()});
        return 0;
    }

    public int selectApp(int trace) {
        findCandidates();
        if (candidates.length == 0) {
            return -1;
        }
        return choose(callback.candidateAppsSelection());
    }

    public int applicationSelectNoGPO() {
        findCandidates();
        return choose(0);
    }

    /** Amounts, then the card's records into the data elements. */
    public int readAppData() {
        callback.multiLanguageSelection();
        int[] off = new int[1], other = new int[1];
        callback.getAmount(off, other);
        put("9F02", Card.hex(String.format("%012d", off[0])));
        put("9F03", Card.hex(String.format("%012d", other[0])));
        return readRecords();
    }

    public int readRecords() {
        byte[] r = send("00B2010C00");
        byte[] recs = r == null ? null : Card.find(r, "70");
        if (recs == null) {
            return -1;
        }
        for (String tag : new String[]{"5A", "57", "5F20", "5F24", "5F25", "5F28", "5F30", "5F34", "82", "8C", "8D", "8E",
                "8F", "9F07", "9F08", "9F0D", "9F0E", "9F0F", "9F10", "9F1F", "9F4D", "9F4F", "9F62", "9F61", "9F79", "9F17"}) {
            byte[] v = Card.find(recs, tag);
            if (v != null) {
                put(tag, v);
            }
        }
        return 0;
    }

    /** No CA key for the card's RID and index 8F: offline data authentication not performed. */
    public int offlineDataAuthentication() {
        byte[] idx = data.get("8F");
        boolean found = false;
        for (CAPublicKey k : capks) {
            found |= idx != null && k.getIndex() == (idx[0] & 0xFF)
                    && Arrays.equals(k.getRID(), Arrays.copyOf(selected.getAId(), 5));
        }
        if (!found) {
            tvr[0] |= (byte) 0x80;
        }
        return 0;
    }

    /** An expired application (5F24 before today) is marked in the TVR. */
    public void processRestriction() {
        byte[] exp = data.get("5F24");
        if (exp != null && Card.str(exp).compareTo(Card.str(data.get("9A"))) < 0) {
            tvr[1] |= (byte) 0x40;
        }
    }

    /** The first rule of the card's CVM list (8E): 02 online PIN, else no CVM. */
    public int cardholderVerify() {
        byte[] cvm = data.get("8E");
        int rule = cvm != null && cvm.length >= 10 ? cvm[8] & 0x3F : 0x1F;
        tsi[0] |= (byte) 0x40;
        if (rule == 0x02) {
            int r = callback.checkOnlinePIN();
            if (r != 0) {
                return r;
            }
            tvr[2] |= (byte) 0x04;
        }
        put("9F34", new byte[]{(byte) rule, cvm != null ? cvm[9] : 0, (byte) (rule == 0x02 ? 0 : 2)});
        return 0;
    }

    public int terminalRiskManage() {
        if (selected != null && Long.parseLong(Card.str(data.get("9F02"))) >= selected.getTerminalFloorLimit()) {
            tvr[3] |= (byte) 0x80;
        }
        tsi[0] |= (byte) 0x08;
        return 0;
    }

    private static boolean hits(byte[] tac, byte[] tvr) {
        if (tac == null) {
            return false;
        }
        for (int i = 0; i < 5 && i < tac.length; i++) {
            if ((tac[i] & tvr[i]) != 0) {
                return true;
            }
        }
        return false;
    }

    /** GENERATE AC asking for cid (0x00 AAC, 0x40 TC, 0x80 ARQC); the card's answer goes to 9F27/9F36/9F26. */
    public int generateAC(int cid) {
        byte[] amt = data.get("9F02");
        byte[] r = send(String.format("80AE%02X0010%s%s00", cid, Card.str(amt), Card.str(data.get("9F37"))));
        byte[] body = r == null ? null : Card.find(r, "80");
        put("95", tvr.clone());
        put("9B", tsi.clone());
        if (body == null || body.length < 11) {
            return -1;
        }
        put("9F27", new byte[]{body[0]});
        put("9F36", Arrays.copyOfRange(body, 1, 3));
        put("9F26", Arrays.copyOfRange(body, 3, 11));
        return body[0] & 0xC0;
    }

    public boolean terminalActionAnalysis() {
        tsi[0] |= (byte) 0x20;
        int cid = hits(selected.getTerminalActionCodeDenial(), tvr) ? 0x00
                : mck.forcedOnline || (tvr[3] & 0x80) != 0 || hits(selected.getTerminalActionCodeOnline(), tvr) ? 0x80 : 0x40;
        return generateAC(cid) == 0x80;
    }

    /** Hands the ARQC to the application; an approval ("00") asks the card for a TC, else an AAC. */
    public boolean onlineTransaction() {
        byte[] rc = new byte[2], auth = new byte[6], iad = new byte[16], scripts = new byte[256], iss = new byte[1];
        int[] authLen = new int[1], iadLen = new int[1], scriptsLen = new int[1];
        if (callback.onlineTransactionProcess(rc, auth, authLen, iad, iadLen, scripts, scriptsLen, iss) != 0) {
            return false;
        }
        put("8A", rc);
        if (authLen[0] > 0) {
            put("89", Arrays.copyOf(auth, authLen[0]));
        }
        if (iadLen[0] > 0) {
            put("91", Arrays.copyOf(iad, iadLen[0]));
            tsi[0] |= (byte) 0x10;
        }
        boolean approved = rc[0] == '0' && rc[1] == '0' && iss[0] == 0;
        return generateAC(approved ? 0x40 : 0x00) >= 0;
    }

    /** Electronic cash balance (9F79) by GET DATA. */
    public byte[] pbocReadECBalance() {
        byte[] r = send("80CA9F7900");
        return r == null ? null : Card.find(r, "9F79");
    }

    /** Reads log record n from the file 9F4D names; its items are cut by the log format 9F4F. */
    public int readLogRecord(int n) {
        byte[] entry = data.get("9F4D");
        logRecord = entry == null ? null : send(String.format("00B2%02X%02X00", n, (entry[0] << 3) | 4));
        return logRecord == null ? -1 : 0;
    }

    public byte[] getLogItem(byte[] tag) {
        byte[] fmt = data.get("9F4F");
        if (logRecord == null || fmt == null || tag.length == 0) {
            return null;
        }
        String want = key(tag);
        int i = 0, off = 0;
        while (i < fmt.length) {
            int t0 = i;
            if ((fmt[i++] & 0x1F) == 0x1F) {
                i++;
            }
            String t = Card.str(Arrays.copyOfRange(fmt, t0, i));
            int len = fmt[i++] & 0xFF;
            if (t.equals(want)) {
                return off + len <= logRecord.length ? Arrays.copyOfRange(logRecord, off, off + len) : null;
            }
            off += len;
        }
        return null;
    }
}
