// Stand-in for the hosted customer-service chat back-end behind the feedback SDK (an outside chat
// SDK that is initialised with appId, appKey and domain and opens a conversation for a user routed
// by a service code). It opens no screen: it records and prints the credentials, the user and the
// service code it was initialised and opened with.
package chat.backend;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatBackend {

    /** One conversation opened through the stand-in. */
    public static final class Session {
        public final Object user;
        public final String appId;
        public final String appKey;
        public final String domain;
        public final String serviceCode;
        public final int staffService;

        Session(Object user, String serviceCode, int staffService) {
            this.user = user;
            this.appId = ChatBackend.appId;
            this.appKey = ChatBackend.appKey;
            this.domain = ChatBackend.domain;
            this.serviceCode = serviceCode;
            this.staffService = staffService;
        }

        @Override
        public String toString() {
            return "chat session {appId=" + appId + ", appKey=" + appKey + ", domain=" + domain
                    + ", serviceCode=" + serviceCode + ", staffService=" + staffService + ", user=" + user + "}";
        }
    }

    public static String appId;
    public static String appKey;
    public static String domain;
    public static final List<Session> sessions = Collections.synchronizedList(new ArrayList<Session>());

    private ChatBackend() {
    }

    public static void init(Context context, String appId, String appKey, String domain) {
        ChatBackend.appId = appId;
        ChatBackend.appKey = appKey;
        ChatBackend.domain = domain;
        System.out.println("chat back-end (stand-in) init: appId=" + appId + ", appKey=" + appKey + ", domain=" + domain);
    }

    public static void open(Activity activity, Object user, String serviceCode, int staffService) {
        Session session = new Session(user, serviceCode, staffService);
        sessions.add(session);
        System.out.println("chat back-end (stand-in) opened " + session);
    }

    /** Forgets credentials and sessions (tests). */
    public static void reset() {
        appId = null;
        appKey = null;
        domain = null;
        sessions.clear();
    }
}
