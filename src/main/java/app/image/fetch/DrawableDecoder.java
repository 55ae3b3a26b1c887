/*
 * Turns in-memory image data into a decode result, choosing the path by kind. Kind 0 wraps a
 * Bitmap in a BitmapDrawable. Kind 1 writes a ByteBuffer into a new Xc.h_2 and pairs it with the
 * app cache directory. Any other kind takes a Drawable and rasterizes vector types first. The
 * Context in context.a supplies the resources and the cache directory.
 */
package app.image.fetch;

import C3.n_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import d3.o_2;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import x4.s_2;

public final class DrawableDecoder implements ImageDecoder {
    /**
     * 0 expects data to be a Bitmap, 1 a ByteBuffer, and any other value a Drawable; a mismatch
     * fails with ClassCastException at the cast.
     */
    public final int kind;
    public final K3.l context;
    public final Object data;

    public DrawableDecoder(Object obj, K3.l displayUnit, int i) {
        this.kind = i;
        this.data = obj;
        this.context = displayUnit;
    }

    @Override // app.image.fetch.ImageDecoder
    public final Object decode(kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) this.data;
                K3.l displayUnit = this.context;
                Resources resources = displayUnit.a.getResources();
                return new AppInfo(new BitmapDrawable(resources, bitmap), false, 2);
            case 1:
                K3.l displayUnit2 = this.context;
                ByteBuffer byteBuffer = (ByteBuffer) this.data;
                Xc.h_2 bufferSource;
                // The finally block resets position even if the write throws, so the caller's
                // buffer is left at its start either way.
                try {
                    bufferSource = new Xc.h_2();
                    bufferSource.write(byteBuffer);
                } finally {
                    // Rewind so the buffer can be read again
                    ((Buffer) byteBuffer).position(0);
                }
                Context appContext = displayUnit2.a;
                Bitmap.Config bitmapConfig = N3.e_2.a;
                File cacheDir = appContext.getCacheDir();
                // Creates the cache directory if it is absent before it is handed on; the boolean
                // result is ignored.
                cacheDir.mkdirs();
                return new PressureMapper(new n_2(bufferSource, cacheDir, null), null, 2);
            default:
                Drawable drawable = (Drawable) this.data;
                K3.l displayUnit3 = this.context;
                Bitmap.Config bitmapConfig2 = N3.e_2.a;
                boolean z = (drawable instanceof VectorDrawable) || (drawable instanceof o_2);
                if (z) {
                    // Vector drawables are rasterized to a bitmap
                    Bitmap converted = s_2.p(drawable, displayUnit3.b, displayUnit3.c, displayUnit3.d, displayUnit3.e);
                    drawable = new BitmapDrawable(displayUnit3.a.getResources(), converted);
                }
                // The second argument is true only when the drawable was rasterized here; kind 0
                // and plain drawables report false.
                return new AppInfo(drawable, z, 2);
        }
    }
}
