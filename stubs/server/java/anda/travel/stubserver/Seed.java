// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// The server's initial data, all in one place: open cities, businesses and car types per
// city, system config, the app config (H5 addresses), the published app version, home ads,
// the server's own drivers, and the files / H5 pages it serves. Tests change these fields
// (StubServer.seed()) before or between calls; StubServer.reset() puts the standard set back.
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.entity.VehLvsBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Seed {

    /** Business ids the app tests by value (MainActivity, HomeControlsFragment...) */
    public static final String BUSI_TAXI = "ENTBUSINESS100000000000000000001";
    public static final String BUSI_SPECIAL = "ENTBUSINESS100000000000000000002";
    public static final String BUSI_AIRPORT = "ENTBUSINESS100000000000000000003";
    public static final String BUSI_BUS = "ENTBUSINESS100000000000000000004";
    public static final String BUSI_RENT = "ENTBUSINESS100000000000000000006";
    public static final String BUSI_INTERCITY = "ENTBUSINESS100000000000000000007";

    public static final String HEFEI = "340100";
    public static final String WUHU = "340200";

    /** Base address of this server, for the URLs it hands out (images, H5 pages) */
    public final String baseUrl;

    /** common/open/list */
    public final List<OpenListEntity> openCities = new ArrayList<>();
    /** common/business/list, by adcode */
    public final Map<String, List<BusinessEntity>> businesses = new LinkedHashMap<>();
    /** common/carType/list, by adcode */
    public final Map<String, List<CarTypeEntity>> carTypes = new LinkedHashMap<>();
    /** config/sys */
    public SysConfigEntity sysConfig;
    /**
     * The app config (the app's util.session.AppConfig: H5 addresses, share address, WeChat
     * parameters, switches), field name → value
     */
    public final Map<String, Object> appConfig = new LinkedHashMap<>();
    /** config/pass/logBtn: 1 the app uploads its log */
    public int uploadLogStatus = 0;

    /** config/version/upgrade: the latest published version (its name the digits of the code: 122 is 1.2.2) */
    public int latestVersionCode = 122;
    /** versions below this one can't be used any more (forced upgrade) */
    public int minUsableVersionCode = 0;
    public String upgradeContent = "1. 优化叫车体验\n2. 修复已知问题";
    public String upgradeUrl;
    /** KB */
    public int upgradeFileSize = 20480;

    /** common/ad/list */
    public final List<HomeAdEntity> homeAds = new ArrayList<>();

    /** token/custom/list: 客服中心的常见问题, each an H5 page of this server */
    public final List<CustomEntity> faqs = new ArrayList<>();

    /** The server's own drivers, who take the orders */
    public final List<Driver> drivers = new ArrayList<>();

    /** How long an SMS code stays valid, ms */
    public long smsCodeLifetime = 5 * 60 * 1000L;

    /** Files served as they are (GET/POST on their path): images, H5 pages */
    public final Map<String, ServedFile> files = new LinkedHashMap<>();

    public Seed(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The standard data set */
    public static Seed standard(String baseUrl) {
        Seed seed = new Seed(baseUrl);

        seed.openCities.add(openCity(HEFEI, "合肥市", 1, 31.82057, 117.227308));
        seed.openCities.add(openCity(WUHU, "芜湖市", 0, 31.352859, 118.433065));

        List<BusinessEntity> hefei = new ArrayList<>();
        hefei.add(business(seed, HEFEI, BUSI_SPECIAL, "专车", 1, 2, false, "经济型", "舒适型", "商务型"));
        hefei.add(business(seed, HEFEI, BUSI_TAXI, "出租车", 1, 1, false, "出租车"));
        hefei.add(business(seed, HEFEI, BUSI_AIRPORT, "接送机", 1, 3, false, "经济型", "舒适型"));
        hefei.add(business(seed, HEFEI, BUSI_BUS, "客运", 1, 4, false, "大巴"));
        hefei.add(business(seed, HEFEI, BUSI_INTERCITY, "城际", 1, 7, false, "拼车"));
        hefei.add(business(seed, HEFEI, BUSI_RENT, "租车", 1, 6, false, "经济型"));
        seed.businesses.put(HEFEI, hefei);
        List<BusinessEntity> wuhu = new ArrayList<>();
        wuhu.add(business(seed, WUHU, BUSI_SPECIAL, "专车", 1, 2, false, "经济型", "舒适型"));
        wuhu.add(business(seed, WUHU, BUSI_TAXI, "出租车", 2, 1, false, "出租车"));
        seed.businesses.put(WUHU, wuhu);

        seed.carTypes.put(HEFEI, new ArrayList<>(Arrays.asList(
                carType(seed, "CARTYPE" + HEFEI + "01", "经济型", 4),
                carType(seed, "CARTYPE" + HEFEI + "02", "舒适型", 4),
                carType(seed, "CARTYPE" + HEFEI + "03", "商务型", 6))));
        seed.carTypes.put(WUHU, new ArrayList<>(Arrays.asList(
                carType(seed, "CARTYPE" + WUHU + "01", "经济型", 4),
                carType(seed, "CARTYPE" + WUHU + "02", "舒适型", 4))));

        SysConfigEntity sys = new SysConfigEntity();
        sys.setServerPhone("400-888-6666");
        sys.setEmergency_methods("1");
        sys.setLowestAmount("100");
        sys.setFreeShippingAmount("200");
        sys.setInvoiceContent("客运服务费");
        sys.setIntroduction("安达出行是一个提供专车、出租车、城际、客运和租车服务的出行平台。");
        sys.setCopyright("Copyright © 2018 安达出行 版权所有");
        sys.setClientLog_pass("0");
        sys.setCityLat("31.82057");
        sys.setCityLng("117.227308");
        sys.setRchgInlet(1);
        sys.setNaviStrategy(0);
        seed.sysConfig = sys;

        // H5 pages the app opens (about, agreement, rules...), served by this server
        page(seed, "agreement", "用户协议", "欢迎使用安达出行。使用本应用即表示您同意本协议。");
        page(seed, "privacy", "隐私政策", "我们仅在提供服务所需的范围内使用您的个人信息。");
        page(seed, "legal", "法律条款与规则", "安达出行法律条款与平台规则。");
        page(seed, "cancel-rule", "取消规则", "司机接单后取消订单可能产生取消费。");
        page(seed, "cancel-rule-driver", "取消规则", "司机原因取消订单，乘客无需支付费用。");
        page(seed, "price-rule", "计价规则", "起步价 + 里程费 + 时长费。");
        page(seed, "invoice-rule", "开票规则", "行程结束后可申请开具发票。");
        page(seed, "invoice-note", "开票说明", "发票内容为客运服务费。");
        page(seed, "family-about", "关于亲友账户", "亲友账户可为家人代付车费。");
        page(seed, "family-agreement", "亲友账户协议", "开通亲友账户即表示您同意本协议。");
        page(seed, "bankcard-about", "关于银行卡", "绑定银行卡后可用银行卡支付。");
        page(seed, "realname", "实名认证说明", "根据相关规定，乘车前需完成实名认证。");
        page(seed, "share", "行程分享", "行程分享");
        page(seed, "ad-1", "新用户专享", "新用户注册即送优惠券。");
        page(seed, "ad-2", "充值优惠", "充值满 100 元送 10 元。");
        seed.appConfig.put("userProtocolUrl", seed.h5("agreement"));
        seed.appConfig.put("privacyProtocolUrl", seed.h5("privacy"));
        seed.appConfig.put("rulesUrl", seed.h5("legal"));
        seed.appConfig.put("pricingUrl", seed.h5("price-rule"));
        seed.appConfig.put("cancelRuleUrl", seed.h5("cancel-rule"));
        seed.appConfig.put("cancelRuleUrlForDriver", seed.h5("cancel-rule-driver"));
        seed.appConfig.put("invoiceRuleUrl", seed.h5("invoice-rule"));
        seed.appConfig.put("h5Url", seed.h5("invoice-note"));
        seed.appConfig.put("realNameAuthUrl", seed.h5("realname"));
        seed.appConfig.put("aboutFamilyAccountUrl", seed.h5("family-about"));
        seed.appConfig.put("familyAgreementUrl", seed.h5("family-agreement"));
        seed.appConfig.put("aboutBankCardUrl", seed.h5("bankcard-about"));
        seed.appConfig.put("shareUrl", seed.h5("share"));
        seed.appConfig.put("wechatAppId", "");
        seed.appConfig.put("wechatAppSecret", "");
        seed.appConfig.put("certSwitch", "true");
        seed.appConfig.put("cardSwitch", "true");
        seed.appConfig.put("kinshipSwitch", "true");
        seed.appConfig.put("interval", 10);

        seed.upgradeUrl = baseUrl + "files/app/passenger-1.2.2.apk";
        seed.files.put("files/app/passenger-1.2.2.apk",
                new ServedFile("application/vnd.android.package-archive", new byte[]{'P', 'K', 3, 4}));

        faq(seed, "faq-cancel", "如何取消订单？", "在行程页面点击“取消订单”，按提示选择取消原因即可。");
        faq(seed, "faq-invoice", "如何开具发票？", "在“钱包 - 发票”中选择行程或金额申请开票。");
        faq(seed, "faq-lost", "物品遗失怎么办？", "请在行程详情中联系司机，或拨打客服电话。");

        seed.homeAds.add(ad(seed, "AD0000000000000000000000000001", "新用户专享", 1, 2, 0, seed.h5("ad-1")));
        seed.homeAds.add(ad(seed, "AD0000000000000000000000000002", "充值优惠", 2, 1, 2, seed.h5("ad-2")));
        seed.homeAds.add(ad(seed, "AD0000000000000000000000000003", "邀请好友", 5, 1, 1, ""));

        seed.drivers.add(new Driver("DRIVER0000000000000000000000001", "王师傅", "13900000001",
                "皖A·D1234", "白色 大众帕萨特", 4.9, 1024, 31.8215, 117.2291, seed.image("files/driver/1.png")));
        seed.drivers.add(new Driver("DRIVER0000000000000000000000002", "李师傅", "13900000002",
                "皖A·B5678", "黑色 丰田凯美瑞", 4.8, 512, 31.8180, 117.2240, seed.image("files/driver/2.png")));
        return seed;
    }

    /** Address of an H5 page this server serves */
    public String h5(String name) {
        return baseUrl + "h5/" + name;
    }

    /** Registers a placeholder image at path and gives its address */
    public String image(String path) {
        files.put(path, new ServedFile("image/png", ServedFile.PLACEHOLDER_PNG));
        return baseUrl + path;
    }

    private static void page(Seed seed, String name, String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        seed.files.put("h5/" + name, new ServedFile("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)));
    }

    private static void faq(Seed seed, String name, String title, String text) {
        page(seed, name, title, text);
        CustomEntity faq = new CustomEntity();
        faq.setTitle(title);
        faq.setLinkUrl(seed.h5(name));
        seed.faqs.add(faq);
    }

    public static OpenListEntity openCity(String adcode, String name, int isDefault, double lat, double lng) {
        OpenListEntity city = new OpenListEntity();
        city.setAdcode(adcode);
        city.setCityName(name);
        city.setIsDefault(isDefault);
        city.setLat(lat);
        city.setLng(lng);
        return city;
    }

    /**
     * @param status 1 开通 2 未开通
     * @param isDefault the placeholder business of a city not open (the app then refuses a destination)
     * @param type   业务类型, the number ending entBusiUuid (1 出租车 2 专车 3 接送机 4 客运 6 租车 7 城际):
     *               the trip type the app's 我的行程 tabs ask for (NewRouteListFragment: 6 租车, 7 城际)
     */
    public static BusinessEntity business(Seed seed, String adcode, String entBusiUuid, String label, int status,
                                          int type, boolean isDefault, String... levels) {
        BusinessEntity business = new BusinessEntity();
        business.setUuid("BUSI" + adcode + entBusiUuid.substring(entBusiUuid.length() - 3));
        business.setEntBusiUuid(entBusiUuid);
        business.setAdcode(adcode);
        business.setLabel(label);
        business.setStatus(status);
        business.setType(type);
        business.setTypeTime(2);
        business.setTypeFare(1);
        business.setTypeTip(1);
        business.setTypePassChange(1);
        business.setTypeRemark(1);
        business.setTypeService(0);
        business.setIsShareOpen(0);
        business.setDefault(isDefault);
        business.setCarImgUrl(seed.image("files/car/" + entBusiUuid.substring(entBusiUuid.length() - 3) + ".png"));
        List<VehLvsBean> lvs = new ArrayList<>();
        for (String level : levels) {
            VehLvsBean lv = new VehLvsBean();
            lv.setName(level);
            lvs.add(lv);
        }
        business.setVehLvs(lvs);
        return business;
    }

    public static CarTypeEntity carType(Seed seed, String uuid, String name, int seating) {
        CarTypeEntity type = new CarTypeEntity();
        type.setUuid(uuid);
        type.setName(name);
        type.setSeating(seating);
        type.setPic(seed.image("files/cartype/" + uuid + ".png"));
        return type;
    }

    /**
     * @param type     1 顶部广告 2 打开页 4 客运页广告 5 侧栏广告
     * @param jumpType 1 应用内 2 外部链接
     * @param pageType 1 邀请好友 2 充值优惠 3 意见反馈
     */
    public static HomeAdEntity ad(Seed seed, String uuid, String title, int type, int jumpType, int pageType, String href) {
        HomeAdEntity ad = new HomeAdEntity();
        ad.setUuid(uuid);
        ad.setTitle(title);
        ad.setType(type);
        ad.setJumpType(jumpType);
        ad.setPageType(pageType);
        ad.setHref(href);
        ad.setImgUrl(seed.image("files/ad/" + uuid + ".png"));
        return ad;
    }
}
