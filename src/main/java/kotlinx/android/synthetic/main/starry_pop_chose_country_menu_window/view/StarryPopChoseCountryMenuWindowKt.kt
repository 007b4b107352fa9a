/*
 * View extension properties return the same five popup views by id for code that holds a View
 * rather than an Activity or Fragment. Each read calls findViewById afresh on the receiver.
 */
package kotlinx.android.synthetic.main.starry_pop_chose_country_menu_window.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

val View.popup_window_dialog_rl: RelativeLayout
    get() = findViewById(R.id.popup_window_dialog_rl)

val View.search_rl: RelativeLayout
    get() = findViewById(R.id.search_rl)

val View.search_iv: ImageView
    get() = findViewById(R.id.search_iv)

val View.search_et: EditText
    get() = findViewById(R.id.search_et)

val View.recycleList: RecyclerView
    get() = findViewById(R.id.recycleList)
