/*
 * Checks routes called straight through Navigations, and the data-binding mapper of the core
 * module. Each route test calls a Navigations method and follows the activity it started with
 * next. It then reads that activity's extras, views and WebView. The binding test inflates core
 * layouts and asks DataBinderMapperImpl for their layout ids and binders.
 */
package com.brivinor.location;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.brivinor.location.ui.activitys.protocol.*;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.DataBinderMapperImpl;
import com.solneto.xbqcore.databinding.*;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** How screens are joined: routes (the screens' own are followed in the other tests) and bindings. */
public class NavigationTest extends AppTest {

    @Test
    public void protocolRouteCarriesCompanyNameTitleAndUrl() throws Exception {
        Navigations.goActProtocol("隐私政策", "file:///android_asset/agreement.html");
        Activity protocol = next(ProtocolActivity.class);
        Intent intent = protocol.getIntent();
        assertEquals("Brivinor", intent.getStringExtra("companyName"));
        assertNotNull(find(protocol, "隐私政策"));
        // The WebView has loaded exactly the url passed as the extra.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) protocol.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void refusingTheFirstRunProtocolClosesTheApp() throws Exception {
        Navigations.goActFristProtocol();
        Activity protocol = next(FristProtocolActivity.class);
        click(protocol.findViewById(R.id.btn_refuse));
        assertTrue(protocol.isFinishing());
        // Refusing leaves the first-read flag unset, so the default false comes back.
        assertFalse((Boolean) SPUtils.getParam("save_frist_read_xieyi", false));
    }

    @Test
    public void coreLayoutsBindToTheirImplByIdAndTag() {
        int[] layouts = {R.layout.activity_about_us, R.layout.activity_buy_product, R.layout.activity_change_pwd,
                R.layout.activity_common_product, R.layout.activity_pay, R.layout.activity_web, R.layout.rv_common_product};
        Class<?>[] bindings = {ActivityAboutUsBindingImpl.class, ActivityBuyProductBindingImpl.class,
                ActivityChangePwdBindingImpl.class, ActivityCommonProductBindingImpl.class, ActivityPayBindingImpl.class,
                ActivityWebBindingImpl.class, RvCommonProductBindingImpl.class};
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (int i = 0; i < layouts.length; i++) {
            // Inflating through DataBindingUtil builds each layout's binding and leaves the root
            // tagged layout/<name>_0, which the mapper turns back into the layout id below.
            View root = DataBindingUtil.inflate(LayoutInflater.from(app), layouts[i], null, false).getRoot();
            assertEquals(bindings[i], DataBindingUtil.getBinding(root).getClass());
            assertEquals(layouts[i], mapper.getLayoutId((String) root.getTag()));
        }
        // A bare view carrying only the register layout's tag is enough for the mapper to build
        // that layout's binding.
        View register = new View(app);
        register.setTag("layout/activity_register_0");
        assertEquals(ActivityRegisterBindingImpl.class, mapper.getDataBinder(null, register, R.layout.activity_register).getClass());
        // The same tag with another layout's id is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, register, R.layout.activity_pay));
        // A view with no tag at all also throws.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View(app), R.layout.activity_pay));
    }
}
