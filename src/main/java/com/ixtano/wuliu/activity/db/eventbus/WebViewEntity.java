package com.ixtano.wuliu.activity.db.eventbus;

/**
 * Asks MainActivity to open url in the web view screen.
 */
public class WebViewEntity {
    public String url;

    public WebViewEntity(String url) {
        this.url = url;
    }
}
