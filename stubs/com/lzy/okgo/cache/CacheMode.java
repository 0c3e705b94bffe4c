/*
 * Stand-in for OkGo's cache modes (com.lzy.okgo.cache): the one mode this app names. The stand-in
 * keeps no cache.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * Only one of OkGo's modes; the library also has others, such as NO_CACHE.
     */
    REQUEST_FAILED_READ_CACHE
}
