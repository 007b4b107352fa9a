/*
 * Finds the dialog_loading container and image under any View through findViewById, returning null
 * when absent.
 */
package kotlinx.android.synthetic.main.dialog_loading.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.meldenix.cloud.R

public val View.dialog_view: RelativeLayout?
    get() = findViewById<RelativeLayout>(R.id.dialog_view)

public val View.img: ImageView?
    get() = findViewById<ImageView>(R.id.img)
