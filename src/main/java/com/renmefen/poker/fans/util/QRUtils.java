/*
 * Converts between text and QR code images using ZXing. encodeAsBitmap renders a string as a
 * square black-and-white ARGB bitmap, and decode reads the text back out of a bitmap. The two
 * methods share only the color constants and can be called in any order. Both return null instead
 * of throwing for some failures: encoding on IllegalArgumentException, and decoding on any
 * exception.
 */
package com.renmefen.poker.fans.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QRUtils {

    /**
     * Opaque ARGB colors; the encoder writes only these two values into the bitmap.
     */
    private static int WHITE = 0xFFFFFFFF;
    private static int BLACK = 0xFF000000;

    public static Bitmap encodeAsBitmap(String str, int widthAndHeight) throws WriterException {
        BitMatrix result;
        try {
            // Medium error correction, UTF-8 so non-ASCII text survives, and no quiet-zone margin,
            // so the code reaches the bitmap's edges.
            Map<EncodeHintType, Object> hints = new ConcurrentHashMap<>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 0);
            // Width and height below are read back from the matrix rather than assumed. An
            // IllegalArgumentException from the writer yields null, while WriterException passes
            // to the caller.
            result = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout matching setPixels with stride width: with width 200, pixel (3, 2)
            // lands at index 2*200+3 = 403.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static String decode(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // RGBLuminanceSource takes the packed ARGB ints and derives a brightness for each
            // pixel, which HybridBinarizer then thresholds to black and white.
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            return reader.decode(binaryBitmap).getText();
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

}
