// Stand-in for ImagePreview (cc.shinichi.library), not served by any registry: only the members this app calls.
// A plain viewer: a full-screen dialog showing the chosen image, loaded with Glide.
package cc.shinichi.library

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

class ImagePreview private constructor() {
    private var context: Context? = null
    private var imageList: List<String> = emptyList()
    private var index = 0

    fun setContext(context: Context) = apply { this.context = context }

    fun setImageList(imageList: List<String>) = apply { this.imageList = imageList }

    fun setIndex(index: Int) = apply { this.index = index }

    fun setShowDownButton(show: Boolean) = this

    fun start() {
        val context = context ?: return
        val url = imageList.getOrNull(index) ?: return
        val imageView = ImageView(context)
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(imageView)
        imageView.setOnClickListener { dialog.dismiss() }
        Glide.with(context).load(url).into(imageView)
        dialog.show()
    }

    companion object {
        @get:JvmName("instance")
        val instance = ImagePreview()

        @JvmStatic
        fun getInstance() = instance
    }
}
