/*
 * Picks a fallback image by product type or image kind and loads a URL or resource into an
 * ImageView through Glide, applying one shared set of request options. The type-specific helpers
 * (dish, meal, box, avatar, shop, default) only choose the fallback resource and pass it to one of
 * the load overloads. That resource serves as both placeholder and error image, and the image is
 * centre-cropped with full disk caching. Callers obtain the shared instance with getInstance. The
 * scaling helpers also resize the view's layout params before loading.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvolio.waiterhd.R;

/**
 * Holds no per-call state, so the single instance from getInstance can serve every caller.
 */
public class ImageLoaderHelper {
    /**
     * Each field holds a mipmap resource id that is used as placeholder and error image; these
     * fields are public and not final, so assigning one changes the fallback for every later load.
     */
    public static int IMG_ERROR = R.mipmap.ic_empty_picture;
    public static int IMG_LOADING = R.mipmap.ic_image_loading;
    public static int IMG_ERROR_DISH = R.mipmap.icon_default_dish;
    public static int IMG_ERROR_BOX = R.mipmap.icon_default_box;
    public static int IMG_ERROR_MEAL = R.mipmap.icon_default_meal;
    public static int IMG_ERROR_MEAL_WIDTH = R.mipmap.icon_default_meal_width;
    public static int IMG_ERROR_SHOP = R.mipmap.icon_default_shop;
    public static int IMG_ERROR_DEFAULT = R.mipmap.icon_default_logo;
    public static int IMG_ERROR_DEFAULT_WIDTH = R.mipmap.default_logo;
    public static int IMG_ERROR_AVATAR = R.mipmap.avatar;

    /**
     * Maps the product type to a fallback image: "-1" loads with the box image, "3" or "4" with
     * the meal image, and any other value with the dish image. For example, "4" goes to loadMeal.
     */
    public void loadDish(Context context, String productType, String url, ImageView img){
        if (StringUtils.getStringText(productType).equals("-1")){
            loadBox(context, url, img);
        } else if (StringUtils.getStringText(productType).equals("3") || StringUtils.getStringText(productType).equals("4")){
            loadMeal(context, url, img);
        } else {
            loadDish(context, url, img);
        }
    }

    /**
     * Uses the same type mapping as the overload above, and also hands the listener to Glide so
     * the caller hears whether the load succeeded or failed.
     */
    public void loadDish(Context context, String productType, String url, ImageView img, RequestListener<Drawable> requestListener){
        if (StringUtils.getStringText(productType).equals("-1")){
            loadBox(context, url, img, requestListener);
        } else if (StringUtils.getStringText(productType).equals("3") || StringUtils.getStringText(productType).equals("4")){
            loadMeal(context, url, img, requestListener);
        } else {
            loadDish(context, url, img, requestListener);
        }
    }

    /**
     * Shows only the fallback image for the product type and does not start a Glide request. For
     * example, "3" sets the meal image and "7" sets the dish image.
     */
    public void loadDishResource(Context context, String productType, ImageView img){
        int resource = IMG_ERROR_BOX;
        if (StringUtils.getStringText(productType).equals("-1")){
            resource = IMG_ERROR_BOX;
        } else if (StringUtils.getStringText(productType).equals("3") || StringUtils.getStringText(productType).equals("4")){
            resource = IMG_ERROR_MEAL;
        } else {
            resource = IMG_ERROR_DISH;
        }

        // The context is checked here but not used; the image is set only when the context and the
        // view are both non-null.
        if(context != null && img != null) {
            img.setImageResource(resource);
        }
    }

    public void loadDish(Context context, String url, ImageView img){
        load(context,url,img,IMG_ERROR_DISH);
    }

    public void loadDish(Context context, String url, ImageView img, RequestListener<Drawable> requestListener){
        load(context,url,img,IMG_ERROR_DISH, requestListener);
    }

    /**
     * Loads a drawable resource id instead of a URL, with the dish image as fallback.
     */
    public void loadDish(Context context, int resourceId, ImageView img){
        load(context,resourceId,img,IMG_ERROR_DISH);
    }

    /**
     * Uses the same type-to-fallback mapping as the URL overloads, but loads a resource id.
     */
    public void loadDish(Context context, String productType, int resourceId, ImageView img){
        if (StringUtils.getStringText(productType).equals("-1")){
            loadBox(context, resourceId, img);
        } else if (StringUtils.getStringText(productType).equals("3") || StringUtils.getStringText(productType).equals("4")){
            loadMeal(context, resourceId, img);
        } else {
            loadDish(context, resourceId, img);
        }
    }

    public void loadMeal(Context context, String url, ImageView img){
        load(context,url,img,IMG_ERROR_MEAL);
    }

    public void loadMeal(Context context, String url, ImageView img, RequestListener<Drawable> requestListener){
        load(context,url,img,IMG_ERROR_MEAL, requestListener);
    }

    public void loadMeal(Context context, int resourceId, ImageView img){
        load(context,resourceId,img,IMG_ERROR_MEAL);
    }

    /**
     * The width variants use separate fallback resources, IMG_ERROR_MEAL_WIDTH and
     * IMG_ERROR_DEFAULT_WIDTH.
     */
    public void loadMealWidth(Context context, String url, ImageView img){
        load(context,url,img,IMG_ERROR_MEAL_WIDTH);
    }

    public void loadMealWidth(Context context, int resourceId, ImageView img){
        load(context,resourceId,img,IMG_ERROR_MEAL_WIDTH);
    }

    public void loadBox(Context context, String url, ImageView img){
        load(context,url,img,IMG_ERROR_BOX);
    }

    public void loadBox(Context context, String url, ImageView img, RequestListener<Drawable> requestListener){
        load(context,url,img,IMG_ERROR_BOX, requestListener);
    }

    public void loadBox(Context context,  int resourceId, ImageView img){
        load(context,resourceId,img,IMG_ERROR_BOX);
    }

    public void loadAvatar(Context context, String url, ImageView img){
        load(context,url,img,IMG_ERROR_AVATAR);
    }

    public void loadAvatar(Context context,  int resourceId, ImageView img){
        load(context,resourceId,img,IMG_ERROR_AVATAR);
    }

    public void loadShop(Context context, String url, ImageView img){
        load(context,url,img,IMG_ERROR_SHOP);
    }

    public void loadShop(Context context,  int resourceId, ImageView img){
        load(context,resourceId,img,IMG_ERROR_SHOP);
    }

    public void loadDefault(Context context, String url, ImageView img){
        load(context,url,img,IMG_ERROR_DEFAULT);
    }

    public void loadDefault(Context context,  int resourceId, ImageView img){
        load(context,resourceId,img,IMG_ERROR_DEFAULT);
    }

    public void loadDefaultWidth(Context context, String url, ImageView img){
        load(context,url,img,IMG_ERROR_DEFAULT_WIDTH);
    }

    /***
     * 跳过Glide的内存缓存,磁盘缓存使用默认策略
     */
    public void loadDefaultWidthNoCache(Context context, String url, ImageView img){
        // Differs from load in three ways: it skips the memory cache so each call decodes again,
        // it lets Glide's AUTOMATIC strategy choose what goes to disk, and it decodes as RGB_565,
        // which uses less memory but has no alpha.
        if(img != null && context != null) {
            try {
                RequestOptions options = new RequestOptions()
                        .placeholder(IMG_ERROR_DEFAULT_WIDTH)
                        .centerCrop()
                        .skipMemoryCache(true)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .error(IMG_ERROR_DEFAULT_WIDTH)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // A URL ending in ".gif" gets ARGB_8888 decoding instead, keeping full colour and
                // transparency. The emptiness check runs first so a null URL never reaches
                // endsWith.
                if(!StringUtils.isEmpty(url) && url.endsWith(".gif")){
                    options.format(DecodeFormat.PREFER_ARGB_8888);
                }
                // Any exception from building or starting the request is caught and discarded, so
                // callers never see a load failure as an exception.
                Glide.with(context).load(url).apply(options).into(img);
            }catch (Exception e){
            }
        }
    }

    public void loadDefaultWidth(Context context,  int resourceId, ImageView img){
        load(context,resourceId,img,IMG_ERROR_DEFAULT_WIDTH);
    }

    /**
     * This is the shared path for most URL helpers. It does nothing if the view or context is
     * null, and it caches both the source and the transformed result on disk.
     */
    public void load(Context context, String url, ImageView img, int resError) {
        if(img != null && context != null) {
            try {
                RequestOptions options = new RequestOptions()
                        .placeholder(resError)
                        .centerCrop()
                        .error(resError)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(url).apply(options).into(img);
            }catch (Exception e){
            }
        }
    }

    /**
     * Works like the overload above, but registers the listener before into(), so Glide reports
     * the load outcome to it.
     */
    public void load(Context context, String url, ImageView img, int resError, RequestListener<Drawable> requestListener) {
        if(img != null && context != null) {
            try {
                RequestOptions options = new RequestOptions()
                        .placeholder(resError)
                        .centerCrop()
                        .error(resError)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(url).apply(options).listener(requestListener).into(img);
            }catch (Exception e){
            }
        }
    }

    /**
     * Same options as the URL version, but Glide loads from an app resource id.
     */
    public void load(Context context, int resourceId, ImageView img, int resError) {
        if(img != null && context != null) {
            try {
                RequestOptions options = new RequestOptions()
                        .placeholder(resError)
                        .centerCrop()
                        .error(resError)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(resourceId).apply(options).into(img);
            }catch (Exception e){
            }
        }
    }

    /**
     * volatile makes sure other threads see the object only after it is fully built, which the
     * double-checked locking in getInstance depends on.
     */
    private volatile static ImageLoaderHelper instance;

    private ImageLoaderHelper() { }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating an instance.
     */
    public static ImageLoaderHelper getInstance(){
        if(instance == null){
            synchronized (ImageLoaderHelper.class){
                if(instance == null){
                    instance = new ImageLoaderHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the loading image from optionsInit(0) while the request runs and IMG_ERROR on failure,
     * rather than one resource for both.
     */
    public void load(Context context, String url, ImageView img){
        if(img != null && context != null) {
            try {
                RequestOptions options = new RequestOptions()
                        .placeholder(optionsInit(0))
                        .centerCrop()
                        .error(IMG_ERROR)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(url).apply(options).into(img);
            }catch (Exception e){
            }
        }
    }

    /**
     * dontTransform comes after centerInside, so Glide applies no transformation to the image; the
     * view's CENTER_INSIDE scale type, set just below, does the fitting.
     */
    public void loadLogoInside(Context context, String url, ImageView img){
        if(img != null && context != null) {
            try {
                // The scale type is set directly on the view, so it stays in effect for later
                // images shown in this view.
                img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                RequestOptions options = new RequestOptions()
                        .placeholder(IMG_ERROR_DEFAULT_WIDTH)
                        .centerInside()
                        .dontTransform()
                        .error(IMG_ERROR_DEFAULT_WIDTH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(url).apply(options).into(img);
            }catch (Exception e){
            }
        }
    }

    /**
     * Sizes the view to fit the image before loading it. A width or height of 0 returns at once,
     * which also prevents a division by zero in the ratio.
     */
    public void loadImageScale(Context context, String url, int width, int height, ImageView img, int screenWidth){
        if(img != null && width != 0 && height != 0) {
            // The ratio comes from the original size, so the height computed later keeps the
            // image's shape even after the width is shrunk.
            float ratio = (float) width / (float) height;

            float maxWidth = screenWidth * 0.35f;
            // Reduces the width in steps of 50 until it is no more than 35% of the screen width.
            // For example, with a screen width of 1080 the limit is 378, and a width of 600 steps
            // down to 350.
            while (width > maxWidth) {
                width -= 50;
            }
            // Sets a minimum width of 250, even when that is above the 35% limit on narrow
            // screens.
            if (width < 250) {
                width = 250;
            }

            if (img == null) {
                return;
            }

            try {
                if (img.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();

                // Horizontal padding is taken out of the width, so the value passed in sets the
                // outer width of the view.
                layoutParams.width = width - img.getPaddingLeft() - img.getPaddingRight();
                // The height follows the ratio and then adds vertical padding. For example, an
                // image of 600×400 has a ratio of 1.5; with the width shrunk to 350 and no
                // padding, the height becomes 233.
                layoutParams.height = (int) (layoutParams.width / ratio) + img.getPaddingTop() + img.getPaddingBottom();

                img.setLayoutParams(layoutParams);
                // FIT_XY stretches the image to the computed box, and no fallback or cache options
                // are applied to this request.
                Glide.with(context).load(url).into(img);
            }catch (Exception e){
            }
        }
    }

    /**
     * Downloads the image once as a Bitmap only to learn when it is ready. The bitmap itself is
     * never shown: the view is resized to a square and then the URL is loaded into it again.
     */
    public void loadImageForChatHead(Context context, String imgUrl, ImageView imageView, int width){
        if(imageView != null) {
            try {
                Glide.with(context)
                        .asBitmap()
                        .load(imgUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // 头像按目标宽度显示为正方形
                                int finalW = width;

                                if (imageView == null) {
                                    return;
                                }

                                if (imageView.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }

                                float ratio = 1.0f;

                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                // The square is based on the width passed in, minus horizontal
                                // padding, plus vertical padding for the height. For example, a
                                // width of 120 with 10 of padding on each side gives a layout
                                // width of 100 and a height of 100 plus the top and bottom
                                // padding.
                                layoutParams.width = finalW - imageView.getPaddingLeft() - imageView.getPaddingRight();
                                layoutParams.height = (int) (layoutParams.width / ratio) + imageView.getPaddingTop() + imageView.getPaddingBottom();

                                imageView.setLayoutParams(layoutParams);
                                // This second request goes through Glide's normal view loading; it
                                // uses Glide's default options, not this class's fallback
                                // settings.
                                Glide.with(context).load(imgUrl).into(imageView);
                            }
                        });
            }catch (Exception e){
            }
        }
    }

    /**
     * Returns the loading image for 0 and 0 for any other value. load(context, url, img) calls it
     * only with 0.
     */
    private int optionsInit(int num){
        int res = 0;
        switch (num){
            case 0:
                res = R.mipmap.ic_image_loading;
                break;
            default:
                res = 0;
                break;
        }
        return res;
    }
}
