package com.prilelor.newenergyandroid.common

/** The payment-order screen's type for a parking fee (PaymentSuccessfulActivity's leave-parking payment). */
const val BUNDLE_TYPE_PARKING = 1
