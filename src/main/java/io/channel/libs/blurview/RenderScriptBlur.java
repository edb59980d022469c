/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur script. The RenderScript context and
 * the script are made once in the constructor and reused by every call. Each call makes its own
 * input and output allocations and destroys them before returning.
 */
package io.channel.libs.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur implements BlurAlgorithm {
    private final RenderScript renderScript;
    private final ScriptIntrinsicBlur blurScript;

    public RenderScriptBlur(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        blurScript.setRadius(blurRadius);
        blurScript.setInput(input);
        blurScript.forEach(output);
        // The blurred pixels are copied back into the argument, so the caller's bitmap is
        // overwritten and that same object is returned.
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        return bitmap;
    }
}
