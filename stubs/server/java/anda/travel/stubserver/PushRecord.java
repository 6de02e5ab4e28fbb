// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// A push to a passenger over the long connection: sent when the passenger is logged in on it
// (or as soon as they log in), acknowledged by the app with a PUSH_ACK carrying pushUuid.
package anda.travel.stubserver;

public class PushRecord {

    public final String pushUuid;
    public final String passengerUuid;
    public final int opCode;
    /** the push data (JSON text), what SocketPushContent.getData() gives the app */
    public final String data;
    public final long createdAt = System.currentTimeMillis();
    /** 0 until written to the passenger's connection */
    public volatile long deliveredAt;
    /** 0 until the app acknowledged it */
    public volatile long ackedAt;

    public PushRecord(String pushUuid, String passengerUuid, int opCode, String data) {
        this.pushUuid = pushUuid;
        this.passengerUuid = passengerUuid;
        this.opCode = opCode;
        this.data = data;
    }

    public boolean isDelivered() {
        return deliveredAt != 0;
    }

    public boolean isAcked() {
        return ackedAt != 0;
    }

    @Override
    public String toString() {
        return "push " + pushUuid + " op " + opCode + " to " + passengerUuid + " " + data
                + (isAcked() ? " (acked)" : isDelivered() ? " (delivered)" : " (pending)");
    }
}
