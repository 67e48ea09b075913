package com.pelmevex.app277290.fragment.channel;

import static com.pelmevex.app277290.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.pelmevex.app277290.HomeTestSupport;
import com.pelmevex.app277290.fragment.HomeFragment;
import com.pelmevex.app277290.fragment.home.HomeForumHotFragment;
import com.pelmevex.app277290.launch.AppRunner;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.LoginManager;
import server.StandInServer;

/** The link usercenter (rerouted to channel?cid=4) opens the 我的 channel as a screen. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    @Before
    public void setUp() throws IOException {
        HomeTestSupport.startServer();
        LoginManager.getInstance().clearLogin();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    @Test
    public void usercenterLinkShowsTheMineChannelColumn() {
        ChannelActivity top = (ChannelActivity) new AppRunner().launch("pelmevex://usercenter");
        HomeFragment mine = (HomeFragment) ((ChannelFragment) top.getSupportFragmentManager().getFragments().get(0)).getPage();
        waitUntil(() -> mine.pagerAdapter != null);
        assertEquals("热门版块", mine.pagerAdapter.getPageTitle(0).toString());
        HomeForumHotFragment hot = (HomeForumHotFragment) mine.getCurrentColumn();
        waitUntil(() -> hot.delegateAdapter != null && hot.delegateAdapter.getDataItemCount() == 2);
    }
}
