package com.meldenix.cloud.ui.mirror.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldenix.cloud.R;

/**
 * A prompt with a title, a text and one or two buttons (layout my_sitting_dialog). The listener
 * hears true for the confirm button and false for cancel; either closes the dialog.
 */
public class SittingDialog extends Dialog {

    public interface OncloseListener {
        void onClick(boolean confirm);
    }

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

    public void setGrayCancelButton(boolean gray) {
        this.grayCancelButton = gray;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_sitting_dialog);
        TextView titleTv = findViewById(R.id.dialog_title);
        TextView contentTv = findViewById(R.id.dialog_content);
        TextView confirmTv = findViewById(R.id.confirm);
        TextView cancelTv = findViewById(R.id.cancel);
        View sep = findViewById(R.id.sep);
        if (title != null) {
            titleTv.setText(title);
        }
        if (content != null) {
            contentTv.setText(content);
        }
        if (positiveName != null) {
            confirmTv.setText(positiveName);
        }
        if (negativeName != null) {
            cancelTv.setText(negativeName);
        }
        if (grayCancelButton) {
            cancelTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_99));
        }
        if (oneButton) {
            cancelTv.setVisibility(View.GONE);
            sep.setVisibility(View.GONE);
        }
        confirmTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(true);
            }
        });
        cancelTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(false);
            }
        });
    }
}
