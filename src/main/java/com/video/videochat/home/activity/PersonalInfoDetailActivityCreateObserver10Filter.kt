/*
 * Rejects every adapter: the predicate ignores the BindingAdapter it receives and always returns
 * false.
 */
package com.video.videochat.home.activity

import com.drake.brv.BindingAdapter

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 空列表回调
 */
internal object PersonalInfoDetailActivityCreateObserver10Filter : (BindingAdapter) -> Boolean {
  override fun invoke(adapter: BindingAdapter) = false
}
