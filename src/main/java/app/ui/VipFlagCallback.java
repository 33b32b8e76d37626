/*
 * Receives the VIP flag result, either directly from VipManager.checkVip or after a network
 * request.
 */
package app.ui;

public interface VipFlagCallback {
    void onResult(Integer result);
}
