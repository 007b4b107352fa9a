/*
 * Property delegate for a nullable String that prints the property, old value and new value after
 * every assignment, including unchanged ones.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ObservedStringProperty(initialValue: String?) : ObservableProperty<String?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {

        println("a = $property,old = $oldValue,new = $newValue")
    }
}
