package com.prilelor.newenergyandroid.model

/** The pile detail is one class with the Flutter side's. */
typealias PersonalPileDetail = com.prilelor.newenergy_flutter.model.PersonalPileDetail
