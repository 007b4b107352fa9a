/*
 * A menu screen for the sitting device that opens the feedback and question screens, web pages for
 * instructions and a tutorial, the add-device flow, and unbinding of the current device. Every
 * click goes through one onClick switch on the view id. Unbinding first shows a two-button
 * confirmation popup and then sends a removeEquipment HTTP request. That request's callbacks show
 * and hide the progress dialog, and on success they stop the Netty service, clear the hasAuraMate
 * flag and restart the app at IndexActivity in a new task.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.AuramateBaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.user.UserFeedbackActivity;

import java.util.Calendar;

/**
 * > 坐姿设备 主菜单界面
 */
public class SittingMenuActivity extends AuramateBaseActivity implements View.OnClickListener {

    private RelativeLayout auraHomeMenuAddAuraHomeRl;                       //添加设备
    private RelativeLayout auraHomeMenuDeleteRl;                            //删除设备

    private RelativeLayout auraMateMenuAdviceRl;                            //建议
    private RelativeLayout auraMateMenuQuestionRl;                          //问题

    private ImageView userBackBtn;                                          //Back Button
    private TextView userTitle;                                             //Title

    //confirmPopup
    private CloudCommonPopup commonPopup;                              //delete confirm popup

    /**
     * Both are fetched in initComponent, which must run before any click handler uses them.
     */
    private UserPreferences userPreferences;
    private HttpManager httpManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_sitting_menu_home);
        // Listeners go on the views initComponent looks up, so this order is required; the
        // instructions and tutorial rows are looked up directly inside registerEvent.
        initComponent();
        registerEvent();
    }

    /**
     * < 组件初始化
     */
    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        userBackBtn = (ImageView) findViewById(R.id.user_back_btn);
        this.auraHomeMenuAddAuraHomeRl = (RelativeLayout) findViewById(R.id.sitting_home_menu_add_aura_home_rl);
        this.auraHomeMenuDeleteRl = (RelativeLayout) findViewById(R.id.sitting_home_menu_delete_rl);
        userTitle = (TextView) findViewById(R.id.user_title);
        userTitle.setText(R.string.more);
        this.auraMateMenuAdviceRl = (RelativeLayout) findViewById(R.id.sitting_menu_advice_rl);
        this.auraMateMenuQuestionRl = (RelativeLayout) findViewById(R.id.sitting_menu_question_rl);
    }

    /**
     * < 事件注册
     */
    private void registerEvent() {
        auraMateMenuAdviceRl.setOnClickListener(this);
        auraMateMenuQuestionRl.setOnClickListener(this);
        userBackBtn.setOnClickListener(this);
        auraHomeMenuDeleteRl.setOnClickListener(this);
        auraHomeMenuAddAuraHomeRl.setOnClickListener(this);
        findViewById(R.id.sitting_menu_instructions_rl).setOnClickListener(this);
        findViewById(R.id.sitting_menu_tutorial_rl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sitting_menu_advice_rl:
                // The advice and question entries open the same feedback screen and differ only in
                // the isQuestion flag.
                Intent feedbackIntent = new Intent(this, UserFeedbackActivity.class);
                feedbackIntent.putExtra("isQuestion", false);
                feedbackIntent.putExtra("type", 5);
                feedbackIntent.putExtra("isFromAuraMate", true);
                ActivityUtils.startActivity(feedbackIntent);
                break;

            case R.id.sitting_menu_question_rl:
                Intent questionIntent = new Intent(this, UserFeedbackActivity.class);
                questionIntent.putExtra("isQuestion", true);
                questionIntent.putExtra("type", 5);
                questionIntent.putExtra("isFromAuraMate", true);
                ActivityUtils.startActivity(questionIntent);
                break;

            case R.id.sitting_home_menu_add_aura_home_rl:
                Intent addDeviceIntent = new Intent(this, SittingConnectActivity.class);
                addDeviceIntent.putExtra("noNeedKey", false);
                ActivityUtils.startActivity(addDeviceIntent);
                // This menu is finished after the connect screen starts, so it is no longer on the
                // back stack behind the add-device flow.
                ActivityUtils.finishActivity(this);

                break;

            case R.id.user_back_btn:

                ActivityUtils.finishActivity(this);

                break;

            case R.id.sitting_home_menu_delete_rl:
                showConfirmDeleteDialog();
                break;
            case R.id.sitting_menu_instructions_rl:
                Intent intent = new Intent(this, SittingWebViewActivity.class);
                intent.putExtra("title", getString(R.string.sitting_menu_instructions));
                // The current time in milliseconds is formatted into the URL resource, so the URL
                // differs each time the page is opened.
                intent.putExtra("url", String.format(getString(R.string.sitting_menu_instructions_url), Calendar.getInstance().getTimeInMillis() + ""));
                ActivityUtils.startActivity(intent);
                break;
            case R.id.sitting_menu_tutorial_rl:
                // This reuses the intent variable declared in the previous case, because all cases
                // of the switch share one scope.
                intent = new Intent(this, SittingWebViewActivity.class);
                intent.putExtra("title", getString(R.string.sitting_menu_tutorial));
                intent.putExtra("url", String.format(getString(R.string.sitting_menu_tutorial_url), Calendar.getInstance().getTimeInMillis() + ""));
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    @Override
    protected boolean PCNeedFinish() {
        return false;
    }

    private void showConfirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this,
                CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.remove_sitting_confirm));

        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commonPopup is assigned by create() before show(), so it is set by the time the
                // positive button is pressed.
                if (commonPopup != null) {
                    commonPopup.dismiss();
                }
                // The device type sent to the server is the Mirror string resource.
                removeEquipment(getString(R.string.Mirror));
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
     * @param type
     * @desc 解除绑定
     */
    private void removeEquipment(String type) {
        httpManager.request().removeEquipment(userPreferences.getUserId(), type, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> responseEntity) {
                hideProgressDialog();
                NettyUtils.getInstance().stopNettyService();
                // The local flag is cleared only after the server confirms the unbind.
                userPreferences.setHasAuraMate(false);
                showMessage(R.string.remove_success);

                Intent indexActivity = new Intent(SittingMenuActivity.this, IndexActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the whole back stack, this menu
                // included, so the user lands on a fresh IndexActivity.
                indexActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityUtils.startActivity(indexActivity);

                NettyUtils.getInstance().stopNettyService();
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> responseEntity) {
                hideProgressDialog();

                // Failure code 1001 shows the internal-error message, and any other code shows the
                // generic request-failed message.
                if (responseEntity.getCode() == 1001) {
                    showMessage(R.string.toast_internal_error);
                } else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                // Exceptions such as network errors also hide the progress dialog and show the
                // generic failure message.
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }


}
