/*
 * Stand-in for the com.polestar.core ad framework's account bean: the user that a user-info request answers with.
 */
package com.polestar.core.base.common.account;

public class UserInfoBean {
}
