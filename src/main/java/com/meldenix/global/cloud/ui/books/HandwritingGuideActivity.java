/*
 * Shows a guide screen with a single confirm button that, when tapped, passes this activity to
 * a_2.a. HandwritingCountActivity opens it through its add button.
 */
package com.meldenix.global.cloud.ui.books;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.ui.base.BaseActivity;

public class HandwritingGuideActivity extends BaseActivity implements View.OnClickListener {

    private com.badoo.mobile.util.a_2 uiHandler;

    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.blue_29b0d7);
        c.a(this, false);
        setContentView(R.layout.activity_handwriting_guide);
        initViews();
        bindListeners();
    }

    private void initViews() {
        uiHandler = new com.badoo.mobile.util.a_2();

        confirmButton = findViewById(R.id.handwriting_confirm_btn);

    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    /**
     * Only the confirm button is bound to this listener, so the switch has no other case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.handwriting_confirm_btn:
                com.blankj.utilcode.util.a_2.a(this);
                break;
        }
    }
}
