/*
 * Builds Glide requests that load a URL or bitmap into an ImageView with center-crop, circle,
 * rounded-corner or blur transformations, and also fetches bitmaps through callbacks and preloads
 * images. Each request uses the application context, so it follows the app's lifetime rather than
 * an activity's. URLs given to the view loaders and to preloadImage pass through trimUrl first, so
 * blank strings reach Glide as a null model. Exceptions thrown while building a request are
 * swallowed, or reported as null to the callback in the bitmap variants. getLocalOrNetBitmap reads
 * the stream itself and blocks the calling thread.
 */
package com.video.videochat.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.video.videochat.App
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import jp.wasabeef.glide.transformations.BlurTransformation

object ImageLoader {

    /**
     * Glide's centerCrop scales the image to fill the view and trims the overflow; the default
     * placeholder id of 0 means no placeholder resource is set.
     */
    fun imageUrl(view: ImageView, url: String?, placeHolderId: Int = 0) {
        try {
            Glide.with(view.context.applicationContext)
                    .load(url.trimUrl())
                    .apply(RequestOptions().placeholder(placeHolderId).centerCrop())
                    .into(view)
        } catch (e: Exception) {

        }
    }

    /**
     * With no transformation given, Glide picks the scaling from the ImageView's scaleType.
     */
    fun imageScaleUrl(view: ImageView, url: String?, placeHolderId: Int = 0) {
        try {
            Glide.with(view.context.applicationContext)
                    .load(url.trimUrl())
                    .apply(RequestOptions().placeholder(placeHolderId))
                    .into(view)
        } catch (e: Exception) {

        }
    }

    fun imageUrlNoTransition(view: ImageView, url: String?, placeHolderId: Int = 0) {
        try {
            Glide.with(view.context.applicationContext)
                    .load(url.trimUrl())
                    .apply(RequestOptions().placeholder(placeHolderId).centerCrop())
                    .into(view)
        } catch (e: Exception) {

        }
    }

    /**
     * Crossfades from the placeholder to the circle-cropped image.
     */
    fun circleImageUrl(view: ImageView, url: String?, placeHolderId: Int = 0) {
        try {
            Glide.with(view.context.applicationContext)
                    .load(url.trimUrl())
                    .apply(RequestOptions().circleCrop().placeholder(placeHolderId))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view)
        } catch (e: Exception) {

        }
    }

    /**
     * roundValue is in dp and is turned into pixels by SizeUtils.dp2px, so 8 dp on a 3x screen
     * becomes a 24 px radius; CenterCrop runs before RoundedCorners, so the corners are rounded on
     * the cropped image.
     */
    fun squareImageWithRoundUrl(view: ImageView, url: String?, placeHolderId: Int = 0, roundValue: Float = 8f) {
        try {
            Glide.with(view.context.applicationContext)
                    .load(url.trimUrl())
                    .apply(RequestOptions().placeholder(placeHolderId))
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(SizeUtils.dp2px(roundValue))))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(view)
        } catch (e: Exception) {

        }
    }

    /**
     * Maps " a.jpg " to "a.jpg", and both "   " and null to null.
     */
    private fun String?.trimUrl():String?{
        return this?.trim()?.let { if (it.isNotEmpty()) it else null}
    }

    /**
     * ambiguity and scaleRatio go to BlurTransformation as its radius and sampling arguments;
     * bitmapTransform replaces the scaleType-based crop.
     */
    fun blurImageUrl(view: ImageView, url: String?, ambiguity: Int, scaleRatio: Int, placeHolderId: Int = 0) {
        try {
            Glide.with(view.context.applicationContext)
                    .load(url.trimUrl())
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(ambiguity, scaleRatio)).placeholder(placeHolderId))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(view)
        } catch (e: Exception) {

        }
    }

    /**
     * Same as the URL overload, but for a bitmap already in memory, which is not trimmed or
     * checked.
     */
    fun blurImageUrl(view: ImageView, bitmap: Bitmap?, ambiguity: Int, scaleRatio: Int, placeHolderId: Int = 0) {
        try {
            Glide.with(view.context.applicationContext)
                    .load(bitmap)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(ambiguity, scaleRatio)).placeholder(placeHolderId))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(view)
        } catch (e: Exception) {

        }
    }

    /**
     * The view only supplies the context; the decoded bitmap is handed to callback on the main
     * thread instead of being shown.
     */
    fun getBitmapFromUrl(view: ImageView, url: String?, callback: (bitmap: Bitmap?) -> Unit, placeHolderId: Int) {
        try {
            Glide.with(view.context.applicationContext)
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions().placeholder(placeHolderId))
                    .into(object : CustomTarget<Bitmap>() {
                        // The target keeps no reference to the bitmap, so there is nothing to drop
                        // when Glide clears it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            callback(resource)
                        }
                    })
        } catch (e: Exception) {
            callback(null)
        }
    }

    /**
     * Same as the overload above, but takes its context from App, so it can run without a view.
     */
    fun getBitmapFromUrl(url: String?, callback: (bitmap: Bitmap?) -> Unit, placeHolderId: Int = 0) {
        try {
            Glide.with(App.context.applicationContext)
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions().placeholder(placeHolderId))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            callback(resource)
                        }
                    })
        } catch (e: Exception) {
            callback(null)
        }
    }

    // Returns null when the download or decoding fails
    fun getLocalOrNetBitmap(url: String?): Bitmap? {
        // Blocks on network I/O, so it must be called off the main thread; a null or malformed url
        // throws inside the try and yields null.
        var bitmap: Bitmap?
        try {
            val bufin = BufferedInputStream(URL(url).openStream(), 5 * 1024)
            val outputStream = ByteArrayOutputStream()
            val bufout = BufferedOutputStream(outputStream, 5 * 1024)
            // Copies the stream in 4 KB chunks until read returns -1, buffering the whole image in
            // memory before decoding.
            val bytes = ByteArray(4 * 1024)
            var len = bufin.read(bytes)
            while (len != -1) {
                bufout.write(bytes, 0, len)
                len = bufin.read(bytes)
            }
            // Pushes bytes still held in bufout's 5 KB buffer into outputStream; without this,
            // toByteArray could miss the tail of the image.
            bufout.flush()
            val bytes1 = outputStream.toByteArray()
            // decodeByteArray returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.size)
            return bitmap
        } catch (e: Exception) {
            bitmap = null
        }
        return bitmap
    }

    // Call-style form of the extension below; renamed on the JVM, where both would have the same
    // signature.
    @JvmName("preloadImageUrl")
    fun preloadImage(url: String, loadFinished: () -> Unit) = url.preloadImage(loadFinished)

    /**
     * Warms Glide's cache without a view and calls loadFinished once, whether the load succeeds or
     * fails.
     */
    fun String.preloadImage(loadFinished: () -> Unit) {
        Glide.with(App.context.applicationContext)
                .load(this.trimUrl())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        loadFinished()
                        // Returning true marks the event as handled, so Glide does not forward it
                        // to the preload target.
                        return true
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        loadFinished()
                        return true
                    }

                }).preload()
    }
}
