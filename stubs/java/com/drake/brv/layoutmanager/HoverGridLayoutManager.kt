// Stand-in for BRV's HoverGridLayoutManager (a GridLayoutManager that can pin "hover" headers); the
// app uses no hover rows, so it is a plain GridLayoutManager.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class HoverGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
