/*
 * Exposes the Wi-Fi connection layout's views as extension properties on View, so callers write
 * parentView.wifi_anim_img instead of calling findViewById themselves. Each getter runs
 * findViewById on the receiver every time it is read. That call searches the receiver and its
 * descendants for the R.id with the same name. Nothing is stored between reads, so code that reads
 * a property repeatedly repeats the search. The receiver has to be a view whose hierarchy contains
 * the matching id.
 */
package kotlinx.android.synthetic.main.activity_et_wifi.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText

public val View.et_connect_wifi_top_bar: View
    get() = findViewById(R.id.et_connect_wifi_top_bar)

public val View.et_connect_wifi_title: MediumBoldTextView
    get() = findViewById(R.id.et_connect_wifi_title)

public val View.tv_2_4g: MediumBoldTextView
    get() = findViewById(R.id.tv_2_4g)

public val View.et_connect_wifi_name_tv: MediumBoldTextView
    get() = findViewById(R.id.et_connect_wifi_name_tv)

public val View.wifi_name_white_img: ImageView
    get() = findViewById(R.id.wifi_name_white_img)

public val View.et_wifi_choose_wifi_btn: MediumBoldTextView
    get() = findViewById(R.id.et_wifi_choose_wifi_btn)

public val View.et_connect_wifi_password_edt: NoHintEditText
    get() = findViewById(R.id.et_connect_wifi_password_edt)

public val View.wifi_warn_tv: MediumBoldTextView
    get() = findViewById(R.id.wifi_warn_tv)

public val View.et_wifi_recyclerView: RecyclerView
    get() = findViewById(R.id.et_wifi_recyclerView)

public val View.et_wifi_border: View
    get() = findViewById(R.id.et_wifi_border)

public val View.et_wifi_no_wifi_img: ImageView
    get() = findViewById(R.id.et_wifi_no_wifi_img)

public val View.wifi_anim_ll: LinearLayout
    get() = findViewById(R.id.wifi_anim_ll)

public val View.wifi_anim_view: View
    get() = findViewById(R.id.wifi_anim_view)

public val View.wifi_anim_img: ImageView
    get() = findViewById(R.id.wifi_anim_img)

public val View.wifi_anim_bg: View
    get() = findViewById(R.id.wifi_anim_bg)

public val View.wifi_fold_anim_img: ImageView
    get() = findViewById(R.id.wifi_fold_anim_img)

public val View.wifi_fold_anim_bg: View
    get() = findViewById(R.id.wifi_fold_anim_bg)

public val View.no_wifi_tv: TextView
    get() = findViewById(R.id.no_wifi_tv)

/**
 * A ConstraintLayout Group controls the visibility of the views it references. Toggling
 * no_wifi_group, wifi_list_group or wifi_input_group therefore switches a whole section of the
 * layout at once, without touching each member view.
 */
public val View.no_wifi_group: Group
    get() = findViewById(R.id.no_wifi_group)

public val View.wifi_list_group: Group
    get() = findViewById(R.id.wifi_list_group)

public val View.wifi_input_group: Group
    get() = findViewById(R.id.wifi_input_group)
