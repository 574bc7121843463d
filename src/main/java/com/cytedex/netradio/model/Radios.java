/*
 * Radios is a LitePal-persisted, serializable record holding one station name; equals and hashCode
 * both use only radioName, so two Radios with the same name are interchangeable in hash-based
 * collections.
 */
package com.cytedex.netradio.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class Radios extends LitePalSupport implements Serializable {

    String radioName;
    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to a plain
        // Radios, even when the names match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Radios radios = (Radios) o;
        if (radioName.equals(radios.getRadioName())) {
            return true;
        }
        return  false;
    }

    @Override
    public int hashCode() {
        return radioName.hashCode();
    }
}
