package com.prilelor.newenergyandroid

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import standin.backend.BackendStandIn

/** A user and a station of a test's own, added to the stand-in's state before it starts (not the seed's). */
object AddedData {

    /** A user in the shape the stand-in keeps (the first user's form) with nothing of its own: no favourites, messages, coupons, cars. */
    fun user(server: BackendStandIn, userId: String, phone: String, nickname: String): JsonObject =
        server.state.getAsJsonArray("users")[0].asJsonObject.deepCopy().apply {
            addProperty("userId", userId)
            addProperty("phone", phone)
            listOf("favorites", "messages", "coupons", "cars", "giftCards", "rechargeCards", "recharges", "transactions")
                .forEach { add(it, JsonArray()) }
            add("params", JsonObject())
            getAsJsonObject("profile").apply {
                addProperty("userId", userId); addProperty("userName", phone); addProperty("userPhone", phone); addProperty("userNickname", nickname)
            }
        }.also { server.state.getAsJsonArray("users").add(it) }

    /** A station at [lat], [lng] (Fuzhou) with one DC pile of one free gun; codes are made from [stationId]. */
    fun station(server: BackendStandIn, stationId: String, name: String, lat: Double, lng: Double): JsonObject =
        JsonParser.parseString("""{"stationId": "$stationId", "stationName": "$name", "carrierId": "C09", "carrierName": "测试运营公司",
            "carrierSimpleName": "测试运营", "carriyType": "1", "latitude": $lat, "longitude": $lng, "province": "福建省", "city": "福州市",
            "cityCode": "350100", "placeAddress": "测试路1号", "placeArea": "鼓楼区", "phone": "0591-88000000", "openTimeValue": "00:00-24:00",
            "openValue": "营业中", "parkFeeRemark": "", "supportPark": false, "evaluationGrade": 4.5, "notice": null, "nearby": "", "params": {}, "tags": [],
            "prices": [{"start": "00:00", "end": "24:00", "electricity": 0.7, "service": 0.5}],
            "piles": [{"pileId": "P$stationId", "pileCode": "${stationId}01", "pileName": "1号直流桩", "type": "fast", "power": 60,
              "guns": [{"gunCode": "${stationId}0101", "gunName": "A枪", "status": "free"}]}]}""").asJsonObject
            .also { server.state.getAsJsonArray("stations").add(it) }
}
