/*
 * Gives each screen its binding and its view model before any subclass code runs, in a fixed
 * order.
 */
package com.solneto.xbqcore.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solneto.xbqcore.R;

import java.lang.reflect.ParameterizedType;

/**
 * Screen base: binds getLayoutId() through DataBindingUtil, takes the view model of the second
 * generic type from ViewModelProvider, then calls initView() and initObservers().
 */
public abstract class BaseActivity<VB extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {

    /**
     * Both fields are set in onCreate before initView runs, and are null until then.
     */
    protected VB viewBinding;
    protected VM viewModel;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // The runtime class must extend BaseActivity directly with concrete type arguments; for
        // FriendActivity, index 1 is FriendViewModel. An intermediate generic subclass would break
        // this cast or the lookup.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        // Scoped to this activity, so the same instance comes back after a rotation.
        viewModel = new ViewModelProvider(this).get((Class<VM>) type.getActualTypeArguments()[1]);
        // initView runs first, so any request it starts is already in flight when initObservers
        // attaches.
        initView();
        initObservers();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected abstract void initObservers();

    /** Colours the status bar and the action bar, where there is one, with the theme colour. */
    protected void updataToolbarBac() {
        int color = ContextCompat.getColor(this, R.color.colorTheme);
        getWindow().setStatusBarColor(color);
        // Without an action bar, only the status bar is coloured.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
