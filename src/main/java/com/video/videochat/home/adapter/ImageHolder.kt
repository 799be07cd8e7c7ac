/*
 * Holds a banner image view, typed as RoundImageView for binding.
 */
package com.video.videochat.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.csdn.roundview.RoundImageView

class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws unless the view given is a RoundImageView.
     */
    var imageView = view as RoundImageView
}
