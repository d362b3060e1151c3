package com.prilelor.newenergyandroid.model

/**
 * @param balance 余额（分）
 */
data class BasicInfoRsp(val balance: Long = 0)
