// Stand-in for WeChatQRCode's analyzer (com.king.wechat.qrcode.scanning.analyze), not served by any registry:
// only the members this app calls. Decodes each camera frame's luminance plane with zxing core.
package com.king.wechat.qrcode.scanning.analyze

import android.graphics.ImageFormat
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.FrameMetadata
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.util.ImageUtils

/** [isOutputVertices] is accepted for the caller; the result carries no vertices. */
class WeChatScanningAnalyzer @JvmOverloads constructor(private val isOutputVertices: Boolean = false) : Analyzer<List<String>> {
    override fun analyze(image: ImageProxy, listener: Analyzer.OnAnalyzeListener<List<String>>) {
        val width = image.width
        val height = image.height
        val nv21 = ByteArray(width * height * 3 / 2)
        ImageUtils.yuv_420_888toNv21(image, nv21)
        val source = PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false)
        val texts = try {
            QRCodeMultiReader().decodeMultiple(BinaryBitmap(HybridBinarizer(source))).map { it.text }
        } catch (e: NotFoundException) {
            emptyList()
        }
        if (texts.isEmpty()) {
            listener.onFailure(null)
        } else {
            val metadata = FrameMetadata(width, height, image.imageInfo.rotationDegrees)
            listener.onSuccess(AnalyzeResult(nv21, ImageFormat.NV21, metadata, texts))
        }
    }
}
