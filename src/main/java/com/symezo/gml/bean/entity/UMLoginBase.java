/*
 * Holds the platform and user id of a social login, with a platform getter that supplies a
 * default.
 */
package com.symezo.gml.bean.entity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMLoginBase {

    /**
     * 平台类型
     */
    private SHARE_MEDIA platform;

    /**
     * 用户有唯一标识uid
     */
    private String uid;

    /**
     * @return platform
     */
    public SHARE_MEDIA getPlatform() {
        // When no platform was set, or null was set, the getter stores SHARE_MEDIA.SINA in the
        // field and returns it, so this call and later ones never return null.
        if (null == platform) {
            platform = SHARE_MEDIA.SINA;
        }
        return platform;
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    /**
     * @return uid
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
