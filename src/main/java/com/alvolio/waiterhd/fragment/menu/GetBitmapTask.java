/*
 * Caches a dish image URL through Glide's file loader on a background thread; if a file comes
 * back, onPostExecute marks that URL as loaded through SPUtil.setDishImageLoad on the UI thread.
 */
package com.alvolio.waiterhd.fragment.menu;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

import java.io.File;

/**
 * 获取菜品图片
 *
 */
public class GetBitmapTask extends AsyncTask<String,Void,String> {

    @Override
    protected String doInBackground(String... params) {
        File file = null;
        try {
            String url = params[0];
            // get() blocks this worker thread until Glide finishes, and any exception leaves file
            // null, so an empty string is returned and no flag is set.
            file = Glide.with(BaseApplication.getAppContext())
                    .asFile()
                    .load(url)
                    .submit()
                    .get();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (file != null && !StringUtils.isEmpty(file.getPath())){
            // The URL, not the cache path, is returned, because onPostExecute stores the URL.
            return  params[0];
        }
        return  "";
    }

    @Override
    protected void onPostExecute(String path) {
        if (StringUtils.isNotEmpty(path)){
            SPUtil.setDishImageLoad(path,true);
        }
    }
}
