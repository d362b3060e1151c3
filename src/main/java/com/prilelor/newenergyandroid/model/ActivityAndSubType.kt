/*
 * Holds an activity id with its integer sub-type as one value.
 */
package com.prilelor.newenergyandroid.model

data class ActivityAndSubType(val activityId:String,val subType:Int)
