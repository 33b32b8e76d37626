/*
 * A generic response wrapper holding a status code, a message and a typed payload. It exposes only
 * getters and has no setters or constructor arguments. Equality, hashing and the debug string all
 * cover all three fields.
 */
package com.galnetix.pkdzzfgjpxj.api;

import java.util.Objects;

public final class ApiResponse<T>
{
    /**
     * 状态码
     */
    private int code;

    /**
     * 描述
     */
    private String msg;

    /**
     * 数据
     */
    private T data;

    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    public T getData()
    {
        return data;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        // instanceof cannot check the type argument, so responses with different T are compared by
        // their field values alone.
        if (!(other instanceof ApiResponse)) {
            return false;
        }

        ApiResponse obj = (ApiResponse) other;
        return code == obj.code &&
                Objects.equals(msg, obj.msg) &&
                Objects.equals(data, obj.data);
    }

    @Override
    public int hashCode()
    {
        // Folds code, msg and data in that order with multiplier 31. For example, code 1, a msg
        // hash of h and null data give (h + 31) * 31.
        int result = Integer.hashCode(code) * 31;
        result = (msg.hashCode() + result) * 31;
        return result + (data == null ? 0 : data.hashCode());
    }

    /**
     * 打印，方便调试
     */
    @Override
    public String toString()
    {
        return "ApiResponse(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
