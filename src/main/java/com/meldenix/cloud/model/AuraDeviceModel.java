/*
 * Mutable per-device state: identity and naming, binding and usage times, firmware update fields,
 * ambient light settings, sitting-position reminder settings, sedentary reminder, power saving,
 * network and language, and an unread message count. Fields and accessors are interleaved, and
 * several accessor names differ from the fields they touch, so check each accessor's body before
 * renaming anything. Some switches are booleans while others are Strings, and a few fields start
 * with non-default values.
 */
package com.meldenix.cloud.model;

public class AuraDeviceModel {


    /**
     * id : int
     * alias : 设备昵称
     * type : 设备型号
     * scrollY:250,随着list的滚动保存滚动位置
     * bindUserId : 绑定用户 id
     * inUsingUserInfo : 正在使用用户信息
     * light_switch : boolean 环境灯开关
     * light_level : int 环境灯亮度等级
     * light_mode : String 环境灯颜色模式
     * light_is_online : Boolean 环境灯是否在线
     * sitting_position_switch : boolean 坐姿校准开关
     * sitting_position_level : String 坐姿敏感度等级
     * sitting_position_volume ：int 坐姿提醒音量
     * equipmentUID : string AA-uuid = equipmentUID
     * usingOn : long 进入使用中时间
     * offUsingOn : long 离开使用中时间
     * connectNetworkTime : long 首次联网时间
     * isBinded : boolean 绑定完成
     * unreadCount : int 系统信息未读数量
     */

    private int id;
    /**
     * Starts true, so a new model reads as offline until setOffline(false) is called.
     */
    private boolean isOffline = true;
    private String alias;
    private String type;
    /**
     * showName is separate from alias, and nothing here derives one from the other.
     */
    private String showName;
    /**
     * Also starts true, unlike the other boolean fields, which default to false.
     */
    private boolean showLoading = true;
    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
    private String firmware_current_version; //固件升级：固件当前版本号
    /**
     * Stored as a String rather than a boolean, so callers compare its text value.
     */
    private String firmware_need_update; //固件升级：固件否需要升级
    private String firmware_update_version; //固件升级：固件升级的新版本号
    private int scrollY;//250,随着list的滚动保存滚动位置
    /**
     * bindUserId is an int and reads 0 when no user id has been set.
     */
    private int bindUserId;//绑定用户 id
    private boolean isBinded;//绑定完成
    /**
     * A second binding flag next to isBinded. isBinded() reads this field while isIsBinded() reads
     * the other, so the two flags can disagree.
     */
    private boolean binded;
    private String inUsingUserInfo;//正在使用用户信息
    private boolean light_switch; //环境灯开关
    private int light_level;  //环境灯亮度等级
    private String light_mode;  //环境灯颜色模式
    private boolean light_is_online; //灯是否在线
    /**
     * Reads the same field as getLight_switch, so both getters return light_switch.
     */
    public boolean isLight_switch() {
        return light_switch;
    }

    private boolean sp_reminder_switch; //坐姿校准开关
    private String sp_reminder_sensitivity_level; //坐姿敏感度等级
    /**
     * The power saving switch is a String, unlike the boolean light and reminder switches.
     */
    private String smart_power_saving_switch; //智能休眠开关
    /**
     * Kept as an int rather than a boolean, and it is 0 until set.
     */
    private int has_calibrated_sp; //是否已经执行过坐姿校准

    public int getHas_calibrated_sp() {
        return has_calibrated_sp;
    }

    public void setHas_calibrated_sp(int has_calibrated_sp) {
        this.has_calibrated_sp = has_calibrated_sp;
    }

    public String getFirmware_need_update() {
        return firmware_need_update;
    }

    public void setFirmware_need_update(String firmware_need_update) {
        this.firmware_need_update = firmware_need_update;
    }

    public String getFirmware_current_version() {
        return firmware_current_version;
    }

    public void setFirmware_current_version(String firmware_current_version) {
        this.firmware_current_version = firmware_current_version;
    }

    public String getFirmware_update_version() {
        return firmware_update_version;
    }

    public void setFirmware_update_version(String firmware_update_version) {
        this.firmware_update_version = firmware_update_version;
    }


    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    /**
     * Reads sp_reminder_sensitivity_volume, which is declared further down with a default of 5.
     */
    public int getSp_reminder_sensitivity_volume() {
        return sp_reminder_sensitivity_volume;
    }

    public void setSp_reminder_sensitivity_volume(int sp_reminder_sensitivity_volume) {
        this.sp_reminder_sensitivity_volume = sp_reminder_sensitivity_volume;
    }

    /**
     * Starts at 5 rather than 0, so a model whose volume is never set reports 5.
     */
    private int sp_reminder_sensitivity_volume = 5; //坐姿提醒音量

    /**
     * usingOn and offUsingOn are separate long values, both 0 until set, and nothing here checks
     * their order.
     */
    private long usingOn; //进入使用中时间
    private long offUsingOn; //离开使用中时间
    private long connectNetworkTime; //首次联网时间
    private String equipmentUID; //AA-uuid = equipmentUID
    /**
     * Defaults to 0 until it is set.
     */
    private int message_api_version; //应用状态- -消息设备API版本号  --》 表示版本支持的消息（消息类型--》但是不一定具体细化到功能）
    private  String wifi_ssid;
    private  String system_language;
    /**
     * Another String switch, like smart_power_saving_switch.
     */
    private String sedentary_reminder_switch;

    /**
     * Reads sedentary_reminder_duration, which is declared just below; Java allows a field to be
     * used before its declaration within a class.
     */
    public int getSedentary_reminder_duration() {
        return sedentary_reminder_duration;
    }

    public void setSedentary_reminder_duration(int sedentary_reminder_duration) {
        this.sedentary_reminder_duration = sedentary_reminder_duration;
    }

    /**
     * Defaults to 0 until it is set.
     */
    private int sedentary_reminder_duration;
    /**
     * A plain flag that only its setter changes in this class.
     */
    private boolean readyForCheckUpdate; //准备检查Update

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Starts at 0, and setUnreadCount replaces the value rather than adding to it.
     */
    private int unreadCount;

    private String device_mode;//设备使用模式
    //是否绑定了设备同步完成
    public boolean isBinded() {
        // Returns binded, not isBinded, even though the method name matches that other field.
        return binded;
    }
    public void setBinded(boolean binded) {
        this.binded = binded;
    }

    /**
     * Reads the isBinded field. Pair this getter with setIsBinded, and pair isBinded() with
     * setBinded() for binded.
     */
    public boolean isIsBinded() {
        return isBinded;
    }

    public void setIsBinded(boolean isBinded) {
        this.isBinded = isBinded;
    }

    public String getWifi_ssid() {
        return wifi_ssid;
    }
    public void setWifi_ssid(String wifi_ssid) {
        this.wifi_ssid = wifi_ssid;
    }

    //用于进入使用中和退出使用中时间的记录
    public long getUsingOn() {
        return usingOn;
    }
    public void setUsingOn(long usingOn) {
        this.usingOn = usingOn;
    }
    public long getOffUsingOn() {
        return offUsingOn;
    }
    public void setOffUsingOn(long offUsingOn) {
        this.offUsingOn = offUsingOn;
    }

    public String getEquipmentUID() {
        return equipmentUID;
    }

    public void setEquipmentUID(String equipmentUID) {
        this.equipmentUID = equipmentUID;
    }

    //首次联网时间
    public long getConnectNetworkTime() {
        return connectNetworkTime;
    }

    public void setConnectNetworkTime(long connectNetworkTime) {
        this.connectNetworkTime = connectNetworkTime;
    }

    //正在使用用户信息
    public String getInUsingUserInfo() {
        return inUsingUserInfo;
    }
    public void setInUsingUserInfo(String inUsingUserInfo) {
        this.inUsingUserInfo = inUsingUserInfo;
    }


    public int getBindUserId() {
        return bindUserId;
    }
    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }


    //环境灯颜色模式
    public String getLight_mode() {
        return light_mode;
    }
    public void setLight_mode(String light_mode) {
        this.light_mode = light_mode;
    }

    //环境灯开关
    public boolean getLight_switch() {
        // A second getter for light_switch that returns the same value as isLight_switch.
        return light_switch;
    }
    public void setLight_switch(boolean light_switch) {
        this.light_switch = light_switch;
    }

    //环境灯亮度等级
    public int getLight_level() {
        return light_level;
    }
    public void setLight_level(int light_level) {
        this.light_level = light_level;
    }

    /**
     * Reads sp_reminder_switch; the sitting_position name exists only in the accessors.
     */
    public boolean isSitting_position_switch() {
        return sp_reminder_switch;
    }
    public void setSitting_position_switch(boolean sitting_position_switch) {
        this.sp_reminder_switch = sitting_position_switch;
    }

    //坐姿感应灵敏度
    public String getSitting_position_level() {
        // Returns sp_reminder_sensitivity_level, a String rather than a numeric level.
        return sp_reminder_sensitivity_level;
    }
    public void setSitting_position_level(String sitting_position_level) {
        this.sp_reminder_sensitivity_level = sitting_position_level;
    }

    //灯在线状态
    public boolean isLight_is_online() {
        // Reads light_is_online, which is independent of isOffline, and nothing here keeps the two
        // flags in step.
        return light_is_online;
    }
    public void setLight_is_online(boolean light_is_online) {
        this.light_is_online = light_is_online;
    }


    /**
     * id is an int that defaults to 0, the same default that bindUserId has.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getSystem_language() {
        return system_language;
    }

    public void setSystem_language(String system_language) {
        this.system_language = system_language;
    }

    /**
     * Returns isOffline and pairs with setOffline, not with a setter named after the field.
     */
    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public String getSmart_power_saving_switch() {
        return smart_power_saving_switch;
    }

    public void setSmart_power_saving_switch(String smart_power_saving_switch) {
        this.smart_power_saving_switch = smart_power_saving_switch;
    }

    public String getSedentary_reminder_switch() {
        return sedentary_reminder_switch;
    }

    public void setSedentary_reminder_switch(String sedentary_reminder_switch) {
        this.sedentary_reminder_switch = sedentary_reminder_switch;
    }

    public int getMessage_api_version() {
        return message_api_version;
    }

    public void setMessage_api_version(int message_api_version) {
        this.message_api_version = message_api_version;
    }

    public boolean isReadyForCheckUpdate() {
        return readyForCheckUpdate;
    }

    public void setReadyForCheckUpdate(boolean readyForCheckUpdate) {
        this.readyForCheckUpdate = readyForCheckUpdate;
    }

    public String getDevice_mode() {
        return device_mode;
    }

    public void setDevice_mode(String device_mode) {
        this.device_mode = device_mode;
    }
}
