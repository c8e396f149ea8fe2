/*
 * Callbacks for a successful collect and a successful cancel; no failure callback is declared.
 */
package com.garredor.interfaces;

public interface CollectStatusListener {
    void onCollectSuccess();

    void onCancelCollectSuccess();
}
