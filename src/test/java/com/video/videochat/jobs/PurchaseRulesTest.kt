/*
 * Starts the GOOGLE_PAY purchase page for every product in AppConfigData.allPayGoodsList and
 * records, per productType, whether a PlatformActivity was created on the way. shown is cleared
 * before each product, so only that product's activities count. Each flow must place one order,
 * finish every page it opened and return to the same MainActivity before the next product starts.
 */
package com.video.videochat.jobs

import com.blankj.utilcode.util.GsonUtils
import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.payUtils.PlatformActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which product types choose a payment channel first (every one-time type) and which go to the store at once (subscriptions 2, 3, 4). */
class PurchaseRulesTest : PurchaseJobBase() {

    @Test
    fun productTypesThroughTheChannelPage() {
        val main = home()
        val products = GsonUtils.fromJson(AppConfigData.allPayGoodsList, GoodsResBean::class.java).productList!!
        // associate keeps the last entry per key, so for a productType with several products, the
        // last product decides.
        val viaChannelPage = products.associate { product ->
            shown.clear()
            // The wait below ends once the server holds more orders than this count, meaning the
            // product's order was placed.
            val ordersBefore = orders().size
            CoinVipGiftActivity.startActivity(main, CoinVipGiftType.GOOGLE_PAY, product = product, payRefer = "mine")
            // The store answers "cancelled" (unpaid): every page of the flow closes again.
            follow("${product.platformProductId}: the order") { orders().size > ordersBefore }
            try {
                // A timeout is rethrown with the activities still open, the next queued start and
                // the orders, to show where the flow stuck.
                waitUntil("${product.platformProductId}: the flow ends") { reap(); shown.all { it.isFinishing } }
            } catch (e: AssertionError) {
                throw AssertionError("${e.message}: open ${shown.filter { !it.isFinishing }}, next ${pendingStart()}, orders ${orders()}", e)
            }
            waitUntil("back home") { reap(); current === main }
            product.productType to shown.any { it is PlatformActivity }
        }
        // Expected: the one-time types 0, 1, 5 and 8 pass through the channel page, while the
        // subscription types 2, 3 and 4 go to the store directly.
        assertEquals(mapOf(0 to true, 1 to true, 2 to false, 3 to false, 4 to false, 5 to true, 8 to true), viaChannelPage)
    }

    private fun pendingStart() = org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity()
}
