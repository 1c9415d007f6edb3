// Stand-in for the POS device SDK (com.nld.cloudpos): the device is not here.
package com.nld.cloudpos;

import android.os.IBinder;

import com.nld.cloudpos.aidl.AidlDeviceService;
import com.nld.cloudpos.aidl.printer.AidlPrinter;
import com.nld.cloudpos.aidl.printer.AidlPrinterListener;
import com.nld.cloudpos.aidl.printer.PrintItemObj;

import java.util.ArrayList;
import java.util.List;

/**
 * The device service's binder: its printer keeps the items handed to it after open and prints
 * their text, line by line, to standard output on start.
 */
public class DeviceService extends AidlDeviceService.Stub {

    private final Printer printer = new Printer();

    @Override
    public IBinder getPrinter() {
        return printer;
    }

    static class Printer extends AidlPrinter.Stub {
        /** Null until open; each start ends the job. */
        private List<PrintItemObj> items;

        @Override
        public synchronized void open() {
            items = new ArrayList<PrintItemObj>();
        }

        @Override
        public synchronized void printText(List<PrintItemObj> data) {
            if (items != null) {
                items.addAll(data);
            }
        }

        @Override
        public synchronized void start(AidlPrinterListener listener) throws android.os.RemoteException {
            if (items == null) {
                listener.onError(1);
                return;
            }
            for (PrintItemObj item : items) {
                // Carriage returns are dropped and the text goes to standard output, whereas the
                // SDK's printer prints the item on paper.
                System.out.println("[printer] " + item.getText().replace("\r", ""));
            }
            items = null;
            listener.onPrintFinish();
        }
    }
}
