package standin.platform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cometd.bayeux.Promise;
import org.cometd.bayeux.server.BayeuxServer;
import org.cometd.bayeux.server.ServerMessage;
import org.cometd.bayeux.server.ServerSession;
import org.cometd.server.AbstractService;

/**
 * Stand-in for the platform's Bayeux service (not part of the app). Registration and login
 * answer on their own channels; each request is answered on /service/response, first with the
 * NLP classification (a Template) when the words are understood, then with the platform's
 * response, both naming the request's info.
 */
public final class PlatformService extends AbstractService {

    private final PlatformServer platform;

    PlatformService(BayeuxServer bayeux, PlatformServer platform) {
        super(bayeux, "platform");
        this.platform = platform;
        addService("/service/registerPhone", "registerPhone");
        addService("/service/login", "login");
        addService("/service/request", "request");
        addService("/service/nlpRequest", "request");
        addService("/service/interlinkRequest", "request");
    }

    public Map<String, Object> registerPhone(ServerSession remote, ServerMessage message) {
        Map<String, Object> reply = new HashMap<>();
        if (message.getDataAsMap().get("accessToken") == null) {
            reply.put("error", "No Google token");
            return reply;
        }
        String[] ids = platform.register();
        reply.put("userId", ids[0]);
        reply.put("phoneId", ids[1]);
        return reply;
    }

    public Map<String, Object> login(ServerSession remote, ServerMessage message) {
        Map<String, Object> reply = new HashMap<>();
        Object phoneId = message.getDataAsMap().get("phoneId");
        if (phoneId == null || !platform.phones.containsKey(phoneId)) {
            reply.put("error", "Unknown phone");
        } else {
            reply.put("phoneId", phoneId);
        }
        return reply;
    }

    public void request(ServerSession remote, ServerMessage message) throws Exception {
        String json = (String) message.getDataAsMap().get("request");
        String channel = message.getChannel();
        String kind = channel.substring("/service/".length());
        List<String[]> call = CallAnswers.answer(kind, json, platform.contactSync);
        if (call == null) {
            call = CommsAnswers.answer(kind, json, platform.contactSync, platform.aliasSync);
        }
        for (String[] reply : call != null ? call : QueryRules.answer(kind, json)) {
            Map<String, Object> data = new HashMap<>();
            data.put("origin", reply[0]);
            data.put("payload", reply[1]);
            data.put("requestInfo", reply[2]);
            remote.deliver(getServerSession(), "/service/response", data, Promise.noop());
        }
    }
}
