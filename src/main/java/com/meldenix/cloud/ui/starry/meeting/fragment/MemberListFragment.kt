package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel

private const val TAG = "MemberListFragment"

class MemberListFragment : Fragment() {

    /**
     * Scoped to the host activity, so it is shared across its fragments; access throws while
     * detached.
     */
    val meetingViewModel: MeetingViewModel by viewModels(ownerProducer = { requireActivity() })

}
