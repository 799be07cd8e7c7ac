/*
 * Extension helpers that set up RecyclerView and ViewPager2 instances, pass ImageView loading to
 * ImageLoader with default placeholder resources, blur bitmaps, listen for the end of an SVGA
 * animation and convert objects to JSONObject through Gson. The setup helpers return their
 * receiver so calls can be chained. getBitmapAndBlur chains two of these helpers: getBitmap
 * fetches through ImageLoader, and its callback hands the result to blurBitmap on the same view.
 * Blurring and JSON conversion catch their exceptions, so a failure means no blur or a null
 * result.
 */
package com.video.videochat.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.video.videochat.R
import com.video.videochat.utils.ImageLoader
import com.video.videochat.view.WrapperHoverLinearLayoutManager
import jp.wasabeef.blurry.Blurry
import org.json.JSONObject

/**
 * Sets the layout manager and adapter and returns the receiver; setHasFixedSize(true) assumes item
 * changes never alter the RecyclerView's own size.
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * Same as the overload above but also adds the decoration; each call adds another one, so calling
 * it twice on one view stacks two decorations.
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    itemDecoration: RecyclerView.ItemDecoration,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    setHasFixedSize(true)
    adapter = bindAdapter
    addItemDecoration(itemDecoration)
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * Only replaces the layout manager; the adapter must be set separately.
 */
fun RecyclerView.linear(
    orientation : Int = LinearLayoutManager.VERTICAL,
    reverseLayout : Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd : Boolean = false // 是否从下面开始  显示 列表
): RecyclerView {
    layoutManager =  WrapperHoverLinearLayoutManager(context, orientation, reverseLayout).apply {
        this.scrollEnabled = scrollEnabled
        this.stackFromEnd = stackFromEnd
    }
    return this
}

/**
 * The adapter returns the instances stored in fragments rather than creating new ones, and its
 * item count follows the list size at each call.
 */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

    }
    return this
}

/**
 * Swiping is turned off and offscreenPageLimit equals the page count, so every page stays loaded;
 * an empty list passes 0, which ViewPager2 rejects with an exception.
 */
fun ViewPager2.initMain(
    activity: FragmentActivity,
    fragment: MutableList<Fragment>
): ViewPager2 {
    isUserInputEnabled = false
    offscreenPageLimit = fragment.size
    adapter = object : FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            return fragment[position]
        }

        override fun getItemCount(): Int {
            return fragment.size
        }

    }
    return this
}

/**
 * Does nothing when activity is null or no view has focus, because the focused view supplies the
 * window token.
 */
fun hideSoftKeyboard(activity: Activity?) {
    if (activity == null) return
    val view = activity.currentFocus
    view?.let {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            it.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}

/**
 * Passes view, URL and placeholder straight to ImageLoader; the loaders below differ only in which
 * ImageLoader method and default placeholder they use.
 */
fun ImageView.loadImage(url: String?, placeHolderId: Int = R.mipmap.icon_rectangle_placeholder) {
    ImageLoader.imageUrl(this, url, placeHolderId)
}

fun ImageView.imageScaleUrl(url: String?, placeHolderId: Int = R.mipmap.icon_rectangle_placeholder) {
    ImageLoader.imageScaleUrl(this, url, placeHolderId)
}

fun ImageView.loadImageNoTransition(url: String?, placeHolderId: Int = R.mipmap.icon_rectangle_placeholder) {
    ImageLoader.imageUrlNoTransition(this, url, placeHolderId)
}

fun ImageView.loadCircleImage(url: String?, placeHolderId: Int = R.mipmap.icon_round_placeholder) {
    ImageLoader.circleImageUrl(this, url, placeHolderId)
}

/**
 * Uses the same ImageLoader call as loadSquareImageWithRound, with only the default placeholder
 * differing; roundValue defaults to 16F.
 */
fun ImageView.loadRectangleImageWithRound(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder,
    roundValue: Float = 16F
) {
    ImageLoader.squareImageWithRoundUrl(this, url, placeHolderId, roundValue)
}

fun ImageView.loadSquareImageWithRound(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_square_placeholder,
    roundValue: Float = 16F
) {
    ImageLoader.squareImageWithRoundUrl(this, url, placeHolderId, roundValue)
}

/**
 * Calls the same ImageLoader.imageUrl as loadImage, but with the square placeholder as default.
 */
fun ImageView.loadSquareImage(url: String?, placeHolderId: Int = R.mipmap.icon_square_placeholder) {
    ImageLoader.imageUrl(this, url, placeHolderId)
}

fun ImageView.blurImageUrl(
    url: String?,
    ambiguity: Int = 23,
    scaleRatio: Int = 4,
    placeholder: Int = R.mipmap.icon_rectangle_placeholder
) {
    ImageLoader.blurImageUrl(this, url, ambiguity, scaleRatio, placeholder)
}

fun ImageView.blurImageBitmap(
    bitmap: Bitmap?,
    ambiguity: Int = 23,
    scaleRatio: Int = 4,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder
) {
    // Sends a Bitmap instead of a URL into an overload of ImageLoader.blurImageUrl, using the same
    // defaults as blurImageUrl.
    ImageLoader.blurImageUrl(this, bitmap, ambiguity, scaleRatio, placeHolderId)
}

/**
 * ambiguity becomes the Blurry radius; any exception thrown while blurring is caught and ignored,
 * so the call fails silently.
 */
fun ImageView.blurBitmap(bitmap: Bitmap?, ambiguity: Int = 24, scaleRatio: Int = 4) {
    try {
        Blurry.with(context.applicationContext)
            .radius(ambiguity)
            .sampling(scaleRatio)//采样率 1/4的缩放
            .from(bitmap)
            .into(this)
    } catch (e: Exception) {
    }
}

fun ImageView.getBitmap(
    url: String?,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder,
    callBack: (bitmap: Bitmap?) -> Unit
) {
    ImageLoader.getBitmapFromUrl(this, url, callBack, placeHolderId)
}

fun ImageView.getBitmapAndBlur(
    url: String?,
    ambiguity: Int = 24,
    scaleRatio: Int = 4,
    placeHolderId: Int = R.mipmap.icon_rectangle_placeholder
) {
    // The bitmap from the callback, possibly null, is blurred into this same view with the given
    // radius and sampling.
    getBitmap(url, placeHolderId) {
        blurBitmap(it, ambiguity, scaleRatio)
    }
}


/**
 *  播放动画完成后 回调
 */
fun SVGAImageView.callBackFinish(block: (() -> Unit)? = null) {
    // Only onFinished forwards to block; pause, repeat and step events are ignored, and a null
    // block makes the whole callback a no-op.
    this.setCallback(object : SVGACallback {
        override fun onPause() {
        }

        override fun onFinished() {
            block?.invoke()
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }

    })
}

fun Gson.toJSONObject(data: Any): JSONObject? {
    return try {
        // Serializes with this Gson, then parses the text as an object; if data serializes to a
        // JSON array or primitive, e.g. a List giving "[1,2]", JSONObject throws and the catch
        // below returns null.
        JSONObject(this.toJson(data))
    } catch (e: Exception) {
        null
    }
}
