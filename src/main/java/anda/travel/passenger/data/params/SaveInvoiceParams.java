/*
 * Request data for issuing an invoice. Each field is a plain property with a getter and a setter,
 * and nothing is validated. The int code fields default to 0, which matches none of the codes
 * listed in the field comments, so callers must set them. Money and order IDs are kept as text, in
 * the format the caller gives.
 */
package anda.travel.passenger.data.params;

/**
 * 开发票的参数
 */
public class SaveInvoiceParams {

    /**
     * 开票类型 1:按行程开票 2:按金额开票
     */
    private int type;
    /**
     * 行程开票的订单uuid，多个用逗号隔开
     */
    private String orderUuids;
    /**
     * 按金额开票的金额
     */
    private String money;
    /**
     * 发票抬头
     */
    private String header;
    /**
     * 发票内容
     */
    private String content;
    /**
     * 收件人
     */
    private String recipient;
    /**
     * 收件人手机号
     */
    private String mobile;
    /**
     * 所在地区
     */
    private String area;
    /**
     * 详细地址
     */
    private String detailAddress;
    /**
     * 电子发票的接收邮箱
     */
    private String emailAddress;
    /**
     * 抬头类型 1:个人 2:单位
     */
    private int headerType;
    /**
     * 税号
     */
    private String dutyParagraph;
    /**
     * 发票类型 1:电子发票 2:纸质发票
     */
    private int passInvoiceType;
    /**
     * 备注
     */
    private String remark;

    public int getType() {
        return type;
    }

    /**
     * The field comment lists 1 (by trip) and 2 (by amount); any int is stored as given, and the
     * default 0 is neither.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getOrderUuids() {
        return orderUuids;
    }

    /**
     * Comma-separated order UUIDs: two orders give "uuid1,uuid2". The string is neither split nor
     * checked here.
     */
    public void setOrderUuids(String orderUuids) {
        this.orderUuids = orderUuids;
    }

    public String getMoney() {
        return money;
    }

    /**
     * The amount is kept as a string, so its format is up to the caller; nothing here parses it.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public int getHeaderType() {
        return headerType;
    }

    /**
     * The field comment lists 1 (personal) and 2 (company); any other int is stored unchanged.
     */
    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    /**
     * The tax number is stored as given, whatever headerType is set to.
     */
    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public int getPassInvoiceType() {
        return passInvoiceType;
    }

    /**
     * The field comment lists 1 (electronic) and 2 (paper); the default 0 is neither until this
     * setter is called.
     */
    public void setPassInvoiceType(int passInvoiceType) {
        this.passInvoiceType = passInvoiceType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
