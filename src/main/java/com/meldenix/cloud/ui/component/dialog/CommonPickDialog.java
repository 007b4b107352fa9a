package com.meldenix.cloud.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;

import java.util.List;

/**
 * Bottom list to pick one of several texts (e.g. the OCR language). A tap marks the row and is
 * reported at once; "ensure" reports the marked row and closes the dialog. position is the row
 * marked at the start, -1 for none.
 */
public class CommonPickDialog extends Dialog {

    private final List<String> items;
    private final OnItemPickListener onItemPickListener;
    private OnEnsureListener onEnsureListener;
    private int selected;

    public CommonPickDialog(Context context, List<String> items, OnItemPickListener onItemPickListener, int position) {
        super(context, R.style.TransparentProgressDialog);
        this.items = items;
        this.onItemPickListener = onItemPickListener;
        this.selected = position;
        setContentView(R.layout.dialog_common_pick);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new PickAdapter());
        findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected >= 0 && onEnsureListener != null) {
                    onEnsureListener.onEnsure(selected);
                }
                dismiss();
            }
        });
    }

    public void setOnEnsureListener(OnEnsureListener onEnsureListener) {
        this.onEnsureListener = onEnsureListener;
    }

    private class PickAdapter extends RecyclerView.Adapter<PickHolder> {
        @NonNull
        @Override
        public PickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final PickHolder holder, int position) {
            holder.tvItem.setText(items.get(position));
            holder.imgCheck.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    if (onItemPickListener != null) {
                        onItemPickListener.onItemClick(selected);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class PickHolder extends RecyclerView.ViewHolder {
        final TextView tvItem;
        final ImageView imgCheck;

        PickHolder(View view) {
            super(view);
            tvItem = view.findViewById(R.id.tv_item);
            imgCheck = view.findViewById(R.id.img_check);
        }
    }

    public interface OnItemPickListener {
        void onItemClick(int position);
    }

    public interface OnEnsureListener {
        void onEnsure(int position);
    }
}
