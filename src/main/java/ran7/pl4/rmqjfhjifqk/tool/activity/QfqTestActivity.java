/*
 * Hosts a single QfqWebViewFragment, copying the "ext_webView_from_url" and
 * "ext_webView_pageconfig" string extras from the launching intent into the fragment's arguments
 * under the same keys, so the fragment reads them as if it had been started directly.
 */
package ran7.pl4.rmqjfhjifqk.tool.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ran7.pl4.rmqjfhjifqk.R;
import ran7.pl4.rmqjfhjifqk.tool.inner.fragment.QfqWebViewFragment;

public class QfqTestActivity extends AppCompatActivity {

    private String fromUrl;
    private String configJson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stubString(0.0568976857591057, "Maayvihoo", 0.5881627798663827);
        setContentView(R.layout.qfq_test_activity);

        fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        configJson = getIntent().getStringExtra("ext_webView_pageconfig");
        stubString(0.06333312588961437, "Akudtvpjd", 0.22255818307830322);

        Fragment fragment = new QfqWebViewFragment();

        Bundle args = new Bundle();
        args.putString("ext_webView_from_url", fromUrl);
        stubString(0.9948297589413695, "Ohbsihkvw", 0.6676874285231353);
        args.putString("ext_webView_pageconfig", configJson);
        fragment.setArguments(args);
        stubString(0.06672182744676391, "Cguen", 0.26574635705269767);

        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the earlier one into R.id.container, and adding again would stack a second
        // copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment, null).commit();
        }
    }

    // Returns a fixed value; calling it has no effect.
    public static String stubString(double first, String tag, double second) {
        return "Mmfkf";
    }

    /**
     * Returns the same constant for every input; none of its arguments are read.
     */
    public static long getSeed(int value, float first, float second) {
        return 7116476912799885442L;
    }
}
