/*
 * Exposes the pen menu layout's views as extension properties on View. Each getter calls
 * findViewById on the receiver with a fixed R.id, and the declared property type sets the result
 * type. The receiver must be the inflated layout or one of its ancestors, and nothing is stored,
 * so every access searches the hierarchy again.
 */
package kotlinx.android.synthetic.main.pen_menu_for_mirror_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.meldenix.cloud.R

public val View.pen_layout: LinearLayoutCompat
    get() = findViewById(R.id.pen_layout)

public val View.pen_iv: ImageView
    get() = findViewById(R.id.pen_iv)

public val View.select_layout: LinearLayoutCompat
    get() = findViewById(R.id.select_layout)

public val View.color_layout: RadioGroup
    get() = findViewById(R.id.color_layout)

public val View.black: RadioButton
    get() = findViewById(R.id.black)

public val View.white: RadioButton
    get() = findViewById(R.id.white)

public val View.red: RadioButton
    get() = findViewById(R.id.red)

public val View.green: RadioButton
    get() = findViewById(R.id.green)

public val View.yello: RadioButton
    get() = findViewById(R.id.yello)

public val View.cblue: RadioButton
    get() = findViewById(R.id.cblue)

public val View.blue: RadioButton
    get() = findViewById(R.id.blue)
