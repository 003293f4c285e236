/*
 * Maps the app's six layouts to the constructors of their binding classes, checking the inflated
 * root's tag before it builds one. A layout missing from the table gets null, so the merged mapper
 * moves on to the core's mapper, which collectDependencies supplies. Tags are computed on demand
 * from resource entry names, so the application context must already be set.
 */
package com.brivinor.location;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivinor.location.databinding.*;
import com.solneto.xbqcore.base.BaseApplication;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Resolves the app's layouts to their binding classes by resource id and root tag; the core's
 * mapper follows it for the rest.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id; filled once in the static block and only read afterwards.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();

    static {
        BINDINGS.put(R.layout.activity_launch, ActivityLaunchBinding::new);
        BINDINGS.put(R.layout.activity_login, ActivityLoginBinding::new);
        BINDINGS.put(R.layout.activity_register, ActivityRegisterBinding::new);
        BINDINGS.put(R.layout.activity_main_location, ActivityMainLocationBinding::new);
        BINDINGS.put(R.layout.activity_location_setting, ActivityLocationSettingBinding::new);
        BINDINGS.put(R.layout.activity_friend, ActivityFriendBinding::new);
    }

    /**
     * Builds the tag that the layout's root carries: for activity_login it is
     * "layout/activity_login_0". Before BaseApplication.onCreate has run, the context is null, so
     * this cannot work.
     */
    private static String tag(int layoutId) {
        return "layout/" + BaseApplication.getContext().getResources().getResourceEntryName(layoutId) + "_0";
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = BINDINGS.get(layoutId);
        if (binding == null) {
            return null;
        }
        String tag = tag(layoutId);
        // A view whose tag differs, such as one inflated from another layout, is rejected rather
        // than bound to the wrong fields.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag " + tag + " is invalid. Received: " + view.getTag());
        }
        return binding.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array form, used for layouts with several roots, always answers null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear scan that recomputes each tag on every call; an unknown tag gives 0.
        for (int i = 0; i < BINDINGS.size(); i++) {
            if (tag(BINDINGS.keyAt(i)).equals(tag)) {
                return BINDINGS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0, the catch-all, has a name; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new com.solneto.xbqcore.DataBinderMapperImpl());
    }
}
