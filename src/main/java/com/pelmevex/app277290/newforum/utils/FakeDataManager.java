/*
 * Holds one process-wide record of an item waiting in the publish queue: its page data in two
 * forms, the entry value, a thread id and the send status. Callers read and write the public
 * fields directly, and resetData clears the record between sends.
 */
package com.pelmevex.app277290.newforum.utils;

import com.pelmevex.app277290.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
* @Description 用于记录发布队列中的假数据
*/
public class FakeDataManager {

    /**
     * Send status read by getStateText: 0 gives 发送中..., 1 gives an empty string, and any other
     * value gives 发送失败.
     */
    public int mSendStatus = 0;
    public Integer publishEnter;
    public PublishForumPageData fakeData;
    public int tid = 0;
    public OldPublishForumPageData oldPublishForumPageData;

    private static FakeDataManager fakeDataManager;

    private FakeDataManager() {
        
    }

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }

    public String getStateText() {
        if (mSendStatus == 0) {
            return "发送中...";
        } else if (mSendStatus == 1) {
            return "";
        } else {
            return "发送失败";
        }
    }

    public void resetData(){
        fakeData = null;
        oldPublishForumPageData = null;
        // resetData leaves tid unchanged and sets publishEnter to -1 rather than null.
        publishEnter = -1;
        mSendStatus = 0;
    }


}
