/*
 * Extension properties that let code holding any View reach the children of the move screen's
 * layout by resource id. Each getter has no backing field, so every read runs View.findViewById
 * again, searching the receiver and its descendants.
 */
package kotlinx.android.synthetic.main.activity_et_move.view

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.et_move_prompt_tv: MediumBoldTextView
    get() = findViewById(R.id.et_move_prompt_tv)
val View.et_move_back_btn: ImageView
    get() = findViewById(R.id.et_move_back_btn)
val View.et_move_title_tv: MediumBoldTextView
    get() = findViewById(R.id.et_move_title_tv)
val View.et_move_create_btn: MediumBoldTextView
    get() = findViewById(R.id.et_move_create_btn)
val View.et_move_recyclerView: RecyclerView
    get() = findViewById(R.id.et_move_recyclerView)
val View.et_move_empty_img: ImageView
    get() = findViewById(R.id.et_move_empty_img)
val View.et_move_empty_tv: MediumBoldTextView
    get() = findViewById(R.id.et_move_empty_tv)
/**
 * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
 * references.
 */
val View.et_empty_group: Group
    get() = findViewById(R.id.et_empty_group)
