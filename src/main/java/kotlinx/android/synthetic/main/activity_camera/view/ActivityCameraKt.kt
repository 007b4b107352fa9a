/*
 * Gives any View typed shortcuts to the widgets of the camera screen, one extension property per
 * id in R.id. Each getter is inline, so every read becomes a fresh findViewById call at the use
 * site that searches the receiver and its descendants. Nothing is cached, so the receiver must be
 * a view that contains these ids, such as the inflated root, and code that touches a widget often
 * should keep it in a local. The widget type comes from the declared property type, not from the
 * layout.
 */
package kotlinx.android.synthetic.main.activity_camera.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.camera.BlackShadeView
import com.meldenix.cloud.ui.camera.CameraBorderView
import com.meldenix.cloud.ui.camera.FocusView
import com.meldenix.cloud.ui.camera.PreviewSurfaceView

public inline val View.camera_bg_rl: RelativeLayout
    get() = findViewById(R.id.camera_bg_rl)

public inline val View.camera_preview_layout: RelativeLayout
    get() = findViewById(R.id.camera_preview_layout)

/**
 * The result is cast to PreviewSurfaceView at the call site, so if the id resolves to a view of
 * another class the read throws ClassCastException instead of returning it.
 */
public inline val View.surface_view: PreviewSurfaceView
    get() = findViewById(R.id.surface_view)

public inline val View.preview_point_view: CameraBorderView
    get() = findViewById(R.id.preview_point_view)

public inline val View.focus_view: FocusView
    get() = findViewById(R.id.focus_view)

public inline val View.page_num_rl: LinearLayout
    get() = findViewById(R.id.page_num_rl)

public inline val View.page_num_tv: TextView
    get() = findViewById(R.id.page_num_tv)

public inline val View.page_tv: TextView
    get() = findViewById(R.id.page_tv)

public inline val View.preview_no_icon_back_btn: ImageView
    get() = findViewById(R.id.preview_no_icon_back_btn)

public inline val View.camera_page_rec: ImageView
    get() = findViewById(R.id.camera_page_rec)

public inline val View.camera_print_img: ImageView
    get() = findViewById(R.id.camera_print_img)

public inline val View.camera_black_shade: BlackShadeView
    get() = findViewById(R.id.camera_black_shade)

public inline val View.camera_flash_view: ImageView
    get() = findViewById(R.id.camera_flash_view)

public inline val View.camera_scan_rl: RelativeLayout
    get() = findViewById(R.id.camera_scan_rl)

public inline val View.camera_cut_img: ImageView
    get() = findViewById(R.id.camera_cut_img)

public inline val View.camera_color_img: ImageView
    get() = findViewById(R.id.camera_color_img)

/**
 * Typed as plain View, so callers get only View members here and need their own cast for anything
 * more specific.
 */
public inline val View.anim_view: View
    get() = findViewById(R.id.anim_view)

public inline val View.camera_function_rl: RelativeLayout
    get() = findViewById(R.id.camera_function_rl)

public inline val View.camera_flash_mode_rl: RelativeLayout
    get() = findViewById(R.id.camera_flash_mode_rl)

public inline val View.camera_flash_mode_btn: ImageView
    get() = findViewById(R.id.camera_flash_mode_btn)

public inline val View.button_flash: ImageView
    get() = findViewById(R.id.button_flash)

public inline val View.camera_prompt_tv: TextView
    get() = findViewById(R.id.camera_prompt_tv)

public inline val View.camera_list: RecyclerView
    get() = findViewById(R.id.camera_list)

public inline val View.camera_guide_rl: RelativeLayout
    get() = findViewById(R.id.camera_guide_rl)

public inline val View.camera_guide_tv: TextView
    get() = findViewById(R.id.camera_guide_tv)

public inline val View.camera_guide_confirm_btn: TextView
    get() = findViewById(R.id.camera_guide_confirm_btn)
