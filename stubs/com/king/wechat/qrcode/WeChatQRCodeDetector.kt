// Stand-in for WeChatQRCode (com.king.wechat.qrcode), not served by any registry: only the members this app calls.
// Decodes QR codes with zxing core (served) instead of OpenCV's wechat_qrcode module.
package com.king.wechat.qrcode

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

object WeChatQRCodeDetector {
    private val hints = mapOf(DecodeHintType.TRY_HARDER to true)

    @JvmStatic
    fun detectAndDecode(bitmap: Bitmap): List<String> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)).map { it.text }
    }

    @JvmStatic
    fun detectAndDecode(mat: Mat): List<String> = detectAndDecode(mat, ArrayList())

    /** Each found code adds to [points] a Mat of its corner points, one (x, y) row per point. */
    @JvmStatic
    fun detectAndDecode(mat: Mat, points: MutableList<Mat>): List<String> {
        val gray = Mat()
        if (mat.channels() == 1) mat.copyTo(gray) else Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY)
        val bytes = ByteArray(gray.rows() * gray.cols())
        gray.get(0, 0, bytes)
        val results = decode(PlanarYUVLuminanceSource(bytes, gray.cols(), gray.rows(), 0, 0, gray.cols(), gray.rows(), false))
        gray.release()
        for (result in results) {
            val corners = result.resultPoints ?: continue
            val pointMat = Mat(corners.size, 2, CvType.CV_32FC1)
            corners.forEachIndexed { row, p -> pointMat.put(row, 0, floatArrayOf(p.x, p.y)) }
            points.add(pointMat)
        }
        return results.map { it.text }
    }

    private fun decode(source: LuminanceSource): List<Result> = try {
        QRCodeMultiReader().decodeMultiple(BinaryBitmap(HybridBinarizer(source)), hints).toList()
    } catch (e: NotFoundException) {
        emptyList()
    }
}
