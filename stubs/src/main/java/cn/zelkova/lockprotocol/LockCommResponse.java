package cn.zelkova.lockprotocol;

/**
 * Stand-in for the Zelkova lock's command answer.
 */
public class LockCommResponse {
}
