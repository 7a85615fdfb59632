/*
 * Backend stand-in routes of the login screens: SMS codes (each issued code is logged, where the
 * person running the stand-in reads it, as an SMS would bring it), login by code, password or a
 * bound mobile against the members in data/login-members.json (a code login of an unknown mobile
 * registers it), the password reset after a valid code, and the login config
 * (data/login-config.json). Members and codes live in memory from the first request on.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LoginRoutes {
    private static final int STATE_LOGIN = 1;
    private static final int STATE_FORGET_PASSWORD = 2;
    private static final int STATE_PASSWORD = 2;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Codes issued and not yet used, by "mobile#state". */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static List<JsonObject> members;

    static void register(BackendServer server) {
        server.route("/member/member/getVerify", request -> {
            String mobile = request.param("mobile");
            int state = request.intParam("state", STATE_LOGIN);
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return BackendServer.fail(400, "手机号格式不正确");
            }
            if (state == STATE_FORGET_PASSWORD && findMember(mobile) == null) {
                return BackendServer.fail(400, "该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            CODES.put(mobile + "#" + state, code);
            BackendServer.log("SMS code for " + mobile + " (state " + state + "): " + code);
            return done("验证码已发送");
        });
        // state 1 code login, 2 password login.
        server.route("/member/login/memberLogin", request -> {
            int state = request.intParam("state", 0);
            String mobile = request.param("mobile");
            if (state == STATE_LOGIN) {
                String wrongCode = checkCode(mobile, STATE_LOGIN, request.param("code"));
                return wrongCode != null ? BackendServer.fail(400, wrongCode) : login(findOrRegister(mobile));
            }
            if (state != STATE_PASSWORD) {
                return BackendServer.fail(400, "不支持的登录方式");
            }
            JsonObject member = findMember(mobile);
            String password = request.param("password");
            if (member == null || password == null || password.isEmpty() || !password.equals(member.get("password").getAsString())) {
                return BackendServer.fail(400, "账号或密码错误");
            }
            return login(member);
        });
        server.route("/member/member/bindMobile", request -> {
            String mobile = request.param("mobile");
            String wrongCode = checkCode(mobile, STATE_LOGIN, request.param("code"));
            return wrongCode != null ? BackendServer.fail(400, wrongCode) : login(findOrRegister(mobile));
        });
        server.route("/member/Member/updatePass", request -> {
            String mobile = request.param("mobile");
            String password = request.param("password");
            if (password == null || password.length() < 6) {
                return BackendServer.fail(400, "密码至少6位");
            }
            String wrongCode = checkCode(mobile, STATE_FORGET_PASSWORD, request.param("code"));
            if (wrongCode != null) {
                return BackendServer.fail(400, wrongCode);
            }
            JsonObject member = findMember(mobile);
            if (member == null) {
                return BackendServer.fail(400, "该手机号未注册");
            }
            member.addProperty("password", password);
            return done("密码修改成功");
        });
        server.route("/api/system/getMemberCheck", request -> BackendServer.ok(BackendServer.readJson("login-config.json")));
    }

    /** A 200 reply with only a message. */
    private static BackendServer.Response done(String msg) {
        return BackendServer.Response.json(BackendServer.envelope(200, msg, null));
    }

    /** Null when the code is the one issued to the mobile for state (it is then used up), else why not. */
    private static String checkCode(String mobile, int state, String code) {
        String issued = CODES.get(mobile + "#" + state);
        if (issued == null) {
            return "请先获取验证码";
        }
        if (!issued.equals(code)) {
            return "验证码错误";
        }
        CODES.remove(mobile + "#" + state);
        return null;
    }

    /** The member with this mobile or member name, or null. */
    private static synchronized JsonObject findMember(String account) throws IOException {
        if (members == null) {
            members = new ArrayList<>();
            for (JsonElement member : BackendServer.readJson("login-members.json").getAsJsonArray()) {
                members.add(member.getAsJsonObject());
            }
        }
        for (JsonObject member : members) {
            if (member.get("mobile").getAsString().equals(account) || member.get("member_name").getAsString().equals(account)) {
                return member;
            }
        }
        return null;
    }

    private static synchronized JsonObject findOrRegister(String mobile) throws IOException {
        JsonObject member = findMember(mobile);
        if (member == null) {
            int id = 1000 + members.size() + 1;
            member = new JsonObject();
            member.addProperty("member_id", id);
            member.addProperty("member_code", "M" + id);
            member.addProperty("member_name", mobile);
            member.addProperty("member_nickname", mobile.substring(0, 3) + "****" + mobile.substring(7));
            member.addProperty("mobile", mobile);
            member.addProperty("password", "");
            member.addProperty("head_pic", "");
            members.add(member);
            BackendServer.log("registered member " + id + " for " + mobile);
        }
        return member;
    }

    /** {member_info, token}: the member without the password, and a new token. */
    private static BackendServer.Response login(JsonObject member) {
        JsonObject memberInfo = member.deepCopy();
        memberInfo.remove("password");
        JsonObject data = new JsonObject();
        data.add("member_info", memberInfo);
        data.addProperty("token", UUID.randomUUID().toString());
        Sessions.issue(data.get("token").getAsString(), member.get("member_code").getAsString());
        return BackendServer.ok(data);
    }
}
