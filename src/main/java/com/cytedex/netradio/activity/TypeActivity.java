/*
 * Shows radio stations grouped by category: a horizontal strip of categories from the Ximalaya
 * open SDK across the top and, below it, a paged list of stations for the chosen category.
 * initData starts both requests. A tap on a category stores its id in code and reloads page 1, and
 * pull-to-refresh and load-more reuse the same request with that id. Each station answer passes
 * through onSuccess, which drops stale or out-of-range pages, sets the list up on the first
 * answer, then replaces or appends rows in showData. A play button in the bottom bar pauses or
 * resumes the shared player held by App.
 */
package com.cytedex.netradio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.RankingRadioRecAdapter;
import com.cytedex.netradio.adapter.TypeAdapter;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the listener of the category strip's TypeAdapter, so a tapped category arrives in
 * onItemClick.
 */
public class TypeActivity extends XActivity implements TypeAdapter.OnRecyclerViewItemClickListener  {

    @BindView(R.id.typeact_back)
    ImageView typeactBack;
    @BindView(R.id.typeact_titles)
    TextView typeactTitles;
    @BindView(R.id.typeact_title_layout)
    RelativeLayout typeactTitleLayout;
    @BindView(R.id.pro_citys_rec)
    RecyclerView proCitysRec;
    @BindView(R.id.pro_detail_rec)
    XRecyclerContentLayout proDetailRec;
    @BindView(R.id.player_radio_img)
    ImageView playerRadioImg;
    @BindView(R.id.player_title_txt)
    TextView playerTitleTxt;
    @BindView(R.id.player_details_txt)
    TextView playerDetailsTxt;
    @BindView(R.id.player_likeimg)
    ImageView playerLikeimg;
    @BindView(R.id.player_playeimg)
    ImageView playerPlayeimg;
    @BindView(R.id.player_layout)
    RelativeLayout playerLayout;
    private boolean isLikeing = false;

    /**
     * The category id of this instance; it starts as "5" and is replaced by the tapped category in
     * onItemClick.
     */
    private String code="5";
    /**
     * Null until the first station page succeeds; initAdapter uses that null as its run-once test,
     * and showData relies on it being set before it is called.
     */
    RankingRadioRecAdapter rankingRadioRecAdapter;
    String radiosName;

    /**
     * bgAnim, headerView and relativeLayout are filled only when Constants.isTTOpen holds during
     * initAdapter, and stay null otherwise.
     */
    ImageView bgAnim;
    private View headerView;
    RelativeLayout relativeLayout;

    @Override
    public boolean useEventBus() {
        return true;
    }//绑定EventBus

    @Override
    public boolean useFloat() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The category strip and page 1 of the default category are requested together and their
     * answers can arrive in either order, since each callback touches only its own views.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initRadioCategory();
        initRadiosByCategoryData(code,"1");
    }

    /**
     * 获取电台列表详情
     *
     * @param page 加载分页
     */
    private void initRadiosByCategoryData(String code,final String page) {
        // The SDK takes its query as string pairs, so the page number travels as text and is
        // parsed back with Integer.parseInt in onSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("radio_category_id", code);
        params.put("page", page);
        // The answer comes back later through the callback; code and page are captured here so
        // onSuccess can compare them with the state at that time.
        CommonRequest.getRadiosByCategory(params, new IDataCallBack<RadioListByCategory>() {

            @Override
            public void onSuccess(RadioListByCategory radioListByCategory) {
                // An answer for a category tapped away from meanwhile is dropped.
                if (!code.equals(TypeActivity.this.code)) return;
                // Page 1 is always shown, so an empty category shows the empty view. A later page
                // past getTotalPage() is dropped, e.g. page 4 of 3 pages adds nothing and does not
                // call setPage.
                if ("1".equals(page) || Integer.parseInt(page) <= radioListByCategory.getTotalPage()){
                    initAdapter();
                    showData(Integer.parseInt(page), radioListByCategory.getRadios(), radioListByCategory.getTotalPage());
                }
            }

            // A failure is only logged: the list keeps whatever rows it showed, and no empty or
            // error view is set.
            @Override
            public void onError(int i, String s) {
                Log.e("joker", "getRadiosByCategory onError：" + s);
            }
        });
    }


    /**
     * Called on every successful page but runs once, on the first: the layout manager, adapter,
     * listener and header are set up once, so later pages keep the scroll position.
     */
    private void initAdapter() {
        if (rankingRadioRecAdapter != null)return;
        rankingRadioRecAdapter = new RankingRadioRecAdapter(this);

        proDetailRec.getRecyclerView().verticalLayoutManager(this);
        proDetailRec.getRecyclerView().setAdapter(rankingRadioRecAdapter);
        // Refresh and load-more read code when they fire, so they follow the most recently tapped
        // category.
        proDetailRec.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                initRadiosByCategoryData(code,"1");
            }

            @Override
            public void onLoadMore(int page) {
                // The page number supplied by the view is sent as it is; a page beyond the total
                // is dropped by the check in onSuccess.
                initRadiosByCategoryData(code,String.valueOf(page));
            }
        });
        proDetailRec.getRecyclerView().useDefLoadMoreView();

        // With this flag on, the header view is inflated and added once, with the list.
        if (Constants.isTTOpen){
            // Inflating against the content view with attachToRoot false gives the header the
            // layout params of that parent without adding it there; it is attached only as a list
            // header below.
            headerView = LayoutInflater.from(this).inflate(R.layout.ttlayout, findViewById(android.R.id.content), false);
            relativeLayout =  headerView.findViewById(R.id.tt_native_layout);
            bgAnim =  headerView.findViewById(R.id.bg_anim);
            // The same drawable is passed as placeholder and error image, so the header shows it
            // even if loading fails.
            ILFactory.getLoader().loadResource(bgAnim,R.drawable.tt_bg_anim,new ILoader.Options(R.drawable.tt_bg_anim,R.drawable.tt_bg_anim));
            setTT(relativeLayout);
            proDetailRec.getRecyclerView().addHeaderView(headerView);
        }

    }

    /**
     * Hands the header's container, the list, the animated background and the header itself to
     * TTUtils.loadZYNormal to work with.
     */
    private void setTT(RelativeLayout relativeLayout) {
        TTUtils.loadZYNormal(relativeLayout,this,proDetailRec,bgAnim,headerView);
    }

    /**
     * Page 1 replaces the rows and later pages append: if page 1 gave 20 rows and page 2 gives 20
     * more, the list holds 40, and a refresh back to page 1 sets it to that page's rows alone.
     */
    public void showData(int page, List<Radio> radios, int totalPage) {
        if (page > 1) {
            rankingRadioRecAdapter.addData(radios);
        } else {
            rankingRadioRecAdapter.setData(radios);
        }
        // Reports the page just shown and the total page count from the answer to the list view.
        proDetailRec.getRecyclerView().setPage(page, totalPage);
        // An empty first page leaves no items, so the empty view shows; after an append the list
        // is already non-empty.
        if (rankingRadioRecAdapter.getItemCount() < 1) {
            proDetailRec.showEmpty();
        }
    }

    /**
     * Initialises CommonRequest with this context before its first request; because initData calls
     * this method first, the init also comes before the station request that follows.
     */
    private void initRadioCategory() {
        CommonRequest.getInstanse().init(this, "YOUR_XIMALAYA_APP_SECRET");
        CommonRequest.getRadioCategory(new HashMap<String, String>(), new IDataCallBack<RadioCategoryList>() {
            @Override
            public void onSuccess(RadioCategoryList radioCategoryList) {
                // The category adapter is created only once the list arrives, and this activity is
                // set as its click listener, so taps reach onItemClick.
                TypeAdapter categoryAdapter =new TypeAdapter(TypeActivity.this,radioCategoryList.getRadioCategories());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TypeActivity.this);
                // Horizontal orientation makes the categories one scrolling row.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                proCitysRec.setLayoutManager(linearLayoutManager);
                proCitysRec.setAdapter(categoryAdapter);
                categoryAdapter.setOnItemClickListener(TypeActivity.this);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "getRadioCategory onError：" + s);
            }
        });
    }


    public static void launch(Activity activity) {
        Router.newIntent(activity).to(TypeActivity.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type;
    }

    /**
     * No presenter is created; every request here is made by the activity itself.
     */
    @Override
    public Object newP() {
        return null;
    }


    /**
     * Seven views are wired to this handler, but only the back arrow and the play button do
     * anything; the rest fall to default.
     */
    @OnClick({R.id.typeact_back, R.id.player_radio_img, R.id.player_title_txt,
            R.id.player_details_txt, R.id.player_likeimg, R.id.player_playeimg,R.id.player_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeact_back:
                finish();
                break;
            case R.id.player_playeimg:
                // The icon is set to the action the next tap will take: pausing shows the play
                // image, and starting playback shows the stop image.
                boolean isPlaying = App.mPlayerManager.isPlaying();//是否正在播放
                if (isPlaying) {
                    playerPlayeimg.setImageResource(R.drawable.play);
                    App.mPlayerManager.pause();
                } else {
                    playerPlayeimg.setImageResource(R.drawable.stop);
                    App.mPlayerManager.play();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, String code) {
        // Writes the field, and the list reloads from page 1 so the new category's rows replace the
        // old ones.
        this.code=code;
        initRadiosByCategoryData(this.code, "1");
    }
    /**
     * onResume and onPause report this screen to UMPostUtils as a pair.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

}
