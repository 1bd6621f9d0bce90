package com.yandex.metrica.core.api;

import j4.d_2;

import l4.g_2;

public final class Parser$DefaultImpls {
    // Returns null when parsing fails instead of propagating the error
    public static Object parseOrNull(Parser parser, Object obj) {
        Object result;
        try {
            result = parser.parse(obj);
        } catch (Throwable e) {
            result = g_2.A(e);
        }
        // Any d_2 result maps to null, even one returned directly by parse.
        return result instanceof d_2 ? null : result;
    }
}
