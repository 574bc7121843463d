/*
 * Runs the home screen of a radio app: a row of tiles that open the category, province, country,
 * top, network and search screens, above a paged list of local radio stations. initData subscribes
 * to bus events, asks for location permission once and wires the list adapter. A one-shot AMap
 * location fix turns the province into a region code, stores it in the static cityCode and posts
 * an AmapEvent, whose subscriber asks the presenter for page 1. Results come back through
 * showCitysRadiosData, which replaces or appends rows. A denied permission, a failed fix or a null
 * fix each load page 1 of the fixed code 110000 instead.
 */
package com.cytedex.netradio.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.ttfeed.Express_API_TT;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.ProvinceActivity;
import com.cytedex.netradio.activity.RadiosActivity;
import com.cytedex.netradio.activity.SearchRadiosActivity;
import com.cytedex.netradio.activity.TypeNewActivity;
import com.cytedex.netradio.adapter.RankingRadioRecAdapter;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.present.HomePageP;
import com.cytedex.netradio.rxbus.AmapEvent;
import com.cytedex.netradio.rxbus.PlayDetialsEvent;
import com.cytedex.netradio.rxbus.TTLoadEvent;
import com.cytedex.netradio.utils.NetworkUtils;
import com.cytedex.netradio.utils.ProvinceCodeUtils;
import com.cytedex.netradio.utils.TTUtils;
import com.tools.permissions.library.DOPermissions;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.yhao.floatwindow.FloatWindow;

import java.util.List;

/**
 * The fragment is its own location listener and permission callback, so both the fix and the
 * permission outcome arrive here; newP supplies the HomePageP that getP() returns.
 */
public class HomePageFragment extends XFragment<HomePageP> implements AMapLocationListener, DOPermissions.DOPermissionsCallbacks {

    @BindView(R.id.search_click)
    LinearLayout searchClick;
    @BindView(R.id.homefragment_search_layout)
    RelativeLayout homefragmentSearchLayout;

    @BindView(R.id.fen_layout)
    LinearLayout fenLayout;
    @BindView(R.id.country_layout)
    LinearLayout countryLayout;
    @BindView(R.id.province_layout)
    LinearLayout provinceLayout;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.net_layout)
    LinearLayout netLayout;
    @BindView(R.id.homefragment_type_layout)
    LinearLayout homefragmentTypeLayout;
    @BindView(R.id.home_localmore_txt)
    TextView homeLocalmoreTxt;
    @BindView(R.id.home_localmore_clerView)
    XRecyclerContentLayout homeLocalmoreClerView;

    @BindView(R.id.homefragment_local_layout)
    LinearLayout homefragmentLocalLayout;

    @BindView(R.id.province_title)
    TextView provinceTitle;

    private Activity activity;
    /**
     * Region code passed to the local-list requests and the "more" screens. It is static, so the
     * last located value outlives this fragment instance. It starts as Beijing's "110000", the
     * fallback list, and is overwritten only on a successful location fix.
     */
    public static String cityCode = "110000";
    Unbinder unbinder;

    public static String radiosName = "";

    /**
     * Fine and coarse location are checked and requested together as one set, under request code
     * 11 in initGao.
     */
    private String[] pers = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private boolean isLikeing = false;

    public static boolean isPlayed = false;

    /**
     * Stays null until acceptLocation runs, which happens only once permission is held, so
     * onDestroy checks it before releasing.
     */
    AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;


    float x1 = 0;

    float x2 = 0;

    float y1 = 0;

    float y2 = 0;

    RelativeLayout relativeLayout;
    View headerView;
    ImageView bg_anim;


    RankingRadioRecAdapter rankingRadioRecAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The ad header is inflated without being attached; it becomes visible only once
        // addHeaderView puts it above the list rows.
        headerView = inflater.inflate(R.layout.ttlayout, view.findViewById(android.R.id.content), false);
        relativeLayout = headerView.findViewById(R.id.tt_native_layout);
        bg_anim = headerView.findViewById(R.id.bg_anim);
        // Ad header above the local radio list
        if (Constants.isTTOpen) {
            TTUtils.loadZYKEy(activity);
            TTUtils.showZYKey(relativeLayout, activity, homeLocalmoreClerView, bg_anim, headerView);
            homeLocalmoreClerView.getRecyclerView().addHeaderView(headerView);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    /**
     * initEvent runs first, so the AmapEvent subscriber is registered before initGao can start a
     * location request whose fix posts that event. A missing network only shows a toast; setup
     * still continues.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(activity,"当前没有网络连接，请检查网络",Toast.LENGTH_LONG).show();
        }
        initEvent();
        initGao();
        initAdapter();
    }


    /**
     * The adapter field outlives onDestroyView and is reused, while the layout manager, adapter
     * and listener are set again on each new recycler. Both refresh and load-more request data for
     * whatever cityCode holds at that moment. For example, after a fix, scrolling to the end asks
     * the presenter for page 2 of that province.
     */
    private void initAdapter(){
        if(rankingRadioRecAdapter == null){
            rankingRadioRecAdapter = new RankingRadioRecAdapter(getActivity());
        }

        homeLocalmoreClerView.getRecyclerView().verticalLayoutManager(activity);
        homeLocalmoreClerView.getRecyclerView().setAdapter(rankingRadioRecAdapter);
        homeLocalmoreClerView.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getCitysRadiosData(cityCode,String.valueOf(1));
                UMPostUtils.INSTANCE.onEvent(activity,"fp_refrash");
            }

            @Override
            public void onLoadMore(int nextPage) {
                getP().getCitysRadiosData(cityCode,String.valueOf(nextPage));
            }
        });
        homeLocalmoreClerView.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * Registers three subscriptions on the shared bus, keyed to this fragment. A located province
     * code starts page 1 of the local list. A play-details event records the title, url and radio
     * flag in fields. An ad-load event whose isZY is true shows the ad header and adds it to the
     * list.
     */
    private void initEvent() {

        BusProvider.getBus().subscribe(
                this, new RxBus.Callback<AmapEvent>() {
                    @Override
                    public void onEvent(AmapEvent amapEvent) {
                        // Uses the code carried by the event; onLocationChanged sets cityCode from
                        // the same province, so refresh and load-more stay on the same region.
                        getP().getCitysRadiosData(amapEvent.getProvinceCode(),"1");
                    }
                }
        );

        BusProvider.getBus().subscribe(
                this, new RxBus.Callback<PlayDetialsEvent>() {
                    @Override
                    public void onEvent(PlayDetialsEvent playEvent) {
                        radioName = playEvent.getTitle();
                        cUrl = playEvent.getUrl();
                        isRadio = playEvent.getIsRadio();
                    }
                }
        );

        BusProvider.getBus().subscribe(
                this, new RxBus.Callback<TTLoadEvent>() {
                    @Override
                    public void onEvent(TTLoadEvent ttLoadEvent) {
                        if(ttLoadEvent.isZY()){
                            TTUtils.showZYKey(relativeLayout, activity,homeLocalmoreClerView,bg_anim,headerView);
                            homeLocalmoreClerView.getRecyclerView().addHeaderView(headerView);
                        }
                    }
                }
        );
    }

    Radio radio;
    /**
     * The title, url and radio flag of the last PlayDetialsEvent, written only by the subscriber
     * in initEvent.
     */
    String radioName;
    int isRadio;
    String cUrl;
    /**
     * isLoad limits this to once per fragment instance. With permission already held it starts
     * locating at once; otherwise it prompts, and the answer comes back through
     * onPermissionsGranted or onPermissionsDenied. isLoad is set whatever the user chooses, so
     * running initData again on the same instance does not prompt a second time.
     */
    private void initGao() {
            if(!isLoad){
                if(DOPermissions.getInstance().hasPermission(requireContext(),pers)){
                    acceptLocation();
                }else{
                    DOPermissions.getInstance().getPermissions(this ,"为了准确推荐本地电台内容请给予定位权限，获得你的位置信息",11,pers);
                }
                isLoad = true;
            }

    }

    private boolean isLoad = false;

    /**
     * Builds a fresh client on each call with a one-shot, battery-saving, uncached request, so
     * each call should produce a single onLocationChanged with a new fix. Calling stopLocation
     * before startLocation clears any request still running on the client.
     */
    private void acceptLocation(){
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setOnceLocation(true);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public HomePageP newP() {
        return new HomePageP();
    }


    @Override
    public boolean useFloat() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onFragmentResume(getActivity(),"HomePageFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(getActivity(),"HomePageFragment");
    }

    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Releases the location client, if acceptLocation ever created one, and the ad instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mLocationClient != null) {
            mLocationClient.stopLocation();

            mLocationClient.onDestroy();
        }

       if(Express_API_TT.getInstance() != null){
           Express_API_TT.getInstance().expressDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ButterKnife bindings are cleared, so the @BindView fields become null after this. A
        // location callback that arrives later finds provinceTitle null and is dropped.
        unbinder.unbind();
    }

    /**
     * Dispatches each tile by view id. The four RadiosActivity launches differ only in their tag
     * string, and each passes the current cityCode, so before any fix they use the initial 110000.
     */
    @OnClick({R.id.fen_layout, R.id.top_layout, R.id.country_layout,R.id.province_layout,R.id.net_layout,R.id.homefragment_search_layout,R.id.home_localmore_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fen_layout://分类
                TypeNewActivity.launch(getActivity());
                UMPostUtils.INSTANCE.onEvent(activity,"frontpage_category_click");
                break;
            case R.id.country_layout://国家台
                RadiosActivity.launch(activity,"homepage_country",cityCode);
                break;
            case R.id.province_layout://省台
                ProvinceActivity.launch(activity);
                UMPostUtils.INSTANCE.onEvent(activity,"frontpage_province_click");
                break;
            case R.id.top_layout://热度Top
                RadiosActivity.launch(activity,"homepage_top",cityCode);
                break;
            case R.id.net_layout://网络台
                RadiosActivity.launch(activity,"homepage_net",cityCode);

                break;
            case R.id.homefragment_search_layout://搜索

                UMPostUtils.INSTANCE.onEvent(activity,"search_click");
                SearchRadiosActivity.launch(activity);
                break;
            case R.id.home_localmore_txt://本地台更多
                RadiosActivity.launch(activity,"homepage_local",cityCode);
                UMPostUtils.INSTANCE.onEvent(activity,"local_more_click");
                break;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException; the field is used
        // for toasts, ad calls and screen launches.
        activity = (Activity) context;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix that arrives after onDestroyView has no views or list left to show it in.
        if (provinceTitle == null) {
            return;
        }
        // On error code 0, the province name is mapped to a code for both the event and cityCode.
        // The event then triggers page 1, and the local section is shown with the province name in
        // its title. Any other code, or a null fix, loads page 1 of 110000 and leaves cityCode
        // unchanged.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getProvince();
                AmapEvent amapEvent = new AmapEvent();
                amapEvent.setProvinceCode(ProvinceCodeUtils.getProvinceCode(amapLocation.getProvince()));
                cityCode = ProvinceCodeUtils.getProvinceCode(amapLocation.getProvince());
                BusProvider.getBus().post(amapEvent);
                provinceTitle.setText("本地台  (" + amapLocation.getProvince()+")");
                homefragmentLocalLayout.setVisibility(View.VISIBLE);
                UMPostUtils.INSTANCE.onEvent(getActivity(),"locate_succeed");
            }else {
                Log.e("joker", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                getP().getCitysRadiosData("110000","1");
                UMPostUtils.INSTANCE.onEvent(getActivity(),"locate_fail");
            }
        }else {
            getP().getCitysRadiosData("110000","1");
        }
    }

    /**
     * The page arrives as text, as passed to getCitysRadiosData; parseInt throws
     * NumberFormatException on anything that is not a number.
     */
    public void showCitysRadiosData(RadioList radioList, String page) {
        showData(radioList,Integer.parseInt(page));
    }


    /**
     * A page of 1 or less replaces the rows, and any higher page appends to them. For example,
     * page 3 of 5 adds to the existing list, and setPage(3, 5) tells the recycler that more pages
     * remain to load.
     */
    public  void  showData(RadioList radioList, int page){
        if(page > 1){
            rankingRadioRecAdapter.addData(radioList.getRadios());
        }else{
            rankingRadioRecAdapter.setData(radioList.getRadios());
        }

        homeLocalmoreClerView.getRecyclerView().setPage(page,radioList.getTotalPage());
    }


    /**
     * Shows the floating player only while playback is running; hideController hides it whenever a
     * window exists.
     */
    private void showController() {
        if (App.mPlayerManager.isPlaying() && FloatWindow.get() != null) {
            FloatWindow.get().show();
        }
    }

    private void hideController() {
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }

    }

    /**
     * Passes the system result on to DOPermissions, which is how onPermissionsGranted and
     * onPermissionsDenied are reached.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DOPermissions.getInstance().setRequestPermission(this,requestCode,permissions,grantResults);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        acceptLocation();
    }

    /**
     * A denial still fills the list, using page 1 of the fixed code, while cityCode keeps its
     * current value.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        getP().getCitysRadiosData("110000","1");
    }


}
