package cn.zelkova.lockprotocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Zelkova Bluetooth lock connector: no Bluetooth. On post(open) it answers, on
 * the main thread, Connected and then the result code that the system property
 * "lime.lock.result" names (0 = opened, 1-17 lock errors); without it, Disconnected and
 * Exception("无法连接蓝牙锁", i.e. cannot reach the lock) with no result.
 */
public class BleLockConnector {
    private final String mac;
    private IResultCallback callback;

    private BleLockConnector(String mac) {
        this.mac = mac;
    }

    public static BleLockConnector create(Context context, String mac) {
        return new BleLockConnector(mac);
    }

    public void setResultCallback(IResultCallback callback) {
        this.callback = callback;
    }

    public void post(LockCommOpen command) {
        final String code = System.getProperty("lime.lock.result");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == null || code.isEmpty()) {
                    Exception ex = new Exception("无法连接蓝牙锁");
                    callback.onConnectionState(mac, ConnectionStateEnum.Disconnected, ex);
                    callback.onExecutionResult(mac, ex, null);
                } else {
                    callback.onConnectionState(mac, ConnectionStateEnum.Connected, null);
                    callback.onExecutionResult(mac, null, new LockCommOpenResponse(Integer.parseInt(code.trim())));
                }
            }
        });
    }

    public enum ConnectionStateEnum {
        Connected, Disconnected
    }

    public interface IResultCallback {
        void onConnectionState(String mac, ConnectionStateEnum state, Exception ex);

        void onExecutionResult(String mac, Exception ex, LockCommResponse result);
    }
}
