/*
 * Shows meeting video in a four-cell grid, using a MeetingViewModel shared with the hosting
 * activity. initData watches the grid's uid list, the active speaker and a force-refresh flag. Uid
 * list changes go through setupView, which binds video for each entry that has a view and then
 * passes the list and the current speaker uid to the grid container. initView wires a double click
 * on a cell's top bar to the main-display and smart-focus logic, and a single click to the control
 * bar.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.meldenix.cloud.R
import com.meldenix.czurutils.log.logI
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.BaseMeetingFragment
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import kotlinx.android.synthetic.main.starry_fragment_meeting_grid4_display.*
import kotlin.LazyThreadSafetyMode

class MeetingDisplayGridFourFragment : BaseMeetingFragment() {

    /**
     * Scoped to the activity, so this fragment reads and writes the same view model state as other
     * fragments in that activity.
     */
    private val model by viewModels<MeetingViewModel>({ requireActivity() })

    companion object {
        // A single instance is created lazily under a lock, and every caller gets that same
        // fragment.
        val INSTANCE:MeetingDisplayGridFourFragment by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MeetingDisplayGridFourFragment()
        }

        private const val TAG = "MeetingDisplayGridFourFragment444"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<View>(R.id.displayGrid4CL) as ViewGroup).apply {
            layoutTransition = CustomLayoutTransition()
        }
    }

    override fun initView() {
        super.initView()
        logI("${TAG}.initView._this" )
        displayGrid4Container?.apply {
            onTopBarDoubleClickListener = {
                    logI("${TAG}.onTopBarClickListener.initClick.it=${it}")
                    if(!MeetingModel.shareMode){
                        // A double click on another user's cell makes that user the main display.
                        // On one's own cell it only posts an empty MEETING_CLOCK value, and only
                        // when smart focus is on. Both paths then turn smart focus off and publish
                        // the clicked uid.
                        if (!it.equals(UserHandler.czurId.toString())) {
                            model.resetDisplayUidsMain(it)
                        } else {
                            if (MeetingModel.smartFocus) {
                                LiveDataBus.get().with("MEETING_CLOCK").value = ("")
                            }
                        }
                        model.switchSmartFocusDisable()
                        model.doubleClickUid.postValue(it)
                    }
                }
        }
        displayGrid4Container?.apply {
            onSingleClickListener = {
                if(attached){
                    controlBarVM.onUserOperation()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        setupView()
    }

    override fun initData() {
        super.initData()
        logI("${TAG}.initData" )
        model.displayUidsGrid4Live.observe(this) {
            // Uid list updates rebuild the grid only in GRID mode.
            if(MeetingModel.displayModeLive.value == MeetingDisplayMode.GRID){
                setupView()
            }
        }
        model.activeSpeaker.observe(viewLifecycleOwner) {
            logI("${TAG}..initData.model.activeSpeaker=${it}")
            it?.let {
                displayGrid4Container?.apply {
                    setActivitySpeekerOuter(it)
                }
            }
        }
        MeetingModel.isForceRefeshMain.observe(this) {
            // Only a true value refreshes, and only in GRID mode.
            if(it && MeetingModel.displayModeLive.value == MeetingDisplayMode.GRID){
                logI("${TAG}.isForceRefeshMain=${it}" )
                displayGrid4Container?.apply {
                    forceRefresh()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.starry_fragment_meeting_grid4_display

    private fun setupView() {
        model.displayUidsGrid4Live.value?.forEach {
            var useId = it.uid
            var useView = it.view
            // Entries without a view are skipped; with hasView true, a null view throws at the
            // non-null assertion.
            if(it.hasView){
                model.setupViewForVideo(useView!!, useId)
            }
        }

        model.displayUidsGrid4Live.value?.let { displayUids ->
            displayGrid4Container?.apply {
                // Runs after video binding, so the container receives entries whose views are
                // already set up.
                refreshAndActivitySpeeker(displayUids,model.mCurrentActiveSpeakerUid)
            }
        }
    }
}
