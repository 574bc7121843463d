package api.txInfo

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.idotools.sdk.gdt.R
import com.qq.e.ads.contentad.ContentAD
import com.qq.e.ads.contentad.ContentAdData

/**
 * Shows a content feed with a horizontal channel tab bar, pull-to-refresh and load-more paging;
 * all requests go through the one ContentAD created in setTx, and its listener uses
 * refreshLayout.isRefreshing to decide whether results replace or extend the list.
 */
class TX_Info : InfoListAPI_TX() {
    /**
     * Backing list shared with LoadMoreAdapter; the listener changes it in place and then notifies
     * or re-sets the adapter.
     */
    private var contentDataList = ArrayList<ContentAdData>()

    /**
     * 广告容器
     */
    private var recyclerView: RecyclerView? = null
    private var tabRecyclerView: RecyclerView? = null

    private var view: View? = null
    private var myAdapter: LoadMoreAdapter? = null
    private var tabAdapter: TabAdapter? = null
    private var refreshLayout: SwipeRefreshLayout? = null

    private var content: ContentAD? = null
    /**
     * Next page number to request; 0 means the first page, and each non-empty result increments
     * it.
     */
    private var index: Int = 0
    /**
     * Index into both mItems and mIds for the selected tab.
     */
    private var channelPosition: Int = 0
    /**
     * Channel id of the last successful load; it starts at 0, which is not in mIds, so a
     * no-content reply before any success takes the clearing branch in onNoContentAD.
     */
    private var lastId: Int = 0

    private val mItems = arrayOf("推荐", "时事", "军事", "财经", "汽车", "体育", "娱乐", "房产", "科技", "教育", "时尚", "人文", "摄影", "旅游", "健康", "星座", "美食", "家居", "育儿", "科普", "动漫", "图片", "生活", "社会", "国际")
    // Channel ids, in the same order as mItems
    private val mIds = arrayOf(98, 100, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 115, 116, 117, 118, 119, 122, 123, 128, 136, 143, 1002, 10001)

    override fun loadInfo(context: Context?, txinfoId: String?, loadInfoCallBack: InfoListAPI_TX.LoadInfoCallBack?): View? {
        // Reset list, page and channel so a repeated loadInfo does not append to results of an
        // earlier call or load more from a channel chosen before.
        contentDataList.clear()
        index = 0
        channelPosition = 0
        // initView must run first, because setTx dereferences recyclerView and refreshLayout with
        // !!.
        initView(context!!)
        setTx(context, txinfoId, loadInfoCallBack)
        return view
    }

    private fun setTx(context: Context, txinfoId: String?, loadInfoCallBack: InfoListAPI_TX.LoadInfoCallBack?) {
        myAdapter = LoadMoreAdapter(context, contentDataList, SetTxListener(loadInfoCallBack))
        recyclerView!!.adapter = myAdapter
        val contentADListener = object : ContentAD.ContentADListener {
            override fun onNoContentAD(errorCode: Int) {
                Log.e("info", "onContentADError:$errorCode")
                refreshLayout!!.isRefreshing = false
                // A mismatch means the selected channel has not loaded yet, so the items still
                // shown belong to another channel and are removed.
                if (lastId != mIds[channelPosition]) {
                    contentDataList.clear()
                    myAdapter!!.notifyDataSetChanged()
                    Toast.makeText(context, "没有更多咯", Toast.LENGTH_SHORT).show()
                } else {
                    // The same channel with items present means paging ran out, so the footer
                    // switches to its end state.
                    if (contentDataList.size > 0) {
                        myAdapter!!.setLoadState(myAdapter!!.LOADING_END)
                    }
                }
                loadInfoCallBack?.onNoContent(errorCode)
            }

            override fun onContentADError(ad: ContentAdData?, errorCode: Int) {
                Log.e("info", "onContentADError")
                refreshLayout!!.isRefreshing = false
                // Resets the footer so a later scroll can request the same page again; index is
                // left unchanged on error.
                myAdapter!!.setLoadState(myAdapter!!.LOADING_COMPLETE)
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show()
                loadInfoCallBack?.onContentError(errorCode)
            }

            override fun onADVideoLoaded(ad: ContentAdData?) {
                Log.e("info", "onADVideoLoaded")
            }

            override fun onContentADLoaded(dataList: List<ContentAdData>?) {
                Log.e("info", "onContentADLoaded")
                lastId = mIds[channelPosition]
                myAdapter!!.setLoadState(myAdapter!!.LOADING_COMPLETE)
                if (!dataList!!.isEmpty()) {
                    // Tab clicks and swipe refresh both leave isRefreshing true, so their results
                    // replace the list, while load-more results are appended.
                    if (refreshLayout!!.isRefreshing) {
                        contentDataList.clear()
                        contentDataList.addAll(dataList)
                        recyclerView!!.adapter = myAdapter
                        refreshLayout!!.isRefreshing = false
                        // Set to 0 so the index++ below leaves it at 1, the page after the
                        // replaced first page.
                        index = 0
                    } else {
                        contentDataList.addAll(dataList)
                        myAdapter!!.notifyDataSetChanged()
                    }
                    index++
                    loadInfoCallBack?.onContentLoaded()
                } else {
                    // An empty result is reported as error code -1 rather than through
                    // onNoContent.
                    loadInfoCallBack?.onContentError(-1)
                }
            }

            override fun onContentADStatusChanged(ad: ContentAdData?) {
                Log.e("info", "onContentADStatusChanged")
            }
        }
        content = ContentAD(context, txinfoId, contentADListener)
        // The first request always uses id 98, the first entry of mIds, matching channelPosition = 0
        // for the first tab.
        content?.loadAD(index, 98, true)
    }

    private fun initView(context: Context) {
        // Inflated without a parent; loadInfo returns this view for the caller to attach.
        view = LayoutInflater.from(context).inflate(R.layout.info_content, null, false)
        tabRecyclerView = view!!.findViewById(R.id.tab_recycler_view)
        recyclerView = view!!.findViewById(R.id.recycler_view)
        refreshLayout = view!!.findViewById(R.id.refreshLayout)
        refreshLayout!!.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW)
        val linearLayoutManager = LinearLayoutManager(context)
        // Tabs scroll sideways while the content list below stays vertical.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        tabRecyclerView!!.layoutManager = linearLayoutManager
        tabAdapter = TabAdapter(context, mItems, object : TabAdapter.TabOnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Turning refresh on here makes onContentADLoaded replace the list instead of
                // appending to it.
                refreshLayout!!.isRefreshing = true
                index = 0
                // channelPosition selects the channel id used by later load-more and refresh
                // requests.
                channelPosition = position
                Log.e("info", mIds[position].toString())
                content!!.loadAD(index, mIds[position], true)
            }
        })
        tabRecyclerView!!.adapter = tabAdapter
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.addOnScrollListener(object : RecyclerOnScrollListener() {
            // For example, after two successful loads index is 2, so page 2 of the selected
            // channel is requested.
            override fun onLoadMore() {
                myAdapter!!.setLoadState(myAdapter!!.LOADING)
                if (content != null) {
                    content!!.loadAD(index, mIds[channelPosition], true)
                }
            }
        })
        refreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (content != null) {
                    // Refresh asks for the first page; onContentADLoaded sets index to 1 after the
                    // list is replaced.
                    content?.loadAD(0, mIds[channelPosition], true)
                }
            }
        })
    }
}
