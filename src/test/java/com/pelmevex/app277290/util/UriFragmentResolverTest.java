/*
 * Checks which of the user's post-list fragments the app's own links open, and whether that
 * fragment shows its title bar. The link is trimmed before matching, so padded text still
 * resolves. Only the app's scheme with a known host gives a fragment; blank, null, other schemes
 * and unknown hosts give null.
 */
package com.pelmevex.app277290.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelmevex.app277290.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app277290.activity.My.mypai.MyPublishPaiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own links to a list of the user's posts: which fragment, and with a title bar or not. */
@RunWith(RobolectricTestRunner.class)
public class UriFragmentResolverTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ownSchemeHostsPickTheFragment() {
        // Surrounding spaces are ignored; passing true gives a pai fragment without a title bar.
        MyPublishPaiFragment pai = (MyPublishPaiFragment) UriFragmentResolver.resolveFragment(context, " pelmevex://mypai ", true);
        assertFalse(pai.showTitleBar);
        // The same link with false gives the bar, so for mypai the flag chooses the opposite of
        // showTitleBar.
        MyPublishPaiFragment paiWithBar = (MyPublishPaiFragment) UriFragmentResolver.resolveFragment(context, "pelmevex://mypai", false);
        assertTrue(paiWithBar.showTitleBar);
        MyPublishForumListFragment forums = (MyPublishForumListFragment) UriFragmentResolver.resolveFragment(context, "pelmevex://myforum", false);
        // The forum list has no title bar here even though false was passed.
        assertFalse(forums.showTitleBar);
    }

    @Test
    public void blankForeignOrUnknownLinksGiveNothing() {
        assertNull(UriFragmentResolver.resolveFragment(context, "   ", false));
        assertNull(UriFragmentResolver.resolveFragment(context, null, false));
        // The right host under the https scheme is not accepted; only the app's own scheme counts.
        assertNull(UriFragmentResolver.resolveFragment(context, "https://mypai", false));
        assertNull(UriFragmentResolver.resolveFragment(context, "pelmevex://other", false));
    }
}
