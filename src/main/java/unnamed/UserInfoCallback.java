package unnamed;

import com.polestar.core.base.common.account.UserInfoBean;

public interface UserInfoCallback {
     void onSuccess(UserInfoBean userInfoBean);
     void onFail(String message);
}
