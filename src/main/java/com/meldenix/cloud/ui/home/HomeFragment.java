/*
 * Home screen that lists the user's bound devices and runs the app update flow. It shows the list
 * cached in Realm first, then fetches it from the server, filters it, refreshes the adapter and
 * writes the filtered list back to the cache. Tapping an entry opens the screen that matches its
 * key, with a location notice and a Bluetooth permission step before one of them. For updates,
 * checkUpdate hands version info to onNewVersionReceived, which posts an EventBus event; onEvent
 * turns that event into a permission check and then reuses an earlier download or starts
 * DownloadAFileService, asking first when not on Wi-Fi. The Realm instance opened in initView is
 * shared by the cache methods and closed in onDestroyView, while LiveDataBus messages refresh the
 * list and relabel the force-update dialog button.
 */
package com.meldenix.cloud.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.HomeEquipmentAdapter;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.entity.VersionInfoEntity;
import com.meldenix.cloud.entity.realm.HomeCacheEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UpdateEvent;
import com.meldenix.cloud.model.CheckForceUpdateModel;
import com.meldenix.cloud.model.IndexEquipmentModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.StarryPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.preferences.VersionPreferences;
import com.meldenix.cloud.ui.aura.AuraRemoteActivity;
import com.meldenix.cloud.ui.auramate.AuraMateActivity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.base.LazyLoadBaseFragment;
import com.meldenix.cloud.ui.books.BookShelfActivity;
import com.meldenix.cloud.ui.component.damping.VerticalRecyclerView;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.et.EtManageActivity;
import com.meldenix.cloud.ui.mirror.SmartSittingActivity;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.mydialog.SittingDialog;
import com.meldenix.cloud.ui.starry.activity.StarryActivity;
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus;
import com.meldenix.cloud.ui.starry.meeting.common.MeetingCMD;
import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor;
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup;
import com.meldenix.cloud.ui.starry.utils.RomUtils;
import com.meldenix.cloud.ui.user.AboutActivity;
import com.meldenix.cloud.ui.user.download.DownloadAFileService;
import com.meldenix.cloud.util.AppClearUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.VersionUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * resetTempAndCreateDir and initRecyclerView use realm and the views that initView assigns, so
 * initView must have run before onActivityCreated reaches them.
 */
public class HomeFragment extends LazyLoadBaseFragment implements View.OnClickListener {

    private RelativeLayout noEquipmentRl;
    private ImageView noEquipmentBgImg;
    private VerticalRecyclerView homeRecyclerView;
    private HomeEquipmentAdapter homeEquipmentAdapter;
    private RelativeLayout addEquipmentBtn;
    private ImageView noEquipmentTitleAddBtn;
    private ImageView hasEquipmentAddBtn;
    private RelativeLayout defaultRl;
    private LinearLayout noEquipmentLl;
    private RelativeLayout noEquipmentAddRl;
    private ImageView noEquipmentAddTopImg;
    /**
     * Starts as an empty list in initRecyclerView and is then replaced by the cached list, and
     * later by each server response; the adapter receives the new list through refreshData.
     */
    private List<IndexEquipmentModel> equipmentEntities;
    private HttpManager httpManager;
    /**
     * Host activity cast in onActivityCreated and null before that; hasEquipment,
     * resetTempAndCreateDir and the Mirror click path all read it.
     */
    private IndexActivity activity;
    private UserPreferences userPreferences;
    private FirstPreferences firstPreferences;
    /**
     * Copied from the host's getNeedSync; when true, onActivityCreated starts the update check.
     */
    private boolean needCheckUpdate;
    /**
     * updateUrl, notes and version are filled by onNewVersionReceived; the first two go to
     * DownloadAFileService as intent extras, and version is matched against the stored APK name in
     * checkNewVersion.
     */
    private String updateUrl;
    private String notes;
    private String version;
    /**
     * Non-Wi-Fi download prompt, kept in a field so its own positive button can dismiss it.
     */
    private CloudCommonPopup commonPopup;
    /**
     * Force-update dialog; dismissed by its negative button and by onNewVersionReceived when the
     * installed version is already the latest.
     */
    private StarryCommonPopup checkForceUpdatePopup;
    /**
     * Kept after showForceUpdateDialog so startDownloadService and the LiveDataBus observers can
     * change the text of its positive_button; while it stays null those relabel steps do nothing.
     */
    StarryCommonPopup.Builder checkForceUpdateBuilder = null;
    private CheckForceUpdateModel checkForceUpdateModel;
    /**
     * Built in onNewVersionReceived from the app name, the version and six digits of the current
     * time, then sent to the download service and used as the default file name in
     * checkNewVersion.
     */
    private String apkName;
    private String apkPath; //下载目录

    /**
     * Opened in initView and closed in onDestroyView; setHomeListCache opens a new default
     * instance if this one is null or closed.
     */
    private Realm realm;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    /**
     * onActivityCreated registers too, so both places check isRegistered first; EventBus throws
     * when a subscriber that is already registered registers again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (IndexActivity) getActivity();
        // onDestroyView unregisters, but onCreate does not run again when only the view is
        // rebuilt, so registration is repeated here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs in this order: the click listeners, the temp page reset, the cached list shown at
        // once, then the network fetch that replaces it.
        registerEvent();
        resetTempAndCreateDir();
        initRecyclerView();
        CZURLogUtilsKt.logI("HomeFragment.onActivityCreated.startNettyStarryService");
        AppClearUtils.startNettyStarryService();
        getEquipmentList();

        if (activity != null) {
            needCheckUpdate = activity.getNeedSync();
            CZURLogUtilsKt.logI("HomeFragment.onActivityCreated.needCheckUpdate=" + needCheckUpdate);

            if (needCheckUpdate) {
                // The no-force event is posted before checkUpdate so that subscribers see it
                // before any HAS_NEW_VERSION event that the check posts.
                EventBus.getDefault().post(new UpdateEvent(EventType.HAS_NO_FORCE_NEW_VERSION));
                checkUpdate();
            }
        }

        // Observers are bound to the view lifecycle, so they stop receiving when the view is
        // destroyed; a STARRY_REMOVE message triggers a fresh fetch of the list.
        LiveDataBus.get().with("STARRY_REMOVE", Boolean.class)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    CZURLogUtilsKt.logI("HomeFragment.STARRY_REMOVE");
                    getEquipmentList();
                });
        // While a forced download runs, the force dialog's button reads as updating; nothing
        // happens if that dialog was never built.
        LiveDataBus.get().with("DOWNLOAD_FORCE_RUNNING", Boolean.class)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    CZURLogUtilsKt.logI("HomeFragment.DOWNLOAD_FORCE_RUNNING");
                    if (checkForceUpdateBuilder != null) {
                        TextView positive_button = (TextView) checkForceUpdateBuilder.getLayout().findViewById(R.id.positive_button);
                        positive_button.setText(getString(R.string.czur_force_updating));
                    }
                });
        // When the forced download finishes, the button text goes back to the confirm label,
        // whatever Boolean value was sent.
        LiveDataBus.get().with("DOWNLOAD_FORCE_DONE", Boolean.class)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    CZURLogUtilsKt.logI("HomeFragment.DOWNLOAD_FORCE_DONE.aBoolean=" + String.valueOf(aBoolean));
                    if (checkForceUpdateBuilder != null) {
                        TextView positive_button = (TextView) checkForceUpdateBuilder.getLayout().findViewById(R.id.positive_button);
                        positive_button.setText(getString(R.string.czur_force_update_yes));
                    }
                });
    }


    @Override
    protected void initView(View rootView) {
        // The Realm instance opened here is used by resetTempAndCreateDir, getHomeListFromCache
        // and setHomeListCache.
        realm = Realm.getDefaultInstance();
        noEquipmentRl = rootView.findViewById(R.id.index_no_equipment_container);
        noEquipmentBgImg = rootView.findViewById(R.id.no_equipment_bg_img);
        homeRecyclerView = rootView.findViewById(R.id.home_list);
        addEquipmentBtn = rootView.findViewById(R.id.no_equipment_add_btn);
        noEquipmentTitleAddBtn = rootView.findViewById(R.id.no_equipment_title_add_btn);
        hasEquipmentAddBtn = rootView.findViewById(R.id.has_equipment_add_btn);
        noEquipmentLl = rootView.findViewById(R.id.no_equipment_bg_ll);
        defaultRl = rootView.findViewById(R.id.rl_default);
        httpManager = HttpManager.getInstance();
        firstPreferences = FirstPreferences.getInstance(getActivity());
        userPreferences = UserPreferences.getInstance(getActivity());
        Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.index_no_equipment_bg);
        // The background bitmap is scaled to the screen size before it is set, and CENTER_CROP
        // then fills the view.
        bitmap = ImageUtils.compressByScale(bitmap, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        noEquipmentBgImg.setImageBitmap(bitmap);
        noEquipmentBgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Heights come from the screen width minus a margin, with integer division; for a 1080 px
        // screen at density 3, dp2px(15) is 45, so width is 1035 and the add button height is
        // 1035*270/360 = 776.
        int offsetPx = SizeUtils.dp2px(15);
        int offsetPxTopImg = SizeUtils.dp2px(35);
        noEquipmentAddRl = rootView.findViewById(R.id.no_equipment_add_rl);
        noEquipmentAddTopImg = rootView.findViewById(R.id.no_equipment_add_top_img);
        int width = ScreenUtils.getScreenWidth() - offsetPx;
        // On the same screen dp2px(35) is 105, giving 975; the container becomes 975*250/340 = 716
        // px and the top image 975*402/680 = 576 px.
        int widthTopImg = ScreenUtils.getScreenWidth() - offsetPxTopImg;
        // The casts need the add button's parent to be a FrameLayout and the other two views'
        // parents to be RelativeLayouts, or a ClassCastException is thrown.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) addEquipmentBtn.getLayoutParams();
        layoutParams.height = width * 270 / 360;
        addEquipmentBtn.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParamsTop = (RelativeLayout.LayoutParams) noEquipmentAddRl.getLayoutParams();
        layoutParamsTop.height = widthTopImg * 250 / 340;
        noEquipmentAddRl.setLayoutParams(layoutParamsTop);
        RelativeLayout.LayoutParams layoutParamsTopImg = (RelativeLayout.LayoutParams) noEquipmentAddTopImg.getLayoutParams();
        layoutParamsTopImg.height = widthTopImg * 402 / 680;
        noEquipmentAddTopImg.setLayoutParams(layoutParamsTopImg);
        CZURLogUtilsKt.logI("HomeFragment.initView.StarryUserAccount");
        // The one-second sleep delays syncStarryUserAccount; if the thread is interrupted, the
        // sync call is skipped and only the stack trace is printed.
        try {
            Thread.sleep(1000);
            AppClearUtils.syncStarryUserAccount();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs one Realm transaction that sets isTemp to 0 and stores one constant takePhotoTime for
     * every page with isTemp 1 and isDelete 0. It then creates the user's book folder on an IO
     * thread.
     */
    private void resetTempAndCreateDir() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                final RealmResults<PageEntity> pageEntities = realm.where(PageEntity.class)
                        .equalTo("isTemp", 1)
                        .equalTo("isDelete", 0)
                        .findAll()
                        .sort("takePhotoTime", Sort.ASCENDING);

                for (PageEntity pageEntity : pageEntities) {
                    pageEntity.setIsTemp(0);
                    pageEntity.setTakePhotoTime("1994-06-07 08:08:08");
                }
            }
        });

        // The folder is filesDir/<userId>/book/; it is created off the calling thread, and skipped
        // when the activity is still null.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                if (activity != null)
                    FileUtils.createOrExistsDir(activity.getFilesDir() + File.separator + userPreferences.getUserId() + "/book/");
                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        });
    }

    /**
     * Loads the cache before the adapter is built, so the adapter starts with the cached entries
     * and hasEquipment picks the list layout or the empty layout right away.
     */
    private void initRecyclerView() {
        equipmentEntities = new ArrayList<>();
        getHomeListFromCache();
        hasEquipment();
        // The adapter needs the host to be a BaseActivity; any other host fails this cast.
        homeEquipmentAdapter = new HomeEquipmentAdapter((BaseActivity) getActivity(), equipmentEntities);
        homeEquipmentAdapter.setOnItemClickListener(onItemClickListener);
        homeRecyclerView.setAdapter(homeEquipmentAdapter);
        homeRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        homeRecyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * All three add buttons share onClick, which opens AddEquipmentActivity for each of them.
     */
    private void registerEvent() {
        addEquipmentBtn.setOnClickListener(this);
        hasEquipmentAddBtn.setOnClickListener(this);
        noEquipmentTitleAddBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_equipment_add_btn:
            case R.id.no_equipment_title_add_btn:
            case R.id.has_equipment_add_btn:
                ActivityUtils.startActivity(AddEquipmentActivity.class);
                break;
        }
    }

    /**
     * Picks a screen by comparing the item key with string resources, plus the literal "Aura"; ETS
     * and Aura both open AuraRemoteActivity and differ only in the isAura extra. A key that
     * matches no branch does nothing.
     */
    private HomeEquipmentAdapter.OnItemClickListener onItemClickListener = new HomeEquipmentAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v, IndexEquipmentModel indexEquipmentEntity) {
            CZURLogUtilsKt.logD("onItemClickListener.onItemClick.indexEquipmentEntity.getKey()=" + indexEquipmentEntity.getKey());
            if (indexEquipmentEntity.getKey().equals(getString(R.string.AURA_HOME))){
                ActivityUtils.startActivity(AuraMateActivity.class);
            }else if (indexEquipmentEntity.getKey().equals(getString(R.string.ET))){
                ActivityUtils.startActivity(EtManageActivity.class);
            }else if (indexEquipmentEntity.getKey().equals(getString(R.string.ETS))){
                Intent intent = new Intent(getActivity(), AuraRemoteActivity.class);
                intent.putExtra("isAura", false);
                ActivityUtils.startActivity(intent);
            }else if (indexEquipmentEntity.getKey().equals("Aura")){
                Intent intent = new Intent(getActivity(), AuraRemoteActivity.class);
                intent.putExtra("isAura", true);
                ActivityUtils.startActivity(intent);
            }else if (indexEquipmentEntity.getKey().equals(getString(R.string.notebookCN))){
                ActivityUtils.startActivity(BookShelfActivity.class);
            }else if (indexEquipmentEntity.getKey().equals(getString(R.string.Mirror))){
                CZURLogUtilsKt.logI("HomeFragment.Mirror on Click!");
                // The first Mirror tap shows the location notice and clears the flag at once,
                // whatever the user then picks; the dialog's confirm continues to
                // checkBlePermission, and later taps go straight to it.
                if (FirstPreferences.getInstance(activity.getApplicationContext()).isFirstMirrorLocation()) {
                    showLocationAlertDailog(activity);
                    FirstPreferences.getInstance(activity.getApplicationContext()).setIsFirstMirrorLocation(false);
                } else {
                    checkBlePermission();
                }
            }else if (indexEquipmentEntity.getKey().equals(getString(R.string.Starry))){
                // Waits 200 ms before opening the Starry screen; any exception from the sleep is
                // ignored.
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                }
                ActivityUtils.startActivity(StarryActivity.class);
            }else if (indexEquipmentEntity.getKey().equals(getString(R.string.BelneNex))){
                // The extra true argument chooses the three-argument overload; onActivityResult
                // uses the two-argument one.
                AppClearUtils.checkBelneNexPermission(requireContext(), requireActivity(), true);
            }
        }

        @Override
        public void onItemLongClick(int position, IndexEquipmentModel indexEquipmentEntity) {

        }
    };

    /**
     * Asks the server for the user's device list; on success the list is filtered, the layout and
     * adapter are updated and the result is cached, while the failure paths only show a message
     * and hide the progress dialog.
     */
    private void getEquipmentList() {
        httpManager.request().getEquipmentList(userPreferences.getUserId(), new TypeToken<List<IndexEquipmentModel>>() {
                }.getType(),
                new MiaoHttpManager.CallbackNetwork<IndexEquipmentModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNoNetwork() {
                        hideProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<IndexEquipmentModel> miaoHttpEntity) {
                        hideProgressDialog();
                        // The response replaces the field, so the adapter and the cache both
                        // receive this new list object.
                        equipmentEntities = miaoHttpEntity.getBodyList();
                        // Removal goes through the iterator so the list can change during the walk
                        // without a ConcurrentModificationException. The test is contains, not
                        // equals: any key that includes the ETS or Starry text is dropped, so keys
                        // [X, ETS-1] become [X].
                        for (Iterator<IndexEquipmentModel> it = equipmentEntities.iterator(); it.hasNext(); ) {
                            IndexEquipmentModel entity = it.next();
                            String tmpKey = entity.getKey();
                            if (tmpKey.contains(HomeFragment.this.getString(R.string.ETS))) {
                                it.remove();
                            }
                            if (tmpKey.contains(HomeFragment.this.getString(R.string.Starry))) {
                                it.remove();
                            }
                        }
                        CZURLogUtilsKt.logI("HomeFragment.getEquipmentList.startNettyStarryService");
                        AppClearUtils.startNettyStarryService();

                        // hasEquipment runs before refreshData, so the layout switches to the list
                        // or the empty state along with the new data.
                        hasEquipment();
                        homeEquipmentAdapter.refreshData(equipmentEntities);
                        // The cache holds the filtered list, so entries dropped above also stay
                        // out of the list read at the next start.
                        setHomeListCache(new Gson().toJson(equipmentEntities));
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<IndexEquipmentModel> miaoHttpEntity) {
                        CZURLogUtilsKt.logE(new Gson().toJson(miaoHttpEntity));
                        // STATUS_FAIL shows the internal error message; any other failure code
                        // shows the generic request failure.
                        if (miaoHttpEntity.getCode() == MiaoHttpManager.STATUS_FAIL) {
                            showMessage(R.string.toast_internal_error);
                        } else {
                            showMessage(R.string.request_failed_alert);
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        CZURLogUtilsKt.logE("HomeFragment.getEquipmentList.e=" + e.toString());
                        showMessage(R.string.request_failed_alert);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Sets hasAuraMate to true when any entry's key equals AURA_HOME, Mirror or Starry, and calls
     * setServerTime once for each match. For [Mirror, ET] it calls setServerTime once and stores
     * true; with no match the final line stores false. Its only caller is getHomeListFromCache, so
     * it checks the cached list, not the server response.
     */
    private void checkToStartNetty() {
        boolean hasAuraMate = false;
        for (IndexEquipmentModel entity : equipmentEntities) {
            if (entity.getKey().equals(getString(R.string.AURA_HOME))) {
                setServerTime();
                userPreferences.setHasAuraMate(true);
                hasAuraMate = true;
            } else if (entity.getKey().equals(getString(R.string.Mirror))) {
                setServerTime();
                userPreferences.setHasAuraMate(true);
                hasAuraMate = true;
            } else if (entity.getKey().equals(getString(R.string.Starry))) {
                setServerTime();
                userPreferences.setHasAuraMate(true);
                hasAuraMate = true;
            }
        }
        userPreferences.setHasAuraMate(hasAuraMate);

    }

    /**
     * Reads the first HomeCacheEntity row; if there is no row or its JSON is empty, the empty list
     * from initRecyclerView stays in place.
     */
    private void getHomeListFromCache() {
        RealmResults<HomeCacheEntity> rs = realm.where(HomeCacheEntity.class).findAll();
        if (Validator.isNotEmpty(rs)) {
            String json = rs.get(0).getHomeListGson();
            if (Validator.isNotEmpty(json)) {
                equipmentEntities = new Gson().fromJson(json, new TypeToken<List<IndexEquipmentModel>>() {
                }.getType());
            }
        }
        checkToStartNetty();
    }


    /**
     * With Bluetooth permissions granted it opens SmartSittingActivity directly; otherwise it
     * shows an explanation dialog, with its own text on Android 12 and later, whose callback
     * requests the permissions only when it gets a non-null view and then opens the screen.
     */
    private void checkBlePermission() {
        boolean flag = PermissionUtils.isGranted(PermissionUtil.getBlueToothPermissions());
        CZURLogUtilsKt.logI("HomeFragment.checkBlePermission.flag=" + flag);
        if (flag) {
            //pass
            ActivityUtils.startActivity(SmartSittingActivity.class);
        } else {
            //go settings
            String core = this.requireActivity().getString(R.string.czur_permission_bluetooth);
            String localMessage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? this.requireActivity().getString(R.string.czur_permission_bluetooth12) : core;
            PermissionUtil.checkPermissionWithDialog(requireContext(), this.requireActivity().getString(R.string.starry_popupwindow_title), localMessage, this.requireActivity().getString(R.string.starry_go_open_permission), this.requireActivity().getString(R.string.starry_background_start_msg_cancel), view -> {
                if (view != null) {
                    PermissionUtil.useToolsRequestPermission(PermissionUtil.getBlueToothPermissions(), () -> ActivityUtils.startActivity(SmartSittingActivity.class));
                }
            });
        }
    }


    /**
     * Delivered on the main thread, so every branch may touch views and start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        CZURLogUtilsKt.logI("HomeFragment.onEvent=" + event.getEventType());
        switch (event.getEventType()) {
            case STARRY_EQUIPMENTLIST_REFRESH:
            case ADD_EQUIPMENT:
                getEquipmentList();
                break;
            case STARRY_DEVICE_ONLINE:
                // Uses the account number, or the mobile number when it is empty, and sends the
                // recent-meeting command only when one of them is non-empty.
                String userId = StarryPreferences.getInstance().getAccountNo();
                if (userId == null || userId.isEmpty()) {
                    userId = UserPreferences.getInstance().getUserMobile();
                }
                String cmd = MeetingCMD.RECENT_MEETING.getCmd();
                if (userId != null && !userId.isEmpty()) {
                    MsgProcessor.INSTANCE.commonMeetCMD(cmd, userId);
                }
                break;
            case EDIT_USER_IMAGE:
            case CHANGE_PHONE:
            case CHANGE_EMAIL:
            case USER_EDIT_NAME:
                // Each of these profile changes leads to a new fetch of the user info.
                AppClearUtils.getStarryUserInfo();
                break;
            case HAS_NEW_VERSION:
                // HAS_NEW_VERSION comes from onNewVersionReceived as an UpdateEvent; any other
                // event of this type with a different class is ignored.
                if (event instanceof UpdateEvent) {
                    //自动下载新版本
                    if (firstPreferences.isFirstNewVersion()) {
                        // The new-version flag is set only while isFirstNewVersion is still true.
                        firstPreferences.setIsUserNewVersion(true);
                    }
                    // Below Android 11 the storage permission is checked first; from Android 11
                    // on, checkNewVersion runs directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        checkInstallPermission();
                    } else {
                        checkNewVersion();
                    }
                }
                break;
            case HAS_NEW_VERSION_OK:
                // Setting this flag lets the force dialog's positive button run checkUpdate again
                // instead of showing the download message.
                FastBleOperationUtils.setIsAPPUpdateOK(true);
                break;
        }
    }


    /**
     * Chooses between reusing a downloaded APK and starting a new download. The files default to
     * apkName in apkPath; when a download id is stored and the stored name contains the current
     * version, the stored names are checked instead. For version 2.3.1 with stored name
     * App_2.3.1.123456.apk and id 42, that file is checked.
     */
    private void checkNewVersion() {
        CZURLogUtilsKt.logI("HomeFragment.checkNewVersion.apkPath=" + apkPath + ";apkName=" + apkName);
        File apkFile = new File(apkPath, apkName);
        File realApkFile = new File(apkPath, apkName);

        long apkID = VersionPreferences.getInstance().getDownloadId();
        String tempName = VersionPreferences.getInstance().getApkName();
        if (apkID != -1L && tempName.contains(version)) { //有下载记录且是当前版本
            apkFile = new File(apkPath, VersionPreferences.getInstance().getApkName());
            // The real APK name replaces the second candidate only when one was stored; otherwise
            // both candidates are the same stored file.
            if (!TextUtils.isEmpty(VersionPreferences.getInstance().getRealApkName())) {
                realApkFile = new File(apkPath, VersionPreferences.getInstance().getRealApkName());
            }
        }

        // A file counts as present only with a stored download id, so a file that is on disk
        // without a record is downloaded again.
        boolean apkIsExist = (apkFile.exists() || realApkFile.exists()) && (apkID != -1L);
        CZURLogUtilsKt.logI("HomeFragment.checkNewVersion.apkFile=" + apkFile + ";apkFile.exists()=" + apkIsExist);
        if (apkIsExist) {
            CZURLogUtilsKt.logI(apkPath + " apk is exist!");
            // A present APK is handed to the service's history check rather than downloaded again.
            DownloadAFileService.checkHistoryDownloadTask(requireContext(), false);
        } else {
            if (NetworkUtils.isWifiConnected()) {
                // The flag is cleared before the Wi-Fi download, so the force dialog's button
                // shows the download message until HAS_NEW_VERSION_OK sets it back.
                FastBleOperationUtils.setIsAPPUpdateOK(false);
                startDownloadService(true);
            } else {
                downloadInNotWifi();
            }
        }
    }

    /**
     * Handles the version info from checkUpdate: it stores the URL, notes, version and download
     * folder, builds apkName, then posts HAS_NEW_VERSION or, when nothing is newer, dismisses the
     * force dialog and posts IS_LATEST_VERSION. It returns null in place of Kotlin's Unit.
     */
    private Unit onNewVersionReceived(VersionInfoEntity pVersionInfoEntity) {
        CZURLogUtilsKt.logI("HomeFragment.checkUpdate.new version : " + pVersionInfoEntity);
        updateUrl = pVersionInfoEntity.getPackageUrl();
        notes = pVersionInfoEntity.getNotes();
        version = pVersionInfoEntity.getVersionName();
        apkPath = CZURConstants.DOWNLOAD_PATH;
        String timeMills = String.valueOf(System.currentTimeMillis() / 1000);
        // Keeps the last six digits of the seconds since the epoch; a value of 1234567890 gives
        // 567890, and the name becomes <app name>_<version>.567890.apk.
        String hhmmss = timeMills.substring(timeMills.length() - 6, timeMills.length());
        // When the fragment is detached, no event is posted, although the URL, notes, version and
        // path are already stored.
        if (getActivity() == null) {
            return null;
        } else {
            apkName = getActivity().getString(R.string.app_name) + "_" + version + "." + hhmmss + ".apk";
            if (VersionUtil.INSTANCE.hasNewVersion(pVersionInfoEntity)) {
                EventBus.getDefault().post(new UpdateEvent(EventType.HAS_NEW_VERSION));
            } else {
                //已是最新版本,关闭升级弹框
                StarryCommonPopup pStarryCommonPopup = checkForceUpdatePopup;
                if (pStarryCommonPopup != null) {
                    pStarryCommonPopup.dismiss();
                }
                EventBus.getDefault().post(new UpdateEvent(EventType.IS_LATEST_VERSION));
            }
        }
        return null;
    }

    /**
     * Logs the error and hides the progress dialog; no event is posted, so the update flow stops
     * here.
     */
    private Unit onCheckUpdateError(Throwable pThrowable) {
        CZURLogUtilsKt.logE(pThrowable.toString());
        hideProgressDialog();
        return null;
    }

    /**
     * Stores the list JSON in Realm. The instance is reopened when it is null, closed or holds no
     * data, so a call after onDestroyView still writes; with no row a HomeCacheEntity with primary
     * key 0 is created, otherwise every existing row gets the new JSON.
     */
    private void setHomeListCache(final String str) {
        if (realm == null || realm.isClosed() || realm.isEmpty()) {
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<HomeCacheEntity> rs = realm.where(HomeCacheEntity.class).findAll();
                if (Validator.isEmpty(rs)) {
                    HomeCacheEntity homeCacheEntity = realm.createObject(HomeCacheEntity.class, 0);
                    homeCacheEntity.setHomeListGson(str);
                } else {
                    for (HomeCacheEntity entity : rs) {
                        entity.setHomeListGson(str);
                    }
                }
            }
        });
    }


    /**
     * Public, and called from initRecyclerView and after each response. A null list leaves the
     * views as they are; a non-empty list shows the recycler with a grey status bar and light-mode
     * bar icons, and an empty one shows the empty layout with a transparent bar.
     */
    public void hasEquipment() {
        if (equipmentEntities == null) {
            return;
        }
        int size = equipmentEntities.size();
        if (size > 0) {
            homeRecyclerView.setVisibility(View.VISIBLE);
            noEquipmentRl.setVisibility(View.GONE);
            BarUtils.setStatusBarColor(activity,  activity.getColor(R.color.gary_f9));
            // The status bar height is added as top margin to the container that is shown, so its
            // content is not drawn under the bar.
            BarUtils.addMarginTopEqualStatusBarHeight(defaultRl);
            BarUtils.setStatusBarLightMode(activity, true);
        } else {
            homeRecyclerView.setVisibility(View.GONE);
            noEquipmentRl.setVisibility(View.VISIBLE);
            BarUtils.setStatusBarColor(activity,  activity.getColor(R.color.transparent));
            BarUtils.addMarginTopEqualStatusBarHeight(noEquipmentLl);
            BarUtils.setStatusBarLightMode(activity, false);
        }
    }

    /**
     * Unregisters from EventBus and closes Realm when the view is destroyed; onActivityCreated
     * registers again if the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * A one-button dialog that an outside touch cannot dismiss; its callback continues to
     * checkBlePermission only when it receives true.
     */
    private void showLocationAlertDailog(Activity pBaseActivity){
        SittingDialog dialog = new SittingDialog(pBaseActivity, R.style.sittingDialog, aBoolean -> {
            if(aBoolean){
                checkBlePermission();
            }
        });
        dialog.setOneButton(true);
        dialog.setPositiveButton(getString(R.string.czur_location_dialog_ok));
        dialog.setTitle(getString(R.string.czur_dialog_title));
        dialog.setContent(getString(R.string.czur_location_alert_msg));
        dialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Public entry for other classes to reload the list from the server.
     */
    public void refreshList() {
        getEquipmentList();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only for request code 777 on Xiaomi ROMs: the BelneNex permission is checked again after
        // 500 ms.
        if (requestCode == 777) {
            if (RomUtils.isXiaoMi()) {
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppClearUtils.checkBelneNexPermission(requireContext(), requireActivity());
                    }
                }, 500);
            }
        }
    }

    /**
     * 检查是否需要强制更新应用
     */
    private void checkForceUpdate() {
        // Asks the version endpoint whether a forced update is required. force and update both
        // equal to 1 post HAS_FORCE_NEW_VERSION; any other result posts HAS_NO_FORCE_NEW_VERSION
        // and runs the normal check.
        String boundId = "com.meldenix.cloud";
        String nonce = "?" + UUID.randomUUID().toString();

        String localUrl = "https://api.vendor.example/v1/app/version.do";
        // The query becomes ?version=<versionName>&boundId=com.meldenix.cloud&platform=Android.
        String userId = "?version=" + AppUtils.getAppVersionName();
        String bindId = "&boundId=" + boundId + "&platform=Android";
        localUrl = localUrl + userId + bindId;
        CZURLogUtilsKt.logI("checkForceUpdate.url=" + localUrl);
        Request request = new Request.Builder().url(localUrl).get()
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // enqueue runs the callbacks on an OkHttp background thread, so the results go out as
        // EventBus posts instead of touching views here.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CZURLogUtilsKt.logE("checkForceUpdate.onFailure:" + e.toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                String responseBodyString = Objects.requireNonNull(response.body()).string();
                CZURLogUtilsKt.logI("checkForceUpdate.onResponse: " + responseBodyString);
                try {
                    checkForceUpdateModel = new Gson().fromJson(responseBodyString, CheckForceUpdateModel.class);
                    CheckForceUpdateModel.Body body = checkForceUpdateModel.getBody();
                    if (body.getForce() == 1 && body.getUpdate() == 1) {
                        EventBus.getDefault().post(new UpdateEvent(EventType.HAS_FORCE_NEW_VERSION));
                    } else {
                        // ignore useless update
                        EventBus.getDefault().post(new UpdateEvent(EventType.HAS_NO_FORCE_NEW_VERSION));
                        checkUpdate();
                    }
                } catch (Exception e) {
                    // Any failure while parsing or reading the body, for example a missing body
                    // object, falls back to the normal update check.
                    checkUpdate(); //兼容更新
                }
            }
        });
    }


    /**
     * Builds the one-button force-update dialog on the top activity and keeps the builder so the
     * button label can change during the download. The positive button shows a message when
     * offline or while the flag is false, and only otherwise runs checkUpdate; the negative
     * listener closes the dialog and finishes every activity.
     */
    private void showForceUpdateDialog() {
        checkForceUpdateBuilder = new StarryCommonPopup.Builder(ActivityUtils.getTopActivity(), CloudCommonPopupConstants.CONFIRM_ONE_BUTTON);
        checkForceUpdateBuilder.setTitle(getString(R.string.starry_popupwindow_title));
        checkForceUpdateBuilder.setMessage(getString(R.string.czur_force_update_app));
        checkForceUpdateBuilder.setPositiveTitle(getString(R.string.czur_force_update_yes));
        checkForceUpdateBuilder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.isConnected()) {
                    if(!FastBleOperationUtils.isIsAPPUpdateOK()){
                        HomeFragment.this.showMessage(R.string.no_wifi_download);
                    } else {
                        checkUpdate();
                    }
                } else {
                    HomeFragment.this.showMessage(R.string.toast_no_connection_network_update);
                }
            }
        });
        checkForceUpdateBuilder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkForceUpdatePopup.dismiss();
                ActivityUtils.finishAllActivities();
            }
        });
        checkForceUpdatePopup = checkForceUpdateBuilder.create();
        checkForceUpdatePopup.show();
        // Runs the service's history download check right after the dialog appears.
        DownloadAFileService.checkHistoryDownloadTask(requireContext(), false);
    }

    /**
     * Asks before downloading over a non-Wi-Fi connection; no prompt appears while AboutActivity
     * is on top. Confirm clears the flag and starts the download, and cancel sets the flag to true
     * and closes the prompt.
     */
    private void downloadInNotWifi() {
        if (ActivityUtils.getTopActivity() instanceof AboutActivity) return;
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(getActivity(), CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(this.getResources().getString(R.string.prompt));
        builder.setMessage(this.getResources().getString(R.string.download_app_prompt));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (HomeFragment.this.commonPopup != null) HomeFragment.this.commonPopup.dismiss();
                FastBleOperationUtils.setIsAPPUpdateOK(false);
                startDownloadService(false);
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FastBleOperationUtils.setIsAPPUpdateOK(true);
                dialog.dismiss();
            }
        });
        commonPopup = builder.create();
        commonPopup.show();
    }

    /**
     * Starts DownloadAFileService with the URL, notes and APK name. When the service is already
     * running it is stopped first, so the new start sends these extras; the message shows the
     * Wi-Fi text only when the service was idle and wifi is true.
     */
    private void startDownloadService(boolean wifi) {
        if (!ServiceUtils.isServiceRunning(DownloadAFileService.class)) {
            if (wifi) {
                showMessage(R.string.wifi_download);
            } else {
                showMessage(R.string.no_wifi_download);
            }
        } else {
            ServiceUtils.stopService(DownloadAFileService.class);
            showMessage(R.string.no_wifi_download);
        }
        CZURLogUtilsKt.logI("DOWNLOAD startDownloadService");
        Intent intent = new Intent(getActivity(), DownloadAFileService.class);
        intent.putExtra("updateUrl", updateUrl);
        intent.putExtra("notes", notes);
        intent.putExtra("apkName", apkName);
        getActivity().startService(intent);
        // Relabels the force dialog's button as updating when that dialog has been built.
        if (checkForceUpdateBuilder != null) {
            TextView positive_button = (TextView) checkForceUpdateBuilder.getLayout().findViewById(R.id.positive_button);
            positive_button.setText(getString(R.string.czur_force_updating));
        }
    }


    /**
     * Acts only when the dialog callback gets a non-null view, and passes checkNewVersion as the
     * callback of the permission request.
     */
    private void onInstallPermissionResult(String[] p, View view) {
        if (view != null) {
            PermissionUtil.useToolsRequestPermission(p, this::checkNewVersion);
        }
    }

    /**
     * With the storage permission already granted it goes straight to checkNewVersion; otherwise
     * the explanation dialog comes first.
     */
    private void checkInstallPermission() {
        String[] p = PermissionUtil.getStoragePermission();
        if (PermissionUtils.isGranted(p)) {
            checkNewVersion();
        } else {
            PermissionUtil.checkPermissionWithDialog(requireContext(), getString(R.string.starry_popupwindow_title), getString(R.string.starry_storage_permission_explain), getString(R.string.starry_go_open_permission), getString(R.string.starry_background_start_msg_cancel), view -> onInstallPermissionResult(p, view));
        }
    }

    /**
     * Passes this fragment and the two handlers; onNewVersionReceived gets the version info and
     * onCheckUpdateError gets any failure.
     */
    private void checkUpdate() {
        VersionUtil.INSTANCE.getNewVersionInfoForJava(this, this::onNewVersionReceived, this::onCheckUpdateError);
    }

}
