/*
 * Supplies a predicate over a BindingAdapter that ignores its argument and always returns false.
 */
package com.video.videochat.home.activity

import com.drake.brv.BindingAdapter

/**
 * PersonalInfoDetailActivity.kt addEmptyItem
 */
internal object PersonalInfoDetailActivityAddEmptyItem2 : (BindingAdapter) -> Boolean {
  override fun invoke(adapter: BindingAdapter) = false
}
