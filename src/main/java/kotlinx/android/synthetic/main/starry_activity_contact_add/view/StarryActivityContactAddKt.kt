/*
 * Declares the same five contact-add views as View extensions: each read runs an uncached
 * findViewById over the receiver's subtree and yields null if the id is missing.
 */
package kotlinx.android.synthetic.main.starry_activity_contact_add.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.meldenix.cloud.R

public val View.starry_layout_top_bar_rl
    get() = findViewById<View>(R.id.starry_layout_top_bar_rl)

public val View.contact_user_name
    get() = findViewById<EditText>(R.id.contact_user_name)

public val View.contact_mobile_title
    get() = findViewById<EditText>(R.id.contact_mobile_title)

public val View.contact_mobile
    get() = findViewById<TextView>(R.id.contact_mobile)

public val View.contact_add_btn
    get() = findViewById<TextView>(R.id.contact_add_btn)
