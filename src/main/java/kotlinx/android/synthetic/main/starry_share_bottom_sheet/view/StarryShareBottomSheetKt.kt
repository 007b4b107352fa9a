/*
 * Exposes the views of a share bottom sheet as extension properties on View. Each getter has no
 * backing field, so every read calls findViewById on the receiver's subtree again and casts the
 * result.
 */
package kotlinx.android.synthetic.main.starry_share_bottom_sheet.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.meldenix.cloud.R

public val View.share_dialog_title: TextView
  get() = findViewById(R.id.share_dialog_title) as TextView

public val View.bottom_share_ll: LinearLayout
  get() = findViewById(R.id.bottom_share_ll) as LinearLayout

public val View.weixin_share: LinearLayout
  get() = findViewById(R.id.weixin_share) as LinearLayout

public val View.copy_share: LinearLayout
  get() = findViewById(R.id.copy_share) as LinearLayout

/**
 * A missing id or a different view type makes the cast throw instead of yielding null.
 */
public val View.share_dialog_cancel_btn: TextView
  get() = findViewById(R.id.share_dialog_cancel_btn) as TextView
