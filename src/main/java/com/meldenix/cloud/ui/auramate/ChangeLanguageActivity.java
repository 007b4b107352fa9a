/*
 * Lets the user pick the device's display language from three choices and reflects the language
 * the device reports back. The list is built from the language intent extra, or from the first
 * SYSTEM_LANGUAGE event if that extra is missing. Tapping an item opens a confirm popup;
 * confirming sends the code over the TCP client and shows a progress dialog. The next
 * SYSTEM_LANGUAGE event hides that dialog, with a 15-second fallback. The same event updates the
 * selection and rebroadcasts the new language as a ChangeLanguageEvent.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.LanguageAdapter;
import com.meldenix.cloud.entity.LanguageEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.ChangeLanguageEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.ui.component.popup.AuraMateLanguagePopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeLanguageActivity extends AuramateBaseActivity implements View.OnClickListener {
    
    private ImageView normalBackBtn;
    private TextView normalTitle;

    private List<LanguageEntity> datas;
    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    private AuraMateLanguagePopup languagePopup;
    private AuraMateLanguagePopup.Builder builder;
    /**
     * Current language code, compared against CN, TC and EN; null until the intent or the device
     * supplies it.
     */
    private String language;

    /**
     * Created on the main thread, so runnables posted to it from the worker thread in
     * updateLanguageDialog run on the main thread.
     */
    private Handler handler = new Handler();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this,true);
        setContentView(R.layout.activity_change_language);

        initComponent();
        registerEvent();
        initRecyclerView();
    }

    @Override
    public boolean PCNeedFinish() {
        return !TextUtils.isEmpty(equipmentId);
    }

    private void initComponent() {
        language = getIntent().getStringExtra("language");
        normalBackBtn = findViewById(R.id.user_back_btn);
        normalTitle = findViewById(R.id.user_title);
        normalTitle.setText(getString(R.string.set_aura_mate_language));
        recyclerView = findViewById(R.id.language_recyclerView);
    }


    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        setNetListener();
    }

    /**
     * Position follows the fixed order of datas: 0 is Simplified Chinese, 1 is Traditional
     * Chinese, and any other position is labelled English.
     */
    private void updateLanguageDialog(final int position) {
        String language;

        if (position == 0) {
            language = getString(R.string.simple_chinese);
        } else if (position == 1) {
            language = getString(R.string.tradition_chinese);
        } else {
            language = getString(R.string.english_ch);
        }
        builder = new AuraMateLanguagePopup.Builder(this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
        builder.setMessage(getString(R.string.aura_change_language_to) + language + "?");
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (languagePopup != null && languagePopup.isShowing()) {
                    languagePopup.dismiss();
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendLanguageMsg(position);
                        showProgressDialog();
                        // Clearing pending callbacks first keeps only one timeout alive. A second
                        // confirmation restarts the 15 * 1000 = 15000 ms window rather than adding
                        // another.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                            }
                        }, 15 * 1000);
                    }
                }).start();
            }
        });
        languagePopup = builder.create();
        languagePopup.show();
    }

    private LanguageAdapter.onItemClickListener onClickListener = new LanguageAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, LanguageEntity entity) {
            updateLanguageDialog(position);
        }
    };

    private void initRecyclerView() {
        // Without a known language the list stays unbuilt, and onEvent builds it when the device
        // reports one.
        if (language == null) {
            return;
        }
        datas = new ArrayList<>();
        LanguageEntity cnEntity = new LanguageEntity();
        cnEntity.setCnName(getString(R.string.simple_chinese));
        cnEntity.setName(getString(R.string.simple_chinese));
        // An entry is selected only on an exact match of CN, TC or EN; any other code leaves all
        // three unselected.
        cnEntity.setSelect(language.equals("CN"));

        LanguageEntity tcEntity = new LanguageEntity();
        tcEntity.setCnName(getString(R.string.tradition_chinese));
        tcEntity.setName(getString(R.string.tradition_chinese));
        tcEntity.setSelect(language.equals("TC"));

        LanguageEntity enEntity = new LanguageEntity();
        enEntity.setCnName(getString(R.string.english_ch));
        enEntity.setName(getString(R.string.english));
        enEntity.setSelect(language.equals("EN"));

        // This order must match the position mapping in updateLanguageDialog, sendLanguageMsg and
        // onEvent.
        datas.add(cnEntity);
        datas.add(tcEntity);
        datas.add(enEntity);
        adapter = new LanguageAdapter(this, datas);
        adapter.setOnItemClickListener(onClickListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void sendLanguageMsg(int position) {
        // Maps positions 0, 1 and 2 to CN, TC and EN; any other position sends nothing.
        if (position == 0) {
            CZURTcpClient.getInstance().changeLanguage(this, equipmentId,"CN");
        } else if (position == 1) {
            CZURTcpClient.getInstance().changeLanguage(this, equipmentId,"TC");
        } else if (position == 2) {
            CZURTcpClient.getInstance().changeLanguage(this, equipmentId,"EN");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent){

        switch (baseEvent.getEventType()){

            case SYSTEM_LANGUAGE:
                ATCheckDeviceIsOnlineEvent event = (ATCheckDeviceIsOnlineEvent) baseEvent;
                String language = event.getStatusBean().getSystem_language();
                // If no list exists yet, the first report builds it from the reported code before
                // the selection below touches datas.
                if (datas == null) {
                    ChangeLanguageActivity.this.language = language;
                    initRecyclerView();
                }
                // Any code other than CN or TC selects the English entry at index 2.
                if (language.equals("CN")) {
                    datas.get(0).setSelect(true);
                    datas.get(1).setSelect(false);
                    datas.get(2).setSelect(false);

                } else if (language.equals("TC")) {
                    datas.get(0).setSelect(false);
                    datas.get(1).setSelect(true);
                    datas.get(2).setSelect(false);

                } else {
                    datas.get(0).setSelect(false);
                    datas.get(1).setSelect(false);
                    datas.get(2).setSelect(true);
                }
                // Stored so that later logic uses the device-reported value rather than the intent
                // extra.
                ChangeLanguageActivity.this.language = language;
                adapter.refreshData(datas);
                // Rebroadcasts the confirmed language so subscribers elsewhere can react to the
                // change.
                EventBus.getDefault().post(new ChangeLanguageEvent(EventType.CHANGE_LANGUAGE, language));
                // Ends the progress shown after sending, ahead of the 15-second fallback.
                hideProgressDialog();

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending timeout so hideProgressDialog does not run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

}
