/*
 * A shortcut trampoline that decides what to do from the belnenexEmptyType extra and two global
 * flags. It either posts a sticky EventBus event to an already active meeting or BelneNex screen,
 * or opens BelneNexEmptyActivity. normalFun runs once from onCreate and finishes the activity on
 * every path. When neither a meeting nor BelneNex is active, every other activity is finished
 * first.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.BelneNexActivity
import com.meldenix.cloud.ui.belnenex.BelneNexEmptyActivity
import com.meldenix.czurutils.log.logI
import com.meldenix.czurutils.log.logTagD
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import org.greenrobot.eventbus.EventBus

class ShortCutTrampolineActivity : BaseActivity(), AndroidExtensions {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.starry_activity_blank)

        normalFun()
    }


    fun normalFun() {
        // A missing extra defaults to the normal type, which matches no event branch. Example:
        // with that type and only a meeting active, both checks at 223 and 230 fail, so
        // BelneNexEmptyActivity is opened.
        val type: String = intent.getStringExtra("belnenexEmptyType") ?: "BELNENEX_EMPTY_TYPE_NORMAL"
        var isMeeting = CzurCloudApplication.isJoinedMeeting
        val isBelnenex = BelneNexActivity.belnenexIsRunning
        if (type == "STARRY_EMPTY_TYPE_JOIN" && UserPreferences.getInstance().isUserLogin()) {
            isMeeting = isMeeting || CzurCloudApplication.isJoinedMeeting
        }
        logTagD(
            "devlog", "isMeeting = $isMeeting isBelnenex = $isBelnenex  type = $type"
        )
        if (!isMeeting && !isBelnenex) {
            // This runs before any launch, so this activity is the newest one and survives; it
            // still finishes itself at the end.
            ActivityUtils.finishAllActivitiesExceptNewest()
        }
        if (isBelnenex) {
            // With both flags set, the type picks which sticky event to post. Other types post
            // nothing, and the method returns before any activity is launched.
            if (isMeeting) {
                if (type == "BELNENEX_EMPTY_TYPE_SCAN") {
                    // Sticky events stay stored in EventBus, so a subscriber that registers later
                    // still receives them.
                    EventBus.getDefault().postSticky(
                        StarryCommonEvent(
                            EventType.BELNENEX_AND_MEETING_BELNENEX, ""
                        )
                    )
                } else if (type == "STARRY_EMPTY_TYPE_JOIN") {
                    EventBus.getDefault().postSticky(
                        StarryCommonEvent(
                            EventType.BELNENEX_AND_MEETING_MEETING, ""
                        )
                    )
                }
                finish()
                return
            }
        }

        // Both flags can't be true here, so this branch means BelneNex is running without a
        // meeting; the join request is handed to it by event.
        if (isBelnenex && type == "STARRY_EMPTY_TYPE_JOIN") {
            logI("发送 BELNENEX_JOIN_MEETING")
            EventBus.getDefault().postSticky(
                StarryCommonEvent(
                    EventType.BELNENEX_SCANED_JOIN_MEETING, ""
                )
            )
        } else if (isMeeting && type == "BELNENEX_EMPTY_TYPE_SCAN") {
            // Reached only with a meeting and no BelneNex; this passes the scan request to the
            // meeting.
            EventBus.getDefault().postSticky(
                StarryCommonEvent(
                    EventType.BELNENEX_JOINED_MEETING_SCAN, ""
                )
            )
        } else {
            val intent =
                Intent(
                    this@ShortCutTrampolineActivity, BelneNexEmptyActivity::class.java
                )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The type is forwarded unchanged, so BelneNexEmptyActivity sees the same mode this
            // activity received.
            intent.putExtra("belnenexEmptyType", type)
            startActivity(intent)
        }
        finish()
    }

    private val androidExtensionsImpl = com.kanyun.kace.AndroidExtensionsImpl()

    override fun <T : View> findViewByIdCached(
        owner: AndroidExtensionsBase,
        id: Int
    ): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id)
    }
}
