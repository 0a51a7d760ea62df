// Stands in for PictureSelector's RxPermissions: asks for permissions through a headless fragment
// and emits once whether all of them are granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@SuppressWarnings("deprecation")
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * The permission dialog is requested as soon as request runs, not on subscription as in
     * RxPermissions. Because a PublishSubject does not replay, a late subscriber misses the
     * answer.
     */
    public Observable<Boolean> request(final String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || Build.VERSION.SDK_INT < 23) return Observable.just(granted);
        RequestFragment fragment = new RequestFragment();
        mActivity.getFragmentManager().beginTransaction().add(fragment, TAG).commit();
        mActivity.getFragmentManager().executePendingTransactions();
        fragment.requestPermissions(permissions, 42);
        return fragment.mResult;
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> mResult = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            mResult.onNext(granted);
            mResult.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
