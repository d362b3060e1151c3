/*
 * Captures the generic type List<PaymentMethod> so Gson can deserialize a JSON list into it.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.model.PaymentMethod

class CashierPaymentMethodsToken : TypeToken<List<PaymentMethod>>() {
}
