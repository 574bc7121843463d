/*
 * Drives a settings-style screen: it shows the app's version name, picks the logo image from a
 * KGSManager status check and turns row taps into actions. These open the liked-items screen, copy
 * a feedback address to the clipboard, open the privacy and agreement pages, open a store page or
 * open a feedback web page. Unlike the other fragments here, it inflates its own layout in
 * onCreateView before binding it with ButterKnife. initData fills the bound views, and the logo
 * opens an app wall set up through the shared AppWallConfig instance.
 */
package com.cytedex.netradio.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.dotools.privacy.AgreementActivity;
import com.dotools.privacy.PrivacyPolicyActivity;
import com.dotools.privacy.WebFeedBackActivity;
import com.dotools.umlibrary.UMPostUtils;
import com.dtbus.ggs.KGSManager;
import com.bratalia.appwall.AppWallActivity;
import com.bratalia.appwall.AppWallConfig;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.LikeRadiosAlumbActivity;

import java.util.HashMap;

public class MyFragment extends XFragment {

    Unbinder unbinder;
    @BindView(R.id.my_banben)
    TextView myBanben;

    @BindView(R.id.my_like)
    LinearLayout myLike;
    @BindView(R.id.logo_feedback)
    TextView logoFeedback;
    @BindView(R.id.logo_qx)
    LinearLayout logoQx;
    @BindView(R.id.logo_xy)
    LinearLayout logoXy;
    /**
     * Assigned from the system service on each feedback tap; it stays null until the first one.
     */
    private ClipboardManager clipboard = null;
    @BindView(R.id.hy_click)
    LinearLayout hyClick;
    @BindView(R.id.my_like_advice)
    LinearLayout myLikeAdvice;
    @BindView(R.id.logo)
    ImageView logo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_my directly instead of calling super.onCreateView; getLayoutId returns
        // the same layout.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Plain factory with no arguments; the fragment carries no argument bundle.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useFloat() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.hy_click, R.id.my_like_advice, R.id.my_like, R.id.logo_xy, R.id.logo_feedback, R.id.logo_qx})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick has its own case; any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.my_like:
                LikeRadiosAlumbActivity.launch(getActivity());
                break;
            case R.id.logo_feedback:
                // The copied text is labelled "val"; the toast confirms the copy, since nothing
                // else on screen changes.
                clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("val", "feedback@support.example");
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.logo_qx:
                getActivity().startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
                break;
            case R.id.logo_xy:
                UMPostUtils.INSTANCE.onEvent(getActivity(), "mine_lick_click");
                getActivity().startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
            case R.id.hy_click:
                // The market: URI needs an installed store app; without one, startActivity throws
                // ActivityNotFoundException, which is caught below and shown as a toast instead of
                // crashing.
                try {
                    Uri uri = Uri.parse("market://details?id=com.vallelia.eye.protection");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "未找到应用商店", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.my_like_advice:
                startActivity(new Intent(requireContext(), WebFeedBackActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getVersionName returns an empty string when the package lookup fails, so the label shows
        // blank.
        myBanben.setText(getVersionName(getActivity(), getActivity().getPackageName()));

        // A true status shows the app-wall image and false shows the launcher icon; the logo stays
        // clickable either way.
        if (KGSManager.Companion.getKGStatus(KGSManager.Companion.getGJX(), requireContext())) {
            logo.setImageResource(R.drawable.img_appwall);
        } else {
            logo.setImageResource(R.mipmap.ic_launcher);
        }

        logo.setOnClickListener(view -> {
            // The AppWallConfig instance is shared, so its title, colours and back icon are set
            // again on every tap before AppWallActivity starts.
            AppWallConfig.Companion.getInstance()
                    .setTitle("推荐列表")
                    .setTitleColor("#000000")//text color
                    .setToolbarBgColor("#ffffff")//toolbar color
                    .setToolbarBackIconID(R.drawable.back);//back icon id


            startActivity(new Intent(requireContext(), AppWallActivity.class));

            HashMap<String, String> map = new HashMap<>();
            map.put("name", "fp");
            UMPostUtils.INSTANCE.onEventMap(requireContext(), "app_wall_entrance_click", map);
        });
    }


    /**
     * Returns the versionName that PackageManager reports for packageName, or "" for any
     * exception, such as NameNotFoundException for a package that is not installed.
     */
    public static String getVersionName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports under the fixed name "MyFragment" instead of getClass().getName(), as
        // LikeFragment and ListenFragment do.
        UMPostUtils.INSTANCE.onFragmentResume(getActivity(), "MyFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(getActivity(), "MyFragment");
    }

}
