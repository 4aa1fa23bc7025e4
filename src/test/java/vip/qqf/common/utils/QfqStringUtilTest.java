package vip.qqf.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ran1.kd5.ggcwt.storage.QfqRewardModel;

@RunWith(RobolectricTestRunner.class)
public class QfqStringUtilTest {
    @Test
    public void serverJsonBecomesModelAndBadJsonGivesNull() {
        QfqRewardModel reward = QfqStringUtil.fromJson("{\"coin\":25}", QfqRewardModel.class);
        assertEquals(25, reward.coin);
        assertEquals(25, QfqStringUtil.convertTo(reward, QfqRewardModel.class).coin);
        assertNull(QfqStringUtil.fromJson("{coin:", QfqRewardModel.class));
        assertNull(QfqStringUtil.fromJson("", QfqRewardModel.class));
    }
}
