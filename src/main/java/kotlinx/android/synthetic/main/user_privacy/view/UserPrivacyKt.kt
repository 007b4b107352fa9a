/*
 * Exposes the same privacy-menu views on any View. Each getter uses plain findViewById, so every
 * read searches the receiver's subtree again.
 */
package kotlinx.android.synthetic.main.user_privacy.view

import android.view.View
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.user_menu_privacy_rl: RelativeLayout
 get(){
    return findViewById(R.id.user_menu_privacy_rl)
 }

val View.user_menu_privacy_rl_privacy:
        RelativeLayout
 get(){
    return findViewById(R.id.user_menu_privacy_rl_privacy)
 }

val View.user_menu_privacy_rl_info:
        RelativeLayout
 get(){
    return findViewById(R.id.user_menu_privacy_rl_info)
 }

val View.user_menu_privacy_rl_share:
        RelativeLayout
 get(){
    return findViewById(R.id.user_menu_privacy_rl_share)
 }

/**
 * The view found must be a MediumBoldTextView, or the getter's cast fails.
 */
val View.user_logout_btn: MediumBoldTextView
 get(){
    return findViewById(R.id.user_logout_btn)
 }
