/*
 * Switches between fragments in one container, finding each one by a tag made from
 * INDEX_FRAGMENT_NAME plus its index. A fragment is created on first use and added once. After
 * that it is hidden and shown rather than replaced.
 */
package com.meldenix.cloud.ui.starry.frgment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meldenix.cloud.R
import com.meldenix.cloud.util.validator.Validator

class StarryFragmentAttacher(
    private val fm: FragmentManager,
    private val device: String,
    private val relationId: String,
) {


    /**
     * When both indexes match, this commits nothing and returns the target. Going from 0 to 1, for
     * example, it hides the fragment tagged starry_fragment_name0 and adds or shows
     * starry_fragment_name1.
     */
    fun showFragment(willShowFragmentIndex: Int, currentShowFragmentIndex: Int): Fragment? {
        val curFragment = getFragment(currentShowFragmentIndex)
        var willShowFragment = getFragment(willShowFragmentIndex)
        val transaction = fm.beginTransaction()
        if(willShowFragmentIndex != currentShowFragmentIndex){
            if (Validator.isNotEmpty(curFragment)){
                transaction.hide(curFragment!!)
            }
            if (Validator.isEmpty(willShowFragment)){
                willShowFragment = createFragment(willShowFragmentIndex)
            }
            // Adding only fragments that are not yet added keeps one from being attached twice
            // under the same tag.
            if (!willShowFragment!!.isAdded){
                transaction.add(R.id.starry_home_frameLayout, willShowFragment, INDEX_FRAGMENT_NAME + willShowFragmentIndex)
            }
            transaction.show(willShowFragment)
            transaction.commit()
        }
        return willShowFragment
    }

    /**
     * Unlike the two-index version, this never hides another fragment.
     */
    fun showFragment(willShowFragmentIndex: Int):Fragment?{
        var willShowFragment = getFragment(willShowFragmentIndex)
        val transaction = fm.beginTransaction()
        if(Validator.isEmpty(willShowFragment)){
            willShowFragment = createFragment(willShowFragmentIndex)
        }
        if (!willShowFragment!!.isAdded){
            transaction.add(R.id.starry_home_frameLayout, willShowFragment, INDEX_FRAGMENT_NAME + willShowFragmentIndex)
        }
        transaction.show(willShowFragment)
        transaction.commit()
        return willShowFragment
    }

    /**
     * Index 0 gives a MeetFragment and index 1 a RecentlyFragment; any other index returns null.
     */
    fun createFragment(index: Int): Fragment?{
        var fragment: Fragment? = null
        if(index == 0) {
            fragment = MeetFragment.newInstance(device)
        } else if (index == 1){
            fragment = RecentlyFragment.newInstance(device)
        }
        return fragment
    }

    fun getFragment(index: Int):Fragment?{
        // The tag matches the one given in add, so a fragment the FragmentManager already holds is
        // found instead of being created again.
        return fm.findFragmentByTag(INDEX_FRAGMENT_NAME + index)
    }


    companion object{
        private const val TAG = "StarryFragmentAttacher"
        var INDEX_FRAGMENT_NAME = "starry_fragment_name"
    }

}
