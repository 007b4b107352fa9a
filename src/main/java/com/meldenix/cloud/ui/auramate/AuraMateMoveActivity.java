/*
 * Lets the user pick a destination folder for moving files, and optionally create a new folder
 * first. The intent extras supply the file string, the current folder id, the owner id and whether
 * the files sit at the root. getFolderListView loads all folders for the user, owner and
 * equipmentId into the adapter. Tapping an entry sets dirId and calls moveFile, which closes the
 * screen after any result and posts MoveSuccessEvent only on success. Creating a folder through
 * the dialog reloads the folder list when it succeeds.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AuraMoveAdapter;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.MoveSuccessEvent;
import com.meldenix.cloud.model.AuraMateFilesModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuraMateMoveActivity extends AuramateBaseActivity implements View.OnClickListener {

    private ImageView etMoveBackBtn;
    private TextView etMoveCreateBtn;
    private RecyclerView etMoveRecyclerView;
    private Group etEmptyGroup;

    private AuraMoveAdapter moveAdapter;
    private UserPreferences userPreferences;
    private HttpManager httpManager;
    /**
     * Text field of the create-folder popup, assigned in createFolderDialog and read by its
     * positive button and by createFolder.
     */
    private EditText dialogEdt;

    /**
     * Passed unchanged to the move request as the files to move.
     */
    private String files;
    /**
     * Folder the files currently sit in; it is removed from the choices when not at the root.
     */
    private String folderId;
    /**
     * Destination chosen in onItemClick and read by moveFile; an empty string addresses the root.
     */
    private String dirId;
    private String ownerId;
    private List<AuraMateFilesModel> foldersBeans;

    /**
     * When true, the list shows the folders exactly as returned, with no root entry prepended and
     * no folder removed.
     */
    private boolean isRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_move);
        initComponent();
        registerEvent();
        initRecyclerView();
        // Loads the folders only after initRecyclerView has created the adapter that the response
        // fills.
        getFolderListView();
    }

    private void initComponent() {
        isRoot = getIntent().getBooleanExtra("isRoot", false);
        files = getIntent().getStringExtra("files");
        folderId = getIntent().getStringExtra("folderId");
        ownerId = getIntent().getStringExtra("ownerId");

        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        etMoveBackBtn = this.findViewById(R.id.et_move_back_btn);
        etMoveCreateBtn = this.findViewById(R.id.et_move_create_btn);
        etMoveRecyclerView = this.findViewById(R.id.et_move_recyclerView);
        etEmptyGroup = this.findViewById(R.id.et_empty_group);
        // Hidden until a load finishes with no folders, fails or finds no network.
        etEmptyGroup.setVisibility(View.GONE);
    }

    private void registerEvent() {
        etMoveBackBtn.setOnClickListener(this);
        etMoveCreateBtn.setOnClickListener(this);
        setNetListener();
    }

    private void initRecyclerView() {
        foldersBeans = new ArrayList<>();
        moveAdapter = new AuraMoveAdapter(this, foldersBeans);
        moveAdapter.setOnItemClickListener(onItemClickListener);
        etMoveRecyclerView.setHasFixedSize(true);
        etMoveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        etMoveRecyclerView.setAdapter(moveAdapter);
    }

    private void getFolderListView() {
        // equipmentId is inherited from AuramateBaseActivity; the same value is used when creating
        // a folder.
        httpManager.request().getAuraMateAllDir(userPreferences.getUserId(), ownerId,
                equipmentId, new TypeToken<List<AuraMateFilesModel>>() {
                }.getType(), new MiaoHttpManager.CallbackNetwork<AuraMateFilesModel>() {
                    @Override
                    public void onNoNetwork() {
                        showEmpty();
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<AuraMateFilesModel> entity) {
                        hideProgressDialog();
                        hideEmpty();
                        // Replaces the list reference with the response body, so the adapter only
                        // sees it through refreshData below.
                        foldersBeans = entity.getBodyList();
                        if (foldersBeans.size() == 0) {
                            showEmpty();
                            return;
                        }
                        // Outside the root, drops the folder the files already sit in and prepends
                        // a root entry. For example, folders A, B, C with folderId B become root,
                        // A, C.
                        if (!isRoot) {
                            for (int i = 0; i < foldersBeans.size(); i++) {
                                if (foldersBeans.get(i).getId().equals(folderId)) {
                                    foldersBeans.remove(foldersBeans.get(i));
                                }
                            }
                            AuraMateFilesModel m = new AuraMateFilesModel();
                            m.setName(getString(R.string.root_folder));
                            // This id is never sent to the server: onItemClick maps position 0 to
                            // an empty id when not at the root.
                            m.setId("root");
                            foldersBeans.add(0, m);
                        }
                        moveAdapter.refreshData(foldersBeans);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<AuraMateFilesModel> entity) {
                        hideProgressDialog();
                        showEmpty();
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        showEmpty();
                        CZURLogUtilsKt.logE(e.toString());
                    }
                });
    }

    private void moveFile() {
        HttpManager.getInstance().request().moveAuraFolder(userPreferences.getUserId(), files, dirId, ownerId,
                String.class, new MiaoHttpManager.Callback<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> entity) {
                        hideProgressDialog();
                        // Only a successful move posts the event that lets other screens reload
                        // their contents.
                        EventBus.getDefault().post(new MoveSuccessEvent(EventType.AURA_MOVE_SUCCESS));
                        finish();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {
                        hideProgressDialog();
                        showMessage(R.string.move_failed);
                        // A failed move shows a message and also closes the screen, so the user
                        // must reopen it to retry.
                        finish();
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        showMessage(R.string.move_failed);
                        finish();
                    }
                });
    }

    private AuraMoveAdapter.onItemClickListener onItemClickListener = new AuraMoveAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, AuraMateFilesModel bean) {
            // Outside the root, the first entry is the root folder, addressed by an empty id
            if (position == 0) {
                // At the root no entry is prepended, so position 0 is a real folder and its own id
                // is used.
                if (isRoot) {
                    dirId = bean.getId();
                } else {
                    dirId = "";
                }
            } else {
                dirId = bean.getId();
            }
            moveFile();
        }
    };

    private void showEmpty() {
        etEmptyGroup.setVisibility(View.VISIBLE);
        etMoveRecyclerView.setVisibility(View.GONE);
    }

    private void hideEmpty() {
        etEmptyGroup.setVisibility(View.GONE);
        etMoveRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_move_back_btn:
                finish();
                break;
            case R.id.et_move_create_btn:
                createFolderDialog();
                break;
        }
    }

    @Override
    public boolean PCNeedFinish() {
        return false;
    }

    /**
     * Input dialog for a new folder name. An empty name only shows a toast. A name containing
     * emoji opens a second popup and leaves the input dialog open for editing. Any other name
     * starts createFolder and dismisses the dialog.
     */
    private void createFolderDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.EDT_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.input_folder_name));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Validator.isNotEmpty(dialogEdt.getText().toString())) {
                    if (EtUtils.containsEmoji(dialogEdt.getText().toString())) {
                        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(AuraMateMoveActivity.this,
                                CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                        builder.setTitle(AuraMateMoveActivity.this.getResources().getString(R.string.prompt));
                        builder.setMessage(AuraMateMoveActivity.this.getResources().getString(R.string.nickname_toast_symbol));
                        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // createFolder reads the name from dialogEdt when it is called, so the
                        // request is built before the dialog is dismissed.
                        createFolder();
                        dialog.dismiss();
                    }
                } else {
                    showMessage(R.string.tip_file_rename_length_toast);
                }
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CloudCommonPopup commonPopup = builder.create();
        // The field is looked up on the window of the created popup before show, so the positive
        // listener can read it.
        dialogEdt = commonPopup.getWindow().findViewById(R.id.edt);
        commonPopup.show();
    }

    private void createFolder() {
        // Creates the folder under the same user, device and owner used for the list, named by the
        // dialog text.
        httpManager.request().createAuraFolder(userPreferences.getUserId(), equipmentId,
                dialogEdt.getText().toString(), ownerId, String.class, new MiaoHttpManager.Callback<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> entity) {
                        hideProgressDialog();
                        // Reloads the whole folder list so the new folder appears as a move
                        // target.
                        getFolderListView();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {
                        hideProgressDialog();
                        // Code 1073 shows the duplicate-name message; any other failure code, like
                        // onError, only hides the progress dialog.
                        if (entity.getCode() == 1073) {
                            showMessage(R.string.had_same_name_folder);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                    }
                });
    }
}
