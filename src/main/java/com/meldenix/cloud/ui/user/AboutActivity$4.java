package com.meldenix.cloud.ui.user;

import com.blankj.utilcode.util.PermissionUtils;
import com.meldenix.cloud.R;

import java.util.List;

/**
 * Result of the update permission request.
 */
class AboutActivity$4 implements PermissionUtils.FullCallback {
    final AboutActivity aboutActivity;

    AboutActivity$4(AboutActivity trans) {
        this.aboutActivity = trans;
    }

    @Override
    public void onGranted(List<String> strings) {
        this.aboutActivity.checkNewVersion();
    }

    @Override
    public void onDenied(List<String> strings, List<String> strings1) {
        this.aboutActivity.showMessage(R.string.denied_update);
    }
}
