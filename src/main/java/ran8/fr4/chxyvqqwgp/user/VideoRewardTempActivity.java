/*
 * Shows a short-lived screen with the text passed in the data extra while a background image
 * spins. onCreate sets the text and starts one rotation, and the animation's end listener closes
 * the activity. onDestroy cancels the rotation if the screen goes away first.
 */
package ran8.fr4.chxyvqqwgp.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rewards.app.R;

import core.base.common.helper.ActivityInitializer;

public class VideoRewardTempActivity extends AppCompatActivity {
    private RotateAnimation rotate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInitializer.setupActivity(this, 0);
        dummyNoop(9021872100024903138L, "Nscas");
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activit_video_reward);
        final Intent intent = this.getIntent();
        // Without an intent, the text view keeps whatever the layout gives it.
        if (intent != null) {
            dummyFlag();
            final String data = intent.getStringExtra("data");
            final TextView content = this.findViewById(R.id.tv_content);
            content.setText(data);
        }

        dummyNoop(-10113169273927014L, "Xesiltik");
        // One full turn around the view's center; the screen closes when it ends
        this.rotate = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        // At 2000 ms, the screen stays up for about two seconds.
        this.rotate.setDuration(2000L);
        this.rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The only path that closes the screen on its own.
                VideoRewardTempActivity.this.finish();
                stubLongFloatString(2477764210676383920L, 0.28418732F, "Wcblpibd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            public static String stubLongFloatString(final long seed, final float value, final String text) {
                return "Xlyrucnc";
            }
        });
        this.findViewById(R.id.iv_anim_bg).startAnimation(this.rotate);
        dummyNoop(5180169397956667317L, "Cnvschbv");
    }

    @Override
    public void onDestroy() {
        // rotate is null only if onCreate did not reach the point where it is created.
        if (this.rotate != null) {
            dummyNoop(-3517174129461116730L, "Bkdtmd");
            this.rotate.cancel();
        }

        super.onDestroy();
    }

    public static void dummyNoop(long seed, String tag) {
    }

    public static int dummyIndex(double first, String tag, double second) {
        return 2136322907;
    }

    public static boolean dummyFlag() {
        return false;
    }
}
