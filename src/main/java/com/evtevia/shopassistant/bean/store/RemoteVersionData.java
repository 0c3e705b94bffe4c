/*
 * Gson fills version and file from top-level keys of the reply, beside the inherited envelope;
 * absent keys leave 0 and null.
 */
package com.evtevia.shopassistant.bean.store;

import com.easy.module.net.BaseResponse;

/**
 * The newest app version the server offers and the file it downloads from.
 */
public class RemoteVersionData extends BaseResponse {

    private int version;
    private String file;

    public int getVersion() {
        return version;
    }

    public String getFile() {
        return file;
    }
}
