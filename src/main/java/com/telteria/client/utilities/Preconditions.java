/*
 * Rejects null and the empty string by throwing an IllegalArgumentException that carries the
 * caller's message.
 */
package com.telteria.client.utilities;

/**
 * 参数检查
 */
public class Preconditions {

    /**
     * 值为 null 或空字符串时抛出 IllegalArgumentException
     *
     * @param value   要检查的值
     * @param message 异常信息
     */
    public static void checkNotEmpty(Object value, String message) {
        // Only an exact empty String matches, so a blank string like " " or an empty collection
        // passes.
        if (value == null || "".equals(value)) {
            throw new IllegalArgumentException(message);
        }
    }
}
