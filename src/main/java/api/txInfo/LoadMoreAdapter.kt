/*
 * Feeds a RecyclerView with content items, each either a native media ad or an information entry,
 * and adds one footer row that shows paging progress. getItemCount and getItemViewType together
 * put the footer at the last position, so onBindViewHolder can index the list directly for every
 * other row. Ad rows may start an inline video, information rows show a thumbnail, source and
 * time, and both report exposure and pass clicks to the owner's listener before the content
 * object. The owner calls setLoadState as loading starts and ends. onAttachedToRecyclerView makes
 * the footer span a whole grid row.
 */
package api.txInfo

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.idotools.sdk.gdt.R
import com.qq.e.ads.ContentAdType
import com.qq.e.ads.contentad.ContentAdData
import com.qq.e.ads.contentad.ContentData
import com.qq.e.ads.contentad.ContentType
import com.qq.e.ads.nativ.MediaListener
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeMediaADData
import com.qq.e.comm.util.AdError

/**
 * The list is only read here, so after the caller changes it a notify call is needed before new
 * rows appear.
 */
class LoadMoreAdapter(private val context: Context, private val mData: List<ContentAdData>, private val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and the grid
     * span lookup.
     */
    val TYPE_ITEM = 1
    val TYPE_FOOTER = 2

    /**
     * Starts at 2, the LOADING_COMPLETE value below, so the footer shows no spinner until
     * setLoadState is called.
     */
    private var loadState = 2 //上拉加载状态
    val LOADING = 1 //正在加载
    val LOADING_COMPLETE = 2 //加载完成
    val LOADING_END = 3 //加载到底

    /**
     * Only the last position is the footer: with 3 items itemCount is 4, so position 3 is
     * TYPE_FOOTER and positions 0 to 2 are items.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((position + 1) == itemCount) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_ITEM) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.info_item, parent, false)
            holder = RecyclerViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.refresh_footer, parent, false)
            holder = FootViewHolder(v)
        }
        return holder
    }

    /**
     * Binds by holder class; an item position is always below mData.size because the footer takes
     * the last slot.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecyclerViewHolder) {
            val data = mData[position]
            // Only articles show a time; every other row clears what a recycled row held.
            holder.texTime.text = ""
            if (data.type == ContentAdType.AD) {
                // The cast assumes every AD-typed entry is a NativeMediaADData.
                val nativeADData = data as NativeMediaADData
                Glide.with(context).load(nativeADData.getIconUrl()).into(holder.imgLogo)
                holder.textName.text = nativeADData.title
                holder.textFrom.text = "广告"
                holder.mediaView.visibility = View.GONE
                holder.imgSize.visibility = View.GONE

                // pattern type 2 is a video ad
                if (nativeADData.getAdPatternType() == 2 && nativeADData.isVideoLoaded) {
                    // A video that is already playing only has its view shown, so a rebind does
                    // not call play again or attach another listener. Otherwise the video is bound
                    // to the media view, started and given a listener.
                    if (nativeADData.isPlaying) {
                        holder.mediaView.visibility = View.VISIBLE  // PLAYING
                    } else {
                        holder.mediaView.visibility = View.VISIBLE
                        nativeADData.bindView(holder.mediaView, true)
                        nativeADData.play()
                        nativeADData.setMediaListener(object : MediaListener {
                            override fun onVideoReady(videoDuration: Long) {
                                Log.i(TAG, "onVideoReady, videoDuration = $videoDuration")
                            }

                            override fun onVideoStart() {
                                Log.i(TAG, "onVideoStart")
                            }

                            override fun onVideoPause() {
                                Log.i(TAG, "onVideoPause")
                            }

                            override fun onVideoComplete() {
                                Log.i(TAG, "onVideoComplete")
                            }

                            override fun onVideoError(adError: AdError) {
                                Log.i(TAG, "onVideoError, errorCode: ${adError.errorCode}")
                            }

                            override fun onReplayButtonClicked() {
                                Log.i(TAG, "onReplayButtonClicked")
                            }

                            override fun onADButtonClicked() {
                                Log.i(TAG, "onADButtonClicked")
                            }

                            // Sound follows full-screen mode: it is on while full screen and off
                            // after leaving it.
                            override fun onFullScreenChanged(inFullScreen: Boolean) {
                                Log.i(TAG, "onFullScreenChanged, inFullScreen = $inFullScreen")
                                if (inFullScreen) {
                                    nativeADData.setVolumeOn(true)
                                } else {
                                    nativeADData.setVolumeOn(false)
                                }
                            }
                        })
                    }
                }
                // Exposure is reported on every bind, and the click handler is replaced each time
                // so a recycled row never keeps an earlier item's handler. The owner's listener
                // runs before the ad's own click handling.
                val contentContainer = holder.itemView.findViewById<View>(R.id.ad_info) as RelativeLayout
                nativeADData.onExposured(contentContainer)
                contentContainer.setOnClickListener {
                    listener.onItemClick()
                    nativeADData.onClicked(it)
                }
            } else if (data.type == ContentAdType.INFORMATION) {
                val contentData = data as ContentData
                // A recycled row that showed a video ad must not keep its media view over this
                // item.
                holder.mediaView.visibility = View.GONE
                // With no images the logo view is emptied and the count label is hidden.
                if (contentData.images.size > 0) {
                    Glide.with(context).load(contentData.images[0]).into(holder.imgLogo)
                    holder.imgSize.visibility = View.VISIBLE
                    holder.imgSize.text = "${contentData.images.size}图"
                } else {
                    holder.imgLogo.setImageDrawable(null)
                    holder.imgSize.visibility = View.GONE
                }
                holder.textName.text = contentData.title
                if (contentData.contentType == ContentType.ARTICLE) {
                    holder.textFrom.text = contentData.from
                    holder.texTime.text = contentData.elapseTime
                } else if (contentData.contentType == ContentType.VIDEO) {
                    holder.textFrom.text = contentData.from + "   " + contentData.label
                }
                // Same exposure and click wiring as the ad branch, but on the information layout's
                // container.
                val contentContainer = holder.itemView.findViewById<View>(R.id.contentContainer) as LinearLayout
                contentData.onExpouse(contentContainer)
                contentContainer.setOnClickListener {
                    listener.onItemClick()
                    contentData.onClick(it)
                }
            }
            // Stores the holder as the row view's tag, giving the view a way back to its fields.
            holder.itemView.tag = holder
        } else if (holder is FootViewHolder) {
            // A state value other than the three constants matches no branch and leaves the footer
            // views as they were.
            when {
                loadState == LOADING -> run {
                    holder.pbLoading.visibility = View.VISIBLE
                    holder.tvLoading.visibility = View.VISIBLE
                    holder.llEnd.visibility = View.GONE
                }
                // INVISIBLE rather than GONE keeps the footer's height while idle. LOADING_END
                // instead removes the spinner and text and shows the end layout.
                loadState == LOADING_COMPLETE -> run {
                    holder.pbLoading.visibility = View.INVISIBLE
                    holder.tvLoading.visibility = View.INVISIBLE
                    holder.llEnd.visibility = View.GONE
                }
                loadState == LOADING_END -> run {
                    holder.pbLoading.visibility = View.GONE
                    holder.tvLoading.visibility = View.GONE
                    holder.llEnd.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * An empty list gives 0 rows, so no footer appears; with n items the count is n + 1.
     */
    override fun getItemCount(): Int {
        return if (mData.isNotEmpty()) {
            mData.size + 1
        } else {
            0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 针对GridLayoutManager的处理，让FooterView占满一行
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val gridManager = layoutManager
            // The footer takes all spanCount columns, for example 3 in a three-column grid, and
            // each item takes one. This is only set up if the layout manager is already assigned
            // when the adapter is attached.
            gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == TYPE_FOOTER)
                        gridManager.spanCount
                    else
                        1
                }
            }
        }
    }

    //  更改FooterView加载状态
    fun setLoadState(loadState: Int) {
        // notifyDataSetChanged rebinds every visible row, not only the footer, so ad and
        // information rows report exposure again.
        this.loadState = loadState
        notifyDataSetChanged()
    }

    /**
     * Looks up the item layout's views once per holder; the layout must contain all six ids.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mediaView: MediaView = itemView.findViewById(R.id.media_view)
        val imgLogo: ImageView = itemView.findViewById(R.id.img)
        val textName: TextView = itemView.findViewById(R.id.title)
        val textFrom: TextView = itemView.findViewById(R.id.from)
        val texTime: TextView = itemView.findViewById(R.id.time)
        val imgSize: TextView = itemView.findViewById(R.id.imgSize)
    }

    /**
     * Footer views whose visibility onBindViewHolder sets from loadState.
     */
    inner class FootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pbLoading: ProgressBar = itemView.findViewById(R.id.pb_loading)
        var tvLoading: TextView = itemView.findViewById(R.id.tv_loading)
        var llEnd: LinearLayout = itemView.findViewById(R.id.ll_end)
    }

    /**
     * Called with no arguments on each item click, before the content's own click call.
     */
    interface OnItemClickListener {
        fun onItemClick()
    }
}
