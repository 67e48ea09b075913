/*
 * Searches contacts on the server page by page, using a keyword passed in the intent, and returns
 * the contact the user picks. init binds the pull-to-refresh list to a search adapter whose load
 * requests call getData, sets the page size to 10 and fetches the first page. getData asks the
 * server for the list's current page and hands the rows to the list. A pick either calls
 * SelectContactsActivity's static dataListener or posts a SelectContactsEvent with the tag and
 * cursor_index extras, then closes this screen and the contact list screen.
 */
package com.pelmevex.app277290.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import api.FaceAuthService;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.DataCallback;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.adapter.ContactsSearchAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.event.my.SelectContactsEvent;
import com.qianfanyun.base.retrofit.BaseListEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.ActivityUtils;

import network.RetrofitClient;

import callback.ApiCallback;

import retrofit2.Call;

/**
 * 通讯录(选择联系人界面-网络搜索)
 */
public class SelectNetContactsActivity extends BaseActivity {
    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    /**
     * Replaced in init by the intent's keyword extra.
     */
    public String keyword = "";

    /**
     * init and selectContact read these extras back under the same keys.
     */
    public static void navToActivity(Context context, String searchKeyword, String tag, int cursorIndex) {
        Intent intent = new Intent(context, SelectNetContactsActivity.class);
        intent.putExtra("keyword", searchKeyword);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_net_contacts);
        ButterKnife.bind(this);

        final ContactsSearchAdapter searchAdapter = new ContactsSearchAdapter();
        // The page and pageSize arguments are ignored, because getData reads the page from
        // pullRecyclerView itself.
        pullRecyclerView.bindAdapter(searchAdapter, new PullRefreshRecycleView.OnLoadDataListener() {
            @Override
            public void loadData(int page, int pageSize) {
                getData();
            }
        });
        searchAdapter.setOnContactClickListener(new ContactsSearchAdapter.OnSearchContactClickListener() {
            @Override
            public void onContactClick(ContactsDetailEntity contactsDetailEntity) {
                selectContact(contactsDetailEntity);
            }
        });
        pullRecyclerView.setmPageSize(10);

        keyword = getIntent().getStringExtra("keyword");
        // The full-screen loading view is shown only for this first request; pages the list loads
        // later do not show it.
        mLoadingView.showLoading(true);
        getData();
    }

    public final void getData() {
        RetrofitClient.getInstance()
            .create(FaceAuthService.class)
            .searchContacts(keyword, pullRecyclerView.getmPage()).enqueue(new ApiCallback<BaseEntity<BaseListEntity<ContactsDetailEntity>>>() {
            @Override
            public void onSuc(BaseEntity<BaseListEntity<ContactsDetailEntity>> entity) {
                mLoadingView.dismissLoadingView();
                pullRecyclerView.handleData(entity.getData().list);
                // An empty first page shows the empty state with the no-results message. An empty
                // later page only goes through handleData.
                if (pullRecyclerView.getmPage() == 1 && entity.getData().list.size() == 0) {
                    mLoadingView.showEmpty("没有搜索结果", true);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<BaseListEntity<ContactsDetailEntity>> entity, int ret) {
                // A failure on a later page shows nothing and keeps the rows already loaded; only
                // a first-page failure shows the retry view.
                if (pullRecyclerView.getmPage() == 1) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>> call, Throwable t, int errorType) {
                if (pullRecyclerView.getmPage() == 1) {
                    mLoadingView.showFailed(errorType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    public final void selectContact(ContactsDetailEntity contactsDetailEntity) {
        // Reads the callback stored by SelectContactsActivity.navToActivityFromForum, and clears
        // it after use so a later pick cannot reuse it.
        DataCallback<ContactsDetailEntity> dataListener = SelectContactsActivity.dataListener;
        if (dataListener != null) {
            dataListener.getData(contactsDetailEntity);
            SelectContactsActivity.dataListener = null;
            // Also closes the contact list screen beneath, so a single pick dismisses both
            // screens.
            ActivityUtils.finishActivity(SelectContactsActivity.class);
            finish();
        } else {
            SelectContactsEvent event = new SelectContactsEvent();
            event.setTag(getIntent().getStringExtra("tag"));
            event.setCursorIndex(getIntent().getIntExtra("cursor_index", -1));
            event.setEntity(contactsDetailEntity);
            MyApplication.getBus().post(event);
            ActivityUtils.finishActivity(SelectContactsActivity.class);
            finish();
        }
    }

    @Override
    public void setAppTheme() {

    }
}
