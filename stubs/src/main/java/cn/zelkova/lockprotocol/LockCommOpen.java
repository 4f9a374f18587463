package cn.zelkova.lockprotocol;

/**
 * Stand-in for the Zelkova lock's open command, made from the key bytes (not checked here).
 */
public class LockCommOpen {
    public LockCommOpen(byte[] key) {
    }
}
