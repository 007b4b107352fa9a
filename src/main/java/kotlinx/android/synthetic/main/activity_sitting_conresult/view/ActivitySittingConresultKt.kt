/*
 * View extension properties for the same four result-layout IDs; each calls findViewById on the
 * receiver on every access, with the widget type inferred from the property type.
 */
package kotlinx.android.synthetic.main.activity_sitting_conresult.view

import android.view.View
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.ble_have_device: RelativeLayout
    get() = findViewById(R.id.ble_have_device)

public val View.con_used_btn: MediumBoldTextView
    get() = findViewById(R.id.con_used_btn)

public val View.ble_no_device: RelativeLayout
    get() = findViewById(R.id.ble_no_device)

public val View.con_rescan_btn: MediumBoldTextView
    get() = findViewById(R.id.con_rescan_btn)
