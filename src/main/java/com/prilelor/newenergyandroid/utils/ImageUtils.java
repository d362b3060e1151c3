/*
 * Fetches an image over HTTP GET and turns it into a small JPEG byte array. When the response is
 * not 200, or decoding gives no bitmap, it uses the bundled icon_share drawable instead. The
 * bitmap is scaled to 100x100 pixels, then re-encoded at lower and lower JPEG quality until it
 * fits IMAGE_SIZE or the lowest quality is reached. Any IOException, including a malformed URL or
 * a read timeout, yields null.
 */
package com.prilelor.newenergyandroid.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.prilelor.newenergyandroid.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {
    /**
     * This is a target, not a hard cap: if quality 20 still exceeds 32768 bytes, the larger array
     * is returned.
     */
    public final static int IMAGE_SIZE = 32*1024;// 准备压缩的目标大小

    public static byte[] getImageBytes(Resources res, String string) {
        Bitmap bitmap = null;
        InputStream input = null;
        HttpURLConnection conn = null;
        // Sets the quality for the next pass of the compression loop. The first pass repeats 100,
        // then 90, 80 and so on; the loop ends once this reaches 10, so 20 is the lowest quality
        // tried.
        int compressValue = 100;
        try {
            URL url = new URL(string);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(6000);
            // 将图片的字节流数据加载到byteArrayOutputStream
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // 获取输入流
            if (conn.getResponseCode() == 200) {
                input = conn.getInputStream();
                // 解码网络图片
                bitmap = BitmapFactory.decodeStream(conn.getInputStream());
                // byte数组输出流写入的数据
                while ((len = input.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
            } else {
                bitmap = BitmapFactory.decodeResource(res, R.mipmap.icon_share);
            }
//            压缩
            int newWidth = 100;
            int newHeight = 100;
            if (null == bitmap) {
                bitmap = BitmapFactory.decodeResource(res, R.mipmap.icon_share);
            }
            // Scaling ignores the source aspect ratio, so every image comes out as a 100x100
            // square.
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            if (null == bitmap) {
                // 缩放失败时使用默认分享图
                bitmap = BitmapFactory.decodeResource(res, R.mipmap.icon_share);
            }
            // Clears anything read from the network, so the returned bytes hold only the
            // re-encoded JPEG.
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            Log.e("哈哈哈哈哈", byteArrayOutputStream.toByteArray().length + "");
            while (byteArrayOutputStream.toByteArray().length > IMAGE_SIZE && compressValue != 10) {
                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressValue, byteArrayOutputStream);
                compressValue -= 10;
                Log.e("压缩了" + compressValue, byteArrayOutputStream.toByteArray().length + "");
            }
            // The pixels are no longer needed once the JPEG bytes sit in the stream.
            bitmap.recycle();
            byteArrayOutputStream.close();
            if (input != null) {
                input.close();
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
