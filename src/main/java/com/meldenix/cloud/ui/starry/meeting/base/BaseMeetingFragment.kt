/*
 * Base for meeting fragments: any tap on the fragment's root view reports a user operation to
 * controlBarVM, and the attached flag records whether the fragment is attached.
 */
package com.meldenix.cloud.ui.starry.meeting.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel

abstract class BaseMeetingFragment : BaseFragment() {

    // Shared with the hosting activity so all meeting fragments see the same control bar state
    val controlBarVM: ControlBarViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Set in onAttach and cleared in onDetach, so it reads false before the first attach and after
     * detach.
     */
    var attached: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener {
            controlBarVM.onUserOperation()
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

}
