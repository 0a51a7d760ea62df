/*
 * Shows up to five dots in a row, each given a background by a status code. setValue decides how
 * many dots are visible through setStatusLength and then colors each visible dot through
 * setStatus. The inflation in initView must happen first, because both helpers act on the dot
 * references it stores.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvolio.waiterhd.R;

public class ItemOrderStatusView extends RelativeLayout {
    private ImageView itemPoint1, itemPoint2, itemPoint3, itemPoint4, itemPoint5;
    /**
     * Only replaced by setValue and never drawn by itself; the dots change only when setValue
     * runs. The caller's array is held by reference.
     */
    private int[] orderStatus = {2, 3, 1};
    private Context context;

    public ItemOrderStatusView(Context context) {
        this(context, null);
    }

    public ItemOrderStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemOrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.item_order_status_view, this);
        itemPoint1 = (ImageView) view.findViewById(R.id.item_point_1);
        itemPoint2 = (ImageView) view.findViewById(R.id.item_point_2);
        itemPoint3 = (ImageView) view.findViewById(R.id.item_point_3);
        itemPoint4 = (ImageView) view.findViewById(R.id.item_point_4);
        itemPoint5 = (ImageView) view.findViewById(R.id.item_point_5);
    }

    /**
     * One dot per entry, at most five. For example, {1, 2, 3, 1, 2, 3, 1} has length 7 and is cut
     * to 5, so all five dots show codes 1, 2, 3, 1, 2 and the last two entries are ignored. {3}
     * shows only the first dot.
     */
    public void setValue(int[] orderStatus) {
        this.orderStatus = orderStatus;
        // Null or empty hides every dot and returns before any index access.
        if (orderStatus == null || orderStatus.length == 0) {
            setStatusLength(0);
            return;
        }
        int length = orderStatus.length;
        if (length > 5) length = 5;
        setStatusLength(length);
        for (int i = 0; i < length; i++) {
            if (i == 0 && itemPoint1 != null) {
                setStatus(itemPoint1, orderStatus[i]);

            } else if (i == 1 && itemPoint2 != null) {
                setStatus(itemPoint2, orderStatus[i]);

            } else if (i == 2 && itemPoint3 != null) {
                setStatus(itemPoint3, orderStatus[i]);

            } else if (i == 3 && itemPoint4 != null) {
                setStatus(itemPoint4, orderStatus[i]);

            } else if (i == 4 && itemPoint5 != null) {
                setStatus(itemPoint5, orderStatus[i]);
            }
        }
    }


    /**
     * Codes 1 to 3 each pick a drawable. Any other code reaches default and leaves the dot's
     * previous background, so a reused view can keep a color from an earlier call.
     */
    private void setStatus(ImageView point, int status) {
        switch (status) {
            case 1:
                point.setBackgroundResource(R.drawable.bg_point_order_status_1);
                break;
            case 2:
                point.setBackgroundResource(R.drawable.bg_point_order_status_2);
                break;
            case 3:
                point.setBackgroundResource(R.drawable.bg_point_order_status_3);
                break;
            default:
                break;
        }
    }

    /**
     * Dot k, counting from 1, is visible only when length is at least k. The rest are GONE and
     * take no space.
     */
    private void setStatusLength(int length) {
        itemPoint1.setVisibility(length > 0 ? VISIBLE : GONE);
        itemPoint2.setVisibility(length > 1 ? VISIBLE : GONE);
        itemPoint3.setVisibility(length > 2 ? VISIBLE : GONE);
        itemPoint4.setVisibility(length > 3 ? VISIBLE : GONE);
        itemPoint5.setVisibility(length > 4 ? VISIBLE : GONE);
    }

}
