/*
 * View-scoped getters for the same five remote request ids. Each read runs findViewById again on
 * the receiver's hierarchy with no caching, and an absent id throws instead of yielding null.
 */
package kotlinx.android.synthetic.main.meeting_remote_req_float.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R

@Suppress("UNCHECKED_CAST")
inline val View.closeIv: ImageView get() = findViewById(R.id.closeIv)

@Suppress("UNCHECKED_CAST")
inline val View.mainLogoIv: ImageView get() = findViewById(R.id.mainLogoIv)

@Suppress("UNCHECKED_CAST")
inline val View.infoTv: TextView get() = findViewById(R.id.infoTv)

@Suppress("UNCHECKED_CAST")
inline val View.negativeTv: TextView get() = findViewById(R.id.negativeTv)

@Suppress("UNCHECKED_CAST")
inline val View.positiveTv: TextView get() = findViewById(R.id.positiveTv)
