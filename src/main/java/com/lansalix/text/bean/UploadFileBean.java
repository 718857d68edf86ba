package com.lansalix.text.bean;

/**
 * State of a file export: status 1 when the file at url is ready.
 */
public class UploadFileBean {
    private int status;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
