/*
 * Builds a bottom sheet with full-width option buttons, an optional title and a cancel button.
 * Callers chain setTitle, setCancelText, addItem and setOnSheetItemClickListener, then call build.
 * build inflates the content layout, sizes each item to the screen's shorter side minus the
 * section padding, and places the items in a new QMUIBottomSheet. Each item button reports clicks
 * to the listener together with that dialog; the cancel button only dismisses.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.StringUtils;

/**
 * The outer class only passes its context to the superclass; build creates plain QMUIBottomSheet
 * instances rather than instances of this class.
 */
public class CustomBottomSheet extends QMUIBottomSheet {

    public CustomBottomSheet(Context context) {
        super(context);
    }

    /**
     * 底部弹出的选项列表对话框构建器，选项宽度按屏幕较短边计算
     */
    public static class BottomSheetBuilder implements View.OnClickListener {
        private Context mContext;
        /**
         * Assigned in build, and each build call replaces it with a new dialog.
         */
        private QMUIBottomSheet mDialog;
        /**
         * Keyed by insertion order starting at 0, which lets addViewsInSection walk the items by
         * index.
         */
        private SparseArray<View> mFirstLineViews;
        private OnSheetItemClickListener mOnSheetItemClickListener;
        /**
         * Looked up in buildViews before addViewsInSection uses it, so that order must hold.
         */
        private TextView itemTitle;
        private TextView itemCancel;
        private String title = "";
        /**
         * The literal default is replaced in the constructor by the cancel string resource.
         */
        private String cancelText = "取消";

        public BottomSheetBuilder(Context context) {
            this.mContext = context;
            cancelText = mContext.getString(R.string.cancel);
            mFirstLineViews = new SparseArray<>();
        }

        public String getCancelText() {
            return cancelText;
        }

        public BottomSheetBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public BottomSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomSheetBuilder addItem(CharSequence text, Object tag) {
            return addItem(this.createItemView(text, tag));
        }

        /**
         * The tag is set on the button, not on the layout, so a listener receives the button as
         * itemView and can read the tag from it.
         */
        public RelativeLayout createItemView(CharSequence text, Object tag) {
            RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(this.mContext).inflate(this.getItemViewLayoutId(), null, false);
            QMUIRoundButton itemButton = itemLayout.findViewById(R.id.btn_item);
            itemButton.setText(text);
            itemButton.setTag(tag);
            itemButton.setOnClickListener(this);
            return itemLayout;
        }

        /**
         * Using the current size as the key gives keys 0, 1, 2 and so on, which is what lets
         * views.get(i) find each item.
         */
        public BottomSheetBuilder addItem(View itemView) {
            int pos = this.mFirstLineViews.size();
            this.mFirstLineViews.append(pos, itemView);
            return this;
        }

        public BottomSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.mOnSheetItemClickListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            mDialog = new QMUIBottomSheet(this.mContext);
            View contentView = this.buildViews();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the content spans the full width and
            // wraps its height.
            mDialog.setContentView(contentView, new ViewGroup.LayoutParams(-1, -2));
            return mDialog;
        }

        private void addViewsInSection(SparseArray<View> views, QMUILinearLayout section, int itemWidth) {
            // Title and cancel text are applied only here, during build, so setters called after
            // build do not change a dialog already built.
            if (StringUtils.isNotEmpty(title)) {
                itemTitle.setVisibility(View.VISIBLE);
                itemTitle.setText(title);
            } else {
                itemTitle.setVisibility(View.GONE);
            }
            // An empty cancelText keeps whatever text the layout gives the cancel view.
            if (StringUtils.isNotEmpty(cancelText)) {
                itemCancel.setText(cancelText);
            }

            for (int i = 0; i < views.size(); ++i) {
                View view = views.get(i);
                this.setItemWidth(view, itemWidth);
                section.addView(view);
            }

        }

        private void setItemWidth(View view, int itemWidth) {
            LinearLayout.LayoutParams lp;
            if (view.getLayoutParams() != null) {
                // A view from createItemView was inflated with a null parent and has no params, so
                // it takes the else branch; params that already exist are cast to LinearLayout
                // params.
                lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.width = itemWidth;
            } else {
                lp = new LinearLayout.LayoutParams(itemWidth, -2);
                view.setLayoutParams(lp);
            }
            // 48 is Gravity.TOP, so each item is aligned to the top.
            lp.gravity = 48;
        }

        private View buildViews() {
            LinearLayout content = (LinearLayout) View.inflate(this.mContext, this.getContentViewLayoutId(), null);
            QMUILinearLayout section = content.findViewById(R.id.item_dialog_layout);
            itemCancel = content.findViewById(R.id.item_cancel);
            itemTitle = content.findViewById(R.id.item_title);
            section.setRadiusAndShadow(QMLayoutConstance.mRadius_15, QMLayoutConstance.mShadowElevation, 0.08f);
            section.setRadius(QMLayoutConstance.mRadius_15, 3);
            int screenWidth = QMUIDisplayHelper.getScreenWidth(this.mContext);
            int screenHeight = QMUIDisplayHelper.getScreenHeight(this.mContext);
            // Uses the shorter screen side so items keep the same width in both orientations; for
            // example, a 1920x1200 screen gives 1200.
            int availableWidth = screenWidth < screenHeight ? screenWidth : screenHeight;
            int itemWidth = this.calculateItemWidth(availableWidth, section.getPaddingLeft(), section.getPaddingRight());
            this.addViewsInSection(this.mFirstLineViews, section, itemWidth);
            itemCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            return content;
        }

        /**
         * Receives clicks from every item button; with no listener set, the click is ignored and
         * the sheet stays open.
         */
        public void onClick(View view) {
            if (mOnSheetItemClickListener != null) {
                mOnSheetItemClickListener.onClick(mDialog, view);
            }

        }

        private int calculateItemWidth(int availableWidth, int paddingLeft, int paddingRight) {
            // For example, an available width of 1200 with padding of 30 on each side gives 1200 -
            // 30 - 30 = 1140.
            int itemWidth = availableWidth - paddingLeft - paddingRight;
            return itemWidth;
        }

        /**
         * Can be overridden to swap the layout, but the replacement must still contain
         * item_dialog_layout, item_cancel and item_title, because buildViews looks them up.
         */
        protected int getContentViewLayoutId() {
            return R.layout.bottom_sheet_content;
        }

        /**
         * A replacement layout needs a RelativeLayout root holding a QMUIRoundButton with id
         * btn_item, because createItemView casts to both.
         */
        protected int getItemViewLayoutId() {
            return R.layout.bottom_sheet_item;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView);
        }
    }
}
