/*
 * Displays recognised text and lets the user copy it or share it through the system share sheet.
 * The text, page id and a from-recognition flag come from the intent. When the flag is set, a
 * Realm transaction finds the PageEntity with that page id, stores the text as its OCR content
 * with an update timestamp, sets its dirty flag, and calls requestSync. Without the flag, the text
 * is only shown. The Realm from Realm.l in initViews is closed in onDestroy.
 */
package com.meldenix.global.cloud.ui.books;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.entity.realm.PageEntity;
import com.meldenix.global.cloud.event.EventMessage;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.util.ClipboardHelper;
import com.meldenix.global.cloud.util.share.builder.ShareBuilder;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 手写识别结果界面
 */
public class HandwritingResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView resultTextView;
    private ImageView finishButton;
    private RelativeLayout shareLayout;
    private RelativeLayout copyLayout;
    private String resultText;
    private String pageId;
    private Realm realm;
    private boolean fromRecognition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.a(this, false);
        setContentView(R.layout.activity_handwriting_result);

        initViews();
        initListeners();
    }

    private void initViews() {
        realm=Realm.l();
        pageId=getIntent().getStringExtra("pageId");
        resultText=getIntent().getStringExtra("resultText");
        // Defaults to false, so callers that only show existing text can omit the extra and
        // nothing is written to Realm.
        fromRecognition=getIntent().getBooleanExtra("isHandwritingRecognition",false);

        finishButton= (ImageView) findViewById(R.id.handwriting_result_finish_btn);
        resultTextView= (TextView) findViewById(R.id.handwriting_result_text);
        copyLayout= (RelativeLayout) findViewById(R.id.handwriting_result_copy_rl);
        shareLayout= (RelativeLayout) findViewById(R.id.handwriting_result_share_rl);

        if(fromRecognition){
            LogUtils.b("hasn't content");
            realm.a(new Realm.Transaction() {
                @Override
                public void a(Realm realm) {
                    // pageEntity3 is used without a null check, so a page with this id has to
                    // exist in Realm before this screen opens with the flag set.
                    PageEntity pageEntity3 = HandwritingResultActivity.this.realm
                            .b(PageEntity.class)
                            .a("pageId", pageId)
                            .c();

                    pageEntity3.setOcrContent(resultText);
                    // The timestamp runs from year to milliseconds and uses the device's default
                    // time zone and locale.
                    pageEntity3.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis())));
                    // The dirty flag is set to 1, and requestSync is called from inside the
                    // transaction callback after the three fields are written.
                    pageEntity3.setIsDirty(1);
                    requestSync();
                }
            });

            resultTextView.setText(resultText);
            // Posted whenever text arrives from recognition, independent of whether the server
            // charge succeeded.
            EventBus.getDefault().post(new EventMessage(EventType.HANDWRITING_COUNT_REDUCE));
        }else{
            LogUtils.b("has content");
            resultTextView.setText(resultText);
        }
    }
    private void initListeners() {
        finishButton.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.handwriting_result_finish_btn:
                ActivityUtils.a(HandwritingResultActivity.this);
                break;
            case R.id.handwriting_result_share_rl:
                // Shares the text currently shown in the view rather than the intent extra.
                // Request code 666 comes back only to onActivityResult, which just logs it.
                new ShareBuilder(this)
                        .setRequestCode(666)
                        .setContentType("text/plain")
                        .setTextContent(resultTextView.getText().toString())
                        .setTitle(getString(R.string.share_to))
                        .build()
                        .shareBySystem();
                break;
            case R.id.handwriting_result_copy_rl:
                ClipboardHelper.copyText(resultTextView.getText().toString());
                showMessage(R.string.copy_success);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.b("requestCode=" + requestCode, " resultCode=" + resultCode);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm obtained in initViews; the field must not be used after this.
        realm.close();
    }

}
