package com.calnelin.base

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

/** Layout attribute app:setImageDrawable: shows the given drawable in the image view. */
@BindingAdapter("setImageDrawable")
fun setImageDrawable(view: ImageView, drawable: Drawable?) {
    view.setImageDrawable(drawable)
}
