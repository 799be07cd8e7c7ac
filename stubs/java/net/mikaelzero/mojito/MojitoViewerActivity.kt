// Part of the mojito stand-in: the full-screen viewer, a ViewPager2 of images loaded through
// the ImageLoader given to Mojito.initialize (Glide by default), opened at the chosen position.
package net.mikaelzero.mojito

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.mikaelzero.mojito.loader.glide.GlideImageLoader

class MojitoViewerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = Mojito.currentConfig ?: return finish()
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val pager = ViewPager2(this)
        pager.adapter = PageAdapter(config)
        root.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
        config.indicator?.let { indicator ->
            indicator.attach(root)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    indicator.onPageSelected(position, config.imageUrls.size)
                }
            })
        }
        pager.setCurrentItem(config.startPosition.coerceIn(0, config.imageUrls.size - 1), false)
        setContentView(root)
    }

    private inner class PageAdapter(val config: MojitoBuilder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = config.imageUrls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(MATCH, MATCH) }
            val imageView = Mojito.imageViewLoadFactory?.createImageView(parent.context)
                ?: ImageView(parent.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            // A tap or Back is the only way out; the library's viewer can also be dragged down to
            // close.
            imageView.setOnClickListener { finish() }
            page.addView(imageView, FrameLayout.LayoutParams(MATCH, MATCH))
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = holder.itemView as FrameLayout
            // Child 0 is the image; anything after it is the previous binding's progress view.
            page.removeViews(1, page.childCount - 1)
            val progress = config.progressLoader?.providerInstance()
            progress?.attach(page)
            val loader = Mojito.imageLoader ?: GlideImageLoader.with(this@MojitoViewerActivity)
            loader.loadImage(page.getChildAt(0) as ImageView, config.imageUrls[position]) { success ->
                progress?.onFinish(success)
            }
        }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
