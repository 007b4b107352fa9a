/*
 * Exposes the sitting home menu's views as extension properties on Activity and Fragment: six
 * RelativeLayout rows and one ImageView. Every view follows one pattern. A private inline getter
 * on AndroidExtensionsBase calls findViewByIdCached with the id, and two public getters cast their
 * receiver to that interface and delegate to it. Because of the cast, any Activity or Fragment
 * that uses these must implement AndroidExtensionsBase, or the access throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_sitting_menu_home

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * 辅助android Activity, fragment中自动生成的视图引用
 * Activity 和 Fragment 会被当作 AndroidExtensionsBase，视图通过 findViewByIdCached 缓存查找。
 */
private inline val AndroidExtensionsBase.sitting_home_menu_add_aura_home_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.sitting_home_menu_add_aura_home_rl)

/**
 * The private getter is inline, so its findViewByIdCached call is copied into this body; the cast
 * runs first, and the lookup uses the cast receiver.
 */
public val Activity.sitting_home_menu_add_aura_home_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_menu_add_aura_home_rl

/**
 * Fragment receivers hit the same cast rule as Activity receivers.
 */
public val Fragment.sitting_home_menu_add_aura_home_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_menu_add_aura_home_rl

/**
 * This view is typed ImageView, unlike the RelativeLayout rows, so if the widget changes in the
 * layout, the type here must change too.
 */
private inline val AndroidExtensionsBase.sitting_home_menu_add_aura_home_img: ImageView
  get() = findViewByIdCached(this, R.id.sitting_home_menu_add_aura_home_img)

public val Activity.sitting_home_menu_add_aura_home_img: ImageView
  get() = (this as AndroidExtensionsBase).sitting_home_menu_add_aura_home_img

public val Fragment.sitting_home_menu_add_aura_home_img: ImageView
  get() = (this as AndroidExtensionsBase).sitting_home_menu_add_aura_home_img

private inline val AndroidExtensionsBase.sitting_menu_tutorial_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.sitting_menu_tutorial_rl)

public val Activity.sitting_menu_tutorial_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_menu_tutorial_rl

public val Fragment.sitting_menu_tutorial_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_menu_tutorial_rl

private inline val AndroidExtensionsBase.sitting_menu_instructions_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.sitting_menu_instructions_rl)

public val Activity.sitting_menu_instructions_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_menu_instructions_rl

public val Fragment.sitting_menu_instructions_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_menu_instructions_rl

private inline val AndroidExtensionsBase.sitting_menu_advice_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.sitting_menu_advice_rl)

public val Activity.sitting_menu_advice_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_menu_advice_rl

public val Fragment.sitting_menu_advice_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_menu_advice_rl

private inline val AndroidExtensionsBase.sitting_menu_question_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.sitting_menu_question_rl)

public val Activity.sitting_menu_question_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_menu_question_rl

public val Fragment.sitting_menu_question_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_menu_question_rl

private inline val AndroidExtensionsBase.sitting_home_menu_delete_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.sitting_home_menu_delete_rl)

public val Activity.sitting_home_menu_delete_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_menu_delete_rl

/**
 * This is the last entry; a new menu row needs its own private getter plus Activity and Fragment
 * getters in this same three-part shape.
 */
public val Fragment.sitting_home_menu_delete_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_menu_delete_rl
