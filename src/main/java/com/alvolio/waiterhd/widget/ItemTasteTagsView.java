/*
 * Shows one taste group as a title above a flow of checkable tags, one tag per TasteSonItem. The
 * constructor reads the title attribute and inflates the layout. setValue then takes a TasteItem,
 * reads its localized name and its single/multiple and mandatory flags, and builds an adapter over
 * its sub-item list. A tag click toggles the checked flag on those same sub-item objects, so the
 * TasteItem returned by getValue carries the selection, and the click is reported to the
 * registered listener. Single mode clears the other tags, and mandatory mode refuses to uncheck
 * the last checked tag.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.TagViewChangeListener;
import com.alvolio.waiterhd.net.response.TasteItem;
import com.alvolio.waiterhd.net.response.TasteSonItem;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.List;

public class ItemTasteTagsView extends RelativeLayout {

    private Context context;
    private String name = "";

    private View rootView;
    private TextView tv_name;
    private TextView itemMutileSelect;
    private TagFlowLayout mTagFlowLayout;
    private TasteItem mTasteItem = null ;

    private boolean isMust = false ;
    private boolean isSingle = true ;

    /**
     * Read once in initView and used to pick the localized group and sub-item names, so a locale
     * change after construction is not picked up here.
     */
    private String language = "en" ;

    private TagViewChangeListener mTagViewChangeListener = null ;

    public ItemTasteTagsView(Context context) {
        this(context, null);
    }

    public ItemTasteTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTasteTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // initAttr runs before initView so that the title read from XML is ready when the title
        // TextView is filled.
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ItemTagsView, defStyleAttr, defStyleRes);
        int count = typedArray.getIndexCount();
        // Only the attributes actually set in XML are visited; index 0 is the first entry of the
        // ItemTagsView styleable, read as the title text.
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    name = typedArray.getString(attr);
                    break;
            }
        }
        typedArray.recycle();
    }

    public void initView() {
        View view = inflate(context, R.layout.item_tags, this);
        tv_name = view.findViewById(R.id.tv_name);
        itemMutileSelect = view.findViewById(R.id.item_mutile_select);
        mTagFlowLayout = view.findViewById(R.id.flow_tagroot);
        if (name != null) {
            tv_name.setText(name);
        }

        this.language = SPUtil.getLocaleStr() ;
    }

    public TextView getTv_name() {
        return tv_name;
    }

    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }

    public TagFlowLayout getFlow_tagroot() {
        return mTagFlowLayout;
    }

    public void setFlow_tagroot(TagFlowLayout flow_tagroot) {
        this.mTagFlowLayout = flow_tagroot;
    }

    public TasteItem getValue() {
        return mTasteItem ;
    }

    public void setTagViewChangeListener(TagViewChangeListener tagViewChangeListener) {
        this.mTagViewChangeListener = tagViewChangeListener;
    }

    public void setValue(TasteItem tastItem) {

        // tastItem must not be null, because its flags are read directly. Tags are rebuilt only
        // when the sub-item list is non-empty, so an empty list leaves any earlier adapter in
        // place.
        this.mTasteItem = tastItem ;
        this.name = TasteItem.getTasteName(tastItem, language) ;

        if(tv_name != null) {
            tv_name.setText(String.format("%s", name));
        }

        // Single select applies only when the text is exactly "0", and mandatory only when it is
        // exactly "1"; any other value gives multi-select and optional.
        this.isSingle = StringUtils.getStringText(tastItem.getSingle_multiple()).equals("0") ;
        this.isMust = StringUtils.getStringText(tastItem.getMandatory()).equals("1") ;
        if(itemMutileSelect != null) {
            itemMutileSelect.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        }

        if(mTasteItem.getTaste_List() != null && mTasteItem.getTaste_List().size() >0 ) {
            initTagview(mTasteItem.getTaste_List());
        }
    }

    private void initTagview(List<TasteSonItem> sonItems) {

        // tags is the TasteItem's own list, not a copy, so setChecked in the click handler writes
        // the selection straight into the model.
        final List<TasteSonItem> tags = sonItems;

        final TagAdapter tagAdapter = new TagAdapter<TasteSonItem>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, TasteSonItem tasteSubItem) {

                CheckBox checkBox = (CheckBox) LayoutInflater.from(context).inflate(R.layout.layout_item_flow_taste, mTagFlowLayout, false);
                String the_price = tasteSubItem.getThe_price();
                // The price suffix appears only for a non-empty price above zero, since compareTo
                // returning 1 means strictly greater. For example, "3.5" adds a space and the
                // formatted amount, while "0" or "-1" adds nothing.
                if(StringUtils.isNotEmpty(the_price) &&
                        new BigDecimal(StringUtils.getStringZero(the_price)).compareTo(new BigDecimal("0")) == 1) {
                    the_price = " " + StringUtils.formatMoneyNoPre(the_price);
                } else {
                    the_price = "";
                }

                checkBox.setText(TasteSonItem.getSonName(tasteSubItem, language)  + the_price);
                // The checked state and the bold text are taken from the model each time a tag is
                // built, so notifyDataChanged after a click redraws both.
                boolean isChecked = tasteSubItem.getChecked();
                checkBox.setChecked(isChecked);

                //设置Checkbox的样式（字体）
                checkBox.setTypeface(Typeface.defaultFromStyle(isChecked ? Typeface.BOLD : Typeface.NORMAL));
                return checkBox;
            }
        };

        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TasteSonItem tasteSubItem = tags.get(position) ;
                //如果必须选择，至少要保留一个选中的标签
                if (isMust && tasteSubItem.getChecked()) {
                    //遍历其他标签，判断是否有选中的
                    boolean isMustFlag = true;
                    // Example: with A checked, B and C unchecked and a tap on A, no other tag is
                    // checked, so the warning shows and A stays checked.
                    for (int i = 0; i < tags.size(); i++) {
                        if (position == i) {
                            continue;
                        }
                        //只要有其他选中的，就false
                        TasteSonItem tastsSubItem = tags.get(i);
                        if (tastsSubItem.getChecked()) {
                            isMustFlag = false;
                            break;
                        }
                    }

                    if (isMustFlag) {
                        //true代表不让取消，选项必选时只剩一个选中标签的情况
                        ToastUtils.showTipsWarning(context.getString(R.string.taste_must));
                        // Returning before the toggle leaves every tag unchanged and skips the
                        // listener.
                        return true;
                    }
                }

                //单选的判断
                if (isSingle) {
                    //单选时，如果点击了其他的，将前面点击的取消
                    for (int i = 0; i < tags.size(); i++) {
                        // This runs before the toggle, so the tapped tag keeps its own state.
                        // Tapping an unchecked B while A is checked clears A and then checks B,
                        // and tapping the checked tag unchecks it.
                        if (position != i) {
                            TasteSonItem tastsSubItem = tags.get(i) ;
                            tastsSubItem.setChecked(false);
                        }
                    }
                }

                tasteSubItem.setChecked(!tasteSubItem.getChecked());
                tagAdapter.notifyDataChanged();

                if(mTagViewChangeListener != null) {
                    // The listener receives null, so it must read the new state through getValue.
                    mTagViewChangeListener.onChange(null);
                }
                return true;
            }
        };

        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(onTagClickListener);
    }

    public String getName() {
        return name;
    }

    /**
     * setValue later overwrites this title with the localized TasteItem name.
     */
    public void setName(String str) {
        this.name = str;
        if (name != null) {
            tv_name.setText(name);
        }
    }
}
