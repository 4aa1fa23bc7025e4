package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import server.StandInServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserViewModelTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void userWalletAndHomeSettingComeFromTheServer() {
        StandInServer server = Backend.start();
        server.state.nickname = "小明";
        server.state.coin = 1234;
        int getuser = server.hits("getuser");
        Application app = RuntimeEnvironment.getApplication();
        QfqManager.getInstance().startSdk(app);
        UserViewModel model = UserViewModel.getInstance();
        Backend.await(() -> server.hits("getuser") > getuser && model.getUserInfo() != null);
        assertEquals("小明", model.getUserInfo().nickname);

        model.refreshWallet();
        Backend.await(() -> model.getWithdrawLiveData().getValue() != null
                && model.getWithdrawLiveData().getValue().ext != null
                && model.getWithdrawLiveData().getValue().model != null);
        assertEquals(1234, model.getCoin());

        model.refreshHomeSetting(null, 0);
        Backend.await(() -> model.getHomeSetting().getValue() != null);
        assertTrue(model.getHomeSetting().getValue().isCheckinIsOpen());
        assertEquals(server.state.checkinCoins.length, model.getHomeSetting().getValue().getCheckinCoinList().size());
    }

    @Test
    public void beforeConsentNothingIsAskedAndTheHomeSettingOnlyAsksForARefresh() {
        StandInServer server = Backend.start();
        int asked = server.hits("withdrawlist") + server.hits("blank") + server.hits("home/getcheckinsetting");
        UserViewModel model = UserViewModel.getInstance();
        model.needRefresh.setValue(false);
        model.refreshWallet();
        model.refreshHomeSetting(null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.needRefresh.getValue());
        assertEquals(asked, server.hits("withdrawlist") + server.hits("blank") + server.hits("home/getcheckinsetting"));
    }
}
