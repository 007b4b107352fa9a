/*
 * Gives Activities and Fragments typed access to three views by id. Each public getter casts the
 * receiver to AndroidExtensionsBase and passes the receiver and the id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_bullet

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.widget.CircleView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private to this file, it skips the cast because the receiver already is an
 * AndroidExtensionsBase, and the element type is inferred from the declared property type.
 */
private val AndroidExtensionsBase.bullet_main_ll: RelativeLayout
  get() = findViewByIdCached(this, R.id.bullet_main_ll)

/**
 * Throws ClassCastException on first read when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.bullet_main_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this,
      R.id.bullet_main_ll)

public val Fragment.bullet_main_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this,
      R.id.bullet_main_ll)

private val AndroidExtensionsBase.statusPoint: CircleView
  get() = findViewByIdCached(this, R.id.statusPoint)

public val Activity.statusPoint: CircleView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<CircleView>(this, R.id.statusPoint)

/**
 * As with the Activity form, a Fragment that is not an AndroidExtensionsBase fails the cast at
 * first read, and it is the Fragment instance itself that is passed to the lookup.
 */
public val Fragment.statusPoint: CircleView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<CircleView>(this, R.id.statusPoint)

private val AndroidExtensionsBase.itemBulletTv: TextView
  get() = findViewByIdCached(this, R.id.itemBulletTv)

public val Activity.itemBulletTv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.itemBulletTv)

public val Fragment.itemBulletTv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.itemBulletTv)
