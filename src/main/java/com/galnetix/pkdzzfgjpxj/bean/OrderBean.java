/*
 * Wraps the prepay ID of an order, exposed through a getter, with equality and hashing based on
 * that single value.
 */
package com.galnetix.pkdzzfgjpxj.bean;

import java.util.Objects;

public final class OrderBean
{
    /**
     * 预付款ID
     */
    private String prepayId;

    public String getPrepayId() {
        return prepayId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderBean)) {
            return false;
        }

        OrderBean obj = (OrderBean) other;
        return Objects.equals(prepayId, obj.prepayId);
    }

    @Override
    public int hashCode() {
        // Uses the ID string's own hash, which agrees with the Objects.equals comparison in
        // equals.
        return prepayId.hashCode();
    }

    /**
     * 打印，方便调试
     */
    @Override
    public String toString() {
        return "OrderBean(prepayId=" + prepayId + ")";
    }
}
