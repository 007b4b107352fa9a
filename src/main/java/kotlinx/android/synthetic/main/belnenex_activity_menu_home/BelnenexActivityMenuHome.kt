/*
 * Gives Activities and Fragments typed access to the menu-home rows through a two-step pattern: a
 * private getter on AndroidExtensionsBase does the cached lookup, and public Activity and Fragment
 * getters cast their receiver to that interface and delegate. The cast is not checked at compile
 * time, so a receiver that does not implement AndroidExtensionsBase throws ClassCastException on
 * first access.
 */
package kotlinx.android.synthetic.main.belnenex_activity_menu_home

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches looked-up views.
private val AndroidExtensionsBase.starry_menu_instructions_rl : android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.starry_menu_instructions_rl)
/**
 * Delegating to the private getter means repeated reads on an Activity reuse the cached view
 * instead of searching the hierarchy again.
 */
val Activity.starry_menu_instructions_rl : android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_menu_instructions_rl
/**
 * For a Fragment the same cast applies, so the Fragment subclass itself must implement
 * AndroidExtensionsBase; its host Activity doing so is not enough.
 */
val Fragment.starry_menu_instructions_rl : android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_menu_instructions_rl

private val AndroidExtensionsBase.starry_menu_advice_rl : android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.starry_menu_advice_rl)
val Activity.starry_menu_advice_rl : android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_menu_advice_rl
val Fragment.starry_menu_advice_rl : android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_menu_advice_rl

private val AndroidExtensionsBase.starry_menu_question_rl : android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.starry_menu_question_rl)
val Activity.starry_menu_question_rl : android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_menu_question_rl
val Fragment.starry_menu_question_rl : android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_menu_question_rl

private val AndroidExtensionsBase.starry_menu_delete_rl : android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.starry_menu_delete_rl)
val Activity.starry_menu_delete_rl : android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_menu_delete_rl
val Fragment.starry_menu_delete_rl : android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_menu_delete_rl
