/*
 * View counterparts of the input dialog accessors. Each read runs findViewById on the receiver,
 * with no cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.belnenex_common_custom_input_dialog.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.lihang.R

public val View.title get() = findViewById<TextView>(R.id.title)

public val View.message get() = findViewById<TextView>(R.id.message)

/**
 * Fully qualified because the imported R refers to com.lihang.R.
 */
public val View.belnenex_pincode get() = findViewById<EditText>(com.meldenix.cloud.R.id.belnenex_pincode)

public val View.button_no get() = findViewById<TextView>(com.meldenix.cloud.R.id.button_no)

public val View.button_yes get() = findViewById<TextView>(com.meldenix.cloud.R.id.button_yes)
