/*
 * Backend stand-in routes of the app core: the user-center config list (data/core-configs.json),
 * the devkit app config (data/core-app-config.json) and static files under /static/ (data/static).
 */
package server;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

final class CoreRoutes {

    static void register(BackendServer server) {
        // {data: [{key, value}...]}, the site's config list.
        server.route("/api/Configs/getConfigs", request -> {
            JsonObject data = new JsonObject();
            data.add("data", BackendServer.readJson("core-configs.json").getAsJsonArray());
            return BackendServer.ok(data);
        });
        // {config: {siteHomeLogo, detailShowLogo}}; a logo path on this server becomes a full URL.
        server.route("/api/devkit/getAppConfig", request -> {
            JsonObject data = BackendServer.readJson("core-app-config.json").getAsJsonObject();
            JsonObject config = data.getAsJsonObject("config");
            String logo = config.get("siteHomeLogo").getAsString();
            if (logo.startsWith("/")) {
                config.addProperty("siteHomeLogo", server.baseUrl() + logo);
            }
            return BackendServer.ok(data);
        });
        server.routePrefix("/static/", request -> {
            Path root = BackendServer.dataDir().resolve("static").normalize();
            Path file = root.resolve(request.path.substring("/static/".length())).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                return BackendServer.Response.of(404, "text/plain", "not found");
            }
            String type = file.toString().endsWith(".png") ? "image/png" : file.toString().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            return BackendServer.Response.of(200, type, Files.readAllBytes(file));
        });
    }
}
