// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Endpoints of the start and the data layer's start-up: open cities, businesses and car
// types of a city, system config, the app config, log-upload switch, upgrade check, home ads
// (PassengerApiService, UserApi). Answers come from the seed (Seed), which tests may change.
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.data.entity.UploadLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommonEndpoints {

    private final Store store;

    CommonEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("common/open/list", call -> new ArrayList<>(store.seed.openCities));
        routes.put("common/business/list", call -> listOf(store.seed.businesses.get(call.require("adcode"))));
        routes.put("common/carType/list", call -> listOf(store.seed.carTypes.get(adcodeOf(call.require("adcode")))));
        routes.put("config/sys", call -> store.seed.sysConfig);
        routes.put("config/pass/logBtn", this::uploadLogConfig);
        routes.put("token/log/local/upload", this::uploadLog);
        routes.put("config/version/upgrade", this::checkUpgrade);
        routes.put("common/ad/list", call -> new ArrayList<>(store.seed.homeAds));
        // the app config ConfigLoader loads: PassengerRepository.fetchAppConfig() calls
        // UserApi.getVerificationStatus() and parses the data as util.session.AppConfig
        routes.put("token/user/info/verified", call -> new LinkedHashMap<>(store.seed.appConfig));
    }

    /** The city of a business uuid (HomePresenter / AirportPresenter send the business's uuid as "adcode"), else the code itself */
    private String adcodeOf(String adcodeOrBusiUuid) {
        for (List<anda.travel.passenger.data.entity.BusinessEntity> list : store.seed.businesses.values()) {
            for (anda.travel.passenger.data.entity.BusinessEntity business : list) {
                if (adcodeOrBusiUuid.equals(business.getUuid())) {
                    return business.getAdcode();
                }
            }
        }
        return adcodeOrBusiUuid;
    }

    private static <T> List<T> listOf(List<T> list) {
        return list == null ? Collections.<T>emptyList() : new ArrayList<>(list);
    }

    private Object uploadLogConfig(Call call) {
        UploadLogEntity entity = new UploadLogEntity();
        entity.setUploadLogStatus(store.seed.uploadLogStatus);
        return entity;
    }

    /** 上传本地日志 (LogUploadPresenter): fileName + the file part logFile, kept under files/log/<passenger>/<fileName>.txt */
    private Object uploadLog(Call call) {
        Call.Upload file = call.files.get("logFile");
        if (file == null || file.bytes.length == 0) {
            throw new ApiError(ApiError.PARAM_ERROR, "缺少日志文件");
        }
        String path = "files/log/" + call.passenger().uuid + "/" + call.require("fileName") + ".txt";
        store.uploads.put(path, new ServedFile("text/plain; charset=utf-8", file.bytes));
        return store.seed.baseUrl + path;
    }

    /** 检查更新: versionNo (the app's version code) against the latest published version */
    private Object checkUpgrade(Call call) {
        int versionNo = call.intParam("versionNo", 0);
        Seed seed = store.seed;
        UpgradeEntity upgrade = new UpgradeEntity();
        upgrade.setUpdate(versionNo < seed.latestVersionCode);
        upgrade.setUsed(versionNo >= seed.minUsableVersionCode);
        if (upgrade.isUpdate()) {
            upgrade.setUpdTitle("发现新版本 " + String.join(".", String.valueOf(seed.latestVersionCode).split("")));
            upgrade.setUpdContent(seed.upgradeContent);
            upgrade.setUpdUrl(seed.upgradeUrl);
            upgrade.setFileSize(seed.upgradeFileSize);
        }
        return upgrade;
    }
}
