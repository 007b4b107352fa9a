/*
 * Lets the user pick device kinds to bind to their account and sends the picked names to the
 * server in one request. onCreate runs initComponent (EventBus registration, Realm, view lookup)
 * and then registerEvent (click listeners, disabled submit button, cached-device marking), in that
 * order. Each select method flips one flag, adds or removes that device's name in equipmentNames,
 * and calls canButtonClick to enable or disable submit. Submitting, or receiving a BIND_PHONE
 * event, runs addEquipment. On success it posts an EquipmentEvent and closes the screen; on
 * failure or error it opens AddEquipmentFailedActivity. onDestroy closes the Realm and unregisters
 * from EventBus.
 */
package com.meldenix.cloud.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.HomeCacheEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EquipmentEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.IndexEquipmentModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup;
import com.meldenix.cloud.ui.user.UserBindPhoneActivity;
import com.meldenix.cloud.util.AppClearUtils;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddEquipmentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Opened in initComponent, read once by getHomeListFromCache and closed in onDestroy, so it is
     * valid only between those two calls.
     */
    private Realm realm;
    /**
     * Starts empty and is replaced by the list parsed from the cached home JSON, if one exists.
     */
    private List<IndexEquipmentModel> equipmentEntities;
    /**
     * Names picked by the user, shared by every select method and read by addEquipment; the paired
     * flags keep each name in the list at most once, because a name is only added when its flag
     * turns on and removed when it turns off.
     */
    private List<String> equipmentNames;
    private ImageView normalBackBtn, addEquipmentAuraSelection, addEquipmentEtSelection, addEquipmentBooksSelection;
    private ImageView addEquipmentEtsSelection, addEquipmentAuraMateSelection,addEquipmentStarrySelection,addEquipmentBelneNexSelection,addEquipmentSittingSelection;
    private TextView normalTitle, choseEquipmentBtn, equipmentAuraTv, equipmentEtTv, equipmentBooksTv, equipmentEtsTv,equipmentAuraMateTv,equipmentStarryTv,equipmentBelneNexTv;
    private TextView equipmentSittingTv;
    private RelativeLayout addEquipmentAuraHasAddedRl, addEquipmentEtHasAddedRl, addEquipmentBooksHasAddedRl;
    private RelativeLayout addEquipmentStarryHasAddedRl,addEquipmentBelneNexHasAddedRl;
    private RelativeLayout addEquipmentEtsHasAddedRl,addEquipmentAuraMateHasAddedRl,addEquipmentSittingHasAddedRl;
    private LinearLayout equipmentAuraLl, equipmentEtLl, equipmentBooksLl, equipmentEtsLl, equipmentAuraMateLl,equipmentStarryLl,equipmentBelneNexLl,equipmentSittingLl;
    private HttpManager httpManager;
    private UserPreferences userPreferences;

    /**
     * Each flag records whether its row is currently picked and always matches whether its name is
     * in equipmentNames; canButtonClick reads the flags rather than the list.
     */
    private boolean isETS = false;
    private boolean isAuraMate = false;
    private boolean isAura = false;
    private boolean isBooks = false;
    private boolean isET = false;
    private boolean isMirror = false;
    private boolean isStarry = false;
    private boolean isBelneNex = false;

    /**
     * Delivered on the main thread; a BIND_PHONE event submits whatever is picked at that moment,
     * the same as pressing the submit button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case BIND_PHONE:
                addEquipment();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_add_equipment);

        // registerEvent uses the views found in initComponent, so it must run second.
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        realm = Realm.getDefaultInstance();

        equipmentEntities = new ArrayList<>();
        equipmentNames = new ArrayList<>();

        addEquipmentAuraHasAddedRl = (RelativeLayout) findViewById(R.id.add_equipment_aura_has_added_rl);
        equipmentAuraTv = (TextView) findViewById(R.id.equipment_aura_tv);
        addEquipmentEtHasAddedRl = (RelativeLayout) findViewById(R.id.add_equipment_et_has_added_rl);
        equipmentEtTv = (TextView) findViewById(R.id.equipment_et_tv);
        addEquipmentBooksHasAddedRl = (RelativeLayout) findViewById(R.id.add_equipment_books_has_added_rl);
        normalBackBtn = (ImageView) findViewById(R.id.normal_back_btn);
        normalTitle = (TextView) findViewById(R.id.normal_title);
        equipmentBooksTv = (TextView) findViewById(R.id.equipment_books_tv);
        addEquipmentAuraSelection = (ImageView) findViewById(R.id.add_equipment_aura_selection);
        addEquipmentEtSelection = (ImageView) findViewById(R.id.add_equipment_et_selection);
        addEquipmentBooksSelection = (ImageView) findViewById(R.id.add_equipment_books_selection);
        choseEquipmentBtn = (TextView) findViewById(R.id.chose_equipment_btn);
        equipmentAuraLl = (LinearLayout) findViewById(R.id.equipment_aura_ll);
        equipmentEtLl = (LinearLayout) findViewById(R.id.equipment_et_ll);
        equipmentBooksLl = (LinearLayout) findViewById(R.id.equipment_books_ll);
        equipmentEtsLl = (LinearLayout) findViewById(R.id.equipment_ets_ll);
        addEquipmentEtsSelection = findViewById(R.id.add_equipment_ets_selection);
        addEquipmentEtsHasAddedRl = findViewById(R.id.add_equipment_ets_has_added_rl);
        equipmentEtsTv = findViewById(R.id.equipment_ets_tv);
        equipmentAuraMateLl = findViewById(R.id.equipment_aura_mate_ll);
        addEquipmentAuraMateSelection = findViewById(R.id.add_equipment_aura_mate_selection);
        addEquipmentAuraMateHasAddedRl = findViewById(R.id.add_equipment_aura_mate_has_added_rl);
        equipmentAuraMateTv = findViewById(R.id.equipment_aura_mate_tv);
        equipmentSittingLl =  findViewById(R.id.equipment_sitting_ll);
        addEquipmentSittingSelection =  findViewById(R.id.add_equipment_sitting_selection);
        addEquipmentSittingHasAddedRl = findViewById(R.id.add_equipment_sitting_has_added_rl);
        equipmentSittingTv = findViewById(R.id.equipment_sitting_tv);
        equipmentStarryLl =  findViewById(R.id.equipment_starry_ll);
        // The Starry row starts hidden but still gets a click listener in registerEvent.
        equipmentStarryLl.setVisibility(View.GONE);
        addEquipmentStarrySelection =  findViewById(R.id.add_equipment_starry_selection);
        addEquipmentStarryHasAddedRl = findViewById(R.id.add_equipment_starry_has_added_rl);
        equipmentStarryTv = findViewById(R.id.equipment_starry_tv);
        equipmentBelneNexLl =  findViewById(R.id.equipment_belnenex_ll);
        addEquipmentBelneNexSelection =  findViewById(R.id.add_equipment_belnenex_selection);
        addEquipmentBelneNexHasAddedRl = findViewById(R.id.add_equipment_belnenex_has_added_rl);
        equipmentBelneNexTv = findViewById(R.id.equipment_belnenex_tv);

        // The ETS row is hidden as well; its listener and toggle stay wired.
        equipmentEtsLl.setVisibility(View.GONE);
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);

        normalTitle.setText(R.string.add_equipment);
    }

    /**
     * Attaches every row listener, disables submit and then applies the cache, in that order.
     */
    private void registerEvent() {
        equipmentEtsLl.setOnClickListener(this);
        equipmentAuraMateLl.setOnClickListener(this);

        equipmentAuraLl.setOnClickListener(this);
        equipmentEtLl.setOnClickListener(this);
        equipmentBooksLl.setOnClickListener(this);
        equipmentSittingLl.setOnClickListener(this);
        equipmentStarryLl.setOnClickListener(this);
        equipmentBelneNexLl.setOnClickListener(this);
        normalBackBtn.setOnClickListener(this);
        choseEquipmentBtn.setOnClickListener(this);

        // Submit stays unselected and unclickable until canButtonClick sees a picked flag.
        choseEquipmentBtn.setSelected(false);
        choseEquipmentBtn.setClickable(false);

        // This must come after the setOnClickListener calls, because setting a click listener
        // makes a view clickable again and would undo the setClickable(false) applied to rows for
        // devices already added.
        getHomeListFromCache();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_back_btn:
                ActivityUtils.finishActivity(this);
                break;

            case R.id.equipment_ets_ll:
                selectETS();
                break;

            case R.id.equipment_books_ll:
                selectBooks();
                break;

            case R.id.equipment_aura_mate_ll:
                selectAuraMate();
                break;

            case R.id.equipment_aura_ll:
                selectAura();
                break;

            case R.id.equipment_et_ll:
                selectET();

                break;
            case R.id.equipment_sitting_ll:
                selectSitting();
                break;
            case R.id.equipment_starry_ll:
                selectStarry();
                break;
            case R.id.equipment_belnenex_ll:
                selectBelneNex();
                break;


            // Normally reached only after canButtonClick has made the button clickable.
            case R.id.chose_equipment_btn:
                addEquipmentCheck();
                break;
            default:
                break;
        }
    }

    private void addEquipmentCheck() {
        // The joined string from this call is not kept; addEquipment builds its own from the same
        // list.
        EtUtils.transFiles(equipmentNames);
        addEquipment();
    }

    /**
     * Builds a two-button prompt that cannot be dismissed by back or an outside tap, so the user
     * must pick a button; the positive button opens UserBindPhoneActivity and both buttons close
     * the dialog.
     */
    private void showDlg() {
        StarryCommonPopup.Builder builder = new StarryCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getString(R.string.starry_module_bind_msg));
        builder.setPositiveTitle(getString(R.string.starry_module_bind_ok));
        builder.setNegativeTitle(getString(R.string.starry_module_bind_cancel));
        builder.setOnPositiveListener((dialog, which) -> {
            Intent intent = new Intent(this, UserBindPhoneActivity.class);
            ActivityUtils.startActivity(intent);
            dialog.dismiss();

        });
        builder.setOnNegativeListener((dialog, which) -> {
            dialog.dismiss();
        });

        StarryCommonPopup popup = builder.create();
        popup.setCancelable(false);
        popup.show();
    }

    private void addEquipment() {
        // All picked names become one string. The response branches test it with contains() in a
        // fixed order: notebook, AURA_HOME, Mirror, Starry. The notebook check runs on its own;
        // among the others only the first match runs.
        String equipments = EtUtils.transFiles(equipmentNames);
        // Sends the user id and the joined names, and expects a String body; the callback decides
        // what follows from which names were sent.
        httpManager.request().addEquipment(userPreferences.getUserId(), equipments, String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onStart() {
                // The progress dialog shown here is hidden again in onResponse, onFailure and
                // onError.
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // Example: picking the notebook and Mirror runs this sync only for a valid user,
                // and then the Mirror branch below also runs, because the notebook check stands
                // alone.
                if (equipments.contains("笔记本")){
                    if (UserPreferences.getInstance(AddEquipmentActivity.this).isValidUser())
                        startSyncNow();

                }
                // Example: picking both AURA_HOME and Starry runs only this branch, so
                // setServerTime runs but the Starry user info calls do not. Only this branch calls
                // setServerTime.
                if (equipments.contains(getString(R.string.AURA_HOME))){
                    setServerTime();
                    userPreferences.setHasAuraMate(true);
                    startNetty();
                } else if (equipments.contains(getString(R.string.Mirror))){
                    userPreferences.setHasAuraMate(true);
                    startNetty();
                } else if (equipments.contains(getString(R.string.Starry))){
                    userPreferences.setHasAuraMate(true);
                    startNetty();
                    // Any exception from the Starry user info calls or the sleep is ignored, so
                    // the event post and finish below still run; the sleep adds a one-second delay
                    // before the screen closes.
                    try {
                        AppClearUtils.getStarryUserInfo();
                        AppClearUtils.syncStarryUserInfo();
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }

               // 通知主页刷新设备列表
                EventBus.getDefault().post(new EquipmentEvent(EventType.ADD_EQUIPMENT));
                //返回到home界面
                ActivityUtils.finishActivity(AddEquipmentActivity.this);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // STATUS_FAIL and STATUS_EQUIPMENT_IS_ACTIVED each get their own message; any
                // other code gets the network error text.
                if (entity.getCode() == MiaoHttpManager.STATUS_FAIL) {
                    showMessage(R.string.toast_internal_error);
                }  else if (entity.getCode() == MiaoHttpManager.STATUS_EQUIPMENT_IS_ACTIVED) {
                    showMessage(R.string.equipment_is_activated);
                } else {
                    showMessage(R.string.starry_network_error_msg);
                }
                // Unlike the success path, this screen is not finished, so the failed screen opens
                // on top of it.
                ActivityUtils.startActivity(AddEquipmentFailedActivity.class);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.starry_network_error_msg);
                ActivityUtils.startActivity(AddEquipmentFailedActivity.class);
            }

            @Override
            public void onNoNetwork() {
                // Only a toast is shown here: no progress dialog is hidden and no screen is
                // opened.
                ToastUtils.showShort(R.string.starry_network_error_msg);
            }
        });
    }

    /**
     * 查询缓存
     */
    private void getHomeListFromCache() {
        // Reads all cached home rows, but only the first is used below.
        RealmResults<HomeCacheEntity> homeCacheEntityRealmResults = realm.where(HomeCacheEntity.class).findAll();
        if (Validator.isNotEmpty(homeCacheEntityRealmResults)) {
            HomeCacheEntity homeCacheEntity = homeCacheEntityRealmResults.get(0);
            String homeCacheEntityGson = homeCacheEntity.getHomeListGson();
            // With no cached row or an empty JSON string, every row keeps its default look and
            // stays clickable.
            if (Validator.isNotEmpty(homeCacheEntityGson)) {
                equipmentEntities = new Gson().fromJson(homeCacheEntityGson, new TypeToken<List<IndexEquipmentModel>>() {
                }.getType());
                // Each cached key is compared with each device name in turn; a match shows that
                // row's added badge, greys its text and makes the row unclickable, so an owned
                // device cannot be picked again.
                for (IndexEquipmentModel indexEquipmentModel : equipmentEntities) {
                    if (indexEquipmentModel.getKey().equals("笔记本")) {
                        addEquipmentBooksHasAddedRl.setVisibility(View.VISIBLE);
                        equipmentBooksTv.setTextColor(getColor(R.color.black50_22));
                        equipmentBooksLl.setClickable(false);
                    } else if (indexEquipmentModel.getKey().equals(getString(R.string.ET))) {
                        addEquipmentEtHasAddedRl.setVisibility(View.VISIBLE);
                        equipmentEtTv.setTextColor(getColor(R.color.black50_22));
                        equipmentEtLl.setClickable(false);
                    } else if (indexEquipmentModel.getKey().equals("Aura")) {
                        addEquipmentAuraHasAddedRl.setVisibility(View.VISIBLE);
                        equipmentAuraTv.setTextColor(getColor(R.color.black50_22));
                        equipmentAuraLl.setClickable(false);
                    } else if (indexEquipmentModel.getKey().equals(getString(R.string.ETS))) {
                        addEquipmentEtsHasAddedRl.setVisibility(View.VISIBLE);
                        equipmentEtsTv.setTextColor(getColor(R.color.black50_22));
                        equipmentEtsLl.setClickable(false);
                    } else if (indexEquipmentModel.getKey().equals(getString(R.string.AURA_HOME))) {
                        addEquipmentAuraMateHasAddedRl.setVisibility(View.VISIBLE);
                        equipmentAuraMateTv.setTextColor(getColor(R.color.black50_22));
                        equipmentAuraMateLl.setClickable(false);
                    } else if (indexEquipmentModel.getKey().equals(getString(R.string.Mirror))) {
                        addEquipmentSittingHasAddedRl.setVisibility(View.VISIBLE);
                        equipmentSittingTv.setTextColor(getColor(R.color.black50_22));
                        equipmentSittingLl.setClickable(false);
                    } else if (indexEquipmentModel.getKey().equals(getString(R.string.Starry))) {
                        addEquipmentStarryHasAddedRl.setVisibility(View.VISIBLE);
                        equipmentStarryTv.setTextColor(getColor(R.color.black50_22));
                        equipmentStarryLl.setClickable(false);
                    } else if (indexEquipmentModel.getKey().equals(getString(R.string.BelneNex))) {
                        addEquipmentBelneNexHasAddedRl.setVisibility(View.VISIBLE);
                        equipmentBelneNexTv.setTextColor(getColor(R.color.black50_22));
                        equipmentBelneNexLl.setClickable(false);
                    }

                }
            }
        }
    }

    /**
     * The same toggle pattern is used by every select method: flip the flag, show or hide the
     * check mark, add or remove the name, then update submit.
     */
    private void selectAura() {
        isAura = !isAura;
        if (isAura) {
            addEquipmentAuraSelection.setVisibility(View.VISIBLE);
            equipmentNames.add("Aura");
        } else {
            addEquipmentAuraSelection.setVisibility(View.GONE);
            equipmentNames.remove("Aura");
        }
        canButtonClick();
    }

    private void selectETS() {
        isETS = !isETS;
        if (isETS) {
            addEquipmentEtsSelection.setVisibility(View.VISIBLE);
            equipmentNames.add(getString(R.string.ETS));
        } else {
            addEquipmentEtsSelection.setVisibility(View.GONE);
            equipmentNames.remove(getString(R.string.ETS));
        }
        canButtonClick();
    }


    private void selectAuraMate() {
        isAuraMate = !isAuraMate;
        if (isAuraMate) {
            addEquipmentAuraMateSelection.setVisibility(View.VISIBLE);
            equipmentNames.add(getString(R.string.AURA_HOME));
        } else {
            addEquipmentAuraMateSelection.setVisibility(View.GONE);
            equipmentNames.remove(getString(R.string.AURA_HOME));
        }
        canButtonClick();
    }

    /**
     * Submit is enabled while at least one of the Aura, notebook, ET, AURA_HOME, Mirror, Starry or
     * BelneNex flags is set, and disabled when all seven are clear.
     */
    private void canButtonClick() {
        if (isAura || isBooks || isET || isAuraMate || isMirror || isStarry || isBelneNex) {
            choseEquipmentBtn.setSelected(true);
            choseEquipmentBtn.setClickable(true);
        } else {
            choseEquipmentBtn.setSelected(false);
            choseEquipmentBtn.setClickable(false);
        }

    }

    private void selectBooks() {
        isBooks = !isBooks;
        if (isBooks) {
            addEquipmentBooksSelection.setVisibility(View.VISIBLE);
            equipmentNames.add("笔记本");
        } else {
            addEquipmentBooksSelection.setVisibility(View.GONE);
            equipmentNames.remove("笔记本");
        }
        canButtonClick();
    }

    private void selectSitting(){
        isMirror  = !isMirror ;
        if (isMirror) {
            addEquipmentSittingSelection.setVisibility(View.VISIBLE);
            equipmentNames.add(getString(R.string.Mirror));
        } else {
            addEquipmentSittingSelection.setVisibility(View.GONE);
            equipmentNames.remove(getString(R.string.Mirror));
        }
        canButtonClick();
    }
    private void selectStarry(){
        isStarry  = !isStarry ;
        if (isStarry) {
            addEquipmentStarrySelection.setVisibility(View.VISIBLE);
            equipmentNames.add(getString(R.string.Starry));
        } else {
            addEquipmentStarrySelection.setVisibility(View.GONE);
            equipmentNames.remove(getString(R.string.Starry));
        }
        canButtonClick();
    }

    private void selectBelneNex() {
        isBelneNex = !isBelneNex;
        if (isBelneNex) {
            addEquipmentBelneNexSelection.setVisibility(View.VISIBLE);
            equipmentNames.add(getString(R.string.BelneNex));
        } else {
            addEquipmentBelneNexSelection.setVisibility(View.GONE);
            equipmentNames.remove(getString(R.string.BelneNex));
        }
        canButtonClick();
    }

    private void selectET() {
        isET = !isET;
        if (isET) {
            addEquipmentEtSelection.setVisibility(View.VISIBLE);
            equipmentNames.add(getString(R.string.ET));
        } else {
            addEquipmentEtSelection.setVisibility(View.GONE);
            equipmentNames.remove(getString(R.string.ET));
        }
        canButtonClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in initComponent; the Realm must not be used after this.
        realm.close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
