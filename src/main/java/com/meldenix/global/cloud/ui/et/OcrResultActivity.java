/*
 * Displays a text result passed in the "resultText" intent extra and lets the user copy it to the
 * clipboard or open a share dialog. The finish button and the back key both pass
 * EtPreviewActivity.class to ActivityUtils.b, so leaving this screen follows the same route either
 * way.
 */
package com.meldenix.global.cloud.ui.et;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.ui.component.share.ShareDialog;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.util.ClipboardHelper;

public class OcrResultActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView resultTextView;
    private RelativeLayout shareLayout, copyLayout;
    private String resultText;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        c.a(this,false);
        setContentView(R.layout.activity_handwriting_result);
        initViews();
        initListeners();
    }

    private void initViews() {
        resultText = getIntent().getStringExtra("resultText");
        backButton = (ImageView) findViewById(R.id.handwriting_result_finish_btn);
        resultTextView = (TextView) findViewById(R.id.handwriting_result_text);
        copyLayout = (RelativeLayout) findViewById(R.id.handwriting_result_copy_rl);
        shareLayout = (RelativeLayout) findViewById(R.id.handwriting_result_share_rl);
        resultTextView.setText(resultText);

        // shareDialogListener is an instance field set when the activity is constructed, before
        // onCreate runs, so the dialog receives a non-null listener here.
        shareDialog = new ShareDialog(this, shareDialogListener);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    /**
     * Only the cancel button is handled; any other id reported by the share dialog is ignored.
     */
    private ShareDialog.OnShareDialogClickListener shareDialogListener = new ShareDialog.OnShareDialogClickListener() {
        @Override
        public void onItemClick(int viewId) {
            switch (viewId) {
                case R.id.share_dialog_cancel_btn:
                    shareDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.handwriting_result_finish_btn:
                ActivityUtils.b(EtPreviewActivity.class, false);
                break;
            case R.id.handwriting_result_copy_rl:
                // Copies what the view currently shows, which is the resultText extra set in
                // initViews; the confirmation message follows the copy call.
                ClipboardHelper.copyText(resultTextView.getText().toString());
                showMessage(R.string.copy_success);
                break;
            case R.id.handwriting_result_share_rl:
                shareDialog.show();
                break;
            default:
                break;
        }
    }
    /**
     * super.onBackPressed runs first, followed by the same ActivityUtils.b call as the finish
     * button.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        ActivityUtils.b(EtPreviewActivity.class, false);

    }
    /**
     * Results are only logged; no request code is acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.b("requestCode=" + requestCode, " resultCode=" + resultCode);
    }

}
