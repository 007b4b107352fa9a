/*
 * Maps ids from the generated resource class to typed child views, one extension property per id,
 * so code holding any View can reach views of the wrong-question layout by name. Each getter calls
 * findViewById on the receiver and caches nothing. The file-level JvmName annotation fixes the
 * Java class name that holds these static accessors.
 */
@file:JvmName("ActivityWrongQuestionKt")

package kotlinx.android.synthetic.main.activity_wrong_question.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The search covers the receiver and its descendants, so calling this on a view outside the layout
 * yields null instead of failing.
 */
public val View.wrong_question_back_btn: ImageView?
    get() = findViewById(R.id.wrong_question_back_btn)

public val View.wrong_question_select_all_btn: MediumBoldTextView?
    get() = findViewById(R.id.wrong_question_select_all_btn)

public val View.wrong_question_title_tv: MediumBoldTextView?
    get() = findViewById(R.id.wrong_question_title_tv)

public val View.wrong_question_cancel_btn: MediumBoldTextView?
    get() = findViewById(R.id.wrong_question_cancel_btn)

public val View.wrong_question_multi_select_btn: MediumBoldTextView?
    get() = findViewById(R.id.wrong_question_multi_select_btn)

public val View.object_rl: RelativeLayout?
    get() = findViewById(R.id.object_rl)

/**
 * findViewById takes its type argument from the declared property type, so a view with this id of
 * another class fails the cast at runtime instead of returning null.
 */
public val View.object_recyclerView: RecyclerView?
    get() = findViewById(R.id.object_recyclerView)

public val View.manage_object_btn: ImageView?
    get() = findViewById(R.id.manage_object_btn)

public val View.refresh_layout: SmartRefreshLayout?
    get() = findViewById(R.id.refresh_layout)

public val View.wrong_question_recyclerView: RecyclerView?
    get() = findViewById(R.id.wrong_question_recyclerView)

public val View.wrong_question_empty_rl: RelativeLayout?
    get() = findViewById(R.id.wrong_question_empty_rl)

public val View.wrong_question_bottom_ll: LinearLayout?
    get() = findViewById(R.id.wrong_question_bottom_ll)

/**
 * The save, delete and share groups each have a container, an image and a text, and every one is
 * looked up from the receiver independently, not through its container.
 */
public val View.wrong_question_save_rl: RelativeLayout?
    get() = findViewById(R.id.wrong_question_save_rl)

public val View.wrong_question_save_img: ImageView?
    get() = findViewById(R.id.wrong_question_save_img)

public val View.wrong_question_save_tv: MediumBoldTextView?
    get() = findViewById(R.id.wrong_question_save_tv)

public val View.wrong_question_delete_rl: RelativeLayout?
    get() = findViewById(R.id.wrong_question_delete_rl)

public val View.wrong_question_delete_img: ImageView?
    get() = findViewById(R.id.wrong_question_delete_img)

public val View.wrong_question_delete_tv: MediumBoldTextView?
    get() = findViewById(R.id.wrong_question_delete_tv)

public val View.wrong_question_share_rl: RelativeLayout?
    get() = findViewById(R.id.wrong_question_share_rl)

public val View.wrong_question_share_img: ImageView?
    get() = findViewById(R.id.wrong_question_share_img)

/**
 * Every read walks the view tree again, so callers that read a view often should keep the result.
 */
public val View.wrong_question_share_tv: MediumBoldTextView?
    get() = findViewById(R.id.wrong_question_share_tv)
