/*
 * Builds MBridge ad wrappers for interstitial, bid interstitial and splash formats, each an
 * anonymous object that holds one nullable SDK handler. The handler is created only in initialize.
 * Every other call made before it is silently skipped by the safe call, so callers must initialize
 * first and register listeners afterwards. Each method forwards its arguments unchanged to the
 * matching handler method. Calling initialize again replaces the handler, and later calls go to
 * the new one.
 */
package mbridge

import android.content.Context
import android.view.ViewGroup

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener

import org.json.JSONObject

/**
 * MBridge 广告对象创建
 */
object MBridgeAdFactory {
    /**
     * 创建插屏广告
     * @return 插屏广告
     */
    @JvmStatic
    fun createInterstitial():NewInterstitialAd{
        // Each call returns a new object with its own handler, so separate ads share no state.
        return object : NewInterstitialAd {
            private var adHandler: MBNewInterstitialHandler? = null

            /**
             * A listener passed before initialize is discarded because the handler is still null.
             */
            override fun setVideoListener(listener: NewInterstitialWithCodeListener) {
                adHandler?.setInterstitialVideoListener(listener)
            }

            override fun setVideoMute(muteFlag: Int) {
                adHandler?.playVideoMute(muteFlag)
            }

            /**
             * Context, placementId and adUnitId go straight to the handler constructor and are not
             * kept by the wrapper.
             */
            override fun initialize(context: Context, placementId: String, adUnitId: String) {
                adHandler = MBNewInterstitialHandler(context, placementId, adUnitId)
            }

            override fun load() {
                adHandler?.load()
            }

            override fun show() {
                adHandler?.show()
            }
        }
    }

    /**
     * 创建竞价插屏广告
     * @return 插屏广告
     */
    @JvmStatic
    fun createBidInterstitial(): BidInterstitialAd {
        return object : BidInterstitialAd {
            private var adHandler: MBBidNewInterstitialHandler? = null

            override fun setVideoListener(listener: NewInterstitialWithCodeListener) {
                adHandler?.setInterstitialVideoListener(listener)
            }

            /**
             * The bid token reaches the SDK only after initialize; showFromBid is the matching
             * display call for an ad loaded this way.
             */
            override fun loadFromBid(bidToken: String) {
                adHandler?.loadFromBid(bidToken)
            }

            override fun setVideoMute(muteFlag: Int) {
                adHandler?.playVideoMute(muteFlag)
            }

            override fun initialize(context: Context, placementId: String, adUnitId: String) {
                adHandler = MBBidNewInterstitialHandler(context, placementId, adUnitId)
            }

            override fun showFromBid() {
                adHandler?.showFromBid()
            }

            /**
             * Extra JSON is forwarded as-is and, like every other call, is dropped if made before
             * initialize.
             */
            override fun setExtraInfo(jsonObject: JSONObject) {
                adHandler?.setExtraInfo(jsonObject)
            }
        }
    }

    @JvmStatic
    fun createSplash():SplashAd {
        return object : SplashAd {
            private var adHandler: MBSplashHandler? = null
            override fun preLoad() {
                adHandler?.preLoad()
            }

            override fun initialize(placementId: String, adUnitId: String) {
                // Unlike the interstitials, no Context is taken here; every splash handler
                // receives the same fixed true and 5 constructor arguments.
                adHandler = MBSplashHandler(placementId, adUnitId, true, 5)
            }

            override fun show(group: ViewGroup) {
                adHandler?.show(group)
            }

            override fun setShowListener(listener: MBSplashShowListener) {
                adHandler?.setSplashShowListener(listener)
            }

            /**
             * Token variant of show, forwarding group and token together to the handler's
             * two-argument show.
             */
            override fun showWithBidToken(group: ViewGroup, bidToken: String) {
                adHandler?.show(group,bidToken)
            }

            override fun preLoadByToken(token: String) {
                adHandler?.preLoadByToken(token)
            }

            override fun setLoadListener(listener: MBSplashLoadWithCodeListener) {
                adHandler?.setSplashLoadListener(listener)
            }

            /**
             * Forwards destruction but keeps the reference, so later calls still reach the same
             * handler.
             */
            override fun onDestroy() {
                adHandler?.onDestroy()
            }

            override fun setExtraInfo(jsonObject: JSONObject) {
                adHandler?.setExtraInfo(jsonObject)
            }

        }

    }

}
