/*
 * Mutable holder that the client fills with setters after a platform login.
 */
package com.symezo.gml.bean.entity;

/**
 * What a third-party platform tells about the signed-in user: pId the platform's user key, pType
 * "wechat", "sina" or "qq". Built on the client, never sent as JSON.
 */
public class LoginForm {
    private String pId;
    private String pType;
    private String head;
    private String name;

    /**
     * The lower-case p in getpId and setpId follows the field name pId. Only pId can be read back;
     * pType, head and name have setters only.
     */
    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String name) {
        this.name = name;
    }
}
