/*
 * Gives activities and fragments typed access to the privacy-menu rows and the logout button. Each
 * view has three properties: a private inline one on AndroidExtensionsBase that passes the
 * receiver and the id to findViewByIdCached, and public Activity and Fragment ones that cast their
 * receiver to AndroidExtensionsBase and delegate to it. Because of that cast, only an activity or
 * fragment that implements AndroidExtensionsBase can use these properties, and any other one fails
 * with ClassCastException.
 */
package kotlinx.android.synthetic.main.user_privacy

import android.app.Activity
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter is expanded into the Activity and Fragment getters below
 * and cannot be reached from outside this file.
 */
private inline val AndroidExtensionsBase.user_menu_privacy_rl: RelativeLayout
 get(){
    return findViewByIdCached(this,R.id.user_menu_privacy_rl)
 }

/**
 * The compiler does not check this cast, so an Activity that is not an AndroidExtensionsBase
 * compiles but throws on the first read.
 */
val Activity.user_menu_privacy_rl: RelativeLayout
 get(){
    return (this as AndroidExtensionsBase).user_menu_privacy_rl
 }

val Fragment.user_menu_privacy_rl: RelativeLayout
 get(){
    return (this as AndroidExtensionsBase).user_menu_privacy_rl
 }

private inline val AndroidExtensionsBase.user_menu_privacy_rl_privacy:
        RelativeLayout
 get(){
    return findViewByIdCached(this,R.id.user_menu_privacy_rl_privacy)
 }

val Activity.user_menu_privacy_rl_privacy:
        RelativeLayout
 get(){
    return (this as AndroidExtensionsBase).user_menu_privacy_rl_privacy
 }

val Fragment.user_menu_privacy_rl_privacy:
        RelativeLayout
 get(){
    return (this as AndroidExtensionsBase).user_menu_privacy_rl_privacy
 }

private inline val AndroidExtensionsBase.user_menu_privacy_rl_info:
        RelativeLayout
 get(){
    return findViewByIdCached(this,R.id.user_menu_privacy_rl_info)
 }

val Activity.user_menu_privacy_rl_info:
        RelativeLayout
 get(){
    return (this as AndroidExtensionsBase).user_menu_privacy_rl_info
 }

val Fragment.user_menu_privacy_rl_info:
        RelativeLayout
 get(){
    return (this as AndroidExtensionsBase).user_menu_privacy_rl_info
 }

private inline val AndroidExtensionsBase.user_menu_privacy_rl_share:
        RelativeLayout
 get(){
    return findViewByIdCached(this,R.id.user_menu_privacy_rl_share)
 }

val Activity.user_menu_privacy_rl_share:
        RelativeLayout
 get(){
    return (this as AndroidExtensionsBase).user_menu_privacy_rl_share
 }

val Fragment.user_menu_privacy_rl_share:
        RelativeLayout
 get(){
    return (this as AndroidExtensionsBase).user_menu_privacy_rl_share
 }

/**
 * The view under user_logout_btn must be a MediumBoldTextView or a subclass of it, to match the
 * declared type.
 */
private inline val AndroidExtensionsBase.user_logout_btn: MediumBoldTextView
 get(){
    return findViewByIdCached(this,R.id.user_logout_btn)
 }

val Activity.user_logout_btn: MediumBoldTextView
 get(){
    return (this as AndroidExtensionsBase).user_logout_btn
 }

val Fragment.user_logout_btn: MediumBoldTextView
 get(){
    return (this as AndroidExtensionsBase).user_logout_btn
 }
