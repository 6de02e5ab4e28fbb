/*
 * Bank card view object built from a BankCardEntity by a fastjson round trip, with JSONField names
 * mapping the JSON keys onto its fields. Most getters pass the stored value through
 * AccountEncryptor.decrypt, while setters store values unchanged, so a getter can return something
 * other than what was set. Only phone and cardLimit are returned exactly as stored.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.utils.AccountEncryptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 银行卡VO
 */

public class BankCardVO implements Serializable {

    /**
     * 银行ID
     */
    private String bankId;

    @JSONField(name = "logoUrl")
    private String bankLogoUrl;

    /**
     * 银行名称
     */
    private String bankName;

    /**
     * 银行卡卡号
     */
    @JSONField(name = "bankAccount")
    private String cardNum;

    /**
     * 银行卡类型
     */
    private Integer cardType;

    /**
     * 单笔限额
     */
    @JSONField(name = "singleLimit")
    private String cardLimit;

    /**
     * 银行卡绑定的手机号码
     */
    @JSONField(name = "mobile")
    private String phone;

    @JSONField(name = "passBankcardUuid")
    private String uuid;

    /**
     * Serialises the entity to JSON and parses it back as this class, so only entity properties
     * whose JSON keys match these field names or JSONField names are carried over; a null entity
     * gives null.
     */
    public static BankCardVO createFrom(BankCardEntity bankCardEntity) {
        if (bankCardEntity == null) {
            return null;
        }
        return JSON.parseObject(JSON.toJSONString(bankCardEntity), BankCardVO.class);
    }

    /**
     * Masks all but the last four characters of cardNum, e.g. "1234567890123456" gives "**** ****
     * **** 3456". A value of four characters or fewer follows the mask whole, and null or empty
     * gives an empty string.
     */
    public String getDisplayCardNum() {
        if (TextUtils.isEmpty(cardNum)) {
            return "";
        } else {
            return "**** **** **** " + (cardNum.length() <= 4 ? cardNum : cardNum.substring(cardNum.length() - 4, cardNum.length()));
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUuid() {
        return AccountEncryptor.decrypt(uuid);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    public int getCardType() {
        return AccountEncryptor.decrypt(cardType);
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getBankName() {
        return  AccountEncryptor.decrypt(bankName);
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardLimit() {
        return cardLimit;
    }

    public void setCardLimit(String cardLimit) {
        this.cardLimit = cardLimit;
    }

    public String getBankLogoUrl() {
        return  AccountEncryptor.decrypt(bankLogoUrl);
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }

    public String getBankId() {
        return  AccountEncryptor.decrypt(bankId);
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCardNum() {
        return  AccountEncryptor.decrypt(cardNum);
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
