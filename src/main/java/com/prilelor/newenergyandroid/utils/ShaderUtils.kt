/*
 * Builds PaintDrawable backgrounds filled with a radial gradient that scales with the drawable's
 * bounds. Both builders attach the same shader factory, which turns fractional center and radius
 * values into pixels whenever the drawable is resized. The second builder also rounds the top
 * corners.
 */
package com.prilelor.newenergyandroid.utils

import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import com.zhan.ktwing.ext.dp2px

object ShaderUtils {

    /**
     * 创建带有RadialGradient渲染器的ShapeDrawable
     *
     * @param positionX 渐变中心X(宽度比例)
     * @param positionY 渐变中心Y(高度比例)
     * @param size 渐变半径与宽高较小值之比
     */
    fun radialGradientBackground(colors: IntArray, positionX: Float = 0.5f, positionY: Float = 0.5f, size: Float = 1f): PaintDrawable {
        val p = PaintDrawable().apply {
            shape = RectShape()
        }

        p.shaderFactory = RadialShaderFactory(colors, positionX, positionY, size)
        return p
    }

    /**
     * 同上，左上、右上角为15dp圆角
     */
    fun radialGradientBackgroundTopRounded(colors: IntArray, positionX: Float = 0.5f, positionY: Float = 0.5f, size: Float = 1f): PaintDrawable {
        val p = PaintDrawable().apply {
            shape = RectShape()
        }
        // Eight values as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two top corners get a 15dp radius.
        p.setCornerRadii(listOf(15.dp2px.toFloat(), 15.dp2px.toFloat(), 15.dp2px.toFloat(), 15.dp2px.toFloat(), 0f, 0f, 0f, 0f).toFloatArray())


        p.shaderFactory = RadialShaderFactory(colors, positionX, positionY, size)
        return p
    }

    private class RadialShaderFactory(
        private val colors: IntArray, val positionX: Float, val positionY: Float, val size: Float
    ) : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader {
            // For 200x100 bounds with 0.5/0.5 and size 1, the center is (100, 50) and the radius
            // is 100. Null stops spread the colors evenly, and CLAMP extends the edge colors past
            // the radius.
            return RadialGradient(
                positionX * width, positionY * height, height.coerceAtMost(width) * size, colors, null, Shader.TileMode.CLAMP
            )
        }
    }
}
