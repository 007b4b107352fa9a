/*
 * Holds small Android UI extensions used by the meeting screens. They add a divider to a
 * RecyclerView, wrap TabLayout selection callbacks so callers get a tab index or a typed custom
 * view, and hide or show a fragment through its parent manager. A further helper picks a stable
 * colour from a resource array for any seed object.
 */
package com.meldenix.cloud.ui.starry.meeting.utils.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.base.CZURAtyManager
import com.meldenix.cloud.ui.starry.meeting.widget.MemberListDecoration
import com.google.android.material.tabs.TabLayout
import kotlin.random.Random

/**
 * The colour array is read once, on first use, from the application context held by
 * CZURAtyManager.
 */
private val companyColors by lazy { CZURAtyManager.appContext.resources.getIntArray(R.array.companyColors) }

fun RecyclerView.addLineDecoration(
    leftPadding: Int = 0,
    rightPadding: Int = 0
) {
    val decoration = MemberListDecoration(context, leftPadding, rightPadding)
    // The `!!` throws if the divider drawable resource cannot be loaded.
    decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.starry_decoration_member)!!)
    addItemDecoration(decoration)
}

/**
 * Reselection is ignored here, and a null tab never reaches the callbacks.
 */
fun TabLayout.addOnTabIndexSelectListener(
    onTabSelected: (position: Int) -> Unit = {},
    onTabUnselected: (position: Int) -> Unit = {}
) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                onTabSelected(it.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                onTabUnselected(it.position)
            }
        }
    })
}

inline fun <reified V : View> TabLayout.addOnTabViewSelectedListener(
    noinline onTabSelected: (tabItemView: V) -> Unit = {},
    noinline onTabUnselected: (tabItemView: V) -> Unit = {},
    noinline onTabReselected: (tabItemView: V) -> Unit = {}
) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                // Because V is reified, this is a checked cast: it throws if the tab has no custom
                // view or the view is not a V.
                onTabReselected(it.customView as V)
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                onTabSelected(it.customView as V)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                onTabUnselected(it.customView as V)
            }
        }
    })
}

fun Fragment.hide() {
    // `commit()` only schedules the transaction, so the fragment is not hidden yet when this
    // returns.
    parentFragmentManager.beginTransaction().hide(this).commit()
}

fun Fragment.show() {
    parentFragmentManager.beginTransaction().show(this).commit()
}

/**
 * Seeding Random with the hash makes the pick repeatable, so two calls with equal seeds, such as
 * the same name string, get the same colour. An empty colour array makes `random` throw.
 */
fun getColorBySeed(seed: Any): Int {
    return companyColors.random(
        Random(seed.hashCode())
    )
}
