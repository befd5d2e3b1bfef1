// Stand-in for androidx.databinding's adapters (the databinding-adapters AAR, which the registry does
// not serve): only the adapters that the app's generated bindings call. Compiled with the main code.
package androidx.databinding.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

object ImageViewBindingAdapter {
    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?) = view.setImageDrawable(drawable)
}

object TextViewBindingAdapter {
    /** Sets the text only when it differs, so an unchanged value keeps the view's selection. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text.toString() != (text ?: "").toString()) view.text = text
    }
}
