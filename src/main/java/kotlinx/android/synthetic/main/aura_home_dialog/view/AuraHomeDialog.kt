/*
 * Exposes the same three views as properties of any View receiver. Each read runs a plain
 * findViewById search, with no cache and no AndroidExtensionsBase involved, and title uses
 * com.lihang.R.
 */
package kotlinx.android.synthetic.main.aura_home_dialog.view

import android.view.View
import com.meldenix.cloud.R

public inline val View.img: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.img)

public inline val View.title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(com.lihang.R.id.title)

public inline val View.aura_home_recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.aura_home_recyclerView)
