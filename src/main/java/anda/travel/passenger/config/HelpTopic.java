/*
 * Enum of H5 page kinds, each holding the title string passed to its constructor.
 */
package anda.travel.passenger.config;

/**
 * H5页面的类型，{@link #toString()} 为页面标题
 */
public enum HelpTopic {
    ACTIVITY_CENTER("活动中心"),
    CANCEL_RULE("取消规则"),
    COMMON_PROBLEMS("常见问题"),
    INVOICE_RULE("开票规则"),
    LEGAL_PROVISIONS("法律条款"),
    PRICING_RULE("计价规则"),
    REALNAME_AUTHENTICATION("实名认证"),
    TELL_FRIEND("邀请好友"),
    ABOUT_BANKCARD("关于银行卡"),
    ABOUT_FAMILYACOUNT("关于亲情账户"),
    FAMILYACOUNT_AGREEMENT("亲情账户协议");

    private final String title;

    HelpTopic(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
