/*
 * Fills InformationOnlineActivity's contact form, taps confirm and reads each outcome from the
 * latest toast. The confirm helper idles the main looper after the click, so the toast is shown
 * before it is read. A complete form must close the activity, while an incomplete one names the
 * first missing required field.
 */
package com.vallavan.lime.activity.informationonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.vallavan.lime.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J62: the contact form through its contract and presenter. */
@RunWith(RobolectricTestRunner.class)
public class InformationOnlineActivityTest extends AppTest {

    private static InformationOnlineActivity open() {
        return Robolectric.buildActivity(InformationOnlineActivity.class, new Intent()).setup().get();
    }

    private static String confirm(InformationOnlineActivity form) {
        form.mConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aCompleteFormReportsSuccessAndCloses() {
        InformationOnlineActivity form = open();
        form.mEtName.setText("张三");
        form.mEtPhone.setText("13800001403");
        form.mEtEmail.setText("zs@example.com");
        form.mEtContent.setText("想咨询团体预订");
        assertEquals("提交成功", confirm(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachRequiredFieldMissingShowsItsToastInTurn() {
        // Telephone and title are filled from the start and satisfy none of the checks, so the
        // toasts go name, mobile, email, content in that order as each field is filled.
        InformationOnlineActivity form = open();
        form.mEtTelephone.setText("010-12345678");
        form.mEtTitle.setText("咨询");
        assertEquals("请填写姓名。", confirm(form));
        form.mEtName.setText("张三");
        assertEquals("请填写手机号码。", confirm(form));
        form.mEtPhone.setText("13800001403");
        assertEquals("请填写电子邮件。", confirm(form));
        form.mEtEmail.setText("zs@example.com");
        // Content of only spaces is treated as missing.
        form.mEtContent.setText("   ");
        assertEquals("请填写留言内容。", confirm(form));
        assertFalse(form.isFinishing());
    }
}
