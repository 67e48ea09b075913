/*
 * Edits or creates a vote block from the entity passed in the intent. Its question and options are
 * shown as editable fields in a PublishForms form, with at least two option fields. Finish trims
 * the inputs, drops blank options and runs check; when check passes, the same entity is rewritten
 * as type 3 and returned. Delete, which is shown only when allowed, returns null. Both paths go
 * through deliver, which clears the static callback before the screen closes.
 */
package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;

/**
 * Writes a vote block (type 3): the question and at least two options. Finish hands the block
 * back; delete (when editing one that may be deleted) hands back null.
 */
public class AddVotingActivity extends BaseActivity {

    /**
     * This minimum sets both how many blank fields are added and how many options check requires.
     */
    public static final int MIN_OPTIONS = 2;
    public static final Companion Instance = new Companion();

    private static DataCallback<ForumItemEntity> callback;

    private ForumItemEntity vote;
    private EditText question;
    private final List<EditText> options = new ArrayList<>();
    private PublishForms form;

    public static final class Companion {
        private Companion() {
        }

        /** isEdit: the vote exists already; canDelete: a delete button is offered. */
        public void navToActivity(Context context, boolean isEdit, boolean canDelete, ForumItemEntity entity, DataCallback<ForumItemEntity> dataCallback) {
            callback = dataCallback;
            Intent intent = new Intent(context, AddVotingActivity.class);
            intent.putExtra("vote", entity);
            intent.putExtra("isEdit", isEdit);
            intent.putExtra("canDelete", canDelete);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The vote extra must be present, because its content and options are read directly.
        vote = (ForumItemEntity) getIntent().getSerializableExtra("vote");
        form = new PublishForms(this, getIntent().getBooleanExtra("isEdit", false) ? "编辑投票" : "添加投票", "完成");
        question = form.edit("投票标题", vote.content, false);
        // The options are copied, so padding does not touch the entity's own list. A new vote with
        // no options gets two empty fields; a vote with three options gets three.
        List<String> existing = new ArrayList<>(vote.options);
        while (existing.size() < MIN_OPTIONS) existing.add("");
        for (String option : existing) addOption(option);
        form.label("+ 添加选项").setOnClickListener(v -> addOption(""));
        if (getIntent().getBooleanExtra("canDelete", false)) {
            TextView delete = form.label("删除投票");
            // Returning null tells the caller the vote is deleted.
            delete.setOnClickListener(v -> deliver(null));
        }
        form.finish.setOnClickListener(v -> onFinish());
        setContentView(form.root);
    }

    private void addOption(String text) {
        // Labels are numbered from the current field count, so a field added after two others is
        // labelled "选项3".
        options.add(form.edit("选项" + (options.size() + 1), text, false));
    }

    private void onFinish() {
        List<String> filled = new ArrayList<>();
        for (EditText e : options) {
            String s = e.getText().toString().trim();
            // Blank fields are dropped, so the inputs "A", "", "B" give the list [A, B].
            if (!s.isEmpty()) filled.add(s);
        }
        String error = check(question.getText().toString().trim(), filled);
        if (error != null) {
            showToast(error);
            return;
        }
        vote.setType(3);
        vote.content = question.getText().toString().trim();
        vote.contentWithOutHtml = vote.content;
        // The entity's option list is replaced by the filled list, not merged with it.
        vote.options = filled;
        deliver(vote);
    }

    /** Why the vote cannot be kept, or null: a question and at least two different options. */
    public static String check(String question, List<String> options) {
        // The question is checked first, then the option count, then duplicates.
        if (question.isEmpty()) return "请输入投票标题";
        if (options.size() < MIN_OPTIONS) return "至少需要" + MIN_OPTIONS + "个选项";
        // Duplicates are found with a set after trimming and are case-sensitive; for example,
        // ["A", "A"] has size 2 but the set has size 1, so it is rejected.
        if (options.size() != new java.util.HashSet<>(options).size()) return "选项不能重复";
        return null;
    }

    private void deliver(ForumItemEntity result) {
        // The callback is cleared before finish, so it runs at most once for this launch.
        DataCallback<ForumItemEntity> cb = callback;
        callback = null;
        finish();
        if (cb != null) cb.getData(result);
    }
}
