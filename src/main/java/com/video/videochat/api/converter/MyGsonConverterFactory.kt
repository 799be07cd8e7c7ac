/*
 * Retrofit converter factory that claims every body type. Both methods return a converter, never
 * null, so Retrofit uses this factory for all bodies and never consults factories added after it;
 * both converters share one Gson.
 */
package com.video.videochat.api.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gson converter factory: request bodies are written as JSON by MyGsonRequestBodyConverter,
 * responses go through MyGsonResponseBodyConverter, which turns non-zero codes into AppException.
 */
class MyGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(gson: Gson): MyGsonConverterFactory = MyGsonConverterFactory(gson)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The converter is typed Any; the declared return type is passed along as type for
        // parsing.
        return MyGsonResponseBodyConverter<Any>(gson, type)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // A TypeAdapter for the exact parameter type is looked up each time a converter is
        // created.
        return MyGsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
    }
}
