/*
 * Checks, with no running server, the rules log-in relies on: Utils.hmacSha256 against a fixed
 * known answer and against validCodeSignature from the test backend, the Utils.isPhone and
 * Utils.isPassword checks, the Authorization header added by
 * MyRetrofitConfig.RequestHeadersInterceptor, and UserManager.signOut. The header and sign-out
 * tests share stored state through MMKVHelper and UserManager, so each first writes or removes the
 * token it needs instead of relying on what another test left.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import com.google.gson.Gson
import com.prilelor.newenergyandroid.common.MyRetrofitConfig
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.PhoneValidCodeRO
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.validCodeSignature

/** The rules log-in rests on: the validCode signature, phone and password checks, the auth header, sign-out. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    @Test
    fun validCodeIsSignedWithHmacSha256OfMethodPathAndBody() {
        // RFC 4231-style known answer for HMAC-SHA256 (key "key").
        assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
            Utils.hmacSha256("The quick brown fox jumps over the lazy dog", "key"))
        val body = Gson().toJson(PhoneValidCodeRO("13800000001", "+86", 1L))
        // The one-argument hmacSha256 signs the method, path and JSON body joined with no
        // separator; equality with validCodeSignature shows the app and the test server build the
        // same string and get the same signature.
        assertEquals(validCodeSignature("/oauth/send/validCode2", body), Utils.hmacSha256("POST/oauth/send/validCode2$body"))
    }

    @Test
    fun phoneAndPasswordRules() {
        assertTrue(Utils.isPhone("13800000001"))
        // Twelve digits (ten plus two) are refused, and the next line refuses letters in an
        // eleven-character value, so a valid phone is more than a digit run.
        assertFalse(Utils.isPhone("1380000000"+"12"))
        assertFalse(Utils.isPhone("1380000abcd"))
        // Only a mix of letters and digits passes; all digits, all letters, four characters and a
        // value with a space all fail below.
        assertTrue(Utils.isPassword("abc123"))
        assertFalse(Utils.isPassword("123456"))
        assertFalse(Utils.isPassword("abcdef"))
        assertFalse(Utils.isPassword("ab12"))
        assertFalse(Utils.isPassword("abc 123"))
    }

    /**
     * Sends one request through the header interceptor, then a second interceptor records what it
     * received and answers 200 itself, so no network is used; returns the Authorization header, or
     * null if none was set.
     */
    private fun authorizationSent(): String? {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(MyRetrofitConfig.RequestHeadersInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }.build()
        client.newCall(Request.Builder().url("http://localhost/app/member/personal").build()).execute().close()
        return sent?.header("Authorization")
    }

    @Test
    fun requestsCarryBasicCredentialsUntilSignedInThenTheToken() {
        MMKVHelper.removeTokenInfo()
        // With no stored token the header carries Basic credentials; once a token is stored it
        // becomes the token type and the access token joined by a space, which the next assertion
        // checks.
        assertTrue(authorizationSent()!!.startsWith("Basic "))
        MMKVHelper.setTokenInfo(LoginRsp("t0k3n", "bearer"))
        assertEquals("bearer t0k3n", authorizationSent())
    }

    @Test
    fun signOutClearsWhatItStores() {
        MMKVHelper.setTokenInfo(LoginRsp("t0k3n", "bearer"))
        UserManager.setPersonal(Gson().fromJson("""{"userId":"U1001"}""", PersonalRsp::class.java))
        MMKVHelper.setMsgUnreadCount(3)
        assertTrue(UserManager.isLogin())
        UserManager.signOut()
        assertFalse(UserManager.isLogin())
        assertNull(UserManager.loginRsp)
        assertNull(UserManager.getPersonal())
        assertNull(UserManager.getUserInfo())
        assertEquals(0, MMKVHelper.getMsgUnreadCount())
    }
}
