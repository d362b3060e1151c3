package com.prilelor.newenergyandroid.model

/**
 * actionType may be null; its known codes are listed on the field.
 */
data class ShareManage(
    //互动活动弹窗 1：流量拓展 4：拓展分享  3：分享
   val actionType:Int?,
   val shareManageId: String
)
