// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.printer;

import java.util.ArrayList;
import java.util.List;

/**
 * The thermal printer. Every task printed is kept in {@link #printed} (a receipt can be read back);
 * {@link #status} is what the printer reports (0 ready, -3 out of paper, ...): a task given while
 * it is not 0 is not printed and gets that code.
 */
public class Printer {
    private static final Printer INSTANCE = new Printer();
    public static final List<PrintTask> printed = new ArrayList<>();
    public static int status;

    public static Printer getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    public void startPrint(PrintTask task, PrinterCallback callback) {
        if (status == 0) {
            printed.add(task);
        }
        callback.onResult(status, task);
    }
}
