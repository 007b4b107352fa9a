/*
 * Builds the main meeting screen. initView registers the fragment on EventBus, adds the bottom and
 * top control bar child fragments, and starts a one-shot timer that marks the user idle. It also
 * opens a recall alert screen whenever a "MEETING_RECALL" value arrives on LiveDataBus. The
 * recording indicator recording_rl is first set from a sticky MeetingRecordingEvent, then from
 * later STARRY_MEETING_RECORDING events, and its animation follows the idle flag. onDestroy
 * unregisters the fragment and drops any leftover sticky recording event.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.ui.starry.event.MeetingRecordingEvent
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForAlert
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.BaseMeetingFragment
import com.meldenix.cloud.ui.starry.meeting.bean.SelfOnLineMsg
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MainViewPagerFragment
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.czurutils.log.logI
import kotlinx.android.synthetic.main.starry_fragment_meeting_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

private const val TAG = "MeetingMainFragment"

class MeetingMainFragment : BaseMeetingFragment() {

    var record: Void? = null

    /**
     * Scoped to the activity, so this fragment shares one MeetingViewModel with the activity's
     * other fragments.
     */
    private val model: MeetingViewModel by viewModels({ requireActivity() })

    private val controlBarFragment: ControlBarFragment by lazy {
        ControlBarFragment()
    }

    private val controlTopBarFragment: ControlTopBarFragment by lazy {
        ControlTopBarFragment()
    }


    override fun getLayoutId(): Int = R.layout.starry_fragment_meeting_main

    private var recordAnim: ControlTopRecordAnim? = null

    override fun initView() {
        super.initView()
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // Posting the call delays the first setup of the indicator until the view has been laid
        // out.
        recording_rl.post {
            initRecordAnim()
        }
        model.changeDisplayMode(MeetingDisplayMode.SINGLE)
        childFragmentManager.beginTransaction()
            .add(R.id.controlBarLayout, controlBarFragment).commit()

        childFragmentManager.beginTransaction()
            .add(R.id.controlTopBarLayout, controlTopBarFragment).commit()

        // Flag the user as idle after 5 seconds
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so postValue is used instead of
                // setValue. Any exception from the call is ignored.
                try {
                    controlBarVM?.userIdle?.postValue(true)
                } catch (e: Exception) {
                }
            }
        }, 5000)
        // The observer is tied to the fragment's lifecycle. Each received string is passed on
        // unchanged as the alert activity's second parameter.
        LiveDataBus.get().with("MEETING_RECALL", String::class.java)
            .observe(this) {
                logI("LiveDataBus.get().with(StarryConstants.MEETING_RECALL)=$it")
                val i = Intent(requireActivity(), BlankActivityForAlert::class.java)
                i.putExtra("blankActivityType", "ACTIVITY_TYPE_RECALL")
                i.putExtra("ACTIVITY_STARRY_BLANK_PARAM2", it)
                ActivityUtils.startActivity(i)
            }

    }

    /**
     * Applies the sticky recording state once, then removes it so it is not applied again. With no
     * sticky event, recordAnim stays null until onEvent sets it, and idle updates do nothing until
     * then.
     */
    fun initRecordAnim() {
        val meetingRecordingEvent: MeetingRecordingEvent? =
            EventBus.getDefault().getStickyEvent(MeetingRecordingEvent::class.java)

        if (meetingRecordingEvent != null) {
            if (meetingRecordingEvent.isRecordingSwitchStatus) {
                recording_rl.visibility = View.VISIBLE
                recording_rl.post {
                    recordAnim = ControlTopRecordAnim(recording_rl, View.VISIBLE)
                }

            } else {
                recording_rl.visibility = View.GONE
                recordAnim = ControlTopRecordAnim(recording_rl, View.GONE)
            }
            EventBus.getDefault().removeStickyEvent(meetingRecordingEvent)
        }
        // Each idle change goes to whichever animation object exists at that moment.
        controlBarVM.userIdle.observe(this) { userIdle ->
            recordAnim?.updateAnim(userIdle)
        }
    }

    override fun initData() {
        super.initData()
        // Every true emission replaces displayLayout with a new pager fragment. The self-online
        // chat message is added only when isInMeeting is false or has no value yet.
        model.showMeeting.observe(this) { isShow ->
            if (isShow) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.displayLayout, MainViewPagerFragment()).commit()
                if (MeetingModel.isInMeeting.value != true)
                    ModelManager.charModel.addMsg(SelfOnLineMsg())
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        // Only recording events are handled here, and the cast expects them to be
        // StarryCommonEvent. Any params other than "open" hides the indicator.
        if (event.eventType == EventType.STARRY_MEETING_RECORDING) {
            if ("open" == (event as StarryCommonEvent).params) {
                recording_rl.visibility = View.VISIBLE
                recording_rl.post {
                    recordAnim = ControlTopRecordAnim(recording_rl, View.VISIBLE)
                }
            } else {
                recording_rl.visibility = View.GONE
                recordAnim = ControlTopRecordAnim(recording_rl, View.GONE)
            }
        }

    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Removing the sticky event stops a later meeting screen from starting with this meeting's
        // recording state.
        val meetingRecordingEvent: MeetingRecordingEvent? =
            EventBus.getDefault().getStickyEvent(MeetingRecordingEvent::class.java)

        if (meetingRecordingEvent != null)
            EventBus.getDefault().removeStickyEvent(meetingRecordingEvent)
        super.onDestroy()
    }

}
