/*
 * Stores a device UUID, a transfer file code and two button-visibility flags as separate entries
 * in this class's own preferences store. String getters return "" and boolean getters return false
 * when Validator.isEmpty judges the stored value empty. The instance is created by init or lazily
 * by getInstance(Context).
 */
package com.meldenix.cloud.preferences;

import android.app.Application;
import android.content.Context;

import com.meldenix.cloud.util.validator.Validator;

public class TransmitFilePreferences extends BasePreferences {

    private static final String PREF = TransmitFilePreferences.class.getSimpleName();


    private static final String FILE_PATH = "transmit_download_file_path";
    private static final String PINCODEMAP = "transmit_download_chunk_number";

    private static final String UUID = "UUID";
    private static final String TRANSFER_FILE_CODE = "TRANSFER_FILE_CODE";
    // 更多按钮、返回按钮的可见性
    private static final String MORE_VISIBLE = "czur_belnenex_more_visible";
    private static final String BACK_VISIBLE = "czur_belnenex_back_visible";

    /**
     * Assigned by init or on the first getInstance(Context); getInstance() returns null before
     * either.
     */
    private static TransmitFilePreferences instance;

    public static void init(Application application) {
        instance = new TransmitFilePreferences(application, PREF);
    }

    public static TransmitFilePreferences getInstance() {
        return instance;
    }

    public static TransmitFilePreferences getInstance(final Context context) {
        if (null == instance) {
            instance = new TransmitFilePreferences(context, PREF);
        }
        return instance;
    }


    public TransmitFilePreferences(Context ctx, String sharePre) {
        super(ctx, sharePre);
    }

    public void setUUID(String uuid){
        put(UUID, uuid);
    }

    public String getUUID(){
        Object obj = get(UUID);
        // A missing value gives "" instead of null, so callers can use the result without a null
        // check.
        if (Validator.isEmpty(obj)) {
            return "";
        }
        return  (String)obj;
    }
    public void setTransmitFileCode(String transFileCode){
        put(TRANSFER_FILE_CODE, transFileCode);
    }

    public String getTransmitFileCode(){
        Object obj = get(TRANSFER_FILE_CODE);
        if (Validator.isEmpty(obj)) {
            return "";
        }
        return  (String)obj;
    }

    // 设置更多按钮的可见性
    public void setMoreBtnVisible(boolean isVisible){

        // The boolean is put as-is; the getter gets it back as an Object and unboxes it.
        put(MORE_VISIBLE, isVisible );

    }

    // 获取更多按钮的可见性
    public boolean getMoreBtnVisible(){

        Object value = get(MORE_VISIBLE );
        if (Validator.isEmpty(value)) {
            return false;
        }
        // The cast unboxes the stored Boolean, so this key must hold only values written by
        // setMoreBtnVisible.
        return (boolean)(value);

    }

    // 设置返回按钮的可见性
    public void setBackBtnVisible(boolean isVisible){

        put(BACK_VISIBLE, isVisible );

    }

    // 获取返回按钮的可见性
    public boolean getBackBtnVisible(){

        Object value = get(BACK_VISIBLE );
        if (Validator.isEmpty(value)) {
            return false;
        }
        // Same unboxing as the more-button flag; an absent value has already returned false.
        return (boolean)(value);

    }


}
