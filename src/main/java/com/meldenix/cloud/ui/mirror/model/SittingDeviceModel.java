/*
 * Holds one device's stored fields together with screen state, and derives display strings from
 * its numeric settings. initDeviceModel resets the instance in place to fixed defaults.
 * setDeviceModel and updateDeviceModel copy another instance's raw fields into this one, pull
 * sound, level and postureMode back into range, and rebuild lightName, postureModeName,
 * sensitivity, longSit and the happy/error time fields from the copied switches. The plain setters
 * change one field and recompute nothing, so derived strings only catch up with their sources when
 * a copy method runs. Every derived name comes from a lookup array in CZURConstants indexed by a
 * numeric setting.
 */
package com.meldenix.cloud.ui.mirror.model;

import com.meldenix.cloud.common.CZURConstants;

import java.io.Serializable;

/**
 * Every field is a primitive, String or boolean with no transient marker, so serialization carries
 * screen-only values such as scrollY and showLoading along with the device data.
 */
public class SittingDeviceModel implements Serializable {

    private int id;//针对用户的id
    private int bindUserId;//用户ID

    /**
     * setDeviceModel copies this into deviceName, but updateDeviceModel does not; initDeviceModel
     * gives both the same default text.
     */
    private String alias = "";//设备名
    private String equipmentUID = "";//设备UID
    private String serialNumber = "";//产品序列号
    private String licenceNumber = "";//产品批号

    /**
     * initDeviceModel stamps createOn, usingOn and connectNetworkTime with the current epoch
     * milliseconds and zeroes bindOn and offUsingOn.
     */
    private long createOn;//创建时间
    private long bindOn; //最后绑定时间
    private long usingOn;//最后上线时间
    private long offUsingOn;//下线时间
    private long connectNetworkTime;//连上网络时间
    private String timeZone = "";//时区
    private int inputStatus;//输入通道
    private boolean status;//设备第一状态
    /**
     * Valid range is 0 to SITTING_SENSITIVITY.length - 1, and the copy methods reset any other
     * value to 2. The sensitivity string is read from that array in reverse order, so level 0 maps
     * to the last entry.
     */
    private int level; //坐姿检测灵敏度----数字
    private int postureSwitch; //坐姿检测开关
    /**
     * Index into SITTING_MODEL for postureModeName; the copy methods replace any value above the
     * last index with 1.
     */
    private int postureMode; //坐姿检测------数字
    private String postureModeName = ""; //坐姿检测名称
    /**
     * After a copy method runs, 1 makes lightName the light number as text, and any other value
     * makes it SITTING_LIGHT_NAME_CLOSE.
     */
    private int lightSwitch; //补光开关
    private int light; //补光亮度
    private String lightName = ""; //补光亮度名字
    /**
     * The copy methods replace values below 1 with 3, which is also the initDeviceModel default.
     */
    private int sound;//声音
    private int happySwitch;//测量心情开关
    /**
     * The copy methods build longSit by appending SITTING_LONG_SIT_UNIT, so 45 becomes "45"
     * followed by that unit.
     */
    private int sedentaryTime;//久坐
    private String standPositionImage = "";//背景图片
    /**
     * initDeviceModel and setDeviceModel also write this into deviceUUID. updateDeviceModel
     * changes mac without touching deviceUUID, so the two can differ afterwards.
     */
    private String mac = "";//设备自己的MAC
    private boolean binded;//是否已绑定
    /**
     * Only initDeviceModel and the copy methods write this field.
     */
    private boolean domestic;//是否是国内版

    private String deviceUUID = "";
    private String deviceName = "";
    private String showName = "";
    private int perRight;
    private int perLong;
    private int perHappy;
    private int dayUsing;
    private int happyImgCount;//心情数
    private int errorImgCount;//错误数
    /**
     * Derived from level by all three init and copy methods; setLevel alone leaves it unchanged.
     */
    private String sensitivity = "";//灵敏度相关
    /**
     * The copy methods derive this from sedentaryTime, while initDeviceModel takes
     * SITTING_LONG_SIT[1] instead.
     */
    private String longSit = "";//久坐相关
    private String inUsingUserInfo = "";//正在使用的用户信息
    private boolean readyForCheckUpdate;//是否可以进行升级检测

    /**
     * No init or copy method writes this; only setAddress changes it.
     */
    private String address = "";//设备地点
    /**
     * Only setDeviceModel copies this; initDeviceModel and updateDeviceModel leave it as is.
     */
    private boolean isUpdateCancel = false;//记录是否cancel
    /**
     * No init or copy method touches this, so it changes only through setScrollTop.
     */
    private boolean isScrollTop = false;//记录滑动设备是否可以上滑
    //界面需要
    private boolean isOnline = false;
    /**
     * Like address, this is left alone by the init and copy methods.
     */
    private int message_api_version;

    /**
     * showLoading and scrollY are screen positions that no init or copy method changes.
     */
    private boolean showLoading = true; //头部加载更多view是否显示
    private int scrollY; //在scrollview中的值
    /**
     * initDeviceModel resets this and setDeviceModel copies it; updateDeviceModel keeps the
     * current value.
     */
    private boolean isCircleLoad = false;//是否需要下拉圈圈

    private boolean isHaveDataToday = false;//是否存在今日数据
    private boolean isDeviceUpdating = false;//记录正在发起检测更新的设备
    private boolean isTheFirstBind = false;//是否是首次绑定
    /**
     * The copy methods set this to happySwitch and read SITTING_HAPPYTIME at 1 minus it, so 1
     * reads index 0 and 0 reads index 1. initDeviceModel instead uses the switch itself as the
     * index.
     */
    private int iHappyTimeSwitch;//开心时刻开关
    private boolean isHappyTimeOpen;//开心时刻开关Bool值
    private String happyTimeName = "";//开心时刻名称名
    /**
     * The copy methods take this from postureSwitch and name it from SITTING_HAPPYTIME the same
     * way as the happy-time switch.
     */
    private int iErrorTimeSwitch;//异常时刻开关
    private boolean isErrorTimeOpen;//异常时刻开关Bool值
    private String errorTimeName = "";//异常时刻名称名


    //初始化model
    public void initDeviceModel(){
        // Reads the clock once, so all three stamped times are equal. address, isScrollTop,
        // isUpdateCancel, scrollY, showLoading, showName, inUsingUserInfo and message_api_version
        // keep their previous values.
        long deviceTime = System.currentTimeMillis();
        this.id = 0;
        this.alias = "CZUR Mirror";
        this.bindUserId = 0;
        this.equipmentUID = "";
        this.serialNumber = "";
        this.licenceNumber = "";
        this.createOn = deviceTime;
        this.bindOn = 0;
        this.usingOn = deviceTime;
        this.offUsingOn = 0;
        this.connectNetworkTime = deviceTime;
        this.timeZone = "";
        this.inputStatus = 0;
        this.status = true;
        this.level = 1;
        this.sound = 3;
        this.sedentaryTime = 45;
        this.light = 5;
        this.standPositionImage = "";
        this.mac = "";
        this.binded = false;
        this.domestic = true;
        this.postureSwitch = 1;
        this.lightSwitch = 1;
        this.happySwitch = 0;
        // With light at 5 this gives "5", the same rule the copy methods apply when lightSwitch is
        // 1.
        this.lightName = "" + this.light;
        this.postureMode = 0;
        this.postureModeName = CZURConstants.SITTING_MODEL[this.postureMode];
        this.deviceUUID = this.mac;
        this.deviceName = "CZUR Mirror";
        // With level 1 this reads index length - 2, the second-to-last entry.
        this.sensitivity = CZURConstants.SITTING_SENSITIVITY[CZURConstants.SITTING_SENSITIVITY.length - 1 - this.level];
        this.longSit = CZURConstants.SITTING_LONG_SIT[1];
        this.perRight = 0;
        this.perLong = 0;
        this.perHappy = 0;
        this.dayUsing = 0;
        this.happyImgCount = 0;
        this.errorImgCount = 0;
        this.isOnline = false;
        //开心时刻
        this.isHappyTimeOpen = false;
        // The happy-time switch starts at 1 while isHappyTimeOpen is false. Its name is read at
        // index 1 directly, where the copy methods would read index 0 for a switch of 1.
        this.iHappyTimeSwitch = 1;
        this.happyTimeName = CZURConstants.SITTING_HAPPYTIME[this.iHappyTimeSwitch];
        this.isErrorTimeOpen = true;
        this.iErrorTimeSwitch = 1;
        this.errorTimeName = CZURConstants.SITTING_HAPPYTIME[this.iErrorTimeSwitch];

        this.readyForCheckUpdate = false;
        this.isCircleLoad = false;
        this.isHaveDataToday = false;
        this.isDeviceUpdating = false;
        this.isTheFirstBind = false;
    }

    /**
     * Ignores model's derived fields and recomputes them from the copied raw values. Unlike
     * updateDeviceModel, it also sets deviceUUID and deviceName and copies the daily figures, the
     * image counts and the screen flags. A null model throws NullPointerException on the first
     * field read.
     */
    public void setDeviceModel(SittingDeviceModel model){
        this.id = model.id;
        this.alias = model.alias;
        this.bindUserId = model.bindUserId;
        this.equipmentUID = model.equipmentUID;
        this.serialNumber = model.serialNumber;
        this.licenceNumber = model.licenceNumber;
        this.createOn = model.createOn;
        this.bindOn = model.bindOn;
        this.usingOn = model.usingOn;
        this.offUsingOn = model.offUsingOn;
        this.connectNetworkTime = model.connectNetworkTime;
        this.timeZone = model.timeZone;
        this.status = model.status;
        this.inputStatus = model.inputStatus;
        this.level = model.level;
        this.sound = model.sound;
        this.sedentaryTime = model.sedentaryTime;//单位/分钟
        this.light = model.light;
        this.standPositionImage = model.standPositionImage;
        this.binded = model.binded;
        this.domestic = model.domestic;
        this.postureSwitch = model.postureSwitch; //坐姿检测开关
        this.lightSwitch = model.lightSwitch; //补光开关
        this.happySwitch = model.happySwitch;
        //补光选项
        if(this.lightSwitch == 1) {
            // This must come after light and lightSwitch are copied, because the name is built
            // from this instance's copies.
            this.lightName = "" + this.light;
        } else {
            this.lightName = CZURConstants.SITTING_LIGHT_NAME_CLOSE;
        }
        //坐姿检测选项
        this.postureMode = model.postureMode;
        // A value above the last index becomes 1 before the lookup. For example, with three
        // entries, mode 5 becomes 1.
        if(this.postureMode > (CZURConstants.SITTING_MODEL.length - 1)) {
            this.postureMode = 1;
        }
        this.postureModeName = CZURConstants.SITTING_MODEL[this.postureMode];

        this.mac = model.mac;
        // deviceUUID follows mac and deviceName follows alias, replacing whatever model held in
        // those two fields.
        this.deviceUUID = model.mac;
        this.deviceName = model.alias;
        // Normalized after the copy, so a source sound of 0 ends up as 3.
        if(this.sound < 1 ){
            this.sound  = 3;
        }
        // Level is pulled into range before the lookup so the reversed index stays within the
        // array. For example, level 2 with four entries reads index 1.
        if(this.level < 0 || this.level > (CZURConstants.SITTING_SENSITIVITY.length - 1)) {
            this.level = 2;
        }
        this.sensitivity = CZURConstants.SITTING_SENSITIVITY[CZURConstants.SITTING_SENSITIVITY.length - 1 - this.level];
        // String concatenation turns the int into text, so 30 gives "30" plus the unit.
        this.longSit = this.sedentaryTime + CZURConstants.SITTING_LONG_SIT_UNIT;
        this.perRight = model.perRight;
        this.perLong = model.perLong;
        this.perHappy = model.perHappy;
        this.dayUsing = model.dayUsing;
        this.happyImgCount = model.happyImgCount;
        this.errorImgCount = model.errorImgCount;
        //开心时刻
        this.iHappyTimeSwitch = this.happySwitch;
        // Happy time follows happySwitch and error time follows postureSwitch. Each name index is
        // 1 minus its switch, which expects switch values of 0 or 1.
        this.isHappyTimeOpen = (this.iHappyTimeSwitch != 0 ? true : false);
        this.happyTimeName = CZURConstants.SITTING_HAPPYTIME[1 - this.iHappyTimeSwitch];
        this.iErrorTimeSwitch = this.postureSwitch;
        this.isErrorTimeOpen = (this.iErrorTimeSwitch == 0 ? false : true);
        this.errorTimeName = CZURConstants.SITTING_HAPPYTIME[1 - this.iErrorTimeSwitch];
        // These screen flags are copied here only; updateDeviceModel keeps the current ones.
        this.readyForCheckUpdate = model.readyForCheckUpdate;
        this.isCircleLoad = model.isCircleLoad;
        this.isHaveDataToday = model.isHaveDataToday;
        this.isDeviceUpdating = model.isDeviceUpdating;
        this.isTheFirstBind = model.isTheFirstBind;
        this.isUpdateCancel = model.isUpdateCancel;
    }

    //更新model信息
    public void updateDeviceModel(SittingDeviceModel model){
        // Does the same copy and normalization as setDeviceModel but leaves deviceUUID,
        // deviceName, perRight, perLong, perHappy, dayUsing, both image counts and every screen
        // flag unchanged.
        this.id = model.id;
        this.alias = model.alias;
        this.bindUserId = model.bindUserId;
        this.equipmentUID = model.equipmentUID;
        this.serialNumber = model.serialNumber;
        this.licenceNumber = model.licenceNumber;
        this.createOn = model.createOn;
        this.bindOn = model.bindOn;
        this.usingOn = model.usingOn;
        this.offUsingOn = model.offUsingOn;
        this.connectNetworkTime = model.connectNetworkTime;
        this.timeZone = model.timeZone;
        this.status = model.status;
        this.inputStatus = model.inputStatus;
        this.level = model.level;
        this.sound = model.sound;
        this.sedentaryTime = model.sedentaryTime;//单位/分钟
        this.light = model.light;
        this.standPositionImage = model.standPositionImage;
        this.binded = model.binded;
        this.domestic = model.domestic;
        this.postureSwitch = model.postureSwitch; //坐姿检测开关
        this.lightSwitch = model.lightSwitch;
        this.happySwitch = model.happySwitch;
        //补光选项
        if(this.lightSwitch == 1) {
            this.lightName = "" + this.light;
        } else {
            this.lightName = CZURConstants.SITTING_LIGHT_NAME_CLOSE;
        }
        //坐姿检测选项
        this.postureMode = model.postureMode;
        if(this.postureMode > (CZURConstants.SITTING_MODEL.length - 1)) {
            this.postureMode = 1;
        }
        this.postureModeName = CZURConstants.SITTING_MODEL[this.postureMode];
        // mac changes here without deviceUUID following it.
        this.mac = model.mac;
        if(this.sound < 1 ){
            this.sound  = 3;
        }
        if(this.level < 0 || this.level > (CZURConstants.SITTING_SENSITIVITY.length - 1)) {
            this.level = 2;
        }
        this.sensitivity = CZURConstants.SITTING_SENSITIVITY[CZURConstants.SITTING_SENSITIVITY.length - 1 - this.level];
        this.longSit = this.sedentaryTime + CZURConstants.SITTING_LONG_SIT_UNIT;
        //开心时刻
        this.iHappyTimeSwitch = this.happySwitch;
        this.isHappyTimeOpen = (this.iHappyTimeSwitch != 0 ? true : false);
        this.happyTimeName = CZURConstants.SITTING_HAPPYTIME[1 - this.iHappyTimeSwitch];
        this.iErrorTimeSwitch = this.postureSwitch;
        this.isErrorTimeOpen = (this.iErrorTimeSwitch == 0 ? false : true);
        this.errorTimeName = CZURConstants.SITTING_HAPPYTIME[1 - this.iErrorTimeSwitch];
    }

    public boolean isScrollTop() {
        return isScrollTop;
    }

    public void setScrollTop(boolean scrollTop) {
        isScrollTop = scrollTop;
    }

    public boolean isUpdateCancel() {
        return isUpdateCancel;
    }

    public void setUpdateCancel(boolean updateCancel) {
        isUpdateCancel = updateCancel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isTheFirstBind() {
        return isTheFirstBind;
    }

    public void setTheFirstBind(boolean theFirstBind) {
        isTheFirstBind = theFirstBind;
    }

    public boolean isDeviceUpdating() {
        return isDeviceUpdating;
    }

    public void setDeviceUpdating(boolean deviceUpdating) {
        isDeviceUpdating = deviceUpdating;
    }

    public boolean isHaveDataToday() {
        return isHaveDataToday;
    }

    public void setHaveDataToday(boolean haveDataToday) {
        isHaveDataToday = haveDataToday;
    }

    public boolean isCircleLoad() {
        return isCircleLoad;
    }

    public void setCircleLoad(boolean circleLoad) {
        isCircleLoad = circleLoad;
    }

    public int getHappySwitch() {
        return happySwitch;
    }

    public void setHappySwitch(int happySwitch) {
        this.happySwitch = happySwitch;
    }

    public int getPostureSwitch() {
        return postureSwitch;
    }

    /**
     * iErrorTimeSwitch and errorTimeName pick this up only on the next copy method.
     */
    public void setPostureSwitch(int postureSwitch) {
        this.postureSwitch = postureSwitch;
    }

    public long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getInputStatus() {
        return inputStatus;
    }

    public void setInputStatus(int inputStatus) {
        this.inputStatus = inputStatus;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Stores the value as given; range checking and the sensitivity string happen only in the copy
     * methods.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getLight() {
        return light;
    }

    /**
     * lightName is not rebuilt here, even when lightSwitch is 1.
     */
    public void setLight(int light) {
        this.light = light;
    }

    public String getLightName() {
        return lightName;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
    }

    public int getSedentaryTime() {
        return sedentaryTime;
    }

    /**
     * longSit keeps its old text until a copy method runs.
     */
    public void setSedentaryTime(int sedentaryTime) {
        this.sedentaryTime = sedentaryTime;
    }

    public String getStandPositionImage() {
        return standPositionImage;
    }

    public void setStandPositionImage(String standPositionImage) {
        this.standPositionImage = standPositionImage;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public String getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
    }

    public String getLongSit() {
        return longSit;
    }

    public void setLongSit(String longSit) {
        this.longSit = longSit;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getPerRight() {
        return perRight;
    }

    public void setPerRight(int perRight) {
        this.perRight = perRight;
    }

    public int getPerLong() {
        return perLong;
    }

    public void setPerLong(int perLong) {
        this.perLong = perLong;
    }

    public int getPerHappy() {
        return perHappy;
    }

    public void setPerHappy(int perHappy) {
        this.perHappy = perHappy;
    }

    public int getDayUsing() {
        return dayUsing;
    }

    public void setDayUsing(int dayUsing) {
        this.dayUsing = dayUsing;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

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

    public int getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }

    public String getInUsingUserInfo() {
        return inUsingUserInfo;
    }

    public void setInUsingUserInfo(String inUsingUserInfo) {
        this.inUsingUserInfo = inUsingUserInfo;
    }

    public String getEquipmentUID() {
        return equipmentUID;
    }

    public void setEquipmentUID(String equipmentUID) {
        this.equipmentUID = equipmentUID;
    }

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

    public long getConnectNetworkTime() {
        return connectNetworkTime;
    }

    public void setConnectNetworkTime(long connectNetworkTime) {
        this.connectNetworkTime = connectNetworkTime;
    }

    public boolean isBinded() {
        return binded;
    }

    public void setBinded(boolean binded) {
        this.binded = binded;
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

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    //传入值被忽略
    public void setDomestic(boolean domestic) {
    }

    /**
     * Returns the value last written by initDeviceModel or a copy method, since setDomestic stores
     * nothing.
     */
    public boolean isDomestic() {
        return domestic;
    }

    public long getBindOn() {
        return bindOn;
    }

    public void setBindOn(long bindOn) {
        this.bindOn = bindOn;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getiHappyTimeSwitch() {
        return iHappyTimeSwitch;
    }

    /**
     * Changes only this field; isHappyTimeOpen and happyTimeName are set separately, and the next
     * copy method overwrites this from happySwitch.
     */
    public void setiHappyTimeSwitch(int iHappyTimeSwitch) {
        this.iHappyTimeSwitch = iHappyTimeSwitch;
    }

    public String getHappyTimeName() {
        return happyTimeName;
    }

    public void setHappyTimeName(String happyTimeName) {
        this.happyTimeName = happyTimeName;
    }

    public boolean isHappyTimeOpen() {
        return isHappyTimeOpen;
    }

    public void setHappyTimeOpen(boolean happyTimeOpen) {
        isHappyTimeOpen = happyTimeOpen;
    }

    public int getiErrorTimeSwitch() {
        return iErrorTimeSwitch;
    }

    /**
     * The next copy method overwrites this from postureSwitch.
     */
    public void setiErrorTimeSwitch(int iErrorTimeSwitch) {
        this.iErrorTimeSwitch = iErrorTimeSwitch;
    }

    public String getErrorTimeName() {
        return errorTimeName;
    }

    public void setErrorTimeName(String errorTimeName) {
        this.errorTimeName = errorTimeName;
    }

    public boolean isErrorTimeOpen() {
        return isErrorTimeOpen;
    }

    public void setErrorTimeOpen(boolean errorTimeOpen) {
        isErrorTimeOpen = errorTimeOpen;
    }

    public int getPostureMode() {
        return postureMode;
    }

    /**
     * No range check here and postureModeName is not updated; only the copy methods clamp and
     * rename.
     */
    public void setPostureMode(int postureMode) {
        this.postureMode = postureMode;
    }

    public String getPostureModeName() {
        return postureModeName;
    }

    public void setPostureModeName(String postureModeName) {
        this.postureModeName = postureModeName;
    }

    public int getHappyImgCount() {
        return happyImgCount;
    }

    public void setHappyImgCount(int happyImgCount) {
        this.happyImgCount = happyImgCount;
    }

    public int getErrorImgCount() {
        return errorImgCount;
    }

    public void setErrorImgCount(int errorImgCount) {
        this.errorImgCount = errorImgCount;
    }

    public int getLightSwitch() {
        return lightSwitch;
    }

    /**
     * lightName is not updated until a copy method runs.
     */
    public void setLightSwitch(int lightSwitch) {
        this.lightSwitch = lightSwitch;
    }
}
