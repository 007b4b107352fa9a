package com.meldenix.cloud.network;

import com.meldenix.cloud.entity.AuraMateWrongQuestionModel;
import com.meldenix.cloud.entity.AuraMateWrongTagModel;
import com.meldenix.cloud.entity.EtSummaryDayEntity;
import com.meldenix.cloud.entity.realm.SyncEntity;
import com.meldenix.cloud.model.AuraCropModel;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.model.AuraErrorSitPictureListModel;
import com.meldenix.cloud.model.AuraErrorSitPictureModel;
import com.meldenix.cloud.model.AuraFileModel;
import com.meldenix.cloud.model.AuraFileTotalModel;
import com.meldenix.cloud.model.AuraHomeFileModel;
import com.meldenix.cloud.model.AuraMateColorModel;
import com.meldenix.cloud.model.AuraMateDeviceModel;
import com.meldenix.cloud.model.AuraMateFilesModel;
import com.meldenix.cloud.model.AuraMateReportModel;
import com.meldenix.cloud.model.AuraMateReportModelSub;
import com.meldenix.cloud.model.AuraMateShareUserModel;
import com.meldenix.cloud.model.AuraRecordModel;
import com.meldenix.cloud.model.AuraResultModel;
import com.meldenix.cloud.model.BaiduOcrSpotWay;
import com.meldenix.cloud.model.BaseModel;
import com.meldenix.cloud.model.ChannelModel;
import com.meldenix.cloud.model.CropModel;
import com.meldenix.cloud.model.DeviceConnectModel;
import com.meldenix.cloud.model.EtEquipmentModel;
import com.meldenix.cloud.model.EtFileModel;
import com.meldenix.cloud.model.EtPreviewModel;
import com.meldenix.cloud.model.FlattenImageModel;
import com.meldenix.cloud.model.FwModel;
import com.meldenix.cloud.model.HandwritingCountModel;
import com.meldenix.cloud.model.IndexEquipmentModel;
import com.meldenix.cloud.model.MissedCallModel;
import com.meldenix.cloud.model.NettyModel;
import com.meldenix.cloud.model.NettyModelStarry;
import com.meldenix.cloud.model.NotificationModel;
import com.meldenix.cloud.model.OriginalModel;
import com.meldenix.cloud.model.OssModel;
import com.meldenix.cloud.model.PdfModel;
import com.meldenix.cloud.model.ShareModel;
import com.meldenix.cloud.model.UserDeviceModel;
import com.meldenix.cloud.model.UserInfoModel;
import com.meldenix.cloud.model.UserInfoStarryModel;
import com.meldenix.cloud.model.UserShareModel;
import com.meldenix.cloud.model.VideoTokenModel;
import com.meldenix.cloud.model.WrongQuestionModel;
import com.meldenix.cloud.model.WrongQuestionPreviewModel;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpGet;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.network.core.MiaoHttpParam;
import com.meldenix.cloud.network.core.MiaoHttpPath;
import com.meldenix.cloud.network.core.MiaoHttpPost;
import com.meldenix.cloud.network.core.MiaoRetry;
import com.meldenix.cloud.ui.mirror.comm.SittingOssTokenModel;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingHappyTimePictureModel;
import com.meldenix.cloud.ui.mirror.model.SittingPositionModel;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;
import com.meldenix.cloud.ui.mirror.model.SittingSitPictureListModel;
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel;
import com.meldenix.cloud.ui.starry.network.StarryHttpManager;

import java.lang.reflect.Type;

@SuppressWarnings("unused")
public interface HttpServices {

    /**
     * 获取oss鉴权
     *
     * @param clientId 用户标识
     * @param clazz    clazz
     * @return 返回为OssModel对象
     */
    @MiaoHttpPost("v3/saomiao/apptoken")
    MiaoHttpEntity<OssModel> getOssInfo(@MiaoHttpParam("clientId") String clientId, Class<OssModel> clazz);

    /**
     * 获取用户信息
     *
     * @param u_id  用户id
     * @param clazz clazz
     * @return 返回结果
     */
    @MiaoHttpGet("v1/user/info")
    MiaoHttpEntity<UserInfoModel> userInfo(@MiaoHttpParam("u_id") String u_id, Class<UserInfoModel> clazz);

    /**
     * 获取用户信息
     *
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v1/user/info")
    void userInfo(@MiaoHttpParam("u_id") String u_id, Class<UserInfoModel> clazz, MiaoHttpManager.Callback<UserInfoModel> callback);

    /**
     * 获取通道
     */
    @MiaoHttpGet("v3/endpoint")
    void channel(Class<ChannelModel> clazz, MiaoHttpManager.Callback<ChannelModel> callback);

    /**
     * Unbinds an Aura device. The deviceId fills the {deviceId} path segment, and u_id is sent as
     * a named parameter. The call goes out as a GET even though it changes server state. The reply
     * is read as a plain String and delivered only through the callback.
     */
    @MiaoHttpGet("v3/aura/unbind/{deviceId}")
    void unbindAuraMate(@MiaoHttpParam("u_id") String u_id, @MiaoHttpPath("deviceId") String deviceId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 设备检查更新
     *
     * @param u_id     用户id
     * @param deviceId 设备uid
     * @param clazz    clazz
     * @return MiaoHttpEntity<FwModel>
     */
    @MiaoHttpGet("v1/device/checkFw")
    MiaoHttpEntity<FwModel> checkFwUpdate(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("deviceId") String deviceId, Class<FwModel> clazz);

    /**
     * 设备网络检测
     *
     * @param s_num 设备序列号
     * @param clazz clazz
     */
    @MiaoHttpPost("v1/device/network")
    void deviceBindInspect(@MiaoHttpParam("s_num") String s_num, Class<UserInfoModel> clazz, MiaoHttpManager.Callback<UserInfoModel> callback);


    /**
     * 设备绑定
     *
     * @param u_id  用户id
     * @param s_num 设备序列号
     */
    @MiaoHttpPost("v1/device/bind")
    void deviceBind(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("s_num") String s_num, Class<UserDeviceModel> clazz, MiaoHttpManager.Callback<UserDeviceModel> callback);

    /**
     * 设备绑定
     *
     * @param u_id  用户id
     * @param s_num 设备序列号
     */
    @MiaoHttpPost("v1/device/pbind")
    void deviceBindPublicBind(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("s_num") String s_num, Class<UserDeviceModel> clazz, MiaoHttpManager.Callback<UserDeviceModel> callback);

    /**
     * 删除设备
     *
     * @param deviceId 设备id
     * @param u_id     用户id
     * @param clazz    clazz
     */
    @MiaoHttpGet("v1/device/unbind/{deviceId}")
    void unbindDevice(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpParam("u_id") String u_id, Class<BaseModel> clazz, MiaoHttpManager.Callback<BaseModel> callback);

    /**
     * 设备网络检测
     *
     * @param deviceId   设备UUID
     * @param createTime 超时时间
     */
    @MiaoHttpPost("v1/device/network/ok/{deviceId}")
    void deviceNetwork(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpParam("createTime") String createTime, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获得设备列表
     *
     * @param u_id       用户id
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpGet("v1/device/list")
    void getDevice(@MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<EtEquipmentModel> callback);

    /**
     * 查询共享设备
     *
     * @param deviceId   设备id
     * @param u_id       用户id
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpGet("v1/device/user/list/{deviceId}")
    void getShareUser(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<UserShareModel> callback);

    /**
     * 添加共享用户
     *
     * @param deviceId 设备id
     * @param userId   用户id
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v1/device/add/user/{deviceId}/{userId}")
    void addDeviceShareUser(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpPath("userId") String userId, @MiaoHttpParam("u_id") String u_id, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 移除共享用户
     *
     * @param deviceId 设施id
     * @param userId   用户id
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v1/device/delete/user/{deviceId}/{userId}")
    void removeDeviceShareUser(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpPath("userId") String userId, @MiaoHttpParam("u_id") String u_id, Class<BaseModel> clazz, MiaoHttpManager.Callback<BaseModel> callback);

    /**
     * 删除共享用户
     *
     * @param u_id       用户id
     * @param deviceId   设施id
     * @param userIds    userIds
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpPost("v1/device/delete/users")
    void deleteShareUsers(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("deviceId") String deviceId, @MiaoHttpParam("userIds") String userIds, Type resultType, MiaoHttpManager.Callback<UserInfoModel> callback);

    /**
     * 申请使用
     *
     * @param deviceId 设施id
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v1/device/apply/using/{deviceId}")
    void applyDevice(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpParam("u_id") String u_id, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 上传notify key
     *
     * @param u_id     u_id  用户id
     * @param uuid     uuid
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v1/account/register/device")
    void postAuraHomeUUID(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("token") String uuid, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 设施转移
     *
     * @param deviceId 设施id
     * @param userId   转移目标用户id
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v1/device/transfer/user/{deviceId}/{userId}")
    void transferDevice(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpPath("userId") String userId, @MiaoHttpParam("u_id") String u_id, Class<BaseModel> clazz, MiaoHttpManager.Callback<BaseModel> callback);

    /**
     * 修改设施名称
     *
     * @param deviceId 设备id
     * @param u_id     用户id
     * @param alias    修改名称
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v1/device/set/alias/{deviceId}")
    void changerDeviceName(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("alias") String alias, Class<BaseModel> clazz, MiaoHttpManager.Callback<BaseModel> callback);

    /**
     * 设施公有
     *
     * @param deviceId     设备id
     * @param u_id         用户id
     * @param switchPublic 设施开关
     * @param clazz        clazz
     * @param callback     callback
     */
    @MiaoHttpPost("v1/device/ispublic")
    void publicDevice(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("deviceId") String deviceId, @MiaoHttpParam("switchPublic") String switchPublic, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 最近一个月的文件时间点
     *
     * @param u_id     用户id
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpGet("v1/file/summary/day")
    MiaoHttpEntity<EtSummaryDayEntity> getEtSummaryDaySync(@MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 获取设备列表
     *
     * @param u_id       用户id
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpGet("v1/device/list")
    MiaoHttpEntity<EtEquipmentModel> getDeviceSync(@MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 获取设备列表
     *
     * @param u_id       用户id
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpGet("v3/aura/list")
    MiaoHttpEntity<AuraDeviceModel> getAuraDevicesSync(@MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 获得设备列表
     *
     * @param u_id       用户id
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpGet("v3/aura/list")
    void getAuraDevices(@MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<AuraDeviceModel> callback);

    /**
     * Returns the shared Aura device data as a MiaoHttpEntity rather than through a callback. It
     * calls v3/aura/getAuraShareDevice, not the v3/aura/list path used by getAuraDevicesSync and
     * getAuraDevices. Its result model is AuraMateDeviceModel, not AuraDeviceModel, so the two
     * lists cannot be read with the same resultType. Only u_id is sent.
     */
    @MiaoHttpGet("v3/aura/getAuraShareDevice")
    MiaoHttpEntity<AuraMateDeviceModel> getAuraShareDeviceSync(@MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 创建文件夹
     *
     * @param u_id         用户id
     * @param equipmentUid 设备uid
     * @param name         文件夹名称
     * @param ownerId      用户id or sn
     * @param clazz        clazz
     * @param callback     callback
     */
    @MiaoHttpPost("v3/aura/dir/create")
    void createAuraFolder(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("equipmentUid") String equipmentUid, @MiaoHttpParam("name") String name, @MiaoHttpParam("ownerId") String ownerId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 修改文件系统页面名称
     *
     * @param u_id     u_id 用户id
     * @param dirId    文件夹id
     * @param name     name 文件夹名称
     * @param ownerId  用户id or sn
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/dir/rename")
    void changeAuraFolderName(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("dirId") String dirId, @MiaoHttpParam("name") String name, @MiaoHttpParam("ownerId") String ownerId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 修改设施名称
     *
     * @param deviceId 设备id
     * @param u_id     用户id
     * @param alias    修改名称
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/set/alias/{deviceId}")
    void changeAuraName(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("alias") String alias, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * orderDate 最后一次刷新时间
     *
     * @param u_id       用户id
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpPost("v3/aura/getMissedCall")
    void getMissedCall(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("orderDate") String orderDate, Type resultType, MiaoHttpManager.Callback<MissedCallModel> callback);

    /**
     * orderDate 最后一次刷新时间
     *
     * @param u_id       用户id
     * @param orderDate  最后一次刷新时间
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpPost("v3/aura/getMissedCall")
    MiaoHttpEntity<MissedCallModel> getMissedCallSync(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("orderDate") String orderDate, Type resultType);

    /**
     * 最近的未接来电
     *
     * @param u_id       用户id
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpPost("v3/aura/recent/missedCall")
    MiaoHttpEntity<MissedCallModel> getMissedCall30s(@MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 获得设备列表
     *
     * @param userId     用户id
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpGet("v3/mini/getAllFunc")
    void getEquipmentList(@MiaoHttpParam("userId") String userId, Type resultType, MiaoHttpManager.Callback<IndexEquipmentModel> callback);

    /**
     * bind device
     *
     * @param userId    userId
     * @param equipName equipName
     */
    @MiaoHttpPost("v3/mini/addFunc")
    void addEquipment(@MiaoHttpParam("userId") String userId, @MiaoHttpParam("equipName") String equipName, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * unbind device
     *
     * @param userId    userId
     * @param equipName equipName
     * @param clazz     clazz
     * @param callback  callback
     */
    @MiaoHttpPost("v3/mini/delFunc")
    void removeEquipment(@MiaoHttpParam("userId") String userId, @MiaoHttpParam("equipName") String equipName, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 图片恢复原图 后去图片id 返回存在oss上面的文件名
     *
     * @param fileId   文件id
     * @param type     类型
     * @param mode     模式
     * @param u_id     用户id
     * @param callback callback
     */
    @MiaoHttpGet("v1/file/picture/{fileId}/{type}/{mode}")
    void getOriginalImage(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("type") String type, @MiaoHttpPath("mode") String mode, @MiaoHttpParam("u_id") String u_id, Class<OriginalModel> clazz, MiaoHttpManager.Callback<OriginalModel> callback);

    /**
     * 日期排序的时间查询
     *
     * @param day      (时间点)
     * @param size     (size  查询大小)
     * @param u_id     （用户id）
     * @param callback callback
     */
    @MiaoHttpGet("v1/file/time/day/beforeandafter/{size}")
    void clickFile(@MiaoHttpParam("seqNum") String day, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Class<EtPreviewModel> clazz, MiaoHttpManager.Callback<EtPreviewModel> callback);

    /**
     * 先前查询
     *
     * @param seqNum   (时间点 ： 时间戳)
     * @param size     (size  查询大小)
     * @param u_id     （用户id）
     * @param callback callback
     */
    @MiaoHttpGet("v1/file/time/before/{seqNum}/{size}")
    void atTimeBeforeFiles(@MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<EtFileModel.FilesBean> callback);

    /**
     * 往后查询
     *
     * @param seqNum   （时间点）
     * @param size     (size  查询大小)
     * @param u_id     （用户id）
     * @param callback callback
     */
    @MiaoHttpGet("v1/file/time/after/{seqNum}/{size}")
    void atTimeAfterFiles(@MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<EtFileModel.FilesBean> callback);

    /**
     * 历史首页查询
     *
     * @param size     (size  查询大小)
     * @param u_id     用户id
     * @param callback callback
     */
    @MiaoHttpGet("v1/file/category/latest/{folderId}/{size}")
    void getEtFiles(@MiaoHttpPath("folderId") String fileFolderId, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Class<EtFileModel> clazz, MiaoHttpManager.Callback<EtFileModel> callback);

    /**
     * 分类查询文件
     *
     * @param folderId 文件夹id
     * @param size     (size  查询大小)
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v1/file/category/latest/{folderId}/{size}")
    void classifyGetFile(@MiaoHttpPath("folderId") String folderId, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Class<EtFileModel> clazz, MiaoHttpManager.Callback<EtFileModel> callback);

    /**
     * Blocking form of the folder listing that getEtFiles and classifyGetFile request through a
     * callback, at the same path. The folder id and page size both go into the path as text. For
     * example, fileFolderId "12" with size "20" requests v1/file/category/latest/12/20 with u_id
     * as a parameter. The response is read into the concrete EtFileModel class given by clazz.
     */
    @MiaoHttpGet("v1/file/category/latest/{folderId}/{size}")
    MiaoHttpEntity<EtFileModel> getEtFileSync(@MiaoHttpPath("folderId") String fileFolderId, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Class<EtFileModel> clazz);

    /**
     * 分页查询文件夹和文件
     *
     * @param seqNum     seqNum
     * @param size       (size  查询大小)
     * @param type       type
     * @param u_id       用户id
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpGet("v1/file/category/latest/paging/{seqNum}/{size}/{type}")
    void getEtFolderAndFiles(@MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpPath("type") String type, @MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<EtFileModel> callback);

    /**
     * 分页查询文件夹和文件
     *
     * @param seqNum     seqNum
     * @param size       (size  查询大小)
     * @param type       type
     * @param u_id       用户id
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpGet("v1/file/category/latest/paging/{seqNum}/{size}/{type}")
    MiaoHttpEntity<EtFileModel> getEtFolderAndFilesSync(@MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpPath("type") String type, @MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 按照天查询首页
     *
     * @param day    (时间点 yyyyMMdd)
     * @param size   (size  查询大小)
     * @param u_id   用户id
     * @param result result
     */
    @MiaoHttpGet("v1/file/day/query")
    MiaoHttpEntity<EtFileModel.FilesBean> getEtFileByDaySync(@MiaoHttpParam("day") String day, @MiaoHttpParam("size") String size, @MiaoHttpParam("u_id") String u_id, Type result);

    /**
     * 获取某一天之后新增的文件
     *
     * @param seqNum     (时间点 ： 时间戳)
     * @param size       (size  查询大小)
     * @param u_id       （用户id）
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpGet("v1/file/time/day/after/{size}")
    MiaoHttpEntity<EtFileModel.FilesBean> getFileByTimeAfter(@MiaoHttpParam("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 获取新增的文件
     *
     * @param size       (size  查询大小)
     * @param u_id       （用户id）
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpGet("v1/file/time/day/new/{size}")
    MiaoHttpEntity<EtFileModel.FilesBean> getFileByTime(@MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 同步服务器时间
     *
     * @param userId 用户id
     * @param clazz  clazz
     * @return 返回结果
     */
    @MiaoHttpPost("v3/books/serverTime")
    MiaoHttpEntity<String> getServerTime(@MiaoHttpParam("userId") String userId, Class<String> clazz);

    /**
     * 同步服务器时间
     *
     * @param userId   用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/books/serverTime")
    void getReportServerTime(@MiaoHttpParam("userId") String userId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获取空间容量，照片，同步时用到
     *
     * @param user_id  user_id
     * @param request  request
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/books/v3/books/getFileSize")
    MiaoHttpEntity<String> getFileSize(@MiaoHttpParam("u_id") String user_id, @MiaoHttpParam("request") String request, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 纠正查询
     *
     * @param size     (每次获取增加多少个文件)
     * @param seqNum   (图片Id)
     * @param u_id     (用户id)
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpGet("v1/file/category/after/{folderId}/{seqNum}/{size}")
    MiaoHttpEntity<EtFileModel.FilesBean> getFilesLoadMore(@MiaoHttpPath("folderId") String fileFolderId, @MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 历史列表跟新
     *
     * @param seqNum     (时间点 yyyyMMdd)
     * @param size       (size  查询大小)
     * @param u_id       用户id
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpGet("v1/file/day/query")
    MiaoHttpEntity<EtFileModel.FilesBean> getFilesLoadMoreByDay(@MiaoHttpParam("day") String day, @MiaoHttpParam("seqNum") String seqNum, @MiaoHttpParam("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 当前目录点击图片  (目前是往后查询)
     *
     * @param folderId   当前播放文件所在文件夹id
     * @param seqNum     文件系统页面某一天文件中的fileId
     * @param size       size
     * @param u_id       用户id
     * @param clazz      clazz
     * @param callback   callback
     */
    @MiaoHttpGet("v1/file/category/beforeandafter/{folderId}/{seqNum}/{size}")
    void clickFileAtCategory(@MiaoHttpPath("folderId") String folderId, @MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Class<EtPreviewModel> clazz, MiaoHttpManager.Callback<EtPreviewModel> callback);

    /**
     * 历史详情往前查
     *
     * @param equipmentUID 设备uid
     * @param folderId     当前播放文件所在文件夹id
     * @param seqNum       文件系统页面某一天文件中的fileId
     * @param size         size
     * @param u_id         用户id
     * @param resultType   resultType
     * @param callback     callback
     */
    @MiaoHttpGet("v3/aura/category/before/{equipmentUID}/{dirId}/{seqNum}/{size}")
    void getBeforeAuraFiles(@MiaoHttpPath("equipmentUID") String equipmentUID, @MiaoHttpPath("dirId") String folderId, @MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<AuraFileModel> callback);

    /**
     * 历史详情往后查
     *
     * @param folderId   当前播放文件所在文件夹id
     * @param seqNum     文件系统页面某一天文件中的fileId
     * @param size       size
     * @param u_id       用户id
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpGet("v1/file/category/after/{folderId}/{seqNum}/{size}")
    void afterGetFilesInFolder(@MiaoHttpPath("folderId") String folderId, @MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<EtFileModel.FilesBean> callback);

    /**
     * 创建文件夹
     *
     * @param u_id     u_id
     * @param name     name
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v1/file/dir/create")
    void createFolder(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("name") String name, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 移动文件
     *
     * @param u_id     用户id
     * @param fileIds  文件id
     * @param dirId    分类id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v1/file/move")
    void fileMove(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileIds") String fileIds, @MiaoHttpParam("dirId") String dirId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 修改文件夹名称
     *
     * @param u_id     u_id 用户id
     * @param fileIds  文件夹id
     * @param name     文件夹名称
     * @param clazz    clazz  clazz
     * @param callback callback 回调
     */
    @MiaoHttpPost("v1/file/dir/rename")
    void fileRename(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("dirId") String fileIds, @MiaoHttpParam("name") String name, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 删除文件夹
     *
     * @param u_id     用户id
     * @param fileIds  文件夹id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v1/file/delete")
    @MiaoRetry(false)
    void deleteFiles(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileIds") String fileIds, @MiaoHttpParam("dirIds") String dirIds, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 图片裁剪分享
     *
     * @param u_id   用户id
     * @param fileId 需要裁剪的图片id
     * @param mode   模式
     * @param width  原图宽度
     * @param height 原图高度
     * @param angle  图片角度
     * @param cutX   裁剪x
     * @param cutY   裁剪y
     * @param cutW   裁剪w方向长度
     * @param cutH   裁剪h方向长度
     * @param type   类型
     * @param clazz  clazz
     */
    @MiaoHttpPost("v1/file/cut")
    @MiaoRetry(false)
    void mCrop(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileId") String fileId, @MiaoHttpParam("type") String type, @MiaoHttpParam("mode") String mode, @MiaoHttpParam("width") String width, @MiaoHttpParam("height") String height, @MiaoHttpParam("angle") String angle, @MiaoHttpParam("cutX") String cutX, @MiaoHttpParam("cutY") String cutY, @MiaoHttpParam("cutWidth") String cutW, @MiaoHttpParam("cutHeight") String cutH, Class<CropModel> clazz, MiaoHttpManager.Callback<CropModel> callback);

    /**
     * 图片分享
     *
     * @param u_id     用户id
     * @param fileKey  需要分享的图片id key
     * @param callback callback
     * @param clazz    clazz
     */
    @MiaoHttpPost("v1/file/share")
    void share(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileKey") String fileKey, Class<ShareModel> clazz, MiaoHttpManager.Callback<ShareModel> callback);

    /**
     * 图片分享
     *
     * @param u_id     用户id
     * @param fileKey  需要分享的图片id key
     * @param clazz    clazz
     * @return 返回结果
     */
    @MiaoHttpPost("v1/file/share")
    MiaoHttpEntity<ShareModel> share(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileKey") String fileKey, Class<ShareModel> clazz);

    /**
     * 图片智能裁剪
     *
     * @param fileId 需要裁剪的图片id
     * @param mode   模式
     * @param u_id   用户id
     * @param clazz  clazz
     * @return 返回结果
     */
    @MiaoHttpGet("v1/file/flatten/{fileId}/{mode}")
    MiaoHttpEntity<FlattenImageModel> getFlattenImage(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("mode") String mode, @MiaoHttpParam("u_id") String u_id, Class<FlattenImageModel> clazz);

    /**
     * 图片智能裁剪重新请求的细致
     *
     * @param fileId 需要裁剪的图片id
     * @param mode   模式
     * @param u_id   用户id
     * @param clazz  clazz
     * @return 返回结果 response
     */
    @MiaoHttpGet("v1/file/flatten/result/{fileId}/{mode}")
    MiaoHttpEntity<FlattenImageModel> getFlattenImageResponse(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("mode") String mode, @MiaoHttpParam("u_id") String u_id, Class<FlattenImageModel> clazz);

    /**
     * 调色图片裁剪
     *
     * @param fileId 需要裁剪的图片id
     * @param color  颜色
     * @param u_id   用户id
     * @param clazz  clazz
     * @return 返回结果
     */
    @MiaoHttpGet("v1/file/color/{fileId}/{color}")
    MiaoHttpEntity<FlattenImageModel> getColorImage(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("color") String color, @MiaoHttpParam("u_id") String u_id, Class<FlattenImageModel> clazz);

    /**
     * 调色图片重新请求的结果
     *
     * @param fileId 需要裁剪的图片id
     * @param color  颜色
     * @param u_id   用户id
     * @param clazz  clazz
     * @return 返回结果
     */
    @MiaoHttpGet("v1/file/color/result/{fileId}/{color}")
    MiaoHttpEntity<FlattenImageModel> getColorImageResponse(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("color") String color, @MiaoHttpParam("u_id") String u_id, Class<FlattenImageModel> clazz);

    /**
     * 获得netty账号，密码，通道
     *
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v3/tcp/nodes")
    void getNettyUrl(@MiaoHttpParam("u_id") String u_id, Class<NettyModel> clazz, MiaoHttpManager.Callback<NettyModel> callback);

    /**
     * 设备绑定测试
     *
     * @param deviceId 设备id
     */
    @MiaoHttpPost("v1/device/network/audio/{deviceId}")
    MiaoHttpEntity<DeviceConnectModel> connectDevice(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpParam("ssid") String ssid, @MiaoHttpParam("password") String pd, Class<DeviceConnectModel> clazz);

    /**
     * 获取录像列表
     *
     * @param userId   用户id
     * @param str      页码
     * @param clazz    接收实体
     * @param callback 回调接口
     */
    @MiaoHttpGet("v3/agora/records")
    void getAuraRecordMovies(@MiaoHttpParam("userId") String userId, @MiaoHttpParam("page") String str, Class<AuraRecordModel> clazz, MiaoHttpManager.Callback<AuraRecordModel> callback);

    /**
     * 添加成员
     *
     * @param userId   用户id
     * @param equId    设备id
     * @param uid      成员id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/addShareMember")
    void addAuraMateShareUser(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUid") String equId, @MiaoHttpParam("memberId") String uid, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获得分享用户列表
     *
     * @param userId   user
     * @param equId    设备id
     * @param sn       序列号
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/getAllShareMember")
    void getAuraMateShareUser(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUid") String equId, @MiaoHttpParam("ownerId") String sn, Type resultType, MiaoHttpManager.Callback<AuraMateShareUserModel> callback);

    /**
     * 分享用户转让
     *
     * @param userId   user
     * @param uid      设备id
     * @param tId      需要转让的uid
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v3/aura/transfer/{deviceId}")
    void transferAuraMateShareUser(@MiaoHttpPath("deviceId") String uid, @MiaoHttpParam("u_id") String userId, @MiaoHttpParam("transferUserId") String tId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 删除分享用户
     *
     * @param userId   user
     * @param eid      设备id
     * @param tid      需要删除的uid
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/deleteShareMember")
    void deleteAuraMateShareUser(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUid") String eid, @MiaoHttpParam("memberId") String tid, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 绑定设备
     *
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/mirror/bind")
    void bindSittingDevice(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("equipmentUuid") String equipmentUuid, @MiaoHttpParam("mac") String mac, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 坐姿设置
     *
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v3/aura/config")
    void sittingPositionSetting(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("equipmentUID") String equipmentUuid, @MiaoHttpParam("status") String status, @MiaoHttpParam("level") String level, @MiaoHttpParam("standPositionImage") String standPositionImage, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获取坐姿配置
     *
     * @param u_id     用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v3/aura/getConfig")
    void getSittingPositionInfo(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("equipmentUID") String equipmentUuid, Class<SittingPositionModel> clazz, MiaoHttpManager.Callback<SittingPositionModel> callback);

    /**
     * 获取桌游列表
     */
    @MiaoHttpPost("v3/mirror/device/list")
    void getSittingDevices(@MiaoHttpParam("u_id") String userId, Type resultType, MiaoHttpManager.Callback<SittingDeviceModel> callback);

    /**
     * 桌游设置等级
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSittingDeviceLevel(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equpmentUUID, @MiaoHttpParam("level") String level, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 桌游设置灯光
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSittingDeviceLightLevel(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equpmentUUID, @MiaoHttpParam("light") String light, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 桌游设置状态
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSittingDeviceStatus(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equpmentUUID, @MiaoHttpParam("status") String status, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 桌游设置标准坐姿图片
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSittingDeviceStandPositionImage(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equpmentUUID, @MiaoHttpParam("standPositionImage") String standPositionImage, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 桌游设置声音
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSittingDeviceSound(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equpmentUUID, @MiaoHttpParam("sound") String sound, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 桌游设置久坐时间
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSittingDeviceSedentaryTime(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equpmentUUID, @MiaoHttpParam("sedentaryTime") String sedentaryTime, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 桌游设置录入状态
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSittingDeviceInputStatus(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equpmentUUID, @MiaoHttpParam("inputStatus") String inputStatus, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 桌游设置全部参数
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSettingAll(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equipmentUID,
                       @MiaoHttpParam("level") String level, @MiaoHttpParam("status") String status, @MiaoHttpParam("sound") String sound,
                       @MiaoHttpParam("sedentaryTime") String time, @MiaoHttpParam("light") String light, @MiaoHttpParam("inputStatus") String inputStatus,
                       @MiaoHttpParam("standPositionImage") String standPositionImage, @MiaoHttpParam("postureMode") String postureMode,
                       @MiaoHttpParam("postureSwitch") String postureSwitch, @MiaoHttpParam("lightSwitch") String lightSwitch,
                       @MiaoHttpParam("happySwitch") String happySwitch, Class<String> clazz, MiaoHttpManager.Callback<String> callback);


    /**
     * 设置矫正模式
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSettingPostureMode(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equipmentUID,
                               @MiaoHttpParam("postureMode") String postureMode, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 设置矫正开关
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSettingPostureSwitch(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equipmentUID,
                                 @MiaoHttpParam("postureSwitch") String postureSwitch, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 设置灯光开关
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSettingLightSwitch(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equipmentUID,
                               @MiaoHttpParam("lightSwitch") String lightSwitch, Class<String> clazz, MiaoHttpManager.Callback<String> callback);


    /**
     * 设置happy开关
     */
    @MiaoHttpPost("v3/mirror/config/set")
    void setSettingHappySwitch(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUID") String equipmentUID,
                               @MiaoHttpParam("happySwitch") String happySwitch, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 解绑设备
     */
    @MiaoHttpPost("v3/mirror/unbind")
    void unbindSitting(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid,
                       @MiaoHttpParam("mac") String mac, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 设置设备名称
     */
    @MiaoHttpPost("v3/mirror/setAlias")
    void setDeviceAlias(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid,
                        @MiaoHttpParam("alias") String alias, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获取桌游镜头列表
     */
    @MiaoHttpPost("v3/mirror/report/img/beforeafter")
    MiaoHttpEntity<SittingSitPictureListModel> getSittingHappyTimePictureBeforeAfter(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("type") String type, @MiaoHttpParam("offsetId") String offsetId, @MiaoHttpParam("dateString") String dateString, Type resultType);

    /**
     * 获取桌游镜头列表
     */
    @MiaoHttpPost("v3/mirror/report/img/before")
    MiaoHttpEntity<SittingHappyTimePictureModel> getSittingHappyTimePictureBefore(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("type") String type, @MiaoHttpParam("offsetId") String offsetId, @MiaoHttpParam("dateString") String dateString, Type resultType);

    /**
     * 获取桌游镜头列表
     */
    @MiaoHttpPost("v3/mirror/report/img/after")
    MiaoHttpEntity<SittingHappyTimePictureModel> getSittingHappyTimePictureAfter(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("type") String type, @MiaoHttpParam("offsetId") String offsetId, @MiaoHttpParam("dateString") String dateString, Type resultType);


    /**
     * 清空删除镜头
     */
    @MiaoHttpPost("v3/mirror/report/img/delete")
    void deleteSittingHappyTimePicture(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("dataIds") String dateSets, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获取桌游OSS
     *
     * @param u_id     用户id
     * @param clientId 用户标识
     * @param clazz    clazz
     */
    @MiaoHttpPost("v3/mirror/oss/token")
    MiaoHttpEntity<SittingOssTokenModel> getSittingOssInfo(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("clientId") String clientId, Class<SittingOssTokenModel> clazz);

    /**
     * 设置桌游图片
     */
    @MiaoHttpPost("v3/mirror/addImgData")
    void submitSittingHappyPicture(@MiaoHttpParam("userId") String userId, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("imgDatas") String imgDatas, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获取所有报告
     */
    @MiaoHttpPost("v3/aura/getAllUseReport")
    MiaoHttpEntity<AuraMateReportModel> getAllUseReport(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid, @MiaoHttpParam("orderDate") String orderDate, Type resultType);


    /**
     * 获取使用报告
     */
    @MiaoHttpPost("v3/aura/getUseReport")
    void getUserReport(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid, @MiaoHttpParam("orderDate") String orderDate, Type resultType, MiaoHttpManager.Callback<AuraMateReportModel> callback);


    /**
     * 获取夹子报告
     */
    @MiaoHttpPost("v3/aura/beforeAfterUseReports")
    MiaoHttpEntity<AuraMateReportModelSub> beforeAfterUseReports(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid, @MiaoHttpParam("type") String days, @MiaoHttpParam("reportId") String reportId, @MiaoHttpParam("size") String size, Type resultType);

    /**
     * 获取夹子报告
     */
    @MiaoHttpPost("v3/aura/beforeUseReportList")
    MiaoHttpEntity<AuraMateReportModelSub> beforeUseReportList(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid, @MiaoHttpParam("type") String days, @MiaoHttpParam("reportId") String reportId, @MiaoHttpParam("size") String size, Type resultType);

    /**
     * 获取夹子报告
     */
    @MiaoHttpPost("v3/aura/afterUseReportList")
    MiaoHttpEntity<AuraMateReportModelSub> afterUseReportList(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid, @MiaoHttpParam("type") String days, @MiaoHttpParam("reportId") String reportId, @MiaoHttpParam("size") String size, Type resultType);

    /**
     * 获取坐姿报告
     */
    @MiaoHttpPost("v3/mirror/beforeAfterUseReports")
    MiaoHttpEntity<SittingReportModelSub> getBeforeAfterSittingReports(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid, @MiaoHttpParam("type") String days, @MiaoHttpParam("reportId") String reportId, @MiaoHttpParam("size") String size, Type resultType);

    /**
     * 获取坐姿报告
     */
    @MiaoHttpPost("v3/mirror/beforeUseReportList")
    MiaoHttpEntity<SittingReportModelSub> getBeforeSittingReports(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid, @MiaoHttpParam("type") String days, @MiaoHttpParam("reportId") String reportId, @MiaoHttpParam("size") String size, Type resultType);

    /**
     * 获取坐姿报告
     */
    @MiaoHttpPost("v3/mirror/afterUseReportList")
    MiaoHttpEntity<SittingReportModelSub> getAfterSittingReports(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("equipmentUuid") String equipmentUuid, @MiaoHttpParam("type") String days, @MiaoHttpParam("reportId") String reportId, @MiaoHttpParam("size") String size, Type resultType);

    /**
     * 获取用户信息
     */
    @MiaoHttpPost("czur/accountInfo")
    void getStarryUserInfo(@MiaoHttpParam("u_id") String userId, Type resultType, MiaoHttpManager.Callback<StarryUserInfoModel> callback
    );

    /**
     * 获取用户信息
     */
    @MiaoHttpPost("account/getPersonalInfo")
    void getStarryUserInfo(@MiaoHttpParam("u_id") String userId, Class<UserInfoStarryModel> clazz, MiaoHttpManager.Callback<UserInfoStarryModel> callback);

    /**
     * 获取netty节点
     */
    @MiaoHttpGet("netty/node")
    void getNettyStarryUrl(@MiaoHttpParam("u_id") String userId, Class<NettyModel> clazz, MiaoHttpManager.Callback<NettyModel> callback);

    /**
     * 获取netty节点
     */
    @MiaoHttpGet("netty/node")
    void getNettyUrl(@MiaoHttpParam("u_id") String userId, Class<NettyModelStarry> clazz, StarryHttpManager.Callback<NettyModelStarry> callback);

    /**
     * 设置错误坐姿数据收集
     */
    @MiaoHttpPost("v3/aura/saveDataCollection")
    void setErrorSitSetting(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("dataCollection") String enableErrorSitSetting, Class<String> clazz, MiaoHttpManager.Callback<String> callback);


    /**
     * 获取通知设置
     */
    @MiaoHttpPost("v3/aura/getUserNoticeSettings")
    void getNoticeSetting(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, Class<NotificationModel> clazz, MiaoHttpManager.Callback<NotificationModel> callback);


    /**
     * 获取错误坐姿设置
     */
    @MiaoHttpPost("v3/aura/getUserNoticeSettings")
    void getErrorSitSetting(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, Class<NotificationModel> clazz, MiaoHttpManager.Callback<NotificationModel> callback);


    /**
     * 设置通知
     */
    @MiaoHttpPost("v3/aura/saveUserNoticeSettings")
    void setNoticeSetting(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("notification") String notification, Class<String> clazz, MiaoHttpManager.Callback<String> callback);


    /**
     * 设置使用通知
     */
    @MiaoHttpPost("v3/aura/saveUserNoticeSettings")
    void setNoticeUseSetting(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("useNotification") String useNotification, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 设置新文件通知
     */
    @MiaoHttpPost("v3/aura/saveUserNoticeSettings")
    void setNoticeFileSetting(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("newFileNotification") String newFileNotification, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 设置离线通知
     */
    @MiaoHttpPost("v3/aura/saveUserNoticeSettings")
    void setNoticeOfflineSetting(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("offlineNotification") String offlineNotification, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 手写识别充值
     */
    @MiaoHttpPost("v3/books/recharge")
    void handwritingRecharge(@MiaoHttpParam("userId") String userId, @MiaoHttpParam("code") String code, Class<HandwritingCountModel> clazz, MiaoHttpManager.Callback<HandwritingCountModel> callback);

    /**
     * 手写识别计费
     */
    @MiaoHttpPost("v3/books/charge")
    void handwritingCharge(@MiaoHttpParam("userId") String userId, Class<HandwritingCountModel> clazz, MiaoHttpManager.Callback<HandwritingCountModel> callback);

    /**
     * 检查手写识别提醒
     */
    @MiaoHttpPost("v3/books/check/notice")
    void checkNoticeHandwriting(@MiaoHttpParam("userId") String userId, Class<HandwritingCountModel> clazz, MiaoHttpManager.Callback<HandwritingCountModel> callback);


    /**
     * 获取手写识别次数
     */
    @MiaoHttpPost("v3/books/getByUid")
    void getHandwritingCount(@MiaoHttpParam("userId") String userId, Class<HandwritingCountModel> clazz, MiaoHttpManager.Callback<HandwritingCountModel> callback);

    /**
     * 获取视频通话token
     */
    @MiaoHttpPost("v3/aura/public/getToken")
    void getVideoToken(@MiaoHttpParam("uid") String userId, @MiaoHttpParam("channelName") String equUUId, Class<VideoTokenModel> clazz, MiaoHttpManager.CallbackNetwork<VideoTokenModel> callback);


    /**
     * 获取视频通话支持HD分辨率
     */
    @MiaoHttpGet("v3/agora/hd")
    void isSupportAuraHD(@MiaoHttpParam("sn") String sn, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获取视频通话HD分辨率是否超过180天
     */
    @MiaoHttpGet("v3/agora/timeout")
    void isAuraHDMore180Days(@MiaoHttpParam("sn") String sn, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * Posts only u_id and returns the reply read into BaiduOcrSpotWay. There is no callback, so
     * the caller receives the MiaoHttpEntity directly and must not expect a callback to fire.
     */
    @MiaoHttpPost("v1/user/getSpotWay")
    MiaoHttpEntity<BaiduOcrSpotWay> getSpotWaySync(@MiaoHttpParam("u_id") String userId,Class<BaiduOcrSpotWay> clazz);

    /**
     * 纠正查询
     *
     * @param size     (每次获取增加多少个文件)
     * @param seqNum   (图片Id)
     * @param u_id     (用户id)
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpGet("v3/aura/category/after/{equipmentUID}/{dirId}/{seqNum}/{size}")
    MiaoHttpEntity<AuraFileModel> getAfterAuraFilesSync(@MiaoHttpPath("equipmentUID") String equipmentUID, @MiaoHttpPath("dirId") String fileFolderId, @MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * 当前目录点击图片  (目前是往后查询)
     *
     * @param folderId   当前播放文件所在文件夹id
     * @param fileId     文件系统页面某一天文件中的fileId
     * @param size       size
     * @param u_id       用户id
     * @param clazz      clazz
     * @param callback   callback
     */
    @MiaoHttpGet("v3/aura/category/beforeandafter/{equipmentUID}/{dirId}/{seqNum}/{size}")
    void getAuraFiles(@MiaoHttpPath("equipmentUID") String equipmentUID, @MiaoHttpPath("dirId") String folderId, @MiaoHttpPath("seqNum") String fileId, @MiaoHttpPath("size") String size, @MiaoHttpParam("ownerId") String ownerId, @MiaoHttpParam("u_id") String u_id, Class<AuraFileTotalModel> clazz, MiaoHttpManager.Callback<AuraFileTotalModel> callback);

    /**
     * 当前目录点击图片  (目前是往后查询)
     *
     * @param folderId   当前播放文件所在文件夹id
     * @param seqNum     文件系统页面某一天文件中的fileId
     * @param size       size
     * @param u_id       用户id
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpGet("v3/aura/category/after/{equipmentUID}/{dirId}/{seqNum}/{size}")
    void getAfterAuraFiles(@MiaoHttpPath("equipmentUID") String equipmentUID, @MiaoHttpPath("dirId") String folderId, @MiaoHttpPath("seqNum") String seqNum, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<AuraFileModel> callback);

    /**
     * 历史首页查询
     *
     * @param size     (size  查询大小)
     * @param u_id     用户id
     * @param callback callback
     */
    @MiaoHttpGet("v3/aura/category/latest/paging/{equUID}/{dirId}/{seq}/{size}/{type}")
    void getAuraPage(@MiaoHttpPath("equUID") String equUID, @MiaoHttpPath("dirId") String dirId, @MiaoHttpPath("seq") String seq, @MiaoHttpPath("size") String size,@MiaoHttpPath("type") String type, @MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ownerId") String ownerId, Class<AuraHomeFileModel> clazz, MiaoHttpManager.CallbackNetwork<AuraHomeFileModel> callback);

    /**
     * 历史首页查询
     *
     * @param size     (size  查询大小)
     * @param u_id     用户id
     */
    @MiaoHttpGet("v3/aura/category/latest/paging/{equUID}/{dirId}/{seq}/{size}/{type}")
    MiaoHttpEntity<AuraHomeFileModel> getAuraHomeFileSync(@MiaoHttpPath("equUID") String equUID, @MiaoHttpPath("dirId") String dirId, @MiaoHttpPath("seq") String seq, @MiaoHttpPath("size") String size,@MiaoHttpPath("type") String type, @MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ownerId") String ownerId, Class<AuraHomeFileModel> clazz);

    /**
     * 历史首页查询
     *
     * @param size     (size  查询大小)
     * @param u_id     用户id
     */
    @MiaoHttpGet("v3/aura/category/after/{equipmentUID}/{dirId}/{seqNum}/{size}")
    MiaoHttpEntity<AuraHomeFileModel> getAuraMateMoreFileSync(@MiaoHttpPath("equipmentUID") String equUID, @MiaoHttpPath("dirId") String dirId, @MiaoHttpPath("seqNum") String seq, @MiaoHttpPath("size") String size, @MiaoHttpParam("u_id") String u_id, Class<AuraHomeFileModel> clazz);

    /**
     * 获取设备密钥
     *
     * @param u_id     用户id
     * @param udid     设备标识
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/key")
    void getAuraKey(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, Class<String> clazz, MiaoHttpManager.CallbackNetwork<String> callback);

    /**
     * 获取所有文件夹
     *
     * @param u_id         用户id
     * @param ownerId      用户id or sn
     * @param equipmentUID 设备uid
     * @param resultType   resultType
     * @param callback     callback
     */
    @MiaoHttpPost("v3/aura/getAllDir")
    void getAuraMateAllDir(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ownerId") String ownerId, @MiaoHttpParam("equipmentUID") String equipmentUID, Type resultType, MiaoHttpManager.CallbackNetwork<AuraMateFilesModel> callback);


    /**
     * 裁剪分享
     *
     * @param u_id   用户id
     * @param fileId 文件(图片)fileId
     * @param mode   模式
     * @param width  原图宽度
     * @param height 原图高度
     * @param angle  图片角度
     * @param cutX   裁剪X
     * @param cutY   裁剪Y
     * @param cutW   裁剪宽度
     * @param cutH   裁剪高度
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/cut")
    @MiaoRetry(false)
    void auraCrop(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileId") String fileId, @MiaoHttpParam("mode") String mode, @MiaoHttpParam("width") String width, @MiaoHttpParam("height") String height, @MiaoHttpParam("angle") String angle, @MiaoHttpParam("cutX") String cutX, @MiaoHttpParam("cutY") String cutY, @MiaoHttpParam("cutWidth") String cutW, @MiaoHttpParam("cutHeight") String cutH, @MiaoHttpParam("ownerId") String ownerId, Class<AuraCropModel> clazz, MiaoHttpManager.Callback<AuraCropModel> callback);

    /**
     * 图片分享
     *
     * @param u_id     用户id
     * @param fileKey  需要分享的图片key
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/share")
    void auraShare(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileKey") String fileKey, Class<ShareModel> clazz, MiaoHttpManager.Callback<ShareModel> callback);

    /**
     * 图片智能裁剪
     *
     * @param fileId 需要裁剪的图片id
     * @param mode   模式
     * @param u_id   用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v3/aura/flatten/{fileId}/{mode}")
    void getAuraFlatten(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("mode") String mode, @MiaoHttpParam("u_id") String u_id, Class<AuraResultModel> clazz, MiaoHttpManager.Callback<AuraResultModel> callback);

    /**
     * 图片智能裁剪
     *
     * @param fileId 需要裁剪的图片id
     * @param mode   模式
     * @param u_id   用户id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpGet("v3/aura/flatten/result/{fileId}/{mode}")
    void getAuraFlattenResult(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("mode") String mode, @MiaoHttpParam("u_id") String u_id, Class<AuraResultModel> clazz, MiaoHttpManager.Callback<AuraResultModel> callback);

    /**
     * 图片智能裁剪
     *
     * @param fileId 需要裁剪的图片id
     * @param mode   模式
     * @param u_id   用户id
     * @param clazz  clazz
     * @return 返回结果
     */
    @MiaoHttpGet("v3/aura/flatten/{fileId}/{mode}")
    MiaoHttpEntity<AuraResultModel> getAuraFlattenSync(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("mode") String mode, @MiaoHttpParam("u_id") String u_id, Class<AuraResultModel> clazz);

    /**
     * 图片智能裁剪
     *
     * @param fileId 需要裁剪的图片id
     * @param mode   模式
     * @param u_id   用户id
     * @param clazz  clazz
     * @return 返回结果
     */
    @MiaoHttpGet("v3/aura/flatten/result/{fileId}/{mode}")
    MiaoHttpEntity<AuraResultModel> getAuraSyncFlattenResult(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("mode") String mode, @MiaoHttpParam("u_id") String u_id, Class<AuraResultModel> clazz);

    /**
     * 调色图片
     *
     * @param fileId  图片id
     * @param color   颜色
     * @param u_id    用户id
     * @param ownerId 用户id or sn
     * @param clazz   clazz
     * @return 返回结果
     */
    @MiaoHttpGet("v3/aura/color/{fileId}/{color}")
    MiaoHttpEntity<AuraMateColorModel> getAuraMateColorImage(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("color") String color, @MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ownerId") String ownerId, Class<AuraMateColorModel> clazz);

    /**
     * 调色图片结果
     *
     * @param fileId  图片id
     * @param color   颜色
     * @param u_id    用户id
     * @param ownerId 用户id or sn
     * @param clazz   clazz
     * @return 返回结果
     */
    @MiaoHttpGet("v3/aura/color/result/{fileId}/{color}")
    MiaoHttpEntity<AuraMateColorModel> getAuraMateColorImageResponse(@MiaoHttpPath("fileId") String fileId, @MiaoHttpPath("color") String color, @MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ownerId") String ownerId, Class<AuraMateColorModel> clazz);


    /**
     * 错题裁剪
     *
     * @param u_id    用户id
     * @param fileId  需要裁剪的图片id
     * @param mode    模式
     * @param width   原图宽度
     * @param height  原图高度
     * @param angle   角度
     * @param tagId   标签id
     * @param eDSN    用户id or sn
     * @param jsonStr 错题数据
     * @param clazz   clazz
     */
    @MiaoHttpPost("v3/aura/addWrongQuestion")
    @MiaoRetry(false)
    void wrongQuestionCrop(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileId") String fileId, @MiaoHttpParam("mode") String mode, @MiaoHttpParam("width") String width, @MiaoHttpParam("height") String height, @MiaoHttpParam("angle") String angle, @MiaoHttpParam("tagId") String tagId, @MiaoHttpParam("ownerId") String eDSN, @MiaoHttpParam("questionStr") String jsonStr, Class<BaseModel> clazz, MiaoHttpManager.Callback<BaseModel> callback);

    /**
     * oss回传服务器
     *
     * @param u_id    用户id
     * @param fileId  需要裁剪的图片id
     * @param mode    模式
     * @param width   原图宽度
     * @param height  原图高度
     * @param angle   角度
     * @param tagId   标签id
     * @param eDSN    用户id or sn
     * @param jsonStr 错题数据
     * @param clazz   clazz
     * @return 返回结果
     */
    @MiaoHttpPost("v3/aura/addWrongQuestion")
    @MiaoRetry(false)
    MiaoHttpEntity<BaseModel> questionCrop(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileId") String fileId, @MiaoHttpParam("mode") String mode, @MiaoHttpParam("width") String width, @MiaoHttpParam("height") String height, @MiaoHttpParam("angle") String angle, @MiaoHttpParam("tagId") String tagId, @MiaoHttpParam("ownerId") String eDSN, @MiaoHttpParam("questionStr") String jsonStr, Class<BaseModel> clazz);

    /**
     * oss回传服务器的回调
     *
     * @param u_id      用户id
     * @param randomKey 返回oss的判定码
     * @param clazz     clazz
     * @return 返回结果 response
     */
    @MiaoHttpPost("v3/aura/addWrongQuestion/result")
    MiaoHttpEntity<WrongQuestionModel> questionCropResult(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("randomKey") String randomKey, Class<WrongQuestionModel> clazz);

    /**
     * 添加错题本标签
     *
     * @param u_id     用户id
     * @param eId      设备uid
     * @param esn      设备sn
     * @param tagName  添加标签名称
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/addWrongQuestionTag")
    void addWrongQuestionTag(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("equipmentUid") String eId, @MiaoHttpParam("ownerId") String esn, @MiaoHttpParam("tagName") String tagName, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获得错题本标签
     *
     * @param u_id       用户id
     * @param eId        设备uid
     * @param esn        设备sn
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpPost("v3/aura/getAllWrongQuestionTag")
    void getWrongQuestionTag(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("equipmentUid") String eId, @MiaoHttpParam("ownerId") String esn, Type resultType, MiaoHttpManager.Callback<AuraMateWrongTagModel> callback);

    /**
     * 获得错题本标签
     *
     * @param u_id       用户id
     * @param eId        设备uid
     * @param esn        设备sn
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpPost("v3/aura/getAllWrongQuestionTag")
    MiaoHttpEntity<AuraMateWrongTagModel> getWrongQuestionTagSync(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("equipmentUid") String eId, @MiaoHttpParam("ownerId") String esn, Type resultType);

    /**
     * 删除错题本标签
     *
     * @param u_id     用户id
     * @param eId      设备uid
     * @param esn      设备sn
     * @param tagid    标签id
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/deleteWrongQuestionTag")
    void deleteWrongQuestionTag(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("equipmentUid") String eId, @MiaoHttpParam("ownerId") String esn, @MiaoHttpParam("tagId") String tagid, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * size 每次加载的数据量
     * ownerId 用户id or Sn
     */
    @MiaoHttpGet("v3/aura/getAllWrongQuestion")
    MiaoHttpEntity<AuraMateWrongQuestionModel> getWrongQuestionSync(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ownerId") String esn, @MiaoHttpParam("tagId") String tagid, @MiaoHttpParam("questionId") String questionId, @MiaoHttpParam("size") String size, Type resultType);

    /**
     * ownerId 用户id or Sn
     */
    @MiaoHttpPost("v3/aura/getAllWrongQuestionTag")
    void getWrongQuestion(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ownerId") String esn, @MiaoHttpParam("tagId") String tagid, Type resultType, MiaoHttpManager.Callback<AuraMateWrongTagModel> callback);

    /**
     * questionId:该错题前后的数据段
     * size ：获取个数
     * tagId 标签id
     */
    @MiaoHttpGet("v3/aura/getBeforeAndAfterWrongQuestionById")
    void getWrongQuestionBeforeAndAfter(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ownerId") String esn, @MiaoHttpParam("tagId") String tagid, @MiaoHttpParam("questionId") String questionId, @MiaoHttpParam("size") String size, Class<WrongQuestionPreviewModel> clazz, MiaoHttpManager.Callback<WrongQuestionPreviewModel> callback);

    /**
     * 删除错题本
     *
     * @param u_id        用户id
     * @param esn         设备sn
     * @param questionids questionids
     * @param clazz       clazz
     * @param callback    callback
     */
    @MiaoHttpPost("v3/aura/deleteWrongQuestion")
    void deleteWrongQuestionQuestion(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ownerId") String esn, @MiaoHttpParam("questionIdStr") String questionids, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 获取标准坐姿图片
     *
     * @param u_id     用户id
     * @param eId      dataId
     * @param re       relationId
     * @param clazz    clazz
     */
    @MiaoHttpPost("v3/aura/report/error/standard")
    MiaoHttpEntity<String> getStandarSitPicture(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("dataId") String eId, @MiaoHttpParam("relationId") String re, Class<String> clazz);

    /**
     * 删除夹子纠错模块
     *
     * @param u_id     用户id
     * @param userIds  relationId
     * @param reIds    dataIds
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/report/error/delete")
    void deleteAuraErrorSitPicture(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("relationId") String userIds, @MiaoHttpParam("dataIds") String reIds, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 查询夹子举报模块
     *
     * @param u_id       用户id
     * @param udid       用户设备标识
     * @param type       日期
     * @param offsetId   当前数据的具体id
     * @param reIds      reIds
     * @param resultType resultType
     */
    @MiaoHttpPost("v3/aura/report/error/before")
    MiaoHttpEntity<AuraErrorSitPictureModel> getAuraErrorSitPictureBefore(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("dateString") String type, @MiaoHttpParam("offsetId") String offsetId, @MiaoHttpParam("relationId") String reIds, Type resultType);

    /**
     * 查询夹子举报模块
     *
     * @param u_id       用户id
     * @param udid       用户设备标识
     * @param type       日期
     * @param offsetId   当前数据的具体id
     * @param reIds      reIds
     * @param resultType resultType
     */
    @MiaoHttpPost("v3/aura/report/error/after")
    MiaoHttpEntity<AuraErrorSitPictureModel> getAuraErrorSitPictureAfter(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("dateString") String type, @MiaoHttpParam("offsetId") String offsetId, @MiaoHttpParam("relationId") String reIds, Type resultType);

    /**
     * 查询夹子举报模块
     *
     * @param u_id       用户id
     * @param udid       用户设备标识
     * @param type       日期
     * @param offsetId   当前数据的具体id
     * @param reIds      reIds
     * @param resultType resultType
     */
    @MiaoHttpPost("v3/aura/report/error/beforeafter")
    MiaoHttpEntity<AuraErrorSitPictureListModel> getAuraErrorSitPictureBeforeAfter(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("udid") String udid, @MiaoHttpParam("dateString") String type, @MiaoHttpParam("offsetId") String offsetId, @MiaoHttpParam("relationId") String reIds, Type resultType);

    /**
     * 夹子举报功能
     *
     * @param u_id     用户id
     * @param eId      dataId
     * @param re       relationId
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/report/error/feedback")
    void feedbackAuraErrorSit(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("dataId") String eId, @MiaoHttpParam("relationId") String re, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 移动文件
     *
     * @param u_id     用户id
     * @param esn      文件id
     * @param tagId    目标文件夹id
     * @param memId    用户id or sn
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/move")
    void moveAuraFolder(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileIds") String esn, @MiaoHttpParam("dirId") String tagId, @MiaoHttpParam("ownerId") String memId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 删除文件和文件夹
     *
     * @param u_id      用户id
     * @param fileIds   fileIds
     * @param dirIds    dirIds
     * @param ownerId   ownerId
     * @param clazz     clazz
     * @param callback  callback
     */
    @MiaoHttpPost("v3/aura/delete")
    void deleteAuraFolder(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileIds") String fileIds, @MiaoHttpParam("dirIds") String dirIds, @MiaoHttpParam("ownerId") String ownerId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 退出共享成员
     *
     * @param u_id     用户id
     * @param esn      esn
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/exitShareMember")
    void exitShareMember(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("equipmentUid") String esn, @MiaoHttpParam("ownerId") String ownerId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * PDF获取
     *
     * @param u_id     用户id
     * @param tag      ossKeys
     * @param type     fileName
     * @param key      pdfType
     * @param isOption qualityType
     * @param clazz    clazz
     */
    @MiaoHttpPost("v2/pdf/generate")
    @MiaoRetry(false)
    MiaoHttpEntity<PdfModel> pdf(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ossKeys") String tag, @MiaoHttpParam("fileName") String type, @MiaoHttpParam("pdfType") String key, @MiaoHttpParam("qualityType") String isOption, @MiaoHttpParam("horizontal") String ho, Class<PdfModel> clazz);

    /**
     * PDF获取
     *
     * @param u_id        用户id
     * @param fileId      fileId
     * @param randomKey   randomKey
     * @param clazz       clazz
     */
    @MiaoHttpPost("v2/pdf/generate/result")
    MiaoHttpEntity<PdfModel> pdfResult(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("id") String fileId, @MiaoHttpParam("randomKey") String randomKey, Class<PdfModel> clazz);


    /**
     * PDF数据同步
     *
     * @param u_id       用户id
     * @param resultType resultType
     * @param callback   callback
     */
    @MiaoHttpPost("v2/pdf/time")
    void pdfList(@MiaoHttpParam("u_id") String u_id, Type resultType, MiaoHttpManager.Callback<PdfModel> callback);

    /**
     * PDF数据同步
     *
     * @param u_id      用户id
     * @param resultType resultType
     * @return 返回结果
     */
    @MiaoHttpPost("v2/pdf/time")
    MiaoHttpEntity<PdfModel> pdfListSync(@MiaoHttpParam("u_id") String u_id, Type resultType);

    /**
     * PDF删除
     *
     * @param u_id     用户id
     * @param key      key
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v2/pdf/delete")
    @MiaoRetry(false)
    void pdfDelete(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileIds") String key, Class<String> clazz, MiaoHttpManager.Callback<String> callback);


    /**
     * PDF获取
     *
     * @param u_id     用户id
     * @param tag      ossKeys
     * @param type     fileName
     * @param key      ownerId
     * @param clazz    clazz
     */
    @MiaoHttpPost("v3/aura/pdf/generate")
    @MiaoRetry(false)
    MiaoHttpEntity<PdfModel> auraPdf(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("ossKeys") String tag, @MiaoHttpParam("fileName") String type, @MiaoHttpParam("ownerId") String key, Class<PdfModel> clazz);

    /**
     * PDF删除
     *
     * @param u_id     用户id
     * @param key      key
     * @param clazz    clazz
     * @param callback callback
     */
    @MiaoHttpPost("v3/aura/pdf/delete")
    @MiaoRetry(false)
    void auraPdfDelete(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("fileIds") String key, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * PDF获取
     *
     * @param u_id        用户id
     * @param fileId      fileId
     * @param randomKey   randomKey
     */
    @MiaoHttpPost("v3/aura/pdf/generate/result")
    MiaoHttpEntity<PdfModel> auraPdfResult(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("id") String fileId, @MiaoHttpParam("randomKey") String randomKey, @MiaoHttpParam("ownerId") String key, Class<PdfModel> clazz);


    /**
     * PDF数据同步
     *
     * @param resultType resultType
     */
    @MiaoHttpPost("v3/aura/pdf/time")
    MiaoHttpEntity<PdfModel> auraPdfListSync(@MiaoHttpParam("u_id") String u_id, Type resultType);



    /**
     * 注册推送uuid
     */
    @MiaoHttpPost("v3/aura/addPushUuid")
    void getUUID(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("type") String type, @MiaoHttpParam("bundle") String bundle, @MiaoHttpParam("platform") String platform,
                 @MiaoHttpParam("uuid") String uuid, @MiaoHttpParam("token") String token, @MiaoHttpParam("voip") String voip, @MiaoHttpParam("vendor") String vendor,
                 @MiaoHttpParam("lang") String lang, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 移除推送uuid
     */
    @MiaoHttpPost("v3/aura/removePushUuid")
    void removeUUID(@MiaoHttpParam("u_id") String u_id, @MiaoHttpParam("type") String type, @MiaoHttpParam("bundle") String bundle, @MiaoHttpParam("platform") String platform,
                    @MiaoHttpParam("uuid") String uuid, Class<String> clazz, MiaoHttpManager.Callback<String> callback);


    /**
     * 设备网络检测
     */
    @MiaoHttpPost("v1/device/network/ok/{deviceId}")
    MiaoHttpEntity<String> deviceOk(@MiaoHttpPath("deviceId") String deviceId, @MiaoHttpParam("createTime") String createTime, Class<String> clazz);


    /**
     * 同步到服务器。
     */
    @MiaoHttpPost("v3/books/synchronous")
    void syncDataToServer(@MiaoHttpParam("synJson") String jsonStr, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

    /**
     * 同步到服务器。
     */
    @MiaoHttpPost("v3/books/synchronous")
    MiaoHttpEntity<String> syncDataToServer(@MiaoHttpParam("synJson") String jsonStr, Class<String> clazz);

    /**
     * Overloads the other getFileByTime, which takes (size, u_id, Type) and calls
     * v1/file/time/day/new/{size}. This one takes (u_id, synTime, Class<SyncEntity>) and posts to
     * v3/books/getByTime. Because Class implements Type, Java picks the overload by the static
     * type of the third argument. For example, getFileByTime(uid, time, SyncEntity.class) binds
     * here. A variable declared as Type, or a Class of any other model, goes to the day/new
     * endpoint with the first two strings read as size and u_id. If either third parameter type
     * changes, calls that look unchanged can silently switch endpoint and argument meaning. The
     * synTime value is posted under the name "synTime", while the Java parameter is called time.
     */
    @MiaoHttpPost("v3/books/getByTime")
    MiaoHttpEntity<SyncEntity> getFileByTime(@MiaoHttpParam("u_id") String userId, @MiaoHttpParam("synTime") String time, Class<SyncEntity> clazz);

    /**
     * 删除迷你后台的所有笔记资料
     */
    @MiaoHttpPost("v3/books/deleteAll")
    MiaoHttpEntity<String> deleteServerBooks(@MiaoHttpParam("u_id") String userId, Class<String> clazz, MiaoHttpManager.Callback<String> callback);

}
