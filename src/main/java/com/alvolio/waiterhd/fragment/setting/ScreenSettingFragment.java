/*
 * Edits a second-screen display setting and sends it to the server. An event of type 11019
 * triggers a fetch, and the response is copied into three int fields and two image-URL lists,
 * which are then shown in check boxes and two image grids. Each user change updates those fields
 * and, through resetScreenSetting, posts a Bundle event of type 11018 with the mode, the switch
 * time and both lists. Images are added in four steps: a storage-permission check, a single-image
 * picker keyed by a per-list request code, an upload, and an append of the returned path. Saving
 * sends the whole state together with the id fields of the last fetched response, so it needs a
 * prior successful fetch.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.AddImageAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.ScaleImageBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.AddImageAdapterListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.ScreenSetingResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reachable through ARouter by this path; runtime permission results come back through the
 * EasyPermissions callbacks at the end of the class.
 */
@Route(path = "/screen/setting/fragment")
public class ScreenSettingFragment extends BaseVcFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in initTitle and used as the Context for the adapters, toasts, picker column count
     * and settings dialog, and to open the image preview through share.
     */
    private MainActivity mActivity;

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout  qmHeader;
    @BindView(R.id.item_yes)
    CheckBox itemYes;
    @BindView(R.id.item_no)
    CheckBox itemNo;
    @BindView(R.id.ll_content_detail)
    LinearLayout      llContentDetail;
    @BindView(R.id.item_lunbo_picture)
    CheckBox          itemLunboPicture;
    @BindView(R.id.item_default_picture)
    CheckBox          itemDefaultPicture;
    @BindView(R.id.item_2s)
    CheckBox          item2s;
    @BindView(R.id.item_4s)
    CheckBox          item4s;
    @BindView(R.id.item_6s)
    CheckBox          item6s;
    @BindView(R.id.item_8s)
    CheckBox          item8s;
    @BindView(R.id.item_10s)
    CheckBox          item10s;
    @BindView(R.id.btn_sure)
    QMUIRoundButton   btnSure;
    @BindView(R.id.recyclerView_lunbo)
    RecyclerView      recyclerViewLunbo;
    @BindView(R.id.recyclerView_default)
    RecyclerView      recyclerViewDefault;

    /**
     * Sent as the string "open_double_screen"; 1 shows llContentDetail and 0 hides it.
     */
    private int isTwoScreen = 0; //0 不是,1 是
    /**
     * Starts at 1 and is forced back to 1 whenever double screen is switched off; sent as
     * "order_play" and as K_CURENT_TYPE in the 11018 bundle.
     */
    private int isLunbo     = 1; //0 轮播图 ,1 默认图片
    /**
     * Seconds; only 2, 4, 6, 8 and 10 have check boxes. It is multiplied by 1000 for the 11018
     * bundle and sent unscaled on save.
     */
    private int changeTime  = 2; //默认2s 切换

    //===图片照片===//
    private static final int REQUEST_DEPT_PIC = 110;
    /**
     * Each request code doubles as the permission request code and the picker result code, which
     * lets uploadImage decide which list receives the uploaded path.
     */
    private static final int REQUEST_DEFAULT  = 111;
    /**
     * Replaced by a fresh list in initRecyclerView before the adapter is built on it; after that
     * it is only cleared and refilled in place, so the adapter keeps seeing the same instance.
     */
    private ArrayList<String> imageDeptPicList = new ArrayList<>();
    private AddImageAdapter mAddImageAdapter = null;

    private ArrayList<String> imageDefaultPicList = new ArrayList<>();
    private AddImageAdapter mAddImageAdapter2 = null;

    /**
     * Stays null until a fetch returns code 1 with data; updateScreenSeting returns early while it
     * is null.
     */
    private ScreenSetingResponse mScreenSetingResponse = null;

    /**
     * The back button does not pop the fragment itself. It posts events 10044 and 10046, the same
     * pair posted after a successful save.
     */
    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new BaseEventbusBean(10044, ""));
                EventBus.getDefault().post(new BaseEventbusBean(10046, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.more_screen_setting));
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initRecyclerView();
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);

        // Loading is driven only by event 11019; nothing else in this class fetches the setting.
        if (11019 == event.getType()) {
            getScreenSeting();
        }
    }

    /**
     * 获取二面屏设置
     */
    private void getScreenSeting() {

        final Map<String, String> request = new HashMap<>();
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<ScreenSetingResponse>() {
            @Override
            public Observable<BaseObj<ScreenSetingResponse>> selectM(ApiService apiService) {
                return apiService.getScreenSetting(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<ScreenSetingResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ScreenSetingResponse> data) {
                L.d("成功返回数据" + data.getData());
                // Code 1 is treated as success. The response is persisted through SPUtil before it
                // is rendered; any other code only shows the server message.
                if (data.getCode() == 1) {
                    mScreenSetingResponse = data.getData();
                    if (mScreenSetingResponse != null) {
                        SPUtil.setScreenSetting(MainApplication.getAppContext(), mScreenSetingResponse);
                        initData(mScreenSetingResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onError calls onComplete explicitly so the HUD is hidden on failure as well.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Builds the full save request from the current fields and lists. A code-1 reply shows a toast
     * and posts 11020, 10044 and 10046 in that order.
     */
    private void updateScreenSeting() {

        if (mScreenSetingResponse == null) {
            return;
        }
        // A raw Map, because the values mix string flags, the Integer changeTime and the id fields
        // as the response returns them.
        final Map request = new HashMap<>();
        request.put("id", mScreenSetingResponse.getId());
        request.put("dep_id", mScreenSetingResponse.getDep_id());
        request.put("faher_ID", mScreenSetingResponse.getFaher_ID());

        // Flags go as strings (isTwoScreen 1 becomes "1"), while shuffling_switch_time is put as
        // an Integer.
        request.put("open_double_screen", "" + isTwoScreen);
        request.put("order_play", "" + isLunbo);
        request.put("shuffling_switch_time", changeTime);

        // A non-empty list goes as a JSON array string such as ["a.jpg","b.jpg"]. An empty list
        // goes as an empty string, which initData skips on the next load.
        if (imageDeptPicList != null && imageDeptPicList.size() > 0) {
            String images = JSON.toJSONString(imageDeptPicList);
            request.put("shuffling_img", images);
        } else {
            request.put("shuffling_img", "");
        }

        if (imageDefaultPicList != null && imageDefaultPicList.size() > 0) {
            String images = JSON.toJSONString(imageDefaultPicList);
            request.put("default_img", images);
        } else {
            request.put("default_img", "");
        }

        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updateScreenSetting(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.save_sucess));
                    EventBus.getDefault().post(new BaseEventbusBean(11020, ""));
                    EventBus.getDefault().post(new BaseEventbusBean(10044, ""));
                    EventBus.getDefault().post(new BaseEventbusBean(10046, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Copies a response into the fields and refreshes every control. Only the exact string "1"
     * turns a flag on; null, empty, "0" or anything else gives 0. For example, open_double_screen
     * "1" with order_play "0" gives isTwoScreen 1 and isLunbo 0.
     */
    private void initData(ScreenSetingResponse screenSetting) {

        if (screenSetting != null) {
            // Both lists are cleared in place rather than replaced, keeping the references the
            // adapters hold.
            imageDeptPicList.clear();
            imageDefaultPicList.clear();

            //双屏显示
            if (StringUtils.isNotEmpty(screenSetting.getOpen_double_screen()) && screenSetting.getOpen_double_screen().equals("1")) {
                isTwoScreen = 1;
            } else {
                isTwoScreen = 0;
            }

            //轮播
            if (StringUtils.isNotEmpty(screenSetting.getOrder_play()) && screenSetting.getOrder_play().equals("1")) {
                isLunbo = 1;
            } else {
                isLunbo = 0;
            }

            //轮播图
            if (StringUtils.isNotEmpty(screenSetting.getShuffling_img())) {
                List<String> images = JSON.parseArray(screenSetting.getShuffling_img(), String.class);
                if (images != null && images.size() > 0) {
                    imageDeptPicList.addAll(images);
                }
            }

            //默认图片
            if (StringUtils.isNotEmpty(screenSetting.getDefault_img())) {
                List<String> defaultImages = JSON.parseArray(screenSetting.getDefault_img(), String.class);
                if (defaultImages != null && defaultImages.size() > 0) {
                    imageDefaultPicList.addAll(defaultImages);
                }
            }

            //轮播切换时间
            if (screenSetting.getShuffling_switch_time() > 0) {
                changeTime = screenSetting.getShuffling_switch_time();
            } else {
                changeTime = 2;
            }
        }

        // Each adapter is refreshed only if it has already been built.
        if (mAddImageAdapter != null) {
            mAddImageAdapter.notifyDataSetChanged();
        }
        if (mAddImageAdapter2 != null) {
            mAddImageAdapter2.notifyDataSetChanged();
        }

        // setIsTwoScreen with isTwoScreen 0 forces isLunbo to 1 and posts a preview with empty
        // lists. With 1 it shows the details and posts a full preview, and the branch below then
        // also sets the mode boxes and posts a second preview.
        setChangeTime();
        setIsTwoScreen();

        if (isTwoScreen == 1) {
            setIsLunbo();
            resetScreenSetting(true);
        }
    }

    /**
     * 所有界面
     */
    private void initRecyclerView() {
//轮播界面
        imageDeptPicList = new ArrayList<>();
        mAddImageAdapter = new AddImageAdapter(mActivity, imageDeptPicList, 6);
        mAddImageAdapter.setAddImageAdapterListener(new AddImageAdapterListener() {

            @Override
            public void onClickItem(View v, String imageUrl, int id) {
                // Opens the preview on the tapped position within the whole carousel list.
                mActivity.share(v, new ScaleImageBean(id, imageDeptPicList));
            }

            @Override
            public void onClickDel(View v, String imageUrl, int id) {
                // id is an int, so this is List.remove(int) and drops the item at that position. A
                // preview is posted only when isLunbo is 0; resetScreenSetting(false) does
                // nothing.
                imageDeptPicList.remove(id);
                mAddImageAdapter.notifyDataSetChanged();
                if (isLunbo == 0) {
                    resetScreenSetting(true);
                } else {
                    resetScreenSetting(false);
                }

            }

            @Override
            public void onClickAdd(View v) {
                //添加图片
                requestCodePhotoLibraryPermissionsDept();
            }
        });

        recyclerViewLunbo.setNestedScrollingEnabled(false);
        recyclerViewLunbo.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerViewLunbo.setAdapter(mAddImageAdapter);

//=======默认界面===========
        imageDefaultPicList = new ArrayList<>();
        mAddImageAdapter2 = new AddImageAdapter(mActivity, imageDefaultPicList, 1);
        mAddImageAdapter2.setAddImageAdapterListener(new AddImageAdapterListener() {

            @Override
            public void onClickItem(View v, String imageUrl, int id) {
                mActivity.share(v, new ScaleImageBean(id, imageDefaultPicList));
            }

            @Override
            public void onClickDel(View v, String imageUrl, int id) {
                // Mirror of the carousel grid: a removal from the default list posts a preview
                // only when isLunbo is 1.
                imageDefaultPicList.remove(id);
                mAddImageAdapter2.notifyDataSetChanged();
                if (isLunbo == 1) {
                    resetScreenSetting(true);
                } else {
                    resetScreenSetting(false);
                }
            }

            @Override
            public void onClickAdd(View v) {
                //添加图片
                requestCodePhotoLibraryPermissionsDefault();
            }
        });

        recyclerViewDefault.setNestedScrollingEnabled(false);
        recyclerViewDefault.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerViewDefault.setAdapter(mAddImageAdapter2);
    }

    /**
     * 是否两屏幕
     */
    private void setIsTwoScreen() {
        // Values other than 0 and 1 change nothing. Case 0 also overrides the mode to 1 and posts
        // an empty-list preview through resetScreenSetting2.
        switch (isTwoScreen) {
            case 0: //否
                itemYes.setChecked(false);
                itemNo.setChecked(true);
                llContentDetail.setVisibility(View.GONE);

                isLunbo = 1;
                setIsLunbo();
                resetScreenSetting2(true);
                break;
            case 1://是
                itemYes.setChecked(true);
                itemNo.setChecked(false);
                llContentDetail.setVisibility(View.VISIBLE);

                resetScreenSetting(true);
                break;
        }
    }

    /**
     * 是否启用轮播图
     */
    private void setIsLunbo() {
        // The two boxes act as a radio pair; a value other than 0 or 1 leaves them as they were.
        switch (isLunbo) {
            case 0: //否 轮播图
                itemLunboPicture.setChecked(true);
                itemDefaultPicture.setChecked(false);
                break;
            case 1://是 默认图片
                itemLunboPicture.setChecked(false);
                itemDefaultPicture.setChecked(true);
                break;
        }
    }

    /**
     * 设置轮播时间切换
     */
    private void setChangeTime() {
        // Exactly one box ends up checked when changeTime is 2, 4, 6, 8 or 10, and none otherwise.
        item2s.setChecked(changeTime == 2);
        item4s.setChecked(changeTime == 4);
        item6s.setChecked(changeTime == 6);
        item8s.setChecked(changeTime == 8);
        item10s.setChecked(changeTime == 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick is ignored. Of the result, only the first
        // item's compressed path is uploaded, matching the single-selection, compress-enabled
        // picker.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == REQUEST_DEPT_PIC || requestCode == REQUEST_DEFAULT) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        uploadImage(requestCode, selectList.get(0).getCompressPath());
                    }
                }
                break;
        }
    }

    /**
     * Uploads one local file. On code 1 the server's stored path arrives in the message field and
     * is appended to the list matching requestCode. A preview is posted only if that list belongs
     * to the active mode: the carousel list when isLunbo is 0, the default list when it is 1.
     */
    private void uploadImage(int requestCode, String imageUrl) {
        File file = new File(imageUrl);

        HttpUtil.uploadImageFile2(mActivity, file).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {

                if (data.getCode() == 1) {
                    // The uploaded image's path comes from getMsg, not from getData.
                    String imagePath = data.getMsg();

                    if (requestCode == REQUEST_DEPT_PIC) {
                        //=================添加图片=========================//
                        if (imageDeptPicList == null || mAddImageAdapter == null) {
                            return;
                        }

                        imageDeptPicList.add(imagePath);
                        mAddImageAdapter.notifyDataSetChanged();

                        if (isLunbo == 0) {
                            resetScreenSetting(true);
                        } else {
                            resetScreenSetting(false);
                        }
                    } else if (requestCode == REQUEST_DEFAULT) {
                        //=================添加图片=========================//
                        if (imageDefaultPicList == null || mAddImageAdapter2 == null) {
                            return;
                        }

                        imageDefaultPicList.add(imagePath);
                        mAddImageAdapter2.notifyDataSetChanged();

                        if (isLunbo == 1) {
                            resetScreenSetting(true);
                        } else {
                            resetScreenSetting(false);
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Hides the HUD directly instead of calling onComplete as the other observers do.
                hideHUD();
            }

            @Override
            public void onComplete() {
                L.d("===上传完成====");
                hideHUD();
            }
        });
    }

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those calls.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds this fragment's annotated fields and click handlers to the view
        // returned by the base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each option click sets its field, re-renders its group so only one box stays checked, and
     * posts a preview. A time change posts the preview only when isLunbo is 0.
     */
    @OnClick({R.id.item_yes, R.id.item_no, R.id.item_lunbo_picture, R.id.item_default_picture, R.id.item_2s, R.id.item_4s,
            R.id.item_6s, R.id.item_8s, R.id.item_10s, R.id.btn_sure})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.item_yes:
                isTwoScreen = 1;
                setIsTwoScreen();

                break;
            case R.id.item_no:
                isTwoScreen = 0;
                setIsTwoScreen();
                break;
            case R.id.item_lunbo_picture:
                isLunbo = 0;
                setIsLunbo();
                resetScreenSetting(true);

                break;
            case R.id.item_default_picture:
                isLunbo = 1;
                setIsLunbo();
                resetScreenSetting(true);
                break;

            case R.id.item_2s:
                changeTime = 2;
                setChangeTime();
                resetScreenSetting(isLunbo == 0);
                break;
            case R.id.item_4s:
                changeTime = 4;
                setChangeTime();
                resetScreenSetting(isLunbo == 0);
                break;
            case R.id.item_6s:
                changeTime = 6;
                setChangeTime();
                resetScreenSetting(isLunbo == 0);
                break;
            case R.id.item_8s:
                changeTime = 8;
                setChangeTime();
                resetScreenSetting(isLunbo == 0);
                break;
            case R.id.item_10s:
                changeTime = 10;
                setChangeTime();
                resetScreenSetting(isLunbo == 0);
                break;
            case R.id.btn_sure:
                // Repeated taps on the save button are dropped by ClickUtil before any request is
                // built.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                updateScreenSeting();
                break;
        }
    }

    /**
     * Posts event 11018 only when the argument is true. For example, isLunbo 0 and changeTime 4
     * give K_CURENT_TYPE 0 and K_LUNBO_TIME 4000, plus both current image lists.
     */
    private void resetScreenSetting(boolean isNeedCallback) {
        if (isNeedCallback == true) {
            //修改布局显示
            Bundle bundle = new Bundle();
            bundle.putInt("K_CURENT_TYPE", isLunbo);
            bundle.putInt("K_LUNBO_TIME", changeTime * 1000);
            bundle.putStringArrayList("K_LUNBO_IMAGE_LIST", imageDeptPicList);
            bundle.putStringArrayList("K_DEFAULT_IMAGE_LIST", imageDefaultPicList);

            EventBus.getDefault().post(new BaseEventbusBean(11018, bundle));
        }
    }

    /**
     * Same keys as resetScreenSetting, but both image lists are empty; used only when double
     * screen is switched off.
     */
    private void resetScreenSetting2(boolean isNeedCallback) {
        if (isNeedCallback == true) {
            Bundle bundle = new Bundle();
            bundle.putInt("K_CURENT_TYPE", isLunbo);
            bundle.putInt("K_LUNBO_TIME", changeTime * 1000);
            bundle.putStringArrayList("K_LUNBO_IMAGE_LIST", new ArrayList<>());
            bundle.putStringArrayList("K_DEFAULT_IMAGE_LIST", new ArrayList<>());

            EventBus.getDefault().post(new BaseEventbusBean(11018, bundle));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_screen_setting;
    }

    @Override
    protected String getCurentPageName() {
        // No page name is supplied to the base class.
        return null;
    }

    /**
     * The annotation makes EasyPermissions call this method again once REQUEST_DEFAULT is granted,
     * so the picker opens without another tap. Only WRITE_EXTERNAL_STORAGE is requested.
     */
    @AfterPermissionGranted(REQUEST_DEFAULT)
    private void requestCodePhotoLibraryPermissionsDefault() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary(REQUEST_DEFAULT);
            return;
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限", REQUEST_DEFAULT, perms);
        }
    }

    /**
     * Same flow as the default-image variant, keyed by REQUEST_DEPT_PIC so the result lands in the
     * carousel list.
     */
    @AfterPermissionGranted(REQUEST_DEPT_PIC)
    private void requestCodePhotoLibraryPermissionsDept() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary(REQUEST_DEPT_PIC);
            return;
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限", REQUEST_DEPT_PIC, perms);
        }
    }

    /**
     * Opens a gallery-only picker for exactly one image, with cropping and compression on. It
     * shows 10 columns on a pad and 4 otherwise, and the result returns to onActivityResult under
     * requestCode.
     */
    private void goSelectLibrary(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(DeviceUtils.isPad(mActivity) ? 10 : 4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                .isZoomAnim(true)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1024, 768)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(null)
                .isDragFrame(true)
                .videoMaxSecond(40)
                .videoMinSecond(10)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoQuality(1)
                .recordVideoSecond(40)
                .forResult(requestCode);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only a permanent denial opens the app-settings dialog; an ordinary denial does nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            if (mActivity == null) {
                return;
            }

            new AppSettingsDialog.Builder(mActivity).setRationale("没有该权限，此应用程序可能无法正常工作。" + "打开应用设置屏幕以修改应用权限").setTitle("必需权限").build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to EasyPermissions, which calls the callbacks above and
        // re-runs the annotated method on a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
