/*
 * Extends the login base with username, nickname, head and platformtype strings, plain accessors
 * for each, and a toString that lists the ones that are set.
 */
package com.symezo.gml.bean.entity;

import android.text.TextUtils;

public class UMLoginCom extends UMLoginBase {
    private String username;
    private String nickname;
    private String head;
    //平台类型
    private String platformtype;
    
    @Override
    public String toString() {
        // Appends one key=value line ending in \r\n for each non-empty field, in the fixed order
        // username, nickname, head, platformtype; TextUtils.isEmpty skips both null and empty
        // strings. Example: username "a", nickname null, head "" and platformtype "b" give
        // "username=a\r\nplatformtype=b\r\n". With all four empty the result is the empty string.
        // The inherited uid and platform are left out.
        StringBuffer result = new StringBuffer();
        
        if (!TextUtils.isEmpty(username)) {
            result.append("username=" + username + "\r\n");
        }
        if (!TextUtils.isEmpty(nickname)) {
            result.append("nickname=" + nickname + "\r\n");
        }
        if (!TextUtils.isEmpty(head)) {
            result.append("head=" + head + "\r\n");
        }
        if (!TextUtils.isEmpty(platformtype)) {
            result.append("platformtype=" + platformtype + "\r\n");
        }
        
        return result.toString();
    }
    
    /**
     * @return username
     */
    public String getUsername() {
        return username;
    }
    
    public void setUsername(String username) {
        this.username = username;
    }
    
    /**
     * @return nickname
     */
    public String getNickname() {
        return nickname;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    /**
     * @return head
     */
    public String getHead() {
        return head;
    }
    
    public void setHead(String head) {
        this.head = head;
    }
    
    /**
     * @return platformtype
     */
    public String getPlatformtype() {
        return platformtype;
    }
    
    public void setPlatformtype(String platformtype) {
        this.platformtype = platformtype;
    }
    
}
