/*
 * Event subclass that adds named integer codes, most with the same names and numbers as
 * AlarmEvent's. Its four constructors forward to Event, so it can carry code, data, extra and
 * extra2.
 */
package anda.travel.passenger.event;

public class NotifyEvent extends Event {

    public static final int CODE_555 = 555;
    public static final int CODE_666 = 666;
    public static final int CODE_777 = 777;
    public static final int CODE_888 = 888;
    public static final int CODE_999 = 999;

    public static final int CODE_501 = 501;


    public static final int CODE_1001 = 1001;

    /**
     * 9009 and 272 appear only here and have no AlarmEvent counterpart.
     */
    public static final int CODE_9009 = 9009;

    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_1022 = 1022;

    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_109 = 109;
    public static final int CODE_110 = 110;
    public static final int CODE_272 = 272;
    public static final int CODE_111 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_113 = 113;
    public static final int CODE_114 = 114;
    public static final int CODE_115 = 115;
    public static final int CODE_120 = 120;
    public static final int CODE_200 = 200;
    public static final int CODE_201 = 201;

    /**
     * Equal to CODE_1001, so both names test the same value, and a switch on code can use only one
     * of them as a case label.
     */
    public static final int CODE_1001B = 1001;

    public static final int CODE_500 = 500;


    /**
     * Each constructor forwards to the Event constructor of the same arity; unset slots stay null.
     */
    public NotifyEvent(int code) {
        super(code);
    }

    public NotifyEvent(int code, Object data) {
        super(code, data);
    }

    public NotifyEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }

    public NotifyEvent(int code, Object data, Object extra, Object extra2) {
        super(code, data, extra, extra2);
    }

}
