// working replacement for the Tencent IM SDK
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private String path;

    public String getPath() { return path; }

    void setPath(String path) { this.path = path; }
}
