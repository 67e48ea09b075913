/*
 * Shows the full contact list in an indexed list, lets the user filter it locally or pass the
 * keyword to a server search, and returns the picked contact. init sets up the views and
 * listeners, then starts loadContacts, which fills indexAdapter from the server. Opening search
 * copies the adapter's entries into allContacts, and each edit runs filterContacts over that copy
 * to feed searchAdapter. A pick goes through pickContact, which either calls the static
 * dataListener or posts a SelectContactsEvent built from the intent extras, then finishes. finish
 * posts CloseSelectContactsEvent and clears dataListener before the screen closes.
 */
package com.pelmevex.app277290.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.FaceAuthService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.DataCallback;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.adapter.ContactsIndexAdapter;
import com.pelmevex.app277290.activity.My.adapter.ContactsSearchAdapter;
import com.pelmevex.app277290.entity.chat.AllContactsEntity;
import com.pelmevex.app277290.wedgit.IndexableListView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.event.my.SelectContactsEvent;
import com.qianfanyun.base.entity.my.SelectContactsEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.StringUtils;

import event.CloseSelectContactsEvent;

import network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import retrofit2.Call;

/**
 * 通讯录(选择联系人界面)
 */
public class SelectContactsActivity extends BaseActivity {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.ilv_content)
    IndexableListView ilvContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * Snapshot of the indexed adapter's entries, taken each time search opens. filterContacts
     * reads only this list, so contacts loaded after search opens are not searched until search is
     * opened again.
     */
    public List<AllContactsEntity> allContacts = new ArrayList<>();
    /**
     * One list reused across searches: filterContacts clears and refills it, and each keystroke
     * hands the same object to searchAdapter.
     */
    public List<ContactsDetailEntity> matchedContacts = new ArrayList<>();
    public ContactsIndexAdapter indexAdapter;
    /**
     * Latest text from the search box. The search-list footer passes it on to the server search
     * screen.
     */
    public String searchKeyword;
    public ContactsSearchAdapter searchAdapter;

    /**
     * Shared by every instance and by SelectNetContactsActivity. navToActivityFromForum sets it,
     * whichever screen picks a contact clears it, and this screen also clears it when it
     * finishes. While it is null, a pick is posted as a
     * SelectContactsEvent on the bus instead.
     */
    public static DataCallback<ContactsDetailEntity> dataListener;

    /**
     * Stores the callback in the static dataListener before the screen starts, so it is in place
     * before any pick can happen. The slide-in animation is applied to whatever activity
     * ActivityUtils reports as top, and is skipped when there is none.
     */
    public static void navToActivityFromForum(Context context, DataCallback<ContactsDetailEntity> dataCallback) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        dataListener = dataCallback;
        context.startActivity(intent);
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        ActivityUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
        setSlideBack();
        ButterKnife.bind(this);

        // ButterKnife.bind must run first because both calls touch bound views. initView must also
        // come before initListener, which sets listeners on the adapters that initView creates.
        initView();
        initListener();
        loadContacts();
    }

    public final void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0,0);

        ilvContent.setFastScrollEnabled(true);
        indexAdapter = new ContactsIndexAdapter(mContext);
        ilvContent.setAdapter(indexAdapter);

        searchAdapter = new ContactsSearchAdapter();
        // Footer shown under the local results. Tapping it opens the server search with the
        // current keyword and forwards this screen's tag and cursor_index extras, with
        // cursor_index defaulting to -1 when absent.
        View searchFooter = LayoutInflater.from(this).inflate(R.layout.item_contacts_footer, null, false);
        searchFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectNetContactsActivity.navToActivity(mContext, searchKeyword, getIntent().getStringExtra("tag"), getIntent().getIntExtra("cursor_index", -1));
            }
        });
        searchAdapter.addFooterView(searchFooter);
        recyclerView.setAdapter(searchAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public final void initListener() {
        indexAdapter.setOnContactClickListener(new ContactsIndexAdapter.OnContactClickListener() {
            @Override
            public void onContactClick(ContactsDetailEntity contactsDetailEntity) {
                pickContact(contactsDetailEntity);
            }
        });
        indexAdapter.setOnSearchClickListener(new ContactsIndexAdapter.OnSearchStartListener() {
            @Override
            public void onSearchStart() {
                try {
                    allContacts.clear();
                    // Copies every entry the adapter holds, including entries that carry a letter;
                    // filterContacts skips those later.
                    if (indexAdapter.getContactsList() != null && indexAdapter.getContactsList().size() >= 0) {
                        allContacts.addAll(indexAdapter.getContactsList());
                    }
                    llSearch.setVisibility(View.VISIBLE);
                    // Brings up the soft keyboard and then focuses the box so typing can start at
                    // once.
                    toggleKeyboard();
                    etSearchContent.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    searchKeyword = s.toString();
                    // An empty keyword clears the result list in place and hides it, rather than
                    // matching every contact.
                    if (StringUtils.isEmpty(searchKeyword)) {
                        searchAdapter.getData().clear();
                        searchAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // Matching is a case-sensitive substring test. Example: with contacts
                        // "Anna" and "Hanna" and the keyword "anna", only "Hanna" matches.
                        filterContacts(searchKeyword);
                        searchAdapter.setNewData(matchedContacts);
                        recyclerView.setVisibility(View.VISIBLE);
                        mLoadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        searchAdapter.setOnContactClickListener(new ContactsSearchAdapter.OnSearchContactClickListener() {
            @Override
            public void onContactClick(ContactsDetailEntity contactsDetailEntity) {
                pickContact(contactsDetailEntity);
            }
        });
    }

    /**
     * Shows the loading view and requests every contact from the server. Non-empty data on success
     * goes to indexAdapter.addContacts. A null body, an exception while handling success, any
     * other ret code and a network failure each show the failed state, and tapping it calls
     * loadContacts again.
     */
    public final void loadContacts(){
        mLoadingView.showLoading(true);
        RetrofitClient.getInstance().create(FaceAuthService.class).getAllContacts().enqueue(new ApiCallback<BaseEntity<List<SelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SelectContactsEntity.ContactsEntity>> entity) {
                try {
                    if (entity != null) {
                        // Empty or missing data still counts as success: loading is dismissed and
                        // the list is left as it was.
                        if (entity.getData() != null && entity.getData().size() > 0){
                            indexAdapter.addContacts(entity.getData());
                        }
                        mLoadingView.dismissLoadingView();
                    } else if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(0);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadContacts();
                            }
                        });
                    }
                } catch (Exception e) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        // Uses the response's ret as the failure code when a body exists, and 0
                        // otherwise.
                        mLoadingView.showFailed(entity == null ? 0 : entity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadContacts();
                            }
                        });
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<SelectContactsEntity.ContactsEntity>> entity, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<SelectContactsEntity.ContactsEntity>>> call, Throwable t, int errorType) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.showFailed(errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    // 只在没有字母标记的联系人条目中按昵称匹配
    public final void filterContacts(String searchKeyword) {
        // Clearing first makes each keystroke start from an empty result. Matches keep the order
        // they have in allContacts.
        matchedContacts.clear();
        for (AllContactsEntity contact : allContacts) {
            if(StringUtils.isEmpty(contact.getLetter())){
                if (contact.getContactsDetailEntity().getNickname().contains(searchKeyword)) {
                    this.matchedContacts.add(contact.getContactsDetailEntity());
                }
            }
        }
    }

    /**
     * Back closes the screen. Cancel and a tap on the search overlay both hide the overlay and the
     * keyboard, but leave the typed keyword and the result list as they are.
     */
    @OnClick({R.id.btn_back, R.id.cancel, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cancel:
                mLoadingView.dismissLoadingView();
                llSearch.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.ll_search:
                hideKeyboard();
                llSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * With a stored callback, hands it the contact and clears it so a later pick cannot fire it
     * again. Otherwise it posts a SelectContactsEvent carrying this screen's tag and cursor_index
     * extras, with cursor_index -1 when absent. In both cases the screen then closes.
     */
    public final void pickContact(ContactsDetailEntity contactsDetailEntity) {
        if (dataListener != null) {
            dataListener.getData(contactsDetailEntity);
            dataListener = null;
            finish();
        } else {
            SelectContactsEvent event = new SelectContactsEvent();
            event.setTag(getIntent().getStringExtra("tag"));
            event.setCursorIndex(getIntent().getIntExtra("cursor_index", -1));
            event.setEntity(contactsDetailEntity);
            MyApplication.getBus().post(event);
            finish();
        }
    }

    public final void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput with SHOW_FORCED shows the keyboard if it is hidden and hides it if it
        // is already showing.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN, or
        // when no view has focus to supply a window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Routes the back key through finish so the close event, callback reset and slide-out
        // animation apply here too.
        finish();
    }

    @Override
    public void finish() {
        // Posted on every close: after a pick, from the back button and from the back key.
        MyApplication.getBus().post(new CloseSelectContactsEvent());
        dataListener = null;
        super.finish();
        // Set after super.finish so this exit animation replaces the default one.
        this.overridePendingTransition(0, R.anim.slide_out_top);
    }
}
