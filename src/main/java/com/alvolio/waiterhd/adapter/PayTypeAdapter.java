/*
 * Binds payment-method buttons showing a name and an icon, enabled or disabled per item, with taps
 * reported as child clicks on item_pay_type. With enableSelect the row uses a layout whose
 * background follows isSelected; otherwise a QMUI layout gets fixed radius and shadow. Icon codes
 * 36 and 111 have their own enabled/disabled images, codes in range index the icons list, and any
 * other code is used directly as a drawable resource id.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.PayTypeBean;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {
    private Activity mActivity = null;
    private boolean enableSelect = false;

    public PayTypeAdapter(Activity mActivity, @Nullable List<PayTypeBean> data) {
        super(R.layout.item_pay_type, data);
        this.mActivity = mActivity;
        setIcons();
    }

    /**
     * Field initializers run before the constructor body, so the list exists when setIcons fills
     * it.
     */
    private List<Integer> icons = new ArrayList<>();

    public PayTypeAdapter(Activity mActivity, @Nullable List<PayTypeBean> data,
                          boolean enableSelect) {
        // The layout resource must match enableSelect, because convert casts item_pay_type to a
        // LinearLayout or a QMUILinearLayout by the same flag.
        super((enableSelect ? R.layout.item_pay_type_enable_selected : R.layout.item_pay_type), data);
        this.enableSelect = enableSelect;
        this.mActivity = mActivity;
        setIcons();
    }

    /**
     * The order of additions is the mapping from a PayTypeBean icon code to its image: cash 0,
     * bank card 1, scan 2, e-wallet 3, take-away 4, then payment-brand icons 5 to 12.
     */
    private void setIcons() {
        //现金
        icons.add(R.drawable.selector_icon_xianjin);
        //银行卡
        icons.add(R.drawable.selector_icon_tinhangka);
        //扫码
        icons.add(R.drawable.selector_icon_type_scan);
        //电子钱包
        icons.add(R.drawable.selector_icon_ewallet);
        //外卖
        icons.add(R.drawable.selector_icon_take_away);

        //Touchgo
        icons.add(R.mipmap.icon_type_touchgo);

        //Boost
        icons.add(R.mipmap.icon_type_boost);

        //GrabPay
        icons.add(R.mipmap.icon_type_grabpay);
        //QRPay
        icons.add(R.mipmap.icon_type_qrpay);
        //mcash
        icons.add(R.mipmap.icon_type_mcash);
        //银联
        icons.add(R.mipmap.icon_type_unionpay);
        //支付宝
        icons.add(R.mipmap.icon_type_alipay);
        //微信支付
        icons.add(R.mipmap.icon_type_wechatpay);
    }

    /**
     * True for an icon code in 0 to 12 inclusive, the 13 entries added by setIcons.
     */
    private boolean getSize(PayTypeBean type) {
        return type.getIcon() >= 0 && type.getIcon() < icons.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        if (enableSelect) {
            LinearLayout btnView = helper.getView(R.id.item_pay_type);
            if (item.isSelected()) {
                btnView.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_btn_pay_type_selected));
            } else {
                btnView.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_btn_pay_type_unselected));
            }
        } else {
            QMUILinearLayout btnView = helper.getView(R.id.item_pay_type);
            btnView.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        }
        helper.setText(R.id.item_title, item.getPayName());
        TextView title = helper.getView(R.id.item_title);
        ImageView icon = helper.getView(R.id.item_icon);
        // 36: member card, 111: credit
        if (item.getIcon() == 36) {
            icon.setImageResource(item.isEnabled() ? R.mipmap.icon_member_card_abled : R.mipmap.icon_member_card_enabled);
        } else if (item.getIcon() == 111) {
            icon.setImageResource(item.isEnabled() ? R.mipmap.icon_type_credit : R.mipmap.icon_type_credit_false);
        } else {
            // Example: code 2 picks the scan selector; code 20 is out of range and is passed to
            // setImageResource as a resource id itself.
            icon.setImageResource(getSize(item) ? icons.get(item.getIcon()) : item.getIcon());
        }
        // Enabled state goes on the icon and title so state-based drawables and text colors can
        // show disabled methods.
        icon.setEnabled(item.isEnabled());
        title.setEnabled(item.isEnabled());
        helper.addOnClickListener(R.id.item_pay_type);
    }
}
