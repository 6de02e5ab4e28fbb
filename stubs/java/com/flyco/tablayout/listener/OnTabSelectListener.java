// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib), which the registry
// does not serve: the tab selection callback.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
