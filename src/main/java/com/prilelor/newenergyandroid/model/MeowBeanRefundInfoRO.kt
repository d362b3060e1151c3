/*
 * Wraps one integer status value for a bean refund.
 */
package com.prilelor.newenergyandroid.model

data class MeowBeanRefundInfoRO(val status: Int)
