/*
 * Purchase durations; ItemAdapter's VIP mode shows one row per constant.
 */
package app.ui;

public enum VipDuration {
    YEAR
}
