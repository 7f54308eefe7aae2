// Stand-in for the NetEase quick-login click listener (carrier service absent).
package com.netease.nis.quicklogin.listener;

public interface ClickEventListener {
    void onClick(int viewType, int code);
}
