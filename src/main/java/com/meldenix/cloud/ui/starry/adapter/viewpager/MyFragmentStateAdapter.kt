/*
 * Feeds a caller-supplied list of fragments to a ViewPager2, one page per position. Each position
 * gets an id from the hash code of one of five meeting display fragments built with the adapter,
 * so getItemId and createFragment share the same position-to-id map. createFragment records each
 * id it hands out, and containsItem answers only from that record. setFragmentList swaps the list
 * and triggers a full refresh.
 */
package com.meldenix.cloud.ui.starry.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingDisplayGridFiveFragment
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingDisplayGridFourFragment
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingDisplayGridThreeFragment
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingDisplayGridTwoFragment
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingDisplayMainFragment

import java.util.HashSet

class MyFragmentStateAdapter:FragmentStateAdapter {
    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment){
        this.fragments = fragments
    }

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    constructor(fragmentActivity: FragmentActivity, fragments: List<Fragment>) : super(fragmentActivity){
        this.fragments = fragments
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    private val createdIds: HashSet<Long> = HashSet()
    private var fragments: List<Fragment> = emptyList()

    /**
     * Each instance is built only for its hash code, fixing five ids for this adapter. Positions
     * above four have no id, so the list must hold at most five fragments.
     */
    private val fid1 = MeetingDisplayMainFragment().hashCode().toLong()
    private val fid2 = MeetingDisplayGridTwoFragment().hashCode().toLong()
    private val fid3 = MeetingDisplayGridThreeFragment().hashCode().toLong()
    private val fid4 = MeetingDisplayGridFourFragment().hashCode().toLong()
    private val fid5 = MeetingDisplayGridFiveFragment().hashCode().toLong()
    private fun getIds(): ArrayList<Long> {
        return arrayListOf<Long>(
            fid1,
            fid2,
            fid3,
            fid4,
            fid5
        )
    }

    fun setFragmentList(fragments: List<Fragment>) {
        // Only a different list object triggers a refresh; changing the current list in place and
        // passing it again does nothing.
        if (this.fragments !== fragments || this.fragments.size != fragments.size) {
            this.fragments = fragments
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = fragments.size

    override fun getItemId(position: Int) = getIds()[position]

    /**
     * Ids enter createdIds only through createFragment and are never removed, so an id stays
     * contained after setFragmentList.
     */
    override fun containsItem(itemId: Long) = createdIds.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        val id = getIds()[position]
        // Remember the ids whose fragment has been created, for containsItem
        createdIds.add(id)
        return fragments[position]
    }
}
