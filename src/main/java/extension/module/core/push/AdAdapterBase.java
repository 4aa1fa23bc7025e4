package extension.module.core.push;

import com.umeng.message.UmengNotificationClickHandler;

/**
 * The app's push notification click handler, handed to QfqManager by CommonApplication and from
 * there to the push agent (PushHelper.setMessageHandlers). It keeps the push SDK's own handling of
 * a tap, which opens the app.
 */
public class AdAdapterBase extends UmengNotificationClickHandler {
}
