/*
 * Stores and reads BelneNex settings through the key-value methods of BasePreferences: one pin
 * code, a pin code per host, a UUID, a transfer file code and two button flags. Callers share one
 * instance, which init always replaces and getInstance(Context) creates only when none exists.
 */
package com.meldenix.cloud.preferences;

import android.app.Application;
import android.content.Context;

import com.meldenix.cloud.util.validator.Validator;

/**
 * Singleton holder for BelneNexPreferences keys; the pin code can be kept once globally and once per
 * host.
 */
public class BelneNexPreferences extends BasePreferences{
    private static final String PREF = BelneNexPreferences.class.getSimpleName();
    private static BelneNexPreferences instance;
    private static final String PINCODE = "czur_belnenex_pincode";
    private static final String PINCODEMAP = "czur_belnenex_pincode_map";
    private static final String MORE_VISIBLE = "czur_belnenex_more_visible";
    private static final String BACK_VISIBLE = "czur_belnenex_back_visible";
    private static final String UUID = "UUID";
    private static final String TRANSFER_FILE_CODE = "TRANSFER_FILE_CODE";

    public static void init(Application app){
        instance = new BelneNexPreferences(app,PREF);
    }

    /**
     * Returns null until init or getInstance(Context) has run at least once.
     */
    public static BelneNexPreferences getInstance(){
        return instance;
    }
    /**
     * The instance is created only when none exists, so the Context passed on later calls is
     * ignored.
     */
    public static BelneNexPreferences getInstance(Context context){
        if (instance == null)
            instance = new BelneNexPreferences(context,PREF);
        return instance;
    }


    public BelneNexPreferences(Context context, String name) {
        super(context, name);
    }

    //只存储一个PinCode
    public void setBelneNexPinCode(String code){
        put(PINCODE,code);
    }
    /**
     * When Validator.isEmpty judges the stored value empty, the result is an empty string;
     * otherwise the value is cast to String.
     */
    public String getBelneNexPinCode(){
        return  Validator.isEmpty(get(PINCODE))?"":(String)get(PINCODE);
    }

    public void  setUUID(String uuid){
        put(UUID,uuid);
    }

    public String getUUID(){
        return  Validator.isEmpty(get(UUID))?"":(String)get(UUID);
    }
    public void setTransmitFileCode(String fileCode){
        put(TRANSFER_FILE_CODE, fileCode);
    }

    public String getTransmitFileCode(){
        return  Validator.isEmpty(get(TRANSFER_FILE_CODE))?"":(String)get(TRANSFER_FILE_CODE);
    }
    //按host区分存pinCode
    public void setBelneNexPinCode(String host,String code){
        // The key is the pin-code key with the host appended, so host "hub" stores under
        // "czur_belnenex_pincodehub", and a null host becomes the suffix "null". This entry is
        // kept apart from the pin code set without a host.
        put(PINCODE+host,code);
    }

    public String getBelneNexPinCode(String host){
        return  Validator.isEmpty(get(PINCODE+host))?"":(String)get(PINCODE+host);
    }

    public void setMoreBtnVisible(boolean isEnable){
        put(MORE_VISIBLE,isEnable);
    }
    public boolean getMoreBtnVisible(){
        // Defaults to false when the stored value is judged empty; the back button flag follows
        // the same rule.
        return  Validator.isEmpty(get(MORE_VISIBLE))?false:(boolean)get(MORE_VISIBLE);
    }
    public void setBackBtnVisible(boolean isEnable){
        put(BACK_VISIBLE,isEnable);
    }
    public boolean getBackBtnVisible(){
        return  Validator.isEmpty(get(BACK_VISIBLE))?false:(boolean)get(BACK_VISIBLE);
    }


}
