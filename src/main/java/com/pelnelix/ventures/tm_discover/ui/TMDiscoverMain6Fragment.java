/*
 * Shows the plates for one plate id in a single vertical list, with no indicator and no search.
 * When the view is created it parses a plate id from the json_parameter argument, requests the
 * index on the io scheduler and, on the main thread, fills plateList and sets a
 * MoreServiceAdapter2 on the recycler. onDetach cancels the request through mDisposables.
 */
package com.pelnelix.ventures.tm_discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.devkit.TmDevkit;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.adapter.MoreServiceAdapter2;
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

public class TMDiscoverMain6Fragment extends TMFragment {

    /**
     * 分类数据
     */
    private List<Plates.Plate> plateList = new ArrayList<>();
    /**
     * 分类列表
     */
    private RecyclerView recycler;

    /**
     * Plate id for the index request. It stays 2 unless the json_parameter argument yields a
     * numeric plantId.
     */
    private int mPlateId = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_discover_main6_fragment_layout, container, false);
    }

    private MoreServiceAdapter2 serviceAdapter;
    /**
     * 引导条颜色
     */
    private int themeColor;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TmDevkit.init(getContext());
        CountUtils.upload(getContext());
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // 引导条颜色
        themeColor = ServerConfig.getThemeColor(view.getContext());

        // This must run before loadData, which sends mPlateId.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String param = arguments.getString("json_parameter");

            try {
                Gson gson = new Gson();
                ServiceConfigResp config = gson.fromJson(param, ServiceConfigResp.class);
                if (config != null) {
                    // A plantId of "3" gives mPlateId 3. A null or non-numeric value throws inside
                    // parseInt and is caught below, leaving 2. A null param makes Gson return null
                    // and keeps the default.
                    mPlateId = Integer.parseInt(config.plantId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 获取数据
        loadData();
    }


    /**
     * Collects the request subscription so that onDetach can dispose of it.
     */
    private Disposables mDisposables = new Disposables();

    /**
     * 获取数据
     */
    private void loadData() {
        // Results arrive on the main thread, so the callback can set the adapter directly. A null
        // or empty response changes nothing, and an error is only printed.
        Disposable disposable = Api.getInstance().service.getIndex(mPlateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plates -> {
                    if (plates != null && plates.plateList.size() > 0) {
                        // 请求成功展示数据; a view made again for this fragment loads the plates anew
                        plateList.clear();
                        plateList.addAll(plates.plateList);
                        // A new adapter is set on each successful load, built over the refilled
                        // plateList.
                        serviceAdapter = new MoreServiceAdapter2(plateList);
                        recycler.setAdapter(serviceAdapter);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
        mDisposables.add(disposable);
    }

    @Override
    public void onDetach() {
        // Cancels a pending index request so its callback cannot reach the view after detach. It
        // also releases the HistoryManager instance.
        mDisposables.clear();
        HistoryManager.getInstance().destroy();
        super.onDetach();
    }

}
