/*
 * Stand-in for the easy module's reply envelope (com.easy.module.net), which no registry here
 * serves. error is 0 on success; otherwise message says why. json keeps the whole reply text, so
 * a call typed BaseResponse still gives its data.
 */
package com.easy.module.net;

public class BaseResponse {

    private int error;
    private String message;
    private transient String json;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
