/*
 * Loads native ads from the GDT SDK for three ad positions: clean, gift and exit splash. Each load
 * builds a fresh NativeAD with its own listener and requests applyNativeCount ads. Clean and gift
 * results are wrapped in TX_NativeBean and kept in two fields, while the LoadCallBack only hears
 * success or failure. Callers therefore read those ads through the two getters after
 * onGDTLoadSuccessed arrives. Exit splash results are not kept but are passed to the callback as a
 * list.
 */
package api.flashlight

import android.content.Context
import api.bean.API_TX_NativeBean
import api.bean.TX_NativeBean
import com.qq.e.ads.nativ.NativeAD
import com.qq.e.ads.nativ.NativeAD.NativeAdListener
import com.qq.e.ads.nativ.NativeADDataRef
import com.qq.e.comm.util.AdError

class Gdt_flashlight: API_TX() {

    /**
     * Holds the gift position's ads from the last load that returned any, and stays null until
     * such a load happens; the getter hides that null from callers.
     */
    var nativeGDTDataRefApplyList: ArrayList<API_TX_NativeBean>? = null
    /**
     * Works like the gift list but is filled by loadCleanApply from the clean position.
     */
    var nativeGDTDataCleanApplyList:ArrayList<API_TX_NativeBean>?=null

    override fun getnativeGDTDataRefapplyList(): ArrayList<API_TX_NativeBean> {
        // A null field yields a new empty list on each call, so items added to that result are not
        // stored in the field.
        return nativeGDTDataRefApplyList?: ArrayList()
    }

    override fun getnativeCleanRefapplyList(): ArrayList<API_TX_NativeBean> {
        return  nativeGDTDataCleanApplyList?: ArrayList()
    }

    override fun loadCleanApply(mContext: Context, applyNativeCount: Int, mCallback: LoadCallBack) {
        val nativeGDTAD = NativeAD(mContext, APPID, NativePosID_CleanID, object : NativeAdListener{
            override fun onADLoaded(list: List<NativeADDataRef>?) {
                // A null or empty result leaves the stored list as it was, yet success is still
                // reported below: after a load of 3 ads and then a load of none, the list still
                // holds the earlier 3.
                if(list!=null&&list.isNotEmpty()){
                    if(nativeGDTDataCleanApplyList==null){
                        nativeGDTDataCleanApplyList= ArrayList()
                    }else{
                        nativeGDTDataCleanApplyList!!.clear()
                    }
                    for(ad in list){
                        nativeGDTDataCleanApplyList!!.add(TX_NativeBean(ad))
                    }
                }
                // This is reported after the list is filled, so reading getnativeCleanRefapplyList
                // from this callback sees the new ads.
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
        nativeGDTAD.loadAD(applyNativeCount)
    }

    override fun loadGiftApply(context: Context, applyNativeCount: Int, mCallback: LoadCallBack) {
        val nativeGDTAD = NativeAD(context, APPID, NativePosID_GiftID, object : NativeAdListener {
            override fun onADLoaded(p0: MutableList<NativeADDataRef>?) {
                if (p0 != null && p0.isNotEmpty()) {
                    // As with the clean list, the ads of an earlier load are replaced, not kept.
                    if (nativeGDTDataRefApplyList == null) {
                        nativeGDTDataRefApplyList = ArrayList()
                    } else {
                        nativeGDTDataRefApplyList!!.clear()
                    }
                    for (ad in p0) {
                        nativeGDTDataRefApplyList!!.add(TX_NativeBean(ad))
                    }
                }
                // The same rule holds as in the clean load: success is reported even when no ads
                // came back and the stored list was left untouched.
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
        nativeGDTAD.loadAD(applyNativeCount)
    }

    /**
     * The ads go straight to the callback and nothing is stored. onNoAD and onADError report
     * onGDTLoadFailed.
     */
    override fun loadExitSplash(mContext: Context, applyNativeCount: Int, callBack: LoadCallBack) {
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

        }).loadAD(applyNativeCount)
    }

    /**
     * All three loads share the one APPID, and each sends its own position ID with it.
     */
    companion object{
        val APPID="YOUR_GDT_APP_ID"
        val NativePosID_GiftID="YOUR_GIFT_POS_ID"
        val NativePosID_ExitSplashID="YOUR_EXIT_SPLASH_POS_ID"
        val NativePosID_CleanID="YOUR_CLEAN_POS_ID"
    }
}
