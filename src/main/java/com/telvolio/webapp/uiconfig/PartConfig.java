/*
 * Holds the list of PartItem entries parsed from the part configuration; the constructor starts it
 * empty so callers can append to it directly.
 */
package com.telvolio.webapp.uiconfig;

import java.util.ArrayList;
import java.util.List;

public class PartConfig {

    public List<PartItem> config;

    public PartConfig(){
        config = new ArrayList<>();
    }
    public List<PartItem> getConfig() {
        return config;
    }

    public void setConfig(List<PartItem> config) {
        this.config = config;
    }
}
