// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// The server's state, in memory: passengers and their tokens, SMS codes, orders, pushes, the
// log of calls received, and the error answers a test asked for. Everything that reads or
// changes it holds the lock of this object (HTTP calls, long-connection messages, control calls).
package anda.travel.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** An SMS code sent to a mobile */
    public static class SmsCode {
        public final String mobile;
        /** 1 登录 */
        public final int type;
        public final String code;
        public final long sentAt = System.currentTimeMillis();
        public boolean used;

        public SmsCode(String mobile, int type, String code) {
            this.mobile = mobile;
            this.type = type;
            this.code = code;
        }
    }

    public Seed seed;

    public final Map<String, Passenger> passengers = new LinkedHashMap<>();
    /** the latest code per mobile */
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** every code sent, in order */
    public final List<SmsCode> smsLog = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, PushRecord> pushes = new LinkedHashMap<>();
    /** files uploaded by the app (avatars, logs...), served like the seed's */
    public final Map<String, ServedFile> uploads = new LinkedHashMap<>();
    /** every HTTP call received, in order */
    public final List<Call> calls = new ArrayList<>();
    /** every long-connection message received (JSON text), in order */
    public final List<String> tcpMessages = new ArrayList<>();
    /** error answers asked for by a test, by path */
    public final Map<String, ApiError> failures = new LinkedHashMap<>();

    private long sequence;

    public Store(Seed seed) {
        this.seed = seed;
    }

    /** An id in the style of the backend's (prefix + digits, 32 characters) */
    public String newId(String prefix) {
        sequence++;
        String digits = String.valueOf(sequence);
        StringBuilder id = new StringBuilder(prefix);
        while (id.length() + digits.length() < 32) {
            id.append('0');
        }
        return id.append(digits).toString();
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public Passenger passengerByMobile(String mobile) {
        for (Passenger passenger : passengers.values()) {
            if (passenger.mobile.equals(mobile)) {
                return passenger;
            }
        }
        return null;
    }

    public Passenger passengerByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Passenger passenger : passengers.values()) {
            if (token.equals(passenger.token)) {
                return passenger;
            }
        }
        return null;
    }

    /** The passenger by uuid or by mobile */
    public Passenger passenger(String uuidOrMobile) {
        Passenger passenger = passengers.get(uuidOrMobile);
        return passenger != null ? passenger : passengerByMobile(uuidOrMobile);
    }

    public Passenger createPassenger(String mobile) {
        Passenger passenger = new Passenger(newId("PASSENGER"), mobile);
        passengers.put(passenger.uuid, passenger);
        return passenger;
    }

    /** Gives the passenger a new token (the old one stops working) */
    public String login(Passenger passenger) {
        passenger.token = newToken();
        passenger.lastLoginAt = System.currentTimeMillis();
        return passenger.token;
    }

    public Driver driver(String uuid) {
        for (Driver driver : seed.drivers) {
            if (driver.uuid.equals(uuid)) {
                return driver;
            }
        }
        return null;
    }

    public ServedFile file(String path) {
        ServedFile file = uploads.get(path);
        return file != null ? file : seed.files.get(path);
    }
}
