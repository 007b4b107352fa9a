/*
 * Extension properties that let any View look up the children of the sitting-connect layout by
 * resource ID, each typed as the widget class that ID is declared with. Every getter calls
 * findViewById on its receiver, so each access searches the receiver and its descendants again;
 * nothing is kept between calls, and reading a property inside a loop repeats the tree walk every
 * time. The receiver must be a view whose hierarchy contains the ID, such as the inflated root of
 * that layout.
 */
package kotlinx.android.synthetic.main.activity_sitting_connect.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The type argument of findViewById is inferred from the declared property type, so RelativeLayout
 * here sets the cast that is applied to the found view.
 */
public val View.ble_connecting: RelativeLayout
    get() = findViewById(R.id.ble_connecting)

public val View.ble_connect_loading_img: ImageView
    get() = findViewById(R.id.ble_connect_loading_img)

public val View.ble_have_device: RelativeLayout
    get() = findViewById(R.id.ble_have_device)

public val View.ble_have_device_ll_outer: LinearLayout
    get() = findViewById(R.id.ble_have_device_ll_outer)

public val View.ble_img_loading: ImageView
    get() = findViewById(R.id.ble_img_loading)

public val View.ble_scan_subtitle: TextView
    get() = findViewById(R.id.ble_scan_subtitle)

public val View.ble_have_device_ll: LinearLayout
    get() = findViewById(R.id.ble_have_device_ll)

public val View.list_ble_device: ListView
    get() = findViewById(R.id.list_ble_device)

public val View.ble_one_device_ll: LinearLayout
    get() = findViewById(R.id.ble_one_device_ll)

/**
 * MediumBoldTextView is a project widget, so the lookup only succeeds if the layout declares this
 * ID with that class or a subclass of it.
 */
public val View.ble_one_device_name: MediumBoldTextView
    get() = findViewById(R.id.ble_one_device_name)

public val View.ble_searching_ll: LinearLayout
    get() = findViewById(R.id.ble_searching_ll)

public val View.ble_searching_device_top_space: View
    get() = findViewById(R.id.ble_searching_device_top_space)

public val View.ble_searching_device_gif2: ImageView
    get() = findViewById(R.id.ble_searching_device_gif2)

public val View.ble_searching_device_center_space: View
    get() = findViewById(R.id.ble_searching_device_center_space)

public val View.ble_img_loading1: ImageView
    get() = findViewById(R.id.ble_img_loading1)

public val View.next_step_btn_rl: RelativeLayout
    get() = findViewById(R.id.next_step_btn_rl)

public val View.next_step_btn: MediumBoldTextView
    get() = findViewById(R.id.next_step_btn)

public val View.ble_no_device: RelativeLayout
    get() = findViewById(R.id.ble_no_device)

public val View.ble_no_device_top_space: View
    get() = findViewById(R.id.ble_no_device_top_space)

public val View.ble_no_device_gif2: ImageView
    get() = findViewById(R.id.ble_no_device_gif2)

public val View.rescan_btn: MediumBoldTextView
    get() = findViewById(R.id.rescan_btn)
