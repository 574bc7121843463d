// Stand-in for the XDroidMvp library (not served by any registry): hands out the image loader.
package cn.droidlover.xdroidmvp.imageloader;

public class ILFactory {
    private static final ILoader loader = new GlideLoader();

    public static ILoader getLoader() {
        return loader;
    }
}
