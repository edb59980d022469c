/*
 * Crops a bitmap to a circle by painting it through a shader onto a square canvas.
 */
package com.dordavel.channel.plugin.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class ImageUtils {

    /**
     * The largest centred circle of the bitmap, transparent outside it.
     */
    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the source's centre lands on the square's centre; for example, a
        // 200x100 bitmap gives size 100 and a shift of (-50, 0), which cuts 50 px from each side.
        matrix.setTranslate((size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
