/*
 * Prepares a Umeng social share for one item and shows a custom share board for it. The
 * constructor registers the WeChat, WeChat Moments, QQ and QZone handlers with the Umeng SDK. It
 * then sets per-platform content on one controller, substituting a default image, title and link
 * when the given ones are null or empty. postShare later shows the board at the bottom of the
 * activity's window.
 */
package org.gardelia.kepuapp.project.ui.CustomView;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.gardelia.kepuapp.project.R;

/**
 *第三方平台分享稍微封装
 */
public class PlatformShare {
	private Activity mContext;
	/**
	 * The constructor overwrites these initial empty strings and may store null. setShareContent
	 * replaces a null or empty title or url with defaults but keeps the image url as given.
	 */
	private String mTitle = "";
	private String mUrl = "";
	private String mImg_url = "";
	// 友盟分享控制器
	private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	public PlatformShare(Activity context, String title, String url, String img_url) {
		mContext = context;
		mTitle = title;
		mUrl = url;
		mImg_url = img_url;
		initShareData();
	}

	public void initShareData() {

		//设置各个分享平台
		configPlatforms();
		//设置分享内容
		setShareContent();
	}

	/**
	 *开始分享
	 */
	public void postShare() {
		// Builds a new board on each call, anchored to the window's decor view with Gravity.BOTTOM
		// and zero offsets.
		CustomShareBoard shareboard = new CustomShareBoard(mContext);
		shareboard.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 设置友盟的各个分享平台
	 */
	public void configPlatforms() {

		addQQQZonePlatform();//添加QQ和QQZone平台
		addWXPlatform();//设置微信平台和微信朋友圈平台
	}

	//设置微信平台和微信朋友圈平台
	public void addWXPlatform() {
		String appId = "YOUR_WX_APP_ID";
		String appSecret = "YOUR_WX_APP_SECRET";
		// Two handlers share the same credentials; the second, flagged with setToCircle, registers
		// the Moments target separately from plain WeChat.
		UMWXHandler wxHandler = new UMWXHandler(mContext, appId, appSecret);
		wxHandler.addToSocialSDK();

		UMWXHandler wxCircleHandler = new UMWXHandler(mContext, appId, appSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	//添加QQ和QQZone平台
	public void addQQQZonePlatform() {
		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";
		//添加QQ支持, 并且设置QQ分享内容的target url
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mContext, appId, appKey);
		qqSsoHandler.setTargetUrl("http://www.umeng.com/social");
		qqSsoHandler.addToSocialSDK();
		//添加QZone平台
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(mContext, appId, appKey);
		qZoneSsoHandler.addToSocialSDK();
	}

	public void setShareContent() {

		//分享图片本地和网络都可以
		UMImage shareImage = null;
		// A null or empty image url falls back to the bundled default image, so every platform
		// always gets an image.
		if (mImg_url != null && !"".equals(mImg_url)) {
			shareImage = new UMImage(mContext, mImg_url);
		} else {
			shareImage = new UMImage(mContext, R.mipmap.iv_image_default);
		}
		if (mTitle == null || "".equals(mTitle)) {
			mTitle = "科普云平台";
		}
		if (mUrl == null || "".equals(mUrl)) {
			mUrl = "http://www.yesky.com";
		}


		Log.d("share", "mTitle:" + mTitle + ",mUrl:" + mUrl + ",mImg_url" + mImg_url);

		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(mContext, appId, appKey);
		qZoneSsoHandler.addToSocialSDK();


		// Sets general text on the controller. In the platform objects below, WeChat, QZone and QQ
		// use the app name as title and mTitle as text, while Moments uses mTitle for both.
		mController.setShareContent(mTitle);

		// 微信
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(mTitle);//分享文字
		weixinContent.setTitle(mContext.getString(R.string.app_name));//title
		weixinContent.setTargetUrl(mUrl);//分享内容连接
		weixinContent.setShareMedia(shareImage);// 分享图片

		mController.setShareMedia(weixinContent);

		// 朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(mTitle);
		circleMedia.setTitle(mTitle);
		circleMedia.setShareMedia(shareImage);
		circleMedia.setTargetUrl(mUrl);
		mController.setShareMedia(circleMedia);

		//设置QQ空间分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(mTitle);
		qzone.setTargetUrl(mUrl);
		qzone.setTitle(mContext.getString(R.string.app_name));
		qzone.setShareMedia(shareImage);
		mController.setShareMedia(qzone);

		//QQ
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(mTitle);
		qqShareContent.setTitle(mContext.getString(R.string.app_name));
		qqShareContent.setShareMedia(shareImage);
		qqShareContent.setTargetUrl(mUrl);
		mController.setShareMedia(qqShareContent);
	}
}
