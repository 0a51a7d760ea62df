/*
 * Abstract grid of up to nine images, one per URL, placed by hand inside a fixed-width box.
 * setUrlList stores the URLs and rebuilds the children at once if layout params exist; otherwise
 * the first onLayout rebuilds them. notifyDataSetChanged picks the rows and columns, sets this
 * view's height, creates and positions each image, and overlays a "+n" count on the ninth image
 * when there are more than nine and not all are shown. Subclasses load the images through
 * displayImage and displayOneImage and handle taps in onClickImage. An empty list hides the view.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:   九宫格图片布局
 */
public abstract class NineGridLayout extends ViewGroup {

    // 宫格最大显示数量
    private static final int MAX_COUNT = 9;
    // 宫格间间距 (px)
    private static final float DEFUALT_SPACING = 3f;
    // 左右边距 (px)
    private static final int DEFUALT_MARGIN = DensityUtils.dip2px(BaseApplication.getAppContext(),15);


    protected Context mContext;

    private float mSpacing = DEFUALT_SPACING;
    // 列 ,行
    private int mColumns;
    private int mRows;
    //image作为view需要layout，因此需要左右间隔
    private int leftMargin =  DEFUALT_MARGIN;
    private int rightMargin = DEFUALT_MARGIN;
    private boolean mIsShowAll = false;
    /**
     * Makes onLayout build the children only on the first pass; later passes keep the children
     * already placed.
     */
    private boolean mIsFirst = true;
    private boolean mIsShowFour = false;

    /**
     * These widths are fixed in init from a 252dp box minus both margins, so a later setSpacing
     * does not change mSingleWidth.
     */
    private int mSingleWidth;
    private int mTotalWidth;
    private int mScreenWidth;

    /**
     * Owned list that setUrlList clears and refills; click callbacks receive this same list.
     */
    private List<String> mUrlList = new ArrayList<>();

    public NineGridLayout(Context context){
        super(context);
        init(context);
    }


    public NineGridLayout(Context context, AttributeSet attrs){
        super(context,attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.NineGridLayout);
        // Spacing and the left and right margins come from entries 2, 0 and 1 of the
        // NineGridLayout styleable, falling back to the defaults. They are read before init, which
        // derives the widths from them.
        mSpacing = a.getDimension(2,DEFUALT_SPACING);
        leftMargin = a.getDimensionPixelSize(0,DEFUALT_MARGIN);
        rightMargin = a.getDimensionPixelSize(1,DEFUALT_MARGIN);
        a.recycle();

        init(context);
    }

    private void init(Context context){
        mContext = context;
        // Example: if the 252dp box is 504px and each margin is 30px, mTotalWidth is 444 and
        // mSingleWidth is (444 - 2*3)/3 = 146.
        mScreenWidth =  DensityUtils.dip2px(BaseApplication.getAppContext(),252);
        mTotalWidth = mScreenWidth - leftMargin - rightMargin;
        mSingleWidth = (int)((mTotalWidth - 2 * mSpacing)/3);

        L.d("mScreenWidth==" + mScreenWidth);
        L.d("leftMargin==" + leftMargin);
        L.d("mSpacing==" + mSpacing);
        L.d("mSingleWidth==" + mSingleWidth);

        // mUrlList is still empty at this point, so a new view starts hidden until URLs arrive.
        if(getListSize(mUrlList) == 0) {
            this.setVisibility(GONE);
        }
    }

    /**
     * Helper for subclasses showing one image: it sizes the image, places it at the top-left and
     * makes this view's height match. This view must already have layout params.
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        //单张图片时，宽高由使用者确定
        imageView.setLayoutParams(new LayoutParams(width, height));
        imageView.layout(0, 0, width, height);

        LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(mIsFirst){
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }


    public void setSpacing(float spacing){
        this.mSpacing = spacing;
    }

    public void setIsShowAll(boolean isShowAll){
        this.mIsShowAll = isShowAll;
    }

    public void setIsShowFour(boolean isShowFour){
        this.mIsShowFour = isShowFour;
    }

    public void setUrlList(final List<String> lists){

        // A null or empty list only hides the view; the earlier URLs stay in mUrlList.
        if(getListSize(lists) == 0) {
            this.setVisibility(GONE);
            return ;
        }

        this.setVisibility(VISIBLE);

        mUrlList.clear();
        mUrlList.addAll(lists);
        // Without layout params yet, the children are built on the first layout pass instead.
        if (getLayoutParams() != null) {
            notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged(){
        // Each rebuild removes all children, including any "+n" overlay, before creating them
        // again.
        removeAllViews();
        int len = getListSize(mUrlList);
        if(len > 0) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }

        if(len == 1){
            String url = mUrlList.get(0);
            RatioImageView imageView = createImageView(0,url);

            // For a single image, this view becomes one cell tall, and displayOneImage is given
            // mTotalWidth as the available width.
            LayoutParams layoutParams = this.getLayoutParams();
            layoutParams.height = mSingleWidth ;
            this.setLayoutParams(layoutParams);

            imageView.layout(0,0,mSingleWidth,mSingleWidth);

            boolean complete =displayOneImage(imageView,url,mTotalWidth);
            // If displayOneImage reports completion, the image goes to the first grid cell and
            // displayImage runs; otherwise the image is only added at the square size set above.
            if(complete){
                layoutImageView(imageView,0,url,false);
            } else {
                addView(imageView);
            }
            return;
        }
        // Rows and columns must be set before layoutParams and findPosition, because both read
        // them.
        generateChildrenLayout(len);
        layoutParams();
        for (int i = 0; i < len; i++) {

            String url = mUrlList.get(i);
            // Without show-all, indices 0 to 7 are plain images. Index 8 gets the overlay only
            // when more than nine URLs exist, and the loop stops there. For example, 12 URLs show
            // nine images with "+3" on the ninth, while exactly 9 URLs show nine plain images.
            if(!mIsShowAll) {
                if (i < 8) {
                    RatioImageView imageView = createImageView(i, url);
                    layoutImageView(imageView, i, url, false);
                } else {
                    if (len > 9) {
                        RatioImageView imageView = createImageView(i, url);
                        layoutImageView(imageView, i, url, true);
                        break;
                    } else {
                        RatioImageView imageView = createImageView(i, url);
                        layoutImageView(imageView, i, url, false);
                    }
                }
            } else {
                RatioImageView imageView = createImageView(i, url);
                layoutImageView(imageView, i, url, false);
            }

        }
    }

    private void layoutParams(){
        int width = mSingleWidth;
        LayoutParams layoutParams = this.getLayoutParams();
        // Example: 2 rows of 146px cells with 3px spacing give a height of 292 + 3 = 295px.
        layoutParams.height = (int)((width * mRows) + (mSpacing * (mRows - 1)));
        this.setLayoutParams(layoutParams);
    }

    private RatioImageView createImageView(final int position,final String url){
        RatioImageView imageView = new RatioImageView(mContext);
        if(Build.VERSION.SDK_INT >= 21){
            // Every image gets the same transition name for shared-element transitions on API 21
            // and above.
            imageView.setTransitionName("share");
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and url are captured for each image, so a tap reports that image's own
                // index.
                onClickImage(v,position,url,mUrlList);
            }
        });
        return imageView;
    }

    /**
     * 按位置布局单个图片，isNeedExtra 为 true 时在其上叠加显示剩余图片数量
     */
    private void layoutImageView(RatioImageView imageView,int position,final String url,boolean isNeedExtra) {
        // The cell width is recomputed from the current mSpacing, so it can differ from
        // mSingleWidth after setSpacing.
        int singleWidth = (int)((mTotalWidth - 2 * mSpacing)/3);
        int[] pos = findPosition(position);
        // Each offset steps by one cell plus the spacing: with 146px cells and 3px spacing, row 1,
        // column 2 starts at left 298 and top 149.
        int left = (int)((singleWidth + mSpacing) * pos[1]);
        int top = (int)((singleWidth + mSpacing) * pos[0]);
        int right = left + singleWidth;
        int bottom = top + singleWidth;
        imageView.layout(left, top, right,bottom );
        addView(imageView);
        if (isNeedExtra) {
            int more = getListSize(mUrlList) - 9;
            if (more > 0) {
                TextView tv = new TextView(mContext);
                tv.setText("+" + String.valueOf(more));
                tv.setTextColor(Color.WHITE);
                // The top padding is half the cell minus the line height of text measured at size
                // 30, which pushes the label toward the middle.
                tv.setPadding(0, singleWidth / 2 - getFontHeight(30), 0, 0);
                tv.setTextSize(30);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.BLACK);
                // An alpha of 120 out of 255 makes the black backing translucent over the image.
                tv.getBackground().setAlpha(120);
                tv.layout(left, top, right,bottom);
                addView(tv);
            }
        }
        displayImage(imageView, url);
    }

    /**
     * 计算第 childNum 个图片所在的行和列
     */
    private int[] findPosition(int childNum){
        int[] position = new int[2];
        // The break exits only the column loop, but each cell index is unique, so the result is
        // unaffected. For example, child 4 with 3 columns gives row 1, column 1; an index outside
        // rows times columns returns {0, 0}.
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    private void generateChildrenLayout(int length){
        // Up to 3 images fill one row, and 4 to 6 use two rows of three, or 2 by 2 for exactly
        // four with show-four set. More than six use three columns: with show-all the rows are n/3
        // rounded up (10 gives 4), and otherwise there are three rows.
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;
            if(mIsShowFour && length == 4) {
                mColumns = 2 ;
            }
        } else {
            mColumns = 3;
            if(mIsShowAll){
                mRows = length / 3;
                if (length % 3 > 0) {
                    mRows++;
                }
            } else{
                mRows = 3;
            }
        }
    }

    protected abstract void onClickImage(View v, int i, String uri, List<String> urlList);

    protected abstract void displayImage(RatioImageView imageView, String url);
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    private int getListSize(List<String> list) {
        // null is treated like an empty list and counts as 0.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    private int getFontHeight(float fontSize)
    {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height is the span from ascent to descent, rounded up to whole pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

}
