/*
 * Wraps a VideoView that plays a single address. The caller constructs it with the activity, view
 * and address, calls initVideoView once before videoStart, and brackets interruptions with
 * videoPause and then videoResume. intPositionWhenPause carries the playback position between
 * those two calls. setVideoViewLayoutParams switches between an edge-to-edge layout and an inset
 * one, and videoError can serve as an error-listener body that only logs the codes.
 */
package org.gardelia.kepuapp.project.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class VideoPlayer {
	Activity mContext;
	VideoView videoView;
	MediaController mediaController;
	String videoUrl;
	/**
	 * -1 means no position is saved; any value of 0 or more is a millisecond offset waiting to be
	 * restored.
	 */
	private int intPositionWhenPause = -1;
	
	public VideoPlayer(Activity mContext, MediaController mediaController, VideoView videoView, String videoUrl) {
		super();
		this.mediaController = mediaController;
		this.videoView = videoView;
		this.mContext = mContext;
		this.videoUrl = videoUrl;
	}
	
	public void initVideoView(){
		
		// The controller passed to the constructor is replaced here by a new one bound to
		// mContext.
		mediaController = new MediaController(mContext);
		videoView.setMediaController(mediaController);
		// keep the controller visible until hidden explicitly
		mediaController.show(0);
		// videoUrl must be set before this call. The source is only handed to the view here;
		// playback does not start.
		Uri uri = Uri.parse(videoUrl);
		videoView.setVideoURI(uri);
		this.setVideoViewLayoutParams(1);
	
	}
	
	public void videoStart() {
		videoView.start();
		videoView.setFocusable(true);
	}
	
	public void videoPause(){
		// The position is read before stopPlayback, because stopping releases the underlying
		// player and its position with it.
		intPositionWhenPause = videoView.getCurrentPosition();  
        videoView.stopPlayback(); 
	}
	
	public void videoResume(){
		// Seeks at most once per pause, because the saved position is reset to -1 afterwards. A
		// second resume without a pause does nothing, and this method never calls start.
		if(intPositionWhenPause >= 0){  
            videoView.seekTo(intPositionWhenPause);  
            intPositionWhenPause = -1;  
        }
	}
	
	/**
	 * Type 1 fills the parent on all four edges. Any other value keeps that fill but adds
	 * CENTER_HORIZONTAL and 50-pixel side margins. These rules only apply when videoView's parent
	 * is a RelativeLayout.
	 */
	public void setVideoViewLayoutParams(int paramsType){
		
		if(1 == paramsType){
			
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			layoutParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
			layoutParams.addRule( RelativeLayout.ALIGN_PARENT_TOP );
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			videoView.setLayoutParams(layoutParams);
		}
		
		else{
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			layoutParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
			layoutParams.leftMargin = 50;
			layoutParams.rightMargin = 50;
			layoutParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
			layoutParams.addRule( RelativeLayout.ALIGN_PARENT_TOP );
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			videoView.setLayoutParams(layoutParams);
		}
	}
	
	/**
	 * Logs one line for the what code and one for the extra code. Unrecognised values fall back to
	 * "onError+" and the number, so what 1000 logs onError+1000.
	 */
	public boolean videoError(MediaPlayer mp, int what, int extra){
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			Log.e(("text"), ("\u5a92\u4f53\u670d\u52a1\u5668\u6b7b\u673a"));
			break;
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			Log.e(("text"), ("\u53d1\u751f\u672a\u77e5\u9519\u8bef"));
			break;
		default:
			Log.e(("text"), ("onError+" + what));
			break;
		}
		
		switch (extra) {
		case MediaPlayer.MEDIA_ERROR_IO:
			Log.e(("text"), ("\u6587\u4ef6\u6216\u7f51\u7edc\u76f8\u5173\u7684IO\u64cd\u4f5c\u9519\u8bef"));
			break;
		case MediaPlayer.MEDIA_ERROR_MALFORMED:
			Log.e(("text"), ("\u6bd4\u7279\u6d41\u7f16\u7801\u6807\u51c6\u6216\u6587\u4ef6\u4e0d\u7b26\u5408\u76f8\u5173\u89c4\u8303"));
			break;
		case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
			Log.e(("text"), ("\u6bd4\u7279\u6d41\u7f16\u7801\u6807\u51c6\u6216\u6587\u4ef6\u7b26\u5408\u76f8\u5173\u89c4\u8303,\u4f46\u5a92\u4f53\u6846\u67b6\u4e0d\u652f\u6301\u8be5\u529f\u80fd"));
			break;
		case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
			Log.e(("text"), ("\u64cd\u4f5c\u8d85\u65f6"));
			break;

		default:
			Log.e(("text"), ("onError+" + extra));
			break;
		}
	
		// Returning false reports the error as unhandled, leaving the framework's default error
		// handling to run.
		return false;
	}
}
