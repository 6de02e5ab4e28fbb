/*
 * Collects fixed values shared across the app: string keys, request codes, port numbers, order
 * status codes and small numeric type and mode values. Other classes read them by name; nothing
 * here holds logic or state beyond the one non-final field.
 */
package anda.travel.passenger.common;

public class PassengerConstants {
    /**
     * Several groups reuse the same numbers (`TYPE_TWO`, `BUSINESS_TYPE_TWO`, `PARAM_TYPE_TWO`,
     * `PAY_TYPE_TWO` and `PAY_MODE_TWO` are all 2), so a value alone cannot tell which group it
     * came from; compare only within one group.
     */
    public static final int TYPE_TWO = 2;
    public static final int PORT_7000 = 7000;
    public static final int PORT_7001 = 7001;
    public static final int PORT_7002 = 7002;
    public static final int PORT_7003 = 7003;
    /**
     * These string keys are matched by their exact text; changing one means anything stored under
     * the old text is no longer found under the new one.
     */
    public static final String OPEN_CITIES_KEY = "KEY_OPEN_CITIES";
    public static final String BUS_ROUTE_BEAN_KEY = "KEY_BUS_ROUTE_BEAN";
    public static final String BUS_ORDER_BEAN_KEY = "KEY_BUS_ORDER_BEAN";
    public static final String BUS_TRANS_AD_KEY = "BUS_TRANS_AD";
    public static final String CE_LAN_AD_KEY = "CE_LAN_AD";
    public static final int PORT_10000 = 10000;

    public static final String REDEEM_RESULT_KEY = "REDEEM_RESULT";
    public static final String COUPON_LIST_KEY = "COUPON_LIST";
    public static final String REDEEM_FAILED_MSG_KEY = "REDEEM_FAILED_MSG";
    public static final String LOG_UPLOAD_TIME_KEY = "LOG_UPLOAD_TIME";
    public static final String SCREEN_SHOT_FEEDBACK_PATH_KEY = "SCREEN_SHOT_FEEDBACK_PATH";

    public static final String CURRENT_BUSINESS_ENTITY_KEY = "CURRENT_BUSINESS_ENTITY";
    public static final int BUSINESS_TYPE_ONE = 1;
    public static final int BUSINESS_TYPE_TWO = 2;
    public static final String BUSINESS_TYPE_KEY = "BUSINESS_TYPE";
    public static final int PARAM_TYPE_ONE = 1;
    public static final int PARAM_TYPE_TWO = 2;
    public static final String PARAMS_KEY = "PARAMS";
    /**
     * Unlike its neighbours this field is not `final`, so an assignment anywhere changes the key
     * seen by every later reader.
     */
    public static String SYSTEM_CONFIG_KEY = "KEY_SYSTEM_CONFIG";
    public static final String LAST_LOCATION_INFO_KEY = "LAST_LOCTION_INFO";
    public static final String LAST_CLICK_TIP_KEY = "LAST_CLICK_TIP";
    public static final String CAR_TYPE_KEY = "CAR_TYPE";

    /**
     * Order statuses are strings, so they must be compared with `equals`, not `==` or as numbers.
     */
    public static final String ORDER_STATUS_20040 = "20040";
    public static final String ORDER_STATUS_30010 = "30010";
    public static final String ORDER_STATUS_30020 = "30020";
    public static final String ORDER_STATUS_40010 = "40010";

    public static final String FIRST_INSTALL_KEY = "FIRST_INSTALL";
    /**
     * The intercity request codes all differ from one another and from the `REQUEST_CODE` group
     * below, so any of them can share one result handler without clashing.
     */
    public static final int INTERCITY_REQUEST_3535 = 3535;
    public static final int INTERCITY_REQUEST_3555 = 3555;
    public static final String INTERCITY_ADDRESS_TYPE_KEY = "INTERCITY_ADDRESS_TYPE";
    public static final String INTERCITY_ADDRESS_ORIGIN_KEY = "INTERCITY_ADDRESS_ORIGIN";
    public static final String INTERCITY_ADDRESS_DESTINATION_KEY = "INTERCITY_ADDRESS_DESTINATION";
    public static final String INTERCITY_MAP_AREA_KEY = "INTERCITY_MAP_AREA";
    public static final int INTERCITY_REQUEST_3565 = 3565;
    public static final int INTERCITY_REQUEST_3575 = 3575;
    public static final int INTERCITY_REQUEST_3655 = 3655;
    public static final int INTERCITY_REQUEST_3585 = 3585;
    public static final int INTERCITY_REQUEST_3595 = 3595;
    public static final String INTERCITY_PASSENGER_NOTICE_KEY = "INTERCITY_PASSENGER_NOTICE";
    public static final String NOTICE_DIALOG_LAST_TIME_KEY = "NOTICE_DIALOG_LAST_TIME";

    public static final String GET_ORDER_ID_KEY = "GET_ORDER_ID";
    public static final int PAY_TYPE_TWO = 2;
    public static final int PAY_TYPE_ONE = 1;
    public static final int PAY_MODE_ONE = 1;
    public static final int PAY_MODE_TWO = 2;
    public static final String ORDER_STATUS_10010 = "10010";
    public static final String ORDER_STATUS_10020 = "10020";
    public static final String ORDER_STATUS_10030 = "10030";
    public static final String ORDER_STATUS_10040 = "10040";
    public static final String ORDER_STATUS_20010 = "20010";
    public static final String ORDER_STATUS_20020 = "20020";
    public static final String ORDER_STATUS_20030 = "20030";
    public static final String ORDER_UUID_KEY = "KEY_ORDER_UUID";
    public static final String SUBSTATUS_KEY = "KEY_SUBSTATUS";
    public static final String MAX_LIMIT_KEY = "KEY_MAX_LIMIT";
    public static final String INVOICE_UUIDS_KEY = "KEY_INVOICE_UUIDS";
    public static final String INVOICE_TYPE_KEY = "KEY_INVOICE_TYPE";
    public static final String INVOICE_MONEY_KEY = "KEY_INVOICE_MONEY";
    public static final String PASSENGER_ENTITY_KEY = "KEY_PASSENGER_ENTITY";
    /**
     * Holds exactly the same text as `PASSENGER_ENTITY_KEY`, so the two names address the same
     * entry.
     */
    public static final String PASSENGER_ENTITY_KEY_ALT = "KEY_PASSENGER_ENTITY";
    public static final String COUPON_UUID_KEY = "COUPON_UUID";
    public static final String AD_LIST_KEY = "KEY_AD_LIST";
    public static final String AD_INFO_KEY = "KEY_AD_INFO";
    public static final String SHOW_ANONYMOUS_ORDER_KEY = "KEY_SHOW_ANONYMOUS_ORDER";

    /**
     * Every value in this group is distinct; a new code should avoid all existing request numbers
     * in this class.
     */
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_1000 = 1000;
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1004 = 1004;
    public static final int REQUEST_CODE_1100 = 1100;
    public static final int REQUEST_CODE_111 = 111;
    public static final int REQUEST_CODE_999 = 999;
    public static final int REQUEST_CODE_887 = 887;
    public static final String NEW_COUPON_MSG = "MSG_NEW_COUPON";
    public static final int ONE = 1;

}
