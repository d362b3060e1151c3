/*
 * Holds one user's report setting, with its type, integer state and setting text.
 */
package com.prilelor.newenergyandroid.model

data class ReportSettingRsp(val id: String, val userId: String, val reportType: String, val reportState: Int, val reportSetting: String)
