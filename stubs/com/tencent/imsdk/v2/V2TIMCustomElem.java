// working replacement for the Tencent IM SDK
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }
}
