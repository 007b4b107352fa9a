/*
 * Hosts the AuraMate screen with three tabs: home (index 0), movies (index 1, hidden at startup)
 * and files (index 2), switched through AuraMateFragmentAttacher. onCreate sets up the views,
 * reads push extras that pick the starting tab, shows that tab, and asks once to be exempted from
 * battery optimization. getRedTip fetches the user's shared devices on an IO thread. It compares
 * each device's last file timestamp with the stored Realm copy and records unread reminders, which
 * drive the files tab red dot. One Realm instance, opened in initComponent and closed in
 * onDestroy, is shared by all of these steps.
 */
package com.meldenix.cloud.ui.auramate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.MissedCallEntity;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.model.AuraMateDeviceModel;
import com.meldenix.cloud.model.AuraMateNewFileRemind;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AuraMateActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout filesTabMovieLl;
    private ImageView filesTabMovieImg;
    private TextView filesTabMovieTv;
    private RelativeLayout filesTabLl;
    private ImageView filesTabImg;
    private TextView filesTabTv;
    private RelativeLayout indexBottomBar;
    private ImageView auraHomeBackBtn;
    private RelativeLayout auraHomeMoreBtn;

    private ImageView indexTabImg;
    private TextView indexTabTv;
    private AuraMateFragmentAttacher auraMateFragmentAttacher;
    private View topBar;
    private FirstPreferences firstPreferences;
    private View moviesTabRedTip;
    private Realm realm;
    /**
     * Set only from the push extra "device" and handed to the fragment attacher.
     */
    private String device;
    private String relationId;
    /**
     * Held for other callers through getDevice and setDevice; nothing in this class reads it.
     */
    private List<AuraDeviceModel> entity;
    private UserPreferences userPreferences;
    /**
     * Marks a shared-device fetch as in progress so getRedTip returns early instead of starting
     * another one.
     */
    private AtomicBoolean taskIsRunning;
    /**
     * Written by the background fetch and read by onSuccess on the main thread; null when the
     * request failed.
     */
    private List<AuraMateDeviceModel> list;
    private TextView tvIpPortConfig;
    private ImageView missedCallGuideImg;
    private TextView missedCallGuideTv;
    private View missedCallPoint;
    private Fragment showFragment;
    /**
     * Tab index requested by the latest changeFragment call; it keeps its old value when the
     * clicked id is not a tab.
     */
    private int willShowFragmentIndex;
    /**
     * Tab index currently shown; it is also the starting tab chosen by handlePush, and 0 when no
     * push extra is present.
     */
    private int currentShowFragmentIndex;
    private LinearLayout indexTabLl;
    private View filesTabRedTip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(getWindow(), true);
        setContentView(R.layout.activity_aura_home);
        // initComponent must run first because registerEvent and the later steps use the views and
        // the Realm it creates.
        initComponent();
        registerEvent();
        // handlePush must run before initIndexFragment because it fills device, relationId and the
        // starting index that the attacher and changeDefaultPage read.
        handlePush();
        initIndexFragment(savedInstanceState);
        gotoSettingIgnoringBatteryOptimizations();
    }


    /**
     * Shows the movies dot from the stored preference, then refreshes the files dot from a network
     * fetch; nothing happens while offline.
     */
    public void getRedTip() {


        if (NetworkUtils.isConnected()) {
            if (UserPreferences.getInstance().getAuraMoviesRedPoint())
                moviesTabRedTip.setVisibility(View.VISIBLE);
            else
                moviesTabRedTip.setVisibility(View.GONE);


            // The flag is only set inside doInBackground, so a call arriving before that step runs
            // is not stopped here.
            if (taskIsRunning.get()) {
                return;
            }
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {


                @Override
                public Void doInBackground() throws Throwable {
                    taskIsRunning.set(true);
                    // Blocking network call on the IO thread; it yields null on any failure or
                    // non-1000 code.
                    list = getAuraShareDevice();
                    return null;
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    taskIsRunning.set(false);
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    taskIsRunning.set(false);
                }

                @Override
                public void onSuccess(Void result) {
                    if (list != null) {
                        // The activity may have been destroyed while the request ran; writing to a
                        // closed Realm would throw.
                        if (realm.isClosed()) {
                            taskIsRunning.set(false);
                            return;
                        }
                        // On the very first sync every device is saved as the baseline and no
                        // reminder is created, so existing files are not reported as new.
                        if (FirstPreferences.getInstance(AuraMateActivity.this).isFirstAuraPrompt()) {
                            FirstPreferences.getInstance(AuraMateActivity.this).setIsFirstAuraPrompt(false);
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    for (AuraMateDeviceModel auraMateDeviceModel : list)

                                        realm.copyToRealmOrUpdate(auraMateDeviceModel);
                                }
                            });
                            taskIsRunning.set(false);
                            return;
                        }
                        for (AuraMateDeviceModel it : list) {
                            // Devices without a timestamp are not compared but are still saved by
                            // the transaction below.
                            if (TextUtils.isEmpty(it.getLastFileTimestamp())) {
                                continue;
                            }
                            if (realm.isClosed()) {
                                return;
                            }
                            // Stored copies are matched on both equipmentUid and releationId, so
                            // the same equipment shared under another relation counts as a
                            // separate entry.
                            AuraMateDeviceModel auraMateDeviceModel = realm.where(AuraMateDeviceModel.class).equalTo("equipmentUid", it.getEquipmentUid()).equalTo("releationId", it.getReleationId()).findFirst();

                            if (auraMateDeviceModel != null) {
                                if (TextUtils.isEmpty(auraMateDeviceModel.getLastFileTimestamp())) {
                                    insertRedTip(it);
                                } else {
                                    // Both timestamps are compared as numbers; for example, stored
                                    // "1700" and fetched "1800" give 100, which is positive, so a
                                    // reminder is recorded, while equal values record nothing.
                                    long local = Long.parseLong(auraMateDeviceModel.getLastFileTimestamp().trim());
                                    long net = Long.parseLong(it.getLastFileTimestamp().trim());
                                    if (net - local > 0) {
                                        insertRedTip(it);
                                    }
                                }
                            } else {
                                insertRedTip(it);
                            }

                        }
                        // Saved after the comparison so that the next run compares against these
                        // newer timestamps.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (AuraMateDeviceModel auraMateDeviceModel : list)

                                    realm.copyToRealmOrUpdate(auraMateDeviceModel);
                            }
                        });


                        // Any unread reminder from any device turns on the files tab dot.
                        RealmResults<AuraMateNewFileRemind> auraMateNewFileReminds = realm
                                .where(AuraMateNewFileRemind.class)
                                .equalTo("haveRead", false)
                                .findAll();
                        if (auraMateNewFileReminds != null && auraMateNewFileReminds.size() > 0) {
                            filesTabRedTip.setVisibility(View.VISIBLE);
                            // The files tab lives at index 2; flagging it asks that fragment to
                            // reload when it next needs to.
                            AuraMateFilesFragment containsFragment = (AuraMateFilesFragment) auraMateFragmentAttacher.getFragment(2);
                            if (containsFragment != null) {
                                containsFragment.setNeedRefresh(true);
                            }
                        } else {
                            filesTabRedTip.setVisibility(View.GONE);
                        }
                    }
                    // Also reached when list is null, so a failed request does not block later
                    // fetches.
                    taskIsRunning.set(false);
                }
            });
        }
    }

    /**
     * Keeps one reminder per releationId, which is the primary key passed to createObject. A new
     * reminder stores the fetched timestamp. An existing one is only marked unread again, and its
     * stored timestamp is left unchanged.
     */
    private void insertRedTip(AuraMateDeviceModel it) {
        AuraMateNewFileRemind existingRemind = realm.where(AuraMateNewFileRemind.class).equalTo("releationId", it.getReleationId()).findFirst();
        if (existingRemind == null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuraMateNewFileRemind auraMateNewFileRemind = realm.createObject(AuraMateNewFileRemind.class, it.getReleationId());
                    auraMateNewFileRemind.setHaveRead(false);
                    auraMateNewFileRemind.setTimeStamp(it.getLastFileTimestamp());
                }
            });
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    existingRemind.setHaveRead(false);
                }
            });

        }

    }

    /**
     * Synchronous request for the current user's shared devices. It returns the body list only
     * when the response code is 1000, and null for a missing response, any other code, or an
     * exception.
     */
    private List<AuraMateDeviceModel> getAuraShareDevice() {
        try {
            MiaoHttpEntity<AuraMateDeviceModel> auraShareDeviceSync = HttpManager.getInstance().request().getAuraShareDeviceSync(userPreferences.getUserId(), new TypeToken<List<AuraMateDeviceModel>>() {
            }.getType());
            if (auraShareDeviceSync == null) {
                return null;
            }
            if (auraShareDeviceSync.getCode() == 1000) {
                return auraShareDeviceSync.getBodyList();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }


    /**
     * 申请忽略电池优化
     */
    private void gotoSettingIgnoringBatteryOptimizations() {

        // The preference flag limits this prompt to the first launch that reaches it.
        if (!FirstPreferences.getInstance(this).isFirstIgnoreBattery()) {
            return;
        }
        Boolean hasIgnored = null;
        PowerManager powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
        hasIgnored = powerManager.isIgnoringBatteryOptimizations(this.getPackageName());
        //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
        FirstPreferences.getInstance(this).setIsFirstIgnoreBattery(false);
        if (!hasIgnored) {
            @SuppressLint("BatteryLife") Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            // Without this check, startActivity would throw ActivityNotFoundException on devices
            // that have no handler for this settings action.
            if (intent.resolveActivity(this.getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }


    private void initComponent() {
        // Created here, before any getRedTip call can read it.
        this.taskIsRunning = new AtomicBoolean(false);

        // Opened on the main thread; the onSuccess callbacks and click handlers use it on that
        // same thread.
        this.realm = Realm.getDefaultInstance();
        this.userPreferences = UserPreferences.getInstance(this);
        this.firstPreferences = FirstPreferences.getInstance(this);
        filesTabRedTip = findViewById(R.id.files_tab_red_point);
        moviesTabRedTip = findViewById(R.id.movies_tab_red_point);
        missedCallGuideImg = findViewById(R.id.missed_call_guide_img);
        missedCallGuideTv = findViewById(R.id.missed_call_guide_tv);
        missedCallPoint = findViewById(R.id.aura_mate_top_red_point);
        indexTabLl = findViewById(R.id.index_tab_ll);
        indexTabImg = findViewById(R.id.index_tab_img);
        indexTabTv = findViewById(R.id.index_tab_tv);
        filesTabMovieLl = findViewById(R.id.files_tab_movie_ll);
        filesTabMovieImg = findViewById(R.id.files_tab_movie_img);
        filesTabMovieTv = findViewById(R.id.files_tab_movie_tv);
        filesTabLl = findViewById(R.id.files_tab_ll);
        filesTabImg = findViewById(R.id.files_tab_img);
        filesTabTv = findViewById(R.id.files_tab_tv);
        indexBottomBar = findViewById(R.id.index_bottom_bar);
        auraHomeBackBtn = findViewById(R.id.aura_home_back_btn);
        auraHomeMoreBtn = findViewById(R.id.aura_home_more_btn);
        // The missed-call guide and top dot start hidden in every case.
        missedCallGuideImg.setVisibility(View.GONE);
        missedCallGuideTv.setVisibility(View.GONE);
        missedCallPoint.setVisibility(View.GONE);
        topBar = findViewById(R.id.aura_home_top_bar);
        topBar.setOnClickListener(this);
        tvIpPortConfig = findViewById(R.id.tv_ip_port_config);
        tvIpPortConfig.setOnClickListener(this);
        // The movies tab starts hidden, although registerEvent still attaches its click listener.
        filesTabMovieLl.setVisibility(View.GONE);
    }

    /**
     * A push with both "device" and "relationId" opens the files tab (2), and a push with only
     * "device" opens home (0). Without a push, the index stays at its default of 0.
     */
    private void handlePush() {
        if (getIntent().hasExtra("device")) {
            device = getIntent().getStringExtra("device");
            if (getIntent().hasExtra("relationId")) {
                relationId = getIntent().getStringExtra("relationId");
                currentShowFragmentIndex = 2;
            } else {
                currentShowFragmentIndex = 0;
            }
        }

    }

    public List<AuraDeviceModel> getDevice() {
        return entity;
    }

    public void setDevice(List<AuraDeviceModel> entity) {
        this.entity = entity;
    }

    private void initIndexFragment(Bundle savedInstanceState) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        auraMateFragmentAttacher = new AuraMateFragmentAttacher(fragmentManager, device, relationId);
        // After recreation, the fragment manager may hold restored fragments; the loop hides
        // indices 0 and 1 before the current tab is shown.
        if (savedInstanceState != null) {
            for (int i = 0; i < 2; i++) {
                Fragment fragment = auraMateFragmentAttacher.getFragment(i);
                if (Validator.isNotEmpty(fragment)) {
                    fragmentManager.beginTransaction().hide(fragment).commit();
                }
            }
        }

        changeDefaultPage();
    }

    private void registerEvent() {
        filesTabLl.setOnClickListener(this);
        filesTabMovieLl.setOnClickListener(this);
        indexTabLl.setOnClickListener(this);
        auraHomeBackBtn.setOnClickListener(this);
        auraHomeMoreBtn.setOnClickListener(this);
    }


    private void changeDefaultPage() {
        changeTabIcon(currentShowFragmentIndex);

        // This single-argument overload shows only the starting tab, since no tab is displayed
        // yet.
        showFragment = auraMateFragmentAttacher.showFragment(currentShowFragmentIndex);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.aura_home_back_btn:
                // Closes the activities stacked above IndexActivity and keeps IndexActivity open,
                // which returns the user there.
                ActivityUtils.finishToActivity(IndexActivity.class, false);
                break;
            case R.id.aura_home_more_btn:

                // When any missed-call record exists, the noticed flag is cleared and the guide is
                // hidden before the menu opens.
                if (realm.where(MissedCallEntity.class).findAll().size() > 0) {
                    UserPreferences.getInstance(this).setAuramateIsNoitcedMissedCall(false);
                    missedCallGuideImg.setVisibility(View.GONE);
                    missedCallGuideTv.setVisibility(View.GONE);
                }

                ActivityUtils.startActivity(AuraMateMenuActivity.class);
                break;
            case R.id.index_tab_ll:

                changeFragment(v.getId());
                changeTabIcon(0);
                break;
            case R.id.files_tab_ll:
                changeFragment(v.getId());
                changeTabIcon(2);
                break;
            case R.id.files_tab_movie_ll:


                // Clears the stored movies flag first, so the getRedTip call below hides the
                // movies dot and also starts a new fetch.
                UserPreferences.getInstance().setAuraMoviesRedPoint(false);
                changeFragment(v.getId());
                changeTabIcon(1);
                getRedTip();
                break;

            default:
                break;
        }
    }


    /**
     * Tab numbers match the fragment indices (0 home, 1 movies, 2 files); any other value changes
     * nothing.
     */
    private void changeTabIcon(int tabNo) {
        switch (tabNo) {
            case 0:
                indexTabImg.setSelected(true);
                filesTabMovieImg.setSelected(false);
                filesTabImg.setSelected(false);
                indexTabTv.setSelected(true);
                filesTabMovieTv.setSelected(false);
                filesTabTv.setSelected(false);
                break;
            case 1:
                indexTabImg.setSelected(false);
                filesTabMovieImg.setSelected(true);
                filesTabImg.setSelected(false);
                indexTabTv.setSelected(false);
                filesTabMovieTv.setSelected(true);
                filesTabTv.setSelected(false);
                break;
            case 2:
                indexTabImg.setSelected(false);
                filesTabMovieImg.setSelected(false);
                filesTabImg.setSelected(true);
                indexTabTv.setSelected(false);
                filesTabMovieTv.setSelected(false);
                filesTabTv.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a tab view id to its fragment index and updates the icons. An unknown id keeps the
     * previous willShowFragmentIndex, so the last requested tab is shown again.
     */
    public void changeFragment(int resId) {

        switch (resId) {

            case R.id.index_tab_ll:
                changeTabIcon(0);
                willShowFragmentIndex = 0;
                break;
            case R.id.files_tab_ll:
                changeTabIcon(2);
                willShowFragmentIndex = 2;
                break;
            case R.id.files_tab_movie_ll:
                changeTabIcon(1);
                willShowFragmentIndex = 1;

                break;

        }

        // Passes both the new and the current index so the attacher can switch away from the old
        // tab. The current index is updated only afterwards, because this call still needs the old
        // value.
        showFragment = auraMateFragmentAttacher.showFragment(willShowFragmentIndex, currentShowFragmentIndex);
        currentShowFragmentIndex = willShowFragmentIndex;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, pending onSuccess callbacks see realm.isClosed() and skip their Realm work.
        realm.close();
    }

}
