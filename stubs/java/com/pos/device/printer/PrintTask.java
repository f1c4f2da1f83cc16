// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.printer;

/** One print job: dot rows of 384 dots (48 bytes a row, high bit first); gray level and feed are not kept. */
public class PrintTask {
    private byte[] buffer;

    public void setPrintBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public byte[] getPrintBuffer() {
        return buffer;
    }

    public void setGray(int gray) {
    }

    public void addFeedPaper(int lines) {
    }
}
