/*
 * Loads the splash-ad configuration through the model, falls back to the cached copy when the
 * request or its reply is unusable, and turns one entry of it into a view call that shows either a
 * third-party SDK or a self-served image ad. Control runs from getResponse through the callback
 * into successResponse or cacheResponse, then setResponseIndex picks the entry and handleResponse
 * picks the ad. mResponse keeps the chosen configuration and sdkIndex keeps the SDK position, so
 * that SDKFail can retry on the same data. onAttach must run before getResponse, because both the
 * model and the view are used with !!.
 */
package com.vallelia.news.splashlibrary.presenter

import android.util.Log
import com.dotools.umlibrary.UMPostUtils
import com.dotools.utils.PackageUtils
import com.google.gson.Gson
import com.vallelia.news.splashlibrary.bean.BeanResponse
import com.vallelia.news.splashlibrary.callback.HttpCallBack
import com.vallelia.news.splashlibrary.contract.SplashContract
import com.vallelia.news.splashlibrary.model.BaseSplashModelImpl
import com.vallelia.news.splashlibrary.util.SPGlobalConfigMgr

/**
 * 开屏架构
 */
class BaseSplashPresenterImpl : SplashContract.BaseSplashPresenter() {

    /**
     * Created lazily in onAttach and set to null in onDetach, so attaching again after a detach
     * builds a new model.
     */
    private var mModel: SplashContract.BaseSplashModel? = null
    /**
     * Set in onAttach and never cleared by onDetach, so callbacks that arrive after a detach still
     * reach the old view.
     */
    private var mView: SplashContract.BaseSplashView? = null
    //平台的广告后台
    private var mResponse: BeanResponse? = null
    //当前正在使用的sdk索引
    private var sdkIndex: Int = 0


    override fun onAttach(viewBase: SplashContract.BaseSplashView) {
        mView = viewBase

        if (mModel == null) {
            mModel = BaseSplashModelImpl()
        }
    }

    override fun onDetach() {
        try {
            if (mModel != null) {
                mModel!!.cancelRequest()
                mModel!!.DBClose()
                mModel = null
            }
            // Reset here and again in getResponse, so a new load always starts from the first SDK.
            sdkIndex = 0
        } catch (e: Exception) {
            e.printStackTrace()
            // Only the top stack frame is sent as the file, line and method of the detach failure.
            val element = e.stackTrace[0]
            var map: MutableMap<String, String> = HashMap()
            map.put("detachError", "File=" + element.fileName + "-Line=" + element.lineNumber + "-Method=" + element.methodName)
            UMPostUtils.onEventMap(mView!!.context, "flash_failed", map)
        }
    }

    override fun getResponse() {
        // Starts the fallback chain over, because SDKFail may have raised sdkIndex during an
        // earlier load.
        sdkIndex = 0
        mModel!!.getResponse(mView!!.context,
                "https://splash-config.example:421/SupportService/GetScreenSupports?time=",
                PackageUtils.getUmengChannel(mView!!.context),
                mView!!.context.packageName,
                PackageUtils.getVersionCode(mView!!.context).toString(),
                object : HttpCallBack {
                    override fun onSuccess(responseJson: String) {
                        if (mView != null) {
                            if (responseJson != "") {
                                try {
                                    UMPostUtils.onEvent(mView!!.context, "flash_pullsucceed")

                                    val gson = Gson()
                                    mResponse = gson.fromJson(responseJson, BeanResponse::class.java)
                                    // Called before the status switch so that on the first launch
                                    // the version flag is stored whatever the status code is.
                                    val isNewUser = isNewUser()
                                    when (mResponse!!.statusCode) {
                                        200 -> {
                                            mModel!!.saveCache(mView!!.context, responseJson)
                                            successResponse(mResponse!!)
                                        }
                                        //新用户关闭开屏广告
                                        4022044 -> {
                                            // With status 4022044, a user who is not new still
                                            // gets an ad from the cache, while a new user gets no
                                            // splash ad.
                                            if (!isNewUser) {
                                                mResponse = null
                                                cacheResponse()
                                            } else {
                                                mView!!.onError("AD SWITCH OFF")
                                            }
                                        }

                                        else -> {
                                            val map: MutableMap<String, String> = HashMap()
                                            map.put("error", "Response: code:" + mResponse!!.statusCode + " msg:" + mResponse!!.errorMsg)
                                            UMPostUtils.onEventMap(mView!!.context, "flash_pullfailed", map)
                                            // The failed reply is dropped so that cacheResponse
                                            // loads the saved one instead.
                                            mResponse = null
                                            cacheResponse()
                                        }
                                    }
                                } catch (e: Exception) {
                                    val map: MutableMap<String, String> = HashMap()
                                    map.put("error", e.message.toString())
                                    UMPostUtils.onEventMap(mView!!.context, "flash_pullfailed", map)
                                    Log.e("DOSPLASH", "JSONException:" + e.message)
                                    // mResponse is not reset here, so if parsing succeeded before
                                    // the exception, cacheResponse reuses that parsed reply
                                    // instead of the cache.
                                    cacheResponse()
                                }
                            } else {
                                val map: MutableMap<String, String> = HashMap()
                                map.put("error", " ResponseJson is NULL")
                                UMPostUtils.onEventMap(mView!!.context, "flash_pullfailed", map)
                                Log.e("DOSPLASH", "ResponseJson is NULL")
                                cacheResponse()
                            }
                        } else {
                            mView!!.onError("onSuccess View  Is NULL")
                        }
                    }

                    override fun onFail(errMsg: String) {
                        if (mView != null) {
                            val map: MutableMap<String, String> = HashMap()
                            map.put("error", errMsg)
                            UMPostUtils.onEventMap(mView!!.context, "flash_pullfailed", map)
                            Log.e("DOSPLASH", errMsg)
                            cacheResponse()
                        } else {
                            mView!!.onError("onFail View  Is NULL")
                        }
                    }
                })
    }

    private fun successResponse(response: BeanResponse) {
        try {
            setResponseIndex(response, false)
        } catch (e: Exception) {
            e.printStackTrace()
            mView!!.onError(e.message.toString())
        }
    }

    /**
     * 没有可用的响应时读取缓存的配置
     */
    private fun cacheResponse() {
        if (mResponse == null) {
            if (mView != null && mModel != null) {
                mResponse = mModel!!.getCache(mView!!.context)
            }
        }

        if (mResponse != null) {
            // isCache is true even when mResponse still holds the network reply kept for an
            // SDKFail retry, so those retries are reported as cache events.
            setResponseIndex(mResponse!!, true)
        } else {
            mView!!.onError("NoCache")
        }
    }

    private fun setResponseIndex(response: BeanResponse, isCache: Boolean) {
        var index: Int
        if (response.data.size > 0) {
            // The stored rotation index can run past the list, because it is saved as index + 1.
            // For example, with 3 entries a stored 2 uses entry 2 and saves 3, and the next launch
            // wraps 3 to 0 and saves 1.
            index = SPGlobalConfigMgr.getLunBoIndex(mView!!.context)

            if (index > response.data.size - 1) {
                index = 0
            }

            // The rotation index is advanced whether the chosen entry is open or not. A closed
            // entry ends with an error, and the next launch moves on to the next entry.
            SPGlobalConfigMgr.setLunBoIndex(mView!!.context, index + 1)
            if (response.data[index].isAdIsOpen) {
                handleResponse(response, index, sdkIndex, isCache)
            } else {
                mView!!.onError("AD Switch Close")
            }

        } else {
            mView!!.onError("Data Size IS 0")
        }
    }

    /**
     * Moves on to the next SDK and runs selection again on the response already held, for the
     * same entry: the saved rotation index is stepped back to the one just used.
     * cacheResponse only reads the cache when mResponse is null.
     */
    override fun SDKFail() {
        // handleResponse reads the raised value as the next position in the sequence list, or as
        // the limit for the single-SDK types.
        sdkIndex++
        SPGlobalConfigMgr.setLunBoIndex(mView!!.context, SPGlobalConfigMgr.getLunBoIndex(mView!!.context) - 1)
        cacheResponse()
    }

    private fun isNewUser(): Boolean {
        val versionFlag = SPGlobalConfigMgr.getVersionFlag(mView!!.context)
        // A flag of -1 means no version has been stored yet, so the current version code is saved
        // and the user counts as new.
        if (versionFlag == -1) {
            SPGlobalConfigMgr.setVersionFlag(mView!!.context, PackageUtils.getVersionCode(mView!!.context))
        } else {
            // The user stays new while the stored version is at least the current one. For
            // example, stored 10 and current 10 gives true, while after an upgrade to 12 it gives
            // false.
            return versionFlag >= PackageUtils.getVersionCode(mView!!.context)
        }
        return true
    }


    private fun handleResponse(response: BeanResponse, index: Int, sdkIndex: Int, isCache: Boolean) {
        try {
            val adSupportType = response.data[index].adSupportType

            if (adSupportType != null) {
                when (adSupportType) {
                    "THREE_PARTY_SEQUENCE" -> {
                        // The sequence list holds SDK names tried in order. Once sdkIndex reaches
                        // its size, the self ad from extendDataMap["self"] is shown.
                        val squenceList = response.data[index].extendDataMap.get("sequence") as ArrayList<String>
                        if (sdkIndex < squenceList.size) {
                            if (isCache) {
                                UMPostUtils.onEvent(mView!!.context, "flash_cache_sdk")
                            } else {
                                UMPostUtils.onEvent(mView!!.context, "flash_pullsucceedsdk")
                            }
                            mView!!.showOtherSDK(squenceList[sdkIndex])
                        } else {
                            showNewSelf(response, index)
                        }
                    }
                    "TOUTIAO", "GDT", "BAIDU", "KS", "FIRST_GDT" -> {
                        if (isCache) {
                            UMPostUtils.onEvent(mView!!.context, "flash_cache_sdk")
                        } else {
                            UMPostUtils.onEvent(mView!!.context, "flash_pullsucceedsdk")
                        }
                        // Here sdkIndex is compared with the number of data entries, not with a
                        // sequence. With 2 entries, sdkIndex 0 and 1 show the SDK, and after two
                        // SDKFail calls sdkIndex 2 moves to the old self ad.
                        if (sdkIndex > response.data.size - 1) {
                            showOldSelf(response, index)
                        } else {
                            mView!!.showOtherSDK(adSupportType)
                        }

                    }
                    else -> showOldSelf(response, index)
                }

            } else {
                showOldSelf(response, index)
            }
        } catch (e: Exception) {
            // Any exception in the cast of the sequence or in the self-ad helpers, such as a
            // missing map key or a vid shorter than six characters, ends here and goes to the view
            // as onError.
            e.printStackTrace()
            mView!!.onError(e.message.toString())
        }
    }

    private fun showOldSelf(response: BeanResponse, index: Int) {
        val mtMap = response.data[index].oldSelfDataMap
        var vid = response.data[index].adVid as String
        // The vid passed to the view is the first six characters of adVid, which therefore needs
        // at least six.
        vid = vid.substring(0, 6)
        // The image and URL keys are required, so a missing one throws and reaches the catch in
        // handleResponse.
        val mtImage: String = mtMap["mtImage"]!!
        val mtUrl: String = mtMap["mtUrl"]!!
        val mtPackageName: String? = mtMap["mtPackageName"]
        val mtType = mtMap["mtType"]
        // "OPEN" builds a click that opens mtUrl. Any other type builds a download click, which
        // also requires mtName, mtPackageName and mtIcon.
        if (mtType == "OPEN") {
            mView!!.setOpenClick(mtUrl, index, vid)
        } else {
            val mtName: String = mtMap["mtName"]!!
            val packageName: String = mtPackageName!!
            val mtIcon: String = mtMap["mtIcon"]!!
            mView!!.setDownloadClick(
                    mtUrl,
                    mtName,
                    packageName,
                    mtIcon, index,
                    vid)
        }
        // The click handler is set before the image is shown.
        mView!!.showImg(mtImage,vid)
    }

    private fun showNewSelf(response: BeanResponse, index: Int) {
        // Reads the self ad from extendDataMap["self"], not from oldSelfDataMap, and uses the same
        // key names and the same OPEN-or-download rule as showOldSelf.
        val mtMap = response.data[index].extendDataMap.get("self") as Map<String, String>
        var vid = response.data[index].adVid as String

        vid = vid.substring(0, 6)
        val mtImage: String? = mtMap["mtImage"]
        val mtUrl: String? = mtMap["mtUrl"]
        val mtPackageName: String? = mtMap["mtPackageName"]
        val mtType = mtMap["mtType"]
        if (mtType == "OPEN") {
            mView!!.setOpenClick(mtUrl!!, index, vid)
        } else {
            val mtName: String = mtMap["mtName"]!!
            val packageName: String = mtPackageName!!
            val mtIcon: String = mtMap["mtIcon"]!!
            mView!!.setDownloadClick(
                    mtUrl!!,
                    mtName,
                    packageName,
                    mtIcon, index,
                    vid)
        }
        // Only this path reports the "flash_ziying_show" event before the image is shown.
        UMPostUtils.onEvent(mView!!.context, "flash_ziying_show")
        mView!!.showImg(mtImage!!,vid)
    }
}
