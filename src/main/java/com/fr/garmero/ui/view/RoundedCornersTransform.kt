/*
 * A Glide BitmapTransformation that centre-crops the bitmap to the target size and redraws it with
 * only the chosen corners rounded. Glide uses the equals, hashCode and disk key methods to tell
 * instances apart by radius and corner flags, so different corner sets are cached separately.
 */
package com.fr.garmero.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation that centre-crops the image and rounds only the chosen corners
 * (left top, right top, left bottom, right bottom) by radius pixels.
 */
class RoundedCornersTransform(
    context: Context,
    private val radius: Float,
    private val leftTop: Boolean,
    private val rightTop: Boolean,
    private val leftBottom: Boolean,
    private val rightBottom: Boolean
) : BitmapTransformation() {

    /**
     * Draws onto a pool bitmap of the cropped size and returns that new bitmap.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // Glide's pool may hand back a reused bitmap of this size and config.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader paints the cropped pixels, so every shape drawn with this paint shows the
            // image, not a flat colour.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        // First every corner is rounded by radius.
        canvas.drawRoundRect(RectF(0f, 0f, w, h), radius, radius, paint)
        // Corners that stay square are painted over with plain rectangles.
        if (!leftTop) canvas.drawRect(0f, 0f, radius, radius, paint)
        // Each square patch is radius by radius and repaints that corner with the image. For
        // 200×100 and radius 10, right top covers x 190..200 and y 0..10.
        if (!rightTop) canvas.drawRect(w - radius, 0f, w, radius, paint)
        if (!leftBottom) canvas.drawRect(0f, h - radius, radius, h, paint)
        if (!rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint)
        return result
    }

    /**
     * The key holds the radius and all four flags, so a radius 10 image with only the top corners
     * rounded is cached apart from one with all four rounded.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedCornersTransform$radius$leftTop$rightTop$leftBottom$rightBottom".toByteArray())
    }

    /**
     * Compares the same fields as the disk key, which Glide needs to match cached results.
     */
    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransform && other.radius == radius && other.leftTop == leftTop &&
                other.rightTop == rightTop && other.leftBottom == leftBottom && other.rightBottom == rightBottom

    /**
     * Built from the same string as the disk key, so equal instances always hash alike.
     */
    override fun hashCode(): Int = "RoundedCornersTransform$radius$leftTop$rightTop$leftBottom$rightBottom".hashCode()
}
