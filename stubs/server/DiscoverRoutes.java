/*
 * Backend stand-in routes of the discover area: the plate index (data/discover-plates.json, each
 * plate under its parent plate id) and the usage counts CountUtils reports.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class DiscoverRoutes {
    private static final Map<String, Integer> counts = new ConcurrentHashMap<>();

    static void register(BackendServer server) {
        // {plateList: [...]}: the plates under plate_id, paths on this server made full URLs.
        server.route("/fcfind/Api/getIndexList", request -> {
            int plateId = request.intParam("plate_id", 0);
            JsonArray plateList = new JsonArray();
            for (JsonElement element : BackendServer.readJson("discover-plates.json").getAsJsonArray()) {
                JsonObject plate = element.getAsJsonObject();
                if (plate.get("plateId").getAsInt() != plateId) {
                    continue;
                }
                plate.remove("plateId");
                for (JsonElement service : plate.getAsJsonArray("serviceLists")) {
                    fullUrl(server, service.getAsJsonObject(), "serviceUrl");
                }
                plateList.add(plate);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("plateList", plateList);
            return BackendServer.Response.json(answer.toString());
        });
        // One opening of a screen of service a; answers the count so far.
        server.route("/fcfind/Api/tongji", request -> {
            String serviceName = request.param("a");
            if (serviceName == null || serviceName.isEmpty()) {
                return BackendServer.fail(400, "a is required");
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", counts.merge(serviceName, 1, Integer::sum));
            return BackendServer.ok(data);
        });
    }

    private static void fullUrl(BackendServer server, JsonObject object, String key) {
        if (object.has(key) && object.get(key).getAsString().startsWith("/")) {
            object.addProperty(key, server.baseUrl() + object.get(key).getAsString());
        }
    }
}
