/*
 * Gives any View findViewById getters for the save-PDF image and title, and nothing is cached.
 */
package kotlinx.android.synthetic.main.save_pdf_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldenix.cloud.R

public val View.img
  get() = findViewById<ImageView>(R.id.img)

/**
 * The title id comes from com.lihang.R.
 */
public val View.title
  get() = findViewById<TextView>(com.lihang.R.id.title)
