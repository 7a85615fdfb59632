/*
 * Shows the current user's collected items of one category in a paged, pull-to-refresh
 * RecyclerView. The category comes from the "type" argument set by newInstance. index holds the
 * next page to request: it is rewound on refresh and advanced after each accepted reply. dataList
 * accumulates items across pages and is cleared when a first-page reply arrives. Tapping an item
 * parses its extend JSON and opens either a native activity named by class or CommonH5Activity
 * with a built URL.
 */
package com.pelnelix.ventures.usercenter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.UserCenterActivity;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.databinding.FragmentUserCollectionBinding;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.server.bean.UcCollectionListData;
import com.pelnelix.ventures.usercenter.server.impl.TMLoginedUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.utils.UrlUtil;
import com.pelnelix.ventures.usercenter.view.adapter.UserCollectionAdapter;
import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserCollectionFragment extends TMFragment implements View.OnClickListener {

    private static final String TAG = "UserCollectionFragment";

    /**
     * Taken from getActivity() in onViewCreated and used for every intent, toast and adapter call.
     */
    private Context context;

    private FragmentUserCollectionBinding binding;

    private UserCollectionAdapter collectionAdapter;
    /**
     * One list kept across pages; the same instance is handed to the adapter after each reply.
     */
    private final List<UcCollectionListData> dataList = new ArrayList<>();

    /**
     * Read once in initView; getStarList needs it non-null because it sends the member code.
     */
    private TMUser tmUser;
    private int index = TMUCConstant.LIST_FIRST_PAGE;
    /**
     * Starts at 1, but onViewCreated overwrites it with the argument, which defaults to 0 if
     * arguments exist without "type".
     */
    private int type = 1;

    /**
     * Arguments survive fragment recreation, so the category must come through here rather than a
     * constructor.
     */
    public static Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Fragment fragment = new UserCollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_collection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = getActivity();
        // Binds the view that onCreateView already inflated, so the binding and the layout share
        // the same views.
        binding = DataBindingUtil.bind(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        initView();
    }

    private void initView() {
        tmUser = TMSharedPUtil.getTMUser(context);
        collectionAdapter = new UserCollectionAdapter(context);
        collectionAdapter.setClickListener(data -> {
            String extendStr = data.getExtend();
            // Items without extend JSON are not clickable in effect; the tap does nothing.
            if (TextUtils.isEmpty(extendStr)) {  //Extend栏目为空
                return;
            }
            JsonObject extendObj = new Gson().fromJson(extendStr, JsonObject.class);
            if (extendObj == null) {
                return;
            }
            if (extendObj.has("androidInfo")) {
                JsonObject findItemObj = extendObj.get("androidInfo").getAsJsonObject();
                if (findItemObj == null) {
                    return;
                }
                // A tap acts only when androidInfo carries all four keys; otherwise it is ignored.
                if (findItemObj.has("native") && findItemObj.has("src") && findItemObj.has("paramStr") && findItemObj.has("wwwFolder")) {
                    String src = findItemObj.get("src").getAsString();
                    boolean isNative = findItemObj.get("native").getAsBoolean();
                    String paramStr = findItemObj.get("paramStr").getAsString();
                    String wwwFolder = findItemObj.get("wwwFolder").getAsString();
                    // A native item names an activity by fully qualified class, loaded by
                    // reflection and given paramStr as an extra; an unknown class shows a toast
                    // asking to check the packaging config.
                    if (isNative && !"".equals(src)) {
                        try {
                            Class<?> clz = Class.forName(src);
                            Intent intent = new Intent(context, clz);
                            intent.putExtra("paramStr", paramStr);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                            showToast("未找到对应组件，请检查打包配置");
                        }

                    }
                    if (!isNative && !"".equals(src)) {
                        Intent mIntent = new Intent();
                        if (!src.startsWith("http")) {
                            if (UrlUtil.isNewJS(src)) {
                                src = TMServerConfig.BASE_URL + src;
                            } else {
                                src = "file:///android_asset/pages/" + wwwFolder + src;
                            }
                        }
                        // paramStr is extended with urlStr, and an empty paramStr starts from a
                        // new object; the same JSON is sent under two extra keys, plus the bare
                        // URL.
                        JsonObject jsonObject = GsonUtil.gson.fromJson(paramStr, JsonObject.class);
                        if (jsonObject == null) {
                            jsonObject = new JsonObject();
                        }
                        jsonObject.addProperty("urlStr", src);
                        mIntent.putExtra("param", GsonUtil.gson.toJson(jsonObject));
                        mIntent.putExtra("multi_window_arguments", GsonUtil.gson.toJson(jsonObject));
                        mIntent.putExtra("load_url", src);
                        mIntent.setClass(context, CommonH5Activity.class);
                        startActivity(mIntent);
                    }
                }
            }
        });
        binding.rvCollection.setAdapter(collectionAdapter);
        binding.rvCollection.setLayoutManager(new LinearLayoutManager(context));
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After 100 ms both indicators stop and the page in index is requested; the last
                // accepted reply has already advanced it.
                new Handler().postDelayed(() -> {
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                    getStarList();
                }, 100);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh also clears the no-more-data flag and rewinds index, so the next reply
                // replaces the list instead of appending.
                new Handler().postDelayed(() -> {
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                    binding.srlRefresh.resetNoMoreData();
                    index = TMUCConstant.LIST_FIRST_PAGE;
                    getStarList();
                }, 100);
            }
        });

        binding.srlRefresh.setRefreshHeader(new ClassicsHeader(context));
        binding.srlRefresh.setRefreshFooter(new ClassicsFooter(context));
        // The dialog covers only this first load; each callback hides it.
        showLoadingDialog();
        getStarList();
    }

    private void getStarList() {
        // A new encrypted header is built for every request.
        TMEncryptBean encryptBean = new TMEncryptBean();

        TMLoginedUserAjaxModelImpl.getInstance(context, encryptBean.getEncryptHeader()).getStarList(index, tmUser.getMember_code(), TMUCConstant.PAGE_SIZE, type, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String s) {
                TMLog.d(TAG, "onNext: " + s);
                hideLoadingDialog();
                JsonObject jsonObject = GsonUtil.gson.fromJson(s, JsonObject.class);
                if (jsonObject != null && jsonObject.has("code")) {
                    int code = jsonObject.get("code").getAsInt();
                    if (200 == code) {
                        JsonObject data = jsonObject.get("data").getAsJsonObject();
                        if (data != null) {
                            // Replies missing "totla_page" or "list" change nothing, not even
                            // index.
                            if (data.has("totla_page") && data.has("list")) {
                                //数据
                                if (index == TMUCConstant.LIST_FIRST_PAGE) {
                                    // Clearing only when the first page arrives keeps earlier
                                    // items when loading more.
                                    dataList.clear();
                                }
                                // index moves one page ahead before parsing, e.g. a first-page
                                // reply makes the next load-more ask for the second page.
                                index++;
                                JsonArray listArr = data.get("list").getAsJsonArray();
                                if (listArr != null) {
                                    for (JsonElement jsonElement : listArr) {
                                        dataList.add(GsonUtil.gson.fromJson(jsonElement, UcCollectionListData.class));
                                    }
                                    // A short page (fewer than PAGE_SIZE items) marks the end and
                                    // disables load-more until a refresh resets it.
                                    if (listArr.size() < TMUCConstant.PAGE_SIZE) {
                                        binding.srlRefresh.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                collectionAdapter.setData(dataList);
                                // An empty accumulated list swaps the RecyclerView for the
                                // empty-state view.
                                if (dataList.isEmpty()) {
                                    binding.rvCollection.setVisibility(View.GONE);
                                    binding.llEmptyView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rvCollection.setVisibility(View.VISIBLE);
                                    binding.llEmptyView.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (501 == code) {
                        showToast("用户信息过期，请重新登录");
                        TMSharedPUtil.clearTMUser(context);
                        // Posting ModifyMemberSuccessEvent lets other subscribers react to the
                        // cleared user before UserCenterActivity opens.
                        EventBus.getDefault().post(new ModifyMemberSuccessEvent());
                        startActivity(new Intent(context, UserCenterActivity.class));
                    } else {
                        showToast(jsonObject.get("msg").getAsString());
                    }
                } else {
                    showToast("网络错误");
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("网络错误");
            }

            // Cancellation hides the dialog and also shows a "request cancelled" toast.
            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("请求取消");
            }
        });
    }




}
