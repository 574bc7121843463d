// Stand-in for the XDroidMvp library (not served by any registry): the fragment base class.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

public abstract class XFragment<P> extends Fragment {
    protected Activity context;
    private P p;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    // used unless the subclass inflates its own view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        KnifeKit.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P newP();

    @SuppressWarnings("unchecked")
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof XPresent) ((XPresent<Object>) p).attachV(this);
        }
        return p;
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean useFloat() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In this stub, the fragment is never registered with the bus, so useEventBus() only
        // decides this unregister, unlike XDroidMvp, which registers it when useEventBus() is
        // true.
        if (useEventBus()) BusProvider.getBus().unregister(this);
        if (p instanceof XPresent) ((XPresent<?>) p).detachV();
        p = null;
    }
}
