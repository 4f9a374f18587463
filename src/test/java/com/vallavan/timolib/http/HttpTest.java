/*
 * Calls Http.getData against the test backend the way screens call it and checks the four outcomes
 * a listener can see: parsed data, the backend's own error message, the text for an HTTP error
 * status and the text for a failed connection.
 */
package com.vallavan.timolib.http;

import static org.junit.Assert.assertEquals;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.api.ApiUser;
import com.vallavan.timolib.base.Params;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;

/** Http's rules every screen rests on, called as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest extends AppTest {

    private static String fetch(String url, Params params) {
        // A one-element array lets the anonymous listener store its result; Backend.await waits
        // until either callback has set it.
        final String[] got = new String[1];
        Http.getInstance().getData(RuntimeEnvironment.getApplication(), url, params, ApiUser.class, new HttpListener<ApiUser>() {
            @Override
            public void data(ApiUser data) {
                got[0] = "data " + data.getData().getUserNickName();
            }

            @Override
            public void error(String error) {
                got[0] = error;
            }
        });
        Backend.await(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void answersReachTheListenerAsDataOrAsTheMessageToShow() throws IOException {
        Params params = new Params();
        params.setUserId(Backend.login("13710100099"));
        assertEquals("data 用户0099", fetch(HttpUrlConstants.getUserInfo, params));

        params.setUserId("no-such-user");
        assertEquals("用户不存在", fetch(HttpUrlConstants.getUserInfo, params));

        assertEquals("服务器错误（404）", fetch(HttpUrlConstants.home + "user/noSuchPage", null));

        int closed;
        // Binds a free port and closes it at once, leaving a port where nothing is expected to
        // listen, so the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Only the backend base is swapped, so the request keeps the same path and params.
        String unreachable = HttpUrlConstants.getUserInfo.replace(Backend.SERVER.url(), "http://127.0.0.1:" + closed + "/");
        assertEquals("网络连接失败，请检查网络", fetch(unreachable, params));
    }
}
