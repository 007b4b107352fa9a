/*
 * Gives any View the same six image-grid lookups with plain findViewById, searching only that
 * view's subtree and needing no AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_image_grid.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

/**
 * As in the Activity form, R here is the imported com.lihang.R, while the other five ids go
 * through com.meldenix.cloud.R.
 */
public inline fun View.getContent(): LinearLayout? = findViewById<LinearLayout>(R.id.content)

public inline fun View.getBtn_back_ll(): LinearLayout? = findViewById<LinearLayout>(com.meldenix.cloud.R.id.btn_back_ll)

public inline fun View.getBtn_back(): ImageView? = findViewById<ImageView>(com.meldenix.cloud.R.id.btn_back)

public inline fun View.getTv_des(): MediumBoldTextView? = findViewById<MediumBoldTextView>(com.meldenix.cloud.R.id.tv_des)

public inline fun View.getAlbum_top_bar_cancel(): RelativeLayout? = findViewById<RelativeLayout>(com.meldenix.cloud.R.id.album_top_bar_cancel)

public inline fun View.getRecycler(): RecyclerView? = findViewById<RecyclerView>(com.meldenix.cloud.R.id.recycler)
