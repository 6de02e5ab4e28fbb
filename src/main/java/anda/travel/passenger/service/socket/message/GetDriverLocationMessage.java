/*
 * Socket request for a driver's location. The constructor stores the driver UUID and tags the
 * message as GET_LOCATION. appid stays null until setAppid is called.
 */
package anda.travel.passenger.service.socket.message;

import anda.travel.passenger.service.socket.message.base.Message;
import anda.travel.passenger.service.socket.message.base.MessageType;

public class GetDriverLocationMessage extends Message {

    private String driverUuid;
    private String appid ;
    /**
     * The type goes through the inherited setter, so the base Message carries GET_LOCATION.
     */
    public GetDriverLocationMessage(String driverUuid) {
        this.driverUuid = driverUuid;
        setType(MessageType.GET_LOCATION);
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
