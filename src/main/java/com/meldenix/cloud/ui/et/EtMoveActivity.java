/*
 * Loads the user's ET folders from the server, lists them as move targets, and moves the scans
 * named in the "files" extra into the tapped folder. onCreate reads the extras and calls
 * getFolderList; a tap stores the target id in dirId and calls moveFile, which posts a
 * MoveSuccessEvent on success and closes the screen on every outcome. The create button opens a
 * name popup whose positive button calls createFolder, and a created folder triggers a new
 * getFolderList rather than a move. Every request shows the progress dialog in onStart and hides
 * it in each callback.
 */
package com.meldenix.cloud.ui.et;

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
import com.meldenix.cloud.adapter.MoveAdapter;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.MoveSuccessEvent;
import com.meldenix.cloud.model.EtFileModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user pick the ET folder that the scans in the "files" extra (comma-joined ids) move
 * to, or create a new folder first. Opened from the root list (isRoot) or from a folder
 * (folderId): from a folder, that folder is left out and the root is offered first. A move
 * closes the screen whether it succeeds or fails.
 */
public class EtMoveActivity extends BaseActivity implements View.OnClickListener {

    /** Enough to list every folder of the root in one page. */
    private static final String FOLDER_PAGE_SIZE = "200";

    private RecyclerView etMoveRecyclerView;
    private Group etEmptyGroup;
    private MoveAdapter moveAdapter;
    private UserPreferences userPreferences;
    private HttpManager httpManager;
    /**
     * Text field of the current create-folder popup; it is set in createFolderDialog for each new
     * popup and read when that popup's positive button is pressed.
     */
    private EditText dialogEdt;

    /**
     * Comma-joined scan ids from the intent, sent as they are to fileMove.
     */
    private String files;
    /**
     * Id of the folder the screen was opened from; it is removed from the list only when isRoot is
     * false.
     */
    private String folderId;
    /**
     * Target folder chosen in the list; it is set just before moveFile, which reads it.
     */
    private String dirId;
    /**
     * Defaults to false when the extra is missing, which means the root entry is added and
     * folderId is filtered out.
     */
    private boolean isRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_move);
        isRoot = getIntent().getBooleanExtra("isRoot", false);
        files = getIntent().getStringExtra("files");
        folderId = getIntent().getStringExtra("folderId");
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();

        ImageView etMoveBackBtn = findViewById(R.id.et_move_back_btn);
        TextView etMoveCreateBtn = findViewById(R.id.et_move_create_btn);
        etMoveRecyclerView = findViewById(R.id.et_move_recyclerView);
        etEmptyGroup = findViewById(R.id.et_empty_group);
        // The empty view starts hidden; getFolderList then decides between it and the list.
        etEmptyGroup.setVisibility(View.GONE);
        etMoveBackBtn.setOnClickListener(this);
        etMoveCreateBtn.setOnClickListener(this);

        moveAdapter = new MoveAdapter(this, new ArrayList<>());
        moveAdapter.setOnItemClickListener(onItemClickListener);
        etMoveRecyclerView.setHasFixedSize(true);
        etMoveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        etMoveRecyclerView.setAdapter(moveAdapter);
        getFolderList();
    }

    private void getFolderList() {
        // Always lists the children of "root" with page size FOLDER_PAGE_SIZE, so only top-level
        // folders are offered, whichever folder the screen was opened from.
        httpManager.request().getEtFiles("root", FOLDER_PAGE_SIZE, userPreferences.getUserId(), EtFileModel.class, new MiaoHttpManager.Callback<EtFileModel>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<EtFileModel> entity) {
                hideProgressDialog();
                // Copies into a new list, so a null body or a null folder list gives an empty list
                // instead of a crash.
                List<EtFileModel.FoldersBean> folders = new ArrayList<>();
                if (entity.getBody() != null && entity.getBody().getFolders() != null) {
                    folders.addAll(entity.getBody().getFolders());
                }
                if (!isRoot) {
                    // Walks backwards so that removing index i does not shift the entries still to
                    // be checked; every entry whose id equals folderId is removed.
                    for (int i = folders.size() - 1; i >= 0; i--) {
                        if (folders.get(i).getId().equals(folderId)) {
                            folders.remove(i);
                        }
                    }
                    // Example: the server returns A, B and C and folderId is B, so the list
                    // becomes root, A, C. Because root is always inserted here, a screen opened
                    // from a folder shows the empty view only through onFailure or onError.
                    EtFileModel.FoldersBean root = new EtFileModel.FoldersBean();
                    root.setName(getString(R.string.root_folder));
                    root.setId("root");
                    folders.add(0, root);
                }
                if (folders.size() == 0) {
                    showEmpty();
                    return;
                }
                hideEmpty();
                moveAdapter.refreshData(folders);
            }

            @Override
            public void onFailure(MiaoHttpEntity<EtFileModel> entity) {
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
        // dirId must already be set; it is "root" when the user picks the inserted root entry.
        httpManager.request().fileMove(userPreferences.getUserId(), files, dirId, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // Subscribers learn that the move succeeded; failures post nothing and only show
                // move_failed before closing.
                EventBus.getDefault().post(new MoveSuccessEvent(EventType.MOVE_SUCCESS));
                finish();
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                showMessage(R.string.move_failed);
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

    /**
     * Tapping any folder moves the scans straight away, with no confirmation.
     */
    private final MoveAdapter.onItemClickListener onItemClickListener = new MoveAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, EtFileModel.FoldersBean bean) {
            dirId = bean.getId();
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
        int id = v.getId();
        if (id == R.id.et_move_back_btn) {
            finish();
        } else if (id == R.id.et_move_create_btn) {
            createFolderDialog();
        }
    }

    private void createFolderDialog() {
        // The EDT_TWO_BUTTON popup carries the text field that is looked up below as R.id.edt.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.EDT_TWO_BUTTON);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.input_folder_name));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = dialogEdt.getText().toString();
                // An empty name shows a length tip and keeps the popup open. A name that
                // EtUtils.containsEmoji flags opens a one-button warning on top and also leaves
                // the input popup open, so the name can be edited.
                if (Validator.isNotEmpty(name)) {
                    if (EtUtils.containsEmoji(name)) {
                        CloudCommonPopup.Builder emojiBuilder = new CloudCommonPopup.Builder(EtMoveActivity.this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                        emojiBuilder.setTitle(getString(R.string.prompt));
                        emojiBuilder.setMessage(getString(R.string.nickname_toast_symbol));
                        emojiBuilder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        emojiBuilder.create().show();
                    } else {
                        // The request is sent before the popup closes, and the name is passed
                        // unchanged, without trimming.
                        createFolder(name);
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
        // dialogEdt is looked up from the popup's window before show() and replaced for every new
        // popup.
        dialogEdt = commonPopup.getWindow().findViewById(R.id.edt);
        commonPopup.show();
    }

    private void createFolder(String name) {
        httpManager.request().createFolder(userPreferences.getUserId(), name, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // Reloads the list so the new folder can be picked; nothing is moved into it
                // automatically.
                getFolderList();
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // Only failure code 1073 shows a message, the same-name folder text; other
                // failures and onError just hide the progress dialog.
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
