/*
 * Turns each camera frame into QR text by copying its YUV planes into a pooled NV21 byte buffer,
 * building a BGR Mat and rotating it by the frame's rotation degrees. It then tries
 * WeChatQRCodeDetector on a fixed series of image variants: color, inverted color, gray, inverted
 * gray, adaptive threshold and inverted threshold. The constructor flags gate the inverted and
 * grayscale variants. The first non-empty decode is wrapped in QRCodeAnalyzeResult with the NV21
 * bytes, metadata and, if requested, the corner Mats. The buffer queue and joinQueue flag decide
 * when a buffer is reused and when a fresh one is allocated.
 */
package com.prilelor.newenergyandroid.ui.activity.charge;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.util.ImageUtils;
import com.king.logx.LogX;
import com.king.wechat.qrcode.WeChatQRCodeDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * 类描述：使用WeChatQRCodeDetector扫描二维码图像分析器
 */
public class WeChatScanningAnalyzer implements Analyzer<List<String>> {

    private static final int ROTATION_90 = 90;
    private static final int ROTATION_180 = 180;
    private static final int ROTATION_270 = 270;

    // byte数组对象池，可重复利用，避免重复创建byte数组对象
    private final Queue<byte[]> queue = new ConcurrentLinkedQueue<>();
    /**
     * True once a buffer has been allocated for the current run of frames; cleared after a success
     * so the next frame allocates a new buffer, since the old one now belongs to the delivered
     * result.
     */
    private final AtomicBoolean joinQueue = new AtomicBoolean(false);
    private final boolean isOutputVertices;
    private final boolean enableInvertedDetection; // 是否启用颜色反转检测
    private final boolean enableGrayscaleDetection; // 是否启用灰度检测

    public WeChatScanningAnalyzer(boolean isOutputVertices, boolean enableInvertedDetection, boolean enableGrayscaleDetection) {
        this.isOutputVertices = isOutputVertices;
        this.enableInvertedDetection = enableInvertedDetection;
        this.enableGrayscaleDetection = enableGrayscaleDetection;
    }

    /**
     * Defaults: no corner points, with both the inverted and grayscale fallback passes enabled.
     */
    public WeChatScanningAnalyzer() {
        this(false, true, true);
    }

    public WeChatScanningAnalyzer(boolean isOutputVertices) {
        this(isOutputVertices, true, true);
    }

    @Override
    public void analyze(ImageProxy image, OnAnalyzeListener<List<String>> listener) {
        if (!joinQueue.get()) {
            // NV21 size is width*height luma bytes plus two quarter-size chroma planes, e.g.
            // 640x480 gives 307200 + 76800*2 = 460800 bytes.
            byte[] data = new byte[image.getWidth() * image.getHeight() + (image.getWidth() * image.getHeight() / 4) * 2];
            queue.add(data);
            joinQueue.set(true);
        }
        // The queue is concurrent, so if another call already holds the only buffer, poll returns
        // null and this frame is dropped without notifying the listener.
        byte[] data = queue.poll();
        if (data == null) return;

        AnalyzeResult<List<String>> result = null;
        try {
            // Y,U,V --> NV21
            ImageUtils.yuv_420_888toNv21(image, data);
            // The rotation stored here is the same value later used to rotate the BGR Mat.
            FrameMetadata metadata = new FrameMetadata(image.getWidth(), image.getHeight(), image.getImageInfo().getRotationDegrees());
            result = detectAndDecode(data, metadata);
        } catch (Exception e) {
            LogX.w(e);
        }
        // On success the buffer is not returned to the queue because the result still references
        // it; resetting joinQueue makes the next frame allocate a new one.
        if (result != null) {
            joinQueue.set(false);
            listener.onSuccess(result);
        } else {
            // 重新放入队列，重复使用
            queue.add(data);
            // On failure, including a thrown exception, the buffer goes back to the queue so the
            // next frame reuses it.
            listener.onFailure(null);
        }
    }

    private AnalyzeResult<List<String>> detectAndDecode(byte[] data, FrameMetadata metadata) {
        // COLOR_YUV2BGR_NV21 = 93
        // COLOR_YUV2GRAY_420 = 106
        // COLOR_YUV2GRAY_NV21 = COLOR_YUV2GRAY_420
        Mat yuvMat = new Mat(metadata.getHeight() + (metadata.getHeight() / 2), metadata.getWidth(), CvType.CV_8UC1);
        // The Mat has height*1.5 single-channel rows to match the NV21 layout, e.g. a 480-row
        // frame gives 720 rows.
        yuvMat.put(0, 0, data);

        Mat bgrMat = new Mat();
        Imgproc.cvtColor(yuvMat, bgrMat, Imgproc.COLOR_YUV2BGR_NV21);
        yuvMat.release();

        // 根据方向旋转图像，解决方向问题（Mat mat）
        rotation(bgrMat, metadata.getRotation());

        // The finally block releases bgrMat on every exit, including returns from the early
        // variants and exceptions.
        try {
            // 方法1：直接使用彩色图检测
            AnalyzeResult<List<String>> result = detectQRCodeFromMat(bgrMat, data, metadata);
            if (result != null) {
                return result;
            }

            // 方法2：尝试颜色反转检测（针对白色二维码）
            if (enableInvertedDetection) {
                Mat invertedMat = new Mat();
                Core.bitwise_not(bgrMat, invertedMat);
                result = detectQRCodeFromMat(invertedMat, data, metadata);
                invertedMat.release();
                if (result != null) {
                    return result;
                }
            }

            // 方法3：灰度图检测
            if (enableGrayscaleDetection) {
                Mat grayMat = new Mat();
                Imgproc.cvtColor(bgrMat, grayMat, Imgproc.COLOR_BGR2GRAY);
                // From here grayMat is released on each return path and at the end of the block,
                // so it never outlives this branch.
                result = detectQRCodeFromGrayMat(grayMat, data, metadata);
                if (result != null) {
                    grayMat.release();
                    return result;
                }

                // 方法4：灰度图颜色反转检测
                if (enableInvertedDetection) {
                    Mat invertedGrayMat = new Mat();
                    Core.bitwise_not(grayMat, invertedGrayMat);
                    result = detectQRCodeFromGrayMat(invertedGrayMat, data, metadata);
                    invertedGrayMat.release();
                    if (result != null) {
                        grayMat.release();
                        return result;
                    }
                }
                grayMat.release();
            }

            // 方法5：自适应阈值处理
            if (enableGrayscaleDetection) {
                // Adaptive thresholding reuses bgrMat, which is still valid because it is released
                // only in the finally block.
                result = detectWithAdaptiveThreshold(bgrMat, data, metadata);
                if (result != null) {
                    return result;
                }
            }

            // Null tells analyze that every enabled variant failed, which returns the buffer to
            // the pool.
            return null;
        } finally {
            bgrMat.release();
        }
    }

    /**
     * 使用彩色Mat进行二维码检测
     */
    private AnalyzeResult<List<String>> detectQRCodeFromMat(Mat mat, byte[] data, FrameMetadata metadata) {
        // With vertices on, the detector fills points and the same list is stored in the result
        // for getPoints.
        if (isOutputVertices) {
            List<Mat> points = new ArrayList<>();
            List<String> result = WeChatQRCodeDetector.detectAndDecode(mat, points);
            if (result != null && !result.isEmpty()) {
                // 返回带顶点的二维码分析结果（YUV格式）
                return new QRCodeAnalyzeResult<List<String>>(data, ImageFormat.NV21, metadata, result, points);
            }
        } else {
            List<String> result = WeChatQRCodeDetector.detectAndDecode(mat);
            if (result != null && !result.isEmpty()) {
                // 返回二维码分析结果（YUV格式）
                return new QRCodeAnalyzeResult<List<String>>(data, ImageFormat.NV21, metadata, result);
            }
        }
        return null;
    }

    /**
     * 使用灰度Mat进行二维码检测
     */
    private AnalyzeResult<List<String>> detectQRCodeFromGrayMat(Mat grayMat, byte[] data, FrameMetadata metadata) {
        // 将灰度图转换为BGR
        Mat bgrMat = new Mat();
        // A single-channel image is expanded back to three channels so gray variants go through
        // the same detection path as color frames.
        Imgproc.cvtColor(grayMat, bgrMat, Imgproc.COLOR_GRAY2BGR);
        try {
            return detectQRCodeFromMat(bgrMat, data, metadata);
        } finally {
            bgrMat.release();
        }
    }

    private AnalyzeResult<List<String>> detectWithAdaptiveThreshold(Mat bgrMat, byte[] data, FrameMetadata metadata) {
        // 转换为灰度图
        Mat grayMat = new Mat();
        Imgproc.cvtColor(bgrMat, grayMat, Imgproc.COLOR_BGR2GRAY);

        // 应用自适应阈值处理
        Mat thresholdMat = new Mat();
        // Each pixel becomes 255 if it exceeds the Gaussian-weighted mean of its 11x11
        // neighborhood minus 2, otherwise 0.
        Imgproc.adaptiveThreshold(grayMat, thresholdMat, 255,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                Imgproc.THRESH_BINARY, 11, 2);

        AnalyzeResult<List<String>> result = detectQRCodeFromGrayMat(thresholdMat, data, metadata);

        // 如果阈值处理后检测不到，尝试反转
        if (result == null && enableInvertedDetection) {
            Mat invertedThreshold = new Mat();
            Core.bitwise_not(thresholdMat, invertedThreshold);
            result = detectQRCodeFromGrayMat(invertedThreshold, data, metadata);
            invertedThreshold.release();
        }

        grayMat.release();
        thresholdMat.release();
        return result;
    }

    /**
     * 根据方向旋转图像
     */
    private void rotation(Mat mat, int rotation) {
        // 90 uses a transpose then a horizontal flip; 180 flips both axes; 270 uses a transpose
        // then a vertical flip; any other value leaves the Mat unchanged.
        if (rotation == ROTATION_90) {
            Core.transpose(mat, mat);
            Core.flip(mat, mat, 1);
        } else if (rotation == ROTATION_180) {
            Core.flip(mat, mat, 0);
            Core.flip(mat, mat, 1);
        } else if (rotation == ROTATION_270) {
            Core.transpose(mat, mat);
            Core.flip(mat, mat, 0);
        }
    }

    /**
     * 类描述：二维码图像分析结果
     */
    public static class QRCodeAnalyzeResult<T> extends AnalyzeResult<T> {
        /**
         * Stays null when the four-argument constructor is used, i.e. when corner output is off.
         */
        private List<Mat> points;

        public QRCodeAnalyzeResult(byte[] data, int format, FrameMetadata metadata, T result) {
            super(data, format, metadata, result);
        }

        public QRCodeAnalyzeResult(byte[] data, int format, FrameMetadata metadata, T result, List<Mat> points) {
            super(data, format, metadata, result);
            this.points = points;
        }

        public List<Mat> getPoints() {
            return points;
        }
    }

}
