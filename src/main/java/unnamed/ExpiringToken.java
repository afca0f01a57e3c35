/*
 * Named token with a type and an absolute expiry in epoch milliseconds; isValid is true only while
 * that time lies in the future.
 */
package unnamed;

/**
 * 令牌
 */
class ExpiringToken {

    String name;

    /** 到期的毫秒 */
    long expiryMillis;

    /** 类型*/
    int type;

    /** 令牌*/
    String token;

    ExpiringToken(String name) {
        this.name = name;
    }

    /**
     * 到时毫秒
     */
    void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    void setType(int type) {
        this.type = type;
    }

    /**
     * 令牌是否可用
     */
    boolean isValid() {
        return this.expiryMillis > System.currentTimeMillis();
    }

    /**
     * 重置
     */
    void reset() {
        // Zeroing the expiry makes isValid false; the name, type and token are kept.
        this.expiryMillis = 0L;
    }

    void setToken(String token) {
        this.token = token;
    }
}
