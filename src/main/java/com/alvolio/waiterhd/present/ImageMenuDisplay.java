/*
 * Shows a customer-facing order summary on a secondary display: an image carousel beside a list of
 * ordered dishes, with a quantity line and the receivable total. The hosting activity pushes the
 * order through update and the carousel images through setData. Both copy into lists owned here
 * and then refresh the views. Views exist only after onCreate, so earlier calls keep their data
 * but fail quietly while touching null views. onCreate then shows the stored images and rows,
 * while the quantity and total wait for the next update. Removing the display stops and releases
 * the banner.
 */
package com.alvolio.waiterhd.present;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.adapter.PresentMenusAdapter;
import com.alvolio.waiterhd.base.bean.MenusBean;
import com.alvolio.waiterhd.base.bean.MenusList;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.GlideImageLoader;
import com.alvolio.waiterhd.util.ResourcesUtils;
import com.alvolio.waiterhd.util.ScreenManager;
import com.alvolio.waiterhd.util.StringUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ImageMenuDisplay extends BasePresentation {
    private final String TAG = "SUNMI";
    public BaseVcActivity mActivity;
    /**
     * This same list object is handed to PresentMenusAdapter in initView. update refills it in
     * place rather than replacing it, so setlistView only has to notify the adapter.
     */
    private List<MenusBean> menus = new ArrayList<>();

    private String path;
    Banner banner;
    private int lunBoTime = 2000;//轮播图间隔时间
    private ArrayList<String> imagePicList = new ArrayList<>();

    private TextView itemName;
    private TextView itemUp;
    private TextView itemCount;
    private TextView itemAmount;

    private TextView mTitle;
    private TextView itemTips;
    private QMUILinearLayout itemLayout;
    private RelativeLayout itemTipsDialog;
    private ListView mLv;

    private PresentMenusAdapter menusAdapter;
    private LinearLayout llyRight;
    private TextView itemNum, itemTotalText, itemTotal;

    public ImageMenuDisplay(BaseVcActivity outerContext, Display display) {
        super(outerContext, display);
        this.mActivity = outerContext;
    }

    /**
     * menus is cleared first, so a null menusList or a null list from getMenusBeanList throws
     * after the old rows are gone and before any view changes.
     */
    public void update(MenusList menusList) {
        menus.clear();
        menus.addAll(menusList.getMenusBeanList());
        // Each new order hides the tips panel. The null check covers calls made before onCreate.
        if (itemTipsDialog != null) {
            itemTipsDialog.setVisibility(View.GONE);
        }
        initData(menusList);
    }

    /**
     * true shows the tips panel and false hides it; before onCreate nothing happens.
     */
    public void showDialog(boolean isgone) {
        if (itemTipsDialog != null) {
            itemTipsDialog.setVisibility(isgone?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Refills the images, stores the interval and restarts the banner. Before onCreate, banner is
     * null, the failure is caught in initBanner, and onCreate later starts the banner with the
     * stored list.
     */
    public void setData(ArrayList<String> imagePicList4, int transitionTime) {
        imagePicList.clear();
        imagePicList.addAll(imagePicList4);
        lunBoTime = transitionTime;
        initBanner();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain every id that initView looks up. A missing one leaves a null
        // field, and the calls on itemLayout or the header TextViews would then throw uncaught
        // inside onCreate.
        if (ScreenManager.getInstance().isMinScreen()) {
            setContentView(R.layout.vice_image_menu_min_layout);
        } else {
            setContentView(R.layout.vice_image_menu_layout);
        }
        // initView must run first because it assigns banner, which initBanner uses.
        initView();
        initBanner();
    }

    private void initView() {
        itemTipsDialog = findViewById(R.id.item_tips_dialog);
        itemLayout = findViewById(R.id.item_layout);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        banner = findViewById(R.id.item_banner);
        llyRight = findViewById(R.id.lly_right);
        mTitle = findViewById(R.id.title);
        itemTips = findViewById(R.id.item_tips);
        mLv = findViewById(R.id.lv);

        itemName = findViewById(R.id.item_name);
        itemUp = findViewById(R.id.item_up);
        itemCount = findViewById(R.id.item_count);
        itemAmount = findViewById(R.id.item_amount);

        // The column headers and title come from string resources, so they follow the app's
        // locale.
        itemName.setText(ResourcesUtils.getString(R.string.bill_Dish));
        itemUp.setText(ResourcesUtils.getString(R.string.bill_U_P));
        itemCount.setText(ResourcesUtils.getString(R.string.bill_Qty));
        itemAmount.setText(ResourcesUtils.getString(R.string.bill_Amount));
        mTitle.setText(ResourcesUtils.getString(R.string.menus_title3));
        itemTips.setText(ResourcesUtils.getString(R.string.please_show_pay_code));

        // The adapter is built over the shared menus list, so rows added by an earlier update
        // appear at once.
        menusAdapter = new PresentMenusAdapter(getContext(), menus);
        mLv.setAdapter(menusAdapter);

        itemNum = findViewById(R.id.item_num);
        itemTotalText = findViewById(R.id.item_total_text);
        itemTotal = findViewById(R.id.item_total);
    }

    private void initBanner() {
        try {
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(7);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(imagePicList);
            banner.isAutoPlay(true);
            banner.setDelayTime(lunBoTime);

            banner.start();
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the list, then fills the quantity line. For example, a count of "3" gives the Qty
     * label, a colon and "3", and an empty count shows "0".
     */
    private void initData(MenusList bean) {
        Log.d(TAG, "initData: ----------->" + bean);
        try {
            setlistView();
            if (StringUtils.isNotEmpty(bean.getCount())) {
                itemNum.setText(String.format("%s: %s", ResourcesUtils.getString(R.string.bill_Qty), bean.getCount()));
            } else {
                itemNum.setText(String.format("%s: %s", ResourcesUtils.getString(R.string.bill_Qty), "0"));
            }
            itemTotalText.setText(ResourcesUtils.getString(R.string.bill_Receivable) + ":");

            // The span covers only the first character; for example, "12.50" marks "1". With a
            // factor of 1.0f, that character renders at normal size. The "0.00" branch applies
            // when the amount is empty.
            if (StringUtils.isNotEmpty(bean.getMustpay())) {
                SpannableString spannableString = new SpannableString(bean.getMustpay());
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.0f);
                spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                itemTotal.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString("0.00");
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.0f);
                spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                itemTotal.setText(spannableString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setHeadview(JSONObject itemJsonObject) {

        ArrayList<String> list = getValueListByJsonObject(itemJsonObject);

    }

    /**
     * Collects every value as a string, in the order the key iterator gives. If a lookup fails,
     * the values gathered so far are returned.
     */
    private ArrayList<String> getValueListByJsonObject(JSONObject jsonObject) {
        ArrayList<String> list = new ArrayList<>();
        try {
            Iterator iter = jsonObject.keys();
            while (iter.hasNext()) {
                Object tObject = iter.next();
                list.add(jsonObject.getString(tObject.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Jumps to the last row and then smooth-scrolls there, so the newest dish stays visible. The
     * adapter null check skips this before onCreate.
     */
    private void setlistView() {
        if (menusAdapter != null) {
            menusAdapter.notifyDataSetChanged();
            mLv.setSelection(menusAdapter.getCount() - 1);
            mLv.smoothScrollToPosition(menusAdapter.getCount() - 1);
        }
    }

    @Override
    public void onSelect(boolean isFrontDisplay) {

    }

    @Override
    public void onDisplayRemoved() {
        // Stops and releases the carousel after the base handling; banner is null if onCreate
        // never ran.
        super.onDisplayRemoved();
        if (banner != null) {
            banner.stopAutoPlay();
            banner.releaseBanner();
        }
    }

}
