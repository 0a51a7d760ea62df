// Stands in for EasyBle's BleDevice: a Bluetooth LE device by name and address.
package com.ficat.easyble;

public class BleDevice {
    public String name;
    public String address;

    public BleDevice() {
    }

    public BleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
