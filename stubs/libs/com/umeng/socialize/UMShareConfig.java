/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
 * Settings of UMShareAPI. The stand-in always asks the platform's sign-in before it hands over
 * the user's info, so the setting is only kept.
 */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
