/*
 * Stand-in for tkrefreshlayout (com.lcodecore.tkrefreshlayout), which no registry serves.
 * The listener of TwinklingRefreshLayout: the screens override onRefresh (pulled down) and
 * onLoadMore (pulled up) and call super, which does nothing.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
