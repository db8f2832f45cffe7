// Stand-in for the Umeng social SDK's SHARE_MEDIA (com.umeng.socialize.bean): the share and sign-in
// platforms, each with the name the share panel shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five of the platforms that the SDK's enum names.
     */
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ"), QZONE("QQ空间"), SINA("新浪微博");

    private final String mLabel;

    SHARE_MEDIA(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
