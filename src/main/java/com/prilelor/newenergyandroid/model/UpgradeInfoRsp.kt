/*
 * Each field is nullable but defaults to an empty string or zero when it is left out of the
 * constructor.
 */
package com.prilelor.newenergyandroid.model

data class UpgradeInfoRsp (
    val attachmentUrl:String? = "",
    val forceUpgrade:Int? = 0,
    val hasUpgradeVersion:Int? = 0,
    val upgradeTip: String? = "",
    val versionNumber:String? = ""
    )
