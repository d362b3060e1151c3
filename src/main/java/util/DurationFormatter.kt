package util

import android.content.Context
import com.prilelor.newenergyandroid.utils.Timestamp

/**
 * The Flutter host's charging-time text, made by the app's Timestamp as the app's NoticeService
 * makes it.
 */
object DurationFormatter {
    /** Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05". */
    fun split(seconds: Long): String = Timestamp.formatDateTimeToHMS(seconds)

    /** "HH:mm:ss" as "1小时2分钟" ("--" when it is no time). */
    fun format(context: Context, hms: String): String = Timestamp.getShowTime(hms, context)
}
