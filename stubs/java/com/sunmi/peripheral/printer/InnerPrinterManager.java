// Stand-in for the Sunmi inner printer library: binds the virtual printer service at once.
package com.sunmi.peripheral.printer;

import android.content.Context;

public class InnerPrinterManager {

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (callback == null) {
            throw new InnerPrinterException("callback is null");
        }
        callback.onConnected(new SunmiPrinterService());
        return true;
    }
}
