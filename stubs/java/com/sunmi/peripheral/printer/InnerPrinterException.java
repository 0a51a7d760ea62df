// Stand-in for the Sunmi inner printer library: the error that binding the printer service can raise.
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {

    public InnerPrinterException(String message) {
        super(message);
    }
}
