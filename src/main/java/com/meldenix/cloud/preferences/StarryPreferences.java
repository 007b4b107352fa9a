/*
 * Persists one user-info model as a Gson JSON string under a single key in this class's own
 * preferences store, and exposes getters and setters for its fields. Each field getter first calls
 * isValidUser, which parses the stored JSON, then parses it again to read the field. With no valid
 * user, getters return fixed defaults and setters do nothing. Each setter reads the whole model,
 * changes one field and writes the whole model back. setNewUserInfo carries locally kept fields
 * into a newly received model before replacing the stored one.
 */
package com.meldenix.cloud.preferences;

import android.app.Application;
import android.content.Context;

import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel;
import com.meldenix.cloud.ui.starry.utils.Tools;
import com.meldenix.cloud.util.validator.StringUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 *
 * SharedPreferences 实体
 *
 * @describe : 保存实体到 sp 的操作
 */
public class StarryPreferences extends BasePreferences {

    /**
     * The simple class name doubles as the preferences file name, so this store is kept apart from
     * the other preference classes.
     */
    private static final String PREF = StarryPreferences.class.getSimpleName();
    // 用户信息的sp key
    private static final String STARRY_USERINFO_MODEL = "czur_cloud_starry_userinfo_model";

    /**
     * Shared instance, assigned by init or lazily by getInstance(Context); getInstance() hands
     * back whatever is here, which is null until one of those has run.
     */
    private static StarryPreferences instance;

    public static void init(Application application) {
        // Assigns unconditionally, so a second init replaces any instance created earlier.
        instance = new StarryPreferences(application, PREF);
    }

    public static StarryPreferences getInstance() {
        return instance;
    }

    public static StarryPreferences getInstance(final Context context) {
        // Created only when nothing exists yet; the context passed on later calls is ignored.
        if (null == instance) {
            instance = new StarryPreferences(context, PREF);
        }
        return instance;
    }
    /**
     * Description : 构造函数 描述
     *
     * @param context  Context
     * @param sharePre sp 的声明名字
     */
    public StarryPreferences(Context context, String sharePre) {
        super(context, sharePre);
    }

    /**
     * 设置用户信息
     *
     * @param userInfoModel userInfoModel
     */
    public void setStarryUserinfoModel(StarryUserInfoModel userInfoModel) {
        // Only models accepted by Validator.isNotEmpty are written; otherwise the stored JSON
        // stays as it was.
        if (Validator.isNotEmpty(userInfoModel)) {
            // The whole model is serialized and put replaces the previous JSON under the same key,
            // so partial updates must start from the stored model.
            String json = new Gson().toJson(userInfoModel);
            put(STARRY_USERINFO_MODEL, json);
        }
    }

    /**
     * 获取用户信息
     *
     * @return StarryUserInfoModel
     */
    public StarryUserInfoModel getStarryUserinfoModel() {
        // The cast expects this key to hold the String written by setStarryUserinfoModel.
        String json = (String) get(STARRY_USERINFO_MODEL);
        // Missing or blank JSON yields null, which isValidUser treats as no logged-in user.
        if (StringUtils.isBlank(json)) {
            return null;
        } else {
            Gson gson = new Gson();
            // The TypeToken yields the reflective type handed to Gson for parsing.
            java.lang.reflect.Type type = new TypeToken<StarryUserInfoModel>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }

    /**
     * 获取上次相机打开的状态
     *
     * @return 上次相机打开的状态
     */
    public Boolean getLastCam() {
        // Default when no valid user is stored: camera off.
        if (isValidUser()) {
            return getStarryUserinfoModel().getLastCam();
        }
        return false;
    }

    /**
     * 获取上次麦克风打开的状态
     *
     * @return 上次麦克风打开的状态
     */
    public Boolean getLastMic() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getLastMic();
        }
        // Unlike the camera, the microphone defaults to on when no valid user is stored.
        return true;
    }

    /**
     * 设置相机的状态
     *
     * @param lastCam 相机的状态
     */
    public void setLastCam(Boolean lastCam) {
        // Read-modify-write of the whole model; with no valid user the value is dropped, not kept
        // for a later login.
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setLastCam(lastCam);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    /**
     * 设置麦克风的状态
     *
     * @param lastMic 麦克风的状态
     */
    public void setLastMic(Boolean lastMic) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setLastMic(lastMic);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    /**
     * 目标相机开关
     *
     * @return 无效用户时返回 -1
     */
    public String getTargetCamStatus() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getTargetCamStatus();
        }
        // The string "-1" stands for "no valid user", not a real status.
        return "-1";
    }

    public String getTargetMicStatus() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getTargetMicStatus();
        }
        return "-1";
    }

    /**
     * Same read-modify-write as the other setters; ignored without a valid user.
     */
    public void setTargetCamStatus(String targetCamStatus) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setTargetCamStatus(targetCamStatus);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    public void setTargetMicStatus(String targetMicStatus) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setTargetMicStatus(targetMicStatus);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    /**
     * 进入会议状态下目标相机开关
     *
     * @return 无效用户时返回 -1
     */
    public String getCallInTargetCamStatus() {
        // Call-in statuses are separate fields from the plain target statuses above and use the
        // same "-1" default.
        if (isValidUser()) {
            return getStarryUserinfoModel().getCallInTargetCamStatus();
        }
        return "-1";
    }

    public String getCallInTargetMicStatus() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getCallInTargetMicStatus();
        }
        return "-1";
    }

    public void setCallInTargetCamStatus(String callInTargetCamStatus) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setCallInTargetCamStatus(callInTargetCamStatus);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    public void setCallInTargetMicStatus(String callInTargetMicStatus) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setCallInTargetMicStatus(callInTargetMicStatus);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    /**
     * 是否显示会议密码
     *
     * @return 是否显示会议密码
     */
    public Boolean getLastShowPwd() {
        // Default false when no valid user is stored.
        if (isValidUser()) {
            return getStarryUserinfoModel().getLastShowPwd();
        }
        return false;
    }

    /**
     * 设置是否显示会议密码
     *
     * @param lastShowPwd lastShowPwd
     */
    public void setLastShowPwd(Boolean lastShowPwd) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setLastShowPwd(lastShowPwd);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    /**
     * 获取是否开启密码眼睛
     *
     * @return boolean
     */
    public Boolean getLastPwdEye() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getLastPwdEye();
        }
        return false;
    }

    /**
     * 设置是否开启密码眼睛
     *
     * @param lastPwdEye lastPwdEye
     */
    public void setLastPwdEye(Boolean lastPwdEye) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setLastPwdEye(lastPwdEye);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    /**
     * 获取上次会议密码
     *
     * @return 密码
     */
    public String getLastPwd() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getLastPwd();
        }
        // An empty result, which also comes back with no valid user, makes setNewUserInfo generate
        // a random password.
        return "";
    }

    /**
     * 设置上次会议密码
     *
     * @param lastPwd lastPwd
     */
    public void setLastPwd(String lastPwd) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setLastPwd(lastPwd);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    /**
     * 获取userid，无效用户时返回空字符串
     *
     * @return value 用户 id
     */
    public String getUserId() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getId();
        }
        // Empty string when no valid user, so callers cannot tell "no user" from an empty id.
        return "";
    }

    /**
     * 获取 long 型的 userid，无效用户时返回 0
     *
     * @return value 用户 id
     */
    public long getLongUserId() {
        if (isValidUser()) {
            // The id string is parsed as a decimal long, e.g. "10086" gives 10086; a non-numeric
            // id makes parseLong throw NumberFormatException.
            return Long.parseLong(getStarryUserinfoModel().getId());
        }
        return 0;
    }

    /**
     * Description : 获取账户 ID
     *
     * @return string 账户 id
     */
    public String getAccountNo() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getAccountNo();
        }
        return "";
    }

    /**
     * Description : 设置账户 id
     *
     * @param accountNo 账户 id
     */
    public void setAccountNo(String accountNo) {
        // Only this setter rejects null up front; the other setters store null as given.
        if (accountNo == null) {
            return;
        }
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setAccountNo(accountNo);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }

    /**
     * 获取用户 czurId
     *
     * @return users czurId
     */
    public String getCzurId() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getCzurId();
        }
        return "";
    }

    /**
     *  设置用户 czurId
     *  @param czurId czurId
     * @return 空字符串
     */
    public String setCzurId(String czurId) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setCzurId(czurId);
            setStarryUserinfoModel(starryUserinfoModel);
        }
        // Returns an empty string whether or not anything was stored.
        return "";
    }


    /**
     * 是否已提示过打开权限
     */
    public boolean getHasShowedPermissionsDialog() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getHasShowedPermissionsDialog();
        }
        // Defaults to true, so with no valid user the permission prompt counts as already shown.
        return true;
    }

    /**
     * 标记本地是否有提示用户打开权限
     * @param hasShowed 是否已提示
     * @return 空字符串
     */
    public String setHasShowedPermissionsDialog(boolean hasShowed) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setHasShowedPermissionsDialog(hasShowed);
            setStarryUserinfoModel(starryUserinfoModel);
        }
        return "";
    }


    /**
     * 首次会议id
     */
    public String getFirstMeetingRecordId() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getFirstMeetingRecordId();
        }
        return "";
    }

    /**
     *  设置首次会议id
     * @return 空字符串
     */
    public String setFirstMeetingRecordId(String firstMeetingRecordId) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setFirstMeetingRecordId(firstMeetingRecordId);
            setStarryUserinfoModel(starryUserinfoModel);
        }
        return "";
    }

    /**
     * 上次APP关闭时间
     */
    public String getLastCloseAppTime() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getLastCloseAppTime();
        }
        return "";
    }

    /**
     *  设置上次APP关闭时间
     */
    public void setLastCloseAppTime(String lastCloseAppTime) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setLastCloseAppTime(lastCloseAppTime);
            setStarryUserinfoModel(starryUserinfoModel);
        }
    }



    /**
     * 是否显示小米专用权限
     *
     * @return maybeXiaomi
     */
    public boolean getIsSpecialXiaomi() {
        if (isValidUser()) {
            return getStarryUserinfoModel().isSpecialXiaomi();
        }
        // Defaults to true when no valid user is stored.
        return true;
    }
    /**
     * 设置是否显示小米专用权限
     *
     * @param maybeXiaomi maybeXiaomi
     * @return 空字符串
     */
    public String setIsSpecialXiaomi(boolean maybeXiaomi) {
        if (isValidUser()) {
            StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
            starryUserinfoModel.setSpecialXiaomi(maybeXiaomi);
            setStarryUserinfoModel(starryUserinfoModel);
        }
        return "";
    }

    /**
     * Description : 获取用户名
     *
     * @return 用户名
     */
    public String getName() {
        if (isValidUser()) {
            return getStarryUserinfoModel().getName();
        }
        return "";
    }

    /**
     * 判断 user 信息是否有效，user 为 null 或没有 id 时视为未登录
     *
     * @return 是否是有效 user
     */
    public boolean isValidUser() {
        StarryUserInfoModel starryUserinfoModel = getStarryUserinfoModel();
        // Valid means the JSON parsed to a model and its id passes Validator.isNotEmpty;
        // isValidUser is the gate for every field accessor.
        return starryUserinfoModel != null && Validator.isNotEmpty(starryUserinfoModel.getId());
    }

    /**
     * 无效用户 ID
     */
    public boolean isInValidUser() {
        return !isValidUser();
    }

    /**
     * 更新用户信息， 携带本地之前设置的一些状态
     *
     * @param userInfoModel 新的用户信息
     */
    public void setNewUserInfo(StarryUserInfoModel userInfoModel) {
        // Each getter here reads the currently stored model, so all copying must finish before the
        // final save overwrites it; with no valid user stored, the defaults are copied instead
        // (camera false, microphone true, call-in statuses "-1").
        userInfoModel.setLastCam(getLastCam());
        userInfoModel.setLastMic(getLastMic());
        userInfoModel.setLastShowPwd(getLastShowPwd());
        userInfoModel.setLastPwdEye(getLastPwdEye());
        String lastPwd = getLastPwd();
        // An empty stored password is replaced by one from Tools.onRandMeetingPassword, so the
        // saved model always gets a non-empty password.
        if (lastPwd.equals("")) {
            lastPwd = Tools.onRandMeetingPassword();
        }
        userInfoModel.setLastPwd(lastPwd);
        userInfoModel.setHasShowedPermissionsDialog(getHasShowedPermissionsDialog());
        userInfoModel.setSpecialXiaomi(getIsSpecialXiaomi());
        // The plain target camera and mic statuses, account number and czurId are not copied, so
        // the incoming model's values win for those.
        userInfoModel.setFirstMeetingRecordId(getFirstMeetingRecordId());
        userInfoModel.setLastCloseAppTime(getLastCloseAppTime());
        userInfoModel.setCallInTargetCamStatus(getCallInTargetCamStatus());
        userInfoModel.setCallInTargetMicStatus(getCallInTargetMicStatus());
        // The save is still skipped if Validator.isNotEmpty rejects the model.
        setStarryUserinfoModel(userInfoModel);
    }

}
