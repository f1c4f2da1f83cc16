/*
 * Tests the wrapper's beeper, LEDs, scanner and serial port. Each test calls a device from
 * DeviceEngine and reads back what the simulated com.pos.device class recorded in its static
 * fields (beeps, lights, config, sent). Those fields are static and persist across tests, so beeps
 * and sent are cleared just before the calls they check.
 */
package com.welvimex.newpossdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.example.hp.cloudbying.AppTest;
import com.pos.device.SDKManager;
import com.welvimex.newpossdk.led.LEDColor;
import com.welvimex.newpossdk.led.LEDStatus;
import com.welvimex.newpossdk.scanner.OnScanListener;
import com.welvimex.newpossdk.scanner.Scanner;
import com.welvimex.newpossdk.serialport.SerialPort;

import org.junit.Test;

public class DevicesTest extends AppTest {
    private final DeviceEngine engine = DeviceEngine.getInstance();

    @Test
    public void beeps() {
        assertTrue(SDKManager.started); // BaseApplication started the device engine
        // Cleared so index 0 is this test's first beep and the size counts only these two calls.
        com.pos.device.beeper.Beeper.beeps.clear();
        engine.getBeeper().beep(3000, 200);
        engine.getBeeper().beep();
        assertArrayEquals(new int[]{3000, 200}, com.pos.device.beeper.Beeper.beeps.get(0));
        // The no-argument beep also records an entry, which makes the size 2.
        assertEquals(2, com.pos.device.beeper.Beeper.beeps.size());
    }

    @Test
    public void switchesLeds() {
        engine.getLed().setLight(LEDColor.RED, LEDStatus.ON);
        engine.getLed().setLight(LEDColor.BLUE, LEDStatus.OFF);
        // Each colour is recorded under its device LED name, with ON stored as 1 and OFF as 0.
        assertEquals(1, (int) com.pos.device.led.Led.lights.get("mif_led_red"));
        assertEquals(0, (int) com.pos.device.led.Led.lights.get("mif_led_blue"));
    }

    @Test
    public void scansCode() throws Exception {
        Scanner scanner = engine.getScanner();
        Bundle config = new Bundle();
        config.putBoolean(Scanner.SCANNER_CONTINUE_SCAN, false);
        scanner.open(config);
        String[] got = new String[1];
        scanner.startScan(30000, new OnScanListener() {
            public void onSuccess(String code) { got[0] = code; }
            public void onFail(int e) { got[0] = "fail " + e; }
        });
        // The simulated scan reaches onSuccess inside scan, so got[0] is checked without waiting.
        com.pos.device.scanner.Scanner.scan("6901234567892");
        assertEquals("6901234567892", got[0]);
        scanner.close();
    }

    @Test
    public void talksOverSerialPort() {
        SerialPort port = engine.getSerialPort();
        assertEquals(0, port.open());
        // Right after open, the device port is already set to 115200,8,n,1; the later init(9600,
        // …) only has its return code checked.
        assertEquals("115200,8,n,1", com.pos.device.uart.SerialPort.config);
        assertEquals(0, port.init(9600, 8, 0, 1));
        // Reset after init so that sent holds only the bytes of PING.
        com.pos.device.uart.SerialPort.sent.reset();
        assertEquals(0, port.send("PING".getBytes(), 1000));
        assertEquals("PING", com.pos.device.uart.SerialPort.sent.toString());
        com.pos.device.uart.SerialPort.peerSends("PONG".getBytes());
        byte[] in = new byte[8];
        // Asks for 4 bytes; the return value is the count read, 4.
        assertEquals(4, port.recv(in, 4, 1000));
        assertEquals("PONG", new String(in, 0, 4));
        // PONG has been consumed, and a further 1-byte read on the empty port returns -2.
        assertEquals(-2, port.recv(in, 1, 100));
        port.close();
    }
}
