/*
 * Lets the user pick an app language from LanguageConstants.LANGUAGE_NAMES and saves the chosen
 * index. The list is built with the stored index marked as selected. Taps reach the activity only
 * through the adapter listener, which updates selectedIndex; nothing is saved until confirm.
 * Confirm writes the index to SessionManager, clears AppPrefs' pending-selection flag, posts a
 * SELECT_LANGUAGE event and finishes, while cancel only clears the flag and finishes. When
 * selection is pending on entry, the cancel button is hidden.
 */
package com.meldenix.global.cloud.ui.books;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.LanguageAdapter;
import com.meldenix.global.cloud.constants.LanguageConstants;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.LanguageEvent;
import com.meldenix.global.cloud.model.LanguageModel;
import com.meldenix.global.cloud.preferences.AppPrefs;
import com.meldenix.global.cloud.preferences.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户选择语言界面
 */

public class SelectLanguageActivity extends BaseActivity implements View.OnClickListener {

    private List<LanguageModel> languages;
    private LanguageAdapter adapter;
    private RecyclerView languageList;
    private SessionManager settings;
    private AppPrefs languageSettingFlag;
    private TextView cancelButton;
    private TextView confirmButton;
    private int savedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.a(this, false);
        setContentView(R.layout.activity_select_language);

        initViews();
        initClickListeners();
    }

    private void initViews() {
        settings= SessionManager.getInstance(this);
        languageSettingFlag= AppPrefs.getInstance(this);
        savedIndex=settings.getLanguageIndex();
        // selectedIndex starts equal to the stored index, so confirming without tapping a row
        // saves the same value again.
        selectedIndex=savedIndex;

        cancelButton = (TextView) findViewById(R.id.select_language_cancel_btn);
        confirmButton = (TextView) findViewById(R.id.select_language_btn);
        languageList = (RecyclerView) findViewById(R.id.language_recyclerView);

        if(languageSettingFlag.isLanguageSelectionPending()){
            cancelButton.setVisibility(View.GONE);
        }else{
            cancelButton.setVisibility(View.VISIBLE);
        }

        initLanguageList();
    }

    private void initLanguageList() {
        languages=new ArrayList<>();

        // Each model's id is its array position, so the id, row position and stored index all
        // refer to the same language. For example, i = 2 gets id 2 and is marked selected when the
        // stored index is 2; a stored index outside the array leaves no row selected.
        for(int i = 0; i< LanguageConstants.LANGUAGE_NAMES.length; i++){
            LanguageModel model=new LanguageModel();
            model.setId(i);
            model.setName(LanguageConstants.LANGUAGE_NAMES[i]);

            if(i==settings.getLanguageIndex()){
                model.setSelected(true);
            }else{
                model.setSelected(false);
            }
            languages.add(model);
        }

        // The stored index is also given to the adapter directly, in addition to the selected
        // flags on the models.
        adapter=new LanguageAdapter(this, languages, settings.getLanguageIndex());
        adapter.setOnLanguageSelectListener(listener);
        languageList.setAdapter(adapter);
        languageList.setHasFixedSize(true);
        languageList.setLayoutManager(new LinearLayoutManager(SelectLanguageActivity.this));
    }

    /**
     * Written only by the adapter callback below; confirm saves whatever it holds at that moment.
     */
    private int selectedIndex;
    private LanguageAdapter.OnLanguageSelectListener listener = new LanguageAdapter.OnLanguageSelectListener() {
        @Override
        public void onLanguageSelected(int index, LanguageModel model) {
            selectedIndex = index;
        }
    };



    private void initClickListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_language_cancel_btn:

                // Cancel clears the pending flag without saving, so the stored index keeps its
                // previous value.
                languageSettingFlag.setLanguageSelectionPending(false);
                finish();
                break;
            case R.id.select_language_btn:

                // The index is saved before the event is posted, so subscribers that read
                // SessionManager when they get SELECT_LANGUAGE see the new value.
                settings.setLanguageIndex(selectedIndex);
                languageSettingFlag.setLanguageSelectionPending(false);
                EventBus.getDefault().post(new LanguageEvent(EventType.SELECT_LANGUAGE));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
