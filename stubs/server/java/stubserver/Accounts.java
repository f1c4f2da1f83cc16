/*
 * Server stand-in: the token, login, registration and account methods.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class Accounts {
    /** Seconds that a token lives. */
    static final long TOKEN_LIFE = 7200;

    static void register(StubServer s) {
        s.on("Base.getToken", p -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            data.put("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + TOKEN_LIFE));
            return data;
        });
    }
}
