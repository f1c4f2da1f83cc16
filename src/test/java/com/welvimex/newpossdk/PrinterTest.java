/*
 * Tests that the wrapper's printer turns text, barcodes, QR codes and bitmaps into dot-row buffers
 * for the simulated device printer. That printer keeps each finished PrintTask in a static printed
 * list and reports its static status as the print result. setUp clears both and initialises the
 * printer before each test. Text layout is checked by printing each item alone and finding those
 * rows at the start and end of the combined receipt.
 */
package com.welvimex.newpossdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.example.hp.cloudbying.AppTest;
import com.pos.device.printer.PrintTask;
import com.welvimex.newpossdk.printer.Align;
import com.welvimex.newpossdk.printer.BarcodeType;
import com.welvimex.newpossdk.printer.PrintFontSize;
import com.welvimex.newpossdk.printer.PrintItemObj;
import com.welvimex.newpossdk.printer.Printer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * Robolectric's native graphics mode draws real pixels for Bitmap and text, so the dot rows hold
 * actual ink.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterTest extends AppTest {
    private final Printer printer = DeviceEngine.getInstance().getPrinter();
    /**
     * 99 is a value no print returns, so a later check for 0 shows the callback actually ran.
     */
    private int result = 99;

    @Before
    public void setUp() {
        com.pos.device.printer.Printer.printed.clear();
        com.pos.device.printer.Printer.status = 0;
        printer.initPrinter(RuntimeEnvironment.getApplication());
    }

    private byte[] print() {
        // result is checked right after startPrint, so the callback must run before startPrint
        // returns. remove(0) then empties printed for the next print.
        printer.startPrint(r -> result = r);
        assertEquals(0, result);
        PrintTask t = com.pos.device.printer.Printer.printed.remove(0);
        return t.getPrintBuffer();
    }

    /** The dot rows the item makes when printed alone. */
    static byte[] alone(Printer p, PrintItemObj item) {
        p.appendText(Arrays.asList(item));
        // The result is ignored; only the buffer of the task just queued is wanted.
        p.startPrint(r -> { });
        return com.pos.device.printer.Printer.printed.remove(0).getPrintBuffer();
    }

    /**
     * True when any byte is non-zero, that is when at least one dot is black.
     */
    static boolean inked(byte[] rows) {
        for (byte b : rows) {
            if (b != 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void printsTextToTheLastLine() {
        PrintItemObj title = new PrintItemObj("SHOP 42\n", true, Align.CENTER, false, PrintFontSize.XLARGE);
        PrintItemObj tail = new PrintItemObj("thanks\n  \n", false, Align.LEFT, false, PrintFontSize.SMALL);
        printer.appendText(Arrays.asList(title, tail));
        byte[] receipt = print();
        byte[] t = alone(printer, title), e = alone(printer, tail);
        assertTrue(inked(t) && inked(e));
        // The title's rows must open the receipt and the tail's rows must close it. The tail
        // includes the "  " line, so the receipt runs through that last line.
        assertArrayEquals(t, Arrays.copyOf(receipt, t.length));
        assertArrayEquals(e, Arrays.copyOfRange(receipt, receipt.length - e.length, receipt.length));
    }

    @Test
    public void printsBarcode() {
        assertEquals(0, printer.appendBarcode(Align.CENTER, BarcodeType.BARCODE_CODE128, "6901234567892"));
        byte[] rows = print();
        // Each dot row is 48 bytes (384 dots at 8 per byte), so the buffer must be whole rows.
        assertEquals(0, rows.length % 48);
        assertTrue(inked(rows));
    }

    @Test
    public void printsQrCode() {
        assertEquals(0, printer.appendQrCode(Align.CENTER, "https://example.com/o/1"));
        byte[] rows = print();
        // 384 rows of 48 bytes, 18432 bytes in all: the QR image is a 384 by 384 dot square.
        assertEquals(384 * 48, rows.length);
        assertTrue(inked(rows));
    }

    @Test
    public void printsBitmapAndReportsNoPaper() {
        Bitmap b = Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        assertEquals(0, printer.appendImage(Align.LEFT, b));
        // The 8×2 black image is left-aligned, so the first byte holds its first eight dots, all
        // set: 0xFF.
        assertEquals((byte) 0xFF, print()[0]);
        // With the device status set to -3, both the print callback and getStatus report -3.
        com.pos.device.printer.Printer.status = -3;
        printer.appendImage(Align.LEFT, b);
        printer.startPrint(r -> result = r);
        assertEquals(-3, result);
        assertEquals(-3, printer.getStatus());
    }
}
