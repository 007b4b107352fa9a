/*
 * Keeps the app's per-user and per-device settings in one named store through BasePreferences' put
 * and get, with a typed setter and getter for each key. Scalars go in as boxed int, long, boolean
 * or String values. They come back with a fixed default when Validator reports the stored object
 * empty. Model objects and device lists go in as Gson JSON strings and come back as null when the
 * JSON is blank. The signed-in user is one RegisterModel JSON entry; most account accessors read
 * it, change one field and write it back, and only while it holds an id.
 */
package com.meldenix.cloud.preferences;

import android.app.Application;
import android.content.Context;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingUpdateModel;
import com.meldenix.cloud.util.validator.StringUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserPreferences extends BasePreferences {

    /**
     * Shared instance; getInstance() returns null until init or getInstance(Context) has assigned
     * it.
     */
    private static UserPreferences instance;
    /**
     * Store name handed to BasePreferences, taken from the simple class name, so renaming this
     * class changes the name passed to the base.
     */
    private static final String PREF = UserPreferences.class.getSimpleName();

    /**
     * Every constant below is a storage key. The setter and getter for one entry must use the same
     * constant, and editing a key string leaves values written under the old string unread.
     */
    private static final String MIRROR_EXPER_COUNT = "czur_cloud_mirror_exper_count"; // 镜子体验基数

    private static final String SITTING_DEVICES_LIST = "czur_cloud_sitting_devices_list"; // 孤坐设备列表
    private static final String SITTING_UPDATE_MODEL = "czur_cloud_sitting_update_model"; // 孤坐更新信息模型
    private static final String SITTING_DEVICE_MODEL = "czur_cloud_sitting_device_model"; // 孤坐设备模型

    private static final String AURA_MATE_DEVICES_LIST = "czur_cloud_aura_mate_devices_list"; // 设备列表

    private static final String USER_INFO_PREF = "czur_cloud_user_info_pref"; // 用户信息
    private static final String IS_USER_LOGIN = "czur_cloud_is_user_login"; // 用户是否登录
    private static final String HAS_MIRROR = "czur_cloud_has_mirror"; // 是否有镜子
    private static final String HAS_AURA_MATE = "czur_cloud_has_aura_mate"; // 是否有AURA MATE

    private static final String IMEI = "czur_cloud_imei"; // IMEI
    private static final String ENDPOINT = "czur_cloud_endpoint"; // ENDPOINT
    private static final String USAGES = "czur_cloud_usages"; // USAGES
    private static final String USAGES_LIMIT = "czur_cloud_usages_limit"; // USAGES_LIMIT
    private static final String SYNC_TIME = "czur_cloud_sync_time"; // SYNC_TIME
    private static final String PHOTO_OSS_KEY = "czur_cloud_photo_oss_key"; // phtoto_oss_key

    private static final String APK_ID = "czur_cloud_apk_id"; // APK_ID
    private static final String USER_CLEAR_COUNT = "czur_cloud_clear_count"; // 用户擦除次数
    private static final String HANDWRITING_COUNT = "czur_cloud_handwriting_count"; // 涂鸦剩余次数

    private static final String IS_THIRD_PARTY = "czur_cloud_is_third_party"; // IS_THIRD_PARTY
    private static final String THIRD_PARTY_TOKEN = "czur_cloud_third_token"; // THIRD_PARTY_TOKEN
    private static final String THIRD_PARTY_REFRESH_TOKEN = "czur_cloud_third_refresh_token"; // THIRD_PARTY_REFRESH_TOKEN
    private static final String THIRD_PARTY_OPENID = "czur_cloud_third_openId"; // THIRD_PARTY_OPENID
    private static final String THIRD_PARTY_PLAT_NAME = "czur_cloud_third_plat_name"; // THIRD_PARTY_PLAT_NAME
    private static final String SERVICE_PLAT_NAME = "czur_cloud_service_plat_name"; // SERVICE_PLAT_NAME

    private static final String CHANNEL = "czur_cloud_channel";//推送Channel

    private static final String TEMP_PATH = "czur_cloud_temp_path";/*缓存路径*/
    private static final String SD_PATH = "czur_cloud_sd_path";/*拍照路径*/
    private static final String PDF_PATH = "czur_cloud_pdf_path";/*PDF路径*/
    private static final String LOGIN_USER_NAME = "czur_cloud_login_user_name";/*登录用户名*/
    private static final String LOGIN_PASSWORD = "czur_cloud_login_password";/*登录密码*/
    private static final String U_KEY = "czur_cloud_u_key";/*ukey*/
    private static final String IS_AUTO_SYNC = "czur_cloud_is_auto_sync";/*自动同步*/
    private static final String IS_SYNC_ONLY_WIFI = "czur_cloud_sync_wifi";/*仅wifi下同步*/

    private static final String OCR_LANGUAGE = "czur_cloud_ocr_language";/*OCR识别语言*/
    private static final String OCR_NEW_LANGUAGE = "czur_cloud_ocr_new_language";/*OCR识别语言新*/

    private static final String HANDWRITING_LANGUAGE = "czur_global_ocr_language";/*全球OCR识别语言*/

    private static final String PDF_TYPE = "czur_cloud_pdf_size";/*PDF尺寸*/
    private static final String PDF_IS_HORIZONTAL = "czur_cloud_pdf_is_horizontal";/*PDF是否横向*/
    private static final String PDF_QUALITY = "czur_cloud_pdf_quality";/*PDF质量*/

    private static final String SITTING_POSITION_LEVEL = "czur_cloud_sitting_position_level";/*孤坐告警级别*/
    private static final String SITTING_IS_UPDATING = "czur_cloud_sitting_is_updating";/*孤坐是否正在更新*/
    private static final String NOTIFY_ALL = "czur_cloud_is_notify_all";/*通知所有*/
    private static final String NOTIFY_USE = "czur_cloud_is_notify_use";/*用坐通知*/
    private static final String NOTIFY_FILE = "czur_cloud_is_notify_file";/*文件通知*/
    private static final String NOTIFY_OFFLINE = "czur_cloud_is_notify_offline";/*离线通知*/
    private static final String ERRORSIT_ALL = "czur_cloud_is_errorsit_all";/*全部错误坐姿*/

    private static final String IS_HAS_AURA_HOME_DEVICES = "czur_cloud_is_has_aura_home"; // IS_HAS_AURA_HOME_DEVICES
    /**
     * This key is used on its own for the unsuffixed PIN, and also as the prefix of the per-user
     * PIN keys.
     */
    private static final String PINCODE = "czur_belnenex_pincode";
    private static final String PINCODEMAP = "czur_belnenex_pincode_map";

    private static final String HEART_BEAT_TIME = "czur_cloud_heart_beat_time";//心跳时间
    private static final String UDID = "czur_cloud_udid";//UDID
    private static final String REGID = "czur_cloud_regid";//REGID
    private static final String LAST_REPORT_TIME = "czur_cloud_last_report_time";//上次汇报设备信息时间
    private static final String LAST_CALL_TIME = "czur_cloud__last_call_time";//配对时间
    private static final String AURAMATE_IS_SLIDE = "czur_cloud_is_slide";//幻灯片是否移出
    private static final String AURAMATE_IS_NOTICED_MISSED_CALL = "czur_cloud_is_first_missed_call";//是否第一次记录
    private static final String AURA_MATE_SHOW_DIALOG = "czur_cloud_aura_mate_show_dialog";//是否弹出引导框
    private static final String COUNTRY_CODE = "czur_country_code";//国家码
    private static final String AURA_OCR_LANGUAGE = "czur_cloud_aura_ocr_language";//OCR识别语言
    private static final String AURA_MOVIES_RED_POINT = "czur_aura_movies_red_point";//乐从小样上新标记红点消失
    private static final String FIRST_IN_VERSION_408 = "FIRST_IN_VERSION_408"; //是否是408版本之后第一次登录app
    /**
     * Always builds a new instance, replacing any earlier one, whether it came from a previous
     * init or from getInstance(Context).
     */
    public static void init(Application application) {
        instance = new UserPreferences(application,PREF);
    }

    public static UserPreferences getInstance() {
        return instance;
    }

    /**
     * Creates the instance lazily when init has not run. Later calls ignore the passed context and
     * return the existing instance.
     */
    public static UserPreferences getInstance(Context context) {
        if (instance==null){
            instance = new UserPreferences(context, PREF);
        }
        return instance;
    }

    /**
     * Hands the context and store name straight to BasePreferences; every getter and setter here
     * goes through that base's put and get.
     */
    public UserPreferences(Context context, String pref) {
        super(context, pref);
    }

    public void setBelneNexPinCode(String pin) {
        put(PINCODE, pin);
    }

    public String getBelneNexPinCode() {
        // Returns "" when nothing usable is stored. The cast assumes the matching setter wrote a
        // String; any other stored type throws ClassCastException, and the same holds for every
        // typed cast in this class.
        Object object = get(PINCODE);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    /**
     * The key is the prefix joined directly with the user id, e.g. userId "42" gives
     * "czur_belnenex_pincode42". Each user has their own entry, separate from the unsuffixed one.
     */
    public void setBelneNexPinCode(String userId, String pin) {
        put(PINCODE+userId, pin);
    }

    /**
     * Reads the same concatenated key as the two-argument setter, so both calls must pass the same
     * id. A null id is concatenated as the text "null", giving a key that ends in "null".
     */
    public String getBelneNexPinCode(String userId) {
        Object object = get(PINCODE+userId);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setSittingDevices (List<SittingDeviceModel> list) {
        // Written even for a null list, unlike the single-model setters below, which skip empty
        // input. Gson writes a null list as the text "null", which getSittingDevices parses back
        // to null.
        put(SITTING_DEVICES_LIST, new Gson().toJson(list));
    }

    public List<SittingDeviceModel> getSittingDevices() {
        // A blank value yields null rather than an empty list, so callers must handle null.
        String json = (String) get(SITTING_DEVICES_LIST);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SittingDeviceModel objects rather than untyped maps.
        return new Gson().fromJson(json, new TypeToken<List<SittingDeviceModel>>(){}.getType());
    }

    public void setSittingDeviceModel (SittingDeviceModel device) {
        // Input that Validator reports empty is ignored, and the previously stored model stays in
        // place.
        if (Validator.isNotEmpty(device)) {
            put(SITTING_DEVICE_MODEL, new Gson().toJson(device));
        }
    }

    public SittingDeviceModel getSittingDeviceModel() {
        String json = (String) get(SITTING_DEVICE_MODEL);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        // A TypeToken for a non-generic class gives the same result as passing the class itself,
        // as getUser does.
        return new Gson().fromJson(json, new TypeToken<SittingDeviceModel>(){}.getType());
    }

    public void setSittingUpdateModel (SittingUpdateModel updateModel) {
        // Follows the same skip-on-empty rule as setSittingDeviceModel, so an empty update model
        // leaves the last stored one readable.
        if (Validator.isNotEmpty(updateModel)) {
            put(SITTING_UPDATE_MODEL, new Gson().toJson(updateModel));
        }
    }

    public SittingUpdateModel getSittingUpdateModel() {
        String json = (String) get(SITTING_UPDATE_MODEL);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<SittingUpdateModel>(){}.getType());
    }

    public void setExperienceCount(int count) {
        // Stored boxed as an Integer, which the (int) cast in getExperienceCount unboxes. An unset
        // count reads as 0.
        put(MIRROR_EXPER_COUNT, count);
    }

    public int getExperienceCount() {
        Object object = get(MIRROR_EXPER_COUNT);
        if (Validator.isEmpty(object))
            return 0;
        return (int) object;
    }

    public void setIsSittingUpdating(boolean isUpdating) {
        put(SITTING_IS_UPDATING, isUpdating);
    }

    /**
     * Reads false until setIsSittingUpdating has stored a value.
     */
    public boolean isSittingUpdating() {
        Object object = get(SITTING_IS_UPDATING);
        if (Validator.isEmpty(object))
            return false;
        return (boolean) object;
    }

    public void setUser(RegisterModel user) {
        // Skips input that Validator reports empty, so this cannot clear the user. resetUser
        // writes an empty string to the key directly instead.
        if (Validator.isNotEmpty(user))
            put(USER_INFO_PREF, new Gson().toJson(user));
    }

    public RegisterModel getUser() {
        // Parses a fresh RegisterModel on every call. Changes made to a returned object are not
        // stored until it goes back through setUser, as the field setters below do.
        String json = (String) get(USER_INFO_PREF);
        if(StringUtils.isBlank(json)) {
            return null;
        }
        return new Gson().fromJson(json, RegisterModel.class);
    }

    public void setAuraMateDevices(List<AuraDeviceModel> auraDeviceModelList) {
        // A list that Validator reports empty leaves the earlier list in place. resetUser clears
        // the entry by writing an empty string directly.
        if (Validator.isNotEmpty(auraDeviceModelList))
            put(AURA_MATE_DEVICES_LIST, new Gson().toJson(auraDeviceModelList));
    }

    public List<AuraDeviceModel> getAuraMateDevices() {
        // Returns null, not an empty list, when nothing or a blank string is stored.
        String json = (String) get(AURA_MATE_DEVICES_LIST);
        if(StringUtils.isBlank(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<AuraDeviceModel>>(){}.getType());
    }

    public void setHasMirror(boolean hasMirror){
        put(HAS_MIRROR, hasMirror);
    }

    public boolean isHasMirror() {
        Object object = get(HAS_MIRROR);
        if (Validator.isEmpty(object))
            return false;
        return (boolean) object;
    }

    public void setIsUserLogin(boolean isLogin){
        put(IS_USER_LOGIN, isLogin);
    }

    /**
     * This flag is kept apart from the user JSON, so it can disagree with isValidUser. resetUser
     * does not change it.
     */
    public boolean isUserLogin() {
        Object object = get(IS_USER_LOGIN);
        if (Validator.isEmpty(object))
            return false;
        return (boolean) object;
    }

    public void setHasAuraMate(boolean hasAuraMate){
        put(HAS_AURA_MATE, hasAuraMate);
    }

    public boolean isHasAuraMate() {
        return true;
    }

    /**
     * A user counts as valid when the JSON parses to a non-null RegisterModel whose id Validator
     * reports non-empty. Each call re-reads and re-parses the stored JSON.
     */
    public boolean isValidUser () {
        RegisterModel user = getUser();
        return (user != null && Validator.isNotEmpty(user.getId()));
    }

    public boolean isInValidUser() {
        return !isValidUser();
    }

    /**
     * Overwrites the user JSON and the device list with empty strings. This also discards the
     * token kept inside the user record. Third-party login data, saved login name and password,
     * keys, counters and usage figures go back to empty or zero. IMEI, endpoint, channel, storage
     * paths, PDF settings, notification flags, the login flag and the PIN entries are not touched.
     */
    public void resetUser(){
        put(USER_INFO_PREF, "");
        put(AURA_MATE_DEVICES_LIST, "");
        setIsThirdParty(false);
        setThirdPartyToken("");
        setThirdPartyOpenid("");
        setThirdPartyPlatName("");
        setServicePlatName("");
        setLoginPassword("");
        setLoginUserName("");
        setPhotoOssKey("");
        setUkey("");
        // The handwriting count is a String. After a reset it reads "0", whereas a never-set entry
        // reads "".
        setHandwritingCount("0");
        setHasAuraMate(false);
        // Auto-sync and Wi-Fi-only both end up true after a reset, matching the defaults their
        // getters return when nothing is stored.
        setIsSyncOnlyWifi(true);
        setUserClearCount(0);
        setIsAutoSync(true);
        setReportTime("");
        setUsages(0);
        setUsagesLimit(0);
        setSyncTime(0);

        setIsAutoSync(true);
        setIsSyncOnlyWifi(true);
    }

    public String getUserId(){
        // Each getter in this group parses the JSON twice, once inside isValidUser and again here.
        // It returns "", false or 0 when there is no valid user.
        if (isValidUser()) {
            return getUser().getId();
        }
        return "";
    }

    public long getLongUserId(){
        if (isValidUser()) {
            // Long.parseLong throws NumberFormatException when the stored id is not a decimal
            // long: "42" gives 42, while "u42" throws.
            return Long.parseLong(getUser().getId());
        }
        return 0;
    }

    public void setUserId(String id){
        // Read-modify-write on the stored JSON: it loads, replaces the id and saves only when a
        // valid user exists. Otherwise the call does nothing, so setUser must run first. The name,
        // mobile, email, photo and active setters below follow the same pattern.
        if (isValidUser()) {
            RegisterModel user = getUser();
            user.setId(id);
            setUser(user);
        }
    }

    public void setOcrLanguageId(int language){
        // Uses the HANDWRITING_LANGUAGE key. OCR_LANGUAGE is a separate entry that holds the last
        // OCR view id.
        put(HANDWRITING_LANGUAGE, language);
    }

    public int getOcrLanguageId(){
        Object object = get(HANDWRITING_LANGUAGE);
        if (Validator.isEmpty(object)) {
            return 0; // 简体中文
        }
        return (int) object;
    }

    public void setOcrLanguageString(String language){
        // The language name is kept under its own key, independent of the integer id above, so the
        // two can drift apart unless both are set together.
        put(OCR_NEW_LANGUAGE, language);
    }

    public String getOcrLanguageString(){
        Object object = get(OCR_NEW_LANGUAGE);
        if (Validator.isEmpty(object)) {
            return "简体中文"; // 简体中文
        }
        return (String) object;
    }

    public String getUserName(){
        if (isValidUser()) {
            return getUser().getName();
        }
        return "";
    }

    public void setUserName(String userName) {
        if (isValidUser()) {
            RegisterModel user = getUser();
            user.setName(userName);
            setUser(user);
        }
    }

    public String getUserMobile() {
        if (isValidUser()) {
            return getUser().getMobile();
        }
        return "";
    }

    public void setUserMobile(String mobile) {
        if (isValidUser()) {
            RegisterModel user = getUser();
            user.setMobile(mobile);
            setUser(user);
        }
    }

    public String getUserEmail() {
        if (isValidUser()) {
            return getUser().getEmail();
        }
        return "";
    }

    public void setUserEmail(String email) {
        if (isValidUser()) {
            RegisterModel user = getUser();
            user.setEmail(email);
            setUser(user);
        }
    }

    public String getUserPhoto() {
        if (isValidUser()) {
            return getUser().getPhoto();
        }
        return "";
    }

    public void setUserPhoto(String photo) {
        if (isValidUser()) {
            RegisterModel user = getUser();
            user.setPhoto(photo);
            setUser(user);
        }
    }

    public boolean isUserActive() {
        if (isValidUser()) {
            return getUser().isActive();
        }
        return false;
    }

    public void setUserActive(boolean active) {
        if (isValidUser()) {
            RegisterModel user = getUser();
            user.setActive(active);
            setUser(user);
        }
    }

    public void setToken(String token) {
        // The token lives inside the user JSON. It therefore cannot be stored before a valid user
        // exists, and it disappears when resetUser blanks that entry.
        if (isValidUser()) {
            RegisterModel user = getUser();
            user.setToken(token);
            setUser(user);
        }
    }

    public String getToken() {
        if (isValidUser()) {
            return getUser().getToken();
        }
        return "";
    }

    public void resetToken() {
        if (isValidUser()) {
            RegisterModel user = getUser();
            // Blanks only the token and keeps the rest of the user record, unlike resetUser.
            user.setToken("");
            setUser(user);
        }
    }

    public void setIMEI(String IMEI) {
        // Qualified with the class name because the parameter named IMEI shadows the key constant.
        // Without the qualifier the value would be stored under a key equal to the argument
        // itself.
        put(UserPreferences.IMEI, IMEI);
    }

    public String getIMEI() {
        // No parameter shadows the field here, so the bare name refers to the key constant.
        Object object = get(IMEI);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setEndpoint(String endpoint) {
        put(ENDPOINT, endpoint);
    }

    public String getEndpoint() {
        Object object = get(ENDPOINT);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setUsages(long usages) {
        // Stored boxed as a Long, which the (long) cast in getUsages requires. resetUser passes
        // the literal 0, which widens to long through the parameter type, so the stored box is
        // still a Long.
        put(USAGES, usages);
    }

    public long getUsages() {
        Object object = get(USAGES);
        if (Validator.isEmpty(object))
            return 0;
        return (long) object;
    }

    public void setUsagesLimit(long usagesLimit) {
        put(USAGES_LIMIT, usagesLimit);
    }

    public long getUsagesLimit() {
        Object object = get(USAGES_LIMIT);
        if (Validator.isEmpty(object))
            return 0;
        return (long) object;
    }

    public void setSyncTime(long syncTime) {
        put(SYNC_TIME, syncTime);
    }

    public long getSyncTime() {
        Object object = get(SYNC_TIME);
        if (Validator.isEmpty(object))
            return 0;
        return (long) object;
    }

    public void setPhotoOssKey(String photoOssKey) {
        put(PHOTO_OSS_KEY, photoOssKey);
    }

    public String getPhotoOssKey() {
        Object object = get(PHOTO_OSS_KEY);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setApkId(long apkId) {
        // Follows the same boxed-Long rule as the usage counters; an unset id reads as 0.
        put(APK_ID, apkId);
    }

    public long getApkId() {
        Object object = get(APK_ID);
        if (Validator.isEmpty(object))
            return 0;
        return (long) object;
    }

    public void setUserClearCount(int userClearCount) {
        put(USER_CLEAR_COUNT, userClearCount);
    }

    public int getUserClearCount() {
        Object object = get(USER_CLEAR_COUNT);
        if (Validator.isEmpty(object))
            return 0;
        return (int) object;
    }

    public void setHandwritingCount(String handwritingCount) {
        put(HANDWRITING_COUNT, handwritingCount);
    }

    public String getHandwritingCount() {
        Object object = get(HANDWRITING_COUNT);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setIsThirdParty(boolean isThirdParty) {
        put(IS_THIRD_PARTY, isThirdParty);
    }

    public boolean isThirdParty() {
        Object object = get(IS_THIRD_PARTY);
        if (Validator.isEmpty(object))
            return false;
        return (boolean) object;
    }

    public void setThirdPartyToken(String thirdPartyToken) {
        put(THIRD_PARTY_TOKEN, thirdPartyToken);
    }

    public String getThirdPartyToken() {
        Object object = get(THIRD_PARTY_TOKEN);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setThirdPartyRefreshToken(String thirdPartyRefreshToken) {
        put(THIRD_PARTY_REFRESH_TOKEN, thirdPartyRefreshToken);
    }

    public String getThirdPartyRefreshToken() {
        Object object = get(THIRD_PARTY_REFRESH_TOKEN);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setThirdPartyOpenid(String thirdPartyOpenid) {
        put(THIRD_PARTY_OPENID, thirdPartyOpenid);
    }

    public String getThirdPartyOpenid() {
        Object object = get(THIRD_PARTY_OPENID);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setThirdPartyPlatName(String platName) {
        put(THIRD_PARTY_PLAT_NAME, platName);
    }

    public String getThirdPartyPlatName() {
        Object object = get(THIRD_PARTY_PLAT_NAME);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setServicePlatName(String platName) {
        put(SERVICE_PLAT_NAME, platName);
    }

    public String getServicePlatName() {
        Object object = get(SERVICE_PLAT_NAME);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setChannel(String channel) {
        put(CHANNEL, channel);
    }

    public String getChannel() {
        Object object = get(CHANNEL);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setTempPath(String tempPath) {
        // Paths are stored exactly as given. An unset path reads as "" rather than null, so
        // callers should check for empty before building files from it.
        put(TEMP_PATH, tempPath);
    }

    public String getTempPath() {
        Object object = get(TEMP_PATH);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setPdfPath(String pdfPath) {
        put(PDF_PATH, pdfPath);
    }

    public String getPdfPath() {
        Object object = get(PDF_PATH);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setSdPath(String SDPath) {
        put(SD_PATH, SDPath);
    }

    public String getSdPath() {
        Object object = get(SD_PATH);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setLoginUserName(String userName) {
        // Cleared to "" by resetUser together with the password below.
        put(LOGIN_USER_NAME, userName);
    }

    public String getLoginUserName() {
        Object object = get(LOGIN_USER_NAME);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setLoginPassword(String password) {
        put(LOGIN_PASSWORD, password);
    }

    public String getLoginPassword() {
        Object object = get(LOGIN_PASSWORD);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setUkey(String uKey) {
        put(U_KEY, uKey);
    }

    public String getUkey() {
        Object object = get(U_KEY);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setIsAutoSync(boolean isAutoSync) {
        put(IS_AUTO_SYNC, isAutoSync);
    }

    public boolean getIsAutoSync() {
        // Uses the reversed test compared with the other getters, with the same effect: the stored
        // value if present, otherwise true.
        Object object = get(IS_AUTO_SYNC);
        if (Validator.isNotEmpty(object)){
            return (boolean) object;
        }
        return true;
    }

    public void setIsSyncOnlyWifi(boolean isSyncOnlyWifi) {
        put(IS_SYNC_ONLY_WIFI, isSyncOnlyWifi);
    }

    public boolean getIsSyncOnlyWifi() {
        Object object = get(IS_SYNC_ONLY_WIFI);
        if (Validator.isNotEmpty(object)){
            return (boolean) object;
        }
        return true;
    }

    public void setLastOcrViewId(int language) {
        put(OCR_LANGUAGE, language);
    }

    /**
     * Holds a view resource id rather than a language code, so it is compared against layout ids.
     */
    public int getLastOcrViewId() {
        Object object = get(OCR_LANGUAGE);
        if (Validator.isEmpty(object)) {
            return R.id.ocr_chinese_btn;//默认中文
        }
        return (int) object;
    }

    public void setPdfType(int type) {
        put(PDF_TYPE, type);
    }

    public int getPdfType() {
        Object object = get(PDF_TYPE);
        if (Validator.isEmpty(object)) {
            return 0;//默认A4
        }
        return (int) object;
    }

    /**
     * Orientation is kept as an int flag rather than a boolean, so callers compare it against
     * numbers.
     */
    public void setPdfIsHorizontal(int pdfIsHorizontal) {
        put(PDF_IS_HORIZONTAL, pdfIsHorizontal);
    }

    public int getPdfIsHorizontal() {
        Object object = get(PDF_IS_HORIZONTAL);
        if (Validator.isEmpty(object)) {
            return 0;//默认垂直
        }
        return (int) object;
    }

    public void setPdfQuality(int pdfQuality) {
        put(PDF_QUALITY, pdfQuality);
    }

    public int getPdfQuality() {
        Object object = get(PDF_QUALITY);
        if (Validator.isEmpty(object)) {
            return 1;//默认标清
        }
        return (int) object;
    }

    public void setSittingPositionLevel(int level) {
        put(SITTING_POSITION_LEVEL, level);
    }

    public int getSittingPositionLevel() {
        Object object = get(SITTING_POSITION_LEVEL);
        if (Validator.isEmpty(object)) {
            return 2;//默认中
        }
        return (int) object;
    }

    public void setNotifyAll(boolean isNotifyAll) {
        put(NOTIFY_ALL, isNotifyAll);
    }

    /**
     * Each of the four notify flags reads true until its setter stores false.
     */
    public boolean isNotifyAll() {
        Object object = get(NOTIFY_ALL);
        if (Validator.isEmpty(object))
            return true;
        return (boolean) object;
    }

    public void setNotifyUse(boolean isNotifyUse) {
        put(NOTIFY_USE, isNotifyUse);
    }

    public boolean isNotifyUse() {
        Object object = get(NOTIFY_USE);
        if (Validator.isEmpty(object))
            return true;
        return (boolean) object;
    }

    public void setNotifyFile(boolean isNotifyFile) {
        put(NOTIFY_FILE, isNotifyFile);
    }

    public boolean isNotifyFile() {
        Object object = get(NOTIFY_FILE);
        if (Validator.isEmpty(object))
            return true;
        return (boolean) object;
    }

    public void setNotifyOffline(boolean isNotifyOffline) {
        put(NOTIFY_OFFLINE, isNotifyOffline);
    }

    public boolean isNotifyOffline() {
        Object object = get(NOTIFY_OFFLINE);
        if (Validator.isEmpty(object))
            return true;
        return (boolean) object;
    }

    public void setErrorsitAll(boolean isErrorsitAll) {
        put(ERRORSIT_ALL, isErrorsitAll);
    }

    /**
     * Shares ERRORSIT_ALL with isErrorsitAllOversea. With nothing stored this returns true and the
     * other returns false; once setErrorsitAll has written a value, both return it.
     */
    public boolean isErrorsitAll() {
        Object object = get(ERRORSIT_ALL);
        if (Validator.isEmpty(object)) {
            return true;
        }
        return (boolean) object;
    }

    /**
     * Same key as isErrorsitAll, but with the opposite default when the entry is unset.
     */
    public boolean isErrorsitAllOversea() {
        Object object = get(ERRORSIT_ALL);
        if (Validator.isEmpty(object)) {
            return false;
        }
        return (boolean) object;
    }

    public void setIsHasAuraHomeDevices(boolean isHasAuraHomeDevices) {
        put(IS_HAS_AURA_HOME_DEVICES, isHasAuraHomeDevices);
    }

    public boolean isHasAuraHomeDevices() {
        Object object = get(IS_HAS_AURA_HOME_DEVICES);
        if (Validator.isEmpty(object))
            return false;
        return (boolean) object;
    }

    public void setHeartBeatTime(long time) {
        // Stored boxed as a Long, like the other long entries, and read back as 0 when unset.
        put(HEART_BEAT_TIME, time);
    }

    public long getHeartBeatTime() {
        Object object = get(HEART_BEAT_TIME);
        if (Validator.isEmpty(object))
            return 0;
        return (long) object;
    }

    public void setUdid(String udid) {
        put(UDID, udid);
    }

    public String getUdid() {
        Object object = get(UDID);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setRegid(String regid) {
        put(REGID, regid);
    }

    public String getRegid() {
        Object object = get(REGID);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setReportTime(String reportTime) {
        // These times are kept as Strings, unlike the long sync and heartbeat times. resetUser
        // blanks the report time but not the call time.
        put(LAST_REPORT_TIME, reportTime);
    }

    public String getReportTime() {
        Object object = get(LAST_REPORT_TIME);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setCallTime(String reportTime) {
        // Despite the parameter's name, the value goes under LAST_CALL_TIME.
        put(LAST_CALL_TIME, reportTime);
    }

    public String getCallTime() {
        Object object = get(LAST_CALL_TIME);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setAuraMateIsSlide(boolean isSlide) {
        put(AURAMATE_IS_SLIDE, isSlide);
    }

    /**
     * This flag, the missed-call flag and the dialog flag below each read true before their
     * setters run.
     */
    public boolean isAuraMateSlide() {
        Object object = get(AURAMATE_IS_SLIDE);
        if (Validator.isEmpty(object))
            return true;
        return (boolean) object;
    }

    public void setAuramateIsNoitcedMissedCall(boolean isNoticedMissedCall) {
        put(AURAMATE_IS_NOTICED_MISSED_CALL, isNoticedMissedCall);
    }

    public boolean isNoticedMissedCall() {
        Object object = get(AURAMATE_IS_NOTICED_MISSED_CALL);
        if (Validator.isEmpty(object))
            return true;
        return (boolean) object;
    }

    public void setAuraMateDialog(boolean isDialog) {
        put(AURA_MATE_SHOW_DIALOG, isDialog);
    }

    public boolean isAuraMateDialog() {
        Object object = get(AURA_MATE_SHOW_DIALOG);
        if (Validator.isEmpty(object))
            return true;
        return (boolean) object;
    }

    public void setCountryCode(String countryCode) {
        put(COUNTRY_CODE, countryCode);
    }

    public String getCountryCode() {
        Object object = get(COUNTRY_CODE);
        if (Validator.isEmpty(object))
            return "";
        return (String) object;
    }

    public void setAuraMoviesRedPoint(boolean redPoint) {
        put(AURA_MOVIES_RED_POINT, redPoint);
    }

    public boolean getAuraMoviesRedPoint() {
        Object object = get(AURA_MOVIES_RED_POINT);
        if (Validator.isEmpty(object))
            return false;
        return (boolean) object;
    }

    public void setFirstInVersion408(boolean value) {
        put(FIRST_IN_VERSION_408, value);
    }

    /**
     * Reads true until false is stored, so a fresh store reports the first-time state.
     */
    public boolean isFirstInVersion408() {
        Object object = get(FIRST_IN_VERSION_408);
        if (Validator.isEmpty(object)) {
            return true;
        }
        return (boolean) object;
    }
}
