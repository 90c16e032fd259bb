/*
 * A Glide bitmap transformation that paints the whole source, unscaled, onto a same-sized
 * ARGB_8888 bitmap as an anti-aliased rounded rectangle. The corner radius is 6 times the system
 * display density. Each constructor rewrites the static radius and transform reads that static
 * value. The disk cache key and hashCode both come from cacheId.
 */
package com.evrevan.common.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Set in the constructor, so it rounds the density-scaled radius that this instance draws with.
     */
    public final String cacheId;   // 获得当前图片变换的id
    /**
     * Shared by all instances; it holds 6.0f until the first constructor runs, then the
     * density-scaled value.
     */
    public static float radius = 6.0f;

    public GlideRoundTransform() {
        radius = Resources.getSystem().getDisplayMetrics().density * 6;
        // Example: density 2.75 gives radius 16.5, Math.round makes 17, so cacheId is the class
        // name followed by 17.
        cacheId = getClass().getName() + Math.round(radius);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheId.getBytes(Key.CHARSET)); // 该消息摘要更新使用id参数更新
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if(null == toTransform){
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The result takes the source size; outWidth and outHeight are not read.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // 解决复用的result 图片为空的时候需要重新创建
        if(result == null){
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle spans the whole bitmap, so only the four corners are cut away, and those
        // pixels of a newly created bitmap stay transparent.
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        // 通过该方法，绘制一个圆角矩形
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the cacheId hash with 17, so instances with equal cacheId hash alike.
        return Util.hashCode(cacheId.hashCode(), 17);
    }
}
