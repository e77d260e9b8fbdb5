/*
 * Holds the relative server paths, with no host, that the service classes use to build HTTP
 * requests, grouped under fcs, connect and app prefixes in versions v1.0 and v2.0. Paths that
 * contain placeholders such as {UserId} or {FacilityId} are filled in by the caller with
 * String.replace, as CreateDisplayAccessDataService does. Paths that end in a slash expect a
 * further segment to be appended. Constants without the public modifier are visible only inside
 * the at.calbedor.connect.services package, so code elsewhere can reach only the public ones.
 */
package at.calbedor.connect.services;

public class Constants {

    /**
     * The prefixes are separate literals: ENDPOINT_BASE_COMPONENT and the NXG paths spell the same
     * "/fcs/v1.0/resources" start out in full, so changing FCS_BASE_URL does not change them.
     */
    static final String FCS_BASE_URL = "/fcs/v1.0/resources";
    static final String FCS_V2_BASE_URL = "/fcs/v2.0/resources";

    /**
     * Public and ending in a slash, so the caller appends the user segment and the rest of the
     * path.
     */
    public static final String ENDPOINT_BASE_COMPONENT = "/fcs/v1.0/resources/user/";

    /**
     * WEB_BASE_URL is concatenated at runtime; for user 7, CreateContactDataService builds
     * "/connect/v1.0/resources/service/user/7/contactData" from it.
     */
    static final String WEB_BASE_URL = "/connect/v1.0/resources";
    static final String WEB_V2_BASE_URL = "/connect/v2.0/resources";

    /**
     * Key names for request data. The string values, not the constant names, are what the server
     * receives, so editing a value changes the request.
     */
    static final String KEY_USER_NAME = "userName";
    static final String KEY_PASSWORD = "password";

    static final String KEY_DEVICE_ID = "deviceId";
    static final String KEY_OSTYPE = "osType";
    static final String KEY_PUSH_TOKEN = "pushToken";
    /**
     * Login lives under the app prefix. ENDPOINT_UPDATE_PUSH_TOKEN is public while the login path
     * is package-private.
     */
    static final String ENDPOINT_LOGIN = "/app/v1.0/resources/loginNew";
    public static final String ENDPOINT_UPDATE_PUSH_TOKEN = "/app/v1.0/resources/user/updatePushToken";

    public static final String APP_BASE_URL = "/app/v1.0/resources";

    /**
     * These registration and password paths already carry a query string (platformType=ANDROID or
     * deviceType=APP), so any extra parameter has to be joined with "&", not "?".
     */
    static final String ENDPOINT_REGISTER_USER = "/connect/v1.0/resources/public/registration?platformType=ANDROID";
    /**
     * Ends in a slash, like ENDPOINT_GET_USER, so the final segment is appended directly after it.
     */
    static final String ENDPOINT_CONFIRM_USER = "/connect/v1.0/resources/public/registration/confirmation/app/";
    static final String ENDPOINT_REQUEST_NEW_TOKEN = "/connect/v1.0/resources/public/registration/requestNewToken?deviceType=APP";
    static final String ENDPOINT_PASSWORD_RESET = "/connect/v1.0/resources/public/user/password/reset?platformType=ANDROID";
    static final String ENDPOINT_PASSWORD_RESET_NEW_PASSWORD = "/connect/v1.0/resources/public/user/password?platformType=ANDROID";
    static final String ENDPOINT_GET_USER = "/connect/v1.0/resources/service/user/";

    static final String ENDPOINT_NOTIFICATION_LIST = "/app/v1.0/resources/user/getNotifications";
    static final String ENDPOINT_NOTIFICATION_DETAIL = "/app/v1.0/resources/user/getNotificationDetails";
    static final String ENDPOINT_DELETE_NOTIFICATION = "/app/v1.0/resources/user/deleteNotification";

    static final String ENDPOINT_GET_APP_CONFIG = "/app/v1.0/resources/user/getAppConfig";
    static final String ENDPOINT_SET_APP_CONFIG = "/app/v1.0/resources/user/setAppConfig";

    static final String ENDPOINT_UPLOAD_USER_PICTURE = "/app/v1.0/resources/user/uploadPicture";
    static final String ENDPOINT_DELETE_USER_PICTURE = "/app/v1.0/resources/user/deletePicture";
    static final String ENDPOINT_DOWNLOAD_USER_PICTURE = "/app/v1.0/resources/user/downloadPicture";
    static final String ENDPOINT_USER_DATA = "/app/v1.0/resources/user/getUserData";

    /**
     * String.replace matches placeholders as exact text, so every occurrence of {UserId} and
     * {FacilityId} must be substituted, or the braces stay in the URL. For user 7 and facility 3,
     * ENDPOINT_FACILITY_INFO becomes "/connect/v1.0/resources/service/user/7/facility/3/info".
     */
    static final String ENDPOINT_DISPLAY_PASSWORD = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/updateDisplayPassword";
    static final String ENDPOINT_FACILITY_HEADER = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/header";
    static final String ENDPOINT_FACILITY_INFO = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/info";
    /**
     * Differs from ENDPOINT_FACILITY_INFO only in the v2.0 version segment.
     */
    static final String ENDPOINT_FACILITY_INFO_V2 = "/connect/v2.0/resources/service/user/{UserId}/facility/{FacilityId}/info";
    static final String ENDPOINT_REMOVE_FACILITY = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}";

    static final String ENDPOINT_GET_CONTACT_LINK = "/app/v1.0/resources/user/getContactLink";
    /**
     * The get and create facility control paths are the same string, and so are the update and
     * delete paths. The path alone does not tell these requests apart.
     */
    static final String ENDPOINT_GET_FACILITY_CONTROLS = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display";
    static final String ENDPOINT_DELETE_FACILITY_CONTROL = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}";
    static final String ENDPOINT_UPDATE_FACILITY_CONTROL = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}";
    static final String ENDPOINT_CREATE_FACILITY_CONTROL = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display";

    static final String ENDPOINT_GET_FACILITY_ACCESSES = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access";

    static final String ENDPOINT_CREATE_FACILITY_MANAGER_ACCESSES = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/manager";
    /**
     * The placeholder is spelled {ManagerUserId} here and {managerUserId} in the delete path
     * below. String.replace is case-sensitive, so each must be replaced with its own spelling. The
     * installer pair uses {ServiceUserId} and {serviceUserId} in the same way.
     */
    static final String ENDPOINT_UPDATE_FACILITY_MANAGER = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/manager/{ManagerUserId}";
    static final String ENDPOINT_DELETE_FACILITY_MANAGER = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/manager/{managerUserId}";

    static final String ENDPOINT_CREATE_INSTALLER = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/service";
    static final String ENDPOINT_UPDATE_INSTALLER = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/service/{ServiceUserId}";
    static final String ENDPOINT_DELETE_INSTALLER = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/service/{serviceUserId}";

    /**
     * Has no id after customerService, so only the user and facility placeholders need
     * substituting.
     */
    static final String ENDPOINT_UPDATE_CUSTOMER_SERVICE = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/access/customerService";

    /**
     * This create path has no {DisplayId}, and CreateDisplayAccessDataService sends the display id
     * in the JSON body instead. The update and delete paths below carry it in the path together
     * with {DisplayUserId}.
     */
    static final String ENDPOINT_CREATE_DISPLAY_ACCESSES = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/access";
    static final String ENDPOINT_UPDATE_DIPSLAY_ACCESS = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}/access/{DisplayUserId}";
    static final String ENDPOINT_DELETE_DISPLAY_USER = "/connect/v1.0/resources/service/user/{UserId}/facility/{FacilityId}/display/{DisplayId}/access/{DisplayUserId}";
    static final String ENDPOINT_GET_COUNTRIES = "/connect/v1.0/resources/public/countries";

    public static final String ENDPOINT_GET_LANGUAGES = "/app/v1.0/resources/user/getLanguages";
    static final String ENDPOINT_GET_NOTIFICATION_CHANNELS = "/app/v1.0/resources/facility/getNotificationChannels";

    static final String ENDPOINT_LOGOUT = "/app/v1.0/resources/user/logout";

    static final String ENDPOINT_FACILITIES = "/app/v1.0/resources/user/getFacilities";
    static final String ENDPOINT_FAVORITES = "/app/v1.0/resources/user/getFavorites";
    static final String ENDPOINT_FACILITY_DETAILS = "/app/v1.0/resources/facility/getFacilityDetails";
    static final String ENDPOINT_SERVICE_FACILITIES = "/app/v1.0/resources/user/getServiceFacilities";
    static final String ENDPOINT_FACILITY_PERMISSION = "/app/v1.0/resources/facility/getAccessRights";
    static final String ENDPOINT_QUIT_ERROR = "/app/v1.0/resources/facility/quitError";
    static final String ENDPOINT_GET_ERRORS = "/app/v1.0/resources/facility/getErrors";
    static final String ENDPOINT_GET_ERROR_DETAIL = "/app/v1.0/resources/facility/getErrorDetail";
    static final String ENDPOINT_SET_TIME_WINDOW = "/app/v1.0/resources/facility/setTimeWindow";
    static final String ENDPOINT_ADD_FAVORITE = "/app/v1.0/resources/user/addFavorite";
    static final String ENDPOINT_REMOVE_FAVORITE = "/app/v1.0/resources/user/removeFavorite";
    static final String ENDPOINT_COMPONENT_NAME = "/app/v1.0/resources/facility/setComponentName";
    static final String ENDPOINT_FACILITY_NAME = "/app/v1.0/resources/facility/setFacilityName";
    static final String ENDPOINT_SET_PARAM = "/app/v1.0/resources/facility/setParam";

    /**
     * Only {UserId} is replaced here; the new value itself is not part of the path.
     */
    static final String ENDPOINT_CHANGE_USERNAME = "/connect/v1.0/resources/service/user/{UserId}/username";
    static final String ENDPOINT_CHANGE_PASSWORD = "/connect/v1.0/resources/service/user/{UserId}/password";

    /**
     * The get and create paths are identical. The update and delete paths are also identical and
     * are keyed by {ManagedId} and {ManagerId} rather than {UserId}.
     */
    static final String ENDPOINT_GET_ACCOUNT_MANAGERS = "/connect/v1.0/resources/service/user/{UserId}/manager";
    static final String ENDPOINT_CREATE_ACCOUNT_MANAGER = "/connect/v1.0/resources/service/user/{UserId}/manager";
    static final String ENDPOINT_UPDATE_ACCOUNT_MANAGER = "/connect/v1.0/resources/service/user/{ManagedId}/manager/{ManagerId}";
    static final String ENDPOINT_DELETE_ACCOUNT_MANAGER = "/connect/v1.0/resources/service/user/{ManagedId}/manager/{ManagerId}";


    // NXG START
    public static final String ENDPOINT_NXG_FACILITY_INFO = "/fcs/v1.0/resources/user/{UserId}/nxg/facility/{FacilityId}/info";
    /**
     * All NXG paths are public and use the fcs prefix. The two component-detail paths differ only
     * in the "all" versus "app" segment.
     */
    public static final String ENDPOINT_NXG_FACILITY_INFO_V2 = "/fcs/v2.0/resources/user/{UserId}/nxg/facility/{FacilityId}/info";
    public static final String ENDPOINT_NXG_COMPONENT_LIST = "/fcs/v1.0/resources/user/{UserId}/nxg/facility/{FacilityId}/app/component-list";
    public static final String ENDPOINT_NXG_COMPONENT_DETAIL_ALL = "/fcs/v1.0/resources/user/{UserId}/nxg/facility/{FacilityId}/all/component/{ComponentId}";
    public static final String ENDPOINT_NXG_COMPONENT_DETAIL_APP = "/fcs/v1.0/resources/user/{UserId}/nxg/facility/{FacilityId}/app/component/{ComponentId}";
    /**
     * The segment order here is facility/nxg/{FacilityId}, the reverse of the nxg/facility order
     * in the info and component paths above, so these two cannot be derived from those by swapping
     * ids.
     */
    public static final String ENDPOINT_NXG_UPDATE_VALUE_ITEM = "/fcs/v1.0/resources/user/{UserId}/facility/nxg/{FacilityId}/value";
    /**
     * Adds {CorrelationId} after the value path, so a status lookup needs three substitutions.
     */
    public static final String ENDPOINT_NXG_GET_UPDATE_STATUS = "/fcs/v1.0/resources/user/{UserId}/facility/nxg/{FacilityId}/value/update/status/{CorrelationId}";
    // NXG END

    static final String ENDPOINT_UPLOAD_FACILITY_PICTURE = "/app/v1.0/resources/facility/uploadPicture";
    static final String ENDPOINT_DELETE_FACILITY_PICTURE = "/app/v1.0/resources/facility/deletePicture";
    static final String ENDPOINT_DOWNLOAD_FACILITY_PICTURE = "/app/v1.0/resources/facility/downloadPicture";
    static final String ENDPOINT_SET_NOTIFICATION_STATE = "/app/v1.0/resources/user/setNotificationState";

}
