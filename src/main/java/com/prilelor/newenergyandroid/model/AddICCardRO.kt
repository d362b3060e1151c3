package com.prilelor.newenergyandroid.model

/**
 * 添加ic卡实体类
 *
 * @property cardNo ic卡号
 * @property password 密码
 */
data class AddICCardRO(val cardNo: String, val password: String)
