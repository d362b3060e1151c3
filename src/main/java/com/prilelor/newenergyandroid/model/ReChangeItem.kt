/*
 * Mutable holder for a name, a coupons string and an Int hot value.
 */
package com.prilelor.newenergyandroid.model

data class ReChangeItem (var name : String, var coupons : String,var hot:Int)
