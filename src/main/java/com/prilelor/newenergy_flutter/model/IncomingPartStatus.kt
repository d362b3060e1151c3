package com.prilelor.newenergy_flutter.model

/**
 *  进件状态
 */
data class IncomingPartStatus(
    val isShow: Int? = null,
    val status: Int? = null,
    val ysRegisterId: String? = null
)
