// Stands in for EasyBle's BleConnectCallback.
package com.ficat.easyble.gatt.callback;

import com.ficat.easyble.BleDevice;

public interface BleConnectCallback {
    void onStart(boolean startConnectSuccess, String info, BleDevice device);

    void onConnected(BleDevice device);

    void onDisconnected(String info, int status, BleDevice device);

    void onFailure(int failCode, String info, BleDevice device);
}
