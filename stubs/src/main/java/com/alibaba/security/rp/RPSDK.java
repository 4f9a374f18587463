package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Alibaba's real-person verification: no face check. It answers, on the main
 * thread, AUDIT_PASS when the system property "lime.realperson" is "pass", else AUDIT_NOT.
 */
public class RPSDK {
    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit);
    }

    public static void start(String verifyToken, Context context, final RPCompletedListener listener) {
        final AUDIT audit = "pass".equals(System.getProperty("lime.realperson")) ? AUDIT.AUDIT_PASS : AUDIT.AUDIT_NOT;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(audit);
            }
        });
    }
}
