// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): switches the SDK's log on or off.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable = true;

    public void setLoggerEnable(boolean loggerEnable) {
        this.loggerEnable = loggerEnable;
    }

    boolean isLoggerEnable() {
        return loggerEnable;
    }
}
