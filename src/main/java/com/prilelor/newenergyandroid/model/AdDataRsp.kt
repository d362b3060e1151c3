/*
 * Holds two non-null advertising item lists, a default list and an advertising list.
 */
package com.prilelor.newenergyandroid.model

data class AdDataRsp(val defaultList: List<AdItem>, val advAdvertisingList: List<AdItem>)
