// Stand-in for the app's backend REST server: the log-in paths (SMS, password, WeChat) and the account's WeChat
// binding. The SMS code is not sent anywhere: validCode checks the request's HMAC signature, makes a 6-digit code for
// the phone and logs it (stdout and [BackendStandIn.log]); only that code logs that phone in, once. A phone not in the
// seed gets a new user made from the first one.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.str
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The secret the app signs validCode with (Utils.hmacSha256's default). */
const val VALID_CODE_SECRET = "YOUR_HMAC_SECRET"

fun validCodeSignature(path: String, body: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(VALID_CODE_SECRET.toByteArray(), "HmacSHA256"))
    return mac.doFinal("POST$path$body".toByteArray()).joinToString("") { "%02x".format(it) }
}

internal fun BackendStandIn.addLoginRoutes() {
    routes["POST /oauth/send/validCode2"] = { call ->
        if (!call.headers["x-signature"].equals(validCodeSignature(call.path, call.body), true)) {
            throw BackendStandIn.ApiError(400, "签名错误")
        }
        makeValidCode(call.json.str("phone"))
        "发送成功"
    }
    routes["POST /oauth/validCode"] = { call ->
        val phone = call.json.str("phone")
        if (phone.isEmpty() || validCodes().str(phone) != call.json.str("validCode")) {
            throw BackendStandIn.ApiError(400, "验证码错误或已失效")
        }
        validCodes().remove(phone)
        val user = userByPhone(phone)
        val device = call.json.getAsJsonObject("deviceInfo") ?: JsonObject()
        val devices = user.getAsJsonArray("devices") ?: JsonArray().also { user.add("devices", it) }
        val deviceId = device.str("terminalId").ifEmpty { "device-${devices.size() + 1}" }
        if (devices.none { it.asJsonObject.str("deviceId") == deviceId }) devices.add(JsonObject().apply {
            addProperty("id", deviceId); addProperty("deviceId", deviceId); addProperty("userId", user.str("userId"))
            addProperty("deviceModel", device.str("model")); addProperty("deviceName", device.str("device"))
            addProperty("deviceLastLoginTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
            addProperty("deviceLastLoginAddress", "")
        })
        issueToken(user.str("userId"))
    }
    // Find password: the SMS code is checked, then sent again with the new password, which replaces the phone's password.
    routes["GET /oauth/v2/checkValidCode"] = { call ->
        val phone = call.query["phone"].orEmpty()
        if (phone.isEmpty() || validCodes().str(phone) != call.query["validCode"]) throw BackendStandIn.ApiError(400, "验证码错误或已失效")
        ""
    }
    routes["POST /oauth/findBackPassword"] = { call ->
        val phone = call.json.str("phone")
        val user = state.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it.str("phone") == phone }
        if (user == null || validCodes().str(phone) != call.json.str("validCode")) throw BackendStandIn.ApiError(400, "验证码错误或已失效")
        validCodes().remove(phone)
        user.addProperty("password", call.json.str("password")); ""
    }
    // Change phone: the code sent to the old phone is checked ("true"/"false"), then the new phone's code moves the user to it.
    routes["GET /oauth/checkValidCode"] = { call ->
        val phone = call.query["phone"].orEmpty()
        val ok = phone.isNotEmpty() && validCodes().str(phone) == call.query["validCode"]
        if (ok) validCodes().remove(phone)
        ok.toString()
    }
    routes["GET /app/thirdpartyuser/validChangePhone"] = { call ->
        val user = call.user()
        val phone = call.query["phone"].orEmpty()
        if (phone.isEmpty() || validCodes().str(phone) != call.query["validCode"]) throw BackendStandIn.ApiError(400, "验证码错误或已失效")
        if (state.getAsJsonArray("users").any { it.asJsonObject.str("phone") == phone }) throw BackendStandIn.ApiError(400, "该手机号已注册")
        validCodes().remove(phone)
        user.addProperty("phone", phone)
        user.getAsJsonObject("profile").addProperty("userPhone", phone); ""
    }
    // Account safety: the devices logged in with, passwords, log-off.
    routes["POST /app/thirdpartyuser/userDeviceList"] = { call -> call.user().getAsJsonArray("devices") ?: JsonArray() }
    routes["POST /app/thirdpartyuser/deleteDevice/*"] = { call ->
        val id = call.path.substringAfterLast('/')
        call.user().getAsJsonArray("devices")?.let { list -> list.firstOrNull { it.asJsonObject.str("deviceId") == id }?.let { list.remove(it) } }
        ""
    }
    routes["POST /app/authuser/updatePasswordByOldPassword"] = { call ->
        val user = call.user()
        if (user.str("password") != call.json.str("oldPassword")) throw BackendStandIn.ApiError(400, "原密码错误")
        user.addProperty("password", call.json.str("newPassword")); ""
    }
    routes["GET /app/authuser/setpassword/*"] = { call -> call.user().addProperty("password", call.path.substringAfterLast('/')); "" }
    routes["POST /app/authuser/updatePasswordByValidCode"] = { call -> call.user().addProperty("password", call.json.str("newPassword")); "" }
    routes["GET /app/authuser/cancellation/fail/reason"] = { call ->
        val user = call.user()
        val reasons = if (user.get("balance")?.asDouble ?: 0.0 > 0) {
            listOf(mapOf("code" to "BALANCE", "module" to "钱包", "solution" to "请先退还余额", "title" to "账户有余额"))
        } else emptyList()
        // Nothing in the way: the SMS code for the verify step is sent (logged) now, as that screen says.
        if (reasons.isEmpty()) makeValidCode(user.str("phone"))
        mapOf("result" to if (reasons.isEmpty()) 1 else 0, "failReason" to reasons)
    }
    routes["GET /app/authuser/cancellation"] = { call ->
        val user = call.user()
        val phone = user.str("phone")
        if (validCodes().str(phone) != call.query["smsCode"]) throw BackendStandIn.ApiError(400, "验证码错误或已失效")
        validCodes().remove(phone)
        state.getAsJsonArray("users").remove(user)
        tokens.entries.removeIf { it.value == user.str("userId") }
        ""
    }
    // Password log-in: the password is checked first (a redisKey is kept for the phone), then the
    // second step with that key (and the SMS code when one was sent) signs in.
    routes["POST /oauth/password/login/IsNeedSendValidCode"] = { call ->
        val user = state.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it.str("phone") == call.json.str("phone") }
        if (user == null || user.str("password") != call.json.str("password")) throw BackendStandIn.ApiError(400, "账号或密码错误")
        val key = java.util.UUID.randomUUID().toString()
        validCodes().addProperty("key:$key", user.str("userId"))
        mapOf("isNeedSendValidCode" to true, "redisKey" to key)
    }
    routes["POST /oauth/password/login"] = { call ->
        val userId = validCodes().str("key:" + call.json.str("redisKey"))
        val phone = call.json.str("phone")
        if (userId.isEmpty() || (call.json.str("validCode").isNotEmpty() && validCodes().str(phone) != call.json.str("validCode"))) {
            throw BackendStandIn.ApiError(400, "验证码错误或已失效")
        }
        validCodes().remove("key:" + call.json.str("redisKey"))
        validCodes().remove(phone)
        issueToken(userId)
    }
    // WeChat: an auth code the WeChat app gave is good once for the WeChat account it stands for (state
    // "wechatAuths": code -> unionid, nickname, as WeChat would answer the server). Log-in keeps the account
    // under a redisKey: a bound account signs in at once, another one is bound to the phone its SMS code proves.
    routes["POST /oauth/thirdParty/auth"] = { call ->
        val account = wechatAccount(call.json.str("authCode"))
        val key = java.util.UUID.randomUUID().toString()
        validCodes().add("wx:$key", account)
        mapOf("havePhone" to (wechatUser(account) != null), "redisKey" to key)
    }
    routes["POST /oauth/thirdParty/login"] = { call ->
        val key = "wx:" + call.json.str("uuid")
        val account = validCodes().getAsJsonObject(key) ?: throw BackendStandIn.ApiError(400, "授权已失效，请重新授权")
        val phone = call.json.str("phone")
        val user = if (phone.isEmpty()) wechatUser(account) ?: throw BackendStandIn.ApiError(400, "请绑定手机号")
        else if (validCodes().str(phone) != call.json.str("validCode")) throw BackendStandIn.ApiError(400, "验证码错误或已失效")
        else userByPhone(phone).also { validCodes().remove(phone); bindWechat(it, account) }
        validCodes().remove(key)
        issueToken(user.str("userId"))
    }
    routes["POST /app/thirdpartyuser/thirdParty/bind/auth"] = { call ->
        val account = wechatAccount(call.json.str("authCode"))
        if (wechatUser(account).let { it != null && it != call.user() }) throw BackendStandIn.ApiError(400, "该微信已绑定其他账号")
        bindWechat(call.user(), account)
        "绑定成功"
    }
    routes["GET /app/thirdpartyuser/thirdParty/unbind/*"] = { call ->
        call.user().apply { remove("wxUnionid"); add("wxNickname", null) }
        "解绑成功"
    }
    routes["POST /app/member/personal/bind/jpush"] = { call -> call.user(); "" }
    routes["DELETE /oauth/logout/*"] = { call -> call.headers["authorization"]?.substringAfter(' ')?.let { tokens.remove(it) }; "" }
    // The profile screens send the whole profile back with the changed fields.
    routes["POST /app/member/personal"] = { call ->
        val profile = call.user().getAsJsonObject("profile")
        call.json.entrySet().filter { it.key != "userId" && profile.has(it.key) }.forEach { profile.add(it.key, it.value) }
        ""
    }
    routes["PUT /app/personal/center/update/personalInfo"] = { call ->
        val profile = call.user().getAsJsonObject("profile")
        mapOf("nickname" to "userNickname", "birthday" to "userBirthday", "email" to "userEmail", "city" to "userCity",
            "sex" to "userSex", "name" to "userName").forEach { (from, to) ->
            call.json.get(from)?.takeUnless { it.isJsonNull }?.let { profile.add(to, it) }
        }
        ""
    }
}

private fun BackendStandIn.makeValidCode(phone: String) {
    val code = (100000..999999).random().toString()
    validCodes().addProperty(phone, code)
    log.add("validCode $phone $code")
    println("stand-in validCode for $phone: $code")
}

/** The WeChat account an auth code stands for; a code is good once. */
private fun BackendStandIn.wechatAccount(code: String): JsonObject =
    state.getAsJsonObject("wechatAuths")?.remove(code)?.asJsonObject ?: throw BackendStandIn.ApiError(400, "微信授权失败")

private fun BackendStandIn.wechatUser(account: JsonObject): JsonObject? =
    state.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it.str("wxUnionid") == account.str("unionid") }

private fun bindWechat(user: JsonObject, account: JsonObject) {
    user.addProperty("wxUnionid", account.str("unionid"))
    user.addProperty("wxNickname", account.str("nickname"))
}

private fun BackendStandIn.validCodes(): JsonObject =
    state.getAsJsonObject("validCodes") ?: JsonObject().also { state.add("validCodes", it) }

private fun BackendStandIn.userByPhone(phone: String): JsonObject {
    val users: JsonArray = state.getAsJsonArray("users")
    users.map { it.asJsonObject }.firstOrNull { it.str("phone") == phone }?.let { return it }
    val userId = "U" + (1001 + users.size())
    return users[0].asJsonObject.deepCopy().apply {
        addProperty("userId", userId)
        addProperty("phone", phone)
        getAsJsonObject("profile").apply {
            addProperty("userId", userId); addProperty("userName", phone); addProperty("userPhone", phone)
            addProperty("userNickname", phone)
        }
    }.also { users.add(it) }
}
