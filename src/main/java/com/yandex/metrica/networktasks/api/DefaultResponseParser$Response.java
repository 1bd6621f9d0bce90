/*
 * Holds one status string, fixed at construction; toString renders a status of ok as
 * Response{mStatus='ok'}.
 */
package com.yandex.metrica.networktasks.api;

public class DefaultResponseParser$Response {

    public final String mStatus;

    public DefaultResponseParser$Response(String status) {
        mStatus = status;
    }

    @Override
    public String toString() {
        return "Response{" +
                "mStatus='" + mStatus + '\'' +
                '}';
    }
}
