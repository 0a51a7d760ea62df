// Stand-in for the Sunmi inner printer library: the result callback of a printer service call.
package com.sunmi.peripheral.printer;

public abstract class InnerResultCallback {

    public abstract void onRunResult(boolean isSuccess);

    public abstract void onReturnString(String result);

    public abstract void onRaiseException(int code, String msg);

    public abstract void onPrintResult(int code, String msg);
}
