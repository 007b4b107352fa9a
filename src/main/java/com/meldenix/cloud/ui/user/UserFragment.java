/*
 * Shows the signed-in user's account screen and keeps it in step with the rest of the app.
 * onActivityCreated calls registerEvent, which loads the preferences and then calls checkLogin;
 * checkLogin fills the profile views from UserPreferences, measures the local cache and calls
 * requestUserInfo, which stores the server's storage figures before showUserSpace draws them.
 * EventBus events posted elsewhere run checkLogin again, so any account change repaints the same
 * way. Sign-out runs confirmExit, a server call, then logout, which posts stop events, finishes
 * every activity and opens a fresh login task.
 */
package com.meldenix.cloud.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.LogoutEvent;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.StarryCommonEvent;
import com.meldenix.cloud.event.StopServiceEvent;
import com.meldenix.cloud.event.StopSyncTimeCountEvent;
import com.meldenix.cloud.event.UpdateEvent;
import com.meldenix.cloud.model.UserInfoModel;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.account.LoginActivity;
import com.meldenix.cloud.ui.album.SelectAlbumPhotoActivity;
import com.meldenix.cloud.ui.base.LazyLoadBaseFragment;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar;
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView;
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageViewKt;
import com.meldenix.cloud.util.AppClearUtils;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.cloud.vendorPush.VendorPushTask;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onClick handles clicks for its own views, dispatching on view id; the view fields below are
 * looked up once in initView and reused by every later refresh.
 */
public class UserFragment extends LazyLoadBaseFragment implements View.OnClickListener {
    private HeadImageView userHeadImg;
    private TextView userNameTv;
    private TextView userIDTv;
    private TextView userUsedSpace;
    private TextView userGrossCapacity;
    private RelativeLayout userBindPhoneRl;
    private TextView userPhoneTv;
    private RelativeLayout userBindEmailRl;
    private TextView userEmailTv;
    private RelativeLayout userChangePasswordRl;
    private RelativeLayout userAboutRl;
    private TextView userAboutHasNewVersionTv;
    private RelativeLayout userFeedbackRl;
    private RelativeLayout userClearCacheRl;
    private RelativeLayout userPrivacyRl;
    private TextView userCacheTv;
    private TextView userLogoutBtn;
    private ImageView userNameTvRightArrow;
    private LinearLayout userLoginLl;
    private LinearLayout userLogoutLl;
    /**
     * Filled by showUserSpace with the percentage of the storage quota in use.
     */
    private RoundedRectProgressBar userProgress;
    private RelativeLayout user_account_rl;
    /**
     * Second avatar view; initView starts it GONE, and only the STARRY_USER_PHOTO_CHANE event
     * swaps it in place of userHeadImg.
     */
    private ImageView userHeadImg3;

    /**
     * Holds whichever dialog showClearCacheDialog or confirmExit built last; each call overwrites
     * it, and the clear-cache success path and logout dismiss it through this field.
     */
    private CloudCommonPopup commonPopup;
    /**
     * Stays null until registerEvent runs, yet checkLogin, onResume and onHiddenChanged
     * dereference it, so registerEvent must run first; onActivityCreated ensures that in the
     * normal lifecycle.
     */
    private UserPreferences userPreferences;
    private FirstPreferences firstPreferences;

    /**
     * Assigned in initView and used only by requestUserInfo; the sign-out call fetches
     * HttpManager.getInstance() directly instead.
     */
    private HttpManager httpManager;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView(View rootView) {
        httpManager = HttpManager.getInstance();

        userHeadImg = rootView.findViewById(R.id.user_head_img);
        userHeadImg3 = rootView.findViewById(R.id.user_head_img3);
        userHeadImg.setVisibility(View.VISIBLE);
        userHeadImg3.setVisibility(View.GONE);

        userNameTv = rootView.findViewById(R.id.user_name_tv);
        userUsedSpace = rootView.findViewById(R.id.user_used_space);
        userGrossCapacity = rootView.findViewById(R.id.user_gross_capacity);
        userBindPhoneRl = rootView.findViewById(R.id.user_bind_phone_rl);
        userPhoneTv = rootView.findViewById(R.id.user_phone_tv);
        userIDTv = rootView.findViewById(R.id.user_id_tv);
        userBindEmailRl = rootView.findViewById(R.id.user_bind_email_rl);
        userEmailTv = rootView.findViewById(R.id.user_email_tv);
        userChangePasswordRl = rootView.findViewById(R.id.user_change_password_rl);
        userAboutRl = rootView.findViewById(R.id.user_about_rl);
        userAboutHasNewVersionTv = rootView.findViewById(R.id.user_about_has_new_version_tv);
        userClearCacheRl = rootView.findViewById(R.id.user_clear_cache_rl);
        userPrivacyRl = rootView.findViewById(R.id.user_privacy_rl);
        userFeedbackRl = rootView.findViewById(R.id.user_feedback_rl);
        userCacheTv = rootView.findViewById(R.id.user_cache_tv);
        userLogoutBtn = rootView.findViewById(R.id.user_logout_btn);
        userNameTvRightArrow = rootView.findViewById(R.id.user_name_tv_right_arrow);
        userLoginLl = rootView.findViewById(R.id.user_login_ll);
        userLogoutLl = rootView.findViewById(R.id.user_logout_ll);
        userProgress = rootView.findViewById(R.id.user_progress);
        //手机版隐藏
        userBindPhoneRl.setVisibility(View.GONE);

        user_account_rl = rootView.findViewById(R.id.user_account_rl);

        userIDTv.setVisibility(View.VISIBLE);
        // 长按复制用户ID
        userIDTv.setOnLongClickListener(v -> {
            String userMobile = UserPreferences.getInstance().getUserMobile();
            // requireActivity throws if the fragment is detached, but a long click can only arrive
            // while the view is attached.
            ClipboardManager cmb = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipboard = ClipData.newPlainText("czur", userMobile);
            cmb.setPrimaryClip(clipboard);
            ToastUtils.showLong(R.string.starry_meetingcode_copy_ok);

            return false;
        });
    }

    /**
     * Mirrors the last result of checkLogin and is reset by logout.
     */
    private boolean isLogin = false;
    /**
     * Set by setLoginUser and read by onClick to choose between the change screen and the bind
     * screen; if checkLogin finds no valid user, these keep their previous values.
     */
    boolean isMobileBind = false;
    boolean isEmailBind = false;

    /**
     * Despite the name, wires up the whole screen: preferences first, because updateNewVersionUI
     * reads firstPreferences and checkLogin reads userPreferences, then the badge, avatar, login
     * state and click listeners.
     */
    private void registerEvent() {
        userPreferences = UserPreferences.getInstance(getActivity());
        firstPreferences = FirstPreferences.getInstance(getActivity());

        updateNewVersionUI();

        // Null photo or name is turned into an empty string, so setUrlOrText always receives
        // non-null arguments; the same guard is repeated everywhere the avatar is drawn.
        String imageUrl = UserPreferences.getInstance().getUserPhoto();
        String userTopText = UserPreferences.getInstance().getUserName();
        if (imageUrl == null) {
            imageUrl = "";
        }
        if (userTopText == null) {
            userTopText = "";
        }
        HeadImageViewKt.setUrlOrText(userHeadImg, imageUrl, userTopText);
        checkLogin();

        userNameTv.setOnClickListener(this);
        userHeadImg.setOnClickListener(this);
        userHeadImg3.setOnClickListener(this);
        userLogoutBtn.setOnClickListener(this);
        userAboutRl.setOnClickListener(this);
        userFeedbackRl.setOnClickListener(this);
        userBindPhoneRl.setOnClickListener(this);
        userBindEmailRl.setOnClickListener(this);
        userChangePasswordRl.setOnClickListener(this);
        userClearCacheRl.setOnClickListener(this);
        userPrivacyRl.setOnClickListener(this);
        userLoginLl.setOnClickListener(this);
        user_account_rl.setOnClickListener(this);
    }

    /**
     * Copies the cached profile into the views; only checkLogin calls it, and only after
     * isValidUser has passed.
     */
    private void setLoginUser() {
        userNameTv.setText(userPreferences.getUserName());
        String imageUrl = userPreferences.getUserPhoto();
        String userTopText = userPreferences.getUserName();
        if (imageUrl == null) {
            imageUrl = "";
        }
        if (userTopText == null) {
            userTopText = "";
        }
        HeadImageViewKt.setUrlOrText(userHeadImg, imageUrl, userTopText);

        userLogoutLl.setVisibility(View.VISIBLE);
        userBindEmailRl.setVisibility(View.VISIBLE);
        userChangePasswordRl.setVisibility(View.VISIBLE);
        //手机版隐藏手机绑定
        userBindPhoneRl.setVisibility(View.GONE);
        userNameTvRightArrow.setVisibility(View.VISIBLE);
        // A non-empty mobile fills both the phone row and the formatted ID line; an empty or null
        // one blanks the ID and shows not_bind.
        if (Validator.isNotEmpty(userPreferences.getUserMobile())) {
            userPhoneTv.setText(userPreferences.getUserMobile());
            userIDTv.setText(String.format(getString(R.string.starry_user_id), userPreferences.getUserMobile()));
            isMobileBind = true;
        } else {
            userIDTv.setText("");
            userPhoneTv.setText(R.string.not_bind);
            isMobileBind = false;
        }
        // The email row follows the same rule, and isEmailBind later decides whether a tap opens
        // the change screen or the bind screen.
        if (Validator.isNotEmpty(userPreferences.getUserEmail())) {
            userEmailTv.setText(userPreferences.getUserEmail());
            isEmailBind = true;
        } else {
            userEmailTv.setText(R.string.not_bind);
            isEmailBind = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, lets events that arrive early still reach
        // onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view and activity are ready at this point, so registerEvent can fill them. EventBus
        // throws when an object registers twice, so the check skips the call when onCreate already
        // registered; after onDestroyView has unregistered, a recreated view registers again here.
        registerEvent();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show and hide get this callback instead of onResume, so the same
        // missing-mobile check runs on both paths.
        if (!hidden) {
            String userMobile = userPreferences.getUserMobile();
            // Null is tested first, so the later calls cannot throw; a missing mobile schedules an
            // account sync one second later on the main looper.
            if (userMobile == null || userMobile.isEmpty() || userMobile.equals("")) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> AppClearUtils.syncStarryUserAccount(), 1000);
            }

        }
    }

    /**
     * Delivered on the main thread. The delayed redraw below is posted, so it does not block it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Event types not listed fall through the switch and are ignored.
        switch (event.getEventType()) {
            // Each of these account changes is handled by checkLogin, which rereads preferences,
            // repaints the profile, remeasures the cache and requests fresh storage figures.
            case LOG_IN:
            case THIRD_PARTY_LOGIN_IN:
            case THIRD_PARTY_REGISTER_SUCCESS:
            case THIRD_PARTY_BIND_ACCOUNT_SUCCESS:
            case RESET_PASSWORD:
            case CHANGE_PASSWORD:
            case BIND_PHONE:
            case CHANGE_PHONE:
            case BIND_EMAIL:
            case CHANGE_EMAIL:
            case USER_EDIT_NAME:
                //用户信息
                checkLogin();
                break;
            case LOG_OUT:
                checkLogin();
                break;
            case SYNC_IS_FINISH:
            case SYNC_IS_STOP:
            case REMOVE_BOOK:
            case UPDATE_CACHE: //删除缓存
                checkLogin();
                break;
            case EDIT_USER_IMAGE: //修改用户图像
                // Draws the avatar at once from preferences, then again after 1000 ms with a fresh
                // read, so a photo or name saved to preferences shortly after the event is still
                // picked up.
                String imageUrl = UserPreferences.getInstance().getUserPhoto();
                String userTopText = UserPreferences.getInstance().getUserName();
                if (imageUrl == null) {
                    imageUrl = "";
                }
                if (userTopText == null) {
                    userTopText = "";
                }
                HeadImageViewKt.setUrlOrText(userHeadImg, imageUrl, userTopText);
                checkLogin();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    String imageNewUrl = UserPreferences.getInstance().getUserPhoto();
                    String userTopNewText = UserPreferences.getInstance().getUserName();
                    if (imageNewUrl == null) {
                        imageNewUrl = "";
                    }
                    if (userTopNewText == null) {
                        userTopNewText = "";
                    }
                    HeadImageViewKt.setUrlOrText(userHeadImg, imageNewUrl, userTopNewText);
                }, 1000);
                break;
            case STARRY_USER_PHOTO_CHANE:
                // The payload is read only when the event is a StarryCommonEvent; a null path
                // skips the image loads but still reaches the pause and checkLogin.
                if (event instanceof StarryCommonEvent) {
                    String path = ((StarryCommonEvent) event).getParams();
                    if (path != null) {
                        // Clearing first cancels any pending Glide request on the view, so an
                        // older load cannot land after the new one.
                        Glide.with(userHeadImg).clear(userHeadImg);
                        Glide.with(userHeadImg)
                                .load(path)
                                .placeholder(R.mipmap.starry_home_user_def)
                                .into(userHeadImg);
                        // Both views receive the same image, but only userHeadImg3 stays visible
                        // from here on.
                        userHeadImg.setVisibility(View.GONE);
                        userHeadImg3.setVisibility(View.VISIBLE);

                        Glide.with(userHeadImg3).clear(userHeadImg3);
                        Glide.with(userHeadImg3)
                                .load(path)
                                .placeholder(R.mipmap.starry_home_user_def)
                                .into(userHeadImg3);
                    }
                }
                // Holds the delivering main thread for one second before checkLogin rereads the
                // profile.
                try {
                    Thread.sleep(1000);
                } catch (Exception ignored) {
                }
                checkLogin();
                break;
            case IS_LATEST_VERSION:
            case HAS_NEW_VERSION:
                // Both version events recompute the badge from firstPreferences instead of reading
                // anything from the event.
                updateNewVersionUI();
                break;
            case STARRY_CHANGE_PHONE:
                checkLogin();
                break;
            case REGISTER_SUCCESS:
                // Repaints first, then waits 1500 ms on the delivering thread before starting the
                // account sync.
                checkLogin();
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AppClearUtils.syncStarryUserAccount();
                break;
            case CHANGE_USER_ID:
                // Updates only the phone and ID text; unlike setLoginUser it leaves isMobileBind
                // unchanged.
                if (Validator.isNotEmpty(userPreferences.getUserMobile())) {
                    userPhoneTv.setText(userPreferences.getUserMobile());
                    userIDTv.setText(String.format(getString(R.string.starry_user_id), userPreferences.getUserMobile()));
                } else {
                    userIDTv.setText("");
                    userPhoneTv.setText(R.string.not_bind);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_name_tv:
                ActivityUtils.startActivity(UserChangeUserNameActivity.class);
                break;
            case R.id.user_head_img:
            case R.id.user_head_img3:
                ActivityUtils.startActivity(SelectAlbumPhotoActivity.class);
                break;
            case R.id.user_logout_btn:
                // confirmExit builds its dialog from getActivity, so it is skipped while the
                // fragment has no activity.
                if (getActivity() != null) {
                    confirmExit();
                }
                break;
            case R.id.user_about_rl:
                // A visible badge means the new version has not yet been acknowledged: the event
                // is posted and both flags are cleared, but the badge itself only hides the next
                // time updateNewVersionUI runs.
                if (userAboutHasNewVersionTv.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().post(new UpdateEvent(EventType.FIRST_CLICK_NEW));
                    firstPreferences.setIsFirstNewVersion(false);
                    firstPreferences.setIsUserNewVersion(false);
                }
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.user_bind_phone_rl:
                // initView and setLoginUser keep this row GONE, but the branch still picks the
                // change or bind screen from isMobileBind.
                if (isMobileBind) {
                    ActivityUtils.startActivity(UserChangePhoneActivity.class);
                } else {
                    ActivityUtils.startActivity(UserBindPhoneActivity.class);
                }
                break;
            case R.id.user_bind_email_rl:
                if (isEmailBind) {
                    ActivityUtils.startActivity(UserChangeEmailActivity.class);
                } else {
                    ActivityUtils.startActivity(UserBindEmailActivity.class);
                }
                break;
            case R.id.user_change_password_rl:
                ActivityUtils.startActivity(UserChangePasswordActivity.class);
                break;
            case R.id.user_clear_cache_rl:
                showClearCacheDialog();
                break;
            case R.id.user_privacy_rl:
                ActivityUtils.startActivity(UserPrivacyActivity.class);
                break;
            case R.id.user_feedback_rl:
                ActivityUtils.startActivity(UserFeedbackActivity.class);
                break;
        }

    }

    /**
     * On yes, clears the Fresco caches on an IO thread; ThreadUtils then delivers onSuccess, which
     * updates the label, shows a message and dismisses the dialog through commonPopup.
     */
    private void showClearCacheDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(getActivity(),
                CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_clear_cache));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() {
                        Fresco.getImagePipeline().clearCaches();
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        // The label is set to no_cache directly instead of calling setCacheTv to
                        // measure again.
                        userCacheTv.setText(R.string.no_cache);
                        showMessage(R.string.clear_cache);
                        if (commonPopup != null) {
                            commonPopup.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // On failure the dialog stays open and the cache label is left unchanged.
                        super.onFail(t);
                    }
                });
            }
        });

        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Stored in the field so that onSuccess can dismiss it later.
        commonPopup = builder.create();
        commonPopup.show();
    }

    /**
     * Sign-out asks the server to drop this device's udid first; only onResponse goes on to
     * logout, while failure, error or no network only shows a message and leaves the user signed
     * in with the dialog still open.
     */
    private void confirmExit() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(getActivity(),
                CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_esc));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CZURLogUtilsKt.logE("APP注销udid" + userPreferences.getUdid());
                // Arguments are the user id, "0", the app package name, "android" and the stored
                // udid, with the response read as a String.
                HttpManager.getInstance().request().removeUUID(userPreferences.getUserId(),
                        "0",
                        AppUtils.getAppPackageName(),
                        "android",
                        userPreferences.getUdid(),
                        String.class, new MiaoHttpManager.CallbackNetwork<String>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<String> entity) {
                                logout();
                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<String> entity) {
                                ToastUtils.showShort(getString(R.string.starry_network_error_msg));
                            }

                            @Override
                            public void onError(Exception e) {
                                ToastUtils.showShort(getString(R.string.starry_network_error_msg));
                            }

                            @Override
                            public void onNoNetwork() {
                                showMessage(R.string.starry_network_error_msg);
                            }
                        });
            }
        });

        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        commonPopup = builder.create();
        commonPopup.show();
    }

    /**
     * Runs only from confirmExit's success path. It turns off vendor push, stops sync and the
     * upload timer through events, clears the login flag, stops the Netty service and only then
     * posts LOG_OUT.
     */
    private void logout() {
        VendorPushTask.INSTANCE.off();
        //注销后停止同步服务
        EventBus.getDefault().post(new StopServiceEvent(EventType.STOP_SYNC));
        //发送取消上传入库
        EventBus.getDefault().post(new StopSyncTimeCountEvent(EventType.STOP_SYNC_TIME_COUNT));
        userPreferences.setIsUserLogin(false);
        // commonPopup is non-null here, because this method is reached only through the dialog
        // confirmExit just created.
        commonPopup.dismiss();
        showMessage(R.string.logout_success);
        userPreferences.setHasAuraMate(false);

        NettyUtils.getInstance().stopNettyService();
        //延时清空用户数据
        try {
            // A short 100 ms pause on the calling thread before the logout event is posted.
            Thread.sleep(100);
        } catch (Exception ignored) {

        }
        // This fragment is still registered, so the LOG_OUT it posts reaches its own onEvent and
        // runs checkLogin again before the activities are finished.
        EventBus.getDefault().post(new LogoutEvent(EventType.LOG_OUT));
        isLogin = false;
        // 注销成功通知台灯注销
        EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_SYS_LOGOUT, ""));

        // Every open activity is finished first; the login screen then starts in a new, cleared
        // task.
        ActivityUtils.finishAllActivities();

        Intent intent = new Intent(Utils.getApp(), LoginActivity.class);
        // The application context is not an activity, so NEW_TASK is required; CLEAR_TASK removes
        // any leftover task so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
    }


    /**
     * Only a valid user gets the profile repaint, but the cache size and the user info request are
     * refreshed either way.
     */
    private void checkLogin() {
        if (userPreferences.isValidUser()) {
            setLoginUser();
            isLogin = true;
        } else {
            isLogin = false;
        }
        setCacheTv();
        requestUserInfo();
    }

    private void setCacheTv() {
        // Cache size is Fresco's main disk cache plus everything under the app's files/pdf folder;
        // for example 2,000,000 and 500,000 bytes give 2,500,000 for convertFileSize.
        long size = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
        long pdfPath = FileUtils.getLength(Utils.getApp().getFilesDir() + File.separator + "pdf/");

        // A -1 from getSize is counted as zero, so it cannot shrink the total.
        if (size == -1) {
            size = 0;
        }
        userCacheTv.setText(EtUtils.convertFileSize(size + pdfPath));
    }


    /**
     * Offline, it redraws from the last stored figures and returns. Online, it fetches usage, the
     * quota limit and the photo key, stores them in preferences, then draws. A null body stores
     * zeros, and onFailure and onError change nothing, so the previous figures stay on screen.
     */
    public void requestUserInfo() {
        if (!NetworkUtils.isConnected()) { //无网络时展示原始数据
            showUserSpace();
            return;
        }
        httpManager.request().userInfo(userPreferences.getUserId(),
                UserInfoModel.class,
                new MiaoHttpManager.CallbackNetwork<UserInfoModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<UserInfoModel> entity) {
                        // Stores before drawing because showUserSpace reads only from preferences,
                        // never from the response.
                        hideProgressDialog();
                        long usages = 0L;
                        long usagesLimit = 0L;
                        String photoOssKey = "";
                        if (entity.getBody() != null) {
                            usages = entity.getBody().getUsages();
                            usagesLimit = entity.getBody().getUsagesLimit();
                            photoOssKey = entity.getBody().getPhotoOssKey();
                        }
                        userPreferences.setUsages(usages);
                        userPreferences.setUsagesLimit(usagesLimit);
                        userPreferences.setPhotoOssKey(photoOssKey);
                        showUserSpace();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<UserInfoModel> entity) {
                    }

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onNoNetwork() {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Remaining space is the limit minus usage, clamped at zero. For example, 3 GB used of 10 GB
     * shows 7 GB left and progress 30; 12 GB used of 10 GB shows 0 left and progress 120.
     */
    private void showUserSpace() {
        userUsedSpace.setText(Utils.getApp().getString(R.string.used) + EtUtils.convertFileSize(userPreferences.getUsages()));
        long gross = userPreferences.getUsagesLimit() - userPreferences.getUsages();
        if (gross < 0) gross = 0;
        userGrossCapacity.setText(EtUtils.convertFileSize(gross));
        // Multiplying by 100.0F makes the division floating point, so 3 of 10 gives 30 rather than
        // 0 from whole-number division.
        userProgress.setProgress((int) (userPreferences.getUsages() * 100.0F / userPreferences.getUsagesLimit()));
    }

    @Override
    public void onDestroyView() {
        // Registration happens in onCreate and again in onActivityCreated for a recreated view,
        // so this checks first to avoid unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            // The view goes away, so later events no longer reach this fragment until
            // onActivityCreated registers it again.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same rule as onHiddenChanged: a missing or empty mobile schedules the account sync one
        // second after resume.
        String userMobile = userPreferences.getUserMobile();
        if (userMobile == null || userMobile.isEmpty() || userMobile.equals("")) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> AppClearUtils.syncStarryUserAccount(), 1000);
        }
    }

    /**
     * Shows the badge while a newer version is known and About has not been opened since.
     */
    private void updateNewVersionUI() {
        // Reads only isUserNewVersion; the About click clears that flag, and IS_LATEST_VERSION and
        // HAS_NEW_VERSION events call this method again.
        userAboutHasNewVersionTv.setVisibility(firstPreferences.isUserNewVersion() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
