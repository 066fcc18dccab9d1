/*
 * Shows a full-width bottom popup with four share buttons and posts share content to the platform
 * the user picks. Each button click maps its view id to a SHARE_MEDIA value and calls
 * performShare, which passes the activity and the platform to the shared social service. When the
 * post completes, a success or failure message is shown and the popup dismisses itself. The share
 * content is not set here, so it has to be on that controller before a button is tapped.
 */
package org.gardelia.kepuapp.project.ui.CustomView;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.utils.ViewUtils;

/**
 * 底部分享面板: 微信, 朋友圈, QQ, QQ空间
 */
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {
    // 与 PlatformShare 填好内容的是同一个控制器
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * The activity the share is posted from.
     */
    private final Activity mActivity;

    public CustomShareBoard(Activity activity) {
        super(activity);
        mActivity = activity;
        // Inflated with a null parent, so any layout params on the XML root are ignored and the
        // width and height set below apply.
        View root = LayoutInflater.from(activity).inflate(R.layout.custom_share_board, null);
        root.findViewById(R.id.wechat).setOnClickListener(this);
        root.findViewById(R.id.wechat_circle).setOnClickListener(this);
        root.findViewById(R.id.qq).setOnClickListener(this);
        root.findViewById(R.id.qzone).setOnClickListener(this);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input focus while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFF5F5F5));
    }

    @Override
    public void onClick(View v) {
        // A click from any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.wechat:
                performShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wechat_circle:
                performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.qq:
                performShare(SHARE_MEDIA.QQ);
                break;
            case R.id.qzone:
                performShare(SHARE_MEDIA.QZONE);
                break;
        }
    }

    private void performShare(SHARE_MEDIA platform) {
        mController.postShare(mActivity, platform, new SnsPostListener() {
            @Override
            public void onStart() {
                // 结果在 onComplete 里提示
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode) {
                // Any code other than success is reported as a failure, with the raw code
                // appended.
                ViewUtils.showMessage(eCode == StatusCode.ST_CODE_SUCCESSED ? "分享成功" : "分享失败 : error code : " + eCode);
                // Dismissed after success and failure alike; the popup stays open while the post
                // is in progress.
                dismiss();
            }
        });
    }
}
