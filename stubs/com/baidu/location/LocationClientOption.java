/*
 * Stand-in for the Baidu location SDK (com.baidu.location): the request options. The stand-in
 * answers each request with one fix from its setting, so no option changes what it does.
 */
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setAddrType(String addrType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void disableCache(boolean disable) {
    }
}
