/*
 * Turns a rendered WebView bitmap into 1-bit printer data. processBitmap runs three steps that
 * share the buffer fields: toMonochrome fills pixelBits with one 0/1 value per pixel, packBits
 * squeezes them eight to a byte into packedBits, and encodeBmp writes those as a BMP through
 * BmpFile, reads it back and returns the bits regrouped into vertical 8-pixel bands, kept in
 * bmpBytes. The template sets the WebView, margin, listener and size before print() starts a
 * WebViewRenderTask; release() drops the buffers and recycles the decoded bitmap.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * to get a snapshot of current WebView screen
 */
public class BitmapPrinter {
    private static final String TAG = "PrinterSample";

    Object lock = new Object();
    WebView webView;

    Bitmap bitmap = null;
    private int width; // bitmap width in pixels
    private int height;
    private int stride; // pixel count of one row, padded to a multiple of 32
    private byte[] pixelBits;
    private byte[] packedBits;
    private byte[] bmpBytes;

    private int bmpWidth = 0;
    private int bmpHeight = 0;

    int viewWidth;
    int viewHeight;
    OnBitmapListener listener;
    int margin = 0;

    /**
     * Returns a new object on every call, so each render gets its own buffers and listener.
     */
    public synchronized static BitmapPrinter getInstance() {
        return new BitmapPrinter();
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setListener(OnBitmapListener listener) {
        this.listener = listener;
    }

    public void print() {
        // Hands the work to a WebViewRenderTask on the shared thread pool, so print() returns at
        // once.
        new WebViewRenderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    void processBitmap(Bitmap newBitmap) {
        width = newBitmap.getWidth();
        height = newBitmap.getHeight();
        // stride counts pixels, rounded up to a multiple of 32 so each packed row fills whole
        // 4-byte words as BMP rows need; e.g. width 382 gives (382+31)/32 = 12, so stride is
        // 12*4*8 = 384 and a packed row is 48 bytes.
        stride = (width + 31) / 32 * 4 * 8;

        pixelBits = new byte[stride * height];
        // Because stride is a multiple of 32, stride*height divides by 8 exactly.
        packedBits = new byte[stride * height / 8];

        toMonochrome(newBitmap, width, height);
        packBits();
        // Order matters: packBits reads what toMonochrome wrote, and encodeBmp reads packedBits.
        bmpBytes = encodeBmp(newBitmap);
    }

    /**
     * Converts the bitmap to one black (0) or white (1) value per pixel,
     * each row padded with white up to the stride.
     *
     * @param src
     * @param width
     * @param height
     */
    private void toMonochrome(final Bitmap src, int width, int height) {
        int bitPos = 0;
        try {

            byte blackWhite;
            int grey;
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    // get one pixel color
                    int pixel = src.getPixel(x, y);
                    // Weighted luma of red, green and blue; e.g. pure red 255 gives about 76, so
                    // it counts as black.
                    grey = (int) (0.299F * Color.red(pixel) + 0.587F * Color.green(pixel) + 0.114F * Color.blue(pixel));

                    // luma below 150 counts as black
                    if (grey < 150) {
                        blackWhite = 0;
                    } else {
                        blackWhite = 1;
                    }
                    pixelBits[bitPos++] = blackWhite;
                }
                // pad the rest of the row with white
                for (int x = width; x < stride; x++) {
                    pixelBits[bitPos++] = 1;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }

    private void otsuBinarize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int PixelSum = width * height; // 像素点总数
        int[][] pixels = new int[width][height]; // 二维整型数组用于存放原图像数据
        int NewPixelData = 0; // 灰度值总和
        int brightSum = 0;
        int darkSum = 0;
        int brightCount = 0;
        int darkCount = 0;
        byte blackWhite;
        int pixels_new[] = new int[width * height];
        bitmap.getPixels(pixels_new, 0, width, 0, 0, width, height);
        // the first column and row are left at 0
        for (int i = 1; i < width; i++) {
            for (int j = 1; j < height; j++) {
                int g = width * j + i;
                int gray = (int) (0.3 * Color.red(pixels_new[g]) + 0.59 * Color.green(pixels_new[g]) + 0.11 * Color.blue(pixels_new[g]));

                pixels[i][j] = (gray << 16) + (gray << 8) + gray;
                NewPixelData += gray;
            }
        }
        int Mean = NewPixelData / PixelSum; // 图像灰度数据均值
        int threshold = Mean;
        // split by the mean grey value
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if ((pixels[i][j] & 0xff) < threshold) {
                    darkSum += pixels[i][j] & 0xff;
                    darkCount++;
                } else {
                    brightSum += pixels[i][j] & 0xff;
                    brightCount++;
                }
            }
        }
        int maxP = brightSum / brightCount;
        int minP = darkSum / darkCount;
        float ostuValue[] = new float[maxP - minP + 1]; // 类间方差数组
        int index = 0;
        for (int k = minP; k < maxP + 1; k++) {
            // 清空
            int lowCount = 0;
            int highCount = 0;
            int highSum = 0;
            int lowSum = 0;
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    if ((pixels[i][j] & 0xff) < k + 1) {
                        lowSum += pixels[i][j] & 0xff;
                        lowCount++;
                    } else {
                        highSum += pixels[i][j] & 0xff;
                        highCount++;
                    }
                }
            }
            int highMean = highSum / highCount;
            int lowMean = lowSum / lowCount;
            ostuValue[index] = (float) lowCount / PixelSum * (lowMean - Mean) * (lowMean - Mean)
                    + (float) highCount / PixelSum * (highMean - Mean) * (highMean - Mean);
            index++;
        }
        float max = ostuValue[0];
        int ostu = 0;
        for (int i = 1; i < maxP - minP + 1; i++) {
            if (max < ostuValue[i]) {
                max = ostuValue[i];
                ostu = i;
            }
        }
        // column by column
        int page = 0;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if ((pixels[i][j] & 0xff) < ostu + minP) {
                    blackWhite = 0;
                } else {
                    blackWhite = 1;
                }
                pixelBits[page++] = blackWhite;

            }
        }
    }

    private void packBits() {
        int packOffSet = 0;
        // pixelBits.length is a multiple of 8, so srcOffset + 7 stays in range.
        for (int srcOffset = 0; srcOffset < pixelBits.length; srcOffset += 8) {
            byte one = pixelBits[srcOffset];
            // bits about first byte
            for (int j = 1; j <= 7; j++) {
                // The first value ends up in the highest bit; e.g. values 0,1,1,1,1,1,1,0 pack to
                // 0x7E.
                one = (byte) ((one << 1) | pixelBits[srcOffset + j]);
            }
            packedBits[packOffSet] = one;
            packOffSet++;
        }
    }

    /**
     * Little-endian, as BMP header fields are stored.
     */
    private int readInt32(byte[] b, int offset) {
        return ((b[offset + 3] & 0xff) << 24) | ((b[offset + 2] & 0xff) << 16) | ((b[offset + 1] & 0xff) << 8)
                | ((b[offset + 0] & 0xff) << 0);
    }

    private int readInt16(byte[] b, int offset) {
        return ((b[offset + 1] & 0xff) << 8) | ((b[offset + 0] & 0xff) << 0);
    }

    private byte[] encodeBmp(Bitmap bitmap) {
        BmpFile bmpFile = new BmpFile();
        // BmpFile lays the packed rows out bottom-up behind a 62-byte header that includes a
        // two-entry palette.
        byte[] bmpFileData = bmpFile.encode(packedBits, bitmap.getWidth(), bitmap.getHeight());
        byte[] bufferArray = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
            // Kept in the bitmap field so release() can recycle it.
            this.bitmap = BitmapFactory.decodeByteArray(bmpFileData, 0, bmpFileData.length, opt);

            InputStream is = new BufferedInputStream(new ByteArrayInputStream(bmpFileData));

            byte[] buffer = new byte[14];
            is.read(buffer, 0, buffer.length);
            // Only the first 2 of the 14 file-header bytes are checked.
            if (!new String(buffer, 0, 2, "GBK").equals("BM")) { // 文件标识不正确
                return null;
            }

            buffer = new byte[40];
            // The 40-byte info header: width at offset 4, height at 8, bit count at 14,
            // compression at 16.
            is.read(buffer, 0, buffer.length);

            int w = readInt32(buffer, 4);
            int h = readInt32(buffer, 8);
            // 宽高向 8 对齐
            bmpWidth = (w + 7) / 8 * 8;
            // e.g. w = 100 gives bmpWidth 104, and h = 10 gives bmpHeight 16.
            bmpHeight = (h + 7) / 8 * 8;

            // 是否压缩
            int compress = readInt32(buffer, 16);
            if (compress != 0) { // 只处理未压缩数据
                return null;
            }
            // 应该是1，
            int bitCount = readInt16(buffer, 14);

            if (bitCount > 1) {
                return null;
            }

            // 扫描行宽度, 4byte=32bit 对齐
            int line0fix = (w * bitCount + 31) / 32 * 4;
            // 输出图像每行的字节数
            int line0 = bmpWidth / 8;
            // 最终的图像数据长度 (原数据的行数*图像宽度0)
            int outCount = line0 * h;

            int paletteCount = 8;
            // Sized to the 8-aligned height, so rows past h keep the fill value; e.g. w = 100
            // reads 16 bytes per file row but keeps only line0 = 13.
            bufferArray = new byte[line0 * bmpHeight];

            // Reads the 8-byte palette into the front of bufferArray only to inspect it; the fill
            // below overwrites it.
            is.read(bufferArray, 0, paletteCount); // 2^bitcount * 4 个byte

            // With BmpFile's palette the first byte is 0x00, so flip is 1 and after inversion a
            // set bit means black.
            int flip = (bufferArray[0] == (byte) 0xff) ? 0 : 1;
            // Filling with the opposite of the first palette byte means that, with or without the
            // inversion, rows beyond h end up as 0 bits.
            Arrays.fill(bufferArray, (byte) ~bufferArray[0]);

            // 真正的数据开始了
            byte lineCash[] = new byte[line0fix];

            for (int i = 0; i < h; i++) {
                //读取一行数据
                is.read(lineCash, 0, line0fix);
                // BMP rows are stored bottom-up, so file row i goes to output row h-1-i, restoring
                // top-down order.
                System.arraycopy(lineCash, 0, bufferArray, outCount - (i + 1) * line0, line0);
            }

            if (flip != 0) {
                invertBytes(bufferArray);
            }

            return packRows(bufferArray, bmpWidth, bmpHeight);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, which leaves bmpBytes null.
        return null;
    }

    private void invertBytes(byte[] array) {
        for (int i = 0; i < array.length; i++) {
            // The compound XOR narrows back to byte, flipping all 8 bits.
            array[i] ^= 0xFFFFFFFF;
        }
    }


    /**
     * Regroups row-major bits into vertical bands: each output byte holds 8 pixels stacked in one
     * column, top pixel in the lowest bit, and each band of 8 rows takes width bytes.
     */
    private byte[] packRows(byte[] rows, int width, int height) {
        int pitch = width / 8;
        // width and height are the 8-aligned sizes, so pitch*height equals width times the number
        // of bands.
        byte[] output = new byte[pitch * height];
        byte v;
        int byteHorizontal;
        for (int x = 0; x < width; x++) {
            byteHorizontal = x / 8;
            for (int y = 0; y < height; y++) {
                // e.g. x = 10, y = 3 tests byte 1 of row 3 with mask 128>>>2 and, if set, ORs 1<<3
                // into output[0*width + 10].
                v = (byte) ((((rows[y * pitch + byteHorizontal]) & (128 >>> (x & 0x07))) != 0) ? (1 << (y & 0x07)) : 0);
                output[(y / 8) * width + x] |= v;
            }
        }
        return output;
    }

    public  void setSize(int width, int height) {
        // Set by ContentHeightHandler once the page size is known, before print().
        viewWidth = width;
        viewHeight = height;
    }

    public void setMargin(int printWidth) {
        margin = printWidth;
    }

    /**
     * Drops the three buffers and recycles the decoded bitmap, so call it only once bmpBytes is no
     * longer needed.
     */
    final void release() {
        recycleBitmap(bitmap);

        if (bmpBytes != null) {
            bmpBytes = null;
        }

        if (packedBits != null) {
            packedBits = null;
        }

        if (pixelBits != null) {
            pixelBits = null;
        }

        Log.d(TAG, "gc release");

        System.gc();
    }



    final void recycleBitmap(Bitmap b) {
        if (b != null && !b.isRecycled()) {
            b.recycle();
            b = null;
            Log.d(TAG, "gc recycle bitmap");
            System.gc();
        } else {
            Log.d(TAG, "bitmap is null or already recycled");
        }
    }

}
