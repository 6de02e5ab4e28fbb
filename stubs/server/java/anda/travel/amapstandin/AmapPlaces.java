// Stand-in for AMap's web services (route planning, POI search, reverse geocoding), which the
// AMap search SDK reaches over the network and which can't be had here. The Robolectric shadows
// of this package answer the SDK's calls at its boundary, each computed from its input only:
// a straight-line drive route, places named after the keyword around the city's centre, and an
// address naming the district and the point. Register them in robolectric.properties:
//   instrumentedPackages=com.amap.api.services
//   shadows=anda.travel.amapstandin.ShadowRouteSearch,anda.travel.amapstandin.ShadowPoiSearch,anda.travel.amapstandin.ShadowGeocodeSearch
package anda.travel.amapstandin;

/** The cities the stand-ins know (those the replacement server opens), and distances */
final class AmapPlaces {

    /** adcode, city, district, province, lat, lng of each city's centre */
    static final String[][] CITIES = {
            {"340100", "合肥市", "蜀山区", "安徽省", "31.820587", "117.227239"},
            {"340200", "芜湖市", "镜湖区", "安徽省", "31.352859", "118.433065"},
    };

    private AmapPlaces() {
    }

    /** The city named by name or adcode; the first one for anything else */
    static String[] city(String nameOrAdcode) {
        if (nameOrAdcode != null) {
            for (String[] city : CITIES) {
                if (city[0].equals(nameOrAdcode) || city[1].equals(nameOrAdcode)
                        || (!nameOrAdcode.isEmpty() && city[1].startsWith(nameOrAdcode))) {
                    return city;
                }
            }
        }
        return CITIES[0];
    }

    /** The city whose centre is nearest the point */
    static String[] nearestCity(double lat, double lng) {
        String[] best = CITIES[0];
        for (String[] city : CITIES) {
            if (distanceMeters(lat, lng, lat(city), lng(city)) < distanceMeters(lat, lng, lat(best), lng(best))) {
                best = city;
            }
        }
        return best;
    }

    static double lat(String[] city) {
        return Double.parseDouble(city[4]);
    }

    static double lng(String[] city) {
        return Double.parseDouble(city[5]);
    }

    /** Straight-line distance (haversine), metres */
    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
