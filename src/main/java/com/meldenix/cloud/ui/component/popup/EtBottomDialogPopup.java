/*
 * Builds a bottom-anchored dialog with two mutually exclusive option rows, single and surfaces,
 * plus a cancel row, and reports taps to a listener by view id. The nested Builder inflates
 * dialog_et_preview_bottom_sheet, stores each row's label and image, and handles all three clicks
 * itself. Selecting a row colors its label R.color.blue_29b0d7 and shows its image, while the
 * other row reverts to R.color.black_22 with its image hidden. create() must run before taps,
 * since only it fills those fields.
 */
package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;

public class EtBottomDialogPopup extends Dialog {



    /**
     * The dim the window keeps after create(), which overrides the 0.8 set while the content is
     * built.
     */
    public static final float DIMMED_OPACITY = 0.2f;
    public EtBottomDialogPopup(Context context) {
        super(context);
    }

    public EtBottomDialogPopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Has the same structure as the color sheet's Builder but with two options. Each create()
     * overwrites the view fields with the new dialog's views, so onClick always repaints the
     * latest sheet.
     */
    public static class Builder implements View.OnClickListener {
        private Context mContext;
        private RelativeLayout etBottomSheetSingleBtn;
        private TextView etBottomSheetSingleTv;
        private ImageView etBottomSheetSingleImg;
        private RelativeLayout etBottomSheetSurfacesBtn;
        private TextView etBottomSheetSurfacesTv;
        private ImageView etBottomSheetSurfacesImg;
        private RelativeLayout etPreviewBottomSheetCancelBtn;
        /**
         * May be null, in which case taps still toggle the highlight but report nothing.
         */
        private OnBottomSheetClickListener onBottomSheetClickListener;

        public interface OnBottomSheetClickListener {
            void onClick(int id);
        }


        public Builder(Context context, OnBottomSheetClickListener onBottomSheetClickListener) {
            mContext = context;
            this.onBottomSheetClickListener = onBottomSheetClickListener;
        }

        private void setOnBottomSheetClickListener(OnBottomSheetClickListener onBottomSheetClickListener) {
            this.onBottomSheetClickListener = onBottomSheetClickListener;
        }


        /**
         * Follows the same order as the color sheet: content first, then window attributes. That
         * order lets the bottom gravity, full width, 160 dp height and 0.2 dim win over the
         * earlier 0.8. The dialog is returned unshown.
         */
        public EtBottomDialogPopup create() {
            // 实例化一个LayoutInflater对象inflater
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 创建Dialog，并设置主题
            EtBottomDialogPopup dialog = new EtBottomDialogPopup(mContext, R.style.SocialAccountDialogStyle);
            //设置弹出框内容
            dialog.setContentView(commonCustomPopLayout(inflater, dialog));
            //设置点弹出框外边是否可取消
            dialog.setCanceledOnTouchOutside(true);
            //设置弹出框位置和大小
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.dimAmount = DIMMED_OPACITY;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Converts 160 dp to pixels for the current display density, for example 320 px at
            // density 2.0 or 480 px at 3.0.
            layoutParams.height = SizeUtils.dp2px(160f);
            dialog.getWindow().setAttributes(layoutParams);

            return dialog;
        }

        /**
         * Turns on dim-behind, inflates and attaches the layout, caches the row views and makes
         * this Builder their click listener. Each looked-up id must exist in the layout, or
         * registering the listener throws.
         */
        private View commonCustomPopLayout(LayoutInflater inflater, EtBottomDialogPopup dialog) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.dimAmount = 0.8f;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // 加载并获取自定义View：dialogView
            View dialogView = inflater.inflate(R.layout.dialog_et_preview_bottom_sheet, null, false);
            dialog.addContentView(dialogView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            etBottomSheetSingleBtn = dialogView.findViewById(R.id.et_bottom_sheet_single_btn);
            etBottomSheetSingleTv = dialogView.findViewById(R.id.et_bottom_sheet_single_tv);
            etBottomSheetSingleImg = dialogView.findViewById(R.id.et_bottom_sheet_single_img);
            etBottomSheetSurfacesBtn = dialogView.findViewById(R.id.et_bottom_sheet_surfaces_btn);
            etBottomSheetSurfacesTv = dialogView.findViewById(R.id.et_bottom_sheet_surfaces_tv);
            etBottomSheetSurfacesImg = dialogView.findViewById(R.id.et_bottom_sheet_surfaces_img);
            etPreviewBottomSheetCancelBtn = dialogView.findViewById(R.id.et_preview_bottom_sheet_cancel_btn);
            // 设置点击事件
            etBottomSheetSingleBtn.setOnClickListener(this);
            etBottomSheetSurfacesBtn.setOnClickListener(this);
            etPreviewBottomSheetCancelBtn.setOnClickListener(this);

            return dialogView;
        }




        @Override
        public void onClick(View v) {
            // Each option case sets both rows, so after a tap exactly one label is highlighted and
            // one image is visible, and only then is the id forwarded.
            switch (v.getId()) {
                case R.id.et_bottom_sheet_single_btn:
                    // 实现单个文档按钮的选中状态
                    etBottomSheetSingleTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
                    etBottomSheetSingleImg.setVisibility(View.VISIBLE);
                    etBottomSheetSurfacesTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetSurfacesImg.setVisibility(View.GONE);
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_bottom_sheet_single_btn);
                    }
                    break;
                case R.id.et_bottom_sheet_surfaces_btn:
                    // 实现多个文档按钮的选中状态
                    etBottomSheetSingleTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetSingleImg.setVisibility(View.GONE);
                    etBottomSheetSurfacesTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
                    etBottomSheetSurfacesImg.setVisibility(View.VISIBLE);
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_bottom_sheet_surfaces_btn);
                    }
                    break;
                // Cancel only forwards its id. Dismissing the dialog is up to the listener,
                // because the Builder keeps no dialog reference.
                case R.id.et_preview_bottom_sheet_cancel_btn:
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_preview_bottom_sheet_cancel_btn);
                    }
                    break;
                // Ids other than the three registered rows are ignored.
                default:
                    break;
            }
        }
    }


}
