/*
 * Looks up views of the update screen by id on any View receiver, so callers write root.tv_update
 * instead of calling findViewById themselves. Each getter is inline and keeps no cache, so every
 * access searches the receiver's subtree again and yields null when that id is absent below the
 * receiver.
 */
package kotlinx.android.synthetic.main.activity_auramate_update.view

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.img_back: ImageView?
    inline get() = this.findViewById<ImageView>(R.id.img_back)

public val View.normal_title: MediumBoldTextView?
    inline get() = this.findViewById<MediumBoldTextView>(R.id.normal_title)

public val View.img_state: ImageView?
    inline get() = this.findViewById<ImageView>(R.id.img_state)

public val View.tv_title: MediumBoldTextView?
    inline get() = this.findViewById<MediumBoldTextView>(R.id.tv_title)

public val View.tv_warn: MediumBoldTextView?
    inline get() = this.findViewById<MediumBoldTextView>(R.id.tv_warn)

public val View.tv_tip: MediumBoldTextView?
    inline get() = this.findViewById<MediumBoldTextView>(R.id.tv_tip)

public val View.tv_update: MediumBoldTextView?
    inline get() = this.findViewById<MediumBoldTextView>(R.id.tv_update)

/**
 * A match of another class fails with a ClassCastException at the call site.
 */
public val View.rv_update_log: RecyclerView?
    inline get() = this.findViewById<RecyclerView>(R.id.rv_update_log)
