/*
 * Exposes typed shortcuts to the widgets of the join-password popup layout as extension properties
 * on any View. Each getter runs findViewById on the receiver at every access. Callers that use a
 * widget repeatedly should read the property once and keep the result.
 */
package kotlinx.android.synthetic.main.starry_meet_join_pwd_popup.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.starry_meet_title_rl: RelativeLayout
    get() = findViewById(R.id.starry_meet_title_rl)
/**
 * The id comes from the com.lihang R class rather than the app's R. The lookup only finds the view
 * if the inflated layout uses that library's id.
 */
val View.title: MediumBoldTextView
    get() = findViewById(com.lihang.R.id.title)
val View.meet_red_point: ImageView
    get() = findViewById(R.id.meet_red_point)
val View.meet_red_point123: ImageView
    get() = findViewById(R.id.meet_red_point123)
val View.message: TextView
    get() = findViewById(com.lihang.R.id.message)
val View.starry_meet_input_rl: RelativeLayout
    get() = findViewById(R.id.starry_meet_input_rl)
val View.starry_meet_input_rl11: RelativeLayout
    get() = findViewById(R.id.starry_meet_input_rl11)
val View.starry_meet_edit_et: EditText
    get() = findViewById(R.id.starry_meet_edit_et)
val View.starry_meet_del_iv: ImageView
    get() = findViewById(R.id.starry_meet_del_iv)
val View.starry_pwd_show: ImageView
    get() = findViewById(R.id.starry_pwd_show)
val View.btn_ll: LinearLayout
    get() = findViewById(R.id.btn_ll)
val View.negative_button: MediumBoldTextView
    get() = findViewById(R.id.negative_button)
val View.positive_button: MediumBoldTextView
    get() = findViewById(R.id.positive_button)
