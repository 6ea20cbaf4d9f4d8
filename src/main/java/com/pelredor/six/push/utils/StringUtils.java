/*
 * Makes random 32-character hex strings from UUIDs.
 */
package com.pelredor.six.push.utils;

import java.util.UUID;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 32 位随机串（去掉横线的 UUID），用作上传文件名。
     */
    public static String randomUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
