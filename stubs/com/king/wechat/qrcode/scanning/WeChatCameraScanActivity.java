// Stand-in for WeChatQRCode's scanning screen (com.king.wechat.qrcode.scanning), not served by any registry:
// only the members this app calls. The camera work is in the served camera-scan BaseCameraScanActivity.
package com.king.wechat.qrcode.scanning;

import com.king.camera.scan.BaseCameraScanActivity;

import java.util.List;

public abstract class WeChatCameraScanActivity extends BaseCameraScanActivity<List<String>> {
}
