/*
 * Turns country codes into display names and flag image URLs. Names come from the
 * country_info.json asset, read on first lookup and cached in mCountryMap. The locale at load time
 * picks the name column, and getNationalFlag only builds a string.
 */
package com.video.videochat.model

import android.content.Context
import com.video.videochat.App
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.home.data.CountryListModel
import java.io.IOException
import java.util.Locale
import org.json.JSONArray

object CountryHelper {

    private var mCountryMap: MutableMap<String,CountryListModel>? = null

    /**
     * CN and HK pick the zh column, TW picks tw, and any other country, even an empty one, picks
     * en.
     */
    private fun getKey(ctx: Context): String {
        val country = ctx.resources.configuration.locale.country
        return when (country) {
            "CN", "HK" -> "zh"
            "TW" -> "tw"
            else -> "en"
        }
    }

    private fun getCountryMap(): Map<String,CountryListModel> {
        // An empty map counts as not loaded, so an empty asset is read again on the next call.
        if (!mCountryMap.isNullOrEmpty()) {
            return mCountryMap!!
        }
        return try {
            val ctx = App.context
            val jsonStr = ctx.resources.assets.open("country_info.json")
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }

            val jsonArray = JSONArray(jsonStr)
            val key = getKey(ctx)
            mCountryMap = mutableMapOf<String,CountryListModel>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val code = jsonObject.getString("locale")
                val name = jsonObject.getString(key)
                mCountryMap?.set(code, CountryListModel(name,code))
            }
            return mCountryMap!!
        } catch (ioEx: IOException) {
            // After a read failure this returns the old cache, or a new empty map that is not
            // stored, so lookups return null.
            mCountryMap ?: mutableMapOf()
        }
    }

    fun getNationalFlag(countryCode:String?) : String {
        // For example, code "US" gives the prefix plus "/flag_us.png", and the constant prefix is
        // used unless it is null.
        return (AppConstant.COUNTRY_FLAG_URL_PREFIX ?: AppConfigData.flagUrlPrefix) + "/flag_" + countryCode?.lowercase(Locale.getDefault()) + ".png"
    }

    fun getCountryNameByCode(countryCode: String?): String?{
        if (countryCode == null){
            return null
        }
        val countryListModel = getCountryMap()[countryCode]
        if (countryListModel == null) {
            return null
        }
        val countryName = countryListModel.countryName
        if (countryName == null){
            return countryName
        }
        // Any name that contains America is cut down to just "America".
        return if (countryName.contains("America")) {
            "America"
        }else{
            countryName
        }
    }




}
