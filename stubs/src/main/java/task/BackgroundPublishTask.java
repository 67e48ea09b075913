// Stand-in for the maker's publish library: uploads a post's files and sends the post in the background.
package task;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.EventBusProvider;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import api.ForumApi;
import draft.DraftManager;
import network.RetrofitClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * One publish page's task. Files handed to addEveryUploadFileTask upload at once, one after
 * another (uploadState 1 then 2 with the server's url, or 3); each finished file is posted on
 * the event bus. start(..) waits for the files (uploading any not yet sent), puts their urls into
 * the post, and sends it. Success deletes the draft. A post the server refuses is kept in the
 * server's failed list (publish_id), so the device copy is deleted; any other failure leaves the
 * draft as a failed draft (state 3) with the reason. Draft changes post an UpdateDraftEvent.
 */
public class BackgroundPublishTask {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private final String taskId;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "publish-task");
        t.setDaemon(true);
        return t;
    });
    private final List<FileEntity> files = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private PublishForumPageData data;
    private boolean needPay;
    private int enterFrom;
    private volatile Future<?> running;
    private volatile String lastResult = "";

    public BackgroundPublishTask(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setEnterFrom(int enterFrom) {
        this.enterFrom = enterFrom;
    }

    public void setData(PublishForumPageData data) {
        this.data = data;
    }

    /** What the last start() came to: "" while none ended, else "published <tid>", "pay <order>", "refused <reason>" or "failed <reason>". */
    public String getLastResult() {
        return lastResult;
    }

    /** Queues the file (tagged with this task's id) and uploads it in the background. */
    public synchronized void addEveryUploadFileTask(FileEntity file) {
        file.setTaskId(taskId);
        if (!files.contains(file)) files.add(file);
        executor.submit(() -> upload(file));
    }

    /** Drops the file: it is not uploaded (if still waiting) nor put into the post. */
    public synchronized void removeUploadTask(FileEntity file) {
        files.remove(file);
    }

    /** Sends the post in the background: the draft (draftId) tracks how it goes. */
    public void start(boolean inBackground, Long draftId, PublishForumPageData pageData) {
        data = pageData;
        running = executor.submit(() -> publish(draftId, pageData));
    }

    /** Waits up to the given time for the send started last; true when it ended. */
    public boolean await(long timeoutMs) {
        Future<?> f = running;
        if (f == null) return false;
        try {
            f.get(timeoutMs, TimeUnit.MILLISECONDS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void publish(Long draftId, PublishForumPageData post) {
        List<FileEntity> all = new ArrayList<>(post.uploadFiles);
        all.addAll(post.fujianFiles);
        for (FileEntity f : all) {
            if (f.getUploadState() != 2 && (f.getType() != 4 || f.isFromAttach())) upload(f);
            if (f.getUploadState() != 2) {
                fail(draftId, "文件上传失败: " + f.getFileName());
                return;
            }
        }
        fillUrls(post, all);
        try {
            Response<BaseEntity<ForumPublishResultData>> response =
                    RetrofitClient.getInstance().create(ForumApi.class).publishForum(post).execute();
            BaseEntity<ForumPublishResultData> body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(draftId, "发送失败(" + response.code() + ")");
            } else if (body.getRet() != 0 && body.getData() != null && body.getData().publish_id > 0) {
                // the server keeps the refused post (its failed list); the device copy goes
                DraftManager.deleteDraftById(draftId);
                lastResult = "refused " + body.getText();
                postOnMain(new UpdateDraftEvent());
            } else if (body.getRet() != 0) {
                fail(draftId, body.getText());
            } else if (body.getData() != null && body.getData().order_id > 0 && needPay) {
                DraftManager.setState(draftId, DraftManager.STATE_PUBLISHING, "待支付");
                lastResult = "pay " + body.getData().order_id;
                postOnMain(new UpdateDraftEvent());
            } else {
                DraftManager.deleteDraftById(draftId);
                lastResult = "published " + (body.getData() == null ? 0 : body.getData().id);
                postOnMain(new UpdateDraftEvent());
            }
        } catch (IOException e) {
            fail(draftId, "网络错误，发送失败");
        }
    }

    private void fail(Long draftId, String reason) {
        LogUtils.d("publish task " + taskId + " failed: " + reason);
        DraftManager.setState(draftId, DraftManager.STATE_FAILED, reason);
        lastResult = "failed " + reason;
        postOnMain(new UpdateDraftEvent());
    }

    /** The text block gets the uploaded images' and videos' urls in place of their local paths; files go into attach_files. */
    private static void fillUrls(PublishForumPageData post, List<FileEntity> all) {
        ForumItemEntity text = post.items_data.isEmpty() ? null : post.items_data.get(0);
        for (FileEntity f : all) {
            CommonAttachEntity attach = new CommonAttachEntity();
            attach.setType(f.getType());
            attach.setUrl(f.getUrl());
            attach.setName(f.getFileName());
            attach.setWidth(f.getWidth());
            attach.setHeight(f.getHeight());
            if (f.getType() == 4) {
                attach.setOrigin_url(f.getUrl());
                if (!containsUrl(post.attach_files, f.getUrl())) post.attach_files.add(attach);
            } else if (text != null) {
                String local = f.getType() == 2 ? f.getCoverImage() : f.getPath();
                if (local != null && !local.isEmpty() && text.content != null) {
                    text.content = text.content.replace(local, f.getUrl());
                }
                if (!containsUrl(text.attaches, f.getUrl())) text.attaches.add(attach);
            }
        }
    }

    private static boolean containsUrl(List<CommonAttachEntity> list, String url) {
        for (CommonAttachEntity a : list) {
            if (url.equals(a.getUrl())) return true;
        }
        return false;
    }

    private void upload(FileEntity file) {
        synchronized (this) {
            if (!files.contains(file) && !isInPost(file)) return;
        }
        if (file.getUploadState() == 2) return;
        file.setUploadState(1);
        try {
            byte[] bytes = read(file);
            String name = file.getFileName().isEmpty() ? new File(file.getPath()).getName() : file.getFileName();
            Response<BaseEntity<CommonAttachEntity>> response = RetrofitClient.getInstance().create(ForumApi.class)
                    .uploadFile(name, file.getType(), RequestBody.create(OCTET, bytes)).execute();
            BaseEntity<CommonAttachEntity> body = response.body();
            if (response.isSuccessful() && body != null && body.getRet() == 0 && body.getData() != null) {
                file.setUrl(body.getData().getUrl());
                file.setUploadState(2);
            } else {
                file.setUploadState(3);
            }
        } catch (IOException | RuntimeException e) {
            file.setUploadState(3);
        }
        postOnMain(file);
    }

    private boolean isInPost(FileEntity file) {
        PublishForumPageData d = data;
        return d != null && (d.uploadFiles.contains(file) || d.fujianFiles.contains(file));
    }

    private static byte[] read(FileEntity file) throws IOException {
        Context context = ActivityUtils.getContext();
        InputStream in;
        if (file.getPath() != null && !file.getPath().isEmpty() && new File(file.getPath()).exists()) {
            in = new FileInputStream(file.getPath());
        } else if (file.getFileUri() != null && !file.getFileUri().isEmpty()) {
            in = context.getContentResolver().openInputStream(Uri.parse(file.getFileUri()));
            if (in == null) throw new IOException("cannot open " + file.getFileUri());
        } else {
            throw new IOException("no file to read");
        }
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = s.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private void postOnMain(Object event) {
        main.post(() -> EventBusProvider.INSTANCE.post(event));
    }
}
