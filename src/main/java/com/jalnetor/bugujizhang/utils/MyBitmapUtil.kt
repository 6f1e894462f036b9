/*
 * Loads images into ImageViews through Glide from URLs, bitmaps, drawable resources or byte
 * arrays, and decodes bitmaps synchronously from assets or over HTTP. The Context and Fragment
 * overloads use the given host, while the rest use MyApplication.context, which must be non-null
 * when called or the !! throws. The URL overloads skip empty strings and trim the URL first. The
 * two decoders return null when reading fails, and getBitmap blocks the calling thread on network
 * I/O.
 */
package com.jalnetor.bugujizhang.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.jalnetor.bugujizhang.MyApplication
import com.bumptech.glide.Glide
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object MyBitmapUtil {

    /**
     * 网络图片
     * @param context Context
     * @param imageView ImageView
     * @param url String
     */
    fun setImageUrl(context: Context?, imageView: ImageView?, url: String?) {
        // Both !! throw NullPointerException on a null context or view, and an empty url is not
        // filtered here.
        Glide.with(context!!)
                .load(url)
                .into(imageView!!)
    }

    fun setImageUrl(fragment: Fragment?,
                    imageView: ImageView?, url: String?) {
        // Glide ties this request to the fragment's lifecycle.
        Glide.with(fragment!!)
                .load(url)
                .into(imageView!!)
    }

    fun setImageUrl(imageView: ImageView?, url: String) {
        // An empty url returns without touching the view, so any image already shown stays.
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (imageView != null) {
            // The predicate strips leading and trailing spaces and control characters such as a
            // trailing newline.
            Glide.with(MyApplication.context!!).load(url.trim { it <= ' ' }).into(imageView)
        }
    }

    fun display(imageView: ImageView?, url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (imageView != null) {
            Glide.with(MyApplication.context!!).load(url.trim { it <= ' ' }).into(imageView)
        }
    }

    fun display(imageView: ImageView?, bitmap: Bitmap?) {
        if (imageView != null) {
            Glide.with(MyApplication.context!!).load(bitmap).into(imageView)
        }
    }

    fun display(imageView: ImageView?, id: Int) {
        if (imageView != null) {
            // The drawable is fetched from resources before Glide runs, so an unknown id throws
            // Resources.NotFoundException here.
            Glide.with(MyApplication.context!!).load(MyApplication.context!!.resources.getDrawable(id)).into(imageView)
        }
    }

    fun setImageUrl(imageView: ImageView?, id: Int) {
        if (imageView != null) {
            Glide.with(MyApplication.context!!).load(MyApplication.context!!.resources.getDrawable(id)).into(imageView)
        }
    }
    fun setImageUrl(imageView: ImageView?, bitmap: Bitmap?) {
        if (imageView != null) {
            Glide.with(MyApplication.context!!).load(bitmap).into(imageView)
        }
    }
    /**
     * The array holds encoded image bytes that Glide decodes.
     */
    fun display(imgBackground: ImageView?, buffer: ByteArray?) {
        if (imgBackground != null) {
            Glide.with(MyApplication.context!!).load(buffer).into(imgBackground)
        }
    }

    /**
     * Returns null when the asset cannot be opened, while a null fileName throws from the !!
     * outside the catch.
     */
    fun getImageFromAssetsFile(context: Context, fileName: String?): Bitmap? {
        var image: Bitmap? = null
        val am = context.assets
        try {
            val `is` = am.open(fileName!!)
            image = BitmapFactory.decodeStream(`is`)
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return image
    }

    fun getBitmap(url: String?): Bitmap? {
        var bm: Bitmap? = null
        try {
            val aURL = URL(url)
            val conn = aURL.openConnection()
            // Reading contentLength already opens the connection, making connect() a no-op, and it
            // is -1 when the header is absent.
            val length = (conn as HttpURLConnection).contentLength
            conn.connect()
            val `is` = conn.getInputStream()
            // 没有 Content-Length 时使用默认缓冲区大小
            val bis = if (length > 0) BufferedInputStream(`is`, length) else BufferedInputStream(`is`)
            bm = BitmapFactory.decodeStream(bis)
            bis.close()
            `is`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bm
    }
}
