/*
 * Gives any View direct title, img, aura_home_recyclerView and confirm_btn properties. Each read
 * is a fresh findViewById search of that view and its descendants. The unqualified R is
 * com.lihang.R and serves only title, while the rest use com.meldenix.cloud.R.
 */
package kotlinx.android.synthetic.main.aura_home_share_user_dialog.view

import android.view.View
import com.lihang.R

public inline val View.title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.title)

public inline val View.img: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(com.meldenix.cloud.R.id.img)

public inline val View.aura_home_recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.meldenix.cloud.R.id.aura_home_recyclerView)

public inline val View.confirm_btn: android.widget.TextView
    get() = findViewById<android.widget.TextView>(com.meldenix.cloud.R.id.confirm_btn)
