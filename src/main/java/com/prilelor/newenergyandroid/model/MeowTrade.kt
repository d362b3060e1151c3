/*
 * Immutable value holder for one trade record; every property is nullable and has a default.
 */
package com.prilelor.newenergyandroid.model

/**
 * busiType, getBeanNum, lostBeanNum and useBeanNum default to zero; all other properties default
 * to null.
 */
data class MeowTrade(
        val actualTotalAmount: Double? = null,
        val beanNum: Double? = null,
        val mainOrderCode: String? = null,
        val orderCode: String? = null,
        val paymentStatus: String? = null,
        val rechargeStatus: String? = null,
        val busiType: Int? =0,
        val busiTypeName: String? =null,
        val createTime: String? = null,
        val getBeanNum: Double?=0.0,
        val lostBeanNum: Double? = 0.0,
        val month: String? =null,
        val useBeanNum:Double? = 0.0
)
