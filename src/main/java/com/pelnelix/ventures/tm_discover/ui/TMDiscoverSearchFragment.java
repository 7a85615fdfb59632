/*
 * Runs the search once, in newInstance. It walks every plate's services, keeps those whose name
 * contains the keyword and stores the matches as a Serializable list in the fragment arguments.
 * onViewCreated reads that list back and shows it through a SubMenuAdapter. The empty view is
 * visible only when nothing matched. Because the results live in the arguments, a recreated
 * fragment shows them again without the plates.
 */
package com.pelnelix.ventures.tm_discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.adapter.SubMenuAdapter;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果: the services of the given plates whose name holds the keyword.
 */
public class TMDiscoverSearchFragment extends Fragment {

    private static final String ARG_RESULTS = "results";

    public static TMDiscoverSearchFragment newInstance(List<Plates.Plate> plateList, String keyword) {
        ArrayList<Plates.Service> results = new ArrayList<>();
        // plateList must not be null. Plates without a service list are skipped.
        for (Plates.Plate plate : plateList) {
            if (plate.serviceLists == null) continue;
            for (Plates.Service service : plate.serviceLists) {
                // contains is case-sensitive and an empty keyword matches every named service;
                // services without a name are skipped. For example, with "pay" the name "Repay"
                // matches but "Pay bills" does not.
                if (service.serviceName != null && service.serviceName.contains(keyword)) {
                    results.add(service);
                }
            }
        }
        Bundle args = new Bundle();
        // The results are kept as an ArrayList because the Bundle needs a Serializable, and each
        // Service is Serializable too.
        args.putSerializable(ARG_RESULTS, results);
        TMDiscoverSearchFragment fragment = new TMDiscoverSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_discover_search_fragment, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast is unchecked; it holds because the value is the list that newInstance stored.
        List<Plates.Service> results = (List<Plates.Service>) requireArguments().getSerializable(ARG_RESULTS);
        RecyclerView recycler = view.findViewById(R.id.search_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        SubMenuAdapter adapter = new SubMenuAdapter();
        // The data is filled before setAdapter, since resetData does not notify the RecyclerView.
        adapter.resetData(results);
        recycler.setAdapter(adapter);
        view.findViewById(R.id.search_empty).setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
