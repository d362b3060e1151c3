/*
 * Ticks every second and writes the remaining time into txvPaoTime. While at least an hour remains
 * it shows hours and minutes, and below an hour it shows minutes and seconds. The 后失效 suffix is
 * added unless only is true, and null counts as false. When the timer finishes it posts true on
 * EVENT_GREEN_REFRESH.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.os.CountDownTimer
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.utils.Timestamp

class PaoCountDownTimer(
    millisInFuture: Long,
    private val only: Boolean?,
    private val txvPaoTime: TextView
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates each unit: 3,725,000 ms gives 3725 s, 62 min and 1 h, so the
        // text passed to formatTime is "1:2".
        val totalSeconds = millisUntilFinished / 1000
        val totalMinutes = totalSeconds / 60
        val totalHours = totalMinutes / 60

        val hour = totalHours.toString()
        val minute = (totalMinutes % 60).toString()
        val second = (totalSeconds % 60).toString()
        if (only == true) {
            txvPaoTime.text = if (totalHours > 0L) {
                "${Timestamp.formatTime("${hour}:${minute}")}"
            } else {
                "${Timestamp.formatTime("${minute}:${second}")}"
            }
        } else {
            txvPaoTime.text = if (totalHours > 0L) {
                "${Timestamp.formatTime("${hour}:${minute}")}后失效"
            } else {
                "${Timestamp.formatTime("${minute}:${second}")}后失效"
            }
        }
    }

    override fun onFinish() {
        LiveEventBus.get<Boolean>("EVENT_GREEN_REFRESH").post(true)
    }
}
