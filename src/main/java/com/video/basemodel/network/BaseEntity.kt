package com.video.basemodel.network

/**
 * Marker for response models.
 */
interface BaseEntity
