package com.vallavan.lime;

import org.junit.After;

/**
 * Base of the app's tests. After each test the requests the app still has in flight come back and
 * the main looper runs them out, so that no answer or held click of one test reaches the next: the
 * app's singletons and ButterKnife's click guard live as long as the test JVM. An outage a test
 * sets on the server ends with it.
 */
public abstract class AppTest {

    @After
    public void settle() {
        Backend.quiet();
        Backend.SERVER.fail();
    }
}
