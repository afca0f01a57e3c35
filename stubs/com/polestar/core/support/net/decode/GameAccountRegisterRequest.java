/*
 * Stand-in for the com.polestar.core ad framework's game-account registration request body.
 */
package com.polestar.core.support.net.decode;

/**
 * Plain mutable holder of the four registration fields, each null until its setter is called.
 */
public class GameAccountRegisterRequest {
    private String userName;
    private String password;
    private String realname;
    private String idcard;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
