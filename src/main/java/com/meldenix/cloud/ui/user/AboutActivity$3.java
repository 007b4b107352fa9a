package com.meldenix.cloud.ui.user;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Theme hook for the permission request screen.
 */
class AboutActivity$3 implements PermissionUtils.ThemeCallback {
    final AboutActivity aboutActivity;

    AboutActivity$3(AboutActivity trans) {
        this.aboutActivity = trans;
    }

    @Override
    public void onActivityCreate(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
