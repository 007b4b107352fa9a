/*
 * Shows the schedule layout, with a no-network banner whose refresh link hides the banner and
 * opens a progress dialog. The fragment registers with EventBus when its view is built and
 * unregisters when the view is destroyed.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.ui.base.LazyLoadBaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleFragment : LazyLoadBaseFragment() {
    private var rlNoNetWork: RelativeLayout? = null
    private var tvNoNetWork: TextView? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        event.eventType
    }

    override fun initView(view: View) {
        // EventBus rejects registering the same object twice, so the check keeps a repeated
        // initView call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        rlNoNetWork = view.findViewById(R.id.rl_no_network)
        tvNoNetWork = view.findViewById(R.id.tv_click_refresh)
        tvNoNetWork?.setOnClickListener {
            rlNoNetWork?.visibility = View.GONE
            showProgressDialog()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.starry_fragment_schedule
    }

    /**
     * This pairs with registration in initView, so a rebuilt view registers again and a destroyed
     * one stops receiving events.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(device: String?): ScheduleFragment {
            return ScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString("device", device)
                }
            }
        }
    }
}
