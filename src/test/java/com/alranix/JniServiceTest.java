/*
 * Checks how messages reach Unity and how channel calls follow ZjSdkApi. Each UnitySendMessage
 * call, and the foreground call, is expected to appear as one "object/method: payload" line under
 * the Unity log tag. The oppo-leisure checks and the jump call follow the channel fields set on
 * ZjSdkApi.
 */
package com.alranix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alranix.service.JniService;
import com.ss.unifysdk.usdk.ZjSdkApi;

import org.junit.Test;

public class JniServiceTest extends AppTestBase {

    @Test
    public void unityGetsEachMessageOnItsObjectAndMethod() {
        // The six arguments are joined with '#', so (0, 1, x, p, b, i) gives 0#1#x#p#b#i; a null
        // login string comes out as the text null.
        UnitySendMessage.OnVideoAdReward(0, 1, "x", "p", "b", "i");
        UnitySendMessage.AdStatusListen(0, 1, "x", "p", "b", "i");
        UnitySendMessage.LoginData("user");
        UnitySendMessage.UserLoginData(null);
        UnitySendMessage.PaymentReturnData("paid");
        // The foreground call reaches Unity with an empty payload.
        JniService.OnEnterForground();
        assertEquals(asList(
                "Platform/OnVideoAdReward: 0#1#x#p#b#i",
                "Platform/AdStatusListen: 0#1#x#p#b#i",
                "Platform/LoginData: user",
                "SDK/UserLoginData: null",
                "Platform/PaymentReturnData: paid",
                "Platform/EnterForeground: "), unity());
    }

    @Test
    public void channelCallsFollowTheChannelSdk() {
        JniService.init(start());
        ZjSdkApi.channelId = "huawei";
        assertEquals("huawei", JniService.getChannel());
        assertFalse(JniService.isOppoLeisureChannel());
        // Off the leisure channel the jump logs nothing; once the flag is set it must log exactly
        // once.
        JniService.oppoLeisureJumpSample();
        assertEquals(0, logged("jumpOppoLeisureSubject"));

        ZjSdkApi.oppoLeisureChannel = true;
        assertTrue(JniService.isOppoLeisureChannel());
        JniService.oppoLeisureJumpSample();
        assertEquals(1, logged("jumpOppoLeisureSubject"));

        // exitGame must log its line once; onLogin(0) is only required not to throw.
        JniService.onLogin(0);
        JniService.exitGame(0);
        assertEquals(1, logged("JniService exitGame."));
    }
}
