package com.prilelor.newenergy_flutter.model

/** One entry of StationItemNew.stationParamList, sent by Flutter as a plain string. */
typealias StationParam = String
