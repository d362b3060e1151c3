/*
 * Builds a styled SpannableStringBuilder through chained Builder calls. Style setters only record
 * options. The next append or create turns those options into spans on the pending text and then
 * resets most of them. The Builder holds one pending segment at a time: append commits it and
 * makes its argument the next pending segment, so styles set before an append belong to the text
 * already pending, not to the argument. appendC, appendH and appendB skip the pending segment and
 * write straight into the output. create commits the last segment and returns the accumulated
 * output.
 */
package com.prilelor.newenergyandroid.utils

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.MaskFilterSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import com.prilelor.newenergyandroid.CustomApplication

/**
 * Only a factory for Builder; it holds no state, so each Builder it returns is independent.
 */
class SpannableStringUtils {
    /**
     * The given text becomes the first pending segment; nothing reaches the output until append or
     * create runs.
     */
    fun getBuilder(text: CharSequence) = Builder(text)

    /**
     * text is the pending segment; each append replaces it, and it is written out only by the next
     * append or create.
     */
    class Builder(
        private var text: CharSequence
    ) {
        // Accumulated output; every append variant writes here, and create hands back this same
        // instance.
        private val mBuilder: SpannableStringBuilder = SpannableStringBuilder()
        // Sentinel meaning "not set" for the three color options; setSpan compares against it, so
        // passing exactly this value as a color adds no color span.
        private val defaultValue = 0x12000000
        private var foregroundColor: Int = defaultValue
        private var backgroundColor: Int = defaultValue
        private var quoteColor: Int = defaultValue//引用线颜色
        private var first: Int = 0//缩进
        private var rest: Int = 0//缩进
        // first and rest are read only while this is true, and they are not reset after use.
        private var isLeadingMargin: Boolean = false//缩进
        private var isBullet: Boolean = false//ListHeader缩进
        private var gapWidth: Int = 0//ListHeader缩进
        private var bulletColor: Int = 0//ListHeader缩进
        // -1 marks proportion and xProportion as unset; setSpan skips the span in that case and
        // restores -1 after applying it.
        private var proportion: Float = -1f//相对大小
        private var xProportion: Float = -1f//水平方向拉伸倍数
        private var isStrikethrough = false//删除线
        private var isUnderline = false//下划线
        private var isSuperscript = false//上标
        private var isSubscript = false//下标
        private var isBold = false//粗体
        private var isItalic = false//斜体
        private var isBoldItalic = false//粗斜体
        private var fontFamily: String? = null//字体
        private var align: Layout.Alignment? = null//对齐
        private var bitmap: Bitmap? = null
        private var drawable: Drawable? = null
        private var uri: Uri? = null
        private var resourceId: Int = 0
        // setSpan checks the four image flags in bitmap, drawable, uri, resource-id order and
        // applies only the first that is true.
        private var imageIsBitmap: Boolean = false
        private var imageIsDrawable: Boolean = false
        private var imageIsUri: Boolean = false//图片
        private var imageIsResourceId: Boolean = false//图片
        private var clickSpan: ClickableSpan? = null//点击事件
        private var url: String? = null//超链接
        private var radius: Float = 0f//模糊
        private var style: BlurMaskFilter.Blur? = null//模糊
        private var isBlur: Boolean = false//模糊
        // Unlike the other options, this list is never cleared, so every segment setSpan commits
        // later is searched again for each entry.
        private val clickBeanList = ArrayList<ClickBean>()//点击事件
        // Span flag for the next committed segment; setSpan restores it to 33 afterwards, so
        // setFlag lasts one segment only.
        private var flag: Int = 33

        // Affects the segment committed by the next append or create; appendC and appendH also
        // read flag but never restore it.
        infix fun setFlag(flag: Int): Builder {
            this.flag = flag
            return this
        }

        // str is located inside each committed segment, and only its first occurrence there is
        // spanned.
        fun setClick(listener: ClickableSpan, str: String): Builder {
            clickBeanList.add(ClickBean(str, listener))
            return this
        }


        /**
         * 设置前景色
         *
         * @param color color
         * @return [Builder]
         */
        infix fun setForegroundColor(color: Int): Builder {
            foregroundColor = color
            return this
        }

        /**
         * 设置背景色
         *
         * @param color color
         * @return [Builder]
         */
        infix fun setBackgroundColor(color: Int): Builder {
            backgroundColor = color
            return this
        }

        /**
         * 设置引用线的颜色
         *
         * @param color color
         * @return [Builder]
         */
        infix fun setQuoteColor(color: Int): Builder {
            quoteColor = color
            return this
        }

        /**
         * 设置缩进
         *
         * @param first first line
         * @param rest  remaining lines
         * @return [Builder]
         */
        fun setLeadingMargin(first: Int, rest: Int): Builder {
            this.first = first
            this.rest = rest
            isLeadingMargin = true
            return this
        }

        /**
         * set bullet
         *
         * @param gapWidth the gap width between the bullet and text
         * @param color    color
         * @return [Builder]
         */
        fun setBullet(gapWidth: Int, color: Int): Builder {
            this.gapWidth = gapWidth
            bulletColor = color
            isBullet = true
            return this
        }

        /**
         * set proportion
         *
         * @param proportion the relative size
         * @return [Builder]
         */
        infix fun setProportion(proportion: Float): Builder {
            this.proportion = proportion
            return this
        }

        /**
         * set xProportion
         *
         * @param proportion the horizontal scale proportion
         * @return [Builder]
         */
        infix fun setXProportion(proportion: Float): Builder {
            xProportion = proportion
            return this
        }

        /**
         * set strikethrough
         *
         * @return [Builder]
         */
        fun setStrikethrough(): Builder {
            isStrikethrough = true
            return this
        }

        /**
         * set underline
         *
         * @return [Builder]
         */
        fun setUnderline(): Builder {
            isUnderline = true
            return this
        }

        /**
         * set superscript
         *
         * @return [Builder]
         */
        fun setSuperscript(): Builder {
            isSuperscript = true
            return this
        }

        /**
         * set subscript
         *
         * @return [Builder]
         */
        fun setSubscript(): Builder {
            isSubscript = true
            return this
        }

        /**
         * set bold
         *
         * @return [Builder]
         */
        fun setBold(): Builder {
            isBold = true
            return this
        }

        /**
         * set italic
         *
         * @return [Builder]
         */
        fun setItalic(): Builder {
            isItalic = true
            return this
        }

        /**
         * set bold italic
         *
         * @return [Builder]
         */
        fun setBoldItalic(): Builder {
            isBoldItalic = true
            return this
        }

        /**
         * set font-family
         *
         * @param fontFamily font-family
         * @return [Builder]
         */
        fun setFontFamily(fontFamily: String?): Builder {
            this.fontFamily = fontFamily
            return this
        }

        /**
         * set align of the text
         *
         * @param align align
         * @return [Builder]
         */
        infix fun setAlign(align: Layout.Alignment?): Builder {
            this.align = align
            return this
        }

        /**
         * set bitmap which will be shown
         *
         * @param bitmap bitmap
         * @return [Builder]
         */
        infix fun setBitmap(bitmap: Bitmap): Builder {
            this.bitmap = bitmap
            imageIsBitmap = true
            return this
        }

        /**
         * set drawable which will be shown
         *
         * @param drawable drawable
         * @return [Builder]
         */
        infix fun setDrawable(drawable: Drawable): Builder {
            this.drawable = drawable
            imageIsDrawable = true
            return this
        }

        /**
         * set uri which represents a image
         *
         * @param uri uri
         * @return [Builder]
         */
        infix fun setUri(uri: Uri): Builder {
            this.uri = uri
            imageIsUri = true
            return this
        }

        /**
         * set resource id which represents a image
         *
         * @param resourceId resource id
         * @return [Builder]
         */
        infix fun setResourceId(resourceId: Int): Builder {
            this.resourceId = resourceId
            imageIsResourceId = true
            return this
        }

        /**
         * set ClickableSpan click event
         *
         * @param clickSpan click event
         * @return [Builder]
         */
        infix fun setClickSpan(clickSpan: ClickableSpan): Builder {
            this.clickSpan = clickSpan
            return this
        }

        /**
         * set url link
         *
         * @param url a hypertext link
         * @return [Builder]
         */
        infix fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        /**
         * set Blur attributes
         *
         * @param radius the extent of the blur effect
         * @param style  blur style
         * @return [Builder]
         */
        fun setBlur(radius: Float, style: BlurMaskFilter.Blur?): Builder {
            this.radius = radius
            this.style = style
            isBlur = true
            return this
        }

        /**
         * append text
         *
         * @param text text
         * @return [Builder]
         */
        infix fun append(text: CharSequence): Builder {
            // Commits the pending text with the options set so far, then makes text the new
            // pending segment for the next round of setters. For example,
            // getBuilder("a").setBold().append("b").create() makes "a" bold and leaves "b" plain.
            setSpan()
            this.text = text
            return this
        }

        // Writes text at once, ahead of any segment still pending:
        // getBuilder("a").appendC("b").create() yields "ba". The color is not reset, so it still
        // colors the next segment setSpan commits.
        infix fun appendC(text: CharSequence): Builder {
            setSpanC(text)
            return this
        }

        // Writes text at once as bold at 1.6 times the surrounding size, whatever options are
        // recorded; like appendC, it lands before any pending segment.
        infix fun appendH(text: CharSequence): Builder {
            setSpanH(text)
            return this
        }

        // Writes text at once with no spans and leaves every recorded option untouched for the
        // pending segment.
        infix fun appendB(text: CharSequence): Builder {
            setSpanB(text)
            return this
        }

        /**
         * create SpannableStringBuilder
         *
         * @return SpannableStringBuilder
         */
        fun create(): SpannableStringBuilder {
            // Commits the pending segment. text is not cleared, so calling create twice appends
            // that segment a second time to the same returned object.
            setSpan()
            return mBuilder
        }

        private fun setSpanC(text: CharSequence) {
            val start = mBuilder.length
            mBuilder.append(text)
            val end = mBuilder.length
            mBuilder.setSpan(
                ForegroundColorSpan(foregroundColor), start, end, flag
            )
        }

        private fun setSpanH(text: CharSequence) {
            val start = mBuilder.length
            mBuilder.append(text)
            val end = mBuilder.length
            mBuilder.setSpan(
                StyleSpan(Typeface.BOLD), start, end, flag
            )
            //5. RelativeSizeSpan
            mBuilder.setSpan(
                RelativeSizeSpan(1.6F), start, end, flag
            )
        }

        private fun setSpanB(text: CharSequence) {
            mBuilder.append(text)
        }


        // Appends the pending text, then adds one span per recorded option over the range start to
        // end that the text now occupies. Options are independent, so several spans can cover one
        // range; bold and italic, for instance, become two separate StyleSpans.
        private fun setSpan() {

            //1. 获取添加text之前的字符长度
            val start = mBuilder.length
            //2. 添加新的text
            mBuilder.append(text)
            //3. 添加text之后字符的总长度
            val end = mBuilder.length
            //4. ForegroundColorSpan，如果前景色不等于 DEFAULT_VALUE，表示用户调用了该方法
            if (foregroundColor != defaultValue) {
                mBuilder.setSpan(
                    ForegroundColorSpan(foregroundColor), start, end, flag
                )
                // Resetting to the sentinel limits the color to this segment; the options below
                // follow the same apply-then-reset pattern.
                foregroundColor = defaultValue
            }
            //6. ClickableSpan
            if (clickBeanList != null && clickBeanList.size > 0) {
                clickBeanList.forEach {
                    // The search runs on the pending text only, so i is shifted by start. With 5
                    // characters already written, text "Agree to Terms" and str "Terms" give i =
                    // 9, so the span covers output positions 14 to 19.
                    val i = text.indexOf(it.str)
                    if (i == -1) {
                        return@forEach
                    }
                    mBuilder.setSpan(it.listener, start + i, start + i + it.str.length, flag)
                }
            }
            //7. BackgroundColorSpan
            if (backgroundColor != defaultValue) {
                mBuilder.setSpan(
                    BackgroundColorSpan(backgroundColor), start, end, flag
                )
                backgroundColor = defaultValue
            }
            //8. LeadingMarginSpan
            if (isLeadingMargin) {
                mBuilder.setSpan(
                    android.text.style.LeadingMarginSpan.Standard(first, rest), start, end, flag
                )
                isLeadingMargin = false
            }
            //9. QuoteSpan
            if (quoteColor != defaultValue) {
                // QuoteSpan and BulletSpan are set with flags 0 rather than flag, so setFlag has
                // no effect on them.
                mBuilder.setSpan(
                    QuoteSpan(quoteColor), start, end, 0
                )
                quoteColor = defaultValue
            }
            //10. BulletSpan
            if (isBullet) {
                mBuilder.setSpan(
                    BulletSpan(gapWidth, bulletColor), start, end, 0
                )
                isBullet = false
            }
            //11. RelativeSizeSpan
            if (proportion != -1f) {
                mBuilder.setSpan(RelativeSizeSpan(proportion), start, end, flag)
                proportion = -1f
            }
            //12. ScaleXSpan
            if (xProportion != -1f) {
                mBuilder.setSpan(ScaleXSpan(xProportion), start, end, flag)
                xProportion = -1f
            }
            //13. StrikethroughSpan
            if (isStrikethrough) {
                mBuilder.setSpan(StrikethroughSpan(), start, end, flag)
                isStrikethrough = false
            }
            //14. UnderlineSpan
            if (isUnderline) {
                mBuilder.setSpan(UnderlineSpan(), start, end, flag)
                isUnderline = false
            }
            //15. SuperscriptSpan
            if (isSuperscript) {
                mBuilder.setSpan(SuperscriptSpan(), start, end, flag)
                isSuperscript = false
            }
            //16. SubscriptSpan
            if (isSubscript) {
                mBuilder.setSpan(SubscriptSpan(), start, end, flag)
                isSubscript = false
            }
            //17. StyleSpan: BOLD
            if (isBold) {
                mBuilder.setSpan(
                    StyleSpan(Typeface.BOLD), start, end, flag
                )
                isBold = false
            }
            //18. StyleSpan: ITALIC
            if (isItalic) {
                mBuilder.setSpan(
                    StyleSpan(Typeface.ITALIC), start, end, flag
                )
                isItalic = false
            }
            //19. StyleSpan: BOLD_ITALIC
            if (isBoldItalic) {
                mBuilder.setSpan(
                    StyleSpan(Typeface.BOLD_ITALIC), start, end, flag
                )
                isBoldItalic = false
            }
            //20. TypefaceSpan
            if (fontFamily != null) {
                mBuilder.setSpan(
                    TypefaceSpan(fontFamily), start, end, flag
                )
                fontFamily = null
            }
            //21. AlignmentSpan.Standard
            if (align != null) {
                mBuilder.setSpan(
                    AlignmentSpan.Standard(align!!), start, end, flag
                )
                align = null
            }
            //22. ImageSpan
            if (imageIsBitmap || imageIsDrawable || imageIsUri || imageIsResourceId) {
                // Only one image span is added per segment. If several sources were set, the
                // lower-priority flags stay true and apply to the next committed segment. The
                // ImageSpan draws the image in place of the segment's characters.
                if (imageIsBitmap) {
                    mBuilder.setSpan(
                        ImageSpan(CustomApplication.inst, bitmap!!), start, end, flag
                    )
                    bitmap = null
                    imageIsBitmap = false
                } else if (imageIsDrawable) {
                    mBuilder.setSpan(
                        ImageSpan(drawable!!), start, end, flag
                    )
                    drawable = null
                    imageIsDrawable = false
                } else if (imageIsUri) {
                    mBuilder.setSpan(
                        if (uri != null) {
                            ImageSpan(CustomApplication.inst, uri!!)
                        } else {
                            null
                        }, start, end, flag
                    )
                    uri = null
                    imageIsUri = false
                } else {
                    mBuilder.setSpan(
                        ImageSpan(CustomApplication.inst, resourceId), start, end, flag
                    )
                    resourceId = 0
                    imageIsResourceId = false
                }
            }
            //23. ClickableSpan
            if (clickSpan != null) {
                // A ClickableSpan reacts to taps only if the TextView showing the result has a
                // movement method such as LinkMovementMethod.
                mBuilder.setSpan(clickSpan, start, end, flag)
                clickSpan = null
            }
            //24. URLSpan
            if (url != null) {
                mBuilder.setSpan(
                    URLSpan(url), start, end, flag
                )
                url = null
            }
            //25. MaskFilterSpan
            if (isBlur) {
                mBuilder.setSpan(
                    MaskFilterSpan(BlurMaskFilter(radius, style)), start, end, flag
                )
                isBlur = false
            }

            //复原----------------------------------------------------------
            flag = 33
        }

    }

    /**
     * Pairs a substring with the ClickableSpan that setSpan places over its first occurrence in
     * each committed segment.
     */
    data class ClickBean(val str: String, val listener: ClickableSpan)

}
