// Stands in for EasyPermissions' AppSettingsDialog: a dialog whose OK opens the app's details page
// in the system settings.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {
    private static final int SETTINGS_REQUEST = 16061;
    private final Object mHost;
    private final Context mContext;
    private final String mTitle, mRationale;

    private AppSettingsDialog(Object host, Context context, String title, String rationale) {
        mHost = host;
        mContext = context;
        mTitle = title;
        mRationale = rationale;
    }

    public void show() {
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mContext.getPackageName(), null));
                        if (mHost instanceof Fragment) {
                            ((Fragment) mHost).startActivityForResult(intent, SETTINGS_REQUEST);
                        } else {
                            ((Activity) mHost).startActivityForResult(intent, SETTINGS_REQUEST);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Object mHost;
        private final Context mContext;
        private String mTitle, mRationale;

        public Builder(Activity activity) {
            mHost = activity;
            mContext = activity;
        }

        public Builder(Fragment fragment) {
            mHost = fragment;
            mContext = fragment.getContext();
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        /**
         * A title or rationale left unset stays null, so the dialog shows no title or message,
         * unlike the library's build, which fills either one with its own default text.
         */
        public AppSettingsDialog build() {
            return new AppSettingsDialog(mHost, mContext, mTitle, mRationale);
        }
    }
}
