package anda.travel.passenger.api;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.DriverDetailEntity;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.KinshipListEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.UnReadMsgEntity;
import anda.travel.passenger.data.entity.UploadLogEntity;
import anda.travel.passenger.data.entity.WechatEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户数据资源接口
 *
 */

public interface UserApi {
    /**
     * 获取乘客信息
     */
    @POST("token/user/info/detail")
    Observable<PassengerEntity> getPassengerInfo();

    /**
     * 获取优惠券列表
     *
     * @param nowPage 当前页码
     */
    @FormUrlEncoded
    @POST("token/user/coupon/list")
    Observable<List<CouponEntity>> getCouponList(@Field("nowPage") int nowPage);

    /**
     * 选择用券
     *
     * @param nowPage 当前页码
     */
    @FormUrlEncoded
    @POST("token/user/pay/coupon/list")
    Observable<CouponPayListEntity> getPayCouponList(@Field("nowPage") int nowPage, @Field("orderUuid") String orderUuid);

    /**
     * 获取司机详情
     */
    @POST("token/order/driver/detail")
    Observable<DriverDetailEntity> getDriverDetail(@Query("driverUuid") String driverUuid);

    /**
     * 获取司机评价列表
     *
     * @param driverUuid 司机uuid
     * @param nowPage    当前页码
     */
    @POST("driEvaluateList")
    Observable<List<OrderEvaluationEntity>> getDriverEvaluations(@Query("driverUuid") String driverUuid, @Query("nowPage") int nowPage);

    /**
     * 编辑主账户备注
     *
     * @param uuid 成员uuid
     * @param name 备注名
     */
    @FormUrlEncoded
    @POST("token/user/info/mainFamily/edit")
    Observable<String> editMainFamily(@Field("uuid") String uuid, @Field("nickname") String name);

    /**
     * 添加投诉
     *
     * @param orderUuid 订单uuid
     * @param complain  投诉
     * @param tag       投诉标签
     */
    @FormUrlEncoded
    @POST("token/order/complaint/add")
    Observable<String> addComplaint(@Field("orderUuid") String orderUuid, @Field("complainTag") String tag, @Field("complain") String complain);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("token/logout")
    Observable<String> logout(@FieldMap HashMap<String, Object> map);

    /**
     * 上传个性化设置
     *
     * @param file 图片文件
     */
    @Multipart
    @POST("token/user/info/setting")
    Observable<String> uploadSettings(@Part MultipartBody.Part file);

    /**
     * 上传日志
     *
     * @param fileName 文件名
     * @param file     日志文件
     */
    @Multipart
    @POST("token/log/local/upload")
    Observable<String> uploadLocalLog(@Part("fileName") RequestBody fileName, @Part MultipartBody.Part file);

    /**
     * @return 获取未读消息数量
     */
    @POST("token/user/msg/count")
    Observable<UnReadMsgEntity> getUnreadMsgCount();

    /**
     * 获取活动中心消息列表
     *
     * @param nowPage 当前页码
     */
    @FormUrlEncoded
    @POST("token/user/actMsg/list")
    Observable<List<ActivityCenterEntity>> getActivityMessages(@Field("nowPage") int nowPage);

    /**
     * 释放优惠券
     *
     * @param couponUuid 优惠券uuid
     */
    @POST("token/user/coupon/release")
    Observable<RequestBean> releaseCoupon(@Query("couponUuid") String couponUuid);

    /**
     * 编辑成员备注名
     *
     * @param uuid 被编辑人的uuid
     * @param name 备注名
     */
    @FormUrlEncoded
    @POST("token/user/info/subFamily/edit")
    Observable<String> editSubFamily(@Field("uuid") String uuid, @Field("nickname") String name);

    /**
     * 添加亲情成员信息
     *
     * @param mainAccountNickname 主账户昵称
     * @param subAccountNickname  成员昵称
     * @param subAccountMobile    成员手机号
     */
    @FormUrlEncoded
    @POST("token/user/info/family/add")
    Observable<KinshipEntity> addFamilyMember( @Field("mainAcountNickname") String mainAccountNickname,
                                      @Field("subAccountNickname") String subAccountNickname,
                                      @Field("subAccountMobile") String subAccountMobile);

    /**
     * 个性化设置
     *
     * @param map
     *  soundSetting 提示音： 0设置，1开启，2关闭
     * airConditionerSetting 空调： 0设置，1开启，2关闭
     * vehicleTypeSetting 车型：   0设置，1经济型，2舒适型，3商务型)
     * isAutoRequest  是否自动抢单：  0是、1否
     */
    @FormUrlEncoded
    @POST("token/user/info/setting")
    Observable<String> updateSettings(@FieldMap HashMap<String, Object> map);


    /**
     * 获取亲情账户列表
     */
    @POST("token/user/info/family/list")
    Observable<KinshipListEntity> getFamilyList();

    /**
     * 获取消息列表
     *
     * @param nowPage 当前页
     */
    @FormUrlEncoded
    @POST("token/user/msg/list")
    Observable<List<ActivityCenterEntity>> getMessages(@Field("nowPage") int nowPage);

    /**
     * 获取主账号的下的订单列表
     *
     * @param uuid 成员uuid
     */
    @FormUrlEncoded
    @POST("token/user/info/mainFamily/detail")
    Observable<List<OrderEntity>> getMainFamilyOrders(@Field("uuid") String uuid);

    /**
     * 添加提醒
     *
     * @param map
     * orderUuid 订单uuid
     * phone     电话
     * type      提醒渠道
     */
    @FormUrlEncoded
    @POST("token/order/alarm/add")
    Observable<String> addAlarm(@FieldMap HashMap<String, Object> map);

    /**
     * 获取绑定的银行卡列表
     */
    @POST("token/pass/bank/list")
    Observable<List<BankCardEntity>> getBankCards();

    /**
     * 获取发票列表
     *
     * @param nowPage 当前页码
     */
    @POST("token/user/info/invoice/list")
    Observable<ArrayList<InvoiceEntity>> getInvoices(@Query("nowPage") int nowPage);

    /**
     * 获取子账户的下的订单列表
     *
     * @param uuid 乘客uuid
     */
    @FormUrlEncoded
    @POST("token/user/info/subFamily/detail")
    Observable<List<OrderEntity>> getSubFamilyOrders(@Field("uuid") String uuid);

    /**
     * 添加评价
     *
     * @param map orderUuid   订单uuid isSatisfied 评价等级 0满意 1不满意  rate 评价星级 1-5的整型数据
     *              remarkName 评价备注
     *              rateTag 评价标签 传整型数据 根据评价获取的评价内容 传入对应的评价索引  2 4 6
     */
    @FormUrlEncoded
    @POST("token/order/rate/add")
    Observable<String> addRate(@FieldMap HashMap<String, Object> map);

    /**
     * 获取乘客支付方式
     */
    @POST("token/pay/payType/list")
    Observable<List<PayTypeEntity>> getPayTypes();

    /**
     * 获取余额明细
     *
     * @param nowPage 当前页码
     */
    @POST("token/user/info/balance/list")
    Observable<ArrayList<BalanceDetailEntity>> getBalanceDetails(@Query("nowPage") int nowPage);

    /**
     * 取消主账号绑定
     *
     * @param uuid 成员uuid
     */
    @FormUrlEncoded
    @POST("token/user/info/mainFamily/cancel")
    Observable<String> cancelMainFamily(@Field("uuid") String uuid);

    /**
     * 获取乘客余额支付url
     */
    @FormUrlEncoded
    @POST("token/pay/balance/tradeUrl")
    Observable<String> getBalanceTradeUrl(@FieldMap HashMap<String, Object> map);

    /**
     * 检查认证状态
     */
    @POST("token/user/info/verified")
    Observable<String> getVerificationStatus();

    /**
     * 取消子账号绑定
     *
     * @param uuid 成员uuid
     */
    @FormUrlEncoded
    @POST("token/user/info/subFamily/cancel")
    Observable<String> cancelSubFamily(@Field("uuid") String uuid);

    /**
     * 获取乘客企业账户余额支付url
     */
    @FormUrlEncoded
    @POST("token/pay/corporate/balance/tradeUrl")
    Observable<String> getCorporateBalanceTradeUrl(@FieldMap HashMap<String, Object> map);

    /**
     * 获取上传日志配置
     */
    @POST("config/pass/logBtn")
    Observable<UploadLogEntity> getUploadLogConfig();

    /**
     * 删除银行卡
     *
     * @param bankCardUuid 银行卡uuid
     */
    @FormUrlEncoded
    @POST("token/pass/bank/remove")
    Observable<String> removeBankCard(@Field("passBankcardUuid") String bankCardUuid);

    /**
     * 获取乘客支付宝支付url
     */
    @FormUrlEncoded
    @POST("token/pay/alipay/tradeUrl")
    Observable<String> getAlipayTradeUrl(@FieldMap HashMap<String, Object> map);


    /**
     * 银行卡检测接口
     *
     * @param account 银行卡号
     */
    @FormUrlEncoded
    @POST("token/bank/checkCard")
    Observable<BankCardEntity> checkBankCard(@Field("bankAccount") String account);

    /**
     * 获取乘客微信支付url
     */
    @FormUrlEncoded
    @POST("token/pay/wx/tradeUrl")
    Observable<WechatEntity> getWechatTradeUrl(@FieldMap HashMap<String, Object> map);

    /**
     * 获取乘客可充值设置列表
     */
    @FormUrlEncoded
    @POST("token/user/info/rechargeSetting/list")
    Observable<List<RechargeEntity>> getRechargeSettings(@FieldMap HashMap<String, Object> map);

    /**
     * 乘客支付宝充值接口
     */
    @FormUrlEncoded
    @POST("token/pay/alipay/recharge")
    Observable<String> alipayRecharge(@FieldMap HashMap<String, Object> map);

    /**
     * 乘客微信充值接口
     */
    @FormUrlEncoded
    @POST("token/pay/wx/recharge")
    Observable<WechatEntity> wechatRecharge(@FieldMap HashMap<String, Object> map);

    /**
     * 添加发票
     *
     * @param map
     *            orderUuid	订单uuid
     *			 headType	抬头类型 1：单位  2：个人
     *			 headMsg	抬头信息
     *			 taxpayersNum	纳税人识别码
     *			 contactsMobile	联系人手机号
     *			 contactsEmail	联系人邮箱
     */
    @FormUrlEncoded
    @POST("token/user/info/invoice/add")
    Observable<InvoiceEntity> addInvoice(@FieldMap HashMap<String, Object> map);

    /**
     * 上传录音文件
     */
    @FormUrlEncoded
    @POST("token/recording")
    Observable<RequestBean> uploadRecording(@FieldMap HashMap<String, Object> map);

    /**
     * 银行卡绑定接口
     * @param map
     * passBankcardParams 参数
     * payCode 银行卡验证码
     * lat 纬度
     * lng 经度
     */
    @FormUrlEncoded
    @POST("token/pass/bank/binding")
    Observable<BankCardEntity> bindBankCard(@FieldMap HashMap<String, String> map);

    /**
     * 验证银行卡验证码是否正确
     * @param map
     * passBankcardUuid 卡 Uuid
     * payCode 卡验证码
     */
    @FormUrlEncoded
    @POST("token/pass/bank/validateCode")
    Observable<String> validateBankCode(@FieldMap HashMap<String, String> map);

    /**
     * 获取乘客支付方式
     * @param map
     * type 1 包车 2 代驾 4 城际 5 拼车 6 正常
     * originUuid   城际出发区域
     * destUuid 城际目的地区域
     */
    @FormUrlEncoded
    @POST("token/pay/payType/list")
    Observable<List<PayTypeEntity>> getPayTypesWithParams(@FieldMap HashMap<String, Object> map);

    /**
     * 亲情账户支付
     * 用于在充值、用车和包车时获取支付金额
     * @param map
     * 	balance 金额
     * 	couponUuid 优惠券uuid
     * 	orderUuid 订单uuid
     * 	huabeiPeriod 分期时长
     * 	currentPage 1:亲情账户充值 2:优惠券  3:普通用车  4:拼车  5:城际  6:包车 7:代驾
     */
    @FormUrlEncoded
    @POST("token/pay/family/tradeUrl")
    Observable<String> getFamilyTradeUrl(@FieldMap HashMap<String, Object> map);

    /**
     * 通过银行卡获取银行支付验证码请求接口
     * @param map
     * 	bankCardUuid:银行卡uuid
     * 	payCode:银行卡验证码
     * 	orderUuid:订单uuid(如果是充值，则传“no”)
     * 	lat:纬度
     * 	lng:经度
     */
    @FormUrlEncoded
    @POST("token/bank/getPayCode")
    Observable<String> getBankPayCode(@FieldMap HashMap<String, String> map);

    /**
     * 获取乘客银行卡支付url
     * @param map
     * type 1 包车 2 代驾 4 城际 5 拼车 6 正常
     * payeeParams 参数
     * verificationCode 银行卡验证码
     * lat 纬度
     * lng 经度
     */
    @FormUrlEncoded
    @POST("token/pay/bankCard/tradeUrl")
    Observable<BankcardPayResult> getBankCardTradeUrl(@FieldMap HashMap<String, Object> map);

    /**
     * 通过银行卡获取银行充值验证码请求接口
     * @param map
     * 	bankCardUuid:银行卡uuid
     * 	rechargeCode:银行卡验证码
     * 	lat:纬度 	Double
     * 	lng:经度 	Double
     */
    @FormUrlEncoded
    @POST("token/bankCard/getRechargeCode")
    Observable<String> getBankCardRechargeCode(@FieldMap HashMap<String, String> map);

    /**
     * 获取乘客银行卡充值申请接口
     * @param map
     * 	rechargeSettingUuid:充值设置uuid
     * 	rechargeAmount:充值金额  Double
     * 	orderPrice:订单金额  Double
     * 	lat:纬度 	Double
     * 	lng:经度 	Double
     */
    @FormUrlEncoded
    @POST("token/pay/bankCard/recharge")
    Observable<BankcardPayResult> bankCardRecharge(@FieldMap HashMap<String, Object> map);

    /**
     * 获取乘客银行卡充值确认接口
     * @param map
     * 	bankCardUuid:银行卡uuid
     * 	rechargeCode:银行卡验证码
     * 	lat:纬度 	Double
     * 	lng:经度 	Double
     */
    @FormUrlEncoded
    @POST("token/pay/bankCard/rechargeCheck")
    Observable<BankcardRechargeResult> checkBankCardRecharge(@FieldMap HashMap<String, Object> map);
    /**
     * 兑换优惠券
     *
     * @param map redeemCodeUuid 兑换码uuid
     *          user 乘客
     *          lng 经度
     *          lat 纬度
     */
    @FormUrlEncoded
    @POST("token/redeemCode/redeemCoupon")
    Observable<List<CouponEntity>> redeemCoupon(@FieldMap HashMap<String, Object> map);

    /**
     * 乘客现金支付接口
     * @param map
     * currentPage 1:亲情账户充值 2:优惠券  3:正常用车  4:拼车  5:城际  6:包车 7:代驾
     * orderUuid 订单uuid
     * taxiCode 车辆信息
     * orderPrice 订单价格
     * lat 纬度
     * lng 经度
     */
    @FormUrlEncoded
    @POST("token/pay/cash")
    Observable<CashPayEntity> cashPay(@FieldMap HashMap<String, Object> map);
}
