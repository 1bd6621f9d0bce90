/*
 * Delegates JSON parsing to Parser$DefaultImpls.parseOrNull, which catches anything the parser
 * throws rather than letting it propagate.
 */
package com.yandex.metrica.core.api;

import l4.g_2;

import org.json.JSONObject;

public final class JsonParser$DefaultImpls {
    public static Object parseOrNull(JsonParser jsonParser, JSONObject rawData) {
        g_2.r(rawData, "rawData");
        return Parser$DefaultImpls.parseOrNull(jsonParser, rawData);
    }
}
