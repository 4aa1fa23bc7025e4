package extension.module.core.push;

import com.umeng.message.UmengMessageHandler;

/**
 * The app's push message handler, handed to QfqManager by CommonApplication and from there to the
 * push agent (PushHelper.setMessageHandlers). It keeps the push SDK's own handling of arriving
 * messages.
 */
public class StringUtils extends UmengMessageHandler {
}
