package unnamed;

public class ParamKeys {
    public static final String HTTPS = "https";
    /**
     * userAgent
     */
    public static final String USER_AGENT = "user_agent";

    public static final String EXTERNAL_INFO = "external_info";
    /**
     * trideskey
     */
    public static final String TRIDES_KEY = "trideskey";
    /**
     * utdid
     */
    public static final String UTDID = "utdid";
    /**
     * 是否安装支付宝
     */
    public static final String HAS_ALIPAY = "has_alipay";
    /**
     * tid
     */
    public static final String TID = "tid";
    /**
     * app_key
     */
    public static final String APP_KEY = "app_key";
    /**
     * new clientKey
     */
    public static final String NEW_CLIENT_KEY = "new_client_key";

    public static final String HAS_MSP_APP = "has_msp_app";
    public static final String PA = "pa";
}
