package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so records can travel in a Bundle; nullable fields may
 * arrive as null.
 */
@Parcelize
data class MeowIntegral(
    val id: String, // 主键ID
    val recordNo: String?, // 单号
    val integral: Int, // 积分
    val userId: String?, // 用户ID
    val userName: String?, // 用户姓名
    val changeType: Int, // 变更类型
    val changeTypeStr: String, // 变更类型描述
    val createTime: String, // 创建时间
    val changeTypeName: String, // 变更类型名称
    val remark: String? //备注
):Parcelable
