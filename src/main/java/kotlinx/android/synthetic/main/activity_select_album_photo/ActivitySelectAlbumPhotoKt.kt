/*
 * Exposes the album_folder_list RecyclerView on Activity and Fragment, where both public getters
 * funnel into one private AndroidExtensionsBase getter keyed by R.id.album_folder_list.
 */
package kotlinx.android.synthetic.main.activity_select_album_photo

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.album_folder_list: RecyclerView
    get() = this.findViewByIdCached(this, R.id.album_folder_list)

/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.album_folder_list: RecyclerView
    get() = (this as AndroidExtensionsBase).album_folder_list

public val Fragment.album_folder_list: RecyclerView
    get() = (this as AndroidExtensionsBase).album_folder_list
