/*
 * Pairs one identity id with its text, both kept as unchecked Strings, and inherits its other
 * members from CheckBean; either value stays null until its setter runs.
 */
package com.belvoro.xiuzheng.bean;

public class IdentityListBean extends CheckBean {
    String  identityId;
    String identityContent;

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getIdentityContent() {
        return identityContent;
    }

    public void setIdentityContent(String identityContent) {
        this.identityContent = identityContent;
    }
}
