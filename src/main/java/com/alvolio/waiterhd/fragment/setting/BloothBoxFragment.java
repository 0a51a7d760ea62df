/*
 * Scans for Bluetooth LE devices that advertise a fixed service UUID, lists them, and on a tap
 * asks MainActivity to connect. The list can also show the stored device when BleManager still
 * reports it as connected. initView builds the adapter and requests permissions. Once permissions
 * are held, initBluetooth configures BleManager and calls doDiscovery. The scan callback appends
 * devices that are new by address. An EventBus event of type -10014 either restarts discovery or
 * resets the list to the connected device. The scan callback, initHasConnected and the adapter all
 * share mlist.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ficat.easyble.BleDevice;
import com.ficat.easyble.BleManager;
import com.ficat.easyble.scan.BleScanCallback;
import com.ficat.easyble.utils.UUIDConstants;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.BlueToothListAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * describe: 蓝牙连接盒 终端
 */
@Route(path = "/blooth/box/fragment")
public class BloothBoxFragment extends BaseVcFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * 顶部tab栏
     */
    @BindView(com.alvolio.waiterhd.R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.alvolio.waiterhd.R.id.qm_header)
    QMUILinearLayout qmHeader;

    Unbinder unbinder;
    private MainActivity mActivity;
    /**
     * Shared by the scan callback, initHasConnected and the adapter; each device address appears
     * at most once.
     */
    private List<BleDevice> mlist = new ArrayList();
    private BlueToothListAdapter mBlueToothListAdapter = null;
    /**
     * Null until initBluetooth runs on a device with BLE support, and doDiscovery and startScan do
     * nothing while it is null.
     */
    private BleManager manager;
    /**
     * The right-hand scan button, disabled from a successful scan start until the scan finishes.
     */
    private TextView mRightBtn = null;


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_blooth_box;
    }

    @Override
    protected void onEvent(BaseEventbusBean eventBusBean) {
        super.onEvent(eventBusBean);
        int type = eventBusBean.getType();
        // The payload must be a Boolean: true starts a new discovery, and false rebuilds the list
        // from the stored device.
        if (-10014 == type) {
            boolean connected = (boolean) eventBusBean.getObj();
            if (connected) {
                doDiscovery();
            } else {
                initHasConnected();
            }
        }
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.setTitle(getString(com.alvolio.waiterhd.R.string.check_blooth_box));
        mRightBtn = (TextView) View.inflate(mActivity, com.alvolio.waiterhd.R.layout.layout_item_right_btn_blue_tooth, null);
        // The scan button is 18 dp high with a 9 dp right margin and a 10 dp top margin, converted
        // to pixels for this screen.
        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(mActivity, 18));
        rLayoutParams.rightMargin = DensityUtils.dip2px(mActivity, 9);
        rLayoutParams.topMargin = DensityUtils.dip2px(mActivity, 10);
        mTopBar.addRightView(mRightBtn, com.alvolio.waiterhd.R.id.right_btn, rLayoutParams);

        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doDiscovery();
            }
        });
    }

    private void doDiscovery() {
        // Switches the adapter on if it is off, then starts a scan only when the manager exists
        // and is not already scanning, so repeat taps do not stack scans.
        if (!BleManager.isBluetoothOn()) {
            BleManager.toggleBluetooth(true);
        }
        if (manager != null && !manager.isScanning()) {
            startScan();
        }
    }

    private void startScan() {
        if (manager == null) {
            return;
        }
        manager.startScan(new BleScanCallback() {
            @Override
            public void onLeScan(final BleDevice device, int rssi, byte[] scanRecord) {
                // Drops repeat advertisements from a device already listed; a second report from
                // the same address returns before the list or adapter changes.
                for (BleDevice item : mlist) {
                    if (device.address.equals(item.address)) {
                        return;
                    }
                }

                mlist.add(device);
                if (mBlueToothListAdapter != null) {
                    mBlueToothListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart(boolean startScanSuccess, String info) {
                Log.e(TAG, "start scan = " + startScanSuccess+ "   info: " + info);
                if (startScanSuccess) {
                    // A successful start first resets the list to the stored connected device, so
                    // newly found devices are appended after it.
                    initHasConnected();
                    if (mRightBtn != null) {
                        mRightBtn.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "scan finish");
                if (mRightBtn != null) {
                    mRightBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * 展示已经连接设备
     */
    private void initHasConnected() {
        // Cleared first, so this method always rebuilds the list from scratch.
        mlist.clear();
        BleDevice device = SPUtil.getBlooth();
        // With no stored device or an empty address, the adapter is refreshed with an empty list.
        if (device == null || StringUtils.isEmpty(device.address)) {
            if (mBlueToothListAdapter != null) {
                mBlueToothListAdapter.notifyDataSetChanged();
            }
            return;
        }

        // The stored device is listed only while BleManager reports it connected; otherwise the
        // list stays empty.
        if (BleManager.getInstance().isConnected(device.address)) {
            // 添加列表
            for (BleDevice item : mlist) {
                if (device.address.equals(item.address)) {
                    return;
                }
            }

            mlist.add(device);
        }
        if (mBlueToothListAdapter != null) {
            mBlueToothListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();

        mBlueToothListAdapter = new BlueToothListAdapter(mActivity, mlist);
        mBlueToothListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //双击控制
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (manager != null) {
                    // Any running scan is stopped before a connection is attempted.
                    manager.stopScan();
                }

                // position indexes the same mlist the adapter displays.
                BleDevice item = mlist.get(position);
                connectDevices(item);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mBlueToothListAdapter);

        // Bluetooth setup runs only through this permission check, either directly or after the
        // grant.
        requestBlueToothPermissions();
    }

    /**
     * QMUI
     */
    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Checks permissions again each time the fragment becomes visible, which runs
        // initBluetooth and discovery again when permissions are held.
        if (!hidden) {
            requestBlueToothPermissions();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Releases the BleManager set up in initBluetooth once the view goes away.
        if (manager != null) {
            manager.destroy();
        }
    }

    /**
     * EasyPermissions calls this method again when request code 3 is fully granted, which is how
     * the grant path reaches initBluetooth.
     */
    @AfterPermissionGranted(3)
    private void requestBlueToothPermissions() {
        // Fine location is requested along with the two Bluetooth permissions.
        String[] perms = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // Already have permission, do the thing
            initBluetooth();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请求蓝牙权限", 3, perms);
        }

    }

    private void initBluetooth() {
        // Without BLE support, manager stays null and the list stays empty.
        if (!BleManager.supportBle(mActivity)) {
            return;
        }
        BleManager.toggleBluetooth(true);

        // Scans are filtered to the RX service UUID, run for 8000 ms and accept any device name;
        // connection attempts time out after 12000 ms.
        UUID[] serviceUuids = new UUID[]{UUIDConstants.RX_SERVICE_UUID};
        BleManager.ScanOptions options = BleManager.ScanOptions.newInstance()
                .scanPeriod(8000)
                .scanDeviceName(null)
                .scanServiceUuids(serviceUuids);
        BleManager.ConnectOptions bleConnOptions = BleManager.ConnectOptions.newInstance().connectTimeout(12000);
        manager = BleManager.getInstance()
                .setScanOptions(options)
                .setConnectionOptions(bleConnOptions)
                .setLog(false, "Mjoy Waiter(HD)")
                .init(mActivity.getApplication());
        doDiscovery();

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog appears only when some permission is permanently denied; a plain
            // denial does nothing here.
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Results must be passed on to EasyPermissions, or neither the callbacks nor the
     * AfterPermissionGranted method would run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    private void connectDevices(BleDevice mBleDevice) {
        // Guards taps made before initTitle has set mActivity.
        if (mActivity == null) {
            return;
        }
        mActivity.connectDevices(mBleDevice);
    }

}
