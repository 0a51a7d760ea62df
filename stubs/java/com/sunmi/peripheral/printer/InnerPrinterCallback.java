// Stand-in for the Sunmi inner printer library: told when the printer service connects or goes away.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
