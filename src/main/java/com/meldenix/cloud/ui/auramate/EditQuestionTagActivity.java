/*
 * Shows a two-column grid of tags fetched from the server for the current user, the equipmentId
 * value and the ownerId extra, lets the user pick one, and forwards the choice to
 * AuraMateSelectWrongQuestionActivity. initComponent reads the launching intent's extras and
 * starts the first fetch through getTag. The adapter's add cell opens a popup whose text goes to
 * addWrongQuestionTag, and a successful add calls getTag again to reload the grid. The selection
 * listener stores the chosen tagId and enables the finish button, and onClick copies the stored
 * extras plus tagId into the next screen's intent.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.EditQuestionTagAdapter;
import com.meldenix.cloud.entity.AuraMateWrongTagModel;
import com.meldenix.cloud.model.AuraFileTotalModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.popup.AddTagPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the incoming extras in fields so that the finish button can pass them on unchanged,
 * together with the tag the user picked.
 */
public class EditQuestionTagActivity extends AuramateBaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView finishBtn, normalTitle;
    private RecyclerView tagRecyclerView;
    /**
     * The list the adapter is built with; later data comes through tagAdapter.refreshData rather
     * than through this field.
     */
    private List<AuraMateWrongTagModel> auraMateWrongTagModels;
    private EditQuestionTagAdapter tagAdapter;
    /**
     * Points at the text field of the popup most recently built by showAddTagDialog and stays null
     * until the first popup is created; both the positive button handler and addWrongQuestionTag
     * read it.
     */
    private EditText dialogEdt;
    private boolean isFolder;
    /**
     * The selected tag's id as a string, for example an id of 12 becomes "12"; it stays null until
     * a tag is selected.
     */
    private String tagId;
    private int position;
    private AuraFileTotalModel.FileListBean entity;
    private boolean hasBig;
    private UserPreferences userPreferences;
    private String ownerId;
    private boolean isPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        // The layout must be set before initComponent looks up views, and registerEvent must run
        // after initComponent, because it attaches listeners to the buttons found there.
        setContentView(R.layout.activity_edit_wrong_tag);
        initComponent();
        registerEvent();
    }

    /**
     * Overrides the base class hook so that it returns false for this screen.
     */
    @Override
    public boolean PCNeedFinish() {
        return false;
    }

    /**
     * Every click on the adapter's add cell opens the add-tag popup; the clicked position is not
     * used.
     */
    private EditQuestionTagAdapter.AddTagListener addTagListener = new EditQuestionTagAdapter.AddTagListener() {
        @Override
        public void onAddTagClickListener(int position) {
            showAddTagDialog(true);
        }
    };

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        auraMateWrongTagModels = new ArrayList<>();
        normalBackBtn = findViewById(R.id.normal_back_btn);
        normalTitle = findViewById(R.id.normal_title);
        tagRecyclerView = findViewById(R.id.tag_recyclerView);
        // Missing extras fall back to defaults: entity and ownerId become null, isFolder and
        // hasBig become false, and position becomes 0.
        entity = (AuraFileTotalModel.FileListBean) getIntent().getSerializableExtra("image");
        isFolder = getIntent().getBooleanExtra("isFolder", false);
        position = getIntent().getIntExtra("position", 0);
        hasBig = getIntent().getBooleanExtra("hasBig", false);
        ownerId = getIntent().getStringExtra("ownerId");
        finishBtn = findViewById(R.id.finish_btn);
        normalTitle.setText(getString(R.string.choose_object));
        tagAdapter = new EditQuestionTagAdapter(this, auraMateWrongTagModels);

        tagAdapter.setAddTagListener(addTagListener);
        tagAdapter.setOnTagItemClickListener(onTagItemClickListener);
        tagRecyclerView.setAdapter(tagAdapter);
        tagRecyclerView.setHasFixedSize(true);
        // Lays the tags out in two columns.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        getTag();
    }

    /**
     * 获取标签
     */
    private void getTag() {
        // The TypeToken tells the request to parse the body as a list of tags. The progress dialog
        // is shown in onStart and hidden on every outcome.
        HttpManager.getInstance().request().
                getWrongQuestionTag(
                        userPreferences.getUserId(),
                        equipmentId,
                        ownerId,
                        new TypeToken<List<AuraMateWrongTagModel>>() {
                        }.getType(),
                        new MiaoHttpManager.Callback<AuraMateWrongTagModel>() {

                            @Override
                            public void onStart() {
                                showProgressDialog();
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<AuraMateWrongTagModel> response) {
                                hideProgressDialog();
                                // Replaces the grid's contents with the server's list, so calling
                                // getTag again after an add shows the new tag.
                                tagAdapter.refreshData(response.getBodyList());
                            }

                            // On failure or error the grid keeps whatever it showed before.
                            @Override
                            public void onFailure(MiaoHttpEntity<AuraMateWrongTagModel> response) {
                                hideProgressDialog();
                            }

                            @Override
                            public void onError(Exception error) {
                                hideProgressDialog();
                            }
                        });
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        setNetListener();
    }

    private EditQuestionTagAdapter.OnTagItemClickListener onTagItemClickListener = new EditQuestionTagAdapter.OnTagItemClickListener() {
        @Override
        public void onAuraWrongTagEntityClick(AuraMateWrongTagModel item, int position, boolean isSelected) {
            // The finish button is styled, enabled and made clickable only while the adapter
            // reports a selected item, so finish_btn cannot fire while nothing is selected.
            if (isSelected) {
                finishBtn.setBackground(getResources().getDrawable(R.drawable.btn_rec_5_bg_with_blue_aura_home));
                finishBtn.setEnabled(true);
                finishBtn.setClickable(true);
                tagId = item.getId() + "";
            } else {
                finishBtn.setBackground(getResources().getDrawable(R.drawable.btn_rect_6_bg_gray_ec));
                finishBtn.setEnabled(false);
                finishBtn.setClickable(false);
            }


        }
    };

    /**
     * 添加标签
     */
    private void showAddTagDialog(boolean isNewTag) {
        AddTagPopup.Builder builder = new AddTagPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getString(R.string.add_object));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checks run in order: text containing emoji is rejected first, then empty text;
                // only text that passes both is sent to the server.
                if (!EtUtils.containsEmoji(dialogEdt.getText().toString())) {
                    if (Validator.isNotEmpty(dialogEdt.getText().toString())) {
                        addWrongQuestionTag();
                    } else {
                        showMessage(R.string.object_should_not_be_empty);
                    }
                } else {
                    showMessage(R.string.nickname_toast_symbol);
                }
                // The popup closes after every positive click, whether or not the text passed the
                // checks.
                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AddTagPopup tagPopup = builder.create();
        // The popup's text field is looked up after create() and before show(), and kept so that
        // the click handler can read the entered text.
        dialogEdt = tagPopup.getWindow().findViewById(R.id.edt);
        tagPopup.show();
    }

    /**
     * 添加标签
     */
    private void addWrongQuestionTag() {
        // The tag name is read from dialogEdt again when the request is built, not copied when the
        // dialog closes.
        HttpManager.getInstance().request().addWrongQuestionTag(userPreferences.getUserId(), equipmentId,
                ownerId, dialogEdt.getText().toString(), String.class, new MiaoHttpManager.Callback<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> miaoHttpEntity) {
                        hideProgressDialog();
                        // A successful add reloads the whole tag list from the server instead of
                        // inserting the new tag locally.
                        getTag();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> miaoHttpEntity) {
                        hideProgressDialog();
                        // Only failure code 1073 shows a message, the had_same_name_object string;
                        // other failures and errors only hide the progress dialog.
                        if (miaoHttpEntity.getCode() == 1073) {
                            showMessage(R.string.had_same_name_object);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal_back_btn:
                // Closes this screen without passing any result back.
                ActivityUtils.finishActivity(this);
                break;
            case R.id.finish_btn:
                // Passes the original extras plus tagId to the selection screen; this activity
                // stays open behind it.
                Intent intent = new Intent(this, AuraMateSelectWrongQuestionActivity.class);
                intent.putExtra("tagId", tagId);
                intent.putExtra("isFolder", isFolder);
                intent.putExtra("position", position);
                intent.putExtra("image", entity);
                intent.putExtra("hasBig", hasBig);
                intent.putExtra("equipmentId", equipmentId);
                intent.putExtra("ownerId", ownerId);
                ActivityUtils.startActivity(intent);
                break;
            default:
                break;
        }
    }


}
