package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.MissedCallEntity;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.RefreshMissedCallEvent;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.model.MissedCallModel;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.user.UserFeedbackActivity;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Device menu: missed calls with an unread dot, PDFs, adding and removing the device, and
 * feedback.
 */
public class AuraMateMenuActivity extends AuramateBaseActivity implements View.OnClickListener {

    private ImageView userBackBtn;
    private UserPreferences userPreferences;
    private RelativeLayout auraHomeMissedVideoRl;
    private HttpManager httpManager;
    private ImageView missedRedPoint;
    private RelativeLayout auraHomeMenuAddAuraHomeRl;
    private RelativeLayout auraHomeMenuDeleteRl;
    private TextView userTitle;
    private RelativeLayout auraHomeMyPdfRl;
    private CloudCommonPopup commonPopup;
    private RelativeLayout auraMateMenuQuestionRl;
    private RelativeLayout auraMateMenuAdviceRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_menu_home);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        userBackBtn = (ImageView) findViewById(R.id.user_back_btn);
        auraHomeMissedVideoRl = (RelativeLayout) findViewById(R.id.aura_home_missed_video_rl);
        missedRedPoint = (ImageView) findViewById(R.id.missed_red_point);
        auraHomeMenuAddAuraHomeRl = (RelativeLayout) findViewById(R.id.aura_home_menu_add_aura_home_rl);
        auraHomeMenuDeleteRl = (RelativeLayout) findViewById(R.id.aura_home_menu_delete_rl);
        userTitle = (TextView) findViewById(R.id.user_title);
        userTitle.setText(R.string.more);
        auraHomeMyPdfRl = (RelativeLayout) findViewById(R.id.aura_home_my_pdf_rl);
        auraMateMenuAdviceRl = (RelativeLayout) findViewById(R.id.aura_mate_menu_advice_rl);
        auraMateMenuQuestionRl = (RelativeLayout) findViewById(R.id.aura_mate_menu_question_rl);

        getCallAndSetup();
    }

    private void registerEvent() {
        auraMateMenuAdviceRl.setOnClickListener(this);
        auraMateMenuQuestionRl.setOnClickListener(this);
        auraHomeMyPdfRl.setOnClickListener(this);
        userBackBtn.setOnClickListener(this);
        auraHomeMenuDeleteRl.setOnClickListener(this);
        auraHomeMenuAddAuraHomeRl.setOnClickListener(this);
        auraHomeMissedVideoRl.setOnClickListener(this);
        setNetListener();
    }

    /**
     * On the IO thread this fetches the server time, then the missed calls since the stored call
     * time. It merges them into Realm and prunes calls from devices no longer bound. On the main
     * thread it then updates the red dot and stores the fetched server time as the next query
     * start.
     */
    private void getCallAndSetup() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // Server time is read before the missed-call query, so a call arriving between the
                // two requests comes back again next time instead of being skipped. The id check
                // below keeps such repeats from being inserted twice.
                String serverTimeSync = getServerTimeSync();
                // try-with-resources closes this instance on the IO thread; a Realm instance may
                // be used only on the thread that opened it.
                try (Realm defaultInstance = Realm.getDefaultInstance()) {
                    final List<MissedCallModel> callList = getMissedCallList();
                    // When the call list is null or empty, the pruning of stale devices below is
                    // skipped as well.
                    if (Validator.isNotEmpty(callList)) {
                        defaultInstance.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (MissedCallModel missedCallModel : callList) {
                                    final MissedCallEntity missedCallEntity = realm.where(MissedCallEntity.class)
                                            .equalTo("id", missedCallModel.getId())
                                            .findFirst();
                                    // id is the primary key. Existing rows are left untouched, so
                                    // a call already marked read keeps its haveRead value.
                                    if (missedCallEntity == null){
                                        MissedCallEntity newMissedCallEntity = realm.createObject(MissedCallEntity.class, missedCallModel.getId());
                                        newMissedCallEntity.setCallId(missedCallModel.getCallId());
                                        newMissedCallEntity.setCreateTime(missedCallModel.getCreateTime());
                                        newMissedCallEntity.setDirection(missedCallModel.getDirection());
                                        newMissedCallEntity.setOwnerType(missedCallModel.getOwnerType());
                                        newMissedCallEntity.setStatus(missedCallModel.getStatus());
                                        newMissedCallEntity.setUdid(missedCallModel.getUdid());
                                        newMissedCallEntity.setEquipmentUuid(missedCallModel.getEquipmentUuid());
                                        newMissedCallEntity.setDeviceName(missedCallModel.getDeviceName());
                                        newMissedCallEntity.setUserId(missedCallModel.getUserId());
                                        // 0 means unread; onSuccess counts haveRead == 0 to decide
                                        // the red dot.
                                        newMissedCallEntity.setHaveRead(0);
                                    }
                                }
                                final List<AuraDeviceModel> auraMateList = getAuraMateList();
                                // A null or empty device list deletes nothing, so a failed request
                                // cannot wipe the stored calls.
                                if (Validator.isNotEmpty(auraMateList)) {
                                    // The notEqualTo conditions are ANDed. With devices A and B
                                    // bound, only calls whose equipmentUuid is neither A nor B are
                                    // deleted.
                                    RealmQuery<MissedCallEntity> missedCallEntityRealmQuery = realm.where(MissedCallEntity.class);
                                    for (AuraDeviceModel auraDeviceModel : auraMateList) {
                                        missedCallEntityRealmQuery.notEqualTo("equipmentUuid", auraDeviceModel.getEquipmentUID());
                                    }
                                    RealmResults<MissedCallEntity> results = missedCallEntityRealmQuery.findAll();
                                    results.deleteAllFromRealm();
                                }
                            }
                        });
                    }
                }
                return serverTimeSync;
            }

            @Override
            public void onSuccess(String serverTimeSync) {
                // The background instance is already closed, so a main-thread instance is opened
                // here and closed at the end.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<MissedCallEntity> missedCallEntities = realm.where(MissedCallEntity.class)
                        .equalTo("haveRead", 0)
                        .findAll();
                if (missedCallEntities.size()>0){
                    missedRedPoint.setVisibility(View.VISIBLE);
                } else {
                    missedRedPoint.setVisibility(View.GONE);
                }
                userPreferences.setCallTime(serverTimeSync);
                realm.close();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    /**
     * Returns the body list only for code 1000; a null response, any other code, or an exception
     * gives null.
     */
    private List<MissedCallModel> getMissedCallList() {
        try {
            CZURLogUtilsKt.logI("用" + userPreferences.getCallTime() + "获取未接来电");
            MiaoHttpEntity<MissedCallModel> missedCallSync = httpManager.request().getMissedCallSync(userPreferences.getUserId(), userPreferences.getCallTime(), new TypeToken<List<MissedCallModel>>() {
            }.getType());
            if (missedCallSync == null) return null;
            if (missedCallSync.getCode() == 1000) {
                return missedCallSync.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as getMissedCallList: the list only for code 1000, otherwise null.
     */
    private List<AuraDeviceModel> getAuraMateList() {
        try {
            MiaoHttpEntity<AuraDeviceModel> auraDevicesSync = httpManager.request().getAuraDevicesSync(userPreferences.getUserId(), new TypeToken<List<AuraDeviceModel>>() {
            }.getType());
            if (auraDevicesSync == null) return null;
            if (auraDevicesSync.getCode() == 1000) {
                return auraDevicesSync.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for any code other than 1000 or on an exception.
     */
    private String getServerTimeSync() {
        try {
            MiaoHttpEntity<String> serverTime = httpManager.request().getServerTime(userPreferences.getUserId(), String.class);
            if (serverTime.getCode() == 1000) {
                return serverTime.getBody();
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE(e.toString());
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.aura_home_my_pdf_rl:
                ActivityUtils.startActivity(AuraMatePdfActivity.class);
                break;
            case R.id.aura_home_missed_video_rl:
                // Subscribers are told to refresh the missed calls, and the dot is hidden here
                // without waiting for that refresh.
                EventBus.getDefault().post(new RefreshMissedCallEvent(EventType.REFRESH_MISSED_CALL));
                missedRedPoint.setVisibility(View.GONE);
                Intent intent = new Intent(AuraMateMenuActivity.this, AuraMateMissedCallActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.aura_home_menu_add_aura_home_rl:
                Intent intent1 = new Intent(this, AuraMateWifiHistoryActivity.class);
                intent1.putExtra("noNeedKey", false);
                ActivityUtils.startActivity(intent1);
                break;
            case R.id.aura_home_menu_delete_rl:
                showConfirmDeleteDialog();
                break;
            case R.id.aura_mate_menu_question_rl:
                Intent intent2 = new Intent(this, UserFeedbackActivity.class);
                intent2.putExtra("isQuestion", true);
                // Both feedback entries send type 3 and isFromAuraMate; only isQuestion differs.
                intent2.putExtra("type", 3);
                intent2.putExtra("isFromAuraMate",true);
                ActivityUtils.startActivity(intent2);
                break;
            case R.id.aura_mate_menu_advice_rl:
                Intent intent3 = new Intent(this, UserFeedbackActivity.class);
                intent3.putExtra("isQuestion", false);
                intent3.putExtra("type", 3);
                intent3.putExtra("isFromAuraMate",true);
                ActivityUtils.startActivity(intent3);
                break;
        }
    }

    private void showConfirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.remove_aura_mate_confirm));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the confirm dialog before the request shows its progress dialog.
                if (commonPopup != null) {
                    commonPopup.dismiss();
                }
                // The device name sent is the AURA_HOME string resource.
                removeEquipment(getString(R.string.AURA_HOME));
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

    private void removeEquipment(String name) {
        httpManager.request().removeEquipment(userPreferences.getUserId(), name, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                NettyUtils.getInstance().stopNettyService();
                // The local flag is cleared only after the server accepted the removal.
                userPreferences.setHasAuraMate(false);
                showMessage(R.string.remove_success);
                Intent intent = new Intent(AuraMateMenuActivity.this, IndexActivity.class);
                // NEW_TASK together with CLEAR_TASK discards every activity in the task, so Back
                // cannot return to the device screens after removal.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityUtils.startActivity(intent);
                NettyUtils.getInstance().stopNettyService();
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                // Code 1001 shows the internal-error message; every other failure code shows the
                // generic request-failed message.
                if (response.getCode() == 1001) {
                    showMessage(R.string.toast_internal_error);
                } else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }


    @Override
    protected boolean PCNeedFinish() {
        // Always false: unlike the screens that depend on equipmentId, this menu is never finished
        // by this check.
        return false;
    }
}
