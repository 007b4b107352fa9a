/*
 * Displays recognized text with copy and share actions. When `isHandwritingRecognition` is true,
 * it parses the response JSON from the intent and joins each detection's text, one per line. It
 * saves that text to the Realm `PageEntity` with the matching `pageId`, marks the page dirty,
 * starts auto sync and posts a count-reduce event. Otherwise the `resultText` extra is shown as it
 * is. The Realm instance opened in `initComponent` is closed in `onDestroy`.
 */
package com.meldenix.cloud.ui.books;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.HandwritingEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.HandWritingCountEvent;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.util.ClipboardUtils;
import com.meldenix.cloud.util.share.ShareUtils;
import com.google.gson.Gson;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HandwritingResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code given to the share builder; `onActivityResult` does nothing with it beyond
     * calling super.
     */
    private static final int SHARE_SUCCESS_CODE = 666;

    private ImageView handwritingResultFinishBtn;
    private TextView handwritingResultText;
    private RelativeLayout handwritingResultCopyRl;
    private RelativeLayout handwritingResultShareRl;
    private SpannableStringBuilder resultString;
    private SpanUtils stringSpan;
    private List<HandwritingEntity.TextDetectionsBean> resultItems;
    private String resultText;
    private String pageId;
    /**
     * Opened in `initComponent` and closed in `onDestroy`, so it lives exactly as long as the
     * activity.
     */
    private Realm realm;
    private boolean isHandwritingRecognition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_handwriting_result);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        realm = Realm.getDefaultInstance();
        pageId = getIntent().getStringExtra("pageId");
        resultText = getIntent().getStringExtra("resultText");
        isHandwritingRecognition = getIntent().getBooleanExtra("isHandwritingRecognition", false);
        handwritingResultFinishBtn = findViewById(R.id.handwriting_result_finish_btn);
        handwritingResultText = findViewById(R.id.handwriting_result_text);
        handwritingResultCopyRl = findViewById(R.id.handwriting_result_copy_rl);
        handwritingResultShareRl = findViewById(R.id.handwriting_result_share_rl);
        if (isHandwritingRecognition) {
            stringSpan = new SpanUtils();
            Gson gson = new Gson();
            HandwritingEntity handwritingEntity = gson.fromJson(resultText, HandwritingEntity.class);
            // Same two-step parse as the upload: the `data` field is turned into a `DataBean`
            // before its detections are read.
            handwritingEntity.setDatabean(gson.fromJson(handwritingEntity.getData(), HandwritingEntity.DataBean.class));
            resultItems = handwritingEntity.getDatabean().getTextDetections();
            for (int i = 0; i < resultItems.size(); i++) {
                HandwritingEntity.TextDetectionsBean textDetectionsBean = resultItems.get(i);
                String detectedText = textDetectionsBean.getDetectedText();
                // `appendLine` adds a line break after each text, so detections "Hello" and
                // "World" become "Hello\nWorld\n".
                stringSpan.appendLine(detectedText);
            }
            resultString = stringSpan.create();
            // `executeTransaction` runs the block synchronously on this thread and commits at its
            // end. The text is therefore stored before it is displayed. `isDirty` set to 1
            // together with the millisecond-precision update time marks the page for the sync
            // started inside the block.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    PageEntity pageEntity = realm.where(PageEntity.class).equalTo("pageId", pageId).findFirst();
                    pageEntity.setOcrContent(resultString.toString());
                    pageEntity.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())));
                    pageEntity.setIsDirty(1);
                    startAutoSync();
                }
            });
            handwritingResultText.setText(resultString);
            EventBus.getDefault().post(new HandWritingCountEvent(EventType.HANDWRITING_COUNT_REDUCE));
        } else {
            // Used when the screen is opened without the recognition flag; the extra is displayed
            // as plain text.
            handwritingResultText.setText(resultText);
        }
    }

    private void registerEvent() {
        handwritingResultFinishBtn.setOnClickListener(this);
        handwritingResultCopyRl.setOnClickListener(this);
        handwritingResultShareRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.handwriting_result_finish_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.handwriting_result_copy_rl:
                // Copies whatever the TextView currently shows, so it works for both the parsed
                // and the plain-text path.
                ClipboardUtils.copyText(handwritingResultText.getText().toString());
                showMessage(R.string.copy_success);
                break;
            case R.id.handwriting_result_share_rl:
                // Shares the displayed text as `text/plain` through the system chooser.
                new ShareUtils.Builder(this)
                        .setOnActivityResult(SHARE_SUCCESS_CODE)
                        .setContentType("text/plain")
                        .setTextContent(handwritingResultText.getText().toString())
                        .setTitle(getString(R.string.share_to))
                        .build().shareBySystem();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the Realm instance opened in `initComponent`.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
