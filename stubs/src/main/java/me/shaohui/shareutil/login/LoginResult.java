package me.shaohui.shareutil.login;

/**
 * Stand-in for ShareUtil's sign-in result: the signed-in user's openId.
 */
public class LoginResult {
    private final User user;

    public LoginResult(String openId) {
        user = new User(openId);
    }

    public User getUserInfo() {
        return user;
    }

    /**
     * Holds only an openId, while the library's user also carries profile fields.
     */
    public static class User {
        private final String openId;

        User(String openId) {
            this.openId = openId;
        }

        public String getOpenId() {
            return openId;
        }
    }
}
