/*
 * Part of the stand-in for the app's REST server: accounts and the user's own things (sign-in,
 * sign-up, profile, point logs, game accounts, Snowie, Stripe keys, lucky draws, stamp cards).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import static stubserver.Data.b;
import static stubserver.Data.id;
import static stubserver.Data.l;
import static stubserver.Data.s;

final class AccountApi {

    /**
     * The only keys profile/update copies from the form; any other key in the form is ignored.
     */
    private static final String[] PROFILE_FIELDS = {"firstName", "lastName", "firstNameRoman",
            "lastNameRoman", "birthdate", "identifyNo", "email", "mobile", "zip", "region", "city",
            "address", "gender", "identifyType", "country"};

    private final Data data;
    private final Billing billing;
    /**
     * Shared by the verify codes and by the shuffle of the lucky prize pool.
     */
    private final Random random = new Random();

    /**
     * Registers every route with the server. Handlers report a rule a request breaks by throwing
     * Refusal with a readable message.
     */
    AccountApi(FansServer s, Data data, Billing billing) {
        this.data = data;
        this.billing = billing;

        s.get("public/fans/config", this::config);
        s.post("public/register", this::register);
        // Keeps the device token from the sign-in form on the user under _deviceToken; socialAuth
        // stores it the same way.
        s.post("auth", r -> {
            JsonObject form = r.json();
            r.user.add("_deviceToken", form.get("deviceToken"));
            return data.user(r.user, r.me());
        });
        s.post("public/social/auth", this::socialAuth);
        s.post("public/reset/password", r -> {
            String email = r.p("email");
            // Looks the address up case-insensitively in both the email and username fields,
            // because register stores the e-mail as the username. Nothing is sent: the request is
            // only printed.
            JsonObject u = email == null ? null : data.first("users",
                    o -> email.equalsIgnoreCase(s(o, "email")) || email.equalsIgnoreCase(s(o, "username")));
            if (u == null) {
                throw new Refusal("No account has the e-mail " + email);
            }
            System.out.println("password reset requested for " + s(u, "username"));
            JsonObject detail = new JsonObject();
            detail.addProperty("message", "A link to reset your password was sent to " + email);
            return detail;
        });

        s.put("profile/password", r -> {
            refuseDemo(r);
            String password = r.p("newPassword");
            // A new password needs at least 4 characters, so "abc" is refused and "abcd" is
            // accepted.
            if (password == null || password.length() < 4) {
                throw new Refusal("The new password needs at least 4 characters");
            }
            r.user.addProperty("password", password);
            return data.user(r.user, r.me());
        });
        s.put("profile/basic", this::basic);
        s.post("profile/update", r -> {
            refuseDemo(r);
            JsonObject form = r.json();
            // Copies only the keys the form has, so fields the form leaves out keep their old
            // values.
            for (String k : PROFILE_FIELDS) {
                if (form.has(k)) {
                    r.user.add(k, form.get(k));
                }
            }
            // The full names are rebuilt from the stored parts after the copy, so changing only
            // firstName still updates fullName.
            r.user.addProperty("fullName", s(r.user, "firstName") + " " + s(r.user, "lastName"));
            r.user.addProperty("fullNameRoman", s(r.user, "firstNameRoman") + " " + s(r.user, "lastNameRoman"));
            return data.user(r.user, r.me());
        });
        s.post("profile/merge", this::merge);
        s.post("profile/avatar", r -> {
            refuseDemo(r);
            byte[] image = r.part("imageFile");
            if (image == null || image.length == 0) {
                throw new Refusal("No image was sent");
            }
            // The file number is the count of all stored files plus one. For example, user 7 with
            // 2 files already stored gets files/avatars/7-3.jpg.
            String path = "files/avatars/" + r.me() + "-" + (data.files.size() + 1) + ".jpg";
            data.files.put(path, image);
            r.user.addProperty("imageUrl", r.baseUrl + path);
            return data.user(r.user, r.me());
        });
        s.get("profile/myclubs", r -> Data.array(data.memberships(r.me()),
                m -> data.club(data.find("clubs", id(m, "clubId")))));
        s.get("profile/point/logs", r -> logs(r, "point", true));
        s.get("profile/chip/logs", r -> logs(r, "chip", true));
        s.get("profile/union/point/logs", r -> logs(r, "union", true));
        s.get("profile/bp/logs", r -> logs(r, "bp", false));
        s.get("profile/sp/logs", r -> logs(r, "sp", false));
        s.get("user/winning/rates", r -> {
            // The rate type picks the field to rank by: rateType 2 ranks on winningRate2.
            String rate = "winningRate" + r.pLong("rateType");
            // Users who set hideMyRate are left out, and so are users whose rate is 0 or below.
            List<JsonObject> users = data.where("users", u -> !b(u, "hideMyRate") && Data.d(u, rate) > 0);
            // The compare puts y before x, so the list is sorted from the highest rate down.
            users.sort((x, y) -> Double.compare(Data.d(y, rate), Data.d(x, rate)));
            return r.page(users, u -> data.user(u, r.me()));
        });

        s.get("game/userinfo/refresh", r -> {
            refuseDemo(r);
            data.linkGameAccount(r.user);
            return data.user(r.user, r.me());
        });
        s.get("game/auth/code", this::verifyCode);
        s.get("game/user/bind", this::bind);

        s.get("snowie", r -> {
            // The user's plans in table order; the last one is returned as the current plan.
            List<JsonObject> plans = data.where("snowies", o -> l(o, "_userId") == r.me());
            if (plans.isEmpty()) {
                throw new Refusal("You have no Snowie plan");
            }
            return data.snowie(plans.get(plans.size() - 1), r.me());
        });
        s.get("snowie/types", r -> Data.array(data.where("items", o -> "SNOWIE".equals(s(o, "category"))), Data::strip));
        s.post("snowie/entry", r -> applySnowie(r, null, false));
        s.post("snowie/renew", r -> applySnowie(r, r.pLong("targetId"), false));
        s.post("snowie/upgrade", r -> applySnowie(r, r.pLong("targetId"), true));
        s.post("snowie/pay", r -> {
            // Charges the card token for the plan's stored amount. On success the plan becomes
            // PAID and active and expires one year from today. For example, a plan paid on 2 March
            // expires on 2 March of the next year.
            JsonObject plan = unpaidPlan(r);
            String paymentId = billing.charge(s(r.user, "username"), l(plan, "amount"), r.p("token"),
                    "Snowie " + s(plan, "snowieType"));
            plan.addProperty("paymentId", paymentId);
            plan.addProperty("status", "PAID");
            plan.addProperty("actived", true);
            plan.addProperty("expiredDate", LocalDate.now().plusYears(1).toString());
            return data.snowie(plan, r.me());
        });
        s.post("snowie/payment", r -> {
            JsonObject plan = unpaidPlan(r);
            // Only attaches a client secret for a payment made in the app; the plan stays UNPAID
            // here.
            plan.addProperty("stripeClientSecret", billing.createPayment(s(r.user, "username"),
                    l(plan, "amount"), "Snowie " + s(plan, "snowieType")));
            return data.snowie(plan, r.me());
        });
        s.get("stripe/ephemeral_keys", r -> {
            refuseDemo(r);
            return billing.ephemeralKey(s(r.user, "username"), r.p("apiVersion"));
        });

        s.get("lucky/machine", this::luckyMachine);
        s.post("lucky/draw", this::luckyDraw);

        s.get("stamp/metas", r -> r.page(data.where("stampMetas",
                m -> !Data.date(s(m, "endlineDate")).isBefore(LocalDate.now())), data::meta));
        s.get("stamp/seals", r -> r.page(data.where("stampSeals", o -> l(o, "_userId") == r.me()),
                o -> data.seal(o, r.me())));
        s.post("stamp/metas/{id}/buy", this::buyStamp);
    }

    static void refuseDemo(FansServer.Req r) {
        if (b(r.user, "_demo")) {
            throw new Refusal("The demo account can't do this");
        }
    }

    /**
     * Returns the configuration row of the requested platform, echoes the caller's version and
     * sets updateRequired. updateRequired is true only when a version was sent and it is lower
     * than the row's _minVersion.
     */
    private JsonElement config(FansServer.Req r) {
        JsonObject c = data.first("configs", o -> Objects.equals(s(o, "platform"), r.p("platform")));
        if (c == null) {
            throw new Refusal("No configuration for the platform " + r.p("platform"));
        }
        JsonObject out = Data.strip(c);
        out.addProperty("version", r.p("version"));
        out.addProperty("updateRequired", r.p("version") != null
                && compareVersions(r.p("version"), s(c, "_minVersion")) < 0);
        return out;
    }

    /**
     * Compares dotted versions part by part as numbers, and counts missing parts as 0. For
     * example, "1.2" against "1.10" compares 2 with 10 and returns -1, while "1.2" and "1.2.0" are
     * equal. Non-digit characters become 0 digits, so "2b" reads as 20. An empty part, as in
     * "1..2", makes parseInt throw NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private JsonElement register(FansServer.Req r) {
        JsonObject form = r.json();
        String username = s(form, "username");
        // The username must be present along with the password and nickname. The message calls it
        // the e-mail because the username is also stored as email.
        if (username == null || username.isEmpty() || s(form, "password") == null
                || s(form, "password").isEmpty() || s(form, "nickname") == null || s(form, "nickname").isEmpty()) {
            throw new Refusal("Nickname, e-mail and password are required");
        }
        if (data.first("users", u -> username.equalsIgnoreCase(s(u, "username"))) != null) {
            throw new Refusal("The username " + username + " is already taken");
        }
        JsonObject u = newUser(username, s(form, "password"), s(form, "nickname"), "FANS");
        u.addProperty("email", username);
        return data.user(u, l(u, "id"));
    }

    private JsonObject newUser(String username, String password, String nickname, String platform) {
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("nickname", nickname);
        u.addProperty("platform", platform);
        // Each new account gets the number of free lucky draws from the lucky settings; drawCost
        // reads it from the user.
        u.addProperty("maxFreeLucky", l(data.root.getAsJsonObject("lucky"), "maxFreeLucky"));
        return data.insert("users", u);
    }

    /** Signs in the user of a platform id, making the account at its first sign-in. */
    private JsonElement socialAuth(FansServer.Req r) {
        JsonObject form = r.json();
        String platform = s(form, "platform");
        String platformUserId = s(form, "platformUserId");
        // The && binds before the ||, so the request is refused when the platform is neither
        // FACEBOOK nor LINE, or when the id is null or empty.
        if (!"FACEBOOK".equals(platform) && !"LINE".equals(platform) || platformUserId == null
                || platformUserId.isEmpty()) {
            throw new Refusal("A FACEBOOK or LINE user id is required");
        }
        // An account is found by the pair of platform and platform user id. Only when none exists
        // is one made, named like "line-U123", with a random UUID as its password.
        JsonObject u = data.first("users", o -> platform.equals(s(o, "platform"))
                && platformUserId.equals(s(o, "platformUserId")));
        if (u == null) {
            u = newUser(platform.toLowerCase() + "-" + platformUserId, UUID.randomUUID().toString(),
                    s(form, "nickname"), platform);
            u.addProperty("platformUserId", platformUserId);
            u.addProperty("socialName", s(form, "nickname"));
            u.addProperty("email", s(form, "email"));
            u.addProperty("imageUrl", s(form, "avatarUrl"));
        }
        u.add("_deviceToken", form.get("deviceToken"));
        JsonObject out = data.user(u, l(u, "id"));
        // The app signs its later calls in with these, as with a typed password.
        out.addProperty("password", s(u, "password"));
        return out;
    }

    /**
     * Each of the five listed fields is set from the request, so a parameter left out is stored as
     * null and clears that field. myClubId is cleared the same way. A club id that is sent must be
     * a club the user belongs to.
     */
    private JsonElement basic(FansServer.Req r) {
        refuseDemo(r);
        String nickname = r.p("nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            throw new Refusal("The nickname is required");
        }
        Long clubId = r.pLong("myClubId");
        if (clubId != null && data.membership(r.me(), clubId) == null) {
            throw new Refusal("You are not a member of the club " + clubId);
        }
        JsonObject u = r.user;
        u.addProperty("myClubId", clubId);
        u.addProperty("nickname", nickname);
        for (String k : new String[]{"country", "gender", "email", "mobile", "region"}) {
            u.addProperty(k, r.p(k));
        }
        u.addProperty("hideMyRate", r.pBool("hideMyRate"));
        return data.user(u, r.me());
    }

    /** Moves the other account's memberships, balances and passes into this one and closes it. */
    private JsonElement merge(FansServer.Req r) {
        refuseDemo(r);
        String username = r.p("username");
        String password = r.p("password");
        // The other account's username and password must match exactly; unlike register, case is
        // not ignored here.
        JsonObject other = data.first("users", u -> Objects.equals(username, s(u, "username"))
                && Objects.equals(password, s(u, "password")));
        if (other == null) {
            throw new Refusal("The username or password of the other account is wrong");
        }
        // Refuses merging an account into itself and merging in the demo account.
        if (l(other, "id") == r.me() || b(other, "_demo")) {
            throw new Refusal("This account can't be merged");
        }
        long from = l(other, "id");
        // A membership in a club this user is not yet in is moved over whole. Where both accounts
        // are members, the four balances are added into this user's row and the other row is
        // deleted. For example, point 100 plus 50 becomes 150.
        for (JsonObject m : data.memberships(from)) {
            JsonObject mine = data.membership(r.me(), id(m, "clubId"));
            if (mine == null) {
                m.addProperty("_userId", r.me());
            } else {
                for (String k : new String[]{"point", "chipBalance", "unionPoint", "fansPokerPoint"}) {
                    mine.addProperty(k, l(mine, k) + l(m, k));
                }
                data.delete("members", m);
            }
        }
        // These tables mark their owner with _userId, while logs uses userId. Rows in both are
        // handed to this user before the other account is deleted.
        for (String table : new String[]{"players", "coupons", "tickets", "stampSeals", "snowies", "rankingSlots"}) {
            for (JsonObject o : data.where(table, o -> l(o, "_userId") == from)) {
                o.addProperty("_userId", r.me());
            }
        }
        for (JsonObject o : data.where("logs", o -> l(o, "userId") == from)) {
            o.addProperty("userId", r.me());
        }
        for (String k : new String[]{"pointBalance", "chipBalance"}) {
            r.user.addProperty(k, l(r.user, k) + l(other, k));
        }
        data.delete("users", other);
        return data.user(r.user, r.me());
    }

    /**
     * Returns the user's logs of one kind, sorted by logDate. For club kinds (ofClub true), only
     * logs of the user's current myClubId are kept.
     */
    private JsonElement logs(FansServer.Req r, String kind, boolean ofClub) {
        Long club = id(r.user, "myClubId");
        List<JsonObject> rows = data.where("logs", o -> kind.equals(s(o, "_kind")) && l(o, "userId") == r.me()
                && (!ofClub || Objects.equals(id(o, "clubId"), club)));
        rows.sort(Data.by("logDate", true));
        return r.page(rows, Data::strip);
    }

    /** Sends (here: prints) a code to the given game account e-mail and keeps it for the bind. */
    private JsonElement verifyCode(FansServer.Req r) {
        refuseDemo(r);
        if (r.p("platformId") == null || r.p("platformId").isEmpty() || r.p("authInfo") == null
                || r.p("authInfo").isEmpty()) {
            throw new Refusal("The e-mail and the full name are required");
        }
        // A six-digit code, zero-padded: 4321 becomes "004321". Every request adds a new pending
        // row, and earlier codes stay valid until they are used.
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject pending = new JsonObject();
        pending.addProperty("_userId", r.me());
        pending.addProperty("gameId", r.pLong("gameId"));
        pending.addProperty("platformId", r.p("platformId"));
        pending.addProperty("code", code);
        data.insert("verifyCodes", pending);
        System.out.println("verify code for " + r.p("platformId") + ": " + code);
        return data.user(r.user, r.me());
    }

    private JsonElement bind(FansServer.Req r) {
        refuseDemo(r);
        // The user, game, platform id and code must all match one pending row. That row is then
        // deleted, so each code binds only once.
        JsonObject pending = data.first("verifyCodes", o -> l(o, "_userId") == r.me()
                && Objects.equals(id(o, "gameId"), r.pLong("gameId"))
                && Objects.equals(s(o, "platformId"), r.p("platformId"))
                && Objects.equals(s(o, "code"), r.p("verifyCode")));
        if (pending == null) {
            throw new Refusal("The verify code is wrong");
        }
        data.delete("verifyCodes", pending);
        // The linked game user id is the account id plus 500000: user 12 gets 500012.
        r.user.addProperty("ajpcUserId", 500000 + r.me());
        return data.user(r.user, r.me());
    }

    /**
     * Makes an UNPAID, inactive plan for a new entry (targetId null), a renewal or an upgrade. The
     * plan type must be a SNOWIE item whose price equals the amount sent. A new entry is refused
     * while the user has any active plan. A renewal or upgrade must name one of the user's own
     * plans, and its snowieId is carried into the new plan.
     */
    private JsonElement applySnowie(FansServer.Req r, Long targetId, boolean upgrade) {
        refuseDemo(r);
        JsonObject form = r.json();
        String type = s(form, "snowieType");
        JsonObject item = data.first("items", o -> "SNOWIE".equals(s(o, "category")) && Objects.equals(type, s(o, "subCategory")));
        if (item == null) {
            throw new Refusal("No such Snowie plan: " + type);
        }
        if (l(form, "amount") != l(item, "price")) {
            throw new Refusal("The fee of " + s(item, "name") + " is " + l(item, "price"));
        }
        JsonObject target = targetId == null ? null : data.first("snowies",
                o -> l(o, "id") == targetId && l(o, "_userId") == r.me());
        if (targetId != null && target == null) {
            throw new Refusal("No such Snowie plan of yours: " + targetId);
        }
        if (targetId == null && data.first("snowies", o -> l(o, "_userId") == r.me() && b(o, "actived")) != null) {
            throw new Refusal("You already have a Snowie plan");
        }
        if (upgrade && "PRO".equals(s(target, "snowieType"))) {
            throw new Refusal("The plan is already PRO");
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("_userId", r.me());
        plan.addProperty("email", s(form, "email"));
        plan.addProperty("snowieType", type);
        plan.addProperty("upgraded", upgrade);
        plan.addProperty("payChannel", s(form, "payChannel"));
        plan.addProperty("amount", l(form, "amount"));
        plan.addProperty("status", "UNPAID");
        plan.addProperty("actived", false);
        if (target != null) {
            plan.addProperty("snowieId", s(target, "snowieId"));
        }
        return data.snowie(data.insert("snowies", plan), r.me());
    }

    /** The user's unpaid plan named by itemId, checked against the amount. */
    private JsonObject unpaidPlan(FansServer.Req r) {
        refuseDemo(r);
        Long itemId = r.pLong("itemId");
        JsonObject plan = data.first("snowies", o -> Objects.equals(id(o, "id"), itemId) && l(o, "_userId") == r.me());
        if (plan == null || !"UNPAID".equals(s(plan, "status"))) {
            throw new Refusal("No unpaid Snowie plan " + itemId);
        }
        if (r.pLong("amount") == null || r.pLong("amount") != l(plan, "amount")) {
            throw new Refusal("The amount to pay is " + l(plan, "amount"));
        }
        return plan;
    }

    // ---------------------------------------------------------------- lucky machine

    private static int fibonacci(int order) {
        if (order < 0) {
            return 0;
        }
        return order <= 2 ? order : fibonacci(order - 1) + fibonacci(order - 2);
    }

    /** What the next draw costs: free draws first, then growing with each draw. */
    private static long drawCost(JsonObject user) {
        // While luckyCounter is below maxFreeLucky, the order is 0 or below and the cost is 0.
        // With maxFreeLucky 3, draws at counters 0, 1 and 2 are free, then cost 100, 200, 300, 500
        // and so on. The min caps the order at 11, so the top cost is 14400.
        int freeIt = (int) (l(user, "luckyCounter") - l(user, "maxFreeLucky"));
        return fibonacci(Math.min(freeIt, 10) + 1) * 100L;
    }

    /** Deals six cards from the prize pool for the user's next draw. */
    private JsonElement luckyMachine(FansServer.Req r) {
        // Checks the balance but takes nothing. It deals up to six shuffled prizes and stores them
        // on the user as _luckySlots, which luckyDraw checks the picked card against. The deep
        // copies keep the stored deal, the response and the prize pool apart.
        JsonObject lucky = data.root.getAsJsonObject("lucky");
        long cost = drawCost(r.user);
        if (l(r.user, "pointBalance") < cost) {
            throw new Refusal("A draw costs " + cost + " SP; your balance is " + l(r.user, "pointBalance"));
        }
        List<JsonElement> pool = new java.util.ArrayList<>();
        lucky.getAsJsonArray("prizes").forEach(pool::add);
        Collections.shuffle(pool, random);
        JsonArray slots = new JsonArray();
        for (JsonElement e : pool.subList(0, Math.min(6, pool.size()))) {
            slots.add(e.deepCopy());
        }
        r.user.add("_luckySlots", slots);
        JsonObject machine = new JsonObject();
        machine.addProperty("maxFreeLucky", l(r.user, "maxFreeLucky"));
        machine.addProperty("luckyCounter", l(r.user, "luckyCounter"));
        machine.addProperty("pointBalance", l(r.user, "pointBalance"));
        JsonObject member = data.membership(r.me(), id(r.user, "myClubId"));
        // clubNotEnough is true when the user has no membership in their myClubId.
        machine.addProperty("clubNotEnough", member == null);
        machine.add("slots", slots.deepCopy());
        return machine;
    }

    /** Draws the card the user picked from the dealt ones, takes the cost and gives the prize. */
    private JsonElement luckyDraw(FansServer.Req r) {
        refuseDemo(r);
        JsonArray dealt = r.user.has("_luckySlots") ? r.user.getAsJsonArray("_luckySlots") : new JsonArray();
        JsonObject slot = null;
        for (JsonElement e : dealt) {
            JsonObject o = e.getAsJsonObject();
            // The card is found by its prize type, club, coupon and points, with numbers compared
            // as text. If several dealt cards match, the last one is used.
            if (String.valueOf(l(o, "prizeType")).equals(r.p("prizeType"))
                    && Objects.equals(id(o, "clubId"), r.pLong("clubId"))
                    && Objects.equals(id(o, "couponId"), r.pLong("couponId"))
                    && String.valueOf(l(o, "points")).equals(r.p("points"))) {
                slot = o;
            }
        }
        if (slot == null) {
            throw new Refusal("This card was not dealt to you");
        }
        long cost = drawCost(r.user);
        // The client must send the exact cost worked out by drawCost, and the balance must cover
        // it.
        if (r.pLong("spAmount") == null || r.pLong("spAmount") != cost) {
            throw new Refusal("This draw costs " + cost + " SP");
        }
        long balance = l(r.user, "pointBalance");
        if (balance < cost) {
            throw new Refusal("Your SP balance can't cover " + cost);
        }
        // Removing the deal means each draw needs a fresh lucky/machine call, so one deal can't be
        // drawn twice.
        r.user.remove("_luckySlots");
        r.user.addProperty("luckyCounter", l(r.user, "luckyCounter") + 1);
        long prize = l(slot, "prizeType");
        // Prize type 2 adds its points to the SP balance. The stored balance becomes the old
        // balance minus the cost plus the win: 1000 - 200 + 50 = 850.
        long won = prize == 2 ? l(slot, "points") : 0;
        r.user.addProperty("pointBalance", balance - cost + won);
        // Free draws that win no SP write no SP log.
        if (cost > 0 || won > 0) {
            data.log("sp", null, r.me(), balance, won - cost, "lucky", false, s(slot, "prizeName"));
        }
        // Prize type 3 adds club points to the membership in the card's club. Without one,
        // data.currentMember is used instead. The log is written before the add, with the points
        // held before the win.
        if (prize == 3) {
            JsonObject member = data.membership(r.me(), id(slot, "clubId"));
            if (member == null) {
                member = data.currentMember(r.user);
            }
            data.log("point", id(member, "clubId"), r.me(), l(member, "point"), l(slot, "points"), "lucky", false, s(slot, "prizeName"));
            member.addProperty("point", l(member, "point") + l(slot, "points"));
        } else if (prize == 1) {
            JsonObject bank = data.need("banks", id(slot, "couponId"), "coupon");
            ClubApi.issueCoupon(data, bank, id(slot, "clubId"), r.me());
        }
        JsonObject out = Data.strip(slot);
        out.addProperty("remark", prize == 0 ? "No luck this time" : "You won " + s(slot, "prizeName"));
        return out;
    }

    // ---------------------------------------------------------------- stamps

    private JsonElement buyStamp(FansServer.Req r) {
        refuseDemo(r);
        JsonObject meta = data.need("stampMetas", r.var("id"), "stamp card");
        if (Data.date(s(meta, "endlineDate")).isBefore(LocalDate.now())) {
            throw new Refusal("The stamp card " + s(meta, "name") + " has ended");
        }
        // A user can hold only one seal per stamp card.
        if (data.first("stampSeals", o -> l(o, "_userId") == r.me() && l(o, "_metaId") == l(meta, "id")) != null) {
            throw new Refusal("You already have the stamp card " + s(meta, "name"));
        }
        long balance = l(r.user, "pointBalance");
        if (balance < l(meta, "price")) {
            throw new Refusal("Your SP balance can't cover " + l(meta, "price"));
        }
        // The price comes out of the SP balance and is logged as a negative change. The card's
        // entryUsers count goes up by one, and the new seal starts with loopCounter 0.
        r.user.addProperty("pointBalance", balance - l(meta, "price"));
        data.log("sp", null, r.me(), balance, -l(meta, "price"), "stamp", false, s(meta, "name"));
        meta.addProperty("entryUsers", l(meta, "entryUsers") + 1);
        JsonObject seal = new JsonObject();
        seal.addProperty("_userId", r.me());
        seal.addProperty("_metaId", l(meta, "id"));
        seal.addProperty("loopCounter", 0);
        return data.seal(data.insert("stampSeals", seal), r.me());
    }
}
