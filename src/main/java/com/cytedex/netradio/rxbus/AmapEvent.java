/*
 * Holds one province code, set and read as a plain string, to be posted as an event.
 */
package com.cytedex.netradio.rxbus;

/**
 * Carries the located province's code (e.g. "110000").
 */
public class AmapEvent {
    private String provinceCode;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
