package anda.travel.passenger.api;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.FeedbackEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 乘客公共接口：登录、配置、城市与业务、常用地址、反馈
 *
 */
public interface PassengerApiService {

    /**
     * 发送验证码
     * @param type 类型 1:登录
     * @param mobile 手机号
     */
    @FormUrlEncoded
    @POST("common/identifyCode/send")
    Observable<String> sendCode(@Field("type") int type, @Field("mobile") String mobile);

    /**
     * 验证码登录
     * @param map 定位参数、mobile、identifyCode、设备信息
     */
    @FormUrlEncoded
    @POST("login")
    Observable<PassengerEntity> login(@FieldMap HashMap<String, Object> map);

    /**
     * 第三方登录（绑定手机号）
     * @param map 定位参数、openId、nickName、headImgUrl、channel、isCover、mobile、identifyCode、设备信息
     */
    @FormUrlEncoded
    @POST("login/thirdParty")
    Observable<PassengerEntity> thirdPartyLogin(@FieldMap HashMap<String, Object> map);

    /**
     * 用 token 登录
     * @param token token
     * @param adcode 当前区域编码
     * @param source 来源
     */
    @FormUrlEncoded
    @POST("login/token")
    Observable<PassengerEntity> loginByToken(@Field("token") String token, @Field("adcode") String adcode, @Field("source") int source);

    /**
     * 校验 token
     * @param token token
     */
    @FormUrlEncoded
    @POST("token/check")
    Observable<RequestBean> requestToken(@Field("token") String token);

    /**
     * 检查更新
     * @param map 定位参数、platform、versionNo、type
     */
    @FormUrlEncoded
    @POST("config/version/upgrade")
    Observable<UpgradeEntity> checkUpgrade(@FieldMap HashMap<String, Object> map);

    /**
     * 获取系统配置
     */
    @POST("config/sys")
    Observable<SysConfigEntity> getSysConfig();

    /**
     * 获取已开通业务的城市
     */
    @POST("common/open/list")
    Observable<ArrayList<OpenListEntity>> getOpenList();

    /**
     * 获取城市列表
     * @param type 业务类型
     */
    @FormUrlEncoded
    @POST("common/city/list")
    Observable<List<CityEntity>> getCityList(@Field("type") int type);

    /**
     * 获取城市开通的业务
     * @param adcode 城市编码
     */
    @FormUrlEncoded
    @POST("common/business/list")
    Observable<List<BusinessEntity>> getBusinessList(@Field("adcode") String adcode);

    /**
     * 获取城市的车型
     * @param adcode 城市编码
     */
    @FormUrlEncoded
    @POST("common/carType/list")
    Observable<List<CarTypeEntity>> getCarTypes(@Field("adcode") String adcode);

    /**
     * 获取机场/火车站列表
     * @param map lng、lat、adcode、busiUuid、type
     */
    @FormUrlEncoded
    @POST("common/airport/list")
    Observable<ArrayList<AirportEntity>> getAirportList(@FieldMap HashMap<String, Object> map);

    /**
     * 获取客运城市列表
     * @param map type 业务类型，city 城市名
     */
    @FormUrlEncoded
    @POST("common/bus/city/list")
    Observable<List<BusCityEntity>> getBusCities(@FieldMap HashMap<String, String> map);

    /**
     * 获取附近车辆
     * @param busiUuid 业务uuid
     * @param lat 纬度
     * @param lng 经度
     */
    @FormUrlEncoded
    @POST("common/car/nearby")
    Observable<List<CarEntity>> getNearbyCars(@Field("busiUuid") String busiUuid, @Field("lat") double lat, @Field("lng") double lng);

    /**
     * 预估费用，返回以车型为键的计价结果
     * @param busiUuid 业务uuid
     * @param lat 当前纬度
     * @param lng 当前经度
     * @param planTrip 预估里程
     * @param planTime 预估时长
     * @param adcode 区域编码
     * @param typeTime 1:实时 2:预约
     * @param originLng 出发地经度
     * @param originLat 出发地纬度
     * @param destLng 目的地经度
     * @param destLat 目的地纬度
     * @param modelId 车型/座位数
     * @param isBackRoute 是否返程
     */
    @FormUrlEncoded
    @POST("common/fare/estimate")
    Observable<String> estimatePrice(@Field("busiUuid") String busiUuid,
                                     @Field("lat") double lat,
                                     @Field("lng") double lng,
                                     @Field("planTrip") long planTrip,
                                     @Field("planTime") long planTime,
                                     @Field("adcode") String adcode,
                                     @Field("typeTime") int typeTime,
                                     @Field("originLng") double originLng,
                                     @Field("originLat") double originLat,
                                     @Field("destLng") double destLng,
                                     @Field("destLat") double destLat,
                                     @Field("modelId") int modelId,
                                     @Field("isBackRoute") int isBackRoute);

    /**
     * 获取首页广告
     */
    @POST("common/ad/list")
    Observable<ArrayList<HomeAdEntity>> getHomeAds();

    /**
     * 保存常用地址
     * @param map type 1:家 2:公司，adcode、province、city、address、addressTitle、lng、lat、poiId
     */
    @FormUrlEncoded
    @POST("token/address/common/save")
    Observable<AddressEntity> saveCommonAddress(@FieldMap HashMap<String, Object> map);

    /**
     * 获取常用地址
     * @param type 1:家 2:公司
     */
    @FormUrlEncoded
    @POST("token/address/common/detail")
    Observable<AddressEntity> getCommonAddress(@Field("type") int type);

    /**
     * 获取全部常用地址
     */
    @POST("token/address/common/list")
    Observable<ArrayList<AddressEntity>> getCommonAddresses();

    /**
     * 搜索历史地址
     * @param keyword 关键字
     */
    @FormUrlEncoded
    @POST("token/address/history/search")
    Observable<List<AddressEntity>> searchAddresses(@Field("keyword") String keyword);

    /**
     * 在线搜索地址
     * @param keyword 关键字
     */
    @FormUrlEncoded
    @POST("common/address/search")
    Observable<List<AddressEntity>> searchAddressesOnline(@Field("keyword") String keyword);

    /**
     * 获取评价/捎话标签
     */
    @FormUrlEncoded
    @POST("token/tag/list")
    Observable<List<TagEntity>> getTagList(@FieldMap HashMap<String, String> map);

    /**
     * 获取求助标签
     */
    @POST("token/tag/help/list")
    Observable<List<TagEntity>> getTagListA();

    /**
     * 获取投诉标签
     */
    @POST("token/tag/complain/list")
    Observable<List<TagEntity>> getTagListB();

    /**
     * 获取取消原因标签
     */
    @POST("token/tag/cancel/list")
    Observable<List<TagEntity>> getTagListC();

    /**
     * 获取备注标签
     */
    @POST("token/tag/remark/list")
    Observable<ArrayList<TagEntity>> getTagArrayList();

    /**
     * 获取客服问题列表
     */
    @FormUrlEncoded
    @POST("token/custom/list")
    Observable<List<CustomEntity>> getCustomList(@FieldMap HashMap<String, String> map);

    /**
     * 获取反馈列表
     * @param map nowPage 页码
     */
    @FormUrlEncoded
    @POST("token/feedback/list")
    Observable<List<FeedbackEntity>> getFeedbackList(@FieldMap HashMap<String, Integer> map);

    /**
     * 提交反馈（无图片）
     * @param map title、content
     */
    @FormUrlEncoded
    @POST("token/feedback/add")
    Observable<String> submitFeedback(@FieldMap Map<String, String> map);

    /**
     * 提交反馈（带图片）
     * @param map title、content
     * @param files 图片
     */
    @Multipart
    @POST("token/feedback/add")
    Observable<String> submitFeedback(@QueryMap HashMap<String, String> map, @Part MultipartBody.Part[] files);
}
