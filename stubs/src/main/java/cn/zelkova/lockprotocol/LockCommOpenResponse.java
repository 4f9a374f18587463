package cn.zelkova.lockprotocol;

/**
 * Stand-in for the Zelkova lock's answer to an open command: its result code (0 = opened).
 */
public class LockCommOpenResponse extends LockCommResponse {
    private final int resultCode;

    LockCommOpenResponse(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
