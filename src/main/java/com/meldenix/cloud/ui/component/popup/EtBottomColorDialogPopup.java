/*
 * Builds a bottom-anchored dialog with seven mutually exclusive option rows plus a cancel row, and
 * reports each tap to a caller-supplied listener by view id. The nested Builder inflates the
 * layout, keeps the container, label and check image of every row, and registers itself as the
 * click handler for all eight tappable rows. On an option tap it colors the chosen label
 * R.color.blue_29b0d7 and shows its image, resets the other six to R.color.black_22 with hidden
 * images, then forwards the id. create() must run before any tap can be handled, because only it
 * fills the view fields.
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

/**
 * A Dialog subclass with no behavior of its own: all layout, window setup and click handling live
 * in Builder, which builds the dialog through the themed constructor.
 */
public class EtBottomColorDialogPopup extends Dialog {

    /**
     * Dim amount the window keeps after create(): 0.2 darkens what lies behind the sheet at one
     * fifth of full strength. It replaces the 0.8 written in commonCustomPopLayout because
     * create() sets it afterwards.
     */
    public static final float DIMMED_OPACITY = 0.2f;

    /**
     * Uses the default dialog theme, whereas Builder.create() uses the themed constructor below.
     */
    public EtBottomColorDialogPopup(Context context) {
        super(context);
    }

    /**
     * Called by Builder.create() with R.style.SocialAccountDialogStyle as the theme.
     */
    public EtBottomColorDialogPopup(Context context, int themeResId) {
        super(context, themeResId);
    }



    /**
     * Holds the view references of one inflated sheet and is the single click handler for its
     * rows, so the selection highlight is kept in this object rather than in the dialog. A second
     * create() call re-inflates and overwrites every view field, after which onClick repaints only
     * the newest dialog's views, even for taps on an older one.
     */
    public static class Builder implements View.OnClickListener {
        private Context mContext;
        /**
         * Each option has three fields: the RelativeLayout row that receives taps, its TextView
         * label whose color marks the selection, and its ImageView shown only on the selected row.
         * All of them stay null until commonCustomPopLayout runs.
         */
        private RelativeLayout etBottomSheetAutoBtn;
        private TextView etBottomSheetAutoTv;
        private ImageView etBottomSheetAutoImg;
        private RelativeLayout etBottomSheetColorBtn;
        private TextView etBottomSheetColorTv;
        private ImageView etBottomSheetColorImg;
        private RelativeLayout etBottomSheetCardBtn;
        private TextView etBottomSheetCardTv;
        private ImageView etBottomSheetCardImg;
        private RelativeLayout etBottomSheetGrayBtn;
        private TextView etBottomSheetGrayTv;
        private ImageView etBottomSheetGrayImg;
        private RelativeLayout etBottomSheetBlackBtn;
        private TextView etBottomSheetBlackTv;
        private ImageView etBottomSheetBlackImg;
        private RelativeLayout etBottomSheetWhiteBtn;
        private TextView etBottomSheetWhiteTv;
        private ImageView etBottomSheetWhiteImg;
        private RelativeLayout etBottomSheetNoneBtn;
        private TextView etBottomSheetNoneTv;
        private ImageView etBottomSheetNoneImg;
        /**
         * The cancel row gets a click listener but has no label or image fields, so tapping it
         * changes no highlight.
         */
        private RelativeLayout etPreviewBottomSheetCancelBtn;
        /**
         * Receives the id of every tapped row. It may be null, in which case taps still move the
         * highlight but nothing is reported.
         */
        private OnBottomSheetClickListener onBottomSheetClickListener;

        /**
         * Receives the R.id of the tapped row, such as R.id.et_bottom_sheet_gray_btn or
         * R.id.et_preview_bottom_sheet_cancel_btn, so receivers compare against those ids.
         */
        public interface OnBottomSheetClickListener {
            void onClick(int id);
        }


        /**
         * Keeps the context for inflation, for constructing the dialog and for color lookups. No
         * views exist until create() runs.
         */
        public Builder(Context context, OnBottomSheetClickListener onBottomSheetClickListener) {
            mContext = context;
            this.onBottomSheetClickListener = onBottomSheetClickListener;
        }

        /**
         * onClick reads the field on every tap, so later taps go to the replacement listener.
         */
        private void setOnBottomSheetClickListener(OnBottomSheetClickListener onBottomSheetClickListener) {
            this.onBottomSheetClickListener = onBottomSheetClickListener;
        }


        /**
         * Inflates the sheet and wires the clicks, then pins the window to the bottom edge at full
         * width and a fixed height of 410 dp. The window attributes are written after
         * setContentView, so they override the 0.8 dim applied inside commonCustomPopLayout. The
         * dialog comes back unshown, and the caller must call show().
         */
        public EtBottomColorDialogPopup create() {
            // 实例化一个LayoutInflater对象inflater
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 创建Dialog，并设置主题
            EtBottomColorDialogPopup dialog = new EtBottomColorDialogPopup(mContext, R.style.SocialAccountDialogStyle);
            //设置弹出框内容
            dialog.setContentView(commonCustomPopLayout(inflater, dialog));
            //设置点弹出框外边是否可取消
            dialog.setCanceledOnTouchOutside(true);
            //设置弹出框位置和大小
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Overwrites the 0.8 set in commonCustomPopLayout. The FLAG_DIM_BEHIND added there
            // remains, so the final dim is 0.2.
            layoutParams.dimAmount = DIMMED_OPACITY;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Converts 410 dp to pixels for the current display density: at density 3.0 this gives
            // 1230 px, and at 2.0 it gives 820 px.
            layoutParams.height = SizeUtils.dp2px(410f);
            // The edited attributes object takes effect only once it is handed back to the window
            // here.
            dialog.getWindow().setAttributes(layoutParams);

            return dialog;
        }

        /**
         * Builds the sheet content for the given dialog and caches the row views in the Builder's
         * fields. It turns on dimming behind the window, inflates
         * dialog_et_preview_color_bottom_sheet without a parent, attaches it, looks up every row
         * and makes this Builder their click listener. Each looked-up id must exist in that
         * layout, or the setOnClickListener calls throw a NullPointerException.
         */
        private View commonCustomPopLayout(LayoutInflater inflater, EtBottomColorDialogPopup dialog) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // This value lasts only until create() replaces it with DIMMED_OPACITY after this
            // method returns.
            layoutParams.dimAmount = 0.8f;
            dialog.getWindow().setAttributes(layoutParams);
            // dimAmount has an effect only while this flag is set on the window.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // 加载并获取自定义View：dialogView
            View dialogView = inflater.inflate(R.layout.dialog_et_preview_color_bottom_sheet, null, false);
            // Attaches the inflated view now, and create() passes the same view to setContentView
            // when this method returns.
            dialog.addContentView(dialogView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 初始化这些控件
            etBottomSheetAutoBtn = dialogView.findViewById(R.id.et_bottom_sheet_auto_btn);
            etBottomSheetAutoTv = dialogView.findViewById(R.id.et_bottom_sheet_auto_tv);
            etBottomSheetAutoImg = dialogView.findViewById(R.id.et_bottom_sheet_auto_img);
            etBottomSheetColorBtn = dialogView.findViewById(R.id.et_bottom_sheet_color_btn);
            etBottomSheetColorTv = dialogView.findViewById(R.id.et_bottom_sheet_color_tv);
            etBottomSheetColorImg = dialogView.findViewById(R.id.et_bottom_sheet_color_img);
            etBottomSheetCardBtn = dialogView.findViewById(R.id.et_bottom_sheet_card_btn);
            etBottomSheetCardTv = dialogView.findViewById(R.id.et_bottom_sheet_card_tv);
            etBottomSheetCardImg = dialogView.findViewById(R.id.et_bottom_sheet_card_img);
            etBottomSheetGrayBtn = dialogView.findViewById(R.id.et_bottom_sheet_gray_btn);
            etBottomSheetGrayTv = dialogView.findViewById(R.id.et_bottom_sheet_gray_tv);
            etBottomSheetGrayImg = dialogView.findViewById(R.id.et_bottom_sheet_gray_img);
            etBottomSheetBlackBtn = dialogView.findViewById(R.id.et_bottom_sheet_black_btn);
            etBottomSheetBlackTv = dialogView.findViewById(R.id.et_bottom_sheet_black_tv);
            etBottomSheetBlackImg = dialogView.findViewById(R.id.et_bottom_sheet_black_img);
            etBottomSheetWhiteBtn = dialogView.findViewById(R.id.et_bottom_sheet_white_btn);
            etBottomSheetWhiteTv = dialogView.findViewById(R.id.et_bottom_sheet_white_tv);
            etBottomSheetWhiteImg = dialogView.findViewById(R.id.et_bottom_sheet_white_img);
            etBottomSheetNoneBtn = dialogView.findViewById(R.id.et_bottom_sheet_none_btn);
            etBottomSheetNoneTv = dialogView.findViewById(R.id.et_bottom_sheet_none_tv);
            etBottomSheetNoneImg = dialogView.findViewById(R.id.et_bottom_sheet_none_img);
            etPreviewBottomSheetCancelBtn = dialogView.findViewById(R.id.et_preview_bottom_sheet_cancel_btn);
            // 设置点击事件
            etBottomSheetAutoBtn.setOnClickListener(this);
            etBottomSheetColorBtn.setOnClickListener(this);
            etBottomSheetCardBtn.setOnClickListener(this);
            etBottomSheetGrayBtn.setOnClickListener(this);
            etBottomSheetBlackBtn.setOnClickListener(this);
            etBottomSheetNoneBtn.setOnClickListener(this);
            etBottomSheetWhiteBtn.setOnClickListener(this);
            etPreviewBottomSheetCancelBtn.setOnClickListener(this);

            // Returned so create() can install it as the dialog's content view.
            return dialogView;
        }




        /**
         * Dispatches on the tapped view's id. Each of the seven option cases writes the full state
         * of all seven rows, so after any option tap exactly one label shows R.color.blue_29b0d7
         * with its image visible and the other six show R.color.black_22 with their images gone,
         * whatever was selected before. The listener is called only after the repaint.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // For example, tapping the auto row highlights auto and clears color, card, gray,
                // black, white and none in a single pass.
                case R.id.et_bottom_sheet_auto_btn:
                    etBottomSheetAutoTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
                    etBottomSheetAutoImg.setVisibility(View.VISIBLE);
                    etBottomSheetColorTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetColorImg.setVisibility(View.GONE);
                    etBottomSheetCardTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetCardImg.setVisibility(View.GONE);
                    etBottomSheetGrayTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetGrayImg.setVisibility(View.GONE);
                    etBottomSheetBlackTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetBlackImg.setVisibility(View.GONE);
                    etBottomSheetWhiteTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetWhiteImg.setVisibility(View.GONE);
                    etBottomSheetNoneTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetNoneImg.setVisibility(View.GONE);
                    // The highlight above has already changed, whether or not a listener is
                    // present.
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_bottom_sheet_auto_btn);
                    }
                    break;
                case R.id.et_bottom_sheet_color_btn:
                    etBottomSheetAutoTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetAutoImg.setVisibility(View.GONE);
                    etBottomSheetColorTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
                    etBottomSheetColorImg.setVisibility(View.VISIBLE);
                    etBottomSheetCardTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetCardImg.setVisibility(View.GONE);
                    etBottomSheetGrayTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetGrayImg.setVisibility(View.GONE);
                    etBottomSheetBlackTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetBlackImg.setVisibility(View.GONE);
                    etBottomSheetWhiteTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetWhiteImg.setVisibility(View.GONE);
                    etBottomSheetNoneTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetNoneImg.setVisibility(View.GONE);
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_bottom_sheet_color_btn);
                    }
                    break;
                // The card case follows the same pattern: only card's label and image take the
                // selected state.
                case R.id.et_bottom_sheet_card_btn:
                    etBottomSheetAutoTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetAutoImg.setVisibility(View.GONE);
                    etBottomSheetColorTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetColorImg.setVisibility(View.GONE);
                    etBottomSheetCardTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
                    etBottomSheetCardImg.setVisibility(View.VISIBLE);
                    etBottomSheetGrayTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetGrayImg.setVisibility(View.GONE);
                    etBottomSheetBlackTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetBlackImg.setVisibility(View.GONE);
                    etBottomSheetWhiteTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetWhiteImg.setVisibility(View.GONE);
                    etBottomSheetNoneTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetNoneImg.setVisibility(View.GONE);
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_bottom_sheet_card_btn);
                    }
                    break;
                case R.id.et_bottom_sheet_gray_btn:
                    etBottomSheetAutoTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetAutoImg.setVisibility(View.GONE);
                    etBottomSheetColorTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetColorImg.setVisibility(View.GONE);
                    etBottomSheetCardTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetCardImg.setVisibility(View.GONE);
                    etBottomSheetGrayTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
                    etBottomSheetGrayImg.setVisibility(View.VISIBLE);
                    etBottomSheetBlackTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetBlackImg.setVisibility(View.GONE);
                    etBottomSheetWhiteTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetWhiteImg.setVisibility(View.GONE);
                    etBottomSheetNoneTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetNoneImg.setVisibility(View.GONE);
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_bottom_sheet_gray_btn);
                    }
                    break;
                case R.id.et_bottom_sheet_black_btn:
                    etBottomSheetAutoTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetAutoImg.setVisibility(View.GONE);
                    etBottomSheetColorTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetColorImg.setVisibility(View.GONE);
                    etBottomSheetCardTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetCardImg.setVisibility(View.GONE);
                    etBottomSheetGrayTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetGrayImg.setVisibility(View.GONE);
                    etBottomSheetBlackTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
                    etBottomSheetBlackImg.setVisibility(View.VISIBLE);
                    etBottomSheetWhiteTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetWhiteImg.setVisibility(View.GONE);
                    etBottomSheetNoneTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetNoneImg.setVisibility(View.GONE);
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_bottom_sheet_black_btn);
                    }
                    break;
                // The cases share no helper, so adding an option means adding its two reset lines
                // to every case and writing a new case that resets all the others.
                case R.id.et_bottom_sheet_white_btn:
                    etBottomSheetAutoTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetAutoImg.setVisibility(View.GONE);
                    etBottomSheetColorTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetColorImg.setVisibility(View.GONE);
                    etBottomSheetCardTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetCardImg.setVisibility(View.GONE);
                    etBottomSheetGrayTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetGrayImg.setVisibility(View.GONE);
                    etBottomSheetBlackTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetBlackImg.setVisibility(View.GONE);
                    etBottomSheetWhiteTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
                    etBottomSheetWhiteImg.setVisibility(View.VISIBLE);
                    etBottomSheetNoneTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetNoneImg.setVisibility(View.GONE);
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_bottom_sheet_white_btn);
                    }
                    break;
                // The none row is an ordinary option here: it gets the highlight like any other
                // row instead of clearing the selection.
                case R.id.et_bottom_sheet_none_btn:
                    etBottomSheetAutoTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetAutoImg.setVisibility(View.GONE);
                    etBottomSheetColorTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetColorImg.setVisibility(View.GONE);
                    etBottomSheetCardTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetCardImg.setVisibility(View.GONE);
                    etBottomSheetGrayTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetGrayImg.setVisibility(View.GONE);
                    etBottomSheetBlackTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetBlackImg.setVisibility(View.GONE);
                    etBottomSheetWhiteTv.setTextColor(mContext.getResources().getColor(R.color.black_22));
                    etBottomSheetWhiteImg.setVisibility(View.GONE);
                    etBottomSheetNoneTv.setTextColor(mContext.getResources().getColor(R.color.blue_29b0d7));
                    etBottomSheetNoneImg.setVisibility(View.VISIBLE);
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_bottom_sheet_none_btn);
                    }
                    break;
                // Cancel only reports its id. It neither changes the highlight nor dismisses the
                // dialog, because the Builder keeps no dialog reference, so closing the sheet is
                // left to the listener.
                case R.id.et_preview_bottom_sheet_cancel_btn:
                    if (onBottomSheetClickListener != null) {
                        onBottomSheetClickListener.onClick(R.id.et_preview_bottom_sheet_cancel_btn);
                    }
                    break;
                // Ids of other views are ignored, since only the eight rows registered in
                // commonCustomPopLayout are meant to route here.
                default:
                    break;
            }
        }
    }

}
