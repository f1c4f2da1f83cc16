/*
 * Wraps the device UART behind blocking calls with timeouts. open picks a port at 115200 baud, 8
 * data bits, no parity and 1 stop bit, and starts one worker thread. send and recv each run their
 * stream I/O as a task on that thread and wait for it at most timeoutMs, and close stops the
 * worker and releases the port. Because the executor has a single thread, tasks run one at a time
 * in submission order. Failures come back as negative codes: -2 for I/O errors and timeouts, -2401
 * to -2404 for setup and argument errors.
 */
package com.welvimex.newpossdk.serialport;

import com.welvimex.newpossdk.util.ByteUtils;
import com.welvimex.newpossdk.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SerialPort {
    private com.pos.device.uart.SerialPort mSerialPort;
    private ExecutorService mExecutor;

    public int open() {
        LogUtils.LOGI("open");

        // Tries port 7, then port 8, then the library's default port; the first non-null instance
        // is kept.
        mSerialPort = com.pos.device.uart.SerialPort.getInstance("115200,8,n,1", 7);
        if (mSerialPort == null) {
            mSerialPort = com.pos.device.uart.SerialPort.getInstance("115200,8,n,1", 8);
        }
        if (mSerialPort == null) {
            mSerialPort = com.pos.device.uart.SerialPort.getInstance("115200,8,n,1");
        }

        // Created whether or not a port was found; close requires open to have run first because
        // it shuts this executor down.
        mExecutor = Executors.newSingleThreadExecutor();
        return (mSerialPort != null ? 0 : -2401);
    }

    public int init(int baudRate, int dataBits, int parity, int stopBits) {
        LogUtils.LOGI("init, baudRate: " + baudRate + ", dataBits: " + dataBits
                + ", parity: " + parity + ", stopBits: " + stopBits);

        // For example, init(9600, 8, 0, 1) yields "9600,8,n,1". The static changeConfig does not
        // go through mSerialPort.
        String initString = String.valueOf(baudRate) + "," + dataBits + "," + parityToString(parity).toLowerCase() + "," + stopBits;
        return (com.pos.device.uart.SerialPort.changeConfig(initString) ? 0 : -2402);
    }

    /**
     * Maps 0, 1 and 2 to n, o and e; any other value is passed through as its decimal digits, e.g.
     * 3 gives "3".
     */
    private static String parityToString(int parity) {
        switch (parity) {
            case 0:
                return "n";
            case 1:
                return "o";
            case 2:
                return "e";
            default:
                return String.valueOf(parity);
        }
    }

    public int send(final byte data[], int timeoutMs) {
        LogUtils.LOGI("sendData, data: " + ByteUtils.bytesToString(data) + ", timeoutMs: " + timeoutMs);
        int reval = 0;
        if (data == null || data.length == 0) {
            reval = -2403;
            LogUtils.LOGE("Parameter 'data' must not be null or empty. ");
        } else {
            if (mSerialPort == null) {
                LogUtils.LOGE("Serial port is not open.");
                reval = -2404;
            } else {
                Future<Integer> future = mExecutor.submit(new Callable<Integer>() {

                    @Override
                    public Integer call() throws Exception {
                        OutputStream os = mSerialPort.getOutputStream();
                        os.write(data, 0, data.length);
                        os.flush();
                        return 0;
                    }
                });
                try {
                    // Waits up to timeoutMs for the write; a timeout, an interrupt or a write
                    // exception all give -2.
                    reval = future.get(timeoutMs, TimeUnit.MILLISECONDS).intValue();
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    reval = -2;
                    LogUtils.LOGE("Send data error: " + e.getMessage());
                } finally {
                    // Interrupts the task if it is still running after a timeout; a finished task
                    // is unaffected.
                    future.cancel(true);
                }
            }
        }

        return reval;
    }

    public int recv(final byte data[], final int len, int timeoutMs) {
        LogUtils.LOGI("recvData, timeoutMs: " + timeoutMs);
        int reval = 0;
        if (mSerialPort == null) {
            LogUtils.LOGE("Serial port is not open.");
            reval = -2404;
        } else {
            Future<byte[]> future = mExecutor.submit(new Callable<byte[]>() {

                @Override
                public byte[] call() throws Exception {
                    InputStream is = mSerialPort.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int readLen = 0;

                    // Reads one byte at a time until len bytes arrive; when read reports -1 it
                    // sleeps 10 ms and polls again, and the interrupt from cancel ends either the
                    // loop or the sleep.
                    while (readLen < len && !Thread.currentThread().isInterrupted()) {
                        int tmpData = is.read();
                        if (tmpData != -1) {
                            baos.write(tmpData);
                            readLen++;
                        } else {
                            Thread.sleep(10);
                        }
                    }
                    return baos.toByteArray();
                }
            });

            try {
                // On success rspData normally holds exactly len bytes, so data must have room for
                // len bytes; for example, len 16 returns 16. On a timeout the bytes read so far
                // are discarded and -2 is returned.
                byte[] rspData = future.get(timeoutMs, TimeUnit.MILLISECONDS);
                System.arraycopy(rspData, 0, data, 0, rspData.length);
                reval = rspData.length;
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                reval = -2;
                LogUtils.LOGE("recv data error: " + e.getMessage());
            } finally {
                future.cancel(true);
            }
        }
        return reval;
    }

    public int close() {
        LogUtils.LOGI("close");
        // Lets an already queued task finish but accepts no new ones; after release, the null
        // makes later send and recv calls return -2404.
        mExecutor.shutdown();

        if (mSerialPort != null) {
            mSerialPort.release();
            mSerialPort = null;
        }
        return 0;
    }
}
