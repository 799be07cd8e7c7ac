/*
 * Keeps one shared billing connector and copies store prices onto the app's product beans.
 * getInstance reuses the connector while its connection is established. Otherwise it destroys the
 * connector, parses the goods list from AppConfigData, splits the product ids by isSub, and builds
 * a new connector whose listeners store the reported prices in subscriptionPriceMap and
 * purchasePriceMap. The buildLocalized functions merge those two maps and write the price amount,
 * currency code and formatted price onto any product whose id matches. The price maps stay null
 * until a connector reports prices, so callers may be passing null maps.
 */
package com.video.videochat.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.VideoMatchingBean
import com.video.videochat.iap.DataWrappers
import com.video.videochat.iap.IapConnector
import com.video.videochat.iap.PurchaseServiceListener
import com.video.videochat.iap.SubscriptionServiceListener
import java.util.Currency

@SuppressLint("StaticFieldLeak")
object IapUtils {
  /**
   * Without the rename, this property's JVM getter would also be getIap() and clash with the
   * function below.
   */
  @get:JvmName("iap")
  var iap: IapConnector? = null
  // Accessor-style form of iap (its JVM getter is renamed above).
  fun getIap(): IapConnector? = iap
  /**
   * Replaced wholesale by the subscription listener's onPricesUpdated and null until that first
   * runs.
   */
  var subscriptionPriceMap: MutableMap<String, DataWrappers.ProductDetails>? = null
  /**
   * Replaced wholesale by the purchase listener's onPricesUpdated and null until that first runs.
   */
  var purchasePriceMap: MutableMap<String, DataWrappers.ProductDetails>? = null
  /**
   * Maps each available currency code to its symbol, filled on each rebuild in getInstance.
   */
  val currencyArrayMap = mutableMapOf<String, String>()

  /**
   * Returns null, with no connector kept, when the goods config string is empty or parses to no
   * products.
   */
  fun getInstance(context: Context): IapConnector? {
    if (iap?.connectionEstablishStatus == true) {
      Log.i("GoogleBillingService", "iap isInitialized")
      return iap
    }
    // A connector that is not connected is torn down before a new one is built, so two connectors
    // never stay registered here.
    iap?.destroy()
    iap = null
    if (TextUtils.isEmpty(AppConfigData.allPayGoodsList)) {
      Log.i("GoogleBillingService", "goods is empty")
      return null
    }
    // 取出全局货币列表
    Currency.getAvailableCurrencies().forEach {
      currencyArrayMap[it.currencyCode] = it.symbol
    }
    val goodsResBean = GsonUtils.fromJson<GoodsResBean>(
      AppConfigData.allPayGoodsList,
      GoodsResBean::class.java
    )
    val productBriefList = goodsResBean?.productBriefList

    if (productBriefList.isNullOrEmpty()) {
      return null
    }

    // Products with an isSub value other than 0 or 1 land in neither list, and a null
    // platformProductId throws here.
    val normalIds =
      productBriefList.filter { it.isSub == 0 }.map { it.platformProductId!! }
    val subIds =
      productBriefList.filter { it.isSub == 1 }.map { it.platformProductId!! }

    val connector = IapConnector(
      context = context,
      normalPurchaseIds = normalIds,
      consumablePurchaseIds = subIds,
      enableLogging = true,
    ).apply {
      addSubscriptionListener(object : SubscriptionServiceListener {
        override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
          Log.i("GoogleBillingService", "IapUtils subscription restored")
        }

        override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
          Log.i("GoogleBillingService", "IapUtils subscription purchased")
        }

        override fun onPricesUpdated(iapKeyPrices: MutableMap<String, DataWrappers.ProductDetails>) {
          Log.i("GoogleBillingService", "IapUtils onPricesUpdated")
          subscriptionPriceMap = iapKeyPrices
        }
      })
      addPurchaseListener(object : PurchaseServiceListener {
        override fun onPricesUpdated(iapKeyPrices: MutableMap<String, DataWrappers.ProductDetails>) {
          Log.i("GoogleBillingService", "IapUtils onPricesUpdated")
          purchasePriceMap = iapKeyPrices
        }

        override fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
          Log.i("GoogleBillingService", "IapUtils product purchased")
        }

        override fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
          Log.i("GoogleBillingService", "IapUtils product restored")
        }
      })
    }
    // The connector is stored only after both listeners are attached.
    iap = connector
    return connector
  }

  /**
   * Drops the reference without calling destroy, so the next getInstance builds a fresh connector.
   */
  fun clearIap() {
    iap = null
  }

  fun buildLocalizedProductList(
    productList: MutableList<GoodsResBean.Product>,
    subscriptionPriceMap: MutableMap<String, DataWrappers.ProductDetails>?,
    purchasePriceMap: MutableMap<String, DataWrappers.ProductDetails>?
  ): List<GoodsResBean.Product> {
    // On a duplicate key the purchase entry wins; if id "p1" is in both maps, the purchase price
    // is used.
    val allProductDetailMap = (subscriptionPriceMap ?: emptyMap<String, DataWrappers.ProductDetails>()) +
        ((purchasePriceMap ?: emptyMap<String, DataWrappers.ProductDetails>()))
    val listIterator = productList.listIterator()
    while (listIterator.hasNext()) {
      val product = listIterator.next()
      val details = allProductDetailMap[product.platformProductId]
      // Products with no store details keep whatever price fields they already had.
      if (details != null) {
        product.localizedPrice = details.priceAmount
        product.priceCurrencyCode = details.priceCurrencyCode
        product.formattedPrice = details.price
        // The same object is written back, so the caller's list is changed in place and is also
        // the returned value.
        listIterator.set(product)
      }
    }
    return productList
  }

  fun buildLocalizedProduct(
    product: CoinPromotionInfoResBean?,
    subscriptionPriceMap: MutableMap<String, DataWrappers.ProductDetails>?,
    purchasePriceMap: MutableMap<String, DataWrappers.ProductDetails>?
  ): CoinPromotionInfoResBean? {
    val allProductDetailMap = (subscriptionPriceMap ?: emptyMap<String, DataWrappers.ProductDetails>()) +
        ((purchasePriceMap ?: emptyMap<String, DataWrappers.ProductDetails>()))
    // A null product looks up a null key, which the String-keyed map cannot hold, so null is
    // returned unchanged.
    val details = allProductDetailMap[product?.platformProductId]
    if (details != null) {
      product?.localizedPrice = details.priceAmount
      product?.priceCurrencyCode = details.priceCurrencyCode
      product?.formattedPrice = details.price
    }
    return product
  }

  fun buildLocalizedProduct(
    product: VideoMatchingBean?,
    subscriptionPriceMap: MutableMap<String, DataWrappers.ProductDetails>?,
    purchasePriceMap: MutableMap<String, DataWrappers.ProductDetails>?
  ): VideoMatchingBean? {
    val allProductDetailMap = (subscriptionPriceMap ?: emptyMap<String, DataWrappers.ProductDetails>()) +
        (purchasePriceMap ?: emptyMap<String, DataWrappers.ProductDetails>())
    // Unlike the other overloads, this one matches on marketingId, not on platformProductId.
    val details = allProductDetailMap[product?.marketingId]
    if (details != null) {
      product?.localizedPrice = details.priceAmount
      product?.priceCurrencyCode = details.priceCurrencyCode
      product?.formattedPrice = details.price
    }
    return product
  }

}
