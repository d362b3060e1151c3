/*
 * One row of a multi-item adapter list, where itemType selects the YEAR (0) or TITLE (1) layout.
 */
package com.prilelor.newenergyandroid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CarSeries(override val itemType: Int, val title: String?, val carDto: CarDto?) : MultiItemEntity {
    companion object {
        const val YEAR = 0
        const val TITLE = 1
    }
}
