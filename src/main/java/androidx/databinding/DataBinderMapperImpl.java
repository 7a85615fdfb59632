/*
 * Resolves data-binding lookups by asking a fixed list of mappers in turn: the usercenter module's
 * mapper first, then the mappers that mapper reports as its dependencies. The list is filled once
 * in the constructor and never changes afterwards. Each lookup returns the first answer that is
 * not null (or not 0 for layout ids), so list order decides which mapper wins when two know the
 * same layout or id.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's data-binding mapper: asks the usercenter module's mapper, then the mappers it depends
 * on, for the binding of a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds the mappers in lookup priority order; only the constructor adds to it.
     */
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        // The usercenter mapper is added before its dependencies, so its answers take precedence
        // over theirs.
        DataBinderMapper usercenter = new com.pelnelix.ventures.usercenter.DataBinderMapperImpl();
        mappers.add(usercenter);
        mappers.addAll(usercenter.collectDependencies());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A null from every mapper, or an empty list, gives null: no binding is known for this
        // layout.
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the no-match value here, so the loop skips to the next mapper on 0 and returns 0
        // only if none of them knows the tag.
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
