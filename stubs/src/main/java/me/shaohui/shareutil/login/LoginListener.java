package me.shaohui.shareutil.login;

/**
 * Stand-in for ShareUtil's sign-in listener.
 */
public abstract class LoginListener {
    public abstract void loginSuccess(LoginResult result);

    public abstract void loginFailure(Exception e);

    public abstract void loginCancel();
}
