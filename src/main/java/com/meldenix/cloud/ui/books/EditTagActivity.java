/*
 * Lets the user pick, add or clear a tag for one page or for a batch of pages, with all reads and
 * writes going through one Realm instance opened when the screen is built and closed when it is
 * destroyed. Launch extras choose the mode: "isPreview" with "pageId" targets a single page,
 * otherwise "pageIds" lists the pages. The tag grid is fed by a live query of undeleted tags, and
 * picking a tag or pressing the clear button rewrites the page records in a transaction, posts a
 * ChangeTagEvent, starts a sync and closes the screen. The grid's add control opens a popup that
 * stores a new tag.
 */
package com.meldenix.cloud.ui.books;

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
import com.meldenix.cloud.adapter.EditTagAdapter;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.TagEntity;
import com.meldenix.cloud.event.ChangeTagEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.AddTagPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class EditTagActivity extends BaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView normalTitle;
    private RecyclerView tagRecyclerView;
    private TextView cancelTagBtn;
    /**
     * True when one page is edited through pageId; when false, pageIds must be non-null, because
     * the batch loops in the click handlers iterate it directly.
     */
    private boolean isPreview;
    private Realm realm;
    private EditTagAdapter tagAdapter;
    /**
     * Live results shared with the adapter, so tags written later through the same Realm appear
     * without running the query again.
     */
    private RealmResults<TagEntity> tagEntities;
    private String pageId;
    private ArrayList<String> pageIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        // The layout must be set before initComponent looks up its views by id.
        setContentView(R.layout.activity_edit_tag);
        initComponent();
        registerEvent();
    }

    private void initComponent(){
        // Opened here and closed in onDestroy; every transaction in this class runs on this one
        // instance.
        realm = Realm.getDefaultInstance();
        normalBackBtn = findViewById(R.id.normal_back_btn);
        normalTitle = findViewById(R.id.normal_title);
        tagRecyclerView = findViewById(R.id.tag_recyclerView);
        cancelTagBtn = findViewById(R.id.cancel_tag_btn);
        normalTitle.setText(getString(R.string.choose_tag));
        // A missing extra gives false, which selects batch mode.
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        pageId = getIntent().getStringExtra("pageId");
        pageIds = getIntent().getStringArrayListExtra("pageIds");
        // Keeps only tags with isDelete 0, one per tagName, oldest createTime first; two undeleted
        // tags both named "Work" show up as a single entry.
        tagEntities = realm.where(TagEntity.class)
                .equalTo("isDelete", 0)
                .distinct("tagName")
                .sort("createTime", Sort.ASCENDING)
                .findAll();
        // isSelf is written on managed Realm objects, so these marks have to be made inside a
        // transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // With no tags nothing is marked and the clear button keeps whatever visibility
                // the layout gives it.
                if (tagEntities.size() > 0){
                    // Only the tag whose id equals the page's current tagId gets isSelf 1, and the
                    // clear button appears only when such a tag is found; if no listed tag
                    // matches, every tag is set to 0 and the button is left untouched.
                    if (isPreview){
                        String tagId = realm.where(PageEntity.class).equalTo("pageId", pageId).findFirst().getTagId();
                        for (int i = 0; i < tagEntities.size(); i++){
                            if (tagEntities.get(i).getTagId().equals(tagId)){
                                tagEntities.get(i).setIsSelf(1);
                                cancelTagBtn.setVisibility(View.VISIBLE);
                            }else {
                                tagEntities.get(i).setIsSelf(0);
                            }
                        }

                    }else {
                        // Batch mode offers the clear button whenever any tag exists and resets
                        // every isSelf to 0.
                        cancelTagBtn.setVisibility(View.VISIBLE);
                        for (int i = 0; i < tagEntities.size(); i++){
                            tagEntities.get(i).setIsSelf(0);
                        }
                    }
                }
            }
        });
        // The adapter receives the live results and the Realm; the two listeners send grid taps
        // back to this activity.
        tagAdapter = new EditTagAdapter(this, tagEntities, false, realm);
        tagAdapter.setAddTagListener(addTagListener);
        tagAdapter.setOnTagItemClickListener(onTagItemClickListener);
        tagRecyclerView.setAdapter(tagAdapter);
        tagRecyclerView.setHasFixedSize(true);
        // Tags are laid out in a two-column grid.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

    }

    private void registerEvent(){
        normalBackBtn.setOnClickListener(this);
        cancelTagBtn.setOnClickListener(this);
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.normal_back_btn:
                // Leaving through the back button changes no page record.
                ActivityUtils.finishActivity(this);
                break;
            case R.id.cancel_tag_btn:
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // One timestamp per click, formatted in the device's default time zone, so
                        // every page changed by this click gets the same updateTime.
                        String cTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis()));

                        if (isPreview){ // edit the preview page
                            PageEntity realmPageEntity = realm.where(PageEntity.class).equalTo("pageId", pageId).findFirst();
                            realmPageEntity.setUpdateTime(cTime);
                            // isDirty stays 1 if it already is 1 and otherwise becomes 2: 0 gives
                            // 2, 2 stays 2.
                            realmPageEntity.setIsDirty(realmPageEntity.getIsDirty() == 1 ? 1 : 2);
                            realmPageEntity.setTagId("");
                            realmPageEntity.setTagName("");
                            // DELETE_TAG reports a single-page clear; the batch branch posts
                            // DELETE_TAGS instead, so subscribers can tell the two modes apart.
                            EventBus.getDefault().post(new ChangeTagEvent(EventType.DELETE_TAG));
                        }else {
                           // Pages that are missing or whose isDelete is not 0 are skipped; unlike
                           // the single-page lookup, this query also filters on isDelete.
                           for (String pageId : pageIds){
                               PageEntity realmPageEntity = realm.where(PageEntity.class).equalTo("pageId", pageId).equalTo("isDelete", 0).findFirst();
                               if (null != realmPageEntity){
                                   realmPageEntity.setIsDirty(realmPageEntity.getIsDirty() == 1 ? 1 : 2);
                                   realmPageEntity.setUpdateTime(cTime);
                                   realmPageEntity.setTagId("");
                                   realmPageEntity.setTagName("");
                               }
                           }
                            EventBus.getDefault().post(new ChangeTagEvent(EventType.DELETE_TAGS));
                        }

                        // Sync is started and the screen finished from inside the transaction
                        // body, after all page edits; the commit happens when execute returns.
                        startAutoSync();
                        ActivityUtils.finishActivity(EditTagActivity.this);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Assigned in showAddTagDialog after the popup is built and read by its positive-button
     * handler, so it refers to the field of the popup most recently shown.
     */
    private EditText dialogEdt;
    private void showAddTagDialog(boolean isEdit){
        AddTagPopup.Builder builder = new AddTagPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getString(R.string.add_tag));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Text containing emoji is rejected first, then empty text; either
                        // rejection only shows a message, and the dialog is still dismissed below.
                        if (!EtUtils.containsEmoji(dialogEdt.getText().toString())){
                            if (Validator.isNotEmpty(dialogEdt.getText().toString())){
                                TagEntity tempTag = new TagEntity();
                                tempTag.setIsSelf(0);
                                String cTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis()));
                                tempTag.setCreateTime(cTime);
                                tempTag.setUpdateTime(cTime);
                                tempTag.setIsDirty(1);
                                // Each new tag gets a fresh random UUID; no check against existing
                                // names is made here, and the distinct-by-tagName query lists a
                                // repeated name only once.
                                tempTag.setTagId(UUID.randomUUID().toString());
                                tempTag.setTagName(dialogEdt.getText().toString());
                                // A new tag starts with isSelf 0 and isDirty 1, and is written
                                // within the same transaction that validated the text.
                                realm.copyToRealmOrUpdate(tempTag);
                                startAutoSync();
                            }else{
                                showMessage(R.string.tag_should_not_be_empty);
                            }
                        }else{
                            showMessage(R.string.nickname_toast_symbol);
                        }
                    }
                });
                // Dismissal happens after the transaction, whether the tag was saved or rejected.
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
        // The field is fetched after create() and before show(), so the positive handler reads
        // this popup's EditText.
        dialogEdt = popup.getWindow().findViewById(R.id.edt);
        popup.show();
    }

    private EditTagAdapter.AddTagListener addTagListener = new EditTagAdapter.AddTagListener() {
        @Override
        public void onAddTagClickListener(int position) {
            // Any tap on the grid's add control opens the same add-tag popup, whatever the
            // position.
            showAddTagDialog(true);
        }
    };

    private EditTagAdapter.OnTagItemClickListener onTagItemClickListener = new EditTagAdapter.OnTagItemClickListener() {
        @Override
        public void onTagEntityClick(final TagEntity tagEntity, int position) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    String cTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis()));
                    if (isPreview){ // edit the preview page
                        PageEntity realmPageEntity = realm.where(PageEntity.class).equalTo("pageId", pageId).findFirst();
                        // Same dirty rule as the clear path: 1 stays 1, any other value becomes 2.
                        realmPageEntity.setIsDirty(realmPageEntity.getIsDirty() == 1 ? 1 : 2);
                        realmPageEntity.setUpdateTime(cTime);
                        realmPageEntity.setTagId(tagEntity.getTagId());
                        realmPageEntity.setTagName(tagEntity.getTagName());
                        // ADD_TAG is posted for one page and ADD_TAGS for a batch, mirroring the
                        // two delete events.
                        EventBus.getDefault().post(new ChangeTagEvent(EventType.ADD_TAG));
                        ActivityUtils.finishActivity(EditTagActivity.this);
                    }else {
                        // Every page in pageIds that still exists and is not deleted gets the
                        // chosen tag's id and name.
                        for (String pageId : pageIds){
                            PageEntity realmPageEntity = realm.where(PageEntity.class).equalTo("pageId", pageId).equalTo("isDelete", 0).findFirst();
                            if (null != realmPageEntity){
                                realmPageEntity.setIsDirty(realmPageEntity.getIsDirty() == 1 ? 1 : 2);
                                realmPageEntity.setUpdateTime(cTime);
                                realmPageEntity.setTagId(tagEntity.getTagId());
                                realmPageEntity.setTagName(tagEntity.getTagName());
                            }
                        }
                        EventBus.getDefault().post(new ChangeTagEvent(EventType.ADD_TAGS));
                        ActivityUtils.finishActivity(EditTagActivity.this);
                    }
                    // Finishing does not stop this method, so sync still starts after either
                    // branch, just before the transaction commits.
                    startAutoSync();
                }
            });
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm opened in initComponent; the live tag results held by the adapter
        // cannot be read after this.
        if (realm != null){
            realm.close();
        }
    }
}
