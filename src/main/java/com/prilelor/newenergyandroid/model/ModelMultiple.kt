/*
 * Multi-type list entry whose itemType, matched against LETTER or MODEL, sets its kind.
 */
package com.prilelor.newenergyandroid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ModelMultiple(override val itemType: Int, val letter: String?, val carDto: CarDto?) : MultiItemEntity {

    companion object {
        val LETTER = 0
        val MODEL = 1
    }
}
