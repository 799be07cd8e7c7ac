// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public static final class LoginInfoBuilder {
        private final String account;
        private final String token;

        private LoginInfoBuilder(String account, String token) {
            this.account = account;
            this.token = token;
        }

        public static LoginInfoBuilder loginInfoDefault(String account, String token) {
            return new LoginInfoBuilder(account, token);
        }

        public LoginInfo build() {
            return new LoginInfo(account, token);
        }
    }
}
