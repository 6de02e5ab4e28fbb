/*
 * Holds one kinship link between a paying main account and a sub account, with its trip count and
 * amount spent. The fields are public, and createFrom fills them from a KinshipEntity through a
 * fastjson round trip in which the @JSONField names map the mainAccount and subAccount keys onto
 * the payer and beneficiary fields.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.KinshipEntity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class KinshipVO implements Serializable {
    public String uuid;
    /**
     * 1:发起方 0:被发起方
     */
    public int isPayer;
    @JSONField(name = "mainAccountNickname")
    public String payerName;

    @JSONField(name = "mainAccountMobile")
    public String payerPhone;

    @JSONField(name = "subAccountNickname")
    public String benificiaryName;

    @JSONField(name = "subAccountMobile")
    public String benificiaryPhone;

    /**
     * 行程数
     */
    @JSONField(name = "travelNum")
    public int times;
    /**
     * 累计消耗
     */
    @JSONField(name = "payAmount")
    public double money;

    public KinshipVO() {
    }

    /**
     * Presets only the payer flag; every other field keeps its Java default.
     */
    public KinshipVO(int isPayer) {
        this.isPayer = isPayer;
    }

    public static KinshipVO createFrom(KinshipEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), KinshipVO.class);
    }
}
