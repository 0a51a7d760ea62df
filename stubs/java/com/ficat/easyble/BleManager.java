// Stands in for the EasyBle fork's BleManager with one virtual cash box: a scan finds it (when the
// filters allow), it connects, and every write to it (a drawer kick) is recorded for the host to read.
package com.ficat.easyble;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ficat.easyble.gatt.callback.BleConnectCallback;
import com.ficat.easyble.scan.BleScanCallback;
import com.ficat.easyble.utils.UUIDConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    /** The virtual cash box. */
    public static final BleDevice CASH_BOX = new BleDevice("Cash Box", "C0:FF:EE:00:00:01");
    private static final byte[] DRAWER_KICK = {0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};
    private static final int FAIL_TIMEOUT = 1;
    private static BleManager sInstance;
    private static boolean sBluetoothOn = true;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BleConnectCallback> mConnections = new HashMap<>();
    private final List<byte[]> mWrites = new ArrayList<>();
    private ScanOptions mScanOptions = ScanOptions.newInstance();
    private ConnectOptions mConnectOptions = ConnectOptions.newInstance();
    private BleScanCallback mScanCallback;

    /** The main looper's handler (a host may start a new main looper, e.g. for each test). */
    private Handler handler() {
        if (mHandler.getLooper() != Looper.getMainLooper()) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    public static boolean supportBle(Context context) {
        // Always true here, whatever the device; the library checks whether the device has the
        // Bluetooth LE feature.
        return true;
    }

    public static boolean isBluetoothOn() {
        return sBluetoothOn;
    }

    public static synchronized void toggleBluetooth(boolean on) {
        // Only a static flag changes here; the library asks the system Bluetooth adapter to turn
        // on or off.
        sBluetoothOn = on;
        if (!on && sInstance != null) {
            sInstance.stopScan();
            for (String address : new ArrayList<>(sInstance.mConnections.keySet())) sInstance.disconnect(address);
        }
    }

    public static synchronized BleManager getInstance() {
        if (sInstance == null) sInstance = new BleManager();
        return sInstance;
    }

    public BleManager setScanOptions(ScanOptions options) {
        mScanOptions = options;
        return this;
    }

    public BleManager setConnectionOptions(ConnectOptions options) {
        mConnectOptions = options;
        return this;
    }

    public BleManager setLog(boolean enable, String tag) {
        // Both arguments are ignored, so nothing is ever logged; the library turns its log output
        // on or off under the given tag.
        return this;
    }

    public BleManager init(Application application) {
        return this;
    }

    public boolean isScanning() {
        return mScanCallback != null;
    }

    public void startScan(final BleScanCallback callback) {
        if (!sBluetoothOn || isScanning()) {
            callback.onStart(false, sBluetoothOn ? "already scanning" : "bluetooth is off");
            return;
        }
        mScanCallback = callback;
        callback.onStart(true, "start scanning");
        boolean nameOk = mScanOptions.deviceName == null || mScanOptions.deviceName.equals(CASH_BOX.name);
        boolean uuidOk = mScanOptions.serviceUuids == null || Arrays.asList(mScanOptions.serviceUuids).contains(UUIDConstants.RX_SERVICE_UUID);
        // Only the one virtual cash box can be found. It is reported once, 500 ms after the start,
        // with a fixed signal strength and an empty scan record; a real scan reports each
        // advertising device nearby.
        if (nameOk && uuidOk) {
            handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mScanCallback == callback) callback.onLeScan(new BleDevice(CASH_BOX.name, CASH_BOX.address), -50, new byte[0]);
                }
            }, 500);
        }
        handler().postDelayed(mScanEnd, mScanOptions.scanPeriod);
    }

    private final Runnable mScanEnd = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    public void stopScan() {
        BleScanCallback callback = mScanCallback;
        if (callback == null) return;
        mScanCallback = null;
        handler().removeCallbacks(mScanEnd);
        callback.onFinish();
    }

    public boolean isConnected(String address) {
        return mConnections.containsKey(address);
    }

    public void connect(final String address, final BleConnectCallback callback) {
        final BleDevice device = CASH_BOX.address.equals(address) ? new BleDevice(CASH_BOX.name, address) : new BleDevice(null, address);
        if (!sBluetoothOn) {
            callback.onStart(false, "bluetooth is off", device);
            return;
        }
        callback.onStart(true, "start connecting", device);
        boolean reachable = CASH_BOX.address.equals(address);
        handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CASH_BOX.address.equals(address) && sBluetoothOn) {
                    mConnections.put(address, callback);
                    callback.onConnected(device);
                } else {
                    callback.onFailure(FAIL_TIMEOUT, "connection timeout", device);
                }
            }
        }, reachable ? 300 : mConnectOptions.connectTimeout);
    }

    public void disconnect(String address) {
        BleConnectCallback callback = mConnections.remove(address);
        if (callback != null) callback.onDisconnected("disconnected", 0, new BleDevice(CASH_BOX.name, address));
    }

    /** Writes the drawer-kick command to the connected cash box. */
    public void openDrawer(BleDevice device) {
        if (device != null && isConnected(device.address)) {
            synchronized (mWrites) {
                mWrites.add(DRAWER_KICK.clone());
            }
        }
    }

    /** The host: every write the cash box has received, oldest first. */
    public List<byte[]> getWrites() {
        synchronized (mWrites) {
            return new ArrayList<>(mWrites);
        }
    }

    public void destroy() {
        stopScan();
        for (String address : new ArrayList<>(mConnections.keySet())) disconnect(address);
    }

    public static class ScanOptions {
        int scanPeriod = 12000;
        String deviceName;
        UUID[] serviceUuids;

        public static ScanOptions newInstance() {
            return new ScanOptions();
        }

        public ScanOptions scanPeriod(int scanPeriod) {
            this.scanPeriod = scanPeriod;
            return this;
        }

        public ScanOptions scanDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public ScanOptions scanServiceUuids(UUID[] serviceUuids) {
            this.serviceUuids = serviceUuids;
            return this;
        }
    }

    public static class ConnectOptions {
        int connectTimeout = 10000;

        public static ConnectOptions newInstance() {
            return new ConnectOptions();
        }

        public ConnectOptions connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }
    }
}
