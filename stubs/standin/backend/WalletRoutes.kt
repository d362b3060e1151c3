// Stand-in for the app's backend REST server: the wallet, balance/refund, recharge-card, IC-card, coupon,
// meow-bean, points and green-electricity jobs' paths, computed from the signed-in user in the seed and
// the request. Money can't be paid in here, so balances change only by what these paths do themselves.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import standin.backend.BackendStandIn.Companion.str
import java.util.Base64
import javax.imageio.ImageIO

internal fun BackendStandIn.addWalletRoutes() {
    routes["GET /app/electronic/wallet/findUserWalletBalanceInfo"] = { call -> walletInfo(call.user()) }
    routes["GET /app/electronic/wallet/findWalletBindBankInfo"] = { call ->
        val bank = call.user().getAsJsonObject("walletBank") ?: throw BackendStandIn.ApiError(400, "未绑定银行卡")
        mapOf("backgroundPic" to "", "bankName" to bank.str("bankName"), "bankNo" to bank.str("bankNo"), "bankPic" to "")
    }
    routes["POST /app/personal/pile/info/identity/distinguish/unlimited"] = { call -> idCardRead(call) }
    routes["POST /app/personal/pile/info/bank/distinguish/image"] = { call ->
        call.user()
        val number = cardText(Base64.getMimeDecoder().decode(call.json.str("image"))).filter { it.isDigit() }
        mapOf("result" to mapOf("cardNumber" to number, "bankName" to bankOfNo(number)["name"], "type" to "借记卡", "id" to "BR$number"))
    }
    routes["GET /app/bank/findBankNameByBankNo"] = { call ->
        val bank = bankOfNo(call.query["bankNo"].orEmpty())
        mapOf("bankName" to bank["name"], "id" to bank["bankCode"])
    }
    routes["POST /app/electronic/wallet/open"] = { call -> walletOpen(call) }
    routes["POST /app/electronic/wallet/verification/code"] = { call ->
        val user = call.user()
        val opening = user.getAsJsonObject("walletOpening")
        if (opening == null || opening.str("smsSendNo") != call.json.str("smsSendNo") || opening.str("code") != call.json.str("smsScode")) {
            throw BackendStandIn.ApiError(400, "验证码错误")
        }
        user.remove("walletOpening")
        user.addProperty("walletOpen", true)
        user.add("walletBank", opening.apply { remove("smsSendNo"); remove("code") })
        "success"
    }
    routes["GET /app/electronic/wallet/findUserElectronicWalletInfo"] = { call ->
        val bank = call.user().getAsJsonObject("walletBank") ?: throw BackendStandIn.ApiError(400, "请先开通电子钱包")
        mapOf("bankReservePhone" to bank.str("phone"), "identityNo" to bank.str("idcardno"), "userRealName" to bank.str("name"))
    }
    // The new card must be one a supported bank issued (by its number); it replaces the bound card.
    routes["POST /app/electronic/wallet/change/bank"] = { call ->
        val bank = call.user().getAsJsonObject("walletBank") ?: throw BackendStandIn.ApiError(400, "请先开通电子钱包")
        bank.addProperty("bankName", bankOfNo(call.json.str("bankNo"))["name"])
        bank.addProperty("bankNo", call.json.str("bankNo"))
        "success"
    }
    routes["POST /app/icbc/withdraw"] = { call -> withdraw(call.user(), call.json.str("amount").toDoubleOrNull() ?: 0.0) }
    routes["POST /app/icbc/recharge"] = { call -> recharge(call.user(), call.json.str("amount").toDoubleOrNull() ?: 0.0, call.json.str("activityId")) }
    routes["POST /app/member/coupon/activity/detail/global"] = { call ->
        mapOf("tasks" to if (call.json.str("activitySubType") == "4") rechargeTasks else emptyList())
    }
    routes["POST /app/icbc/balanceDetail"] = { call -> walletTrades(call) }
    routes["POST /app/icbc/rechargeDetail"] = { call -> walletTrade(call, 1) }
    routes["POST /app/icbc/withdrawDetail"] = { call -> walletTrade(call, 4) }
    routes["POST /app/icbc/consumeDetail"] = { call -> walletTrade(call, 2) }
    routes["POST /app/icbc/refundDetail"] = { call -> walletTrade(call, 6) }
    routes["GET /app/member/personal/balanceinfo"] = { call ->
        val user = call.user()
        "%.2f".format(user.num("balance")).let { b ->
            mapOf("availableBalance" to b, "frozenBalance" to "0.00", "userBalance" to b, "userId" to user.str("userId"), "url" to "", "tips" to "")
        }
    }
    routes["GET /app/promotion/push/changepromotion"] = { _ -> emptyList<Any>() }
    routes["POST /pay/transaction/user/account/recharge"] = { call -> balanceRechargeOrder(call) }
    routes["GET /app/bank/findBankByGs"] = { call -> banks.filter { it["shortName"]!!.contains(call.query["bankName"].orEmpty()) } }
    routes["GET /pay/transaction/refund/main/page"] = { call -> refundInfo(call.user()) }
    routes["GET /pay/transaction/refund/oneClickRefund"] = { call -> oneClickRefund(call.user()) }
    routes["GET /pay/transaction/refund/refundable/detail"] = { call -> refundableDetail(call.user(), call.query["id"].orEmpty()) }
    routes["POST /pay/transaction/refund/request"] = { call ->
        refundRecharge(call.user(), call.json.str("id"), call.json.get("amount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0)
    }
    routes["GET /pay/transaction/refund/history"] = { call ->
        val refunds = call.user().list("refunds")
        val size = call.int("pageSize", 10)
        mapOf("content" to refunds.reversed().drop(call.int("pageNumber", 0) * size).take(size), "totalSize" to refunds.size.toString())
    }
    routes["GET /pay/transaction/refund/nonRefundable/page"] = { _ -> mapOf("content" to emptyList<Any>(), "totalSize" to "0") }
    routes["GET /app/cat/guest/integral/page"] = { call -> page(call.user().list("pointRecords").filter { r ->
        call.int("paymentType", 0).let { it == 0 || r.get("paymentType")?.asInt == it } }, call.int("pageNum", 1), call.int("pageSize", 10)) }
    routes["GET /app/giftcardDetail/getMyGiftCardList"] = { call ->
        page(call.user().list("giftCards").filter { it.get("status").asInt == call.int("status", 1) }, call.int("page", 1), call.int("size", 10))
    }
    routes["GET /app/authuser/user/phone/exist"] = { call -> userByPhone(call.query["phone"].orEmpty()).let { it != null }.toString() }
    routes["POST /app/giftcardDetail/sendGiftCardToPhone"] = { call -> sendGiftCard(call) }
    routes["GET /app/giftcardDetail/getCanRewardGiftCardList"] = { _ -> emptyList<Any>() }
    routes["POST /app/activity/green/electricity/getUserIntegral"] = { call ->
        val total = green(call.user()).get("totalIntegral").asInt.toString()
        mapOf("activityId" to "A1", "totalChargingIntegral" to total, "totalIntegral" to total,
            "totalPhotovoltaicIntegral" to "0", "totalShareIntegral" to "0", "unclaimedIntegral" to total)
    }
    routes["POST /pay/transaction/search/page"] = { call -> transactions(call) }
    routes["GET /app/carrier/charging/card/list"] = { call -> rechargeCards(call.user()) }
    routes["GET /app/carrier/charging/card/family/number/getFamilyNumberLimit"] = { _ -> FAMILY_NUMBER_LIMIT.toString() }
    routes["GET /app/carrier/charging/card/family/number/findFamilyNumberAppList"] = { call ->
        call.user().list("rechargeCards").firstOrNull { it.str("cardId") == call.query["carrierUserChargingCardId"] }
            ?.list("family").orEmpty()
    }
    routes["GET /app/carrier/charging/card/detail"] = { call ->
        val card = call.user().list("rechargeCards").firstOrNull { it.str("cardId") == call.query["chargingCardNo"] }
            ?: throw BackendStandIn.ApiError(400, "充电卡不存在")
        mapOf("carrierId" to "C1", "carrierName" to "充电喵", "chargingCardName" to "充电卡", "chargingCardNo" to card.str("cardId"),
            "chargingCardState" to "1", "balance" to card.num("balance"), "logo" to "")
    }
    routes["GET /app/carrier/charging/card/family/number/shareFriends"] = { call ->
        val user = call.user()
        mapOf("chargingCardNo" to call.query["carrierUserChargingCardId"], "shareId" to "SH" + call.query["carrierUserChargingCardId"],
            "userNickname" to user.str("phone"), "ifCanShare" to true)
    }
    routes["POST /app/carrier/charging/card/family/number/checkUserPhone"] = { call -> checkFamilyPhone(call) }
    routes["POST /app/carrier/charging/card/family/number/setUp"] = { call -> setUpFamily(call) }
    routes["GET /app/giftcardDetail/getGiftCardByExchangeCode"] = { call -> giftCardByCode(call) }
    routes["POST /app/giftcardDetail/giftCardToChargingCard"] = { call -> giftCardToChargingCard(call) }
    routes["GET /app/icCard/bind/list"] = { call -> call.user().getAsJsonArray("icCards") }
    routes["POST /app/icCard/bind"] = { call -> bindICCard(call) }
    routes["GET /app/member/coupon/new"] = { call -> coupons(call) }
    routes["GET /app/meowbean/account/info"] = { call ->
        val beans = call.user().num("meowBeans")
        mapOf("totalBean" to beans, "totalBalance" to beans, "sendBean" to 0.0, "freezeBean" to 0.0)
    }
    routes["GET /app/meowbean/flow/busitypes"] = { _ ->
        listOf("充值" to 1, "消费" to 2, "退款" to 3).map { (name, type) -> mapOf("busiName" to name, "busiType" to type) }
    }
    routes["GET /app/activity/all/statistic/getUserInvitedRecord"] = { call ->
        call.user().list("friends").map { f ->
            mapOf("headPic" to f.str("headPic"), "beInvitedUserName" to f.str("name"), "createTime" to f.str("createTime"), "invitedType" to 1)
        }
    }
    routes["GET /app/activity/integral/getIntegralQrcodeInfo"] = { call ->
        val user = call.user()
        mapOf("integralQrcode" to "INTEGRAL,${user.str("userId")},${user.num("points").toInt()}", "integral" to user.num("points").toInt())
    }
    routes["POST /app/activity/green/electricity/getActivityInfo"] = { call -> greenInfo(call.user()) }
    routes["POST /app/activity/green/electricity/receiveIntegral"] = { call -> receiveGreenIntegral(call) }
    routes["POST /app/activity/green/electricity/findRankingPage"] = { call -> greenRanking(call) }
}

/** How many family numbers one recharge card may share with. */
const val FAMILY_NUMBER_LIMIT = 5

private val banks = listOf("中国工商银行" to "ICBC", "中国建设银行" to "CCB", "中国农业银行" to "ABC", "招商银行" to "CMB", "兴业银行" to "CIB")
    .map { (name, code) -> mapOf("bankCode" to code, "bankPic" to "", "name" to name, "shortCode" to code, "shortName" to name) }

/** The card-number prefix (BIN) each bank issues its debit cards under. */
private val bins = mapOf("622202" to "ICBC", "621700" to "CCB", "622848" to "ABC", "622588" to "CMB", "622909" to "CIB")

private fun bankOfNo(bankNo: String): Map<String, String> =
    banks.firstOrNull { it["bankCode"] == bins[bankNo.take(6)] } ?: throw BackendStandIn.ApiError(400, "暂不支持该银行卡")

/** An uploaded picture (the multipart's file part) by its attachment id, for the recognition paths to read. */
internal fun BackendStandIn.keepUpload(id: String, call: BackendStandIn.Call) {
    val text = String(call.raw, Charsets.ISO_8859_1)
    val start = text.indexOf("\r\n\r\n") + 4
    val end = text.lastIndexOf("\r\n--")
    if (start < 4 || end < start) return
    val uploads = state.getAsJsonObject("uploads") ?: JsonObject().also { state.add("uploads", it) }
    uploads.addProperty(id, Base64.getEncoder().encodeToString(call.raw.copyOfRange(start, end)))
}

/** What a card photo says: the stand-in reads the QR code printed on it (the text on the card). */
private fun cardText(picture: ByteArray): String {
    val image = ImageIO.read(picture.inputStream()) ?: throw BackendStandIn.ApiError(400, "图片格式有误")
    val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
    return try {
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))),
            mapOf(DecodeHintType.CHARACTER_SET to "UTF-8")).text
    } catch (e: ReaderException) {
        throw BackendStandIn.ApiError(400, "未识别到证件信息，请重新拍摄")
    }
}

/**
 * An ID card side from its uploaded photo: lines "field=value" (front: name, nation, address, idcardno; back:
 * begindate, enddate, gov); the front's birthday and sex come from the ID number. Both sides share one relation id.
 */
internal fun BackendStandIn.idCardRead(call: BackendStandIn.Call): Any {
    call.user()
    val attachId = call.json.getAsJsonArray("identityAttachInfo")?.firstOrNull()?.asJsonObject?.str("id").orEmpty()
    val picture = state.getAsJsonObject("uploads")?.str(attachId).orEmpty()
    if (picture.isEmpty()) throw BackendStandIn.ApiError(400, "请先上传证件照片")
    val fields = cardText(Base64.getDecoder().decode(picture)).lines().filter { '=' in it }
        .associate { it.substringBefore('=') to it.substringAfter('=') }.toMutableMap()
    fields["idcardno"]?.let { no ->
        if (no.length != 18) throw BackendStandIn.ApiError(400, "身份证号码有误")
        fields["birthday"] = no.substring(6, 14)
        fields["sex"] = if (no[16].digitToInt() % 2 == 1) "男" else "女"
    }
    fields["id"] = call.json.str("userIdentityRelId").ifEmpty { "IR$attachId" }
    return fields
}

/** Opening asks the bank to send an SMS code to the reserved phone (logged "walletCode phone code"); the answer is the send's number. */
private fun BackendStandIn.walletOpen(call: BackendStandIn.Call): Any {
    val user = call.user()
    val req = call.json
    if (user.get("walletOpen")?.asBoolean == true) throw BackendStandIn.ApiError(400, "电子钱包已开通")
    if (req.str("idcardno").length != 18 || req.str("name").isEmpty()) throw BackendStandIn.ApiError(400, "身份信息不完整")
    val bank = bankOfNo(req.str("bankNo"))
    val code = (100000..999999).random().toString()
    val phone = req.str("bankReservePhone")
    user.add("walletOpening", JsonObject().apply {
        addProperty("smsSendNo", "SMS${System.nanoTime()}"); addProperty("code", code)
        addProperty("bankName", bank["name"]); addProperty("bankNo", req.str("bankNo")); addProperty("name", req.str("name"))
        addProperty("idcardno", req.str("idcardno")); addProperty("phone", phone)
    })
    log.add("walletCode $phone $code")
    return user.getAsJsonObject("walletOpening").str("smsSendNo")
}

private fun JsonObject.num(name: String): Double = get(name)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

private fun JsonObject.array(name: String): JsonArray = get(name) as? JsonArray ?: JsonArray().also { add(name, it) }

private fun JsonObject.list(name: String): List<JsonObject> = array(name).map { it.asJsonObject }

/** The wallet is open (status 1) once the user has opened it (walletOpen), else not opened (2); its balance is the seed's wallet amount. */
private fun walletInfo(user: JsonObject): Any {
    val wallet = user.num("wallet")
    val open = user.get("walletOpen")?.asBoolean == true
    return mapOf(
        "accountAgreementNo" to "", "electronicBalanceAmount" to wallet, "electronicFrozenAmount" to 0.0,
        "electronicNonRefundAmount" to 0.0, "electronicCanWithdrawalAmount" to wallet, "electronicCanUseAmount" to wallet,
        "status" to if (open) 1 else 2, "userBalanceAmount" to user.num("balance"), "userCanUseAmount" to user.num("balance"),
        "userFrozenAmount" to 0.0, "signNo" to "", "canOperate" to 1, "action" to 0, "tips" to "", "mobile" to user.str("phone"), "url" to "",
    )
}

/**
 * The user's transactions (seed "transactions": amount, transactionTime, transactionType, type, status) in the asked dates and
 * type (none or 0: all, 99: payments 3-5), newest first, a page of size at a time (pages count from 0).
 */
private fun transactions(call: BackendStandIn.Call): Any {
    val from = call.json.str("startDate")
    val to = call.json.str("endDate").ifEmpty { "9999" }
    val type = call.json.get("transactionType")?.takeUnless { it.isJsonNull }?.asInt?.takeIf { it != 0 }
    val size = call.int("size", 10)
    return mapOf("content" to call.user().list("transactions").filter { t ->
        val time = t.str("transactionTime")
        val kind = t.get("transactionType").asInt
        time >= from && time.take(to.length) <= to && (type == null || kind == type || (type == 99 && kind in 3..5))
    }.sortedByDescending { it.str("transactionTime") }.drop(call.int("page", 0) * size).take(size))
}

private fun rechargeCards(user: JsonObject): Any = user.list("rechargeCards").map { c ->
    mapOf(
        "id" to c.str("cardId"), "chargingCardNo" to c.str("cardId"), "chargingCardName" to "充电卡", "chargingCardState" to "1",
        "carrierId" to "C1", "carrierName" to "充电喵", "carrieUserChargingCardId" to c.str("cardId"), "logo" to "",
        "balance" to c.num("balance"), "ifMasterCard" to true, "ifLimit" to false, "creditLineTotalAmount" to 0.0,
        "familyNumberLimit" to FAMILY_NUMBER_LIMIT - c.list("family").size, "onlineRechargeSwitch" to 1, "giftCardExchangeSwitch" to 1,
    )
}

/** Binds the IC card whose number and password were given (any 8+ digit number with a 6-digit password), once. */
private fun BackendStandIn.bindICCard(call: BackendStandIn.Call): Any {
    val user = call.user()
    val cardNo = call.json.str("cardNo")
    if (cardNo.length < 8 || call.json.str("password").length != 6) throw BackendStandIn.ApiError(400, "IC卡号或密码错误")
    if (user.list("icCards").any { it.str("cardNo") == cardNo }) throw BackendStandIn.ApiError(400, "该IC卡已绑定")
    val bindId = "B$cardNo"
    user.getAsJsonArray("icCards").add(JsonObject().apply {
        addProperty("balance", 0.0); addProperty("cardId", "IC$cardNo"); addProperty("cardNo", cardNo)
        addProperty("bindPhoneId", bindId); addProperty("show", true)
    })
    routes["PUT /app/icCard/card/phone/unbind/$bindId"] = { c ->
        val cards = c.user().getAsJsonArray("icCards")
        cards.filter { it.asJsonObject.str("bindPhoneId") == bindId }.forEach { cards.remove(it) }
        "success"
    }
    return "success"
}

/** Coupons in the asked status (0 unused, 1 used, 2 expired), a page of size at a time (pages count from 0). */
private fun coupons(call: BackendStandIn.Call): Any {
    val status = call.int("couponStatus", 0)
    val all = call.user().list("coupons").filter { it.get("status").asInt == status }
    val size = call.int("size", 10)
    val page = all.drop(call.int("page", 0) * size).take(size).map { couponItem(it) }
    return mapOf("list" to page, "totalSize" to all.size)
}

/** The user's green-electricity state: three charge bubbles at first, a total of points received. */
private fun green(user: JsonObject): JsonObject = user.getAsJsonObject("green") ?: JsonObject().apply {
    addProperty("totalIntegral", 0)
    add("bubbles", JsonArray().apply {
        listOf(12, 8, 20).forEachIndexed { i, v ->
            add(JsonObject().apply {
                addProperty("id", "G${i + 1}"); addProperty("integral", v.toString()); addProperty("type", "1")
                addProperty("typeName", "充电"); addProperty("surplusSeconds", "0"); addProperty("expireDate", "2099-12-31")
            })
        }
    })
    user.add("green", this)
}

private fun greenInfo(user: JsonObject): Any {
    val g = green(user)
    return mapOf(
        "activityId" to "A1", "activityStatus" to 2, "chargingIntegralVoList" to g.getAsJsonArray("bubbles"),
        "ranking" to "1", "shareNum" to "0", "totalShareNum" to "3", "stationId" to "S1001", "stationName" to "绿电场站",
        "totalIntegral" to g.get("totalIntegral").asInt.toString(), "userNum" to "1", "userShowName" to user.str("phone"),
        "headImgAttach" to null, "startTime" to "2024-01-01", "endTime" to "2099-12-31",
    )
}

/** Receiving a bubble adds its points to the total and removes it; a bubble already received is an error. */
private fun receiveGreenIntegral(call: BackendStandIn.Call): Any {
    val g = green(call.user())
    val bubbles = g.getAsJsonArray("bubbles")
    val bubble = bubbles.map { it.asJsonObject }.firstOrNull { it.str("id") == call.json.str("id") && it.str("type") == call.json.str("type") }
        ?: throw BackendStandIn.ApiError(400, "该算力已领取或已失效")
    bubbles.remove(bubble)
    g.addProperty("totalIntegral", g.get("totalIntegral").asInt + bubble.str("integral").toInt())
    return "success"
}

private fun BackendStandIn.greenRanking(call: BackendStandIn.Call): Any {
    val ranks = state.getAsJsonArray("users").map { it.asJsonObject }.filter { it.has("green") }
        .sortedByDescending { it.getAsJsonObject("green").get("totalIntegral").asInt }
        .mapIndexed { i, u ->
            mapOf("myIndex" to (i + 1).toString(), "index" to i + 1, "totalIntegral" to u.getAsJsonObject("green").get("totalIntegral").asString,
                "userHeadImage" to "", "userId" to u.str("userId"), "userShowName" to u.str("phone"), "headImgAttach" to null)
        }
    return mapOf("list" to ranks, "total" to ranks.size, "pageNum" to call.int("pageNum", 1), "pageSize" to call.int("pageSize", 10))
}

/** Gift cards that can be exchanged: the exchange code, its 4-character safe code and its value. */
private fun BackendStandIn.giftCards(): JsonArray = state.getAsJsonArray("giftCards") ?: JsonArray().apply {
    add(JsonObject().apply {
        addProperty("giftCardDetailId", "GD1"); addProperty("exchangeCode", "8888000012345678")
        addProperty("safeCode", "1234"); addProperty("denomination", 50.0); addProperty("used", false)
    })
    state.add("giftCards", this)
}

/** An exchange code finds its unused gift card; any other code is refused. */
private fun BackendStandIn.giftCardByCode(call: BackendStandIn.Call): Any {
    call.user()
    val card = giftCards().map { it.asJsonObject }
        .firstOrNull { it.str("exchangeCode") == call.query["exchangeCode"] && !it.get("used").asBoolean }
        ?: throw BackendStandIn.ApiError(400, "兑换码无效或已使用", extra = mapOf("tip" to ""))
    return mapOf("carrierId" to "C1", "denomination" to card.num("denomination"), "exchangeCode" to card.str("exchangeCode"),
        "giftCardDetailId" to card.str("giftCardDetailId"), "cardAttributeType" to "1", "giftCardPic" to "", "msg" to "success", "tip" to "")
}

/** With the right safe code the gift card's value goes onto the user's recharge card, once. */
private fun BackendStandIn.giftCardToChargingCard(call: BackendStandIn.Call): Any {
    val user = call.user()
    val card = giftCards().map { it.asJsonObject }
        .firstOrNull { it.str("giftCardDetailId") == call.json.str("giftCardDetailId") && !it.get("used").asBoolean }
        ?: throw BackendStandIn.ApiError(400, "礼品卡不存在或已兑换")
    if (call.json.str("safeCode").let { it.isNotEmpty() && it != card.str("safeCode") }) throw BackendStandIn.ApiError(400, "安全码错误")
    val target = user.list("rechargeCards").let { cards ->
        cards.firstOrNull { it.str("cardId") == call.json.str("userChargingCardId") } ?: cards.firstOrNull()
    } ?: throw BackendStandIn.ApiError(400, "没有可兑换的充电卡")
    target.addProperty("balance", target.num("balance") + card.num("denomination"))
    card.addProperty("used", true)
    return "success"
}

private fun page(items: List<Any>, pageNum: Int, pageSize: Int): Any = mapOf(
    "list" to items.drop((pageNum - 1) * pageSize).take(pageSize), "total" to items.size,
    "pageNum" to pageNum, "pageSize" to pageSize, "hasNextPage" to (pageNum * pageSize < items.size),
)

/** One-click refund: the whole balance goes into a refund record (in progress) and a transaction; every recharge counts as refunded. */
private fun oneClickRefund(user: JsonObject): Any {
    val amount = user.num("balance")
    if (amount <= 0) throw BackendStandIn.ApiError(400, "没有可退款的余额")
    user.list("recharges").forEach { it.addProperty("refundedAmount", it.num("rechargeAmount")) }
    addRefund(user, amount, "原路退回")
    return "success"
}

/** What is left to refund of one recharge (seed "recharges": id, rechargeAmount, refundedAmount, ...), never more than the balance. */
private fun refundableOf(user: JsonObject, r: JsonObject): Double =
    minOf(r.num("rechargeAmount") - r.num("refundedAmount"), user.num("balance")).coerceAtLeast(0.0)

/** The balance, what of it can go back (the recharges not yet refunded) and the recharges a custom refund can pick. */
private fun refundInfo(user: JsonObject): Any {
    val balance = user.num("balance")
    val seeded = user.has("recharges")
    val open = user.list("recharges").filter { refundableOf(user, it) > 0 }
    val total = if (seeded) minOf(balance, open.sumOf { refundableOf(user, it) }) else balance
    return mapOf("balance" to balance, "nonRefundableAmount" to balance - total, "totalRefundableAmount" to total,
        "refundDTOList" to open.map { r ->
            mapOf("id" to r.str("id"), "rechargeAmount" to "%.2f".format(r.num("rechargeAmount")), "refundableAmount" to "%.2f".format(refundableOf(user, r)),
                "time" to r.str("rechargeTime"), "userId" to user.str("userId"), "type" to r.get("type").asInt)
        })
}

private fun rechargeRecord(user: JsonObject, id: String): JsonObject =
    user.list("recharges").firstOrNull { it.str("id") == id } ?: throw BackendStandIn.ApiError(400, "充值订单不存在")

private fun refundableDetail(user: JsonObject, id: String): Any {
    val r = rechargeRecord(user, id)
    return mapOf("id" to id, "orderCode" to r.str("orderCode"), "paymentAccount" to r.str("paymentAccount"), "paymentMethod" to r.str("paymentMethod"),
        "rechargeAmount" to r.num("rechargeAmount"), "rechargeTime" to r.str("rechargeTime"), "refundableAmount" to refundableOf(user, r),
        "refundedAmount" to r.num("refundedAmount"), "transactionCode" to r.str("transactionCode"), "userId" to user.str("userId"))
}

/** A custom refund of part or all of one recharge, back the way it was paid; more than is left of it is refused. */
private fun refundRecharge(user: JsonObject, id: String, amount: Double): Any {
    val r = rechargeRecord(user, id)
    if (amount <= 0 || amount > refundableOf(user, r) + 0.001) throw BackendStandIn.ApiError(400, "退款金额超出可退范围")
    r.addProperty("refundedAmount", r.num("refundedAmount") + amount)
    addRefund(user, amount, r.str("paymentMethod"))
    return "success"
}

/** Takes [amount] off the balance into a refund record (3: in progress) and a refund transaction (2, money out). */
private fun addRefund(user: JsonObject, amount: Double, method: String) {
    val n = user.list("refunds").size + 1
    val time = nowText()
    user.getAsJsonArray("refunds").add(JsonObject().apply {
        addProperty("amount", "%.2f".format(amount)); addProperty("id", "RF$n"); addProperty("refundCode", "RF$n")
        addProperty("refundMethod", method); addProperty("status", 3); addProperty("time", time); addProperty("transactionCode", "T$n")
    })
    user.list("transactions")
    user.getAsJsonArray("transactions").add(JsonObject().apply {
        addProperty("amount", amount); addProperty("transactionTime", time); addProperty("transactionType", 2)
        addProperty("type", 2); addProperty("status", 0)
    })
    user.addProperty("balance", Math.round((user.num("balance") - amount) * 100) / 100.0)
}

private fun familyOf(call: BackendStandIn.Call): List<JsonObject> =
    call.user().list("rechargeCards").firstOrNull { it.str("cardId") == call.json.str("carrierUserChargingCardId") }?.list("family")
        ?: throw BackendStandIn.ApiError(400, "充电卡不存在")

/** The holder's own phone or one already in the family is refused (code 2); a full family may share the card instead (1); else confirm (0). */
private fun checkFamilyPhone(call: BackendStandIn.Call): Any {
    val phone = call.json.str("userPhone")
    val family = familyOf(call)
    return when {
        phone == call.user().str("phone") || family.any { it.str("userPhone") == phone } -> mapOf("code" to "2", "msg" to "该手机号已是亲情号或为本人", "userPhone" to phone)
        family.size >= FAMILY_NUMBER_LIMIT -> mapOf("code" to "1", "msg" to "亲情号已达上限，可分享充电卡给亲友", "userPhone" to phone)
        else -> mapOf("code" to "0", "msg" to "确定将以下手机号设为亲情号？", "userPhone" to phone)
    }
}

/** Keeps the family number on the card (phone, nickname, limit). */
private fun setUpFamily(call: BackendStandIn.Call): Any {
    val family = familyOf(call)
    val phone = call.json.str("userPhone")
    if (family.any { it.str("userPhone") == phone }) throw BackendStandIn.ApiError(400, "该手机号已是亲情号")
    call.user().getAsJsonArray("rechargeCards").map { it.asJsonObject }.first { it.str("cardId") == call.json.str("carrierUserChargingCardId") }
        .getAsJsonArray("family").add(JsonObject().apply {
            addProperty("id", "F${family.size + 1}"); addProperty("userPhone", phone)
            addProperty("desensitizationUserPhone", phone.take(3) + "****" + phone.takeLast(4))
            addProperty("userNickname", call.json.str("userNickname")); addProperty("ifLimit", call.json.get("ifLimit").asBoolean)
            addProperty("creditLineTotalAmount", call.json.str("creditLineTotalAmount"))
        })
    return "success"
}

private fun BackendStandIn.userByPhone(phone: String): JsonObject? =
    state.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it.str("phone") == phone }

/** Sends an unused gift card to a registered friend: the friend gets it to use, the sender keeps it as gifted (status 2). */
private fun BackendStandIn.sendGiftCard(call: BackendStandIn.Call): Any {
    val user = call.user()
    val card = user.list("giftCards").firstOrNull { it.str("giftDetailId") == call.json.str("giftCardDetailId") && it.get("status").asInt == 1 }
        ?: throw BackendStandIn.ApiError(400, "礼品卡不存在或已赠送")
    val friend = userByPhone(call.json.str("phone"))?.takeIf { it !== user } ?: throw BackendStandIn.ApiError(400, "该手机号未注册或为本人")
    friend.list("giftCards")
    friend.getAsJsonArray("giftCards").add(card.deepCopy().apply { addProperty("source", "好友赠送") })
    card.addProperty("status", 2); card.addProperty("receiveStatus", 1); card.addProperty("sendType", 2)
    card.addProperty("receiveNickName", friend.str("phone"))
    return "success"
}

/** Withdrawing from an opened wallet moves up to its balance to the bound bank card; more than the balance is refused. */
private fun withdraw(user: JsonObject, amount: Double): Any {
    if (user.get("walletOpen")?.asBoolean != true) throw BackendStandIn.ApiError(400, "请先开通电子钱包")
    val wallet = user.num("wallet")
    if (amount <= 0 || amount > wallet) return mapOf("suc" to "false", "code" to "400", "msg" to "可提现金额不足")
    user.addProperty("wallet", wallet - amount)
    val bank = user.getAsJsonObject("walletBank")
    addWalletTrade(user, 4, amount).addProperty("bankInfo", bank?.let { it.str("bankName") + "（" + it.str("bankNo").takeLast(4) + "）" }.orEmpty())
    return mapOf("suc" to "true", "code" to "200", "msg" to "提现申请已提交")
}

/** The wallet top-up offers (activity sub-type "4"): a top-up of the task's amount in its activity also gives its coupon. */
private val rechargeTasks = listOf(100 to 5, 200 to 12).map { (amount, coupon) ->
    mapOf("taskId" to "RT$amount", "activityId" to "RA$amount", "couponAmount" to "$coupon", "maxValue" to "$amount",
        "recommend" to "1", "planNo" to "1", "getType" to "1", "rewardType" to "1",
        "taskCouponInfoList" to listOf(mapOf("couponId" to "RC$amount", "couponUsage" to "充值赠${coupon}元券", "aucType" to "1",
            "aucDeductAmount" to "$coupon", "aucThresholdAmount" to "0", "couponNum" to "1", "receiveEndDays" to "30",
            "couponRuleItemDTOList" to emptyList<Any>())))
}

/** Topping up an opened wallet moves the amount from the bound bank card into it; a matching offer adds its coupon. */
private fun recharge(user: JsonObject, amount: Double, activityId: String): Any {
    if (user.get("walletOpen")?.asBoolean != true) throw BackendStandIn.ApiError(400, "请先开通电子钱包")
    if (user.getAsJsonObject("walletBank") == null) return mapOf("suc" to "false", "code" to "400", "msg" to "请先绑定银行卡")
    if (amount <= 0) return mapOf("suc" to "false", "code" to "400", "msg" to "充值金额要大于0")
    user.addProperty("wallet", user.num("wallet") + amount)
    addWalletTrade(user, 1, amount).addProperty("rechargeType", "银行卡充值")
    rechargeTasks.firstOrNull { it["activityId"] == activityId && (it["maxValue"] as String).toDouble() == amount }?.let { task ->
        val coupons = user.array("coupons")
        coupons.add(JsonObject().apply {
            addProperty("couponId", "CP${coupons.size() + 1}"); addProperty("couponName", "充值赠${task["couponAmount"]}元券")
            addProperty("amount", (task["couponAmount"] as String).toDouble())
            addProperty("status", 0); addProperty("validEndTime", "2099-12-31 23:59:59")
        })
    }
    return mapOf("suc" to "true", "code" to "200", "msg" to "充值受理成功")
}

/** The time now in Shanghai as "yyyy-MM-dd HH:mm:ss". */
private fun nowText(): String = java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Shanghai"))
    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** Keeps a wallet flow (1 top-up, 4 withdrawal) with the balance after it. */
private fun addWalletTrade(user: JsonObject, type: Int, amount: Double): JsonObject {
    val trades = user.array("walletTrades")
    val n = trades.size() + 1
    return JsonObject().apply {
        addProperty("flowId", "WF$n"); addProperty("type", type); addProperty("amount", amount)
        addProperty("walletBalance", user.num("wallet")); addProperty("busiCode", "WB$n"); addProperty("tradeCode", "WT$n")
        addProperty("time", nowText())
        trades.add(this)
    }
}

/** The wallet flows, newest first, in the asked dates and type (the filter's 1 top-up, 2 withdrawal, 3 consume, 4 refund). */
private fun walletTrades(call: BackendStandIn.Call): Any {
    val from = call.json.str("startTime")
    val to = call.json.str("endTime").ifEmpty { "9999" }
    val type = call.json.get("type")?.takeUnless { it.isJsonNull }?.asInt?.let { mapOf(1 to 1, 2 to 4, 3 to 2, 4 to 6)[it] }
    val trades = call.user().list("walletTrades").filter { t ->
        val day = t.str("time").take(10)
        day >= from && day <= to && (type == null || t.get("type").asInt == type)
    }
    return page(trades.reversed(), call.int("pageNum", 1), call.int("pageSize", 10))
}

private fun walletTrade(call: BackendStandIn.Call, type: Int): Any =
    call.user().list("walletTrades").firstOrNull { it.str("flowId") == call.query["flowId"] && it.get("type").asInt == type }
        ?: throw BackendStandIn.ApiError(400, "交易记录不存在")

/** A balance top-up order: kept unpaid, answered with the pay SDK's order parameters (the payment itself never completes here). */
private fun balanceRechargeOrder(call: BackendStandIn.Call): Any {
    val amount = call.json.get("amount")?.asDouble ?: 0.0
    if (amount <= 0) throw BackendStandIn.ApiError(400, "充值金额要大于0")
    val orders = call.user().array("rechargeOrders")
    val code = "RO${orders.size() + 1}"
    orders.add(JsonObject().apply {
        addProperty("orderCode", code); addProperty("amount", amount); addProperty("fundsFrom", call.json.get("fundsFrom")?.asInt ?: 0)
        addProperty("status", "unpaid")
    })
    return mapOf("appid" to "", "noncestr" to code, "package" to "Sign=WXPay", "prepayid" to code, "partnerid" to "", "sign" to "",
        "result" to "out_trade_no=$code&total_amount=$amount", "timestamp" to (System.currentTimeMillis() / 1000).toString())
}
