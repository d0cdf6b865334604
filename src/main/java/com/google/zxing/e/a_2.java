/*
 * Renders text as a PDF417 symbol in a b_2 bit grid sized toward a requested width and height. The
 * public method rejects other formats, passes any hints to an e encoder, and lets hints override
 * the default margin of 30 and error correction level of 2. The private helper encodes the text
 * and reads a base matrix to choose rotation and an integer scale. It re-reads the matrix at that
 * scale when the scale exceeds 1, then copies the cells into a grid with a margin on every side.
 */
package com.google.zxing.e;

import com.google.zxing.WriterException;
import com.google.zxing.b.b_2;
import com.google.zxing.c_2;
import com.google.zxing.e.a.d_2;
import com.google.zxing.e.a.e;
import com.google.zxing.g;

import java.nio.charset.Charset;
import java.util.Map;

public final class a_2 implements g{

    @Override
    public b_2 a(String contents, com.google.zxing.a_2 format, int width, int height,
                                          Map<c_2,?> hints) throws WriterException {
        if (format != com.google.zxing.a_2.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }

        e encoder = new e();
        int margin = 30;
        int errorCorrectionLevel = 2;

        // Each hint is read only when present and converted through toString. A non-numeric MARGIN
        // or ERROR_CORRECTION throws NumberFormatException, and any compact value other than
        // "true" (in any case) becomes false.
        if (hints != null) {
            if (hints.containsKey(c_2.PDF417_COMPACT)) {
                encoder.a(Boolean.valueOf(hints.get(c_2.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(c_2.PDF417_COMPACTION)) {
                encoder.a(com.google.zxing.e.a.c_2.valueOf(hints.get(c_2.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(c_2.PDF417_DIMENSIONS)) {
                d_2 dimensions = (d_2) hints.get(c_2.PDF417_DIMENSIONS);
                encoder.a(dimensions.a(), dimensions.c(), dimensions.b(), dimensions.d());
            }
            if (hints.containsKey(c_2.MARGIN)) {
                margin = Integer.parseInt(hints.get(c_2.MARGIN).toString());
            }
            if (hints.containsKey(c_2.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(c_2.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(c_2.CHARACTER_SET)) {
                encoder.a(Charset.forName(hints.get(c_2.CHARACTER_SET).toString()));
            }
        }

        return a(encoder, contents, errorCorrectionLevel, width, height, margin);
    }

    private static b_2 a(e encoder,
                                                 String contents,
                                                 int errorCorrectionLevel,
                                                 int width, int height,
                                                 int margin) throws WriterException {

        encoder.a(contents, errorCorrectionLevel);
        byte[][] originalScale = encoder.a().a(
            1, 4);
        boolean rotated = false;
        // Rotates when exactly one side of the XOR holds. For width 100, height 300 and a 10-row,
        // 100-column matrix, the left side is true and the right side false, so the matrix becomes
        // 100 rows by 10 columns.
        if ((height > width) ^ (originalScale[0].length < originalScale.length)) {
            originalScale = a(originalScale);
            rotated = true;
        }

        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;
        // The smaller ratio keeps the symbol inside both sides: a 300 by 100 target and a 10-row,
        // 100-column matrix give scaleX 3 and scaleY 10, so scale is 3. A target smaller than the
        // matrix gives 0, and the unscaled matrix is returned larger than requested.
        int scale;
        if (scaleX < scaleY) {
            scale = scaleX;
        } else {
            scale = scaleY;
        }

        if (scale > 1) {
            byte[][] scaledMatrix =
                encoder.a().a(scale,
                                     scale * 4);
            if (rotated) {
                scaledMatrix = a(scaledMatrix);
            }
            return a(scaledMatrix, margin);
        }
        return a(originalScale, margin);
    }

    private static b_2 a(byte[][] inputMatrix, int margin) {
        int scale = 1;
        int width = inputMatrix[0].length * scale + (margin << 1);
        int height = inputMatrix.length * scale + (margin << 1);
        b_2 output = new b_2(width, height);
        output.a();
        // outputY falls as inputY rises, so input rows are written in reverse order, starting
        // margin rows in from output.h().
        for (int inputY = 0, outputY = output.h() - margin - 1; inputY < inputMatrix.length; inputY++, outputY--) {
            byte[] inputRow = inputMatrix[inputY];
            for (int inputX = 0; inputX < inputMatrix[0].length; inputX++) {
                if (inputRow[inputX] == 1) {
                    output.b(inputX * scale + margin, outputY);
                }
            }
        }
        return output;
    }

    /**
     * Turns a matrix a quarter turn clockwise: [i][j] moves to [j][height - 1 - i]. A 2-row,
     * 3-column input becomes 3 rows by 2 columns, and input[0][0] lands at output[0][1].
     */
    private static byte[][] a(byte[][] inputMatrix) {
        int width = inputMatrix[0].length;
        int height = inputMatrix.length;
        byte[][] outputMatrix = new byte[width][height];
        for (int i = 0; i < height; i++) {
            int offset = height - i - 1;
            for (int j = 0; j < width; j++) {
                outputMatrix[j][offset] = inputMatrix[i][j];
            }
        }
        return outputMatrix;
    }

}
