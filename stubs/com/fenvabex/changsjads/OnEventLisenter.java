// Stand-in for the Pangolin ad wrapper's listener (com.fenvabex.changsjads, not in this project).
package com.fenvabex.changsjads;

public interface OnEventLisenter {

    void onShow();

    void onClick();

    void onClose();

    void onRewarded();
}
