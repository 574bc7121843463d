package com.cytedex.netradio.rxbus;

/**
 * Posted when an ad has loaded; zY marks the home header ad.
 */
public class TTLoadEvent {
    /**
     * Set once in the constructor; TTUtils.loadZYKEy posts it with true.
     */
    private boolean zY;

    public TTLoadEvent(boolean zY) {
        this.zY = zY;
    }

    public boolean isZY() {
        return zY;
    }
}
