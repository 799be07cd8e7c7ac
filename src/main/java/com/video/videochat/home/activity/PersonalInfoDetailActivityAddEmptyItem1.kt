/*
 * Supplies a parameterless predicate that always answers false.
 */
package com.video.videochat.home.activity

/**
 * PersonalInfoDetailActivity.kt addEmptyItem
 */
internal object PersonalInfoDetailActivityAddEmptyItem1 : () -> Boolean {
  override fun invoke() = false
}
