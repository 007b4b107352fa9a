/*
 * Provides a RecyclerView that shows chat text and member join, leave and admin notices as short
 * bullet lines. addMessage puts each message at position 0 and launches a main-scope coroutine
 * that removes it by id after 10 seconds. That job is kept in jobMap under a random key, so
 * clearAllMsg can empty the list and cancel every pending removal. Hiding the view triggers
 * clearAllMsg, and touches are never consumed, so the list cannot be scrolled by hand.
 */
package com.meldenix.cloud.ui.starry.meeting.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.baselib.widget.CircleView
import com.meldenix.cloud.ui.starry.meeting.bean.ChatActionMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMemberInfoMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMemberMsgAction
import com.meldenix.cloud.ui.starry.meeting.bean.ChatTextMsg
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  Description: 弹幕列表
 */
class BulletLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), CoroutineScope {

    /**
     * A getter reads scope on each access. A stored value would be computed before scope, which is
     * declared below, is initialised.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Uses the Main dispatcher, so the delayed removals change the adapter on the UI thread.
     */
    private val scope = MainScope()

    /**
     * The binder chooses by message type. Text shows "nick: content" and hides the status dot.
     * Action notices show the dot with one colour for ONLINE and ADMIN and another for OFFLINE.
     * Any other type gets empty text.
     */
    private val bulletAdapter =
        BulletLayoutAdapter(R.layout.starry_meeting_item_bullet) { holder, i, data ->
            when (data) {
                is ChatTextMsg -> {//当前是文字消息
                    // Each branch sets ellipsize again because holders are reused across message
                    // types and would otherwise keep the previous item's mode.
                    holder.getView<TextView>(R.id.itemBulletTv)
                        .ellipsize = TextUtils.TruncateAt.END
                    holder.setText(
                        "${data.nickName}: ${data.content}",
                        R.id.itemBulletTv
                    )
                    holder.visible(false, R.id.statusPoint)
                }
                is ChatActionMsg -> {//当前是动作消息
                    holder.visible(true, R.id.statusPoint)
                    val statusView = holder.getView<CircleView>(R.id.statusPoint)
                    // This when is used as a value and has no else branch, so it must cover every
                    // ChatMemberMsgAction; a new action will not compile until it gets a branch
                    // here.
                    val actionString = when (data.action) {
                        ChatMemberMsgAction.ONLINE -> {
                            statusView.circleColor = 0xFF08BEF8.toInt()
                            R.string.bullet_join_meeting.getString(data.nickName)
                        }
                        ChatMemberMsgAction.OFFLINE -> {
                            statusView.circleColor = 0xFFE44E4E.toInt()
                            R.string.bullet_leave_meeting.getString(data.nickName)
                        }
                        ChatMemberMsgAction.ADMIN -> {
                            statusView.circleColor = 0xFF08BEF8.toInt()
                            R.string.bullet_admin_meeting.getString(data.nickName)
                        }
                    }
                    val textView = holder.getView<TextView>(R.id.itemBulletTv)
                    holder.setText(
                        "$actionString   ",
                        R.id.itemBulletTv
                    )
                    textView.ellipsize = TextUtils.TruncateAt.MIDDLE
                }
                else -> {
                    holder.getView<TextView>(R.id.itemBulletTv)
                        .ellipsize = TextUtils.TruncateAt.END
                    holder.setText("", R.id.itemBulletTv)
                }
            }
        }

    private val isEmptyLive = bulletAdapter.emptyLiveData
    private val jobMap = ConcurrentHashMap<String, Job>()

    init {
        // reverseLayout is true, so position 0 sits at the bottom: the newest message appears
        // lowest and older ones move upward.
        layoutManager = LinearLayoutManager(context, VERTICAL, true)
        adapter = bulletAdapter
        val dividerItemDecoration =
            DividerItemDecoration(context, VERTICAL).apply {
                // The !! makes construction throw if the divider drawable cannot be resolved.
                setDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.starry_decoration_bullet,
                        null
                    )!!
                )
            }
        addItemDecoration(dividerItemDecoration)
        itemAnimator = DefaultItemAnimator()
    }

    fun isEmptyLive(): LiveData<Boolean> {
        return isEmptyLive
    }

    fun isEmpty(): Boolean {
        return bulletAdapter.isEmpty
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    fun clearAllMsg() {
        // The list is emptied first. Cancelling still matters, because an uncancelled job would
        // fire later; its remove would then find no matching id.
        bulletAdapter.setDataList(listOf())
        val iterator = jobMap.iterator()
        while (iterator.hasNext()) {
            // Entries are dropped through the iterator as they are visited, so jobMap ends empty.
            iterator.next().value.cancel()
            iterator.remove()
        }
    }

    fun addMessage(msg: ChatMemberInfoMsg) {
        // Inserting at 0 and then scrolling to 0 keeps the newest message in view.
        bulletAdapter.addData(msg, 0)
        this.smoothScrollToPosition(0)
        // The job key is a fresh UUID, not msg.id, so adding the same message twice starts two
        // independent timers. Each timer removes the first item whose id matches.
        val uuid = UUID.randomUUID().toString()
        val job = launch {
            // 10 000 ms, which is 10 s of display per message; this is the same value as
            // SHOW_DURATION.
            delay(10_000L)
            bulletAdapter.remove(msg)
            // The job deletes its own map entry after the removal, so jobMap holds only timers
            // that are still pending.
            jobMap.remove(uuid)
        }
        jobMap[uuid] = job
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Both GONE and INVISIBLE wipe the messages and timers, so the view is empty when shown
        // again.
        if (visibility != View.VISIBLE) {
            clearAllMsg()
        }
    }

}
