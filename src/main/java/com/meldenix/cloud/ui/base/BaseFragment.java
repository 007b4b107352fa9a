/*
 * Base fragment that forwards dialog calls to its host activity. Each show and hide of the
 * progress and sitting dialogs goes through the host when it is a BaseActivity. Otherwise,
 * including when getActivity() is null, the call does nothing. Toast helpers and the server-time
 * fetch repeat the activity's versions. The fragment shares the activity's progress dialog count,
 * so its shows and hides balance against the activity's.
 */
package com.meldenix.cloud.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.util.validator.Validator;

public abstract class BaseFragment extends Fragment {
    public String TAG = BaseActivity.class.getSimpleName();
    private Context context = CzurCloudApplication.getApplication();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public  void showProgressDialog() {
        showProgressDialog(true, false, null, false);
    }

    /**
     * Delegates to the host's non-counted sitting dialog. A hide from any caller closes it.
     */
    public  void showProgressDialogSitting(){
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showProgressDialogSitting();
        }
    }

    public  void hideProgressDialogSitting(){
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).hideProgressDialogSitting();
        }
    }
    public void showProgressDialog(boolean isDark) {
        showProgressDialog(true, false, null, isDark);
    }

    public  void showProgressDialog(boolean isDark, boolean cancelable) {
        showProgressDialog(cancelable, false, null, isDark);
    }

    public  void showProgressDialog(String message) {
        showProgressDialog(true, false, message, false);
    }

    /**
     * Always passes isMomentDialog=false. The call joins the host's reference count, so a later
     * calling-order mismatch between fragment and activity changes when the dialog closes.
     */
    public  void showProgressDialog(boolean cancelable, boolean touchable, String message, boolean isDark) {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showProgressDialog(cancelable,touchable,message,isDark,false);
        }
    }

    public  void hideProgressDialog() {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).hideProgressDialog();
        }
    }

    /**
     * With immediately=true the host drops the whole count, closing the dialog even if the
     * activity or another fragment still holds it.
     */
    public  void hideProgressDialog(boolean immediately) {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).hideProgressDialog(immediately);
        }
    }

    public void showMessage(int messageID) {
        ToastUtils.showShort(messageID);

    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);

    }

    public void showMessage(int message, Object... args) {
        ToastUtils.showShort(message, args);

    }

    public void showLongMessage(int message) {
        ToastUtils.showLong(message);

    }

    public void showLongMessage(String message) {
        ToastUtils.showLong(message);

    }

    public void showLongMessage(int message, Object... args) {
        ToastUtils.showLong(message, args);

    }

    public void setServerTime(){
        // Fetches only while the stored report time is empty. Preferences are looked up through
        // the current host activity.
        if(Validator.isEmpty(UserPreferences.getInstance(getActivity()).getReportTime())){
            getServerTime();
        }
    }

    private void getServerTime() {
        HttpManager.getInstance().request().getReportServerTime(UserPreferences.getInstance(getActivity()).getUserId(),String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> httpEntity) {
                String s = httpEntity.getBody();
                // Stores the raw body as both report time and call time, looking up preferences
                // again through getActivity() inside the callback.
                UserPreferences.getInstance(getActivity()).setReportTime(s);
                UserPreferences.getInstance(getActivity()).setCallTime(s);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> httpEntity) {
                // On failure or error, one hold on the host's progress dialog is released and the
                // server-error toast is shown.
                hideProgressDialog();
                showMessage(R.string.toast_server_error);

            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases one hold on the host's progress dialog on detach. hideProgressDialog does
        // nothing unless getActivity() still returns a BaseActivity.
        hideProgressDialog();
    }



}
