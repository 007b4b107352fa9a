/*
 * Holds lazily created ChatModel and MembersModel singletons in atomic references and resets them
 * together. Reads go through getModel. doClear clears each model and drops its reference, so the
 * next read builds a fresh instance, and it also replaces the coroutine scope with a new one.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

object ModelManager : Model() {

    private var scope = CoroutineScope(Job())

    /**
     * Returns the model held in [localProp], creating it with [instanceBlock]
     * and storing it atomically when none is set yet.
     */
    private inline fun <T> getModel(localProp: AtomicReference<T?>, instanceBlock: () -> T): T {
        // Under a race both threads may build an instance; only the one that wins compareAndSet is
        // kept, and the losing thread loops and returns the stored value.
        while (true) {
            val cur = localProp.get()
            if (cur != null) return cur
            val prepare = instanceBlock()
            if (localProp.compareAndSet(null, prepare)) {
                return prepare
            }
        }
    }

    private val _chatModel: AtomicReference<ChatModel?> = AtomicReference()
    val charModel: ChatModel get() = getModel(_chatModel) { ChatModel() }

    private val _membersModel: AtomicReference<MembersModel?> = AtomicReference()
    val membersModel: MembersModel get() = getModel(_membersModel) { MembersModel() }

    override fun doClear() {
        charModel.doClear()
        _chatModel.set(null)

        membersModel.doClear()
        _membersModel.set(null)

        scope.cancel()
        scope = CoroutineScope(Job())
    }
}
