/*
 * Holds one page of station results together with the total count.
 */
package com.prilelor.newenergyandroid.model

data class StationRsp(
    val homePageSearchPageDtoList: MutableList<StationDto>,
    val totalSize: Int
)
