/*
 * Two-level discover menu: a list of plate names and a list of the selected plate's services,
 * loaded with pull-to-refresh. onViewCreated picks up the views, whose root is the refresh layout;
 * onActivityCreated sets up both lists and the refresh settings, then starts an automatic refresh
 * that calls getIndex for plate 3. A successful non-empty response replaces _plateList and the
 * menu names, and selecting a menu item feeds that plate's serviceLists to the sub-menu adapter.
 * Subscriptions are gathered in _disposables and cleared on detach.
 */
package com.pelnelix.ventures.tm_discover.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.devkit.TmDevkit;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.adapter.MenuAdapter;
import com.pelnelix.ventures.tm_discover.adapter.SubMenuAdapter;
import com.pelnelix.ventures.tm_discover.common.CountUtils;
import com.pelnelix.ventures.tm_discover.common.Disposables;
import com.pelnelix.ventures.tm_discover.network.Api;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TMDiscoverMain2Fragment extends TMFragment {

    private Disposables _disposables = new Disposables();
    private RecyclerView _rvMenu;
    private RecyclerView _rvSubMenu;
    private MenuAdapter _menuAdapter;
    private RefreshLayout refreshLayout;
    private SubMenuAdapter _subMenuAdapter;

    /**
     * Holds the last non-empty plate list; menu positions index into it, so it must stay in step
     * with the names given to _menuAdapter.
     */
    private List<Plates.Plate> _plateList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_discover_main2_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's root view must be the refresh layout, otherwise this cast throws
        // ClassCastException.
        refreshLayout = (RefreshLayout) view;
        _rvMenu = view.findViewById(R.id.rv_menu);
        _rvSubMenu = view.findViewById(R.id.rv_sub_menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TmDevkit.init(getContext());

        //子菜单先设计个adapter
        LinearLayoutManager subLayout = new LinearLayoutManager(getContext());
        subLayout.setOrientation(RecyclerView.VERTICAL);
        _rvSubMenu.setLayoutManager(subLayout);
        _subMenuAdapter = new SubMenuAdapter();
        _rvSubMenu.setAdapter(_subMenuAdapter);

        _menuAdapter = new MenuAdapter(getContext());
        _menuAdapter.setOnMenuSelectedChangeListener((v,position)->{
            // Ignores a selection made before data arrives or past the list's end, e.g. with 5
            // plates a position of 5 is skipped.
            if (_plateList!=null && position<_plateList.size()) {
                //刷新子菜单
                _subMenuAdapter.resetData(_plateList.get(position).serviceLists);
                _subMenuAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        _rvMenu.setLayoutManager(layoutManager);
        _rvMenu.setAdapter(_menuAdapter);
        // Turning off change animations avoids the default cross-fade on menu items whenever the
        // adapter reports changes.
        if (_rvMenu.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) _rvMenu.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The refresh listener must be set before autoRefresh, which triggers it to load the first
        // data.
        initRefreshAndLoad(getContext());
        refreshLayout.autoRefresh();
        CountUtils.upload(getContext());
    }

    private void initRefreshAndLoad(Context context) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setFooterHeight(80);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        // The lambda's parameter shadows the field, but both refer to the same layout.
        refreshLayout.setOnRefreshListener(refreshLayout -> getDiscoverList());
        // Only pull-down refresh is active; load-more stays off.
        refreshLayout.setEnableLoadMore(false);
    }

    //获取是否有数据等
    private void getDiscoverList() {
        // Plate id 3 selects which index list the server returns; the request runs on the io
        // scheduler and the result is handled on the main thread.
        Disposable disposable = Api.getInstance().service.getIndex(3).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plates -> {
                    // A null or empty response keeps the previous list and menu and ends the
                    // refresh as failed.
                    if (plates != null && plates.plateList != null && !plates.plateList.isEmpty()) {
                        _plateList = plates.plateList;

                        List<String> plateNames = new ArrayList<>();
                        for (Plates.Plate p : plates.plateList) {
                            plateNames.add(p.plateName);
                        }

                        _menuAdapter.resetData(plateNames);
                        _menuAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishRefresh(false);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    // Errors also end the refresh as failed, so the refresh header does not stay
                    // showing.
                    refreshLayout.finishRefresh(false);
                });
        _disposables.add(disposable);
    }

    @Override
    public void onDetach() {
        // Clears the subscriptions collected by getDiscoverList once the fragment leaves its
        // activity.
        _disposables.clear();
        super.onDetach();
    }
}
