/*
 * Shows the tags for one ownerId and equipmentId in a two-column grid and lets the user add or
 * delete them. getTag loads the list from the server. The adapter's add item opens a text popup
 * that leads to addWrongQuestionTag, and its delete button opens a confirm popup that leads to
 * deleteWrongTag. After either change succeeds, the screen reloads the list with getTag and posts
 * a WrongQuestionTagEvent on the default EventBus so other listeners can update. The dialogEdt
 * field links the add popup to the request that reads its text.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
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
import com.meldenix.cloud.adapter.ManageQuestionTagAdapter;
import com.meldenix.cloud.entity.AuraMateWrongTagModel;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.WrongQuestionTagEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.popup.AddTagPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuraMateAddWrongTagActivity extends AuramateBaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView normalTitle;
    private RecyclerView tagRecyclerView;
    private ManageQuestionTagAdapter tagAdapter;
    private List<AuraMateWrongTagModel> auraMateWrongTagModels;
    private UserPreferences userPreferences;
    /**
     * Read once from the intent extra "ownerId" and sent with all three requests.
     */
    private String ownerId;
    /**
     * Text field inside the current add-tag popup; it is replaced each time showAddTagDialog runs
     * and read again by addWrongQuestionTag when it builds the request.
     */
    private EditText dialogEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_add_wrong_tag);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        auraMateWrongTagModels = new ArrayList<>();
        normalBackBtn = (ImageView) findViewById(R.id.normal_back_btn);
        normalTitle = (TextView) findViewById(R.id.normal_title);
        tagRecyclerView = (RecyclerView) findViewById(R.id.tag_recyclerView);
        normalTitle.setText(R.string.manage_object);
        ownerId = getIntent().getStringExtra("ownerId");

        // initRecyclerView must come before getTag, because the response callback calls
        // refreshData on tagAdapter.
        initRecyclerView();
        getTag();
    }

    private void initRecyclerView() {
        tagAdapter = new ManageQuestionTagAdapter(this, auraMateWrongTagModels);
        tagAdapter.setAddTagListener(addTagListener);
        tagAdapter.setOnDeleteClickListener(deleteClickListener);
        tagRecyclerView.setAdapter(tagAdapter);
        tagRecyclerView.setHasFixedSize(true);
        // Two columns, so tags fill the grid two per row.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        setNetListener();
    }

    @Override
    public boolean PCNeedFinish() {
        // Always false for this screen, unlike the add-user screen, which ties it to equipmentId.
        return false;
    }

    private ManageQuestionTagAdapter.AddTagListener addTagListener = new ManageQuestionTagAdapter.AddTagListener() {
        @Override
        public void onAddTagClickListener(int position) {
            showAddTagDialog();
        }
    };

    private ManageQuestionTagAdapter.OnDeleteClickListener deleteClickListener = new ManageQuestionTagAdapter.OnDeleteClickListener() {
        @Override
        public void onTagDeleteClick(AuraMateWrongTagModel model, int position) {
            // Concatenating with an empty string turns the id into the String that deleteWrongTag
            // sends.
            showConfirmDeleteDialog(model.getId() + "");
        }
    };

    /**
     * 获取错题标签
     */
    private void getTag() {
        // The TypeToken makes the response parse as a list, read through getBodyList. Failures and
        // errors only hide the progress dialog and leave the grid as it was.
        HttpManager.getInstance().request().getWrongQuestionTag(userPreferences.getUserId(), equipmentId, ownerId, new TypeToken<List<AuraMateWrongTagModel>>() {
        }.getType(), new MiaoHttpManager.Callback<AuraMateWrongTagModel>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<AuraMateWrongTagModel> response) {
                hideProgressDialog();
                tagAdapter.refreshData(response.getBodyList());
            }

            @Override
            public void onFailure(MiaoHttpEntity<AuraMateWrongTagModel> response) {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 删除要提示框
     */
    private void showConfirmDeleteDialog(String tagId) {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.delete_object_prompt));

        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request is started before the popup closes; pressing the negative
                // button only closes it.
                deleteWrongTag(tagId);
                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CloudCommonPopup popup = builder.create();
        popup.show();
    }

    /**
     * 添加标签
     */
    private void showAddTagDialog() {
        AddTagPopup.Builder builder = new AddTagPopup.Builder(AuraMateAddWrongTagActivity.this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getString(R.string.add_object));

        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checks run in order, emoji first and then emptiness, and only text that passes
                // both is sent. The popup is dismissed in every case, so a rejected name has to be
                // typed again in a new popup.
                if (!EtUtils.containsEmoji(dialogEdt.getText().toString())) {
                    if (Validator.isNotEmpty(dialogEdt.getText().toString())) {
                        addWrongQuestionTag();
                    } else {
                        showMessage(R.string.object_should_not_be_empty);
                    }
                } else {
                    showMessage(R.string.nickname_toast_symbol);
                }
                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AddTagPopup popup = builder.create();
        // The field is looked up after create, once the popup's window exists, and stored so that
        // the positive listener and addWrongQuestionTag read the same view.
        dialogEdt = (EditText) popup.getWindow().findViewById(R.id.edt);
        popup.show();
    }

    /**
     * 添加错题标签
     */
    private void addWrongQuestionTag() {
        // Sends the text currently in the popup's field as the new tag name.
        HttpManager.getInstance().request().addWrongQuestionTag(userPreferences.getUserId(), equipmentId, ownerId, dialogEdt.getText().toString(), String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                // Posts the add event first, then reloads the grid so the new tag appears.
                EventBus.getDefault().post(new WrongQuestionTagEvent(EventType.ADD_WRONG_QUESTION_TAG));
                getTag();
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                // Only code 1073 shows the same-name toast; other failures and errors close the
                // progress dialog silently.
                if (response.getCode() == 1073) {
                    showMessage(R.string.had_same_name_object);
                }
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 删除错题标签
     *
     * @param tagId
     */
    private void deleteWrongTag(String tagId) {
        HttpManager.getInstance().request().deleteWrongQuestionTag(userPreferences.getUserId(), equipmentId, ownerId, tagId, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                // Reloads before posting the delete event, the reverse of the add path; both end
                // with a fresh list from the server.
                getTag();
                EventBus.getDefault().post(new WrongQuestionTagEvent(EventType.DELETE_WRONG_QUESTION_TAG));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                hideProgressDialog();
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
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
