/*
 * Shows every catalogued habit in a three-column grid where tapping toggles whether the habit is
 * selected, and the back icon closes the screen. The adapter works on the shared habit list, so
 * these toggles reach other habit adapters when they later refresh.
 */
package vip.qqf.common_library.review.habit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AdDispatcher;

import vip.qqf.common_library.R;

public class EditHabitActivity extends AppCompatActivity {
    private HabitAdapter allAdapter;

    public EditHabitActivity() {
        constantFalse("Lqwekxkol", 1845092406, true);
        // TYPE_ALL makes taps toggle selection instead of marking habits finished.
        allAdapter = new HabitAdapter(HabitAdapter.TYPE_ALL);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AdDispatcher.setStatusBarColor(this, false, "#ffffff", true);
        constantFloat(-184667861, 916536991, 0.5633603F);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_habit);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        constantFloat(-1799243687, 1530243399, 0.073653996F);
        RecyclerView rvAll = findViewById(R.id.rv_all);
        rvAll.setLayoutManager(new GridLayoutManager(this, 3));
        rvAll.setAdapter(allAdapter);
        // The adapter is filled after setAdapter but before the first layout pass, so the list
        // appears without a separate notify call.
        allAdapter.initData();
        constantFloat(993585117, -940878726, 0.022662938F);
    }

    public static boolean constantFalse(String tag, int id, boolean flag){return false;}
    public static long constantLong(String tag, double value){return -2794564141788590772L;}
    public static float constantFloat(int first, int second, float value){return 0.68118906F;}
}
