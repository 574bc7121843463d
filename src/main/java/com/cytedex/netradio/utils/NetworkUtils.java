/*
 * Reports whether a network is available, checked through the application context.
 */
package com.cytedex.netradio.utils;

import com.cytedex.netradio.App;
import com.dotools.utils.NetWorkUtils;

public class NetworkUtils {

    public static boolean isConnected() {
        return NetWorkUtils.isNetworkAvaialble(App.getContext());
    }
}
