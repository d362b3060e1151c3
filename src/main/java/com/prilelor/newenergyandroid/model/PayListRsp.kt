/*
 * Response holding a non-nullable list of PaymentMethod values in paymentMethodDTOS.
 */
package com.prilelor.newenergyandroid.model

data class PayListRsp(
  val paymentMethodDTOS: List<PaymentMethod>
)
