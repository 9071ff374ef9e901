// working replacement for XUpdate (com.xuexiang.xupdate): the update entity
package com.xuexiang.xupdate.entity;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * Holds only download settings; XUpdate's UpdateEntity also carries the version code, version name
 * and update text.
 */
public class UpdateEntity {
    private String downloadUrl = "";
    private String apkCacheDir = "";
    private boolean isAutoMode;
    private boolean isForce;
    private IUpdateHttpService httpService;

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl == null ? "" : downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setApkCacheDir(String apkCacheDir) {
        this.apkCacheDir = apkCacheDir;
        return this;
    }

    public String getApkCacheDir() {
        return apkCacheDir;
    }

    public UpdateEntity setIsAutoMode(boolean isAutoMode) {
        this.isAutoMode = isAutoMode;
        return this;
    }

    public boolean isAutoMode() {
        return isAutoMode;
    }

    public UpdateEntity setForce(boolean force) {
        this.isForce = force;
        return this;
    }

    public boolean isForce() {
        return isForce;
    }

    public UpdateEntity setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public IUpdateHttpService getIUpdateHttpService() {
        return httpService;
    }
}
