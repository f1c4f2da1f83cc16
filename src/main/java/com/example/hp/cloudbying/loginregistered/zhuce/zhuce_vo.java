package com.example.hp.cloudbying.loginregistered.zhuce;

/** data of Base.saveImages: the saved file's path (sent back to the server) and its url (shown). */
public class zhuce_vo {
    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
