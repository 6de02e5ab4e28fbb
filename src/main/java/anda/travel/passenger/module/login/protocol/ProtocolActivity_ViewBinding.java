/*
 * Connects ProtocolActivity's fields and click handler to its inflated views, and undoes that on
 * unbind. The constructor stores the target, looks up the tab layout and web view, and attaches
 * click listeners to the agree and disagree buttons. Both listeners call onViewClicked, which
 * tells the buttons apart by view id. unbind clears the fields, detaches the listeners and forgets
 * the target, so a second call throws IllegalStateException.
 */
package anda.travel.passenger.module.login.protocol;

import anda.travel.passenger.R;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
    protected T target;
    private View disagreeView;
    private View agreeView;

    public ProtocolActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted name goes into that error message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        disagreeView = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked only once.
        disagreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        agreeView = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tabLayout = null;
        target.webView = null;

        // The button references are kept only so their listeners can be removed here.
        disagreeView.setOnClickListener(null);
        disagreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;

        this.target = null;
    }
}
