package com.prilelor.newenergyandroid.ui.activity.charge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;
import org.opencv.wechat_qrcode.WeChatQRCode;

/**
 * Enhanced WeChat QR Code Detector with complementary image processing
 */
public class EnhancedWeChatQRCodeDetector {

    private static final String TAG = "EnhancedWeChatQRCodeDetector";
    private static WeChatQRCode detector;

    // Image processing constants
    private static final double CONTRAST_ADJUSTMENT = 1.1; // α = 1.1
    private static final double BRIGHTNESS_ADJUSTMENT = 15; // β = 15
    private static final double GAMMA_CORRECTION_VALUE = 1.2; // γ = 1.2
    private static final double CLAHE_CLIP_LIMIT = 3.0; // C = 3.0

    /**
     * Initialize detector with default settings
     */
    public static void init(Context context) {
        // Only the first successful call creates the detector, and later calls do nothing. If
        // construction throws, detector stays null, and every detectAndDecode returns an empty
        // list until a later init succeeds.
        if (detector == null) {
            try {
                detector = new WeChatQRCode();
                Log.d(TAG, "Enhanced WeChatQRCode detector initialized successfully");
            } catch (Exception e) {
                Log.e(TAG, "Failed to initialize WeChatQRCode detector", e);
            }
        }
    }

    /**
     * Detect and decode QR codes with enhanced complementary processing
     * This method applies multiple preprocessing techniques specifically
     * optimized for WeChat QR code detection
     */
    public static List<String> detectAndDecode(Bitmap bitmap) {
        return detectAndDecode(scaleBitmapIfNeeded(bitmap), new ArrayList<>());
    }

    private static Bitmap scaleBitmapIfNeeded(Bitmap bitmap) {
        // Invalid bitmaps are passed through and rejected by detectAndDecode
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        int maxDimension = 1024;
        if (bitmap.getWidth() > maxDimension || bitmap.getHeight() > maxDimension) {
            // Fits the longer side to 1024 and keeps the aspect ratio. For example, 4000x3000
            // gives a scale of 0.256 and an output of 1024x768. A bitmap with both sides at or
            // under 1024 is returned as is.
            float scale = Math.min(
                    (float) maxDimension / bitmap.getWidth(),
                    (float) maxDimension / bitmap.getHeight()
            );
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The final true asks for bilinear filtering while scaling. The result is a new
            // bitmap, and the caller's bitmap is not recycled here.
            return Bitmap.createBitmap(
                    bitmap,
                    0, 0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true
            );
        }
        return bitmap;
    }

    public static List<String> detectAndDecode(Bitmap bitmap, List<Mat> points) {
        // Calls made before init succeeds return an empty list instead of throwing.
        if (detector == null) {
            Log.e(TAG, "Detector not initialized");
            return new ArrayList<>();
        }

        if (bitmap == null || bitmap.isRecycled()) {
            Log.e(TAG, "Invalid bitmap");
            return new ArrayList<>();
        }

        List<String> results = new ArrayList<>();
        Mat originalMat = new Mat();

        try {
            // Convert bitmap to OpenCV Mat
            Utils.bitmapToMat(bitmap, originalMat);

            // Strategy 1: apply white QR code preprocessing
            List<Mat> processedList = preprocessForWhiteQRCode(originalMat);
            // Variants are tried in list order, and the first one that yields any text wins, so
            // later variants are skipped. The same points list is handed to every attempt.
            for (int i = 0; i < processedList.size(); i++) {
                List<String> detectionResults = performDetection(processedList.get(i), points);
                if (!detectionResults.isEmpty()) {
                    Log.d(TAG, "Detection successful with preprocessing method: " + i);
                    results.addAll(detectionResults);
                    break;
                }
            }
            // Strategy 2: If failed, try the original image
            if (results.isEmpty()) {
                // The unprocessed image is tried only after every variant came back empty. Its
                // output replaces results directly.
                results = performDetection(originalMat, points);
            }

            // Clean up all processed Mats
            for (Mat mat : processedList) {
                if (mat != null) mat.release();
            }

        } catch (Exception e) {
            Log.e(TAG, "Error during QR code detection", e);
        } finally {
            originalMat.release();
        }

        return results;
    }

    /**
     * Preprocessing optimized for white QR codes on dark backgrounds
     * Returns list of processed Mats: [inverted, contrast, clahe, gamma, brightness, adaptive, adaptive inverted]
     */
    private static List<Mat> preprocessForWhiteQRCode(Mat input) {
        // If a step throws, the list holds only the variants built so far, possibly none.
        // Detection then falls through to the original image.
        List<Mat> results = new ArrayList<>();

        try {
            // Convert to grayscale
            Mat gray = new Mat();
            if (input.channels() > 1) {
                Imgproc.cvtColor(input, gray, Imgproc.COLOR_BGR2GRAY);
            } else {
                // A single-channel input is cloned so that releasing gray below leaves the
                // caller's Mat intact.
                gray = input.clone();
            }

            // 1. Basic inversion
            Mat inverted = new Mat();
            Core.bitwise_not(gray, inverted);
            results.add(inverted);

            // 2. Enhanced contrast + inverted
            Mat enhanced = enhanceContrast(inverted);
            results.add(enhanced);

            // 3. CLAHE + inverted
            Mat clahe = applyCLAHE(inverted);
            results.add(clahe);

            // 4. Gamma correction + inverted
            Mat gamma = applyGammaCorrection(inverted, 1.2);
            results.add(gamma);

            // 5. Brightness adjustment + normal
            Mat brightness = adjustBrightness(gray, 15);
            results.add(brightness);

            // 6. Adaptive threshold
            Mat adaptive = new Mat();
            // Block size 11 must be odd and greater than 1. The 2 is subtracted from the
            // Gaussian-weighted local mean, so a pixel becomes 255 only when it is brighter than
            // that mean minus 2.
            Imgproc.adaptiveThreshold(gray, adaptive, 255,
                    Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 11, 2);
            results.add(adaptive);

            // 7. Adaptive threshold + inversion
            Mat adaptiveInv = new Mat();
            Imgproc.adaptiveThreshold(gray, adaptiveInv, 255,
                    Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY_INV, 11, 2);
            results.add(adaptiveInv);

            // Clean up temporary mats
            gray.release();

        } catch (Exception e) {
            Log.e(TAG, "Error during preprocessing", e);
        }

        return results;
    }

    /**
     * Perform QR code detection on a single Mat
     */
    private static List<String> performDetection(Mat mat, List<Mat> points) {
        try {
            // Any detector exception becomes an empty list, so the caller simply moves on to the
            // next variant.
            return detector.detectAndDecode(mat, points);
        } catch (Exception e) {
            Log.e(TAG, "Error during detection", e);
            return new ArrayList<>();
        }
    }

    // Processing methods

    /**
     * Enhance contrast using α parameter
     * Formula: I'(x,y) = I(x,y) * α + β
     */
    private static Mat enhanceContrast(Mat image) {
        Mat result = new Mat();
        // A depth of -1 keeps the 8-bit input type, so values saturate. For example, 240*1.1+15 =
        // 279 is stored as 255, and 100 becomes 125.
        image.convertTo(result, -1, CONTRAST_ADJUSTMENT, BRIGHTNESS_ADJUSTMENT);
        return result;
    }

    /**
     * Apply CLAHE (Contrast Limited Adaptive Histogram Equalization)
     */
    private static Mat applyCLAHE(Mat image) {
        Mat result = new Mat();
        // An 8x8 grid equalises 64 tiles separately, and a clip limit of 3.0 caps how far each
        // tile's histogram is stretched.
        CLAHE clahe = Imgproc.createCLAHE(CLAHE_CLIP_LIMIT, new org.opencv.core.Size(8, 8));
        clahe.apply(image, result);
        return result;
    }

    /**
     * Apply gamma correction for exposure optimization
     */
    private static Mat applyGammaCorrection(Mat image, double gamma) {
        Mat result = new Mat();
        Mat lookUpTable = new Mat(1, 256, CvType.CV_8U);
        byte[] lut = new byte[256];
        for (int i = 0; i < 256; i++) {
            // A gamma above 1 darkens mid-tones while leaving 0 and 255 fixed. With 1.2, input 128
            // gives about 111.5, which the cast truncates to 111.
            lut[i] = (byte) Math.min(255, Math.pow(i / 255.0, gamma) * 255.0);
        }
        lookUpTable.put(0, 0, lut);
        Core.LUT(image, lookUpTable, result);
        lookUpTable.release();
        return result;
    }

    /**
     * Adjust brightness only
     */
    private static Mat adjustBrightness(Mat image, double brightness) {
        Mat result = new Mat();
        // Adds a flat offset with saturation, so 250+15 is stored as 255.
        image.convertTo(result, -1, 1.0, brightness);
        return result;
    }

    /**
     * Apply Gaussian blur for noise reduction
     */
    private static Mat applyGaussianBlur(Mat image) {
        Mat blurred = new Mat();
        Imgproc.GaussianBlur(image, blurred, new org.opencv.core.Size(3, 3), 0);
        return blurred;
    }

    /**
     * Apply morphological operations
     */
    private static Mat applyMorphology(Mat image) {
        Mat result = new Mat();
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new org.opencv.core.Size(2, 2));
        Imgproc.morphologyEx(image, result, Imgproc.MORPH_CLOSE, kernel);
        kernel.release();
        return result;
    }

    /**
     * Release detector resources
     */
    public static void release() {
        // Only the static reference is dropped. Detection returns empty lists until init runs
        // again.
        if (detector != null) {
            detector = null;
            Log.d(TAG, "Enhanced WeChatQRCode detector released");
        }
    }
}
