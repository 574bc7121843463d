// Stand-in for the FloatWindow library (not served by any registry): get(), show(), hide().
package com.yhao.floatwindow;

public class FloatWindow {

    // no caller in the app builds a floating window, so there is none to hand out
    public static FloatWindow get() {
        return null;
    }

    public void show() {
    }

    public void hide() {
    }
}
