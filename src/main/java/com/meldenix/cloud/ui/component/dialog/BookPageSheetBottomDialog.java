package com.meldenix.cloud.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meldenix.cloud.R;

/**
 * Bottom sheet of the page list's sort orders (page number up or down, time up or down) and a
 * cancel row; a tap reports the row's id to the listener.
 */
public class BookPageSheetBottomDialog extends Dialog implements View.OnClickListener {

    private final OnPageBottomClickListener listener;

    public BookPageSheetBottomDialog(Context context, OnPageBottomClickListener listener) {
        super(context, R.style.TransparentProgressDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_book_page_sheet);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        int[] rows = {R.id.book_page_correct_order_ll, R.id.book_page_inverted_order_ll,
                R.id.book_page_correct_time_order_ll, R.id.book_page_inverted_time_order_ll, R.id.book_page_dialog_cancel_btn};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v.getId());
        }
    }

    public interface OnPageBottomClickListener {
        void onItemClick(int id);
    }
}
