/*
 * Confirmation dialog: callers set texts and flags through the setters, and onCreate copies them
 * into the my_sitting_dialog layout once. A click on either button dismisses the dialog and
 * reports the choice to the listener as a boolean.
 */
package com.meldenix.cloud.ui.mirror.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldenix.cloud.R;

/**
 * 提示对话框: title, content, a confirm button and (unless one-button) a cancel button. The listener
 * gets true for confirm, false for cancel; either closes the dialog.
 */
public class SittingDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null, in which case a click only dismisses the dialog.
     */
    private final OncloseListener listener;
    private String title;
    private String content;
    private String positiveName;
    private String negativeName;
    private boolean oneButton;
    private boolean grayCancelButton;

    public SittingDialog(Context context, int themeResId, OncloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    /**
     * The setters only store values; onCreate reads them once, when the dialog is first shown, so
     * later calls have no visible effect.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPositiveButton(String name) {
        this.positiveName = name;
    }

    public void setNegativeButton(String name) {
        this.negativeName = name;
    }

    public void setOneButton(boolean oneButton) {
        this.oneButton = oneButton;
    }

    public void setGrayCancelButton(boolean grayCancelButton) {
        this.grayCancelButton = grayCancelButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_sitting_dialog);
        TextView titleTxt = findViewById(R.id.dialog_title);
        TextView contentTxt = findViewById(R.id.dialog_content);
        TextView confirmTxt = findViewById(R.id.confirm);
        TextView cancelTxt = findViewById(R.id.cancel);
        View sep = findViewById(R.id.sep);
        confirmTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        // A null text leaves the layout's own text in place.
        if (title != null) titleTxt.setText(title);
        if (content != null) contentTxt.setText(content);
        if (positiveName != null) confirmTxt.setText(positiveName);
        if (negativeName != null) cancelTxt.setText(negativeName);
        if (grayCancelButton) cancelTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_99));
        if (oneButton) {
            // GONE rather than INVISIBLE, so the hidden cancel button and separator take no space.
            cancelTxt.setVisibility(View.GONE);
            sep.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog is already closing when the listener runs.
        dismiss();
        if (listener != null) {
            // Any view other than the confirm button, in practice the cancel button, reports
            // false.
            listener.onClick(v.getId() == R.id.confirm);
        }
    }

    public interface OncloseListener {
        void onClick(boolean confirm);
    }
}
