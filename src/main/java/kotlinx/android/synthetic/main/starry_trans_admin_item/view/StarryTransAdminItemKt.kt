/*
 * Looks up the same three ids directly on any View, without going through AndroidExtensionsBase.
 * Each read calls findViewById again, and the cast throws when the id is absent.
 */
package kotlinx.android.synthetic.main.starry_trans_admin_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldenix.cloud.R

public val View.starry_message_change_cl: ConstraintLayout
  get() = findViewById(R.id.starry_message_change_cl) as ConstraintLayout

public val View.title_tv: TextView
  get() = findViewById(R.id.title_tv) as TextView

public val View.select_iv: ImageView
  get() = findViewById(R.id.select_iv) as ImageView
