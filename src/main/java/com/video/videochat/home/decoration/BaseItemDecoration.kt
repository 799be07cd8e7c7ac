/*
 * Holds the column count, the two horizontal spacings, the bottom offset and the mArLanguage flag
 * that the grid decorations read when computing item offsets.
 */
package com.video.videochat.home.decoration

import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.setting.data.LanguageUtil

/**
 * recycler间距装饰器
 * @param spaceCount    列数
 * @param rowSpace      行间距
 * @param columnSpacing 列间距
 */
open class BaseItemDecoration : RecyclerView.ItemDecoration {
    var spaceCount:Int
    var rowSpace:Int
    var columnSpacing:Int
    /**
     * Stays 0 unless the four-argument constructor is used.
     */
    var bottom:Int = 0
    var mArLanguage: Boolean
    constructor(spaceCount: Int, rowSpace: Int, columnSpacing:Int) {
        this.spaceCount = spaceCount
        this.rowSpace = rowSpace
        this.columnSpacing = columnSpacing
        // Read once here, so a decoration keeps the flag it was created with.
        mArLanguage = LanguageUtil.isArLanguage()
    }

    constructor(spaceCount: Int, rowSpace: Int, columnSpacing:Int,bottom:Int) {
        this.spaceCount = spaceCount
        this.rowSpace = rowSpace
        this.columnSpacing = columnSpacing
        this.bottom = bottom
        mArLanguage = LanguageUtil.isArLanguage()
    }
}
