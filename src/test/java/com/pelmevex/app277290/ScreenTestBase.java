package com.pelmevex.app277290;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import account.LoginManager;
import server.StandInServer;

/** For screen tests: the stand-in server and a fresh tap guard for each test; the screen a test opened is closed after it. */
public abstract class ScreenTestBase<A extends Activity> {

    protected ActivityController<A> controller;

    @Before
    public void setUp() throws Exception {
        ScreenTestSupport.forgetLastTap();
        ScreenTestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }
}
