/*
 * Keeps one-off flags that record whether the app, a device screen, a guide or a prompt has
 * already been handled. It also holds a debug release type string and an on/off sitting setting.
 * Each setter writes one key through BasePreferences, and the paired getter reads that key back
 * once. When Validator.isNotEmpty rejects the stored value, the getter returns a default: true for
 * most flags, so an untouched install treats every first-time item as pending. The new-version
 * user flag and the sitting setting default to false, and the release type defaults to an empty
 * string. Access goes through a shared instance that is created on first use.
 */
package com.meldenix.cloud.preferences;

import android.content.Context;

import com.meldenix.cloud.util.validator.Validator;

public class FirstPreferences extends BasePreferences {
    private static final String PREF = FirstPreferences.class.getSimpleName();
    private static FirstPreferences instance;

    /**
     * The key strings, not the constant names, are what gets stored. Changing a string makes
     * earlier saved values unreachable, and its getter falls back to the default again.
     */
    private static final String IS_FIRST_ENTER_APP = "is_first_enter_app";
    private static final String IS_FIRST_MIRROR_LOCATION = "is_first_mirror_location";
    private static final String IS_FIRST_AURAMATE_LOCATION = "is_first_auramate_location";
    private static final String IS_FIRST_ET_LOCATION = "is_first_et_location";
    private static final String IS_FIRST_NOTICE_NEW_HANDWRITING = "is_first_notice_new_handwriting";
    private static final String IS_HANDWRITING_GUIDE = "is_handwriting_guide";
    private static final String IS_ET_PROMPT = "is_et_prompt";    //提示用户ET公告
    private static final String IS_UPDATE_FW_PROMPT = "is_update_fw_prompt";    //提示固件升级
    private static final String IS_FIRST_ETS_GUIDE = "is_first_ets_guide";    //首次进入ETS弹出引导页
    private static final String IS_AURAMATE_FW_PROMPT = "is_auramate_fw_prompt";    //提示auramate固件升级
    private static final String IS_FIRST_AURA_GUIDE = "is_first_aura_guide";    //首次进入Aura弹出引导页
    private static final String IS_FIRST_AURA_PROMPT = "is_first_aura_prompt";    //提示用户使用auramate
    private static final String IS_FIRST_BOOK_GUIDE = "is_first_book_guide";    //电子书引导页
    private static final String IS_FIRST_BOOK_FOLDER_GUIDE = "is_first_book_folder_guide";    //文件夹引导页
    private static final String IS_FIRST_BOOK_PAGE_GUIDE = "is_first_book_page_guide";    //电子书页面引导页
    private static final String IS_FIRST_CAMERA_GUIDE = "is_first_camera_guide";    //相机引导页
    private static final String IS_FIRST_NEW_VERSION = "is_first_new_version";    //是否是新版本的首次提示关于
    private static final String IS_USER_NEW_VERSION = "is_user_new_version";    //是否是首次切换到新版本用户
    /**
     * The value is stored under "is_sitting_position_on", which differs from the constant's name,
     * and existing data depends on that exact string.
     */
    private static final String IS_SITTING_ANTI_MYOPIA_GUIDE = "is_sitting_position_on";    // 离线坐姿智能防近视功能是否开启
    private static final String DEBUG_RELEASE_TYPE = "debug_release_type";
    private static final String IS_FIRST_IGNORE_BATTARY = "is_first_ignore_battery";

    public FirstPreferences(Context context, String name) {
        super(context, name);
    }

    /**
     * The instance is created on the first call only, and later Context arguments are ignored.
     * This class has no separate init method.
     */
    public static FirstPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new FirstPreferences(context,PREF);
        }
        return instance;
    }

    public void setDebugReleaseType(String type) {
        put(DEBUG_RELEASE_TYPE, type);
    }

    /**
     * Returns an empty string when nothing non-empty is stored; otherwise the stored value must be
     * a String for the cast to succeed.
     */
    public String getDebugReleaseType() {
        Object key = get(DEBUG_RELEASE_TYPE);
        return Validator.isNotEmpty(key) ? (String) key : "";
    }

    /**
     * Writing false marks the first entry as done, and writing true again makes the next read
     * report a first entry once more.
     */
    public void setIsFirstEnterApp(boolean isFirst) {
        put(IS_FIRST_ENTER_APP, isFirst);
    }

    /**
     * Defaults to true, so every read reports a first entry until setIsFirstEnterApp(false) is
     * called. The same default and pattern repeat in the location, guide and prompt getters below.
     */
    public boolean isFirstEnterApp() {
        Object torch = get(IS_FIRST_ENTER_APP);
        return Validator.isNotEmpty(torch) ? (boolean) torch : true;
    }

    public void setIsFirstMirrorLocation(boolean isFirst) {
        put(IS_FIRST_MIRROR_LOCATION, isFirst);
    }

    public boolean isFirstMirrorLocation() {
        Object torch = get(IS_FIRST_MIRROR_LOCATION);
        return Validator.isNotEmpty(torch) ? (boolean) torch : true;
    }

    public void setIsFirstAuraMateLocation(boolean isFirst) {
        put(IS_FIRST_AURAMATE_LOCATION, isFirst);
    }

    public boolean isFirstAuraMateLocation() {
        Object key = get(IS_FIRST_AURAMATE_LOCATION);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsFirstETLocation(boolean isFirst) {
        put(IS_FIRST_ET_LOCATION, isFirst);
    }

    public boolean isFirstETLocation() {
        Object key = get(IS_FIRST_ET_LOCATION);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsFirstNoticeNew(boolean isFirst) {
        put(IS_FIRST_NOTICE_NEW_HANDWRITING, isFirst);
    }

    public boolean isFirstNoticeNew() {
        Object torch = get(IS_FIRST_NOTICE_NEW_HANDWRITING);
        return Validator.isNotEmpty(torch) ? (boolean) torch : true;
    }

    public void setIsHandwritingGuide(boolean isFirst) {
        put(IS_HANDWRITING_GUIDE, isFirst);
    }

    public boolean isHandwritingGuide() {
        Object key = get(IS_HANDWRITING_GUIDE);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsEtPrompt(boolean isFirst) {
        put(IS_ET_PROMPT, isFirst);
    }

    public boolean isEtPrompt() {
        Object key = get(IS_ET_PROMPT);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsUpdateFwPrompt(boolean isFirst) {
        put(IS_UPDATE_FW_PROMPT, isFirst);
    }

    public boolean isUpdateFwPrompt() {
        Object key = get(IS_UPDATE_FW_PROMPT);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsFirstEtsGuide(boolean isFirst) {
        put(IS_FIRST_ETS_GUIDE, isFirst);
    }

    public boolean isFirstEtsGuide() {
        Object key = get(IS_FIRST_ETS_GUIDE);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsAuraMateFwPrompt(boolean isFirst) {
        put(IS_AURAMATE_FW_PROMPT, isFirst);
    }

    /**
     * The getter name differs from its setter, setIsAuraMateFwPrompt, but both use the same key.
     */
    public boolean isAuraMateUpdateFwPrompt() {
        Object key = get(IS_AURAMATE_FW_PROMPT);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsFirstAuraGuide(boolean isFirst) {
        put(IS_FIRST_AURA_GUIDE, isFirst);
    }

    public boolean isFirstAuraGuide() {
        Object key = get(IS_FIRST_AURA_GUIDE);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsFirstAuraPrompt(boolean isFirst) {
        put(IS_FIRST_AURA_PROMPT, isFirst);
    }

    public boolean isFirstAuraPrompt() {
        Object key = get(IS_FIRST_AURA_PROMPT);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsFirstBookGuide(boolean isFirst) {
        put(IS_FIRST_BOOK_GUIDE, isFirst);
    }

    public boolean isFirstBookGuide() {
        Object key = get(IS_FIRST_BOOK_GUIDE);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsFirstBookFolderGuide(boolean isFirst) {
        put(IS_FIRST_BOOK_FOLDER_GUIDE, isFirst);
    }

    public boolean isFirstBookFolderGuide() {
        Object key = get(IS_FIRST_BOOK_FOLDER_GUIDE);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsFirstBookPageGuide(boolean isFirst) {
        put(IS_FIRST_BOOK_PAGE_GUIDE, isFirst);
    }

    public boolean isFirstBookPageGuide() {
        Object key = get(IS_FIRST_BOOK_PAGE_GUIDE);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsFirstCameraGuide(boolean isFirst) {
        put(IS_FIRST_CAMERA_GUIDE, isFirst);
    }

    public boolean isFirstCameraGuide() {
        Object key = get(IS_FIRST_CAMERA_GUIDE);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    /**
     * resetFirstPreference calls this to set the flag back to true.
     */
    public void setIsFirstNewVersion(boolean isFirst) {
        put(IS_FIRST_NEW_VERSION, isFirst);
    }

    public boolean isFirstNewVersion() {
        Object key = get(IS_FIRST_NEW_VERSION);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }

    public void setIsUserNewVersion(boolean isNewVersion) {
        put(IS_USER_NEW_VERSION, isNewVersion);
    }

    /**
     * Unlike the first-time flags, this defaults to false, so a user counts as a new-version user
     * only after setIsUserNewVersion(true).
     */
    public boolean isUserNewVersion() {
        Object key = get(IS_USER_NEW_VERSION);
        return Validator.isNotEmpty(key) ? (boolean) key : false;
    }

    public void setIsSittingPositionOn(boolean isOn) {
        put(IS_SITTING_ANTI_MYOPIA_GUIDE, isOn);
    }

    /**
     * Also defaults to false, so the sitting setting stays off until it is explicitly turned on.
     */
    public boolean isSittingPositionOn() {
        Object key = get(IS_SITTING_ANTI_MYOPIA_GUIDE);
        return Validator.isNotEmpty(key) ? (boolean) key : false;
    }

    /**
     * 重置相关首次存储
     */
    public void resetFirstPreference() {
        // Both flags are written together, so after a reset the app sees an old-version user who
        // has not yet seen the new-version notice. isFirstNewVersion would already return true
        // with nothing stored, but writing true overrides an earlier false.
        setIsUserNewVersion(false);  //重置当前版本为旧版本
        setIsFirstNewVersion(true);  //识别为首次打开新版本
    }

    public void setIsFirstIgnoreBattery(boolean isFirst) {
        put(IS_FIRST_IGNORE_BATTARY, isFirst);
    }

    /**
     * Defaults to true like the other first-time flags, so this reads as not yet handled until
     * setIsFirstIgnoreBattery(false) is called.
     */
    public boolean isFirstIgnoreBattery() {
        Object key = get(IS_FIRST_IGNORE_BATTARY);
        return Validator.isNotEmpty(key) ? (boolean) key : true;
    }
}
