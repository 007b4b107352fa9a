/*
 * Saves sitting-device data for offline use by turning model objects and lists into JSON with Gson
 * and storing the text under fixed keys through BasePreferences. Each getter reads that text back
 * and returns null when it is blank. Otherwise it rebuilds the object with a TypeToken, so list
 * elements come back as SittingDeviceOfflineModel rather than generic maps. The shared instance is
 * set by init, which always replaces it, or created on first use by getInstance(Context).
 */
package com.meldenix.cloud.preferences;

import android.app.Application;
import android.content.Context;

import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceOfflineModel;
import com.meldenix.cloud.util.validator.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MirrorOfflinePreferences extends BasePreferences{
    private static final String PREF = MirrorOfflinePreferences.class.getSimpleName();
    private static MirrorOfflinePreferences instance;
    private static final String SITTING_SETTINGS_LIST = "czur_cloud_sitting_settings_list";
    private static final String SITTING_BIND_LIST = "czur_cloud_sitting_bind_list";
    private static final String SITTING_UNBIND_LIST = "czur_cloud_sitting_unbind_list";
    private static final String SITTING_SIT_PIC = "czur_cloud_sitting_sit_picture";
    private static final String SITTING_SIT_PIC_LIST = "czur_cloud_sitting_sit_picture_list";
    private static final String SITTING_ERROR_PIC_LIST = "czur_cloud_sitting_error_picture_list";
    private static final String SITTING_HAPPY_PIC_LIST = "czur_cloud_sitting_happy_picture_list";

    public static void init(Application app){
        instance = new MirrorOfflinePreferences(app,PREF);
    }
    /**
     * Returns null if neither init nor getInstance(Context) has run yet.
     */
    public static MirrorOfflinePreferences getInstance(){
        return instance;
    }
    public static MirrorOfflinePreferences getInstance(Context context){
        if (instance == null) {
            instance = new MirrorOfflinePreferences(context,PREF);
        }
        return instance;
    }
    public MirrorOfflinePreferences(Context context, String name) {
        super(context, name);
    }

    /**
     * A new Gson is built on every call, and the whole model is written as one JSON string that
     * replaces whatever was stored before.
     */
    public void setSittingDevicesSettings(SittingDeviceModel settingDeviceModel){
        Gson gson = new Gson();
        put(SITTING_SETTINGS_LIST, gson.toJson(settingDeviceModel));
    }

    public SittingDeviceModel getSittingDevicesSettings(){
        // The stored value is cast to String, so this key must only be written by the setter. A
        // blank string returns null, which means callers must handle null as well as real data.
        String json = (String)get(SITTING_SETTINGS_LIST);
        if (StringUtils.isBlank(json)){
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<SittingDeviceModel>(){}.getType();
        return gson.fromJson(json, type);
    }
    /**
     * Gson serializes a null argument as the text "null", which the getter reads back as null. An
     * empty list is stored as "[]" and reads back as an empty list.
     */
    public void setSittingDevicesBind(List<SittingDeviceOfflineModel> sittingDeviceModelList){
        Gson gson = new Gson();
        put(SITTING_BIND_LIST, gson.toJson(sittingDeviceModelList));
    }
    public List<SittingDeviceOfflineModel> getSittingDevicesBind(){
        String json = (String)get(SITTING_BIND_LIST);
        if (StringUtils.isBlank(json)){
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type, which a plain List.class would
        // lose.
        Type type = new TypeToken<List<SittingDeviceOfflineModel>>(){}.getType();
        return gson.fromJson(json, type);
    }
    public void setSittingDevicesUnbind(List<SittingDeviceOfflineModel> sittingDeviceModelList){
        Gson gson = new Gson();
        put(SITTING_UNBIND_LIST, gson.toJson(sittingDeviceModelList));
    }
    /**
     * The bind and unbind lists use separate keys, so moving a device from one list to the other
     * needs both setters to be called.
     */
    public List<SittingDeviceOfflineModel> getSittingDevicesUnbind(){
        String json = (String)get(SITTING_UNBIND_LIST);
        if (StringUtils.isBlank(json)){
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<SittingDeviceOfflineModel>>(){}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Holds a single model under its own key, separate from the three picture lists below.
     */
    public void setSittingSitPic(SittingDeviceOfflineModel offlineModel){
        Gson gson = new Gson();
        put(SITTING_SIT_PIC, gson.toJson(offlineModel));
    }
    public SittingDeviceOfflineModel getSittingSitPic(){
        String json = (String)get(SITTING_SIT_PIC);
        if (StringUtils.isBlank(json)){
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<SittingDeviceOfflineModel>(){}.getType();
        return gson.fromJson(json, type);
    }

    public void setSittingSitPictures(List<SittingDeviceOfflineModel> data){
        Gson gson = new Gson();
        put(SITTING_SIT_PIC_LIST, gson.toJson(data));
    }
    public List<SittingDeviceOfflineModel> getSittingSitPictures(){
        String json = (String)get(SITTING_SIT_PIC_LIST);
        if (StringUtils.isBlank(json)){
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<SittingDeviceOfflineModel>>(){}.getType();
        return gson.fromJson(json, type);
    }

    public void setSittingErrorPictures(List<SittingDeviceOfflineModel> data){
        Gson gson = new Gson();
        put(SITTING_ERROR_PIC_LIST, gson.toJson(data));
    }
    public List<SittingDeviceOfflineModel> getSittingErrorPictures(){
        String json = (String)get(SITTING_ERROR_PIC_LIST);
        if (StringUtils.isBlank(json)){
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<SittingDeviceOfflineModel>>(){}.getType();
        return gson.fromJson(json, type);
    }

    public void setSittingHappyPictures(List<SittingDeviceOfflineModel> data){
        Gson gson = new Gson();
        put(SITTING_HAPPY_PIC_LIST, gson.toJson(data));
    }
    /**
     * Follows the same blank-to-null and parse steps as the other list getters. Each list has its
     * own key, so writing one list never changes another.
     */
    public List<SittingDeviceOfflineModel> getSittingHappyPictures(){
        String json = (String)get(SITTING_HAPPY_PIC_LIST);
        if (StringUtils.isBlank(json)){
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<SittingDeviceOfflineModel>>(){}.getType();
        return gson.fromJson(json, type);
    }
}
