// Stand-in for AndRatingBar (per.wsj.library), not served by any registry: a plain RatingBar.
package per.wsj.library

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

class AndRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {
    /** The star rating; the app sets it from whole grades as well as from floats. */
    var rating: Number
        @JvmName("getRatingNumber") get() = getRating()
        @JvmName("setRatingNumber") set(value) = setRating(value.toFloat())
}
