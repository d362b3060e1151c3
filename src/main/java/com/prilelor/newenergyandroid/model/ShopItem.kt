/*
 * Groups five shop fields in a plain data class that is not Parcelable.
 */
package com.prilelor.newenergyandroid.model

data class ShopItem(val jump:String,val scheme:String,val shopType:Int,val url:String,val pkg:String)
