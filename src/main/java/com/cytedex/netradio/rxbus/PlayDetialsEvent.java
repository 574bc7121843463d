/*
 * Plain holder of what is playing, with each field set through its own setter. isRadio is an int
 * holding 0 or 1, not a boolean, the same form as Constants.BAR_ISRADIO.
 */
package com.cytedex.netradio.rxbus;

/**
 * What is playing now: title, cover url and kind (0 radio, 1 track).
 */
public class PlayDetialsEvent {
    private String title;
    private String url;
    private int isRadio;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsRadio() {
        return isRadio;
    }

    public void setIsRadio(int isRadio) {
        this.isRadio = isRadio;
    }
}
