/*
 * Holds one leaderboard row: the rank, the accumulated points, and the user's id, name and avatar.
 */
package com.prilelor.newenergyandroid.model

data class GreenRank(
    var myIndex: String,
    var index: Int,//排名
    var totalIntegral: String? = null,//累积得积分
    var userHeadImage: String? = null,//用户头像
    var userId: String? = null,//用户id
    var userShowName: String? = null,//用户名
    val headImgAttach: Attachment?
)
