/*
 * Share sheet that stores the title, content and url from setShareData. On a channel click it
 * dismisses, then passes those values with that button's channel string to ShareHelper.share. init
 * wires the buttons and width and must be called before showing. A click made before setShareData
 * passes null fields.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.share.ShareHelper;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.view.View;

/**
 * 分享：微信好友、朋友圈、QQ、QQ空间（渠道 1~4，交给 ShareHelper）
 */
public class ShareDialog extends BaseDialog {

    private String title;
    private String content;
    private String url;

    public ShareDialog(Context context) {
        super(context, R.layout.dialog_share);
    }

    public ShareDialog init() {
        setWidth(ScreenUtils.getScreenWidth(getContext()));
        setViewClickListener(R.id.tv_share_wechat, dialog -> share("1"));
        setViewClickListener(R.id.tv_share_moments, dialog -> share("2"));
        setViewClickListener(R.id.tv_share_qq, dialog -> share("3"));
        setViewClickListener(R.id.tv_share_qzone, dialog -> share("4"));
        setViewClickListener(R.id.tv_share_cancel, BaseDialog::dismiss);
        return this;
    }

    /**
     * @param showQQ  是否也提供 QQ、QQ空间
     * @param title   标题
     * @param content 内容
     * @param url     链接
     */
    public ShareDialog setShareData(boolean showQQ, String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
        // When showQQ is false, both QQ entries are hidden, leaving only the WeChat options.
        findView(R.id.tv_share_qq).setVisibility(showQQ ? View.VISIBLE : View.GONE);
        findView(R.id.tv_share_qzone).setVisibility(showQQ ? View.VISIBLE : View.GONE);
        return this;
    }

    private void share(String channel) {
        dismiss();
        ShareHelper.share(getContext(), title, content, url, null, channel);
    }

    public void showDialog() {
        show();
    }
}
