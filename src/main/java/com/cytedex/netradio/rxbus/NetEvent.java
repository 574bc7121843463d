package com.cytedex.netradio.rxbus;

/**
 * Network state: open when a connection is available.
 */
public class NetEvent {
    /**
     * False on a new event until setOpen(true).
     */
    private boolean open;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
