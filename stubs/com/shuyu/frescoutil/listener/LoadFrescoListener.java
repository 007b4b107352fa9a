// Stands in for shuyu's FrescoUtils (com.shuyu.frescoutil), which Maven Central does not serve: the callback
// the app's CzurFrescoHelper.getFrescoImg reports a loaded bitmap or a failure to.
package com.shuyu.frescoutil.listener;

import android.graphics.Bitmap;

public interface LoadFrescoListener {
    void onSuccess(Bitmap bitmap);

    void onFail();
}
