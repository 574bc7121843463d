// Stand-in for the XDroidMvp library (not served by any registry): the activity base class.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

public abstract class XActivity<P> extends AppCompatActivity {
    protected Activity context;
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        KnifeKit.bind(this, getWindow().getDecorView());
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
    protected void onDestroy() {
        super.onDestroy();
        // In this stub, useEventBus() only decides this unregister: onCreate never registers the
        // activity with the bus, unlike XDroidMvp, which registers it when useEventBus() is true.
        if (useEventBus()) BusProvider.getBus().unregister(this);
        if (p instanceof XPresent) ((XPresent<?>) p).detachV();
        p = null;
    }
}
