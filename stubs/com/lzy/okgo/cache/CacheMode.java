// Stand-in for the OkGo library (not served by any registry): cache modes (requests are never cached here).
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo also has modes that use its cache.
     */
    NO_CACHE
}
