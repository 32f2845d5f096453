/*
 * Stand-in for the app's XHLNet common backend (basecomponent BaseRequest), which can't be had
 * here: the endpoints of the base dialogs' jobs, added to a running BackendStandIn with install().
 * Reports are kept, as posted, in the data set's "reports" array.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class BaseCoreEndpoints {

    private BaseCoreEndpoints() {
    }

    /** Adds the endpoints to backend; "reports" starts empty. */
    public static void install(BackendStandIn backend) {
        if (!backend.data("reports").isJsonArray()) {
            backend.setData("reports", new JsonArray());
        }
        // commentReport.html: a report of a news item or a comment, with one or more reason codes.
        backend.handle(BackendStandIn.XHL, "commentReport.html", (request, b) -> {
            Map<String, String> p = request.params();
            if (p.getOrDefault("reportCodes", "").isEmpty() || p.getOrDefault("sourceId", "").isEmpty()) {
                throw new IllegalArgumentException("举报内容不完整");
            }
            JsonObject report = new JsonObject();
            p.forEach(report::addProperty);
            JsonArray reports = b.data("reports").getAsJsonArray();
            reports.add(report);
            b.setData("reports", reports);
            return new JsonPrimitive(true);
        });
    }
}
