/*
 * Stand-in for the com.polestar.core ad framework's result bean of one ad (its obfuscated name
 * "huren"), with the obfuscated members that the statistics reports read.
 */
package com.polestar.core.adcore.ad.statistics.bean;

/**
 * Each member is a private field read by a getter of the same name, and no setter or constructor
 * writes any of them, so every String getter returns null and the two int getters and the long
 * getter return 0.
 */
public class huren {
    private String M_;
    private String a_;
    private String b_;
    private int buxingzhe_;
    private String c_;
    private long d_;
    private String e_;
    private String f_;
    private String g_;
    private String gongniu_;
    private String h_;
    private String huojian_;
    private String huren_;
    private String i_;
    private String juejin_;
    private String jueshi_;
    private String kaituozhe_;
    private String lanwang_;
    private String laoying_;
    private String leiting_;
    private String machi_;
    private int menglong_;
    private String taiyang_;
    private String tihu_;
    private String xiaoniu_;
    private String yongshi_;

    public String M() {
        return M_;
    }

    public String a() {
        return a_;
    }

    public String b() {
        return b_;
    }

    public int buxingzhe() {
        return buxingzhe_;
    }

    public String c() {
        return c_;
    }

    public long d() {
        return d_;
    }

    public String e() {
        return e_;
    }

    public String f() {
        return f_;
    }

    public String g() {
        return g_;
    }

    public String gongniu() {
        return gongniu_;
    }

    public String h() {
        return h_;
    }

    public String huojian() {
        return huojian_;
    }

    public String huren() {
        return huren_;
    }

    public String i() {
        return i_;
    }

    public String juejin() {
        return juejin_;
    }

    public String jueshi() {
        return jueshi_;
    }

    public String kaituozhe() {
        return kaituozhe_;
    }

    public String lanwang() {
        return lanwang_;
    }

    public String laoying() {
        return laoying_;
    }

    public String leiting() {
        return leiting_;
    }

    public String machi() {
        return machi_;
    }

    public int menglong() {
        return menglong_;
    }

    public String taiyang() {
        return taiyang_;
    }

    public String tihu() {
        return tihu_;
    }

    public String xiaoniu() {
        return xiaoniu_;
    }

    public String yongshi() {
        return yongshi_;
    }
}
