/*
 * Extension properties on View that find each child of the home equipment item layout by id. Each
 * read calls findViewById again and keeps no cache, so code that reads a property many times
 * should store the result.
 */
package kotlinx.android.synthetic.main.item_home_equipment_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The result's type comes from the type argument given to findViewById, so the property is a
 * RelativeLayout without a declared type.
 */
public val View.equipment_rl
    get() = this.findViewById<RelativeLayout>(R.id.equipment_rl)

public val View.home_item_shadow_img
    get() = this.findViewById<ImageView>(R.id.home_item_shadow_img)

public val View.home_item_rl
    get() = this.findViewById<RelativeLayout>(R.id.home_item_rl)

public val View.equipment_name_tv
    get() = this.findViewById<MediumBoldTextView>(R.id.equipment_name_tv)

public val View.equipment_name_img
    get() = this.findViewById<ImageView>(R.id.equipment_name_img)
