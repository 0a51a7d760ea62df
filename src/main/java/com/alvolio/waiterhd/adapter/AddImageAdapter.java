/*
 * Shows a grid of picked image paths followed by one extra "add" tile, and reports taps to an
 * AddImageAdapterListener. getItemCount always reserves one slot past the list, and
 * getItemViewType makes that last slot ADD_VIEW. onCreateViewHolder inflates a different layout
 * for each type, and the holder looks up only that type's views. Taps on the image, the delete
 * icon or the add tile go to the listener only when one is set, and the tile is hidden once the
 * list reaches maxImage.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.AddImageAdapterListener;
import com.alvolio.waiterhd.util.ImageLoaderHelper;

import java.util.List;

/**
 * 上传图片列表
 */
public class AddImageAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * May be null; it is then treated as an empty list with only the add tile shown.
     */
    private List<String> mList=null;
    private Activity mActivity=null;
    //定义两种item的类型：有数据的类型和显示添加图标的类型
    private static final int NORMAL_VIEW = 0;
    private static final int ADD_VIEW = 1;

    /**
     * Defaults to 6 unless the three-argument constructor sets it; the add tile is hidden when the
     * list size equals this value.
     */
    private int maxImage=6;

    private AddImageAdapterListener mAddImageAdapterListener=null;

    public AddImageAdapter(Activity mActivity,List<String> mList){
        this.mList=mList;
        this.mActivity=mActivity;

    }

    public AddImageAdapter(Activity mActivity,List<String> mList,int maxImage){
        this.mList=mList;
        this.mActivity=mActivity;
        this.maxImage=maxImage;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //创建不同的ViewHolder
        int layoutId=0;
        // The view type chooses the layout: a picture with a delete icon, or the add tile.
        if (viewType==NORMAL_VIEW){
            layoutId = R.layout.layout_item_add_image_adapter;
        }else if(viewType ==ADD_VIEW){
            layoutId = R.layout.layout_item_add_image_adapter_addtype;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId,viewGroup,false);
        return new ContentViewHolder(view,viewType);
    }

    public AddImageAdapterListener getAddImageAdapterListener() {
        return mAddImageAdapterListener;
    }

    public void setAddImageAdapterListener(AddImageAdapterListener mAddImageAdapterListener) {
        this.mAddImageAdapterListener = mAddImageAdapterListener;

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder,final int position) {
        //给对应的Item数据赋值
        final ContentViewHolder holder=(ContentViewHolder)viewHolder;
        int type=getItemViewType(position);
        if (type==NORMAL_VIEW){
            // Loads the path at this position into the image view through the shared image loader.
            ImageLoaderHelper.getInstance().loadDefaultWidth(mActivity,mList.get(position),holder.itemImg);

            //删除的方法
            holder.itemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddImageAdapterListener!=null){
                        // Passes the clicked view, the path and the position captured when this
                        // row was bound.
                        mAddImageAdapterListener.onClickDel(holder.itemClear,mList.get(position),position);
                    }
                }
            });

            holder.itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddImageAdapterListener!=null){
                        mAddImageAdapterListener.onClickItem(holder.itemImg,mList.get(position),position);
                    }
                }
            });


        }else if(type==ADD_VIEW){
            // Example: with maxImage 6 and 6 paths there are 7 items and position 6 is the add
            // tile, so it is hidden and the return skips attaching its click listener.
            if (mList!=null && mList.size()==maxImage){
                holder.itemAdd.setVisibility(View.GONE);
                return;
            }else{
                holder.itemAdd.setVisibility(View.VISIBLE);
            }

            holder.itemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddImageAdapterListener!=null){
                        mAddImageAdapterListener.onClickAdd(holder.itemAdd);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Always one more than the number of images, for the trailing add tile; a null list gives
        // 1.
        if (mList==null){
            return 0+1;
        }else{
            return mList.size()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 paths, positions 0 to 2 are images and position 3 is the add tile.
        if (mList!=null && position<mList.size()){
            return NORMAL_VIEW;
        }else{
            return ADD_VIEW;
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImg;//图片
        LinearLayout itemAdd;//添加图标

        ImageView itemClear;//删除按钮

        /**
         * Only the views of the given type are looked up, so the other type's fields stay null and
         * are not used for that type.
         */
        public ContentViewHolder(@NonNull View itemView,int viewType) {
            super(itemView);
            if (viewType==NORMAL_VIEW){
                itemImg=itemView.findViewById(R.id.item_img);
                itemClear=itemView.findViewById(R.id.item_clear_img);
            }else if(viewType==ADD_VIEW){
                itemAdd=itemView.findViewById(R.id.item_add_img);
            }

        }
    }

}
