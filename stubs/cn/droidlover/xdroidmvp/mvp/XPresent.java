// Stand-in for the XDroidMvp library (not served by any registry): the presenter base class.
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    // null once the view is detached
    public V getV() {
        return v;
    }
}
