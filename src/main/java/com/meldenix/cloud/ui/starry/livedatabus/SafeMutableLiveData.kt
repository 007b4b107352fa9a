/*
 * A MutableLiveData that keeps observers from only the latest lifecycle owner and accepts setValue
 * from any thread.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

open class SafeMutableLiveData<T> : MutableLiveData<T>() {
    private var weakLifecycleOwner : WeakReference<LifecycleOwner>?= null
    /**
     * Observers of the previous owner are removed first; that owner is held weakly, so once it is
     * collected nothing is removed.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        weakLifecycleOwner?.get()?.let{
            removeObservers(it)
        }
        weakLifecycleOwner = WeakReference(owner)
        super.observe(owner, observer)
    }

    override fun setValue(value: T) {
        try {
            super.setValue(value)
        } catch (e: Exception) {
            //不是主线程哪里，设置value会抛异常的
            super.postValue(value)
        }

    }
}
