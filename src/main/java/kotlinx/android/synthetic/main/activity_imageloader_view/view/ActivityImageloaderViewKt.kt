/*
 * Gives any View typed properties for the same layout ids, for use on an inflated layout root
 * rather than on an Activity or Fragment. Each getter calls View.findViewById directly, which
 * searches the view and its descendants on every access, with no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.activity_imageloader_view.view

import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

public inline val View.save_loading_rl: RelativeLayout  get() = this.findViewById(com.meldenix.cloud.R.id.save_loading_rl)

public inline val View.save_loading_img: ImageView  get() = this.findViewById(com.meldenix.cloud.R.id.save_loading_img)

public inline val View.hdview_ablum_rl: RelativeLayout  get() = this.findViewById(com.meldenix.cloud.R.id.hdview_ablum_rl)

public inline val View.gridView: GridView  get() = this.findViewById(com.meldenix.cloud.R.id.gridView)

public inline val View.hdview_btn_back: ImageView  get() = this.findViewById(com.meldenix.cloud.R.id.hdview_btn_back)

public inline val View.hdview_picture_rl: RelativeLayout  get() = this.findViewById(com.meldenix.cloud.R.id.hdview_picture_rl)

/**
 * The type argument of findViewById is taken from the declared type, so a view of another class
 * under this id throws ClassCastException at access.
 */
public inline val View.save_show_img: SubsamplingScaleImageView  get() = this.findViewById(com.meldenix.cloud.R.id.save_show_img)

public inline val View.hdview_btn_close: ImageView  get() = this.findViewById(com.meldenix.cloud.R.id.hdview_btn_close)

public inline val View.hdview_btn_fav_ll: LinearLayout  get() = this.findViewById(com.meldenix.cloud.R.id.hdview_btn_fav_ll)

public inline val View.hdview_btn_ablum_ll: LinearLayout  get() = this.findViewById(com.meldenix.cloud.R.id.hdview_btn_ablum_ll)
