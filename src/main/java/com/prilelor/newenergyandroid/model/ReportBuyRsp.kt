/*
 * Holds the reply for buying a report: charging times, order and VIN codes, a test plan and the
 * payment method lists; carrierId may be absent.
 */
package com.prilelor.newenergyandroid.model

data class ReportBuyRsp(
    val chargeEndTime: String,
    val chargeStartTime: String,
    val orderCode: String,
    val paymentMethodDTOS: List<PaymentMethodDTOS>,
    val testPlan: TestPlan,
    val thirdPayMethodList: List<PayMethodRsp>,
    val vinCode: String,
    val carrierId: String? = null
)
