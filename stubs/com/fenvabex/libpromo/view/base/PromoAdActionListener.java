// Stand-in for the cross-promotion library's action listener (com.fenvabex.libpromo, not in this project).
package com.fenvabex.libpromo.view.base;

public interface PromoAdActionListener {

    void onClick();

    class EmptyListener implements PromoAdActionListener {
        @Override
        public void onClick() {
        }
    }
}
