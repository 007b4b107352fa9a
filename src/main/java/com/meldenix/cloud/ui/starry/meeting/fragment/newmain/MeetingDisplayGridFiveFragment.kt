/*
 * Shows meeting participants in a five-tile grid, driven by a MeetingViewModel that is scoped to
 * the activity. The grid list comes from displayUidsGrid5Live. setupView binds each entry that has
 * a view to its uid's video, then passes the list and the current active speaker uid to the
 * container. Observers set up in initData rebuild or refresh the grid only while the display mode
 * is GRID, and they highlight the active speaker in any mode. Double-clicking a tile's top bar is
 * ignored in share mode.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.BaseMeetingFragment
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.czurutils.log.logI
import kotlinx.android.synthetic.main.starry_fragment_meeting_grid5_display.*

class MeetingDisplayGridFiveFragment : BaseMeetingFragment() {
    companion object {
        private const val TAG = "MeetingDisplayGridFiveFragment555"

        /**
         * One shared fragment is created on first access, with thread-safe initialisation.
         */
        val INSTANCE: MeetingDisplayGridFiveFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MeetingDisplayGridFiveFragment()
        }
    }

    // The view model comes from the activity, so this grid shares display state with the other
    // meeting fragments.
    private val model: MeetingViewModel by viewModels(
            ownerProducer = { requireActivity() })

    override fun getLayoutId(): Int {
        return R.layout.starry_fragment_meeting_grid5_display
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<View>(R.id.displayGrid5CL) as ViewGroup).layoutTransition =
                CustomLayoutTransition()
    }

    override fun initView() {
        super.initView()
        logI("$TAG.initView._this")
        displayGrid5Container?.displayMode =
                MeetingDisplayMode.GRID
        displayGrid5Container
                ?.onTopBarDoubleClickListener = {
            logI("$TAG.onTopBarClickListener.initClick.it=$it")
            if (!MeetingModel.shareMode) {
                // A tile belonging to someone else becomes the main display; for the user's own
                // tile, an empty value is sent on MEETING_CLOCK, and only when smart focus is on.
                if (it != UserHandler.czurId.toString()) {
                    model.resetDisplayUidsMain(it)
                } else {
                    if (MeetingModel.smartFocus) {
                        LiveDataBus.get().with("MEETING_CLOCK").value = ""
                    }
                }
                // Both branches turn smart focus off and publish the double-clicked uid.
                model.switchSmartFocusDisable()
                model.doubleClickUid.postValue(it)
            }
        }
        displayGrid5Container
                ?.onSingleClickListener = {
            if (attached) {
                controlBarVM.onUserOperation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume reattaches the video views after the fragment returns to the
        // foreground.
        setupView()
    }

    override fun initData() {
        super.initData()
        logI("$TAG.initData")
        model.displayUidsGrid5Live.observe(this) {
            if (MeetingModel.displayModeLive.value == MeetingDisplayMode.GRID) {
                setupView()
            }
        }
        model.activeSpeaker.observe(viewLifecycleOwner) {
            logI("$TAG..initData.model.activeSpeaker=$it")
            if (it != null) {
                displayGrid5Container
                        ?.setActivitySpeekerOuter(it)
            }
        }
        MeetingModel.isForceRefeshMain.observe(this) {
            if (it && MeetingModel.displayModeLive.value == MeetingDisplayMode.GRID) {
                logI("$TAG.isForceRefeshMain=$it")
                displayGrid5Container
                        ?.forceRefresh()
            }
        }
    }

    private fun setupView() {
        model.displayUidsGrid5Live.value?.apply {
            forEach {
                val uid = it.uid
                val view = it.view
                if (it.hasView) {
                    // Entries reporting hasView are assumed to carry a non-null view.
                    model.setupViewForVideo(view!!, uid)
                }
            }
            displayGrid5Container
                ?.refreshAndActivitySpeeker(this, model.mCurrentActiveSpeakerUid) // 将数据设置进去
        }
    }
}
