/*
 * Routes a launch intent, such as a shortcut, either to the meeting-join flow or to the
 * screen-sharing screen, after checking the first-run flag and the login state. onCreate stops on
 * first entry and otherwise calls initData. initData branches on the "belnenexEmptyType" extra:
 * the join type checks whether a meeting or a share is already active, and any other type goes
 * through checkBelneNexPermission. That check needs overlay and microphone permission, plus
 * Bluetooth-connect on Android 12 and later, before BelneNexActivity is started; otherwise it
 * shows a dialog and requests them. bring2Front is used wherever an existing task should be shown
 * instead of starting fresh.
 */
package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.UpdateEvent
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.preferences.FirstPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForJoinMeeting
import com.meldenix.cloud.util.AppClearUtils
import com.meldenix.cloud.util.PermissionCallBack
import com.meldenix.cloud.util.PermissionUtil
import com.meldenix.czurutils.log.logI
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import org.greenrobot.eventbus.EventBus

/**
 * Blank trampoline screen: it reads the "belnenexEmptyType" extra, routes either to the meeting-join
 * flow or to screen sharing, then always finishes itself.
 */
class BelneNexEmptyActivity : BaseActivity(), AndroidExtensions by AndroidExtensionsImpl() {
	val TAG = "BelneNexEmptyActivity"
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.starry_activity_blank)

		// 首次进入APP时提示并关闭该页
		if (FirstPreferences.getInstance(this).isFirstEnterApp) {
			ToastUtils.showShort(R.string.first_enter_app_desc)
			finish()
			// Returning here keeps initData from running, so nothing is routed on first entry.
			return
		}

		initData(intent)
	}

	fun initData(intent: Intent?) {
		// A null intent or a missing extra falls back to "BELNENEX_EMPTY_TYPE_NORMAL", which is
		// not the join value, so it takes the screen-sharing branch.
		val type: String = intent?.getStringExtra("belnenexEmptyType") ?: "BELNENEX_EMPTY_TYPE_NORMAL"
		logI("initData.type=$type")
		if (type == "STARRY_EMPTY_TYPE_JOIN") {
			//未登录时回到首页
			if (UserPreferences.getInstance().isUserLogin) {
				// STARRY：过滤标准
				// 1、不在会议中
				// 2、不在Share投屏中
				if (!CzurCloudApplication.isJoinedMeeting && !BelneNexActivity.belnenexIsRunning) {
					// With no meeting and no active share, the other activities are finished and
					// the event is posted as sticky. A subscriber that registers later still
					// receives a sticky event, and IndexActivity is only started after this post,
					// in a cleared task.
					ActivityUtils.finishAllActivitiesExceptNewest()
					EventBus.getDefault().postSticky(UpdateEvent(EventType.SHORTCUT_JOIN_MEET))
					val intent_index = Intent(this, IndexActivity::class.java)
					intent_index.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
					ActivityUtils.startActivity(intent_index)
				} else {
					// When a meeting or a share is already running, the app task is moved to the
					// front and BlankActivityForJoinMeeting is started with the in-meeting
					// shortcut marker, instead of restarting the home screen.
					bring2Front(this)
					val intent_blank = Intent(this, BlankActivityForJoinMeeting::class.java)
					intent_blank.putExtra("STARRY_BLANK_CLIPBOARD_TYPE", "STARRY_BLANK_TYPE_SHORTCUT_INMEETING")
					ActivityUtils.startActivity(intent_blank)
				}
			} else {
				EventBus.getDefault().postSticky(UpdateEvent(EventType.SHORTCUT_JOIN_MEET_NOLOGIN))
				val intent_index = Intent(this, IndexActivity::class.java)
				intent_index.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				ActivityUtils.startActivity(intent_index)
			}
			// Every outcome of the join branch reaches this finish, whatever the login or meeting
			// state.
			finish()
		} else {
			//未登录时回到首页
			if (!UserPreferences.getInstance().isUserLogin) {
				EventBus.getDefault().postSticky(UpdateEvent(EventType.SHORTCUT_JOIN_MEET_NOLOGIN))
				val intent = Intent(this, IndexActivity::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				ActivityUtils.startActivity(intent)
			} else {
				// This runs before the permission check, so it also happens when permissions turn
				// out to be missing and the dialog is shown.
				AppClearUtils.startScreenNotify()
				//只有在登录状态才去投屏
				checkBelneNexPermission(type)
			}
		}
	}

	/**
	 * Returns true only when overlay drawing is allowed and RECORD_AUDIO is granted, plus
	 * BLUETOOTH_CONNECT on API 31 (S) and above. Below S that permission is not checked at all.
	 */
	private fun checkPermissions(): Boolean {
		//bt连接属性只有12以上才需要
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			Settings.canDrawOverlays(applicationContext)
				&& PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
				&& PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
		} else
			Settings.canDrawOverlays(applicationContext)
				&& PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
	}

	/**
	 * 使用工具类检查权限。
	 */
	private fun checkBelneNexPermission(type: String) {
		val context: Context = applicationContext
		//判断是否有麦克风录音、蓝牙、悬浮窗权限
		if (checkPermissions()) {
			var isInScanActivity = false
			//遍历堆栈是否有EShareScanActivity
			for (activity in ActivityUtils.getActivityList()) {
				// Matching is by substring of the simple class name, so any activity whose name
				// contains "BelneNexScanActivity" counts as the scan page.
				if (activity.javaClass.simpleName.contains("BelneNexScanActivity")) {
					isInScanActivity = true
					break
				}
			}
			//有界面投屏的时候，不显示更多按钮
			BelneNexPreferences.getInstance().setMoreBtnVisible(false)
			//正在投屏|| 投屏二维码页面，移到前台，不操作
			if (BelneNexActivity.belnenexIsRunning || isInScanActivity) {
				// A running share or an open scan page is only brought forward, so no second
				// BelneNexActivity is started.
				bring2Front(this)
			} else {
				// In a meeting the existing stack is kept and only brought forward. Outside a
				// meeting all other activities are finished first. Both paths forward the original
				// type extra to BelneNexActivity.
				if (CzurCloudApplication.isJoinedMeeting) {
					//在会议中，先移到前台再启动EShareActivity
					bring2Front(this)
					val intentBelneNex = Intent(this, BelneNexActivity::class.java)
					intentBelneNex.putExtra("belnenexEmptyType", type)
					startActivity(intentBelneNex)
				} else {
					ActivityUtils.finishAllActivitiesExceptNewest()
					val intentBelneNex = Intent(this, BelneNexActivity::class.java)
					intentBelneNex.putExtra("belnenexEmptyType", type)
					startActivity(intentBelneNex)
				}
			}
			finish()
		} else {
			// The explanation mentions Bluetooth only on API 31 and above, matching the permission
			// set that checkPermissions tests.
			val content: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
				context.getString(R.string.belnenex_mic_overlay_bt_permission_explain)
			else
				context.getString(R.string.belnenex_mic_overlay_permission_explain)
			val title = context.getString(R.string.starry_popupwindow_title)
			val sure = context.getString(R.string.starry_go_open_permission)
			val cancel = context.getString(R.string.starry_background_start_msg_cancel)
			PermissionUtil.checkPermissionWithDialog(this, title, content, sure, cancel) { view ->
				if (view != null) {
					val permission: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
						arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
					else
						arrayOf(Manifest.permission.RECORD_AUDIO)

					PermissionUtil.useToolsRequestPermission(permission, object : PermissionCallBack {
						override fun execute() {
							// Overlay permission is handled separately from the runtime request:
							// when it is still missing, the system overlay settings for this
							// package are opened with request code 777.
							if (!Settings.canDrawOverlays(context)) {
								LogUtils.i("$TAG.checkPermission.当前无权限，请授权")
								val packageNameUri: Uri = Uri.parse("package:" + context.packageName)
								ActivityUtils.startActivityForResult(this@BelneNexEmptyActivity,
									Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageNameUri), 777)
							}
							// The activity finishes right after the request, so sharing is not
							// started in this pass, even once every permission is granted.
							finish()
						}

					})
				} else {
					finish()
				}
			}
		}
	}

	/**
	 * 把host activity移到前台
	 */
	fun bring2Front(context: Context) {
		// appTasks lists this app's own tasks. The first one whose top activity belongs to this
		// package is moved to the front; if none matches, nothing happens.
		val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		for (task in mActivityManager.appTasks) {
			val baseIntent: ComponentName? = task.taskInfo.topActivity
			// A task with no top activity yields null, which never equals the package name, so
			// that task is skipped.
			if (baseIntent?.packageName.equals(context.packageName)) {
				task.moveToFront()
				break
			}
		}
	}
}
