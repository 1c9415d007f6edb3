// Stand-in for the POS device SDK (com.nld.cloudpos): the device is not here.
package com.nld.cloudpos.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Told by the printer when a print job ends. */
public interface AidlPrinterListener extends IInterface {

    void onPrintFinish() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    /**
     * There is no onTransact or asInterface, unlike generated AIDL stubs, so calls work only
     * within the process.
     */
    abstract class Stub extends Binder implements AidlPrinterListener {
        private static final String DESCRIPTOR = "com.nld.cloudpos.aidl.printer.AidlPrinterListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
