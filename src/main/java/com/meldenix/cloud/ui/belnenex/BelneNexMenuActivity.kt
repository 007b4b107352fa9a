/*
 * Shows a menu for the BelneNex device with a back button, a remove entry and a feedback entry.
 * The remove entry opens a yes/no popup. Confirming calls removeEquipment, which needs a network
 * connection and sends the user id and the device name to the server. On success it stops the
 * Netty service and restarts IndexActivity in a cleared task. Failures and errors only hide the
 * progress dialog and show a message.
 */
package com.meldenix.cloud.ui.belnenex

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.netty.observer.NettyUtils
import com.meldenix.cloud.network.HttpManager
import com.meldenix.cloud.network.HttpServices
import com.meldenix.cloud.network.core.MiaoHttpEntity
import com.meldenix.cloud.network.core.MiaoHttpManager
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.user.UserFeedbackActivity

/**
 * Menu page with two actions: removing the BelneNex device and opening feedback.
 */
class BelneNexMenuActivity : StarryBaseActivity(), View.OnClickListener {

	/**
	 * Set each time showConfirmDeleteDialog builds a popup, replacing any earlier one. The
	 * positive listener checks it before dismissing.
	 */
	private var commonPopup: CloudCommonPopup? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStatusBarColor(R.color.white)
		BarUtils.setStatusBarLightMode(this, true)
		setContentView(R.layout.belnenex_activity_menu_home)
		initComponent()
	}

	private fun initComponent() {
		findViewById<MediumBoldTextView>(R.id.user_title)?.setText(R.string.starry_title_more)
		findViewById<ImageView>(R.id.user_back_btn)?.singleClick {
			ActivityUtils.finishActivity(this@BelneNexMenuActivity)
		}
		findViewById<RelativeLayout>(R.id.starry_menu_delete_rl)?.singleClick {
			//删除提示框
			showConfirmDeleteDialog()
		}
		//问题建议
		findViewById<RelativeLayout>(R.id.starry_menu_advice_rl)?.singleClick {
			val intent = Intent(this@BelneNexMenuActivity, UserFeedbackActivity::class.java)
			intent.putExtra("isQuestion", false)
			intent.putExtra("type", 7)
			intent.putExtra("isFromAuraMate", true)
			ActivityUtils.startActivity(intent)
		}

	}

	/**
	 * 展示确认删除对话框
	 */
	fun showConfirmDeleteDialog() {
		commonPopup = CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO)
			.setTitle(resources.getString(R.string.prompt))
			.setMessage(resources.getString(R.string.belnenex_menu_remove_confirm))
			.setOnPositiveListener { dialogInterface, type ->
				if (commonPopup != null) {
					dialogInterface.dismiss()
				}
				// The name sent is the localized R.string.BelneNex text, so it follows the current
				// app language.
				val equipName = getString(R.string.BelneNex)
				removeEquipment(equipName)
				dialogInterface.dismiss()
			}
			.setOnNegativeListener { dialogInterface, _ -> dialogInterface.dismiss() }
			.create()
		commonPopup?.show()
	}

	@SuppressLint("NewApi")
	private fun removeEquipment(equipName: String) {
		// Without a connection the user gets a toast and the method returns before any progress
		// dialog or request.
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showLong(R.string.starry_network_error_msg)
			return
		}
		// If HttpManager or its request() yields null, the method returns silently, with no
		// message or dialog.
		val httpService: HttpServices = HttpManager.getInstance()?.request()
			?: return
		// This is null when the preferences instance is null, and it is passed on as is.
		val userId = UserPreferences.getInstance()?.userId
		httpService.removeEquipment(userId, equipName, String::class.java, object : MiaoHttpManager.Callback<String> {
			override fun onStart() {
				// The progress dialog shown here is hidden again in each of the three outcome
				// callbacks.
				showProgressDialog()
			}

			override fun onResponse(entity: MiaoHttpEntity<String>) {
				hideProgressDialog()
				//stop netty service
				NettyUtils.getInstance().stopNettyService()
				// The clear-task flag removes this menu and the other activities in the task, so
				// back navigation cannot return here after removal.
				val intentMain = Intent(this@BelneNexMenuActivity, IndexActivity::class.java)
				intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				ActivityUtils.startActivity(intentMain)
				NettyUtils.getInstance().stopNettyService()
			}

			override fun onFailure(entity: MiaoHttpEntity<String>?) {
				hideProgressDialog()
				// Failure code 1001 shows the internal-error message. Any other code, or a null
				// entity, shows the generic request-failed message.
				if (entity?.code == 1001) {
					showMessage(R.string.toast_internal_error)
				} else {
					showMessage(R.string.request_failed_alert)
				}
			}

			// An exception gets the same generic message as an ordinary failed request.
			override fun onError(e: Exception) {
				hideProgressDialog()
				showMessage(R.string.request_failed_alert)
			}
		})
	}
}
