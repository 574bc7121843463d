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
     * This holds only the most recent ad. Calling LoadTXReward again replaces it, but the earlier
     * listener can still fire.
     */
    private var rewardVideoAD: RewardVideoAD? = null
    override fun LoadTXReward(
        context: Context,
        appid: String,
        adposid: String,
        listener: TXRewardListener?
    ) {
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
                // Showing from onADLoad plays the video as soon as it loads, and this relies on
                // rewardVideoAD having been assigned before loadAD ran.
                rewardVideoAD!!.showAD()
            }

            override fun onError(adError: AdError?) {
                // A null adError throws here instead of reaching the listener, because of the
                // non-null assertion.
                listener?.onError(adError!!.errorCode, adError.errorMsg)
            }
        }
        rewardVideoAD = RewardVideoAD(context, adposid, adListener)
        rewardVideoAD!!.loadAD()
    }
}
