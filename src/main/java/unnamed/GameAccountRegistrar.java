/*
 * Builds a game-account registration request from the caller's four fields, serializes it to JSON
 * with fastjson, and posts it to the registration path under the configured base URL. The response
 * is delivered only through the given callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.ResponseCallback;
import com.polestar.core.support.net.decode.GameAccountRegisterRequest;

public class GameAccountRegistrar extends BaseNetworkService<Object> {


    /**
     * The account argument is sent as the request's user name, while the other three values map to
     * fields of the same meaning.
     */
    public void register(String account, String password, String realname, String idcard, ResponseCallback<Object> callback) {
        long millis;
        millis = System.currentTimeMillis();
        GameAccountRegisterRequest request = new GameAccountRegisterRequest();
        request.setIdcard(idcard);
        request.setPassword(password);
        request.setRealname(realname);
        request.setUserName(account);
        post(AdCoreConfig.getBaseUrl(), ApiUrls.GAME_ACCOUNT_REGISTER, JSON.toJSONString(request), callback);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1685447175269L) {
            System.out.println(millis + "ms)");
        }
    }
}
