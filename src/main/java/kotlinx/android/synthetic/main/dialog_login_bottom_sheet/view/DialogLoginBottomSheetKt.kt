/*
 * Typed getters that find the three account-row LinearLayouts inside a given view by id, repeating
 * the findViewById search on every access.
 */
package kotlinx.android.synthetic.main.dialog_login_bottom_sheet.view

import android.view.View
import android.widget.LinearLayout
import com.meldenix.cloud.R

public val View.weixin_account: LinearLayout
  get() = findViewById<LinearLayout>(R.id.weixin_account)

public val View.qq_account: LinearLayout
  get() = findViewById<LinearLayout>(R.id.qq_account)

public val View.weibo_account: LinearLayout
  get() = findViewById<LinearLayout>(R.id.weibo_account)
