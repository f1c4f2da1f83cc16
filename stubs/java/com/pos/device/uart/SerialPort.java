// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.uart;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The terminal's one serial port, number 7. What the app writes collects in {@link #sent}; what the
 * far end sends ({@link #peerSends}) is read from the input stream (-1 while nothing waits).
 */
public class SerialPort {
    public static final int PORT = 7;
    private static SerialPort open;
    public static String config;
    public static final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private static final ConcurrentLinkedQueue<Byte> incoming = new ConcurrentLinkedQueue<>();

    public static SerialPort getInstance(String cfg, int port) {
        if (port != PORT || !changeConfig(cfg)) {
            return null;
        }
        if (open == null) {
            open = new SerialPort();
        }
        return open;
    }

    public static SerialPort getInstance(String cfg) {
        return getInstance(cfg, PORT);
    }

    /** "baud,x,y,stop": a positive baud rate and four fields. */
    public static boolean changeConfig(String cfg) {
        if (cfg == null || !cfg.matches("[1-9]\\d*,\\w+,\\w+,[12]")) {
            return false;
        }
        config = cfg;
        return true;
    }

    public OutputStream getOutputStream() {
        return sent;
    }

    public InputStream getInputStream() {
        return new InputStream() {
            @Override
            public int read() {
                Byte b = incoming.poll();
                return b == null ? -1 : b & 0xFF;
            }
        };
    }

    public void release() {
        open = null;
    }

    public static void peerSends(byte[] data) {
        for (byte b : data) {
            incoming.add(b);
        }
    }
}
