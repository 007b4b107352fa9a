/*
 * Lets any View look up the transfer-user RecyclerView by id, calling findViewById on every read
 * with no caching.
 */
package kotlinx.android.synthetic.main.activity_transfer_user.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R

public val View.et_transfer_recyclerView
    @JvmName("getEt_transfer_recyclerView")
    get() = findViewById<RecyclerView>(R.id.et_transfer_recyclerView)
