/*
 * A Glide bitmap transformation that center-crops the source to its largest square. It then paints
 * that square as an anti-aliased circle onto a size-by-size ARGB_8888 bitmap, taken from the pool
 * or newly created. The disk cache key and hashCode both come from cacheId, which holds only the
 * class name, so neither varies between instances.
 */
package com.evrevan.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**Glide 实现圆形图片功能的类*/
public class GlideCircleTransform extends BitmapTransformation {

    public final String cacheId = getClass().getName();

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheId.getBytes(Key.CHARSET)); // 消息摘要更新使用ID参数
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if(null == toTransform){
            return null;
        }
        // The shorter side sets the square: a 300x200 source gives size 200 and crop offsets (50,
        // 0), which trims 50 px from each horizontal end.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // 将图片切分为圆形照片需要的几何矩形图形（居中裁剪为正方形）
        final Bitmap squareBitmap = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2,
                (toTransform.getHeight() - size) / 2, size, size);
        // 重新定义一张图片
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // 解决复用的result 图片为空的时候需要重新创建
        if(result == null){
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Source and canvas are both size by size, so the shader maps the cropped pixels one to
        // one and CLAMP never has to extend the edges.
        paint.setShader(new BitmapShader(squareBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        // With size 200 the circle is centred at (100, 100) with radius 100 and touches all four
        // edges; a newly created result keeps transparent corners.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // outWidth and outHeight are not read, so the output is always size by size.
        return result;

    }

    @Override
    public final int hashCode() {
        return Util.hashCode(cacheId.hashCode(), 17);
    }
}
