/*
 * A dialog that shows the layout my_sitting_standar_note_dialog and closes through its confirm
 * button, then tells the listener.
 */
package com.meldenix.cloud.ui.mirror.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.meldenix.cloud.R;

/**
 * 标准坐姿说明对话框: the help picture and text of the layout, closed by its confirm button.
 */
public class SittingStandarNoteDialog extends Dialog {

    private final OncloseListener listener;

    public SittingStandarNoteDialog(Context context, int themeResId, OncloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_sitting_standar_note_dialog);
        // The dialog is dismissed before the listener runs, and the listener gets true because
        // confirm is the only button wired here; with a null listener the dialog just closes.
        findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(true);
            }
        });
    }

    public interface OncloseListener {
        void onClick(boolean confirm);
    }
}
