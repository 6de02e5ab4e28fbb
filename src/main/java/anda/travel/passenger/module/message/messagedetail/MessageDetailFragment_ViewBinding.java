/*
 * Looks up the three TextViews of the message-detail layout and assigns them to the fragment's
 * fields, failing with the quoted field name if an id is absent or of the wrong type; unbind nulls
 * them again.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageDetailFragment_ViewBinding<T extends MessageDetailFragment>
        implements Unbinder {
    protected T target;

    public MessageDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;

        this.target = null;
    }
}
