/*
 * Loads GDT native ads for two positions, gift and exit splash, through the LoadGDTCallBack
 * variants of the API_TX loaders. Each load builds a fresh NativeAD and requests
 * applyNativeGDTCount ads. Gift ads are wrapped in TX_NativeBean and kept in one field, which
 * callers read through the getter once onGDTLoadSuccessed arrives. Exit splash ads go to the
 * callback as a list.
 */
package api.flashlight_unicom

import android.content.Context
import api.bean.API_TX_NativeBean
import api.bean.TX_NativeBean
import com.qq.e.ads.nativ.NativeAD
import com.qq.e.ads.nativ.NativeAD.NativeAdListener
import com.qq.e.ads.nativ.NativeADDataRef
import com.qq.e.comm.util.AdError

class Gdt_flashlight: API_TX() {

    /**
     * Stays null until a gift load returns at least one ad, and each later non-empty load replaces
     * its contents.
     */
    var nativeGDTDataRefApplyList: ArrayList<API_TX_NativeBean>? = null

    override fun getnativeGDTDataRefapplyList(): ArrayList<API_TX_NativeBean> {
        // A null field gives a fresh empty list that is not stored, so changes made to it are
        // lost.
        return nativeGDTDataRefApplyList?: ArrayList()
    }

    override fun loadGiftApplyGDT(context: Context, applyNativeGDTCount: Int, mCallback: LoadGDTCallBack) {
        val nativeGDTAD = NativeAD(context, APPID, NativePosID_GiftID, object : NativeAdListener {
            override fun onADLoaded(p0: MutableList<NativeADDataRef>?) {
                // A null or empty result skips the update but still reports success, so the caller
                // then sees the ads of the previous load, or an empty list if none came before.
                if (p0 != null && p0.isNotEmpty()) {
                    // The ads of an earlier load are replaced, not kept.
                    if (nativeGDTDataRefApplyList == null) {
                        nativeGDTDataRefApplyList = ArrayList()
                    } else {
                        nativeGDTDataRefApplyList!!.clear()
                    }
                    for (ad in p0) {
                        nativeGDTDataRefApplyList!!.add(TX_NativeBean(ad))
                    }
                }
                mCallback.onGDTLoadSuccessed()
            }

            override fun onNoAD(p0: AdError?) {
                mCallback.onGDTLoadFailed()
            }

            override fun onADError(p0: NativeADDataRef?, p1: AdError?) {
                mCallback.onGDTLoadFailed()
            }

            override fun onADStatusChanged(p0: NativeADDataRef) {

            }

        })
        nativeGDTAD.loadAD(applyNativeGDTCount)
    }

    /**
     * The ads go straight to the callback and nothing is stored. No-ad and error results report
     * onGDTLoadFailed.
     */
    override fun loadExitSplashGDT(mContext: Context, applyNativeGDTCount: Int, callBack: LoadGDTCallBack) {
        NativeAD(mContext, APPID, NativePosID_ExitSplashID, object : NativeAdListener {
            override fun onADLoaded(list: MutableList<NativeADDataRef>) {
                val callbackList=ArrayList<API_TX_NativeBean>()
                for(ad in list){
                    callbackList.add(TX_NativeBean(ad))
                }
                callBack.onGDTLoadedList(callbackList)
            }

            override fun onADStatusChanged(p0: NativeADDataRef) {
            }

            override fun onNoAD(p0: AdError?) {
                callBack.onGDTLoadFailed()
            }

            override fun onADError(p0: NativeADDataRef?, p1: AdError?) {
                callBack.onGDTLoadFailed()
            }

        }).loadAD(applyNativeGDTCount)
    }

    /**
     * Both positions are requested under this one APPID.
     */
    companion object{
        val APPID="YOUR_UNICOM_GDT_APP_ID"
        val NativePosID_GiftID="YOUR_UNICOM_POS_ID"
        val NativePosID_ExitSplashID="YOUR_UNICOM_POS_ID"
    }

}
