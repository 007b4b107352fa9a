/*
 * Shows a firmware update screen for one device: it downloads a release manifest over HTTP, shows
 * the version name and a locale-specific changelog, and enables the update button only once the
 * device reports that new firmware is available. The manifest is fetched on an OkHttp worker
 * thread and applied on the UI thread. If the device was not already known to be ready, it is
 * asked over the TCP client whether an OTA update is needed. Readiness may arrive from an intent
 * extra or from either of two EventBus events, before or after the manifest. Pressing update sends
 * the update command; an update event with flag 1 shows a popup that returns to AuraMateActivity.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AuraMateUpdateAdapter;
import com.meldenix.cloud.event.AuraMateReadyUpdateEvent;
import com.meldenix.cloud.event.AuraMateUpdateEvent;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.model.AuraUpdateModel;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.ui.component.popup.AuraMateUpdatingPopup;
import com.meldenix.cloud.ui.component.recyclerview.RecycleViewDivider;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateUpdateActivity extends AuramateBaseActivity implements View.OnClickListener {
    private TextView tvWarn;
    private TextView tvTip;
    private TextView tvTitle;
    private TextView tvUpdate;
    private ImageView imgUpdateState;
    private ImageView imgBack;
    private RecyclerView rvUpdateLog;
    private AuraMateUpdateAdapter adapter;
    /**
     * Stays null until a manifest parses; changeUIState reads its version name, so every call to
     * it waits for this field.
     */
    private AuraUpdateModel auraUpdateModel;
    /**
     * Can be set by an event before the manifest arrives; the manifest handler then goes straight
     * to the ready state.
     */
    private boolean readyForOTAUpdate;
    /**
     * Update button disabled, warning hidden, waiting for the device to report that an update is
     * needed.
     */
    private final int STATE_PREPARE = 0;
    /**
     * Update button enabled and warning shown.
     */
    private final int STATE_READY = 1;
    private final int STATE_UPDATING = 2;
    /**
     * Read from an integer resource and passed to the device's OTA check.
     */
    private int version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_auramate_update);
        initView();
        initData();
        initListener();
    }

    @Override
    public boolean PCNeedFinish() {
        return !TextUtils.isEmpty(equipmentId);
    }

    private void initView() {
        tvWarn = findViewById(R.id.tv_warn);
        tvTip = findViewById(R.id.tv_tip);
        tvTitle = findViewById(R.id.tv_title);
        tvUpdate = findViewById(R.id.tv_update);
        imgUpdateState = findViewById(R.id.img_state);
        imgBack = findViewById(R.id.img_back);
        rvUpdateLog = findViewById(R.id.rv_update_log);
        rvUpdateLog.setLayoutManager(new LinearLayoutManager(this));
        // Adds an 8dp white divider between changelog entries.
        rvUpdateLog.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(8), getColor(R.color.white)));
    }

    private void initData() {
        version = getResources().getInteger(R.integer.message_api_version);
        readyForOTAUpdate = getIntent().getBooleanExtra("readyForOTAUpdate", false);
        // Runs after the extras are read because the response handler branches on
        // readyForOTAUpdate.
        checkUpdateList();
    }

    private void initListener() {
        tvUpdate.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        setNetListener();
    }

    /**
     * HK, TW and MO locales map to "zh_tw"; every other locale, zh_CN included, maps to "en_us".
     */
    private String getPushLanguage() {
        String language = "";
        Configuration configuration = getResources().getConfiguration();
        Locale locale = configuration.locale;
        // contains() rather than equals() also matches longer forms such as "zh_TW_#Hant" that
        // Locale.toString() gives when a script is set.
        if (locale.toString().contains("zh_CN")) {
            language = "en_us";
        } else if (locale.toString().contains("zh_HK") || locale.toString().contains("zh_TW") || locale.toString().contains("zh_MO")) {
            language = "zh_tw";
        } else {
            language = "en_us";
        }
        return language;
    }

    private void checkUpdateList() {
        showProgressDialog();
        // random query string to bypass caching
        String url = "https://firmware.example/static/AuraMate/AuraMateFWUpdate.json" + "?" + UUID.randomUUID().toString();
        // A fresh random UUID on every call gives each request a unique URL.
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download only dismisses the spinner; the screen stays in its initial
                // layout with no changelog.
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    // string() reads and closes the body, so it is read exactly once here.
                    String result = response.body().string();
                    try {
                        auraUpdateModel = new Gson().fromJson(result, AuraUpdateModel.class);
                    } catch (JsonParseException e) {
                        // Malformed JSON is treated the same as no manifest: nothing on screen
                        // changes.
                        auraUpdateModel = null;
                    }
                    if (auraUpdateModel != null) {
                        // The adapter and views are touched on the UI thread because this callback
                        // runs on an OkHttp worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                List<String> mList = null;
                                Configuration configuration = getResources().getConfiguration();
                                Locale locale = configuration.locale;
                                if (locale.toString().contains("zh_CN")) {
                                    mList = auraUpdateModel.getVersion_information();
                                } else if (locale.toString().contains("zh_HK") || locale.toString().contains("zh_TW")
                                        || locale.toString().contains("zh_MO")) {
                                    // Chinese locales for HK, TW and MO get the traditional
                                    // Chinese changelog; all others get the default list.
                                    mList = auraUpdateModel.getVersion_information_zh_tw();
                                } else {
                                    mList = auraUpdateModel.getVersion_information();
                                }
                                // A manifest without the chosen list shows an empty changelog
                                // instead of failing on a null list.
                                if (mList == null) {
                                    mList = new ArrayList<>();
                                }
                                adapter = new AuraMateUpdateAdapter(mList, AuraMateUpdateActivity.this);
                                rvUpdateLog.setAdapter(adapter);
                                if (readyForOTAUpdate) {
                                    changeUIState(STATE_READY);
                                } else {
                                    changeUIState(STATE_PREPARE);
                                    // The device's answer comes back as one of the events handled
                                    // in onEvent, which can switch the screen to ready.
                                    CZURTcpClient.getInstance().needCheckOTAUpdate(AuraMateUpdateActivity.this, version, equipmentId);
                                }
                            }
                        });
                    }
                }
                // Runs whenever the response handler finishes, including when the body is null or
                // fails to parse.
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_update) {
            // The spinner stays up until an update event with flag 1 arrives and hides it.
            showProgressDialog();
            CZURTcpClient.getInstance().updateFw(this, equipmentId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case CHECK_DEVICE_IS_ONLINE:
                ATCheckDeviceIsOnlineEvent eventInfo = (ATCheckDeviceIsOnlineEvent) event;
                // A status report whose firmware_need_update is "1" marks the device ready; the UI
                // only changes if the manifest is already loaded, otherwise the manifest handler
                // does it later.
                if (Validator.isNotEmpty(eventInfo.getStatusBean())) {
                    if (eventInfo.getStatusBean().getFirmware_need_update().equals("1")) {
                        readyForOTAUpdate = true;
                        if (auraUpdateModel != null) {
                            changeUIState(STATE_READY);
                        }
                    }
                }
                break;
            case AURA_MATE_READY_UPDATE:
                AuraMateReadyUpdateEvent readyUpdateEvent = (AuraMateReadyUpdateEvent) event;
                // Handled the same way as the online check: the flag is kept, and the ready state
                // is drawn now only if the manifest is present.
                if (readyUpdateEvent.getStatusBean().getFirmware_need_update().equals("1")) {
                    readyForOTAUpdate = true;
                    if (auraUpdateModel != null) {
                        changeUIState(STATE_READY);
                    }
                }
                break;
            case AURA_MATE_UPDATE:
                AuraMateUpdateEvent updateEvent = (AuraMateUpdateEvent) event;
                // Flag 1 means the device accepted the update; any other value leaves the spinner
                // showing.
                if (updateEvent.getIsUpdate() == 1) {
                    hideProgressDialog();
                    AuraMateUpdatingPopup.Builder builder = new AuraMateUpdatingPopup.Builder(this)
                            .setOnPositiveListener(new AuraMateUpdatingPopup.Builder.OnBtnClickListener() {
                                @Override
                                public void onClick() {
                                    // false keeps AuraMateActivity itself open while every
                                    // activity above it, this one included, is finished.
                                    ActivityUtils.finishToActivity(AuraMateActivity.class, false);
                                }
                            });
                    builder.create().show();
                }
                break;
        }
    }

    /**
     * Each state sets the icon, warning, tip text and color, title and button together, so
     * switching between them never leaves parts of an old state.
     */
    private void changeUIState(int updateState) {
        switch (updateState) {
            case STATE_PREPARE:
                imgUpdateState.setImageResource(R.mipmap.update_state_prepare);
                tvWarn.setVisibility(View.GONE);
                tvTip.setText(getString(R.string.auramate_v2_tip_2));
                // Fills the version name from the manifest into the title template.
                tvTitle.setText(String.format(getString(R.string.auramate_v2), auraUpdateModel.getVersion_name()));
                tvUpdate.setEnabled(false);
                tvTip.setTextColor(getColor(R.color.red_e44e4e));
                tvUpdate.setText(getResources().getString(R.string.update_now));
                break;
            case STATE_READY:
                imgUpdateState.setImageResource(R.mipmap.update_state_before);
                tvWarn.setVisibility(View.VISIBLE);
                tvTip.setText(getResources().getString(R.string.auramate_v2_tip_1));
                tvTitle.setText(String.format(getString(R.string.auramate_v2), auraUpdateModel.getVersion_name()));
                tvUpdate.setEnabled(true);
                tvTip.setTextColor(getColor(R.color.red_e44e4e));
                tvUpdate.setText(getResources().getString(R.string.update_now));
                break;
            case STATE_UPDATING:
                imgUpdateState.setImageResource(R.mipmap.update_state_working);
                tvWarn.setVisibility(View.GONE);
                tvTip.setText(getResources().getString(R.string.auramate_v2_tip_3));
                // Uses the separate "updating" title template and a gray tip instead of red.
                tvTitle.setText(String.format(getString(R.string.auramate_v2_updating), auraUpdateModel.getVersion_name()));
                tvTip.setTextColor(getColor(R.color.gray_bb));
                tvUpdate.setEnabled(false);
                tvUpdate.setText(getResources().getString(R.string.updating));
                break;
        }
    }
}
