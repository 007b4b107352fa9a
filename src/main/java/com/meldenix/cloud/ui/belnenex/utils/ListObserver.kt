/*
 * Callback contract for list changes; the element may be null.
 */
package com.meldenix.cloud.ui.belnenex.utils

interface ListObserver<E> {
    fun onChange(element:E?)
    fun onAdd(element:E?)
    fun onRemove(element:E?)
}
