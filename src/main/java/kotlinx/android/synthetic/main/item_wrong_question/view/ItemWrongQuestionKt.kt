/*
 * Exposes children of an inflated wrong-question item as typed extension properties on any View,
 * so a holder can write view.check instead of calling findViewById.
 */
package kotlinx.android.synthetic.main.item_wrong_question.view

import com.meldenix.cloud.R

public val android.view.View.wrong_question_item: android.widget.RelativeLayout
    get() = findViewById(R.id.wrong_question_item)

/**
 * Nothing is stored, so each read searches the receiver's subtree again.
 */
public val android.view.View.check: android.widget.CheckBox
    get() = findViewById(R.id.check)

public val android.view.View.img_rl: android.widget.RelativeLayout
    get() = findViewById(R.id.img_rl)

public val android.view.View.wrong_question_img: com.facebook.drawee.view.SimpleDraweeView
    get() = findViewById(R.id.wrong_question_img)
