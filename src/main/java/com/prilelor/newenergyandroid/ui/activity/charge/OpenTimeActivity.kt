/*
 * Shows a station's name and its opening hours, both passed in through the launching intent.
 * initData reads the name, the raw open-time string and a share flag. onCreate then picks a
 * format: when the flag is 1, the string is parsed as a JSON list of PersonalOpenTime entries;
 * otherwise Timestamp.openTimeToString turns it into display text.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityOpenTimeBinding
import com.prilelor.newenergyandroid.model.PersonalOpenTime
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.Timestamp

class OpenTimeActivity : BaseActivity<ActivityOpenTimeBinding>() {
    private lateinit var stationName: String
    private lateinit var staionOpenTime: String
    private var personalShare = 0
    override fun getLayoutId(): Int = R.layout.activity_open_time

    override fun getToolbarTitleId(): Int = R.string.title_open_time
    override fun initData() {
        super.initData()
        stationName = intent.getStringExtra("BUNDLE_STATION_NAME").orEmpty()
        staionOpenTime = intent.getStringExtra("BUNDLE_OPEN_TIME").orEmpty()
        // Defaults to 0 when the extra is absent, which selects the non-JSON branch in onCreate.
        personalShare = intent.getIntExtra("BUNDLE_PILE_IS_SHARE", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.txvStationName.text = stationName
        if (personalShare == 1) {
            val gson = Gson()
            val personalOpenTime =
                gson.fromJson<List<PersonalOpenTime>>(
                    staionOpenTime,
                    object : TypeToken<List<PersonalOpenTime>>() {}.type
                )
            // The weekday line is taken only from the first entry's cycle, so the parsed list must
            // hold at least one entry. Later entries add only their time ranges.
            val weekText = Timestamp.convertWeekFromOpenCycle(personalOpenTime[0].cycle)
            val timeText = StringBuilder()
            personalOpenTime.forEach {
                timeText.append(it.startTime + "-" + it.endTime).append(",")
            }

            // Drops the trailing comma. Entries 08:00–12:00 and 14:00–18:00 build
            // "08:00-12:00,14:00-18:00," and display as the week text over
            // "08:00-12:00,14:00-18:00".
            binding.txvStationOpenTime.text =
                "$weekText\n${timeText.substring(0, timeText.length - 1)}"
        } else {
            binding.txvStationOpenTime.text = Timestamp.openTimeToString(staionOpenTime)
        }

    }

    override fun showTitleBottomLine(): Boolean = false

}
