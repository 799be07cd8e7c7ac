package com.video.videochat.api

/**
 * Call-style access to the shared apiService (NetworkApi.kt). It sits in its own file because on
 * the JVM it has the same name as that property's getter.
 */
fun getApiService(): ApiService = apiService
