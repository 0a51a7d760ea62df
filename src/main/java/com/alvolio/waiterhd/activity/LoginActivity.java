/*
 * Drives the login screen: it checks the account and password, sends them with the device serial
 * and the stored push token as a login request, and on success saves the token and user info and
 * opens the main screen. Text watchers feed delayed messages to a main-thread Handler. That
 * Handler enables the login button and fills in a saved password once the account field stops
 * changing. Two QMUI popups let the user pick a stored account or switch language, which restarts
 * the app through SplashActivity. Two global-layout listeners watch the soft keyboard: one scrolls
 * the form so the login button stays visible, the other measures and stores the keyboard height.
 */
package com.alvolio.waiterhd.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.adapter.TestAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.arouter.RouterCenter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.BarUtils;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Login screen registered under an ARouter path. ButterKnife fills the bound views in onCreate,
 * and the base class then runs initView and initTitle.
 */
@Route(path = "/login/activity")
public class LoginActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.ll_main)
    QMUIWindowInsetLayout llMain;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.item_clear_account)
    ImageView itemClearAccount;
    @BindView(R.id.iv_select_account)
    ImageView ivSelectAccount;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.item_clear_pass)
    ImageView itemClearPass;
    @BindView(R.id.iv_see_pass)
    ImageView ivSeePass;
    @BindView(R.id.item_checked_save_pass)
    CheckBox itemCheckedSavePass;
    @BindView(R.id.btn_login)
    QMUIRoundButton btnLogin;
    @BindView(R.id.ll_select_language)
    LinearLayout llSelectLanguage;
    @BindView(R.id.iv_select_language)
    ImageView ivSelectLanguage;
    @BindView(R.id.select_language)
    TextView selectLanguage;
    /**
     * Both popups are built once, in initLanguageList and initAccountList. The account popup stays
     * null when no accounts are stored, which is why onViewClicked checks it for null.
     */
    private QMUIPopup mAccountListPopup;
    private QMUIPopup mLanguageListPopup;
    /**
     * Stored accounts, most recently used first, since a successful login moves the used phone
     * number to index 0.
     */
    private List<String> accountList = new ArrayList<>();
    private List<String> languageList = new ArrayList<>();
    /**
     * Display name of the current language. It keeps the "English" default unless the stored
     * locale is "zh".
     */
    private String language = "English";
    private TestAdapter mLanguageListAdapter = null;
    /**
     * True while the password is shown as plain text, toggled by the eye icon.
     */
    private boolean isSeePass = false;
    private TestAdapter mAccountListAdapter = null;
    /**
     * Mirrors the "save password" checkbox. At login it decides whether the password or an empty
     * string is stored for the account.
     */
    private boolean savePass = false;

    /**
     * Message codes for mHandler: fill the saved password, refresh the login button's enabled
     * state, and clear the application restart flag.
     */
    private static final int MESSAGE_PUBLISH_PASS_VALUE = -12344;
    private static final int MESSAGE_PUBLISH_BTN_STATUS = -12345;
    private static final int MESSAGE_PUBLISH_MAINAPPLICATION_RESTART = -12346;

    @OnClick({R.id.btn_login,
            R.id.item_clear_account,
            R.id.item_clear_pass,
            R.id.iv_see_pass,
            R.id.iv_select_account,
            R.id.ll_select_language
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_clear_account:
                etAccount.setText("");
                break;
            case R.id.item_clear_pass:
                etPass.setText("");
                break;
            // HideReturnsTransformationMethod shows the text as typed and
            // PasswordTransformationMethod masks it, so isSeePass == true means the password is
            // visible.
            case R.id.iv_see_pass:
                isSeePass = !isSeePass;
                ivSeePass.setImageResource(isSeePass ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
                etPass.setTransformationMethod(isSeePass ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            case R.id.iv_select_account:
                // The double-click guard applies only to the popups and the login button. Clearing
                // a field or toggling visibility twice in a row is harmless.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // With no stored accounts the popup was never created, so the click does nothing.
                // Otherwise each click toggles the popup, anchored below the arrow icon.
                if (mAccountListPopup != null && accountList != null && accountList.size() > 0) {
                    if (mAccountListPopup.isShowing()) {
                        mAccountListPopup.dismiss();
                    } else {
                        mAccountListPopup.show(ivSelectAccount);
                    }
                }
                break;
            case R.id.ll_select_language:
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (mLanguageListPopup != null && languageList != null && languageList.size() > 0) {
                    if (mLanguageListPopup.isShowing()) {
                        mLanguageListPopup.dismiss();
                    } else {
                        mLanguageListPopup.show(ivSelectLanguage);
                    }
                }
                break;
            // The keyboard is hidden before login() so it is out of the way before the request
            // starts.
            case R.id.btn_login:
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                KeyboardUtils.hideSoftInput(mActivity);
                login();
                break;

            default:
                break;
        }
    }

    /**
     * Reads both fields trimmed and stops with a warning toast if either is empty. Otherwise it
     * posts the credentials and handles the result codes in the observer below.
     */
    public void login() {
        final String phone = etAccount.getText().toString().trim();
        final String pwd = etPass.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showTipsWarning(mActivity, getString(R.string.input_login_account));
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showTipsWarning(mActivity, getString(R.string.input_login_pass));
            return;
        }
        // The body keys ("ieme", "phone", "pwd", "androidToken") form the request contract with
        // the server. The token is whatever initFirebase last stored, so a token that arrives
        // after this point is only sent on a later login.
        String deviceSerial = DeviceUtils.getDeviceSerial();

        Map<String, Object> body = new HashMap<>();
        body.put("ieme", deviceSerial);
        body.put("phone", phone);
        body.put("pwd", pwd);
        body.put("androidToken", SPUtil.getPushToken());
        // onStart shows the HUD and the "logging in" label. onComplete puts the normal label back
        // and hides the HUD.
        HttpUtil.sendLoginRequest(body, "login", new BaseVpObserver<BaseObj<LoginResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showLogin();
                btnLogin.setText(R.string.login_text_ing);
            }

            @Override
            public void onNextSuccess(BaseObj<LoginResponse> loginResponseBaseObj) {
                L.d("成功返回数据" + loginResponseBaseObj.getData());
                // Code 1 means success: the token and login data are stored before routing to the
                // main screen, so the next screen can read them.
                if (loginResponseBaseObj.getCode() == 1) {
                    SPUtil.setToken(mActivity, loginResponseBaseObj.getToken());
                    SPUtil.setLoginInfo(mActivity, loginResponseBaseObj.getData());

                    // Moves the phone to the front of the stored account list without duplicates.
                    // For example, stored ["b", "a"] and a login as "a" gives ["a", "b"]; a new
                    // phone "c" gives ["c", "b", "a"].
                    List<String> accountList = SPUtil.getAccountList();
                    if (accountList == null) {
                        accountList = new ArrayList<>();
                    }
                    if (!accountList.contains(phone)) {
                        accountList.add(0, phone);
                    } else {
                        accountList.remove(phone);
                        accountList.add(0, phone);
                    }
                    SPUtil.setAccountList(mActivity, accountList);
                    // With save-password off, an empty string is stored, which erases any password
                    // saved earlier for this phone.
                    SPUtil.setSavePassValue(phone, savePass ? pwd : "");
                    ToastUtils.showTipsSuccess(getString(R.string.login_success));
                    RouterCenter.toMainActivity();
                } else {
                    // Code 450 gets its own confirmation dialog instead of the server message
                    // toast, and returns before the generic failure branch.
                    if (loginResponseBaseObj.getCode() == 450) {
                        if (etPass != null) {
                            etPass.setText("");
                            etPass.requestFocus();
                        }
                        showSureMsgDialog(getString(R.string.only_one_main_receipt_loin));
                        return;
                    }
                    // On any other failure the password is cleared and focused so the user can
                    // retype it, and the server's message is shown.
                    if (etPass != null) {
                        etPass.setText("");
                        etPass.requestFocus();
                    }
                    ToastUtils.showTipsFail(mActivity, loginResponseBaseObj.getMsg());
                }
            }

            // onError calls onComplete itself, so the button label and HUD are also reset when the
            // request fails.
            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            // btnLogin is null-checked because the response can arrive after the views are gone.
            @Override
            public void onComplete() {
                if (btnLogin != null) {
                    btnLogin.setText(R.string.login_text);
                }
                hideHUD();
            }
        });
    }

    /**
     * Two seconds after the screen is set up, the Handler clears the application's restart flag.
     */
    @Override
    protected void initTitle() {
        mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_MAINAPPLICATION_RESTART, 2000);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Posts an EventBus event carrying the code -10000 and SplashActivity's simple name before the
     * base onResume runs.
     */
    @Override
    protected void onResume() {
        EventBus.getDefault().post(new BaseEventbusBean(-10000, SplashActivity.class.getSimpleName()));
        L.d("=====》==》onResume");
        super.onResume();
    }

    /**
     * The order matters: initLanguage sets `language` before initLanguageList marks it as
     * selected. initListener comes before initAccountList, so prefilling the account fires the
     * text watchers and then fills the saved password.
     */
    @Override
    protected void initView() {
        regEvent = true;
        isClickButton = true;
        initFirebase();
        // Applies the starting masked state, since isSeePass starts false.
        etPass.setTransformationMethod(isSeePass ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        initLanguage();
        initLanguageList();
        initListener();
        initSavePass();
        initAccountList();
        addLayoutListener();
        addOnSoftKeyBoardVisibleListener();
        // Tapping the background dismisses the keyboard.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
    }

    /**
     * Maps the stored locale code to the label shown on the language button. Any code other than
     * "en" or "zh" leaves the current `language` value.
     */
    private void initLanguage() {
        String localeStr = SPUtil.getLocaleStr();
        if (localeStr.equals("en")) {
            language = "English";
        } else if (localeStr.equals("zh")) {
            language = "简体中文";
        }
        selectLanguage.setText(language);
    }

    /**
     * Builds the language adapter and, on first call only, the popup that hosts it in a
     * RecyclerView.
     */
    private void initLanguageList() {
        languageList.clear();
        languageList.add("简体中文");
        languageList.add("English");
        if (languageList.size() == 0) {
            return;
        }
        mLanguageListAdapter = new TestAdapter("0", mActivity, languageList);
        mLanguageListAdapter.setSelectText(language);
        // Selecting an item always dismisses the popup. Picking the current language does nothing
        // more; any other choice asks for confirmation before the app restarts.
        mLanguageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                String result = languageList.get(position);
                if (mLanguageListPopup != null) {
                    mLanguageListPopup.dismiss();
                }
                if (language.equals(result)) {
                    return;
                }
                showReStartAppCustomDialog(result);
            }
        });
        // The content view gets a 5 dp top margin, and the popup is shifted up 15 dp when shown
        // below the anchor.
        if (mLanguageListPopup == null) {
            mLanguageListPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
            View view = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
            RecyclerView recyclerView = view.findViewById(R.id.item_select_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(mLanguageListAdapter);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dip2px(mActivity, 5);
            view.setLayoutParams(layoutParams);
            mLanguageListPopup.setContentView(view);
            mLanguageListPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
            mLanguageListPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            mLanguageListPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            mLanguageListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * Restores the checkbox from preferences and writes every change straight back. The flag is
     * therefore saved even if no login follows.
     */
    private void initSavePass() {
        savePass = SPUtil.getSavePass();
        itemCheckedSavePass.setChecked(savePass);
        itemCheckedSavePass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePass = isChecked;
                SPUtil.setSavePass(savePass);
            }
        });
    }

    /**
     * Confirmation dialog that cannot be dismissed by touching outside. Only "sure" changes
     * anything; cancel leaves the language and locale as they were.
     */
    private void showReStartAppCustomDialog(final String result) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.sure));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.restart_app));
        dialog.setShowCancel(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // Updates the label and adapter selection, then stores the locale code ("zh" or
                // "en" for the two listed entries) before restarting, so the restarted app starts
                // with the new locale.
                language = result;
                selectLanguage.setText(result);
                if (result.equals("简体中文")) {
                    SPUtil.setLocale(mActivity, "zh");
                } else if (result.equals("English")) {
                    SPUtil.setLocale(mActivity, "en");
                } else {
                    SPUtil.setLocale(mActivity, "ms");
                }
                if (mLanguageListAdapter != null) {
                    mLanguageListAdapter.setSelectText(result);
                    mLanguageListAdapter.notifyDataSetChanged();
                }
                restartApplication(mActivity);
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Starts SplashActivity and finishes this screen. The rest of the app's task is left as it is.
     */
    public void restartApplication(Context context) {
        // 获取启动当前应用的 Intent
        Intent intent = new Intent(context, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Loads the stored accounts and prefills the most recent one. The chooser arrow appears only
     * when there are two or more to pick from.
     */
    private void initAccountList() {
        accountList = SPUtil.getAccountList();
        if (accountList == null) {
            accountList = new ArrayList<>();
        }
        // With no accounts it returns before building the adapter or popup, so mAccountListPopup
        // stays null.
        if (accountList.size() == 0) {
            ivSelectAccount.setVisibility(View.GONE);
            ivSelectAccount.setEnabled(false);
            return;
        } else if (accountList.size() <= 1) {
            ivSelectAccount.setVisibility(View.GONE);
            ivSelectAccount.setEnabled(false);
        } else {
            ivSelectAccount.setVisibility(View.VISIBLE);
            ivSelectAccount.setEnabled(true);
        }

        // Setting etAccount here fires its text watcher, which clears the password and, 50 ms
        // later, fills in the password saved for this account.
        mAccountListAdapter = new TestAdapter("0", mActivity, accountList);
        mAccountListAdapter.setSelectText(accountList.get(0));
        String text = accountList.get(0);
        etAccount.setText(text);
        etAccount.setSelection(text.length());
        // Choosing an account puts it in the field, marks it selected and closes the popup. The
        // text watcher then loads that account's saved password.
        mAccountListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                String text = accountList.get(position);
                etAccount.setText(text);
                etAccount.setSelection(text.length());
                mAccountListAdapter.setSelectText(text);
                mAccountListAdapter.notifyDataSetChanged();
                if (mAccountListPopup != null) {
                    mAccountListPopup.dismiss();
                }
            }
        });
        if (mAccountListPopup == null) {
            mAccountListPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
            View view = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
            RecyclerView recyclerView = view.findViewById(R.id.item_select_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(mAccountListAdapter);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dip2px(mActivity, 5);
            view.setLayoutParams(layoutParams);
            mAccountListPopup.setContentView(view);
            mAccountListPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
            mAccountListPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            mAccountListPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            mAccountListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * The no-title feature and fullscreen flag are set before super.onCreate, because the platform
     * rejects window feature requests once content has been added. ButterKnife.bind comes after,
     * since binding needs the content views to exist.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The keyboard action on the password field hides the keyboard and triggers the same click
     * path as the login button, including its double-click guard.
     */
    @Override
    protected void initEditorActionListener() {
        etPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager mInputMethodManager = (InputMethodManager) etPass.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                KeyboardUtils.hideSoftInput(mActivity);
                btnLogin.performClick();
                return true;
            }
        });
    }

    /**
     * Fetches the Firebase instance token asynchronously and stores it when it is non-empty. On
     * failure it only logs, so any previously stored token stays in use.
     */
    private void initFirebase() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            L.d(TAG, task.getException());
                            Logger.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        String token = task.getResult().getToken();
                        if (StringUtils.isNotEmpty(token)) {
                            SPUtil.setPushToken(mActivity, token);
                        }
                    }
                });
        // Turns on automatic initialisation of Firebase messaging.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

    }

    /**
     * add Window Layout Listener
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Rect r receives the visible window frame. Everything between r.bottom and the root
            // view's height is covered, mostly by the keyboard or the navigation bar.
            Rect r = new Rect();
            if (llMain == null) {
                return;
            }
            llMain.getWindowVisibleDisplayFrame(r);
            //屏幕高度
            int screenHeight = llMain.getRootView().getHeight();
            int mainInvisibleHeight = screenHeight - r.bottom;
            L.d("mainInvisibleHeight==" + mainInvisibleHeight);
            int navigationBarHeight = 0;
            if (BarUtils.isNavigationBarShow(mActivity)) {
                navigationBarHeight = BarUtils.getBottomNavigatorHeight(mActivity);
                L.d("navigationBarHeight==" + navigationBarHeight);
            }
            // Covered space larger than the navigation bar plus 100 px is treated as an open
            // keyboard. For example, root height 1920 and r.bottom 1100 gives 820, which is over 0
            // + 100 on a device without a navigation bar.
            int jumpBase = 100;
            if (mainInvisibleHeight > navigationBarHeight + jumpBase) {
                //计算出当前View的坐标
                int[] location = new int[2];
                btnLogin.getLocationInWindow(location);
                // Distance by which the bottom of the login button sits below the visible area.
                // For example, button top 1000 and height 120 against r.bottom 1100 gives 20 px.
                int newSrcollHeight = location[1] + btnLogin.getHeight() - r.bottom;
                // hasChange makes the scroll happen once per keyboard opening, so repeated layout
                // passes don't keep scrolling. A negative distance means the button is already
                // visible.
                if (hasChange) {
                    return;
                }
                if (newSrcollHeight < 0) {
                    return;
                }
                // Scrolls the extra 20 dp so the button isn't flush against the keyboard.
                llMain.scrollTo(0, newSrcollHeight + DensityUtils.dip2px(mActivity, 20));
                hasChange = true;
            } else {
                // Once the keyboard closes, the flag resets and the form scrolls back to its
                // origin.
                hasChange = false;
                llMain.scrollTo(0, 0);
            }
        }
    };
    /**
     * True while llMain is scrolled up for an open keyboard.
     */
    boolean hasChange = false;

    public void addLayoutListener() {
        llMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Counterpart to addLayoutListener. It needs the same layoutListener instance to detach it.
     */
    public void removeLayoutListener() {
        llMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Last measured keyboard height in pixels. It stays 0 until the keyboard has been seen once.
     */
    public int keyboardHeight = 0;
    boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * Measures the keyboard height each time the keyboard appears and saves it to preferences. If
     * a height is already known when this is called, no listener is added.
     */
    public void addOnSoftKeyBoardVisibleListener() {

        if (keyboardHeight > 0) {
            return;
        }
        final View decorView = getWindow().getDecorView();
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // 计算出可见屏幕的高度
                int displayHeight = rect.bottom - rect.top;
                // 获得屏幕整体的高度
                int height = decorView.getHeight();

                // 通过反射获取状态栏高度
                int statusBarHeight = 0;
                // Reads the status bar height from the platform's internal dimension resource by
                // reflection. If that fails, the exception is printed and the height stays 0.
                try {
                    Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                    //得到属性状态栏高度的对象
                    Object dimenObject = dimenClass.newInstance();
                    int statusBarHeightId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenObject).toString());
                    //从Resources中获取真正的状态栏高度
                    statusBarHeight = getContext().getResources().getDimensionPixelSize(statusBarHeightId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The keyboard is treated as visible when less than 80% of the decor view's height
                // is visible.
                double rate = (double) displayHeight / (double) height;
                boolean isKeyboardVisible = (rate < 0.8);
                //键盘是否可见
                if (isKeyboardVisible) {
                    //判断是否是第一次可见键盘
                    if (isKeyboardVisible != isVisiableForLast) {
                        // Computed only on the hidden-to-visible transition. For example, decor
                        // height 1920, visible height 1000 and status bar 60 give 860 px.
                        keyboardHeight = height - displayHeight - statusBarHeight;
                        SPUtil.setKeyBoardHeight(mActivity, keyboardHeight);
                        L.d("keyboardHeight==" + keyboardHeight);
                    }
                }
                // Stored after each pass so the next layout pass can detect a transition.
                isVisiableForLast = isKeyboardVisible;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 输入法输入时操作监听回调
     */
    private void initListener() {
        // Each change cancels the pending button-state message and afterTextChanged posts a fresh
        // one. The clear icon shows only while the field has focus and non-blank text.
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mHandler != null) {
                    mHandler.removeMessages(MESSAGE_PUBLISH_BTN_STATUS);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                if (etPass.hasFocus() && StringUtils.isNotEmpty(trim)) {
                    itemClearPass.setVisibility(View.VISIBLE);
                } else {
                    itemClearPass.setVisibility(View.GONE);
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_BTN_STATUS, 0);
                }
            }
        });


        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit to the account clears the password first, so a password never stays
                // attached to a different account.
                etPass.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (mHandler != null) {
                    // Removing pending messages on every keystroke debounces the lookup. The saved
                    // password is only fetched once the account text has stayed unchanged for 50
                    // ms.
                    mHandler.removeMessages(MESSAGE_PUBLISH_PASS_VALUE);
                }
                if (mHandler != null) {
                    mHandler.removeMessages(MESSAGE_PUBLISH_BTN_STATUS);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                if (etAccount.hasFocus() && StringUtils.isNotEmpty(trim)) {
                    itemClearAccount.setVisibility(View.VISIBLE);
                } else {
                    itemClearAccount.setVisibility(View.GONE);
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_BTN_STATUS, 0);
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_PASS_VALUE, 50);
                }
            }
        });
        // The focus listeners repeat the clear-icon rule, so the icon hides when a field loses
        // focus and reappears when it regains it.
        etPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String trim = etPass.getText().toString().trim();
                if (hasFocus && StringUtils.isNotEmpty(trim)) {
                    itemClearPass.setVisibility(View.VISIBLE);
                } else {
                    itemClearPass.setVisibility(View.GONE);
                }
            }
        });
        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String trim = etAccount.getText().toString().trim();
                if (hasFocus && StringUtils.isNotEmpty(trim)) {
                    itemClearAccount.setVisibility(View.VISIBLE);
                } else {
                    itemClearAccount.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Enables login only when both trimmed fields are non-empty. The null checks cover a message
     * handled after the views are gone.
     */
    private void setBtnStatus() {
        if (etAccount == null || etPass == null || btnLogin == null) {
            return;
        }
        String account = etAccount.getText().toString().trim();
        String password = etPass.getText().toString().trim();

        if (StringUtils.isNotEmpty(account) && StringUtils.isNotEmpty(password)) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Fills the password stored for the typed account, which is empty when none was saved. The
     * keyboard is hidden only when an actual saved password was filled in.
     */
    private void setPassValue() {
        if (etAccount == null || etPass == null) {
            return;
        }
        String account = etAccount.getText().toString().trim();
        if (StringUtils.isNotEmpty(account)) {
            String savePassValue = SPUtil.getSavePassValue(account);
            etPass.setText(savePassValue);
            etPass.setSelection(savePassValue.length());
            if (StringUtils.isNotEmpty(savePassValue)) {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        }
    }

    /**
     * Created on the main thread with the default constructor, so messages are handled there and
     * can touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //监听只有密码时自动获取功能
                case MESSAGE_PUBLISH_PASS_VALUE:
                    setPassValue();
                    break;
                case MESSAGE_PUBLISH_BTN_STATUS:
                    setBtnStatus();
                    break;
                // Clears the application-wide restart flag, scheduled from initTitle.
                case MESSAGE_PUBLISH_MAINAPPLICATION_RESTART:
                    MainApplication.getInstance().setIsReStart(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dropping every pending message stops delayed setPassValue, setBtnStatus or flag-clearing
     * work from running after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        L.d("=====》==》onDestroy");
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

}
