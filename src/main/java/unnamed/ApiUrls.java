package unnamed;

/**
 * Paths of the ad framework server's API.
 */
public class ApiUrls {
    public static final String GAME_ACCOUNT_REGISTER = "/api/game/account/register";
    public static final String REMOTE_CONFIG = "/api/common/config";
}
