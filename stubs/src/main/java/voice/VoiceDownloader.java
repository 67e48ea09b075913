// Stand-in for the maker's chat library: fetches a voice message's audio to the device.
package voice;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;

import download.DownloadListener;
import download.DownloadManager;

public final class VoiceDownloader {

    public static final VoiceDownloader INSTANCE = new VoiceDownloader();

    private VoiceDownloader() {
    }

    /** A file already on the device succeeds at once; otherwise the url is downloaded (status 1, then 2 or 3). */
    public void download(QfMessage message, final VoiceDownloadCallback callback) {
        final QfVoiceMessageContent voice = (QfVoiceMessageContent) message.getContentObject();
        callback.onStart();
        if (voice.getLocal_path() != null && new File(voice.getLocal_path()).exists()) {
            voice.setDownload_status(2);
            callback.onSuccess(voice.getLocal_path());
            return;
        }
        if (voice.getUrl() == null || voice.getUrl().isEmpty()) {
            voice.setDownload_status(3);
            callback.onFailure("语音地址为空");
            return;
        }
        voice.setDownload_status(1);
        DownloadManager.getInstance().download(voice.getUrl(), new DownloadListener() {
            @Override
            public void onDownloadProgress(long currentLength, long totalLength, boolean isComplete) {
                callback.onProgress(totalLength > 0 ? (int) (currentLength * 100 / totalLength) : 0);
            }

            @Override
            public void onDownloadSuccess(String path) {
                voice.setLocal_path(path);
                voice.setDownload_status(2);
                callback.onSuccess(path);
            }

            @Override
            public void onDownloadFailure(String error) {
                voice.setDownload_status(3);
                callback.onFailure(error);
            }
        });
    }
}
