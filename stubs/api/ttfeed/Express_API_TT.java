// Plain stand-in for the maker's feed-ad SDK wrapper (not served by any registry): it never has an ad.
package api.ttfeed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Express_API_TT {
    private static Express_API_TT instance;

    public interface ExpressListener {
        void onExpressLoad(View adView);

        void onExpressError(String msg);
    }

    public static Express_API_TT getInstance() {
        if (instance == null) {
            instance = new Express_API_TT();
        }
        return instance;
    }

    // Ads are off: every load reports no ad.
    public void loadExpress(Context context, String codeId, ExpressListener listener) {
        listener.onExpressError("no ad");
    }

    // Returns false: there is never a loaded ad to put into the container.
    public boolean showExpress(ViewGroup container) {
        return false;
    }

    public void expressDestroy() {
    }
}
