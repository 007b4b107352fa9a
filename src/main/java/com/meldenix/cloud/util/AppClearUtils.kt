/*
 * Holds the app-wide steps for wiping one user's data, starting or stopping NettyService,
 * refreshing account info into the preference stores and gating entry to BelneNexActivity on
 * permissions. Logout runs logoutAndCleanData, which posts stop and logout events and opens
 * LoginActivity. It then hands off to clearLastUserData, which deletes the user's file folder on
 * an IO thread and afterwards calls clearAllUserData on the main thread. clearAllUserData resets
 * the five preference stores, stops the service, and empties the Realm tables and image caches.
 * The preference objects and the Realm instance are lazy values that every later call reuses.
 */
package com.meldenix.cloud.util

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.badoo.mobile.util.WeakHandler
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.R
import com.meldenix.cloud.entity.realm.BookEntity
import com.meldenix.cloud.entity.realm.BookPdfEntity
import com.meldenix.cloud.entity.realm.DownloadEntity
import com.meldenix.cloud.entity.realm.HomeCacheEntity
import com.meldenix.cloud.entity.realm.MessageEntity
import com.meldenix.cloud.entity.realm.MissedCallEntity
import com.meldenix.cloud.entity.realm.OcrEntity
import com.meldenix.cloud.entity.realm.PageEntity
import com.meldenix.cloud.entity.realm.PdfDownloadEntity
import com.meldenix.cloud.entity.realm.PdfEntity
import com.meldenix.cloud.entity.realm.SPReportEntity
import com.meldenix.cloud.entity.realm.SPReportEntitySub
import com.meldenix.cloud.entity.realm.SPReportSittingEntity
import com.meldenix.cloud.entity.realm.SyncBookEntity
import com.meldenix.cloud.entity.realm.SyncPageEntity
import com.meldenix.cloud.entity.realm.SyncPdfEntity
import com.meldenix.cloud.entity.realm.SyncTagEntity
import com.meldenix.cloud.entity.realm.TagEntity
import com.meldenix.cloud.entity.realm.WifiHistoryEntity
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.LogoutEvent
import com.meldenix.cloud.event.StopServiceEvent
import com.meldenix.cloud.event.StopSyncTimeCountEvent
import com.meldenix.cloud.event.UserInfoEvent
import com.meldenix.cloud.model.AuraMateDeviceModel
import com.meldenix.cloud.model.AuraMateNewFileRemind
import com.meldenix.cloud.model.UserInfoModel
import com.meldenix.cloud.model.UserInfoStarryModel
import com.meldenix.cloud.netty.observer.NettyService
import com.meldenix.cloud.netty.observer.NettyUtils
import com.meldenix.cloud.network.HttpManager
import com.meldenix.cloud.network.core.MiaoHttpEntity
import com.meldenix.cloud.network.core.MiaoHttpManager
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.preferences.FirstPreferences
import com.meldenix.cloud.preferences.MirrorOfflinePreferences
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.account.LoginActivity
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.BelneNexActivity
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.api.StarryRepository
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel
import com.meldenix.cloud.ui.starry.utils.RomUtils
import com.meldenix.cloud.vendorPush.VendorPushTask
import com.meldenix.czurutils.log.logI
import com.facebook.drawee.backends.pipeline.Fresco
import io.realm.Realm
import java.io.File
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

private const val TAG: String = "AppClearUtils"

object AppClearUtils {
    /**
     * Assigned on each clearAllUserData call. firstPreferences reads it on first use, so that lazy
     * value must not be touched before context is set, and it keeps the first context it saw.
     */
    lateinit var context: Application

    private val userPreferences: UserPreferences by lazy {
        UserPreferences.getInstance()
    }

    private val firstPreferences: FirstPreferences by lazy {
        FirstPreferences.getInstance(context)
    }

    /**
     * Created on first use and reused after that. A Realm instance is confined to the thread that
     * opened it, so clearAllUserData, its only user, must always run on that thread; through
     * clearLastUserData that is the main thread.
     */
    private val realm by lazy {
        Realm.getDefaultInstance()
    }

    private val starryPreferences: StarryPreferences by lazy {
        StarryPreferences.getInstance()
    }

    private val mirrorPreferences: MirrorOfflinePreferences by lazy {
        MirrorOfflinePreferences.getInstance()
    }

    private val belnenexPreferences: BelneNexPreferences by lazy {
        BelneNexPreferences.getInstance()
    }

    @JvmStatic
    fun clearAllUserData(application: Application) {
        // Set before firstPreferences is first read below, since that lazy value needs context.
        context = application

        // Drops the static activity reference held in StarryActivity for the cleared session.
        StarryActivity.mainActivity = null

        userPreferences.resetUser()
        firstPreferences.resetFirstPreference()
        mirrorPreferences.clear()
        starryPreferences.clear()
        belnenexPreferences.clear()

        // A fresh default model is written after starryPreferences.clear(), so the store holds an
        // empty model rather than the previous user's.
        val newStarryUserInfoModel = StarryUserInfoModel()
        StarryPreferences.getInstance().setStarryUserinfoModel(newStarryUserInfoModel)
        //停止nettyService，稍等后再确认一次
        if (ServiceUtils.isServiceRunning(NettyService::class.java)) {
            NettyUtils.getInstance().stopNettyService()
        }
        // The 200 ms pause gives the service time to stop; if it still reports running, stop is
        // called a second time. An interrupted sleep is swallowed, and the second check still
        // runs.
        try {
            Thread.sleep(200)
        } catch (e: Exception) {
        }
        if (ServiceUtils.isServiceRunning(NettyService::class.java)) {
            NettyUtils.getInstance().stopNettyService()
        }

        //清除所有数据库数据
        realm.executeTransaction {
            realm.where(SPReportEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(SPReportEntitySub::class.java).findAll().deleteAllFromRealm()
            realm.where(SPReportSittingEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(PageEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(TagEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(BookEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(PdfEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(BookPdfEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(SyncPdfEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(OcrEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(SyncTagEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(SyncPageEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(SyncBookEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(PdfDownloadEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(DownloadEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(HomeCacheEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(AuraMateNewFileRemind::class.java).findAll().deleteAllFromRealm()
            realm.where(WifiHistoryEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(AuraMateDeviceModel::class.java).findAll().deleteAllFromRealm()
            realm.where(MessageEntity::class.java).findAll().deleteAllFromRealm()
            realm.where(MissedCallEntity::class.java).findAll().deleteAllFromRealm()
        }

        //清除所有缓存的图片
        Fresco.getImagePipeline().clearCaches()
        // Only the pdf folder under filesDir is emptied here; clearLastUserData removes the
        // contents of the per-user folder.
        CleanUtils.cleanCustomDir(Utils.getApp().filesDir.toString() + File.separator + "pdf/")

        // Set after resetFirstPreference, so the reset above cannot overwrite it.
        firstPreferences.setIsFirstAuraPrompt(true)
    }

    @JvmStatic
    fun startNettyStarryService() {
        // Starts the service only when a network is connected and the service is not already
        // running, so repeated calls skip the start.
        if (NetworkUtils.isConnected() && !ServiceUtils.isServiceRunning(NettyService::class.java)) {
            logI("AppClearUtils.startNettyStarryService.NettyService.class")
            NettyUtils.getInstance().startNettyService()
        }
    }

    @JvmStatic
    fun reStartNettyStarryService() {
        // Unlike the start path, this skips the running check and restarts whenever a network is
        // connected.
        if (NetworkUtils.isConnected()) {
            NettyUtils.getInstance().restartNettyService()
        }
    }

    @JvmStatic
    fun requestUserInfo() {
        // Sends the user info request with the stored user id; all five callbacks are empty, so
        // nothing from the reply is kept here.
        HttpManager.getInstance().request().userInfo(
            UserPreferences.getInstance().userId,
            UserInfoModel::class.java,
            object : MiaoHttpManager.CallbackNetwork<UserInfoModel> {
                override fun onStart() {

                }

                override fun onNoNetwork() {

                }

                override fun onResponse(entity: MiaoHttpEntity<UserInfoModel>?) {

                }

                override fun onFailure(entity: MiaoHttpEntity<UserInfoModel>?) {

                }

                override fun onError(e: Exception) {

                }

            })
    }

    @JvmStatic
    fun getStarryUserInfo() {
        // Fetches the Starry user info for the stored user id; the response is only logged, not
        // saved.
        HttpManager.getInstance().requestStarry().getStarryUserInfo(
            userPreferences.userId,
            UserInfoStarryModel::class.java,
            object : MiaoHttpManager.Callback<UserInfoStarryModel> {
                override fun onStart() {
                }

                override fun onResponse(entity: MiaoHttpEntity<UserInfoStarryModel>?) {
                    logI("AppClearUtils.getStarryUserInfo.entity=$entity")
                }

                override fun onFailure(entity: MiaoHttpEntity<UserInfoStarryModel>?) {
                }

                override fun onError(e: Exception) {
                }
            }
        )
    }

    @JvmStatic
    fun getStarryUserAccount() {
        // Runs on GlobalScope, so the fetch is not tied to any screen. The returned account
        // replaces the stored Starry user info before the stored model is logged.
        GlobalScope.launch {
            val user = StarryRepository().getStarryUserAccount()
            starryPreferences.setNewUserInfo(user)
            logI("AppClearUtils.getStarryUserAccount.user=$user")
            logI("AppClearUtils.getStarryUserAccount.starryUserinfoModel=${StarryPreferences.getInstance().starryUserinfoModel}")
        }
    }

    @JvmStatic
    fun syncStarryUserAccount() {
        // After storing the fetched account, this copies its accountNo into the mobile field of
        // the stored user, writes the user back and posts CHANGE_USER_ID for listeners.
        GlobalScope.launch {
            val user = StarryRepository().getStarryUserAccount()
            starryPreferences.setNewUserInfo(user)

            val user1 = UserPreferences.getInstance().user
            user1.mobile = user.accountNo
            UserPreferences.getInstance().user = user1
            EventBus.getDefault().post(UserInfoEvent(EventType.CHANGE_USER_ID))
            logI("AppClearUtils.syncStarryUserAccount.user1:id=${user1.id},name=${user1.name},mobile=${user1.mobile},email=${user1.email}")
        }
    }

    @JvmStatic
    fun syncStarryUserInfo() {
        // The id is fixed at "0". Missing values from UserPreferences are stored as empty strings.
        val starryUserinfoModel = StarryUserInfoModel(
            id = "0",
            accountNo = userPreferences.userMobile ?: "",
            czurId = userPreferences.userId ?: "",
            mobile = userPreferences.userMobile ?: "",
            name = userPreferences.userName ?: "",
        )
        starryPreferences.setNewUserInfo(starryUserinfoModel)
        logI("AppClearUtils.syncStarryUserInfo.starryUserinfoModel=${StarryPreferences.getInstance().starryUserinfoModel}")
    }

    @JvmStatic
    fun checkOldApkFiles(downloadApkDir: String, apkFileName: String) {
        // Returns without touching any file when the RomUtils check is true.
        if (RomUtils.isOppo()) {
            return
        }
        val apkInfo = "apkPath=$downloadApkDir,apkName=$apkFileName"
        println(apkInfo)
        // listFiles gives null for a missing or unreadable folder; that case becomes an empty
        // array, so nothing is deleted.
        val allList = File(downloadApkDir).listFiles() ?: arrayOf()
        val allListSize = "allList=${allList.size},$allList"
        println(allListSize)
        val sortList: ArrayList<File> = arrayListOf()
        allList.forEach {
            // A file is picked when its lowercased name contains both the lowercased prefix and
            // .apk anywhere in the name.
            if (it.name.lowercase(Locale.ROOT).contains("成者CZUR_".lowercase(Locale.ROOT)) &&
                it.name.lowercase(Locale.ROOT).contains(".apk")
            ) {
                sortList.add(it)
            }
        }

        //先找到当前apk，后面再删除老版本
        sortList.forEach {
            // return@forEach only skips this element, like continue, and every other picked file
            // is deleted. Example: files prefix_5.apk and prefix_6.apk with apkFileName
            // prefix_6.apk, so only prefix_5.apk is removed. If no file equals apkFileName, all
            // picked files are deleted.
            if (it.name.lowercase(Locale.ROOT) == apkFileName.lowercase(Locale.ROOT)) {
                println("current apk：${it.name}")
                return@forEach
            }
            FileUtils.delete(it)
            println("delete apk:${it.name}")
        }
    }

    private fun checkPermissions(context: Context): Boolean {
        // From Android 12 (S) on, BLUETOOTH_CONNECT is a runtime permission and is required too;
        // earlier versions need only the overlay right and RECORD_AUDIO.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            Settings.canDrawOverlays(context) &&
                    PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO) &&
                    PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            Settings.canDrawOverlays(context) &&
                    PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun checkBelneNexPermission(context: Context, activity: Activity, isMoreBtn: Boolean = false) {
        // With all rights present, both button flags are stored before BelneNexActivity is
        // started.
        if (checkPermissions(context)) {//有权限 不需要弹窗提示
            BelneNexPreferences.getInstance().moreBtnVisible = isMoreBtn
            BelneNexPreferences.getInstance().backBtnVisible = true
            ActivityUtils.startActivity(BelneNexActivity::class.java)
        } else {
            // The explanation text follows the same version split as checkPermissions.
            val permissionExplain =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    context.getString(R.string.belnenex_mic_overlay_bt_permission_explain)
                } else {
                    context.getString(R.string.belnenex_mic_overlay_permission_explain)
                }
            val titleStr = context.getString(R.string.starry_popupwindow_title)
            val gotoText = context.getString(R.string.starry_go_open_permission)
            val cancelText = context.getString(R.string.starry_background_start_msg_cancel)
            PermissionUtil.checkPermissionWithDialog(
                context,
                titleStr,
                permissionExplain,
                gotoText,
                cancelText
            ) {
                // When the dialog callback passes null, nothing else happens; otherwise the
                // runtime permissions for this version are requested first.
                if (it != null) {
                    val permissionArray = if (android.os.Build.VERSION.SDK_INT >=
                        android.os.Build.VERSION_CODES.S
                    ) {
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    } else {
                        arrayOf(Manifest.permission.RECORD_AUDIO)
                    }
                    PermissionUtil.useToolsRequestPermission(
                        permissionArray,
                        object : PermissionCallBack {
                            override fun execute() {
                                // No runtime dialog grants the overlay right, so after the runtime
                                // request this opens the system settings page for this package.
                                // The result returns to activity with request code 777, and this
                                // path does not start BelneNexActivity.
                                if (!Settings.canDrawOverlays(context)) {
                                    LogUtils.i("AppClearUtils.checkPermission.当前无权限，请授权")
                                    val intent =
                                        Intent(
                                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:${context.packageName}")
                                        )
                                    ActivityUtils.startActivityForResult(activity, intent, 777)
                                }
                            }
                        })
                }
            }
        }
    }

    @JvmStatic
    fun startScreenNotify() {
        logI("AppClearUtils.startScreenNotify()")
        // Starts NettyService through ServiceUtils directly and, unlike startNettyStarryService,
        // ignores network state.
        if (!ServiceUtils.isServiceRunning(NettyService::class.java)) {
            ServiceUtils.startService(NettyService::class.java)
        }
    }

    @JvmStatic
    fun stopScreenNotify() {
        if (ServiceUtils.isServiceRunning(NettyService::class.java)) {
            ServiceUtils.stopService(NettyService::class.java)
        }
    }

    @JvmStatic
    fun logoutAndCleanData(context: Application) {
        // Sync and time counting are told to stop before the login flag is cleared and the service
        // is stopped.
        CzurCloudApplication.isOtherLogin = true
        VendorPushTask.off()
        // 退出登录，发送暂停上传数据的消息
        EventBus.getDefault().post(StopServiceEvent(EventType.STOP_SYNC))
        // 退出登录，发送暂停时间统计的消息
        EventBus.getDefault().post(StopSyncTimeCountEvent(EventType.STOP_SYNC_TIME_COUNT))
        UserPreferences.getInstance(context).setIsUserLogin(false)
        //停止通知栏
        ServiceUtils.stopService(NettyService::class.java)
        EventBus.getDefault().post(LogoutEvent(EventType.LOG_OUT))
        // LoginActivity is started before the clean-up, so it becomes the newest activity, the one
        // the delayed finish keeps.
        ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), LoginActivity::class.java))
        // Runs asynchronously, so this method returns before the data is gone.
        clearLastUserData(context)
        // After 1000 ms, every activity except the newest is finished, which leaves the
        // LoginActivity started above.
        WeakHandler().postDelayed({
            ActivityUtils.finishAllActivitiesExceptNewest()
        }, 1000)
    }

    /**
     * 清除上个用户的数据
     */
    @JvmStatic
    fun clearLastUserData(context: Application) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Void>() {
            @Throws(Throwable::class)
            override fun doInBackground(): Void? {
                logI("clean last user file and sp")
                // userId is read here, before clearAllUserData resets the user on the main thread,
                // so the folder path still names the leaving user.
                val userFilePath =
                    context.filesDir.toString() + File.separator + userPreferences.userId
                // deleteAllInDir removes the folder's contents, and the folder itself stays.
                FileUtils.deleteAllInDir(File(userFilePath))
                // clearAllUserData is posted to the main thread only after the files are deleted,
                // so the Realm instance it uses is opened on the main thread.
                ThreadUtils.runOnUiThread {
                    clearAllUserData(context)
                    FirstPreferences.getInstance(context).setIsFirstAuraPrompt(true)
                }
                return null
            }

            override fun onSuccess(result: Void?) {}
        })
    }
}
