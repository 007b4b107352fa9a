/*
 * These View-based counterparts of the contact item getters search the receiver's subtree on every
 * read.
 */
package kotlinx.android.synthetic.main.starry_item_contact.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

public val View.contact_name: TextView
    get() = findViewById<TextView>(R.id.contact_name)

public val View.second_line: TextView
    get() = findViewById<TextView>(R.id.second_line)
