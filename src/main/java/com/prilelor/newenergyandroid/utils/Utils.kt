/*
 * Static helpers for an Android app: number and money formatting, input checks by regular
 * expression, masking of personal data, lookups from numeric codes to display labels, date ranges,
 * reading asset files, device and package checks, and RSA and HMAC helpers. Nearly every function
 * is self-contained and keeps no shared state, so calls can come in any order. The exceptions:
 * some functions read resources through CustomApplication.inst, and imgUrl reads
 * Environments.realBaseUrl, so these need the application object set up first. Failures are mostly
 * caught and turned into a default, an empty string, null or false, but hmacSha256 and encrypt
 * rethrow them as RuntimeException.
 */
package com.prilelor.newenergyandroid.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.HexUtils

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Properties
import java.util.regex.Pattern

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.math.min

/**
 * Utils has no instance members; every helper sits in the companion object and is called as
 * Utils.name(...).
 */
@SuppressLint("CheckResult")
class Utils {

    companion object {

        /**
         * 处理小数点后面4位truncate
         */
        @SuppressLint("DefaultLocale")
        fun floatWithFour(number: Double): String {
            // RoundingMode.DOWN cuts extra digits toward zero rather than rounding, so 3.14159
            // gives "3.1415" and -1.23456 gives "-1.2345"; the pattern also pads, so 2.0 gives
            // "2.0000".
            val df = DecimalFormat("0.0000")
            df.roundingMode = RoundingMode.DOWN
            return df.format(number)
        }

        /**
         * HmacSHA256 方式加密
         */
        @SuppressLint("GetInstance")
        fun hmacSha256(data: String, secret: String = "YOUR_HMAC_SECRET"): String {
            try {
                // The same key bytes and data always give the same MAC; the raw digest bytes are
                // turned into text by HexUtils.encodeHexStr, and both checked exceptions are
                // printed and then rethrown unchecked, so callers never get a partial result.
                val mac = Mac.getInstance("HmacSHA256")
                val secretKeySpec = SecretKeySpec(secret.toByteArray(), "HmacSHA256")
                mac.init(secretKeySpec)
                val rawHmacBytes = mac.doFinal(data.toByteArray())
                return HexUtils.encodeHexStr(rawHmacBytes, true)
            } catch (e: NoSuchAlgorithmException) {
                println("NoSuchAlgorithmException: " + e.message)
                throw RuntimeException(e)
            } catch (e: InvalidKeyException) {
                println("InvalidKeyException: " + e.message)
                throw RuntimeException(e)
            }
        }



        /**
         * 解析 rgba 颜色，得到 parsedColor
         */
        fun getRGBA(rgba: String, defaultColor: Int = Color.parseColor("#FFFFFFFF")): Int =
            try {
                // The input is "r,g,b,a": red, green and blue are whole numbers, and alpha is a
                // fraction scaled by 255 and truncated. So "255,0,0,0.5" gives alpha 127 on pure
                // red. A wrong part count, a bad number or any other exception returns
                // defaultColor.
                if (rgba.isNotEmpty()) {
                    val splitRgba = rgba.trim().split(",")
                    if (splitRgba.size == 4) {
                        Color.argb(
                            (splitRgba[3].trim().toFloat() * 255).toInt(),
                            splitRgba[0].trim().toInt(),
                            splitRgba[1].trim().toInt(),
                            splitRgba[2].trim().toInt()
                        )
                    } else {
                        defaultColor
                    }
                } else {
                    defaultColor
                }
            } catch (e: Exception) {
                defaultColor
            }

        /**
         * 使用java正则表达式去掉多余的.与0
         */
        fun subZeroAndDot(s: String): String {
            var myStr = s
            if (myStr.indexOf(".") > 0) {
                // Only runs when a dot appears after the first character; "12.500" loses its zeros
                // to "12.5", "3.00" becomes "3." and then "3", and "100" with no dot is left
                // alone.
                myStr = myStr.replace("0+?$".toRegex(), "");// 去掉多余的0
                myStr = myStr.replace("[.]$".toRegex(), "");// 如最后一位是.则去掉
            }
            return myStr
        }

        /**
         * This first pass only reads the image size. The sample size is the shorter side divided
         * by 500, at least 1, so a 3000x4000 photo is decoded at a factor of 6. Any exception is
         * printed and null is returned.
         */
        fun getDecodeAbleBitmap(picturePath: String?): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = true
                BitmapFactory.decodeFile(picturePath, opts)
                var sampleSize = min(opts.outHeight, opts.outWidth) / 500
                sampleSize = if (sampleSize > 0) sampleSize else 1
                opts.inSampleSize = sampleSize
                //设置了此属性才真正去解析图片
                opts.inJustDecodeBounds = false
                bitmap = BitmapFactory.decodeFile(picturePath, opts)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bitmap
        }

        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        fun dp2px(context: Context, dpValue: Float): Int {
            // applyDimension scales by the screen density and the cast truncates, so 10dp at
            // density 2.75 is 27.5 and gives 27.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context.resources.displayMetrics
            ).toInt()
        }

        /**
         * Unlike dp2px this also applies the user's font-size setting, then truncates the same
         * way.
         */
        fun sp2px(context: Context, spValue: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                spValue,
                context.resources.displayMetrics
            ).toInt()
        }

        /**
         * V1 小于 V2 返回小于 0
         */
        fun versionCompare(version1: String, version2: String): Int {
            // Segments are split on literal dots and compared as text, not parsed, so "1.10"
            // against "1.9" looks at the second segments "10" and "9".
            val vals1 = version1.split("\\.".toRegex()).toTypedArray()
            val vals2 = version2.split("\\.".toRegex()).toTypedArray()
            val minLength = min(vals1.size, vals2.size)
            var diff = 0
            // 先比较段长度，长度相同再按字符串比较
            for (i in 0 until minLength) {
                val v1 = vals1[i]
                val v2 = vals2[i]
                // A longer segment counts as larger before any character compare, so in that
                // example "10" (length 2) beats "9" and the result is positive; equal lengths fall
                // back to plain string order.
                diff = v1.length - v2.length
                if (diff == 0) {
                    diff = v1.compareTo(v2)
                }
                if (diff != 0) {
                    break
                }
            }
            // If all shared segments are equal, the version with more segments is larger: "1.2"
            // against "1.2.1" returns -1.
            return if (diff == 0) vals1.size - vals2.size else diff
        }

        /**
         * The whole string must be 1 to 20 characters from ASCII letters, digits, hyphen and the
         * CJK range; "a-zA-Z-0-9" also lets a literal '-' through.
         */
        fun checkAccountMarkNew(account: String?): Boolean {
            val regex = "^[a-zA-Z-0-9\\u4e00-\\u9fa5]{1,20}+$"
            return Pattern.matches(regex, account)
        }

        /**
         * Same character set as checkAccountMarkNew, but from 0 to 25 characters, so an empty
         * string passes.
         */
        fun checkAccountCarTest(account: String?): Boolean {
            val regex = "^[a-zA-Z-0-9\\u4e00-\\u9fa5]{0,25}+$"
            return Pattern.matches(regex, account)
        }

        /**
         * find() is used, so one listed symbol, space, tab or line break anywhere in the text
         * makes the result true.
         */
        fun isSpecialChar(str: String?): Boolean {
            val regEx = "[ `@#\$%^&()+=|{}':;,\\[\\]<>/?！￥…（）—【】‘；：”“’。，？]|\n|\r|\t"
            val p = Pattern.compile(regEx)
            val m = p.matcher(str)
            return m.find()
        }

        @SuppressLint("StringFormatInvalid")
        fun formatDistance(myDistance: Double?): String {
            // A null or NaN distance prints "0m". Values below 1 are multiplied by 1000 and
            // truncated, so 0.3456 gives "345m". Values of 1 or more are passed to the
            // label_station_distance string resource.
            return if (myDistance == 0.0) {
                "0m"
            } else if (myDistance != null && myDistance.isNaN()) {
                "0m"
            } else if ((myDistance ?: 0.0) < 1.000) {
                "${((myDistance ?: 0.0) * 1000).toInt()}m"
            } else {
                CustomApplication.inst.getString(
                    R.string.label_station_distance, myDistance
                )
            }
        }

        /**
         * Looks up the platform's status_bar_height dimension by name and returns -1 when the
         * system does not define it.
         */
        fun getStatusBarHeight(context: Context): Int {
            var result = -1
            val resourceId = context.resources
                .getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        /**
         * 服务的生效时段使用二进制形式
         * 第1位表示周一，当第1位为0时，表示周一没有服务，当第1位为1时，表示周一有此项服务，依此类推
         */
        fun appointmentCycleTimeToBin(cycleTime: String) : String {
            val sb = StringBuffer()
            // Builds exactly eight digits for 1 through 8, each '1' if that digit appears anywhere
            // in cycleTime. So "1,3,7" gives "10100010", and "12" counts as both 1 and 2.
            for (index in 1 until 9){
                if (cycleTime.contains(index.toString())){
                    sb.append("1")
                }else {
                    sb.append("0")
                }
            }
            return sb.toString()
        }

        fun appointmentCycleTimeToText(cycleTime: String) : String {
            if (cycleTime.isEmpty() || cycleTime == "null") {
                return ""
            }
            // Parts are sorted as text, so "7,1,3" is listed in Monday, Wednesday, Sunday order;
            // parts other than "1" to "7" are dropped, and the labels are joined with commas.
            val times = cycleTime.split(",").toMutableList().apply {
                sort()
            }
            val list = mutableListOf<String>()
            for (time in times) {
                when(time) {
                    "1" -> list.add("周一")
                    "2" -> list.add("周二")
                    "3" -> list.add("周三")
                    "4" -> list.add("周四")
                    "5" -> list.add("周五")
                    "6" -> list.add("周六")
                    "7" -> list.add("周日")
                }
            }
            return list.joinToString(",")
        }

        /**
         * Same character set as the account checks, but from 1 to 50 characters, matched against
         * the whole name.
         */
        fun checkDeviceName(name: String?): Boolean = Pattern.matches(
            "^[a-zA-Z-0-9\\u4e00-\\u9fa5]{1,50}+$",
            name
        )

        /**
         * Letters and the CJK range only, 2 to 10 characters, so digits and hyphens fail here,
         * unlike checkAccountMarkNew.
         */
        fun checkAccountMark(account: String?): Boolean {
            val regex = "^[a-zA-Z\\u4e00-\\u9fa5]{2,10}+$"
            return Pattern.matches(regex, account)
        }

        fun getAssetsStyle(fileName: String): ByteArray? {
            var buffer: ByteArray? = null
            var assets: InputStream? = null
            try {
                //通过assets资源管理器打开文件并读取
                assets = CustomApplication.inst.resources.assets.open(fileName)
                // The buffer is sized from available() and filled with one read() call. On
                // IOException the function returns null, and the stream is closed in finally
                // either way.
                val size = assets.available()
                buffer = ByteArray(size)
                assets.read(buffer)
            } catch (e1: IOException) {
                e1.printStackTrace()
            } finally {
                assets?.let {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return buffer
        }

        /**
         * Codes 1 to 10 map to fixed labels; any other code returns an empty string.
         */
        fun getCouponTypeStr(type: Int): String {
            var couponTypeStr = ""
            when (type) {
                1 -> {
                    couponTypeStr = "充电服务费抵用券"
                }
                2 -> {
                    couponTypeStr = "充电电费抵用券"
                }
                3 -> {
                    couponTypeStr = "车辆检测抵用券"
                }
                4 -> {
                    couponTypeStr = "停车抵用券"
                }
                5 -> {
                    couponTypeStr = "充值促销"
                }
                6 -> {
                    couponTypeStr = "充电服务费折扣"
                }
                7 -> {
                    couponTypeStr = "充电电费折扣"
                }
                8 -> {
                    couponTypeStr = "充电总价折扣"
                }
                9 -> {
                    couponTypeStr = "车辆检测折扣"
                }
                10 -> {
                    couponTypeStr = "停车折扣"
                }
            }
            return couponTypeStr
        }

        /**
         * Only type 1 uses the caller's couponGetType text, with a time-slot marker added when
         * timeSlotCoupon is true; type 2 has a fixed label, and all other types share one fallback
         * label.
         */
        fun getCouponTypeStrNew(couponType: Int, couponGetType: String, timeSlotCoupon: Boolean): String {
           return when (couponType) {
                1 -> {
                    var typeDes = couponGetType
                    if (timeSlotCoupon) {
                        typeDes += " | 时段券"
                    }
                    typeDes
                }
                2 -> "商城优惠券"
                else -> "其他"
            }
        }

        /**
         * Uses the same trailing-zero trimming as subZeroAndDot, on the Double's text: 0.0 gives
         * "0", 2.50 gives "2.5", and null gives "null", which has no dot and is returned
         * unchanged.
         */
        fun replaceDoubleZero(value: Double? = 0.0): String {
            var myStr = value.toString()
            if (myStr.indexOf(".") > 0) {
                myStr = myStr.replace("0+?$".toRegex(), "")// 去掉多余的0
                myStr = myStr.replace("[.]$".toRegex(), "")// 如最后一位是.则去掉
            }
            return myStr
        }

        /**
         * The amount, with null treated as 0, is first formatted by label_money_format, and that
         * text is then placed into label_money; the other formatMoney variants differ only in
         * which two resources they nest.
         */
        @SuppressLint("StringFormatInvalid")
        fun formatMoney2(context: Context, money: Double? = 0.0): String =
            context.getString(R.string.label_money, context.getString(R.string.label_money_format, money?:0.0))

        /**
         * Zero bypasses the resource format and returns the fixed text "¥0"; every other amount
         * goes through formatMoney2.
         */
        @SuppressLint("StringFormatInvalid")
        fun formatMoney2Zero(context: Context, money: Double): String =
            if (money == 0.0) "¥0" else formatMoney2(context, money)

        /**
         * Same nesting as formatMoney2 but with the label_money_3 wrapper.
         */
        @SuppressLint("StringFormatInvalid")
        fun formatMoney2Yuan(context: Context, money: Double? = 0.0): String =
            context.getString(R.string.label_money_3, context.getString(R.string.label_money_format, money?:0.0))

        /**
         * Uses label_money_format_4 for the number before wrapping it in label_money.
         */
        @SuppressLint("StringFormatInvalid")
        fun formatMoney4(context: Context, money: Double? = 0.0): String =
            context.getString(R.string.label_money, context.getString(R.string.label_money_format_4, money?:0.0))

        /**
         * Returns only the number text from label_money_format, with no wrapper, and reads the
         * application context instead of a passed Context.
         */
        @SuppressLint("StringFormatInvalid")
        fun formatMoney5(money: Double? = 0.0): String =
            CustomApplication.inst.getString(R.string.label_money_format, money?:0.0)


        /**
         * Same nesting as formatMoney2 but with the label_money_payment wrapper.
         */
        @SuppressLint("StringFormatInvalid")
        fun formatMoneyPay(context: Context, money: Double? = 0.0): String =
            context.getString(R.string.label_money_payment, context.getString(R.string.label_money_format, money?:0.0))

        /**
         * Codes 1 to 6 map to labels, with 2 and 3 giving the same text; null or any other code
         * gives an empty string.
         */
        fun startSource(startSource: Int?): String {
            return when (startSource) {
                1 -> "微信小程序"
                2 -> "APP启动"
                3 -> "APP启动"
                4 -> "后台"
                5 -> "设备启动"
                6 -> "互联互通"
                else -> ""
            }
        }

        /**
         * Codes 1 and 8 both map to the same label; null or an unknown code gives an empty string.
         */
        fun startWay(startWay: Int?): String {
            return when (startWay) {
                1 -> "立即充电"
                2 -> "刷卡充电"
                3 -> "中控台"
                4 -> "EMS"
                5 -> "VIN码"
                6 -> "桩体账号密码"
                7 -> "定时充电"
                8 -> "立即充电"
                else -> ""
            }
        }

        fun chargeMethod(method: String?): String {
            method?.let {
                // A non-null method starts from the first label, so "1" and any unlisted value
                // both give it; only null returns an empty string.
                var ways = "直流快充"
                when (method) {
                    "2" -> {
                        ways = "直流慢充"
                    }
                    "3" -> {
                        ways = "交流快充"
                    }
                    "4" -> {
                        ways = "交流慢充"
                    }
                    "5" -> {
                        ways = "超充"
                    }
                    "6" -> {
                        ways = "超快充"
                    }
                }
                return ways
            }
            return ""
        }

        /**
         * A missing or zero grade is shown as 5.0; other values go through the
         * label_money_format_1 resource.
         */
        @SuppressLint("StringFormatInvalid")
        fun formatStationScore(context: Context, grade: Double?): String =
            context.getString(R.string.label_money_format_1, if (grade == null || grade == 0.0) 5.0 else grade)


        /**
         * 判断是否安装微信
         * @param context context
         * @return 是否安装微信
         */
        fun isWeixinAvilible(context: Context): Boolean {
            val installed = isPkgInstalled(context, "com.tencent.mm")
            return if (installed) true else {
                val packageManager = context.packageManager// 获取packagemanager
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("weixin://"))
                intent.resolveActivity(packageManager) != null
            }
        }

        /**
         * Asks the package manager for a launcher activity restricted to pkg; a package with no
         * launchable activity counts as not installed.
         */
        fun isPkgInstalled(context: Context, pkg: String): Boolean {
            val intent = Intent()
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.setPackage(pkg)
            val info = context.packageManager.
                resolveActivity(intent, 0)// 0代表是获取最优信息
            return info != null
        }

        /**
         * Builds the download URL at call time from Environments.realBaseUrl, so a null id becomes
         * the text "null" in the path.
         */
        fun imgUrl(attachmentId: String?) = "${Environments.realBaseUrl}/app/attachment/download/${attachmentId}"

        /**
         * 密码
         *
         * @return boolean
         */
        fun isPassword(str: String): Boolean {
            // Needs 6 to 32 ASCII letters or digits that are neither all digits nor all letters:
            // "abc123" passes, while "123456" and "abcdef" fail.
            val letterRegex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,32}\$"
            return matcher(str, letterRegex)
        }

        /**
         * 是否数字或带小数点
         *
         * @return boolean
         */
        fun isDecimal(str: String): Boolean {
            // Accepts a whole part with no leading zero, or a single 0, followed by an optional
            // dot and digits: "0.5" and "12" pass, while "01", ".5" and "-1" fail.
            val letterNumberRegex = "([1-9]+[0-9]*|0)(\\.[\\d]+)?"
            return matcher(str, letterNumberRegex)
        }

        /**
         * matches() needs the whole string to fit the regex; a regex that fails to compile is
         * printed and treated as no match.
         */
        private fun matcher(str: String, regex: String): Boolean {
            return try {
                val pattern = Pattern.compile(regex)
                val matcher = pattern.matcher(str)
                matcher.matches()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        }

        /**
         * 邮箱
         */
        fun isEmailValid(email: String): Boolean =
            Patterns.EMAIL_ADDRESS.matcher(email).matches()



        //获取最近days内的日期
        fun getNearlyDayRange(days: Int): HashMap<String, String> {
            // Each call makes a new format in the default locale and time zone, and both dates
            // come out as yyyy-MM-dd text.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val hashMap = HashMap<String, String>()
            val calendar = Calendar.getInstance()
            // The six-argument Calendar.set keeps today's date and sets hour, minute and second to
            // 0, so the end date is today.
            calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 0, 0] =
                0
            calendar[Calendar.HOUR_OF_DAY] = 0
            val endTime = sdf.format(calendar.time)
            hashMap["endDate"] = endTime
            // Setting the hour to -days*24 relies on Calendar's lenient rollover: days = 7 gives
            // hour -168, which lands at 00:00 seven days earlier.
            calendar[Calendar.HOUR_OF_DAY] = -days * 24
            val startTime = sdf.format(calendar.time)
            hashMap["startDate"] = startTime
            return hashMap
        }

        //获取最近月份的日期
        fun getNearlyMonthRange(months: Int): HashMap<String, String> {
            // The end date is today's date as yyyy-MM-dd text from Timestamp.timeStamp2Date.
            val hashMap = HashMap<String, String>()
            val endTime = Timestamp.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd")
            hashMap["endDate"] = endTime
            // The start date is the end-date text moved back by the given number of months.
            hashMap["startDate"] = this.getAfterMonth(endTime, -months)
            return hashMap
        }

        fun getAfterMonth(inputDate: String, number: Int): String {
            val calendar = Calendar.getInstance()
            val inputDateSdf = SimpleDateFormat("yyyy-MM-dd")
            val Date = inputDateSdf.parse(inputDate)
            calendar.time = (Date)
            // Calendar.add keeps the day of month if it exists, and otherwise clamps it to the
            // last day of the target month. The input must be yyyy-MM-dd, or parse throws.
            calendar.add(Calendar.MONTH, number)
            return inputDateSdf.format(calendar.time)
        }

        /**
         * 对url进行编码，保留部分特殊字符
         */
        fun encodeUrl(url: String?): String =
            Uri.encode(url, "-![.:/,%?&=]")


        /**
         * 处理以/分隔的站点地址
         */
        fun formatStationAddress(address: String): String {
            val regex = "/"
            // An address without '/' is returned as is; with two or more slashes, the text from
            // where the first part appears inside the third part is returned, so "A/B/xA-1" gives
            // "A-1".
            return if (!address.contains(regex)) address else {
                val split = address.split(regex)
                // If there is a third part and it contains the first, the text from that point on
                // is returned; otherwise (one slash, or no match) the slashes are just removed.
                if (split.size > 2 && split[2].contains(split[0])){
                    split[2].substring(split[2].indexOf(split[0]),split[2].length)
                }else {
                    address.replace(regex,"")
                }
            }
        }

        /**
         * 创建动画
         *
         * @param fromX 开始
         * @param toX   最终
         * @param fromY 开始
         * @param toY   最终
         * @return Animation
         */
        fun createTranslateAnimation(
            fromX: Float,
            toX: Float,
            fromY: Float,
            toY: Float
        ): Animation {
            // RELATIVE_TO_SELF makes the values fractions of the view's own size, so fromX = 1f
            // starts the view one full width to the right.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY
            )
            // Every animation made here runs for 500 ms and slows down toward its end.
            animation.duration = 500
            animation.interpolator = DecelerateInterpolator()
            return animation
        }

        fun getAssetsFileContent(context: Context, fileName: String):String{
            val stringBuilder = StringBuilder()
            try {
                val assetManager: AssetManager = context.getAssets()
                val bf = BufferedReader(
                    InputStreamReader(
                        assetManager.open(fileName)
                    )
                )
                // readLine drops the line breaks, so the lines of the file are joined with no
                // separator. An IOException is printed and whatever was read so far is returned.
                bf.use { reader ->
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return stringBuilder.toString()
        }

        /**
         * 价格截断保留两位小数
         */
        fun changeF2Y(price: Double): String {
            // Cut on the price's own decimal digits, so fractions of a cent are dropped, not
            // rounded: 12.349 gives "12.34", and 66.6 stays "66.60".
            return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_DOWN).toString()
        }


        /**
         * 元转为分 乘以100
         */
        fun changeY2F(price: Double): Int {
            val amount = DecimalFormat("#.00").format(price).toDouble()
            // movePointRight moves the decimal text two places and toInt truncates, so 12.3 gives
            // 1230 and 12.345 gives 1234.
            return BigDecimal.valueOf(price).movePointRight(2).toInt()
        }

        /**
         * 获取app 版本名字
         */
        fun getAppVersionName(context: Context): String {
            // Returns the versionName from the package info, or an empty string if the lookup
            // throws.
            var versionName = ""
            try {
                //获取当前版本名称
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
                if (versionName.isNotEmpty()) {
                    return versionName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return versionName
        }

        fun <T> fixedGrouping(source: List<T>, n: Int): List<List<T>>? {
            // Empty input or a group size of zero or less returns null instead of an empty list.
            if (source.isEmpty() || n <= 0) {
                return null
            }
            val result = mutableListOf<List<T>>()
            val remainder = source.size
            // This gives size / n groups, rounded up, and every group holds at most n items: 7
            // items with n = 3 give groups of 3, 3 and 1.
            val size = (source.size + n - 1) / n
            for (i in 0 until size) {
                val list = mutableListOf<T>()
                for (j in i * n until i * n + n) {
                    if (j < remainder) {
                        list.add(source[j])
                    }
                }
                result.add(list)
            }
            return result
        }

        /**
         * 复制文本到剪切板
         */
        fun copyText(context: Context, text: String? = "") {
            // Null or empty text leaves the clipboard as it is; otherwise a plain-text clip
            // replaces the current primary clip.
            if (text.isNullOrEmpty()){
                return
            } else {
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("Label", text))
            }
        }

        /**
         *  验证输入vin是否合法
         */
        fun isVinCode(str: String?): Boolean {
            // A VIN here is exactly 17 of the digits and uppercase letters other than I, O and Q,
            // and may not be all digits or all letters; the anchors make find() behave as a
            // whole-string match.
            val vinRegex = "^(?!^\\d+\$)(?!^[A-Z]+\$)[A-HJ-NPR-Z\\d]{17}\$"
            val p = Pattern.compile(vinRegex)
            val m = p.matcher(str)
            return m.find()
        }

        /**
         * 验证输入发动机编码是否合法
         */
        fun isEngineCode(str: String?): Boolean {
            // Needs at least six characters from the same set as isVinCode plus '-', with no upper
            // limit on length.
            val engineCodeRegex = "^[A-HJ-NPR-Z\\d\\-]{6,}\$"
            val p = Pattern.compile(engineCodeRegex)
            val m = p.matcher(str)
            return m.find()
        }

        /**
         * 手机号码脱敏
         */
        fun mixPhone(phone: String): String {
           // Each run of 11 digits keeps its first 3 and last 4 digits, so "13812345678" becomes
           // "138****5678"; text without such a run is returned unchanged.
           return  phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        }

        fun mixIDCard(idCard: String): String {
            // The first four and last four characters are kept, and the middle always becomes
            // eight asterisks whatever its length.
            return idCard.replaceRange(4, idCard.length - 4, "********")
        }

        /**
         * The same four-and-four rule as mixIDCard: "6222021234567890" becomes "6222 **** 7890".
         * Input needs at least eight characters for the range to be valid.
         */
        fun mixBank(bank: String): String {
            return bank.replaceRange(4, bank.length - 4, " **** ")
        }

        /**
         * A one-character name is kept as is; a two-character name gets a '*' between its
         * characters; a longer name keeps its first and last characters around a single '*', so
         * "ABCD" gives "A*D".
         */
        fun mixName(name: String): String =
            if (name.length == 2)
                name[0] + "" + "*" + name[1]
            else
                if (name.length < 2) name else name.replaceRange(1, name.length - 1, "*")


        fun isPhone(phone: String): Boolean {
            // Accepts 10 digits with an optional leading 1, matched against the whole string, so
            // both an 11-digit number starting with 1 and any 10-digit string pass.
            val phoneRegex = "^1?[0-9]{10}\$"
            val p = Pattern.compile(phoneRegex)
            val m = p.matcher(phone)
            return m.find()
        }

        fun numFormat(num:Double):String{
            // Uses the default locale's number format with no grouping and at most two fraction
            // digits, so 1234.567 gives "1234.57" and 2.0 gives "2".
            var fmt: NumberFormat = NumberFormat.getInstance()

            fmt.isGroupingUsed = false

            fmt.maximumFractionDigits = 2
            return fmt.format(num)
        }

        fun isMIUI(): Boolean {
            return try {
                val properties = Properties()
                // Reads build.prop from the system root directory; any IOException, including a
                // file that cannot be read, gives false.
                FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use {
                    properties.load(it)
                }
                // Any one of the three properties being present is enough.
                properties.getProperty("ro.miui.ui.version.code", null) != null
                        || properties.getProperty("ro.miui.ui.version.name", null) != null
                        || properties.getProperty("ro.miui.internal.storage", null) != null
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }

        fun newBigPrice(value: String, start: Int? = 0, foregroundColor: Int? = 0): SpannableStringBuilder {
            val ssb: SpannableStringBuilder = SpannableStringBuilder(value)
            // Without a dot after the first character, the text is returned with no styling.
            if (value.isEmpty() || value.indexOf(".") <= 0) return ssb
            val end: Int = value.indexOf(".")
            // The span from start up to the dot, which is the whole-number part when start is 0,
            // is drawn 1.43 times larger; "12.50" enlarges "12". A null start skips this span.
            start?.let {
                ssb.setSpan(RelativeSizeSpan(1.43F),
                    it, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A color of 0 or null means no color span; otherwise the whole text is colored.
            if (foregroundColor != null && foregroundColor != 0) {
                val fontColor = if (foregroundColor != null) ForegroundColorSpan(foregroundColor) else null
                ssb.setSpan(fontColor, 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return ssb
        }

        /**
         * Only the last occurrence is removed: "a,b,c" with "," gives "a,bc"; text without the
         * substring is returned unchanged.
         */
        fun removeLastSubstring(str: String, substring: String): String {
            val lastIndex = str.lastIndexOf(substring)
            return if (lastIndex != -1) {
                str.substring(0, lastIndex) + str.substring(lastIndex + substring.length)
            } else {
                str
            }
        }

        /**
         * Null, empty and the placeholder values "00:00:00", "--:--:--", "0" and "null" all count
         * as no time.
         */
        fun checkTimeStr(time: String? ) : Boolean {
            return !time.isNullOrEmpty() && time != "00:00:00" && time != "--:--:--" && time != "0" && time != "null"
        }


        /**
         * Decodes Base64 text to X.509 SubjectPublicKeyInfo bytes and builds an RSA key. API 26
         * and above use java.util.Base64, and older devices use android.util.Base64. Bad Base64 or
         * key bytes throw to the caller.
         */
        fun getPublicKeyFromBase64EncodedString(base64EncodedPublicKey: String): PublicKey {
            // 得到公钥
            val keyBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getDecoder().decode(base64EncodedPublicKey)
            } else {
                android.util.Base64.decode(
                    base64EncodedPublicKey,
                    android.util.Base64.DEFAULT
                )
            }
            // X509EncodedKeySpec expects the DER public-key structure, not a bare modulus and
            // exponent.
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        /**
         * With PKCS#1 v1.5 padding, the message can be at most the key size in bytes minus 11.
         * Longer input fails in doFinal, and every exception reaches the caller as a
         * RuntimeException.
         */
        fun encrypt(message: ByteArray, publicKey: PublicKey): String {
            try {
                // 使用公钥对数据进行加密
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                // 获取加密后的byte
                val byteArrayEncrypt = cipher.doFinal(message)
                // The Base64 flavor depends on the API level: android.util.Base64.DEFAULT adds
                // line breaks, but the java.util encoder does not, so the text differs between
                // devices for the same bytes.
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getEncoder().encodeToString(byteArrayEncrypt)
                } else {
                    android.util.Base64.encodeToString(byteArrayEncrypt, android.util.Base64.DEFAULT)
                }
                return result

            } catch (e: IllegalBlockSizeException) {
                throw RuntimeException("Exception-The message is too large to be encrypted with this key size.", e)
            } catch (e: BadPaddingException) {
                throw java.lang.RuntimeException("Exception-Bad padding during encryption.", e)
            } catch (e: java.lang.Exception) {
                throw RuntimeException("Exception-", e)
            }
        }

        /**
         * The height is read at call time, so the call belongs after layout; at height 0 the
         * gradient has no length. Both color strings must be valid for Color.parseColor, or it
         * throws.
         */
        fun setVerticalGradient(textView: TextView, startColor: String, endColor: String) {
            val textHeight = textView.height.toFloat() // 获取TextView的高度
            val gradient = LinearGradient(
                0f, 0f, 0f, textHeight, // 垂直渐变
                Color.parseColor(startColor), // 渐变起始颜色
                Color.parseColor(endColor), // 渐变结束颜色
                Shader.TileMode.CLAMP
            )
            textView.paint.shader = gradient // 设置文本视图的渐变效果
            textView.invalidate() // 刷新TextView
        }


        /**
         * Needs two or more characters, all '0': "0" and empty give false, and "000" gives true.
         */
        fun isAllZeros(str: String?): Boolean {
            if (str.isNullOrEmpty()) {
                return false
            } else if (str.length<= 1) {
                return false
            }
            for (i in str.indices) {
                if (str[i] != '0') {
                    return false
                }
            }
            return true
        }

        /**
         * True only for the exact text "1003".
         */
        fun isZTest(customScene: String?) : Boolean {
            return !customScene.isNullOrEmpty() && customScene == "1003"
        }

        /**
         * Maps local pile states 0 to 8 to the values the server expects. States 2 and 3 both give
         * 6, and any unknown state gives 0.
         */
        fun transformPileStateToServer(pileState: Int): Int {
            return when (pileState) {
                0 -> 0
                1 -> 8
                2 -> 6
                3 -> 6
                4 -> 1
                5 -> 7
                6 -> 2
                7 -> -1
                8 -> -100
                else -> 0
            }
        }

        /**
         * Same as copyText, so null or empty text does nothing.
         */
        fun copyToClipboard(context: Context, text: String?) = copyText(context, text)

        /** Milliseconds of [date] read with [format]; null when it does not parse. */
        fun getDateStrToMilliSecond(date: String?, format: String): Long? =
            date?.let { runCatching { SimpleDateFormat(format).parse(it)?.time }.getOrNull() }

        /** [milliSeconds] (a number as text) formatted with [format]. */
        fun timeStamp2Date(milliSeconds: String, format: String): String =
            Timestamp.timeStamp2Date(milliSeconds.toLong(), format)
    }
}
