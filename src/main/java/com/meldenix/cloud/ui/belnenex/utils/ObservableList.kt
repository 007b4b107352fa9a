/*
 * An ArrayList that notifies every ListObserver added through setListener, in registration order.
 * add and remove notify only when they succeed, calling onAdd or onRemove and then onChange with
 * the element. clear calls onChange with null.
 */
package com.meldenix.cloud.ui.belnenex.utils

class ObservableList<E> : ArrayList<E>() {
    override val size: Int
        get() = super.size
    private val observer: MutableList<ListObserver<E>> = ArrayList()
    override fun clear() {
        super.clear()
        for (o:ListObserver<E> in observer) {
            o.onChange(null)
        }
    }

    override fun add(element:E): Boolean {
        val add = super.add(element)
        for (o:ListObserver<E> in observer) {
            // A rejected add, or a remove of an absent element, notifies no observer.
            if (add) {
                o.onAdd(element)
                o.onChange(element)
            }
        }
        return add
    }

    override fun remove(element:E): Boolean {
        val remove = super.remove(element)
        for (o:ListObserver<E> in observer) {
            if (remove) {
                o.onRemove(element)
                o.onChange(element)
            }
        }
        return remove
    }

    override fun removeAt(index: Int): E {
        return super.removeAt(index)
    }

    fun setListener(obs: ListObserver<E>) {
        this.observer.add(obs)
    }
}
