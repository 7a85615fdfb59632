/*
 * Backend stand-in: the login sessions. A login records the token it hands out; member calls look
 * the token up and get its member code, or null when it is unknown or older than a day (expired).
 */
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

final class Sessions {
    private static final long LIFETIME = TimeUnit.DAYS.toMillis(1);
    private static final Map<String, String> MEMBERS = new ConcurrentHashMap<>();
    private static final Map<String, Long> ISSUED = new ConcurrentHashMap<>();

    static void issue(String token, String memberCode) {
        MEMBERS.put(token, memberCode);
        ISSUED.put(token, System.currentTimeMillis());
    }

    static String memberCode(String token) {
        Long issued = token == null ? null : ISSUED.get(token);
        return issued == null || System.currentTimeMillis() - issued > LIFETIME ? null : MEMBERS.get(token);
    }
}
