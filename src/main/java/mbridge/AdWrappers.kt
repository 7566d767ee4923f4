/*
 * Declares the three ad wrapper contracts that MBridgeAdFactory implements, one per ad kind, using
 * MBridge SDK listener types. In those implementations every call goes to a handler that
 * initialize creates, so initialize must come first; any listener, mute or extra info set earlier
 * is lost.
 */
package mbridge

import android.content.Context
import android.view.ViewGroup

import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener

import org.json.JSONObject

/**
 * The ad wrappers MBridgeAdFactory creates, with the members its objects override.
 */
interface NewInterstitialAd {
    fun setVideoListener(listener: NewInterstitialWithCodeListener)
    fun setVideoMute(muteFlag: Int)
    fun initialize(context: Context, placementId: String, adUnitId: String)
    fun load()
    fun show()
}

/**
 * Unlike NewInterstitialAd, this one loads and shows through a bid token instead of plain load and
 * show.
 */
interface BidInterstitialAd {
    fun setVideoListener(listener: NewInterstitialWithCodeListener)
    fun loadFromBid(bidToken: String)
    fun setVideoMute(muteFlag: Int)
    fun initialize(context: Context, placementId: String, adUnitId: String)
    fun showFromBid()
    fun setExtraInfo(jsonObject: JSONObject)
}

interface SplashAd {
    fun preLoad()
    fun initialize(placementId: String, adUnitId: String)
    fun show(group: ViewGroup)
    fun setShowListener(listener: MBSplashShowListener)
    fun showWithBidToken(group: ViewGroup, bidToken: String)
    fun preLoadByToken(token: String)
    fun setLoadListener(listener: MBSplashLoadWithCodeListener)
    fun onDestroy()
    fun setExtraInfo(jsonObject: JSONObject)
}
