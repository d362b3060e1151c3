// Stand-in for OpenCV's wechat_qrcode module (org.opencv.wechat_qrcode), not in the served opencv artifact:
// only the members this app calls. Decodes with zxing core through WeChatQRCodeDetector.
package org.opencv.wechat_qrcode

import com.king.wechat.qrcode.WeChatQRCodeDetector
import org.opencv.core.Mat

class WeChatQRCode {
    fun detectAndDecode(img: Mat, points: MutableList<Mat>): List<String> = WeChatQRCodeDetector.detectAndDecode(img, points)
}
