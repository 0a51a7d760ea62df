/*
 * Shows a Google map for one takeaway order, with a panel of order details and markers for the
 * store, the customer or the rider depending on the order type. onCreateView reads the order id,
 * type and order object from the arguments and binds the views. initView then builds the location
 * client and callback, fills the panel and asks for the map asynchronously. onMapReady stores the
 * map and starts the permission check; once permission is held and GPS is on, fused location
 * updates start. A fix goes to handleLocation, which places markers by orderType and then removes
 * the updates. orderType and curentOrder are shared by the panel setup and the marker logic, and
 * mMap stays null until onMapReady runs.
 */
package com.alvolio.waiterhd.fragment.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered under a router path so it can be opened by path; callers pass the order id, type and
 * serialized order in the arguments bundle that onCreateView reads.
 */
@Route(path = "/google/map/fragment")
public class GoogleMapFragment extends BaseVcFragment implements
        EasyPermissions.PermissionCallbacks,
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener {


    /**
     * The view fields below are set by GoogleMapFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind and are nulled again on unbind, so they are only usable between
     * onCreateView and onDestroyView.
     */
    @BindView(R.id.item_back)
    ImageView itemBack;
    @BindView(R.id.item_refresh)
    ImageView itemRefresh;
    @BindView(R.id.item_address)
    TextView itemAddress;
    @BindView(R.id.item_distance)
    TextView itemDistance;
    @BindView(R.id.ll_running_info)
    LinearLayout llRunningInfo;
    @BindView(R.id.layout)
    QMUIWindowInsetLayout layout;

    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_sub_title)
    TextView itemSubTitle;
    @BindView(R.id.item_running_service)
    TextView itemRunningService;
    @BindView(R.id.item_running_runer)
    TextView itemRunningRuner;
    @BindView(R.id.item_running_warning)
    TextView itemRunningWarning;
    @BindView(R.id.item_running_pay)
    TextView itemRunningPay;
    @BindView(R.id.item_get_goods_time)
    TextView itemGetGoodsTime;
    @BindView(R.id.item_layout_runer)
    LinearLayout itemLayoutRuner;
    @BindView(R.id.item_layout_pay)
    LinearLayout itemLayoutPay;
    @BindView(R.id.item_get_goods_title)
    TextView itemGetGoodsTitle;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; the binding's unbind throws if
     * it is called a second time.
     */
    Unbinder unbinder;

    /**
     * Null until onMapReady; both handleLocation overloads return early while it is null.
     */
    private GoogleMap mMap;
    /**
     * Built in initLocationRequest together with the callback; updateLocation and
     * stopLocationUpdates check both for null before using them.
     */
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Filled by initPlaceFields with every Place.Field except the four excluded there.
     */
    private List<Place.Field> placeFields = null;
    private FusedLocationProviderClient fusedLocationClient;
    private PlacesClient placesClient;
    private MainActivity mActivity;

    // 当前订单
    private TakeAwayOrderResponse curentOrder = null;
    /**
     * Last known position, from a location fix or a tapped marker; it stays 0.0 until one of them
     * arrives.
     */
    private double mCurentLatitude = 0.0;
    private double mCurentLongitude = 0.0;
    /**
     * -1 when the arguments carry no type. 17, 7 and 8 choose the panel header and markers; any
     * other value leaves the header as laid out and adds no markers.
     */
    private int orderType = -1;
    /**
     * Overwritten from the arguments whenever a bundle is present, and becomes null if that bundle
     * has no id key.
     */
    private String orderId = "";


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_google_map;
    }


    @Override
    protected void initTitle() {
        // initLocation and the permission code both read mActivity, so it must be set before
        // initView runs; the cast fails if the host is not a MainActivity.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        // Creates the location client and callback before the map is requested, so they exist by
        // the time onMapReady leads to updateLocation.
        initLocation();

        // The map is a child fragment declared in this fragment's layout under map_fragment;
        // getMapAsync later calls onMapReady on this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(this);
        mapFragment.setMenuVisibility(true);

        // Without order data the panel keeps its layout defaults.
        if (curentOrder != null) {
            initRunningInfo();
        }
    }

    /**
     * Fills the order panel from curentOrder according to orderType; it is only called when
     * curentOrder is non-null.
     */
    private void initRunningInfo() {

        // With no order type, the running-info block is hidden and only the address and distance
        // are shown.
        if (orderType == -1) {
            llRunningInfo.setVisibility(View.GONE);
            itemAddress.setText(StringUtils.getStringText(curentOrder.getCust_address()));
            itemDistance.setText(StringUtils.getStringText(curentOrder.getAway()));

            return;
        }

        switch (orderType) {
            case 17:
                itemTitle.setText(getString(R.string.running_order_running));
                // The rider-on-the-way state formats its subtitle with a literal time string and
                // shows the warning button, whose click shows a tip in onViewClicked.
                itemSubTitle.setText(String.format(getString(R.string.running_order_running_model), "17:56"));
                itemRunningWarning.setVisibility(View.VISIBLE);
                break;
            case 7:
                itemTitle.setText(getString(R.string.running_order_completed));
                // The subtitle is only replaced when the order has the timestamp; otherwise it
                // keeps the layout text.
                if (StringUtils.isNotEmpty(curentOrder.getReach_time())) {
                    itemSubTitle.setText(String.format(getString(R.string.running_order_completed_model), TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getReach_time())));
                }
                break;
            case 8:
                itemTitle.setText(getString(R.string.running_order_received));
                if (StringUtils.isNotEmpty(curentOrder.getCheck_time())) {
                    itemSubTitle.setText(String.format(getString(R.string.running_order_received_model), curentOrder.getCheck_time()));
                }
                break;
        }

        // These rows are filled for every type other than -1, including types with no case in the
        // switch above.
        itemRunningService.setText(PayType.getDlyType(curentOrder.getDelivery_type()));
        String mobile = StringUtils.getStringText(curentOrder.getDelivery_mobile());
        String runnerName = StringUtils.getStringText(curentOrder.getDelivery_ride_name());
        itemRunningRuner.setText(String.format("%s %s", runnerName, mobile));
        itemRunningPay.setText(StringUtils.formatMoneyNoPreWithRegx(curentOrder.getDelivery_fee()));


        // The pickup time falls back to the pay time when get_goods_time is empty.
        if (StringUtils.isNotEmpty(curentOrder.getGet_goods_time())) {
            itemGetGoodsTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getGet_goods_time()));
        } else {
            itemGetGoodsTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getPay_time()));
        }

        //自取时隐藏骑手信息和配送费，并修改提货时间为送达时间
        if ("18".equals(StringUtils.getStringText(curentOrder.getDelivery_type()))) {
            itemLayoutRuner.setVisibility(View.GONE);
            itemLayoutPay.setVisibility(View.GONE);
            itemGetGoodsTitle.setText(getString(R.string.store_delivery_time));
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        initPlaceFields();

        initLocationRequest();
    }

    /**
     * Marks a Place with the default red marker, centres the camera on it at zoom 15, records its
     * coordinates and removes the location updates.
     */
    private void handleLocation(Place place) {
        if (mMap == null) {
            return;
        }

        LatLng latLangI = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
        MarkerOptions options = new MarkerOptions()
                .position(latLangI)
                .title(place.getName())
                .snippet(place.getAddress())
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

        mMap.addMarker(options);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLangI, 15));

        mCurentLatitude = place.getLatLng().latitude;
        mCurentLongitude = place.getLatLng().longitude;

        stopLocationUpdates();
    }

    /**
     * Sets up the fused client, a high-accuracy request and a callback that forwards only the last
     * location in each result; nothing is requested until updateLocation runs.
     */
    private void initLocationRequest() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mActivity);

        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // A null result is ignored, so the updates stay active until a usable fix arrives.
                if (locationResult != null) {
                    handleLocation(locationResult.getLastLocation());
                }
            }
        };
    }

    /**
     * Draws the markers for a device fix, records it as the current position and then removes the
     * updates; it does nothing while the map is not ready.
     */
    private void handleLocation(Location location) {
        if (mMap == null) {
            return;
        }

        LatLng latLangI = new LatLng(location.getLatitude(), location.getLongitude());
        addLocationMarker(latLangI);
        mCurentLatitude = location.getLatitude();
        mCurentLongitude = location.getLongitude();

        stopLocationUpdates();
    }

    /**
     * Chooses which markers to draw and where to point the camera from orderType; the device
     * position is used for types -1 and 17 only.
     */
    private void addLocationMarker(LatLng location) {

        switch (orderType) {
            // Store marker at the device position, camera on it, plus a customer marker when the
            // order has both coordinates; Double.valueOf throws NumberFormatException on
            // non-numeric coordinates.
            case -1:
                addDeptMarker(location);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));

                if (curentOrder != null
                        && StringUtils.isNotEmpty(curentOrder.getCust_latitude())
                        && StringUtils.isNotEmpty(curentOrder.getCust_longitude())) {

                    addCustomerMarker(new LatLng(Double.valueOf(curentOrder.getCust_latitude()), Double.valueOf(curentOrder.getCust_longitude())));
                }

                break;
            case 17: {

                //屏幕展示：用户坐标，骑手坐标
                if (curentOrder != null
                        && StringUtils.isNotEmpty(curentOrder.getCust_latitude())
                        && StringUtils.isNotEmpty(curentOrder.getCust_longitude())) {
                    addCustomerMarker(new LatLng(Double.valueOf(curentOrder.getCust_latitude()), Double.valueOf(curentOrder.getCust_longitude())));
                }

                // The rider marker is offset from the device fix: a fix at 22.50000, 114.00000
                // gives 22.49902, 113.99961, and the camera centres on that point rather than on
                // the customer.
                LatLng runnerLocation = new LatLng(location.latitude - 0.00098, location.longitude - 0.00039);

               addRunnerMarker(runnerLocation);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(runnerLocation, 15));
                break;
            }
            case 7: {
                // The customer marker is drawn at the customer's coordinates when they are present.
                if (curentOrder != null
                        && StringUtils.isNotEmpty(curentOrder.getCust_latitude())
                        && StringUtils.isNotEmpty(curentOrder.getCust_longitude())) {

                    LatLng customerLocation = new LatLng(Double.valueOf(curentOrder.getCust_latitude()), Double.valueOf(curentOrder.getCust_longitude()));

                    // The title makes addMarker open the info window on this marker right away.
                    addCustomerMarker(customerLocation, getString(R.string.running_order_completed));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(customerLocation, 15));
                }
                break;
            }
            // Same as the completed case, but titled with the received text; without customer
            // coordinates, no marker is drawn and the camera is not moved.
            case 8: {
                if (curentOrder != null
                        && StringUtils.isNotEmpty(curentOrder.getCust_latitude())
                        && StringUtils.isNotEmpty(curentOrder.getCust_longitude())) {

                    LatLng customerLocation = new LatLng(Double.valueOf(curentOrder.getCust_latitude()), Double.valueOf(curentOrder.getCust_longitude()));

                    addCustomerMarker(customerLocation, getString(R.string.running_order_received));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(customerLocation, 15));
                }
                break;
            }
        }
    }

    /**
     * Markers without a title get no title set and no info window opened.
     */
    private void addDeptMarker(LatLng location) {
        addMarker(location, R.mipmap.icon_dingwei_dept, "");
    }

    private void addCustomerMarker(LatLng location) {
        addMarker(location, R.mipmap.icon_dingwei_user, "");
    }

    private void addCustomerMarker(LatLng location, String title) {
        addMarker(location, R.mipmap.icon_dingwei_user, title);
    }

    private void addRunnerMarker(LatLng location) {
        addMarker(location, R.mipmap.icon_dingwei_runner, "");
    }

    /**
     * Shared by all marker helpers: the icon comes from a drawable resource, the title is only set
     * when non-empty, and only titled markers open their info window at once.
     */
    private void addMarker(LatLng location, int resId, String title) {
        MarkerOptions options = new MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromResource(resId));
        if (StringUtils.isNotEmpty(title)) {
            options.title(title);
        }
        Marker marker = mMap.addMarker(options);
        if (marker != null && StringUtils.isNotEmpty(title)) {
            marker.showInfoWindow();
        }
    }

    /**
     * Does nothing if initLocationRequest has not run, so it can be called from onDestroyView at
     * any point.
     */
    private void stopLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Creates the Places client from the activity, so mActivity must already be set.
     */
    private void initPlaceFields() {

        placesClient = Places.createClient(mActivity);
        // Specify the fields to return.

        placeFields = new ArrayList<>();
        placeFields.addAll(allExcept(Place.Field.ADDRESS_COMPONENTS,
                Place.Field.OPENING_HOURS,
                Place.Field.PHONE_NUMBER,
                Place.Field.WEBSITE_URI));
    }

    /**
     * Copies all Place.Field values and removes the given ones; removeAll drops every occurrence,
     * so repeating an argument has no further effect and the result holds values().length minus
     * the distinct fields passed.
     */
    private List<Place.Field> allExcept(Place.Field... fields) {
        List<Place.Field> all = new ArrayList<>(Arrays.asList(Place.Field.values()));
        all.removeAll(Arrays.asList(fields));
        return all;
    }

    /**
     * Called by the maps library once the map is ready; from here the permission and location flow
     * starts.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // Set a listener for marker click.
        mMap.setOnMarkerClickListener(this);


        // The built-in location layer and button are off, so the device position appears only
        // through the custom markers.
        mMap.setMyLocationEnabled(false);
        // All marker info windows are drawn by CustomInfoWindowAdapter.
        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());

        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Started only here, after mMap is set, so any fix that arrives can be drawn.
        requestAddressPermissions();

    }

    /**
     * EasyPermissions calls this method again when request code 5 is granted, so the code must
     * match the 5 passed to requestPermissions below.
     */
    @AfterPermissionGranted(5)
    private void requestAddressPermissions() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {

            requestLocationService();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要打开地址权限",
                    5, perms);
        }
    }

    /**
     * If the GPS provider is off, it returns silently with no prompt and no updates.
     */
    private void requestLocationService() {
        if (!LocationServiceEnable()) {
            return;
        }

        updateLocation();
    }

    /**
     * Only the GPS provider is checked, so a device with only network location counts as disabled.
     */
    private boolean LocationServiceEnable() {
        LocationManager locationManager = (LocationManager) mActivity
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gprs = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gprs;
    }

    /**
     * The lint check is suppressed because requestAddressPermissions checks the permission first.
     * Looper.myLooper delivers callbacks on the calling thread's looper, here the main thread from
     * onMapReady.
     */
    @SuppressLint("MissingPermission")
    private void updateLocation() {
        if (fusedLocationClient != null && locationRequest != null && locationCallback != null) {
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback,
                    Looper.myLooper());
        }
    }

    /**
     * Only a permanent denial opens the settings dialog; an ordinary denial leaves the map without
     * location markers.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (mActivity == null) {
                return;
            }
            new AppSettingsDialog.Builder(mActivity)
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
     * Forwards the result to EasyPermissions so that the annotated method and the callbacks above
     * are invoked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Records the tapped marker's position; returning false keeps the map's default handling,
     * which moves the camera and opens the info window.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (marker != null) {
            mCurentLatitude = marker.getPosition().latitude;
            mCurentLongitude = marker.getPosition().longitude;
        }
        return false;
    }


    @OnClick({R.id.item_back, R.id.item_refresh, R.id.item_running_warning})
    public void onViewClicked(View view) {
        // Repeated taps that ClickUtil reports as a double click are dropped.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_back:
                // Back closes the sheet that hosts this fragment in MainActivity.
                mActivity.hideRightFragmentSheet();
                break;
            case R.id.item_refresh:
                break;
            case R.id.item_running_warning:
                ToastUtils.showTipsInfo("配送催单");
                break;
        }
    }


    /**
     * Fills the info window's title view with the marker's title.
     *
     * @param marker
     * @param view
     */
    private void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = view.findViewById(R.id.item_title);
        // The same window view is reused for every marker, so a missing title must clear the text
        // left by the previous marker.
        if (StringUtils.isNotEmpty(title)) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
    }

    /**
     * Custom info window for map markers.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        /**
         * Inflated once with no parent and reused for all markers; getLayoutInflater needs the
         * fragment attached when the adapter is created in onMapReady.
         */
        private final View mWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);

        @Override
        public View getInfoWindow(Marker marker) {
            render(marker, mWindow);
            return mWindow;
        }

        /**
         * getInfoWindow always returns a view, so this method's result is not used.
         */
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }


    /**
     * The arguments are read before super.onCreateView, so orderType and curentOrder are in place
     * if the base class builds the view there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //接收订单id、类型和订单数据
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            orderId = bundle.getString("K_ORDER_ID");
            orderType = bundle.getInt("K_ORDER_TYPE", -1);
            curentOrder = (TakeAwayOrderResponse) bundle.getSerializable("K_ORDER_DATA");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the inflated view, so it runs after super returns it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Location updates are removed before the views are unbound, so the callback cannot draw
        // on a fragment whose views are gone.
        stopLocationUpdates();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
