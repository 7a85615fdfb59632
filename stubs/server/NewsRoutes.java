/*
 * Backend stand-in routes of the news pieces (com.ixnevex): article detail by id, read statistics
 * that count each read, and the like state per user and article, from data/news-articles.json.
 * Replies carry the envelope plus the "state" flag the news code reads.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class NewsRoutes {
    /** Reads counted so far, by article id; starts from the data file's "reads". */
    private static final Map<String, Long> READS = new ConcurrentHashMap<>();

    static void register(BackendServer server) {
        server.route("/news/article/detail", request -> {
            JsonObject article = findArticle(request.param("articleId"));
            if (article == null) {
                return reply(404, "article not found", null);
            }
            JsonObject data = article.deepCopy();
            data.remove("reads");
            data.remove("supportUsers");
            data.addProperty("isSupport", isSupport(article, request.param("userId")));
            return reply(200, "success", data);
        });
        server.route("/news/statistics/read", request -> {
            JsonObject article = findArticle(request.param("articleId"));
            if (article == null) {
                return reply(404, "article not found", null);
            }
            int count = request.intParam("count", 1);
            long reads = READS.compute(article.get("id").getAsString(), (id, counted) -> (counted == null ? article.get("reads").getAsLong() : counted) + count);
            JsonObject data = new JsonObject();
            data.addProperty("reads", reads);
            return reply(200, "success", data);
        });
        server.route("/news/article/support", request -> {
            JsonObject article = findArticle(request.param("articleId"));
            if (article == null) {
                return reply(404, "article not found", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isSupport", isSupport(article, request.param("userId")));
            return reply(200, "success", data);
        });
    }

    private static JsonObject findArticle(String articleId) throws IOException {
        for (JsonElement article : BackendServer.readJson("news-articles.json").getAsJsonArray()) {
            if (article.getAsJsonObject().get("id").getAsString().equals(articleId)) {
                return article.getAsJsonObject();
            }
        }
        return null;
    }

    /** 1 when the user likes the article, else 0 (also for a guest). */
    private static int isSupport(JsonObject article, String userId) {
        return userId != null && article.getAsJsonArray("supportUsers").contains(new JsonPrimitive(userId)) ? 1 : 0;
    }

    private static BackendServer.Response reply(int code, String msg, JsonObject data) {
        JsonObject body = JsonParser.parseString(BackendServer.envelope(code, msg, data)).getAsJsonObject();
        body.addProperty("state", code == 200);
        return BackendServer.Response.json(body.toString());
    }
}
