/*
 * Callback for a successful collect delete; no failure callback is declared.
 */
package com.garredor.interfaces;

public interface CollectDeleteListener {
    void onCollectDeleteSuccess();
}
