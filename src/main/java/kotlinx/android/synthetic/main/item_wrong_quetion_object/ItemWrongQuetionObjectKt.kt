/*
 * Gives Activities and Fragments typed access to the item and object_name views. Both receiver
 * kinds go through one private AndroidExtensionsBase getter, which calls findViewByIdCached with
 * the receiver and the id.
 */
package kotlinx.android.synthetic.main.item_wrong_quetion_object

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.item: android.widget.LinearLayout
    get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.item)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so any host class that reads this must implement it.
 */
public val android.app.Activity.item: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).item

public val androidx.fragment.app.Fragment.item: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).item

private inline val AndroidExtensionsBase.object_name: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, R.id.object_name)

public val android.app.Activity.object_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).object_name

public val androidx.fragment.app.Fragment.object_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).object_name
