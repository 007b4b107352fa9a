package com.meldenix.cloud.ui.user;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;

/**
 * Called when the user has refused once before.
 */
class AboutActivity$5 implements PermissionUtils.OnRationaleListener {
    final AboutActivity aboutActivity;

    AboutActivity$5(AboutActivity translation) {
        this.aboutActivity = translation;
    }

    @Override
    public void rationale(UtilsTransActivity utilsTransActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        this.aboutActivity.showMessage(R.string.denied_update);
        shouldRequest.again(true);
    }
}
