// Stand-in for AgentWeb (com.just.agentweb): names the ways a page may open another app.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** ASK: ask the user before a link leaves for another app. */
    public enum OpenOtherPageWays {
        ASK
    }
}
