/*
 * Backend stand-in routes of the user center: the function config (data/usercenter-function-config.json),
 * the unread message count (usercenter-messages.json), the adverts (usercenter-adverts.json), the
 * articles and their pages (usercenter-articles.json) and the favourites (usercenter-favourites.json).
 * "{host}" in the data becomes this server's address. Member calls answer 501 for an unknown or
 * expired token.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class UserCenterRoutes {

    static void register(BackendServer server) {
        // [{style_type, type, title, data: [{key, title, icon, show, url, is_login_skip}]}]
        server.route("/api/Memberpage/getMemberpageOne", request -> BackendServer.ok(read(server, "usercenter-function-config.json")));
        // {count}: the member's unread messages.
        server.route("/member/Msgcenter/getAllCount", request -> {
            String memberCode = memberCode(request);
            if (memberCode == null) {
                return expired();
            }
            int count = 0;
            for (JsonElement message : read(server, "usercenter-messages.json").getAsJsonArray()) {
                JsonObject item = message.getAsJsonObject();
                if (memberCode.equals(item.get("member_code").getAsString()) && !item.get("read").getAsBoolean()) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return BackendServer.ok(data);
        });
        // The adverts that are switched on (status 1).
        server.route("/member/adv/getAdvList", request -> {
            JsonArray adverts = new JsonArray();
            for (JsonElement advert : read(server, "usercenter-adverts.json").getAsJsonArray()) {
                if (advert.getAsJsonObject().get("status").getAsInt() == 1) {
                    adverts.add(advert);
                }
            }
            return BackendServer.ok(adverts);
        });
        // {article, content}. Articles are public; a token sent along must still be valid.
        server.route("/Member/Article/getReliefArticle", request -> article(server, request, "relief"));
        server.route("/Member/Article/getPrivacyArticle", request -> article(server, request, "privacy"));
        server.route("/Member/Article/getAboutUsArticle", request -> article(server, request, "about_us"));
        // The articles as web pages: /public/html/article/<name>.html.
        server.routePrefix("/public/html/article/", request -> {
            String name = request.path.substring("/public/html/article/".length()).replace(".html", "");
            JsonObject articles = read(server, "usercenter-articles.json").getAsJsonObject();
            if (!articles.has(name)) {
                return BackendServer.Response.of(404, "text/plain", "not found");
            }
            JsonObject article = articles.getAsJsonObject(name);
            return BackendServer.Response.of(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + article.get("article").getAsString() + "</title></head><body>" + article.get("content").getAsString() + "</body></html>");
        });
        // {totla_page, list}: the member's favourites of a type (0 all), newest first, page from 1.
        server.route("/Member/Memberstar/getStarList", request -> {
            String memberCode = memberCode(request);
            if (memberCode == null || !memberCode.equals(request.param("member_code"))) {
                return expired();
            }
            int type = request.intParam("type", 0);
            List<JsonObject> stars = new ArrayList<>();
            for (JsonElement star : read(server, "usercenter-favourites.json").getAsJsonArray()) {
                JsonObject item = star.getAsJsonObject();
                if (memberCode.equals(item.get("member_code").getAsString()) && (type == 0 || item.get("type").getAsInt() == type)) {
                    // extend goes out as a JSON string, as the app reads it.
                    item.addProperty("extend", item.get("extend").toString());
                    stars.add(item);
                }
            }
            stars.sort(Comparator.comparing((JsonObject item) -> item.get("create_time").getAsString()).reversed());
            int page = Math.max(1, request.intParam("page", 1));
            int size = Math.max(1, request.intParam("size", 10));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(stars.size(), page * size); i++) {
                list.add(stars.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("totla_page", (stars.size() + size - 1) / size);
            data.add("list", list);
            return BackendServer.ok(data);
        });
    }

    private static BackendServer.Response article(BackendServer server, BackendServer.Request request, String name) throws Exception {
        String token = request.header("token");
        if (token != null && !token.isEmpty() && memberCode(request) == null) {
            return expired();
        }
        return BackendServer.ok(read(server, "usercenter-articles.json").getAsJsonObject().get(name));
    }

    private static BackendServer.Response expired() {
        return BackendServer.fail(501, "用户信息过期，请重新登录");
    }

    /** The member code of the request's token; null when the token is missing, unknown or expired. */
    private static String memberCode(BackendServer.Request request) {
        return Sessions.memberCode(request.header("token"));
    }

    private static JsonElement read(BackendServer server, String name) throws Exception {
        return JsonParser.parseString(BackendServer.readData(name).replace("{host}", server.baseUrl()));
    }
}
