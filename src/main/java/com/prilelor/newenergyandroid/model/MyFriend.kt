package com.prilelor.newenergyandroid.model

/**
 * 我的好友 列表 节点
 */
data class MyFriend(
        val headPic: String,
        var beInvitedUserName: String,
        val createTime: String,
        val invitedType: Int
)
