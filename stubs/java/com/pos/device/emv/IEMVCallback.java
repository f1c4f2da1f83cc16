// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.emv;

import com.pos.device.ped.RsaPinKey;

/** What the kernel asks of the application during a transaction. */
public interface IEMVCallback {
    interface EMVInitListener {
        int candidateAppsSelection();
        void multiLanguageSelection();
        int getAmount(int[] offAmt, int[] authAmt);
        int getPin(int[] pinLen, byte[] pinData);
        int pinVerifyResult(int result);
        int checkOnlinePIN();
        int checkCertificate();
        int onlineTransactionProcess(byte[] rc, byte[] auth, int[] authLen, byte[] issAuth, int[] issAuthLen,
                                     byte[] scripts, int[] scriptsLen, byte[] issCheckStat);
        int issuerReferralProcess();
        int adviceProcess(int type);
        int checkRevocationCertificate(int index, byte[] rid, byte[] serial);
        int checkExceptionFile(int panLen, byte[] pan, int panSeq);
        int getTransactionLogAmount(int panLen, byte[] pan, int panSeq);
        int getOfflinePin(int mode, RsaPinKey key, byte[] pinLen, byte[] pinData);
    }

    interface ApduExchangeListener {
        int apduExchange(byte[] send, int[] recvLen, byte[] recv);
    }
}
