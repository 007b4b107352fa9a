/*
 * Builds and shows a PDF options dialog with two tabs: one for naming a new PDF and one for
 * choosing page size, orientation and quality. The Builder gathers button listeners and a
 * CloudCommonPopupConstants holding button label resource ids. create() makes the dialog and has
 * commonCustomPopLayout inflate the layout, mark the options currently stored in UserPreferences
 * and attach click handlers. Each tap on an option writes the new value to UserPreferences at once
 * and moves the check mark. The dialog only hands itself to the caller's OnPdfClickListener when
 * the confirm button is pressed.
 */
package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.preferences.UserPreferences;

/**
 * 自定义PDF弹框
 * 整体设置
 */
public class PDFSettingPopup extends Dialog {

    /**
     * Dim amount that create() writes into the window attributes after commonCustomPopLayout has
     * already set 0.8 (0 leaves the background unchanged, 1 turns it black).
     */
    public static final float DIMMED_OPACITY = 0.2f;

    private boolean isChecked;//复选框

    public PDFSettingPopup(Context context) {
        super(context);
    }

    public PDFSettingPopup(Context context, int theme) {
        super(context, theme);
    }

    public boolean isChecked() {
        return isChecked;
    }


    /**
     * Collects listeners and the constants object; nothing reaches the views until create() runs,
     * so every setter must be called before create().
     */
    public static class Builder {
        private Context context;
        private CloudCommonPopupConstants constants;


        private String title;
        private String message;
        private View contentsView;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener onNegativeListener;
        private DialogInterface.OnDismissListener onDismissListener;

        /**
         * Page size code, the same one stored by UserPreferences: 0 auto, 1 A3, 2 A4, 3 A5, 7 B5.
         * Codes 4 to 6 have no option in this dialog.
         */
        private int type = 0;
        /**
         * Quality code: 1 standard, 2 best.
         */
        private int quality = 1;
        /**
         * Orientation code: 0 vertical, 1 horizontal.
         */
        private int isHorizontal = 0;

        /**
         * The only callback the confirm button runs; if it is null, pressing confirm does nothing
         * and the dialog stays open.
         */
        private OnPdfClickListener onPdfClickListener;

        /**
         * The constants object must not be null, because create() reads the button label ids from
         * it.
         */
        public Builder(Context context, CloudCommonPopupConstants constants) {
            this.context = context;
            this.constants = constants;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog title
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param v
         * @return
         */
        public Builder setContentsView(View v) {
            this.contentsView = v;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param layoutId
         * @return
         */
        public Builder setContentsView(int layoutId) {
            // Inflating with a null root means any layout params declared on the root element are
            // not applied.
            this.contentsView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        /**
         * Set the positive button listener
         *
         * @param positiveListener
         * @return
         */
        public Builder setOnPositiveListener(
                DialogInterface.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        /**
         * Set the onPdfClick callback listener.
         *
         * @param onPdfClickListener The {@link OnPdfClickListener} to use.
         */
        public Builder setOnPdfClickListener(OnPdfClickListener onPdfClickListener) {
            // Goes through the private setter, which stores the listener in the field that the
            // confirm click reads.
            setOnPdfClickListener1(onPdfClickListener);
            return this;
        }

        /**
         * Set the negative button listener
         *
         * @param onNegativeListener
         * @return
         */
        public Builder setOnNegativeListener(
                DialogInterface.OnClickListener onNegativeListener) {
            this.onNegativeListener = onNegativeListener;
            return this;
        }

        public Builder setOnDismissListener(
                DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        private void setOnPdfClickListener1(OnPdfClickListener onPdfClickListener) {
            this.onPdfClickListener = onPdfClickListener;
        }


        /**
         * Create the custom dialog
         */
        public PDFSettingPopup create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog has to exist before the layout is built, because commonCustomPopLayout
            // changes its window and captures it in the button handlers.
            final PDFSettingPopup dialog = new PDFSettingPopup(context, R.style.TransparentProgressDialog);
            dialog.setContentView(commonCustomPopLayout(inflater, dialog));
            // Unlike the privacy popup, a touch outside the window closes this dialog. Any options
            // already tapped stay saved in preferences.
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().getAttributes().dimAmount = DIMMED_OPACITY;
            return dialog;
        }

        /**
         * Each of the five setType helpers shows exactly one check mark and hides the other four.
         * All of them take the same five views in the same order, so the argument order must match
         * at every call.
         */
        private void setTypeAuto(ImageView autoRight, ImageView A3Right, ImageView A4Right, ImageView A5Right, ImageView B5Right) {
            autoRight.setVisibility(View.VISIBLE);
            A3Right.setVisibility(View.GONE);
            A4Right.setVisibility(View.GONE);
            A5Right.setVisibility(View.GONE);
            B5Right.setVisibility(View.GONE);
        }

        private void setTypeB5(ImageView autoRight, ImageView A3Right, ImageView A4Right, ImageView A5Right, ImageView B5Right) {
            autoRight.setVisibility(View.GONE);
            A3Right.setVisibility(View.GONE);
            A4Right.setVisibility(View.GONE);
            A5Right.setVisibility(View.GONE);
            B5Right.setVisibility(View.VISIBLE);
        }

        private void setTypeA5(ImageView autoRight, ImageView A3Right, ImageView A4Right, ImageView A5Right, ImageView B5Right) {
            autoRight.setVisibility(View.GONE);
            A3Right.setVisibility(View.GONE);
            A4Right.setVisibility(View.GONE);
            A5Right.setVisibility(View.VISIBLE);
            B5Right.setVisibility(View.GONE);
        }

        private void setTypeA4(ImageView autoRight, ImageView A3Right, ImageView A4Right, ImageView A5Right, ImageView B5Right) {
            autoRight.setVisibility(View.GONE);
            A3Right.setVisibility(View.GONE);
            A4Right.setVisibility(View.VISIBLE);
            A5Right.setVisibility(View.GONE);
            B5Right.setVisibility(View.GONE);
        }

        private void setTypeA3(ImageView autoRight, ImageView A3Right, ImageView A4Right, ImageView A5Right, ImageView B5Right) {
            autoRight.setVisibility(View.GONE);
            A3Right.setVisibility(View.VISIBLE);
            A4Right.setVisibility(View.GONE);
            A5Right.setVisibility(View.GONE);
            B5Right.setVisibility(View.GONE);
        }

        /**
         * Inflates the layout, syncs the check marks to the stored preferences and wires every
         * click handler. It returns the root view, which create() then passes to setContentView.
         */
        private View commonCustomPopLayout(LayoutInflater inflater, final PDFSettingPopup dialog) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // 背景变暗程度  (0.0-1.0)  0 不变暗  1 全黑
            lp.dimAmount = 0.8f;
            // The attributes object is written back so the 0.8 dim amount takes effect.
            // FLAG_DIM_BEHIND then enables dimming.
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            View layout = inflater.inflate(R.layout.pdf_setting_popup,
                    null, false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // A single preferences instance is captured by every option handler below, so each tap
            // is saved immediately rather than when the dialog is confirmed.
            final UserPreferences userPreferences = UserPreferences.getInstance(context);

            final RelativeLayout createPdfTab = layout.findViewById(R.id.create_pdf_tab);
            final TextView createPdfTabTv = layout.findViewById(R.id.create_pdf_tab_tv);
            final View createPdfTabLine = layout.findViewById(R.id.create_pdf_tab_line);
            final RelativeLayout pdfSettingTab = layout.findViewById(R.id.pdf_setting_tab);
            final TextView pdfSettingTabTv = layout.findViewById(R.id.pdf_setting_tab_tv);
            final View pdfSettingTabLine = layout.findViewById(R.id.pdf_setting_tab_line);
            final RelativeLayout createPdfRl = layout.findViewById(R.id.create_pdf_rl);
            final EditText createPdfEdt = layout.findViewById(R.id.create_pdf_edt);
            final LinearLayout pdfSettingRl = layout.findViewById(R.id.pdf_setting_rl);

            final LinearLayout autoLl = layout.findViewById(R.id.auto_ll);
            final ImageView autoRight = layout.findViewById(R.id.auto_right);
            final LinearLayout A3Ll = layout.findViewById(R.id.A3_ll);
            final ImageView A3Right = layout.findViewById(R.id.A3_right);
            final LinearLayout A4Ll = layout.findViewById(R.id.A4_ll);
            final ImageView A4Right = layout.findViewById(R.id.A4_right);
            final LinearLayout A5Ll = layout.findViewById(R.id.A5_ll);
            final ImageView A5Right = layout.findViewById(R.id.A5_right);
            final LinearLayout B5Ll = layout.findViewById(R.id.B5_ll);
            final ImageView B5Right = layout.findViewById(R.id.B5_right);

            final LinearLayout horizontalLl = layout.findViewById(R.id.horizontal_ll);
            final ImageView horizontalRight = layout.findViewById(R.id.horizontal_right);
            final LinearLayout verticalLl = layout.findViewById(R.id.vertical_ll);
            final ImageView verticalRight = layout.findViewById(R.id.vertical_right);

            final LinearLayout standardLl = layout.findViewById(R.id.standard_ll);
            final ImageView standardRight = layout.findViewById(R.id.standard_right);
            final LinearLayout bestLl = layout.findViewById(R.id.best_ll);
            final ImageView bestRight = layout.findViewById(R.id.best_right);

            final TextView positiveButton = layout.findViewById(R.id.positive_button);
            final TextView negativeButton = layout.findViewById(R.id.negative_button);

            // Marks the saved page size. For example, a stored 2 shows the A4 mark. A stored value
            // with no branch, such as 5, leaves all five marks as the layout defines them.
            if (userPreferences.getPdfType() == 0) {
                setTypeAuto(autoRight, A3Right, A4Right, A5Right, B5Right);
            } else if (userPreferences.getPdfType() == 1) {
                setTypeA3(autoRight, A3Right, A4Right, A5Right, B5Right);
            } else if (userPreferences.getPdfType() == 2) {
                setTypeA4(autoRight, A3Right, A4Right, A5Right, B5Right);
            } else if (userPreferences.getPdfType() == 3) {
                setTypeA5(autoRight, A3Right, A4Right, A5Right, B5Right);
            } else if (userPreferences.getPdfType() == 7) {
                setTypeB5(autoRight, A3Right, A4Right, A5Right, B5Right);
            }

            // Only 0 counts as vertical; any other stored value, such as 1, shows the horizontal
            // mark.
            if (userPreferences.getPdfIsHorizontal() == 0) {
                verticalRight.setVisibility(View.VISIBLE);
                horizontalRight.setVisibility(View.GONE);
            } else {
                verticalRight.setVisibility(View.GONE);
                horizontalRight.setVisibility(View.VISIBLE);
            }

            // Only 1 counts as standard; 2, or any other value, shows the best-quality mark.
            if (userPreferences.getPdfQuality() == 1) {
                standardRight.setVisibility(View.VISIBLE);
                bestRight.setVisibility(View.GONE);
            } else {
                standardRight.setVisibility(View.GONE);
                bestRight.setVisibility(View.VISIBLE);
            }

            //切换到新建PDF页
            createPdfTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createPdfTabTv.setTextColor(context.getResources().getColor(R.color.blue_29b0d7));
                    createPdfTabLine.setVisibility(View.VISIBLE);
                    pdfSettingTabTv.setTextColor(context.getResources().getColor(R.color.black_24));
                    pdfSettingTabLine.setVisibility(View.GONE);
                    createPdfRl.setVisibility(View.VISIBLE);
                    pdfSettingRl.setVisibility(View.GONE);
                }
            });

            pdfSettingTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createPdfTabTv.setTextColor(context.getResources().getColor(R.color.black_24));
                    createPdfTabLine.setVisibility(View.GONE);
                    pdfSettingTabTv.setTextColor(context.getResources().getColor(R.color.blue_29b0d7));
                    pdfSettingTabLine.setVisibility(View.VISIBLE);
                    createPdfRl.setVisibility(View.GONE);
                    pdfSettingRl.setVisibility(View.VISIBLE);
                }
            });

            // Each size option updates the builder field, saves the code to preferences and moves
            // the check mark. Closing the dialog afterwards with the negative button or an outside
            // touch does not undo the saved choice.
            autoLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 0;
                    userPreferences.setPdfType(0);
                    setTypeAuto(autoRight, A3Right, A4Right, A5Right, B5Right);

                }
            });
            A3Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 1;
                    userPreferences.setPdfType(1);
                    setTypeA3(autoRight, A3Right, A4Right, A5Right, B5Right);

                }
            });
            A4Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 2;
                    userPreferences.setPdfType(2);
                    setTypeA4(autoRight, A3Right, A4Right, A5Right, B5Right);

                }
            });
            A5Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 3;
                    userPreferences.setPdfType(3);
                    setTypeA5(autoRight, A3Right, A4Right, A5Right, B5Right);

                }
            });

            B5Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 7;
                    userPreferences.setPdfType(7);
                    setTypeB5(autoRight, A3Right, A4Right, A5Right, B5Right);

                }
            });

            // The quality options follow the same pattern: save the choice immediately, then show
            // one mark and hide the other.
            standardLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quality = 1;
                    userPreferences.setPdfQuality(1);
                    standardRight.setVisibility(View.VISIBLE);
                    bestRight.setVisibility(View.GONE);

                }
            });
            bestLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quality = 2;
                    userPreferences.setPdfQuality(2);
                    standardRight.setVisibility(View.GONE);
                    bestRight.setVisibility(View.VISIBLE);

                }
            });

            // The orientation options follow the same pattern, using 0 for vertical and 1 for
            // horizontal.
            verticalLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isHorizontal = 0;
                    userPreferences.setPdfIsHorizontal(0);
                    verticalRight.setVisibility(View.VISIBLE);
                    horizontalRight.setVisibility(View.GONE);

                }
            });
            horizontalLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isHorizontal = 1;
                    userPreferences.setPdfIsHorizontal(1);
                    verticalRight.setVisibility(View.GONE);
                    horizontalRight.setVisibility(View.VISIBLE);
                }
            });

            // set the positive button
            if (constants.getPositiveBtn() > 0) {
                positiveButton
                        .setText(context.getResources()
                                .getString(constants.getPositiveBtn()));

            } else {
                positiveButton.setVisibility(View.GONE);
            }
            // Hands the dialog to the caller, who decides whether to dismiss it. The text in the
            // EditText is not passed along, so the listener has to read it from the view itself.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPdfClickListener != null) {
                        onPdfClickListener.onClick(dialog);
                    }
                }
            });

            // set the cancel button
            if (constants.getNegativeBtn() > 0) {
                negativeButton
                        .setText(context.getResources()
                                .getString(constants.getNegativeBtn()));

            } else {
                negativeButton.setVisibility(View.GONE);
            }
            // With a listener, the negative button's resource id is passed as the "which" argument
            // and the listener handles closing. Without one, the click simply dismisses the
            // dialog.
            if (onNegativeListener != null) {
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNegativeListener.onClick(dialog, constants.getNegativeBtn());
                    }
                });
            } else {
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // Registered on the dialog, so it also fires when the dialog closes through an outside
            // touch or the back key.
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
            return layout;
        }

        /**
         * Receives the dialog itself, so the implementation can dismiss it once it has acted on
         * the saved settings.
         */
        public interface OnPdfClickListener {
            void onClick(DialogInterface dialog);
        }
    }


}
