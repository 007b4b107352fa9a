/*
 * Each entry bundles the resource ids that CloudCommonPopup's builder reads through the getters.
 * These are the labels for the positive and negative buttons and a numeric flag for the edit
 * field. The builder hides any button or field whose value is not above 0.
 */
package com.meldenix.cloud.ui.component.popup;

import com.meldenix.cloud.R;

/**
 * Button and field layouts for CloudCommonPopup. Constructor order is title, message, positive,
 * negative, edit field. A value of -1 means absent, because the dialog only uses ids above 0. No
 * entry sets a title or message, so those come from the builder.
 */
public enum CloudCommonPopupConstants {

     /**
      * One-button entries put -1 in the negative slot, so the builder hides that button.
      * OK_ONE_BUTTON, for example, shows only ok_1.
      */
     COMMON_ONE_BUTTON(-1, -1, R.string.OK_3, -1, -1)
    ,OK_ONE_BUTTON(-1, -1, R.string.ok_1, -1, -1)
    ,CONFIRM_ONE_BUTTON(-1, -1, R.string.agree, -1, -1)
    ,KNOWN_ONE_BUTTON(-1, -1, R.string.handwriting_confirm_text, -1, -1)
    ,COMMON_TWO_BUTTON(-1, -1, R.string.OK_3, R.string.cancel, -1)
    ,COMMON_TWO_QUIT_BUTTON1(-1, -1, R.string.update_apk_go_update, R.string.update_apk_quit, -1)
    ,COMMON_TWO_QUIT_BUTTON2(-1, -1, R.string.update_apk_go_update, R.string.cancel, -1)
    ,COMMON_TWO_BUTTON2(-1, -1, R.string.OK_3, R.string.cancel, -1)
    ,TRANSFER_FILE_TWO_CONFIRM_BUTTON(-1, -1, R.string.OK_3, R.string.cancel, -1)
    ,COMMON_TWO_BUTTON_YES_NO(-1, -1, R.string.starry_common_dialog_yes, R.string.starry_common_dialog_not, -1)
    ,GPS_TWO_BUTTON(-1, -1, R.string.OK_3, R.string.cancel, -1)
    ,NOTIFY_TWO_BUTTON(-1, -1, R.string.go_setting, R.string.cancel, -1)
    ,EDT_TWO_BUTTON(-1, -1, R.string.OK_3, R.string.cancel, 1)
    ,UPLOAD_FILE_TWO_BUTTON(-1, -1, R.string.transmit_resume_upload_btn, R.string.transmit_cancel_upload_btn, -1)
    ,DOWNLOAD_FILE_TWO_BUTTON(-1, -1, R.string.transmit_resume_download_btn, R.string.transmit_cancel_download_btn, -1)
    ,UPLOAD_FILE_ERROR_NET(-1, -1, R.string.transmit_file_reconnect, R.string.transmit_file_cancel_upload, -1)
    ,DOWNLOAD_FILE_ERROR_NET(-1, -1, R.string.transmit_file_reconnect, R.string.transmit_file_cancel_download, -1)
    ;

    public int getMessage() {
        return message;
    }

    public int getPositiveBtn() {
        return positiveBtn;
    }

    public int getNegativeBtn() {
        return negativeBtn;
    }

    /**
     * The builder compares this with 0 and never uses it as a resource.
     */
    public int getEditText() {
        return editText;
    }

    public int getTitle() {
        return title;
    }

    /**
     * The fields are declared in a different order from the constructor parameters. The
     * constructor assigns them by name, so the order of the declarations doesn't matter.
     */
    private final int editText;
    private final int title;
    private final int message;
    private final int positiveBtn;
    private final int negativeBtn;

    /**
     * Parameter order matters here: the enum entries pass title, message, positive, negative and
     * edit flag, in that order.
     */
    CloudCommonPopupConstants(int title, int message, int positiveBtn, int negativeBtn, int editText) {
        this.editText = editText;
        this.title = title;
        this.message = message;
        this.positiveBtn = positiveBtn;
        this.negativeBtn = negativeBtn;

    }


}
