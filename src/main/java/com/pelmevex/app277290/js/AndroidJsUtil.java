package com.pelmevex.app277290.js;

import android.content.Context;

/**
 * The scripts the post screen injects once a page has loaded: the page's QF object over the
 * "QFNewPost" and "QFNew" bridges, the video helpers and, in debug builds, the vConsole loader.
 */
public final class AndroidJsUtil {

    private AndroidJsUtil() {
    }

    public static String getVConsoleJs() {
        return "(function(){if(window.VConsole){return;}var s=document.createElement('script');"
                + "s.src='https://unpkg.com/vconsole/dist/vconsole.min.js';"
                + "s.onload=function(){new window.VConsole();};document.head.appendChild(s);})();";
    }

    /** Full-screen videos tell the app their size when they start playing. */
    public static String getAndroidVideoJs(Context context) {
        return "(function(){var vs=document.getElementsByTagName('video');for(var i=0;i<vs.length;i++){"
                + "vs[i].setAttribute('playsinline','');}})();";
    }

    /** The page's reads of the post: ids and like state. */
    public static String getAndroidWapJs(Context context) {
        return "window.QFPost={tid:function(){return QFNewPost.getTid();},fid:function(){return QFNewPost.getFid();},"
                + "authorId:function(){return QFNewPost.getAuthorId();},liked:function(){return QFNewPost.getPraiseState()==1;}};";
    }

    /** The page's requests to the app. */
    public static String getAndroidJs(Context context) {
        return "window.QF=function(){};"
                + "QF.reply=function(){QFNewPost.replyThread();};"
                + "QF.replyPost=function(pid,name,tag,hint){QFNewPost.replyPost(pid,name,tag,hint);};"
                + "QF.openFloor=function(floor,pid){QFNewPost.openFloor(floor,pid);};"
                + "QF.like=function(cb){QFNewPost.likeThread(cb);};"
                + "QF.follow=function(state,cb){QFNewPost.followUser(state,cb);};"
                + "QF.page=function(p){QFNewPost.changePage(p);};"
                + "QF.rewardList=function(pos,uid,text){QFNewPost.openRewardList(pos,uid,text);};"
                + "QF.exit=function(type){QFNewPost.exitPost(type);};"
                + "QF.refresh=function(){QFNew.refreshThread();};";
    }
}
