/*
 * Holds a user's phone, token and VIP flag. Only the token has a getter, while equality, hashing
 * and the debug string use all three fields.
 */
package com.galnetix.pkdzzfgjpxj.bean;

import java.util.Objects;

public final class UserBean
{
    /**
     * 手机号
     */
    private String phone;

    /**
     * token
     */
    private String token;

    /**
     * 用户VIP标识
     */
    private int vip;

    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserBean)) {
            return false;
        }

        UserBean obj = (UserBean) other;
        return Objects.equals(phone, obj.phone) &&
                Objects.equals(token, obj.token) &&
                vip == obj.vip;
    }

    @Override
    public int hashCode() {
        // Combines phone, token and vip in that order with multiplier 31, matching the fields that
        // equals compares. For example, phone hash p, token hash t and vip 1 give (p * 31 + t) *
        // 31 + 1.
        int result = phone.hashCode() * 31;
        result = (token.hashCode() + result) * 31;
        return Integer.hashCode(vip) + result;
    }

    /**
     * 打印，方便调试
     */
    @Override
    public String toString() {
        return "UserBean(phone=" + phone + ", token=" + token + ", vip=" + vip + ")";
    }
}
