/*
 * Stores cached responses by string key; each CacheEntry carries the body, validators, headers and
 * two expiry times.
 */
package net.braretro;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface Cache {

    CacheEntry get(String key);

    void put(String key, CacheEntry entry);

    void clear();

    class CacheEntry {

        public byte[] data;
        public String etag;

        public long serverDate;
        public long lastModified;
        /**
         * ttl and softTtl are absolute times in epoch milliseconds; with ttl 1000 and the clock at
         * 1001, isExpired returns true.
         */
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders = Collections.emptyMap();

        public List<Header> allResponseHeaders;

        public boolean isExpired() {
            return this.ttl < System.currentTimeMillis();
        }

        public boolean isSoftExpired() {
            return this.softTtl < System.currentTimeMillis();
        }
    }
}
