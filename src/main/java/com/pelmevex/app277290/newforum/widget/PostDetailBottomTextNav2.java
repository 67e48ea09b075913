/*
 * The bottom bar of the post publisher. The constructor wires every button, and the image, @,
 * topic, emoji, attachment and vote taps first check toolsEnabled, which showZheZao turns off.
 * setDataAndListener must run before any tool is used, because the tools rely on the stored
 * activity, data and config. bindWithEditor supplies the RichEditor that @, topic, emoji and image
 * inserts go into. Picked images are counted against config.image_limit, added to
 * data.uploadFiles, inserted into the editor and queued in the activity's background publish task.
 * A vote goes into data.items_data, and every change to the post is followed by
 * updateOrInsertMyDraft.
 */
package com.pelmevex.app277290.newforum.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.SelectContactsActivity;
import com.pelmevex.app277290.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app277290.newforum.activity.AddVotingActivity;
import com.pelmevex.app277290.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app277290.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * The new publisher's bottom bar: images (up to the board's image_limit per post), @user, topic,
 * emoji, attachments and a vote, each going into the editor or the post data. While the title
 * has focus (showZheZao) the editor tools are off.
 */
public class PostDetailBottomTextNav2 extends LinearLayout {

    /** Tells the page the vote was added or removed. */
    public interface VoteChangeListener {
        void change(PublishForumPageData data);
    }

    /** The request code of the attachment picker (the page's onActivityResult takes it). */
    public static final int REQUEST_ATTACHMENT = 1111;

    public LinearLayout ll_daohang;
    private final ExpressionView expressionView;
    private final ImageView ivKeyboard;
    private final ImageView ivVote;
    private final ImageView ivFile;
    private final TextView tvFileCount;
    private final View tools;
    private NewForumPublish2Activity activity;
    private PublishForumPageData data;
    private PublishInitConfig config;
    private ForumPublishPageParmer parmer;
    private RichEditor editor;
    private VoteChangeListener voteChangeListener;
    /**
     * Checked by every tool tap; only the keyboard button, the attachment count and the overlay
     * work while it is false.
     */
    private boolean toolsEnabled = true;

    public PostDetailBottomTextNav2(Context context) {
        this(context, null);
    }

    public PostDetailBottomTextNav2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_post_detail_bottom_nav2, this);
        ll_daohang = findViewById(R.id.ll_daohang);
        tools = findViewById(R.id.ll_tools);
        expressionView = findViewById(R.id.expression_view);
        ivKeyboard = findViewById(R.id.iv_keyboard);
        ivVote = findViewById(R.id.iv_vote);
        ivFile = findViewById(R.id.iv_file);
        tvFileCount = findViewById(R.id.tv_file_count);
        findViewById(R.id.iv_image).setOnClickListener(v -> { if (toolsEnabled) pickImages(); });
        findViewById(R.id.iv_at).setOnClickListener(v -> {
            // The contact's user id is inserted as a string, together with the nickname.
            if (toolsEnabled) SelectContactsActivity.navToActivityFromForum(getContext(),
                    contact -> editor.insertAt("" + contact.getUser_id(), contact.getNickname()));
        });
        findViewById(R.id.iv_topic).setOnClickListener(v -> {
            if (toolsEnabled) Pai_Publish_ChooseTopicActivity.navToActivity(getContext(),
                    topic -> editor.insertTopic(topic.getDirect(), topic.getTitle()));
        });
        findViewById(R.id.iv_emoji).setOnClickListener(v -> {
            if (toolsEnabled) expressionView.setVisibility(expressionView.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
        ivFile.setOnClickListener(v -> {
            if (!toolsEnabled) return;
            // Any openable file type may be picked. The result goes to the activity under
            // REQUEST_ATTACHMENT and is not handled in this class.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, REQUEST_ATTACHMENT);
        });
        // The count label is not gated, so the attachment list can be opened while the title is
        // being edited.
        tvFileCount.setOnClickListener(v -> activity.showFliePopup());
        ivVote.setOnClickListener(v -> { if (toolsEnabled) addVote(); });
        ivKeyboard.setOnClickListener(v -> activity.hideSoftKeyboard());
        // Tapping the overlay turns the tools back on.
        findViewById(R.id.v_zhe_zhao_tools).setOnClickListener(v -> showZheZao(false));
    }

    public void setDataAndListener(NewForumPublish2Activity activity, PublishForumPageData data, PublishInitConfig config, ForumPublishPageParmer parmer) {
        this.activity = activity;
        this.data = data;
        this.config = config;
        this.parmer = parmer;
        // The emoji panel is built here, before bindWithEditor may have run, so the callback
        // checks editor for null. Math.max turns a -1 selection into an insert at the start.
        expressionView.initView(activity.getSupportFragmentManager(), emojicon -> {
            if (editor != null) editor.getText().insert(Math.max(0, editor.getSelectionStart()), emojicon.getEmojiStr());
        });
        updateUi();
    }

    /** After a board change: the new config (image limit) and the same post. */
    public void updateDataAndListener(NewForumPublish2Activity activity, PublishForumPageData data, PublishInitConfig config, ForumPublishPageParmer parmer) {
        // Unlike setDataAndListener, this does not rebuild the emoji panel, so the existing emoji
        // callback stays in place.
        this.activity = activity;
        this.data = data;
        this.config = config;
        this.parmer = parmer;
        updateUi();
    }

    /**
     * By entry: a post being edited (3) or sent again (7) keeps its attachments and vote as they
     * are, so those tools are hidden; new posts and drafts have them.
     */
    public void dealWithSpecialTopic(NewForumPublish2Activity activity, PublishForumPageData data, PublishInitConfig config, ForumPublishPageParmer parmer) {
        // Hiding ivFile only hides the picker; the count label still follows updateUi.
        boolean fixed = parmer.forumPublishEnterFrom == 3 || parmer.forumPublishEnterFrom == 7;
        ivFile.setVisibility(fixed ? GONE : VISIBLE);
        // The tag carries the fixed flag into updateUi, which reads it on every call; before this
        // method runs the tag is null and counts as not fixed.
        ivVote.setTag(fixed);
        updateUi();
    }

    public void bindWithEditor(RichEditor editor) {
        this.editor = editor;
        // This replaces any focus listener already set on the editor. Focus moving to the editor
        // turns the tools back on.
        editor.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showZheZao(false);
        });
    }

    public void setVoteChangeListener(VoteChangeListener listener) {
        voteChangeListener = listener;
    }

    /** The vote tool shows while the post has no vote; the attachment count follows the files. */
    public void updateUi() {
        // Nothing is updated until setDataAndListener or updateDataAndListener has supplied the
        // data.
        if (data == null) return;
        boolean fixed = Boolean.TRUE.equals(ivVote.getTag());
        // The tool shows while items_data holds at most one entry: with one entry it is visible,
        // and once a vote makes it two it is hidden.
        ivVote.setVisibility(!fixed && data.items_data.size() <= 1 ? VISIBLE : GONE);
        int files = data.fujianFiles.size();
        tvFileCount.setVisibility(files > 0 ? VISIBLE : GONE);
        // For example, two files show the label with the count 2.
        tvFileCount.setText(files + "个附件");
    }

    /** On (true) while the title is edited: the editor tools are off and dimmed. */
    public void showZheZao(boolean show) {
        toolsEnabled = !show;
        // The tools are dimmed to 40% opacity while they are disabled.
        tools.setAlpha(show ? 0.4f : 1f);
        findViewById(R.id.v_zhe_zhao_tools).setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isToolsEnabled() {
        return toolsEnabled;
    }

    public void hideExpressionView() {
        expressionView.setVisibility(GONE);
    }

    public void keyBoardShow() {
        ivKeyboard.setVisibility(VISIBLE);
    }

    public void keyBoardHidden() {
        ivKeyboard.setVisibility(GONE);
    }

    /** How many more images the post may take under the board's limit. */
    public static int imagesLeft(PublishForumPageData data, PublishInitConfig config) {
        // Only type 0 entries in uploadFiles are counted. With a limit of 9, 7 images and one
        // other file, 2 are left; Math.max stops the result from going negative.
        int images = 0;
        for (FileEntity f : data.uploadFiles) {
            if (f.getType() == 0) images++;
        }
        return Math.max(0, config.image_limit - images);
    }

    /**
     * Takes picked images: as many as the limit leaves go into the editor and the upload queue,
     * the rest are refused with a note. Returns how many were taken.
     */
    public int addImages(List<Uri> uris) {
        // The room left is worked out once, before the loop. With 2 left and 5 picked, two are
        // taken and the third shows the notice and stops the loop.
        int left = imagesLeft(data, config);
        int taken = 0;
        for (Uri uri : uris) {
            if (taken >= left) {
                Toast.makeText(getContext(), "最多只能添加" + config.image_limit + "张图片", Toast.LENGTH_SHORT).show();
                break;
            }
            FileEntity entity = new FileEntity();
            entity.setType(0);
            entity.setFileUri(uri.toString());
            // A file uri keeps its filesystem path; any other uri is stored as its full string.
            entity.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            entity.setFileName(nameOf(uri));
            data.uploadFiles.add(entity);
            JSONArray array = new JSONArray();
            FileResponse response = new FileResponse();
            // Each image goes into the editor separately, as a one-element JSON array holding a
            // FileResponse with an empty host and the path as its name.
            response.host = "";
            response.name = entity.getPath();
            array.add(response);
            editor.insertAllImages(array.toJSONString());
            // The activity's backgroundPublishTask must already be set when images are picked.
            activity.backgroundPublishTask.addEveryUploadFileTask(entity);
            taken++;
        }
        // The draft is saved once after the loop, and only when at least one image was taken.
        if (taken > 0) activity.updateOrInsertMyDraft();
        return taken;
    }

    private String nameOf(Uri uri) {
        // Uris that are not content uris use their last path segment, or an empty string when they
        // have none.
        if (!"content".equals(uri.getScheme())) return uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        // The cursor is closed automatically. A RuntimeException thrown by the query, such as a
        // SecurityException, falls through to the last-path-segment name.
        try (Cursor c = getContext().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (RuntimeException ignored) {
        }
        return uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
    }

    private void addVote() {
        ForumItemEntity vote = new ForumItemEntity();
        vote.setType(3);
        AddVotingActivity.Instance.navToActivity(getContext(), false, false, vote, result -> {
            // The result is dropped when it is null or items_data already holds more than one
            // entry, so a second trip through the screen cannot add another vote.
            if (result == null || data.items_data.size() > 1) return;
            data.items_data.add(result);
            if (voteChangeListener != null) voteChangeListener.change(data);
            updateUi();
            activity.updateOrInsertMyDraft();
        });
    }

    private void pickImages() {
        ImagePickFragment.pick(activity, this::addImages);
    }
}
