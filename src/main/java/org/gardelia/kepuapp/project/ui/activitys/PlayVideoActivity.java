/*
 * Plays one video full screen. launch puts the file in the intent. onCreate builds a VideoPlayer
 * around the layout's VideoView with a MediaController, routes playback errors to it and starts
 * playing. onPause and onResume pass the lifecycle on to the same player.
 */
package org.gardelia.kepuapp.project.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import org.gardelia.kepuapp.project.R;
import org.gardelia.kepuapp.project.ui.activitys.base.BaseActivity;
import org.gardelia.kepuapp.project.utils.VideoPlayer;

/**
 * 全屏播放视频
 */
public class PlayVideoActivity extends BaseActivity {
    /**
     * Created in onCreate; the lifecycle callbacks and the error listener all use this one
     * instance.
     */
    private VideoPlayer videoPlayer;

    /**
     * The extra key must match the one onCreate reads back.
     */
    public static void launch(Activity from, String videoFile) {
        from.startActivity(new Intent(from, PlayVideoActivity.class).putExtra("videoFile", videoFile));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无标题栏、全屏，须在setContentView之前
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video);

        VideoView videoView = (VideoView) findViewById(R.id.vv_play_video);
        videoPlayer = new VideoPlayer(this, new MediaController(this), videoView,
                getIntent().getStringExtra("videoFile"));
        // The listener is set before initVideoView and videoStart, so an error from the first load
        // already reaches the player. The returned boolean tells MediaPlayer whether the error was
        // handled.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return videoPlayer.videoError(mp, what, extra);
            }
        });
        videoPlayer.initVideoView();
        videoPlayer.videoStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.videoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // videoResume只跳到暂停的位置，需再开始播放
        videoPlayer.videoResume();
        videoPlayer.videoStart();
    }
}
