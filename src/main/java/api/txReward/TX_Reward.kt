package api.txReward

import android.content.Context
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

/**
 * 腾讯激励视频接入
 */
class TX_Reward : Reward_API_TX() {
    /**
     * This holds only the most recent ad. Calling LoadTXReward again replaces it; each listener
     * shows its own ad.
     */
    private var rewardVideoAD: RewardVideoAD? = null
    override fun LoadTXReward(
        context: Context,
        appid: String,
        adposid: String,
        listener: TXRewardListener?
    ) {
        lateinit var ad: RewardVideoAD
        val adListener = object : RewardVideoADListener {
            override fun onADClick() {
                listener?.onClick()
            }

            override fun onVideoCached() {
                listener?.onVideoCached()
            }

            override fun onADClose() {
                listener?.onClose()
            }

            override fun onADExpose() {
                listener?.onExpose()
            }

            override fun onReward(map: MutableMap<String, Any>?) {
                listener?.onReward()
            }

            override fun onADShow() {
                listener?.onShow()
            }

            override fun onVideoComplete() {
                listener?.onVideoComplete()
            }

            override fun onADLoad() {
                listener?.onLoad()
                // Showing from onADLoad plays the video as soon as it loads; ad is the one this
                // listener was made for, even after a later call replaced rewardVideoAD.
                ad.showAD()
            }

            override fun onError(adError: AdError?) {
                // A null adError throws here instead of reaching the listener, because of the
                // non-null assertion.
                listener?.onError(adError!!.errorCode, adError.errorMsg)
            }
        }
        ad = RewardVideoAD(context, adposid, adListener)
        rewardVideoAD = ad
        rewardVideoAD!!.loadAD()
    }
}
