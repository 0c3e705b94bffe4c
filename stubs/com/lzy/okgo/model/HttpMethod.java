/*
 * Stand-in for OkGo's request methods (com.lzy.okgo.model): the two this app sends.
 */
package com.lzy.okgo.model;

/**
 * Only two of OkGo's methods; the library's enum also has PUT, DELETE, HEAD and more.
 */
public enum HttpMethod {
    GET,
    POST
}
