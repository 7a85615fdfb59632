/*
 * Shows a list of service plates with a title indicator that follows the scroll position, plus a
 * keyword search that lays a result fragment over the list. When the view is created it reads a
 * plate id from the json_parameter argument and requests the index for that id. On success it
 * fills plateList, builds the indicator titles from it and sets a MoreServiceAdapter on the
 * recycler. plateList is shared by the indicator adapter, the scroll listener and each search
 * fragment. Tapping a title scrolls the list to that plate, and scrolling selects the title of the
 * plate at the top. Pressing Enter with a keyword shows results in frame_lists and hides the list;
 * clearing the box shows the list again.
 */
package com.pelnelix.ventures.tm_discover.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.devkit.TmDevkit;
import com.pelnelix.ventures.devkit.utils.LogUtils;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.adapter.MoreServiceAdapter;
import com.pelnelix.ventures.tm_discover.common.CommonUtils;
import com.pelnelix.ventures.tm_discover.common.CountUtils;
import com.pelnelix.ventures.tm_discover.common.Disposables;
import com.pelnelix.ventures.tm_discover.common.HistoryManager;
import com.pelnelix.ventures.tm_discover.config.ServerConfig;
import com.pelnelix.ventures.tm_discover.network.Api;
import com.pelnelix.ventures.tm_discover.pojo.Plates;
import com.pelnelix.ventures.tm_discover.pojo.ServiceConfigResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TMDiscoverMain5Fragment extends TMFragment {

    private MagicIndicator magicIndicator;
    /**
     * 分类数据
     */
    private List<Plates.Plate> plateList = new ArrayList<>();
    /**
     * 分类列表
     */
    private RecyclerView recycler;

    /**
     * Plate id sent to the index request. It stays 2 unless the json_parameter argument parses to
     * a numeric plantId.
     */
    private int mPlateId = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_discover_main5_fragment_layout, container, false);
    }

    /**
     * Stays null until the first non-empty index response arrives, so the scroll listener checks
     * it before use.
     */
    private PagerNavigator pagerNavigator;
    private MoreServiceAdapter serviceAdapter;
    /**
     * Container of the plate list. It is hidden while a search result fragment is showing and
     * visible otherwise.
     */
    private LinearLayout linearList;
    /**
     * 引导条颜色
     */
    private int themeColor;
    private EditText editKey;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TmDevkit.init(getContext());
        CountUtils.upload(getContext());
        magicIndicator = view.findViewById(R.id.magic_indicator);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // 指示条滑动
        recycler.addOnScrollListener(new ListIndicatorScroll());

        linearList = view.findViewById(R.id.plate_list);

        // 引导条颜色
        themeColor = ServerConfig.getThemeColor(view.getContext());

        editKey = view.findViewById(R.id.edit_key);

        // Parsing runs before loadData because the request reads mPlateId.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String param = arguments.getString("json_parameter");

            try {
                Gson gson = new Gson();
                ServiceConfigResp config = gson.fromJson(param, ServiceConfigResp.class);
                if (config != null) {
                    // A plantId of "7" gives mPlateId 7. A null or non-numeric value makes
                    // parseInt throw; the catch below logs it and the default 2 is kept. A null
                    // param makes Gson return null, which also keeps the default.
                    mPlateId = Integer.parseInt(config.plantId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 获取数据
        loadData();
        // 搜索
        initSearch();
    }

    private void initSearch() {
        editKey.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up event is handled and consumed, so one press of Enter starts one
            // search rather than one for the down event and one for the up event.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String key = editKey.getText().toString().trim();
                searchOrBack(key);
                return true;
            }
            return false;
        });

        editKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box removes any result fragment and shows the list again.
                if (TextUtils.isEmpty(s.toString())) {
                    // Passing null removes any result fragment and resets lastKeyword, so the same
                    // keyword typed again later runs a fresh search.
                    searchOrBack(null);
                    linearList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Keyword whose results are showing now. It is null when no result fragment is shown.
     */
    private String lastKeyword;

    private void searchOrBack(String keyword) {
        // 重复搜索同一关键字
        if (lastKeyword != null && TextUtils.equals(keyword, lastKeyword)) {
            LogUtils.i("search", "search same keyword");
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        String tag = TMDiscoverSearchFragment.class.getName();
        // The result fragment is found by its class-name tag. Any old one is removed in the same
        // transaction that adds the new one, so at most one set of results is attached.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
        }

        if (!TextUtils.isEmpty(keyword)) {
            lastKeyword = keyword;
            // The fragment receives the plates loaded so far, which is an empty list if the search
            // runs before the index response arrives.
            TMDiscoverSearchFragment searchFragment = TMDiscoverSearchFragment.newInstance(plateList, keyword);
            transaction.add(R.id.frame_lists, searchFragment, tag);
        } else {
            lastKeyword = null;
        }

        // This commits even after the fragment's state has been saved. Such a change may be lost
        // if the state is later restored.
        transaction.commitAllowingStateLoss();

        // 隐藏列表页面，显示搜索结果
        linearList.setVisibility(TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the index request's subscription so that onDetach can cancel it.
     */
    private Disposables mDisposables = new Disposables();

    /**
     * 获取数据
     */
    private void loadData() {
        // The request runs on the io scheduler and delivers on the main thread, so the callback
        // can change views directly. A null or empty response leaves the current list and
        // indicator as they are. A failure is only printed.
        Disposable disposable = Api.getInstance().service.getIndex(mPlateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plates -> {
                    if (plates != null && plates.plateList.size() > 0) {
                        // 请求成功展示数据; a view made again for this fragment loads the plates anew
                        plateList.clear();
                        plateList.addAll(plates.plateList);
                        // 初始化指示
                        initIndicatorAndPager();
                        serviceAdapter = new MoreServiceAdapter(plateList);
                        recycler.setAdapter(serviceAdapter);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
        mDisposables.add(disposable);
    }

    /**
     * 初始化
     */
    private void initIndicatorAndPager() {
        // A new navigator is made on each successful load. It holds the same plateList instance
        // that loadData refills.
        pagerNavigator = new PagerNavigator(plateList);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(pagerNavigator);
        magicIndicator.setNavigator(commonNavigator);
        // Selects the first title to match the list, which starts at its first plate.
        magicIndicator.onPageSelected(0);
    }

    @Override
    public void onDetach() {
        // Cancels a pending index request so its callback cannot touch views after detach. It also
        // releases the HistoryManager instance.
        mDisposables.clear();
        HistoryManager.getInstance().destroy();
        super.onDetach();
    }

    /**
     * 指示条
     */
    private class PagerNavigator extends CommonNavigatorAdapter {

        private List<Plates.Plate> categoryList;

        /**
         * Keeps the reference it is given rather than a copy, so getCount and the titles reflect
         * later changes to plateList.
         */
        PagerNavigator(List<Plates.Plate> categoryList) {
            this.categoryList = categoryList;
        }

        @Override
        public int getCount() {
            return categoryList == null ? 0 : categoryList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
            pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            pagerTitleView.setNormalColor(Color.rgb(90, 90, 90));
            pagerTitleView.setSelectedColor(themeColor);
            pagerTitleView.setText(categoryList.get(index).plateName);
            // Stopping the scroll first keeps a running fling from moving the list away from the
            // jump. The offset 0 puts plate index at the top of the list.
            pagerTitleView.setOnClickListener(v -> {
                // 改变recyclerView
                recycler.stopScroll();
                LinearLayoutManager manager = (LinearLayoutManager) recycler.getLayoutManager();
                manager.scrollToPositionWithOffset(index, 0);
                // 改变指示条
                magicIndicator.getNavigator().notifyDataSetChanged();
                magicIndicator.onPageSelected(index);
            });
            return pagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY draws the line at the fixed 20dp width, whatever the title's width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(CommonUtils.dip2px(context, 20f));
            indicator.setLineHeight(CommonUtils.dip2px(context, 2f));
            indicator.setRoundRadius(CommonUtils.dip2px(context, 4f));
            // 指示条颜色
            indicator.setColors(themeColor);
            return indicator;
        }

        /**
         * Returns the first plate whose name equals title, or 0 when none match. With names [A, B,
         * A], the title A gives 0.
         */
        private int indexTitle(String title) {
            if (categoryList != null) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (TextUtils.equals(categoryList.get(i).plateName, title)) {
                        return i;
                    }
                }
            }
            return 0;
        }

    }

    /**
     * 列表滑动
     */
    private class ListIndicatorScroll extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // With no children there is no top plate to map, so nothing is selected.
            if (recyclerView.getChildCount() > 0) {
                View child = recyclerView.getChildAt(0);
                // The first attached child is the topmost laid-out item. Its adapter position is
                // used as an index into plateList, so the adapter must list plates in that same
                // order.
                int position = recyclerView.getChildAdapterPosition(child);

                String plateName = plateList.get(position).plateName;
                if (!TextUtils.isEmpty(plateName)) {
                    if (pagerNavigator != null) {
                        // The index is found by name, so when two plates share a name the first
                        // one's title is selected.
                        int index = pagerNavigator.indexTitle(plateName);
                        magicIndicator.getNavigator().notifyDataSetChanged();
                        magicIndicator.onPageSelected(index);
                    }
                }

            }
        }
    }
}
