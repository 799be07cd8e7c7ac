package com.video.basemodel.ext

/**
 * EventBus event: a purchase went through, pages that show coins/VIP state refresh on it.
 */
class IapResult
