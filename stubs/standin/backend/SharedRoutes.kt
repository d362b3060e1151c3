// Stand-in for the app's backend REST server: the shared-space paths (a site with its spaces, one
// space with its reservations), computed from the sites in the state and the request.
package standin.backend

import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.lat
import standin.backend.BackendStandIn.Companion.lng
import standin.backend.BackendStandIn.Companion.str

internal fun BackendStandIn.addSharedRoutes() {
    routes["POST /app/sitemanage/reserve/manage/detail"] = { call -> sharedSite(call) }
    routes["POST /app/sitemanage/reserve/manage/space/detail"] = { call ->
        space(call.json.str("id"))?.let { spaceRsp(it) } ?: throw BackendStandIn.ApiError(404, "空间不存在")
    }
}

private fun BackendStandIn.sites() = state.getAsJsonArray("sharedSites").map { it.asJsonObject }

private fun BackendStandIn.space(id: String) =
    sites().flatMap { s -> s.getAsJsonArray("spaces").map { it.asJsonObject } }.firstOrNull { it.str("id") == id }

/** SharedSiteRsp of a space (type 5: reserved in the app), its reservations as the order list. */
private fun spaceRsp(p: JsonObject): Map<String, Any?> {
    val detail = mapOf("businessHour" to p.str("businessHour"), "code" to p.str("code"), "id" to p.str("id"),
        "name" to p.str("name"), "price" to p.get("price").asDouble, "remark" to p.str("remark"),
        "suggestMax" to p.str("suggestMax"), "suggestMin" to p.str("suggestMin"), "priceCount" to "1", "url" to "")
    return detail + mapOf("orderList" to p.getAsJsonArray("reservations"), "picList" to emptyList<Any>(),
        "siteGoodsId" to p.str("id"), "siteManageGoodDetailVO" to detail, "type" to 5, "status" to 1, "showStatus" to 1,
        "sort" to 0, "verifyType" to 0, "headerType" to 0, "programVersion" to 0, "showImages" to "", "externalLinks" to "")
}

/** SharedHomeRsp: the site of the body's id, its distance from the body's point, its spaces. */
private fun BackendStandIn.sharedSite(call: BackendStandIn.Call): Any {
    val s = sites().firstOrNull { it.str("id") == call.json.str("id") } ?: throw BackendStandIn.ApiError(404, "场地不存在")
    val me = call.json.str("latitude").toDoubleOrNull()?.let { la -> call.json.str("longitude").toDoubleOrNull()?.let { la to it } }
    return mapOf("address" to s.str("address"), "businessTimeInfo" to s.str("businessTimeInfo"), "carrierId" to s.str("carrierId"),
        "code" to s.str("code"), "id" to s.str("id"), "latitude" to s.lat, "longitude" to s.lng, "name" to s.str("name"),
        "phone" to s.str("phone"), "distance" to (me?.let { Math.round(BackendStandIn.distanceKm(it, s.lat to s.lng) * 100) / 100.0 } ?: 0.0),
        "picList" to emptyList<Any>(), "siteContentInfoList" to s.getAsJsonArray("spaces").map { spaceRsp(it.asJsonObject) },
        "stationIds" to s.getAsJsonArray("stationIds"), "shareImg" to "")
}
