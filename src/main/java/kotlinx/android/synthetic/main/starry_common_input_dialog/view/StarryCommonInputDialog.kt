/*
 * Gives any View typed shortcuts to the input dialog's child widgets; each getter runs
 * findViewById on the receiver, searching it and its descendants anew on every read. The declared
 * type fixes findViewById's type argument, so each ID must name a widget of that class.
 */
package kotlinx.android.synthetic.main.starry_common_input_dialog.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.btnCloseIv : ImageView
    get() = findViewById(R.id.btnCloseIv)
/**
 * This and message take their IDs from com.lihang.R, not the app's own R.
 */
val View.title : MediumBoldTextView
    get() = findViewById(com.lihang.R.id.title)
val View.meet_red_point : ImageView
    get() = findViewById(R.id.meet_red_point)
val View.message : TextView
    get() = findViewById(com.lihang.R.id.message)
val View.starry_meet_input_rl : RelativeLayout
    get() = findViewById(R.id.starry_meet_input_rl)
val View.starry_meet_input_rl11 : RelativeLayout
    get() = findViewById(R.id.starry_meet_input_rl11)
val View.starry_meet_edit_et : EditText
    get() = findViewById(R.id.starry_meet_edit_et)
val View.starry_meet_del_iv : ImageView
    get() = findViewById(R.id.starry_meet_del_iv)
val View.starry_pwd_show : ImageView
    get() = findViewById(R.id.starry_pwd_show)
val View.negative_button : MediumBoldTextView
    get() = findViewById(R.id.negative_button)
val View.positive_button : MediumBoldTextView
    get() = findViewById(R.id.positive_button)
