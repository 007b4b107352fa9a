/*
 * Looks up album_folder_list under any View by id, and searches that view and its descendants
 * again on every access.
 */
package kotlinx.android.synthetic.main.activity_select_album_photo.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R

public val View.album_folder_list: RecyclerView
    get() = this.findViewById(R.id.album_folder_list)
