/*
 * Wrapper for one nested DriverPositionBean. SocketPushDispatcher parses DRIVER_POSITION data into
 * it and reads lat and lng from the nested bean.
 */
package anda.travel.passenger.service.socket.message;

public class PushDriverPositionBean {

    private DriverPositionBean driverPositionBean;

    public DriverPositionBean getDriverPositionBean() {
        return driverPositionBean;
    }

    public void setDriverPositionBean(DriverPositionBean pushOrderBean) {
        this.driverPositionBean = pushOrderBean;
    }

}
