/*
 * Sets text on the HeadImageView and, when a URL is given, loads it with Glide as a
 * center-cropped, rounded image that replaces the text once it arrives.
 */
@file:JvmName("HeadImageViewKt")

package com.meldenix.cloud.ui.starry.meeting.widget

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.meldenix.cloud.R

fun HeadImageView.setUrlOrText(url: String?, text: String){
  // Text is set first, so a null url leaves only the text.
  setText(text)
  if (null == url){
    return
  }
  Glide.with(this).load(url).placeholder(R.mipmap.starry_home_user_def)
      .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(100)))
      .listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
          setText(text)
          // Returning true tells Glide the failure is handled, so the target's own failure
          // handling is skipped and the text stays.
          return true
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
          setText(null)
          // Returning false lets Glide set the drawable on the view, and the text is cleared so it
          // doesn't overlay the image.
          return false
        }

      }).into(this)

}
