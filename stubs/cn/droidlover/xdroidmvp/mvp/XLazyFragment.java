// Stand-in for the XDroidMvp library (not served by any registry): a fragment whose initData
// runs the first time its page is shown.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;
import android.view.View;

public abstract class XLazyFragment<P> extends XFragment<P> {
    private boolean loaded;
    private Bundle savedState;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // a pager sets the primary page's hint before its view exists; other hosts leave it true
        savedState = savedInstanceState;
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false; // a recreated view is filled again
    }

    private void loadIfShown() {
        if (!loaded && getView() != null && getUserVisibleHint()) {
            loaded = true;
            initData(savedState);
        }
    }
}
