// Stand-in for the XDroidMvp library (not served by any registry): hands out the app's event bus.
package cn.droidlover.xdroidmvp.event;

import com.blankj.rxbus.RxBus;

public class BusProvider {
    public static RxBus getBus() {
        return RxBus.getDefault();
    }
}
