/*
 * Center-crops the incoming bitmap, then paints it through a clamped bitmap shader into a pooled
 * ARGB_8888 bitmap as a round rectangle, so only the corner areas are left undrawn. Corner flags
 * set before use paint square patches back over chosen corners. Radius and flags form one key
 * string that drives Glide's disk-cache digest, equals and hashCode, so instances with equal
 * settings share cached results.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * A Glide transformation that crops the image to the target size and rounds its corners by
 * [radius] pixels; [setNeedCorner] picks which corners are rounded (all by default).
 */
class CornerTransform(context: Context, private val radius: Float) : BitmapTransformation() {

    private var leftTop = true
    private var rightTop = true
    private var leftBottom = true
    private var rightBottom = true

    fun setNeedCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        this.leftTop = leftTop
        this.rightTop = rightTop
        this.leftBottom = leftBottom
        this.rightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Cropping first means the radius applies to the final size: a 400x300 source asked for
        // 200x200 becomes a 200x200 bitmap here, and the corners are cut from that.
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        // Marks the result as carrying alpha, which the undrawn areas outside the rounded corners
        // need.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(RectF(0f, 0f, w, h), radius, radius, paint)
        // Corners that stay square are painted over with the plain image.
        if (!leftTop) canvas.drawRect(0f, 0f, radius, radius, paint)
        // Each patch is a radius-sized square drawn with the same shader paint, so it shows the
        // image's own pixels; with w=200 and radius 20 the right-top patch spans x 180 to 200 and
        // y 0 to 20.
        if (!rightTop) canvas.drawRect(w - radius, 0f, w, radius, paint)
        if (!leftBottom) canvas.drawRect(0f, h - radius, radius, h, paint)
        if (!rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint)
        return result
    }

    /**
     * Holds every setting that changes the output, so calling setNeedCorner after construction
     * changes the cache key as well.
     */
    private fun key() = "$ID-$radius-$leftTop-$rightTop-$leftBottom-$rightBottom"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is CornerTransform && other.key() == key()

    override fun hashCode() = key().hashCode()

    private companion object {
        const val ID = "com.prilelor.newenergyandroid.widget.CornerTransform"
    }
}
