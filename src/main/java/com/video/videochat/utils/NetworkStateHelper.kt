/*
 * Holds a process-wide label for the current network type. It is set from NetworkUtils the first
 * time the object is used. After registerListener, NetworkUtils status changes keep it current
 * until unregisterListener is called.
 */
package com.video.videochat.utils

import com.blankj.utilcode.util.NetworkUtils

object NetworkStateHelper : NetworkUtils.OnNetworkStatusChangedListener {

    var mNetWorkType = getNetWorkType(NetworkUtils.getNetworkType())

    override fun onDisconnected() {
        mNetWorkType = "NO_NETWORK"
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        // The return value is not used. getNetWorkType updates the field itself.
        getNetWorkType(networkType)
    }

    /**
     * Maps the NetworkUtils type to a short label and stores it in mNetWorkType. A null type
     * leaves the stored label as it is and returns it.
     */
    private fun getNetWorkType(networkType: NetworkUtils.NetworkType?): String{
        networkType?.apply {
            when (this){
                NetworkUtils.NetworkType.NETWORK_ETHERNET, NetworkUtils.NetworkType.NETWORK_2G -> mNetWorkType = "2G"
                NetworkUtils.NetworkType.NETWORK_3G -> mNetWorkType = "3G"
                NetworkUtils.NetworkType.NETWORK_4G -> mNetWorkType = "4G"
                NetworkUtils.NetworkType.NETWORK_5G -> mNetWorkType = "5G"
                NetworkUtils.NetworkType.NETWORK_WIFI -> mNetWorkType = "WIFI"
                NetworkUtils.NetworkType.NETWORK_UNKNOWN -> mNetWorkType = "UNKNOWN"
                NetworkUtils.NetworkType.NETWORK_NO -> mNetWorkType = "NO_NETWORK"
                else -> {
                    mNetWorkType = "UNKNOWN"
                }
            }
        }
        return mNetWorkType
    }

    /**
     * The object is its own listener, so onConnected and onDisconnected update the label only
     * while it is registered.
     */
    fun registerListener(){
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    fun unregisterListener(){
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }


}
