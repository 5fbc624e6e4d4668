/*
 * Part of the stand-in for the app's REST server: clubs, memberships, spots, points and their
 * transfers, coupons, the user's page, banners, notices and messages, timers.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.AccountApi.refuseDemo;
import static stubserver.Data.b;
import static stubserver.Data.contains;
import static stubserver.Data.id;
import static stubserver.Data.l;
import static stubserver.Data.s;

final class ClubApi {

    private static final List<String> OPTIONS = Arrays.asList("eventDisabled", "privacyDisabled",
            "timerEnabled", "pushDisabled", "emailDisabled");

    private final Data data;

    ClubApi(FansServer s, Data data) {
        this.data = data;

        s.get("clubmembers", r -> {
            Boolean privacy = r.p("privacyDisabled") == null ? null : r.pBool("privacyDisabled");
            return r.page(data.where("members", m -> l(m, "_userId") == r.me()
                    && contains(clubName(m), r.p("keyword"))
                    && (privacy == null || b(m, "privacyDisabled") == privacy)), m -> data.member(m, r.me()));
        });
        s.put("clubmembers/{id}/option", r -> {
            refuseDemo(r);
            JsonObject m = data.need("members", r.var("id"), "membership");
            if (l(m, "_userId") != r.me()) {
                throw new Refusal("This membership is not yours");
            }
            if (!OPTIONS.contains(r.p("optionName"))) {
                throw new Refusal("No such option: " + r.p("optionName"));
            }
            m.addProperty(r.p("optionName"), r.pBool("optionValue"));
            return data.member(m, r.me());
        });
        s.get("clubs", r -> r.page(data.where("clubs", c -> contains(s(c, "name"), r.p("keyword"))
                || contains(s(c, "description"), r.p("keyword"))), data::club));
        s.post("clubs/{id}/entry", r -> {
            refuseDemo(r);
            return data.member(join(r.user, data.need("clubs", r.var("id"), "club")), r.me());
        });
        s.post("spots/{id}/entry", r -> {
            refuseDemo(r);
            JsonObject spot = data.need("spots", r.var("id"), "spot");
            JsonObject club = data.find("clubs", id(spot, "_clubId"));
            if (club == null) {
                throw new Refusal(s(spot, "name") + " takes no members");
            }
            return data.member(join(r.user, club), r.me());
        });
        s.get("clubs/{clubId}/terms", r -> Data.strip(terms(r.var("clubId"))));
        s.put("clubs/{clubId}/terms", r -> {
            terms(r.var("clubId"));
            JsonObject m = data.membership(r.me(), r.var("clubId"));
            if (m == null) {
                m = join(r.user, data.need("clubs", r.var("clubId"), "club"));
            }
            m.addProperty("memberStatus", "ACTIVE");
            return data.member(m, r.me());
        });
        s.get("clubs/{id}/balance", r -> {
            refuseDemo(r);
            JsonObject m = data.membership(r.me(), r.var("id"));
            if (m == null) {
                throw new Refusal("You are not a member of the club " + r.var("id"));
            }
            return data.member(m, r.me());
        });
        s.get("union/members", r -> {
            Long union = union(data.currentMember(r.user));
            return r.page(data.where("members", m -> l(m, "_userId") == r.me()
                    && !Objects.equals(id(m, "clubId"), id(r.user, "myClubId"))
                    && union != null && union.equals(union(m))), m -> data.member(m, r.me()));
        });
        s.post("point/transfer_self", r -> transfer(r, "point", "point", true));
        s.post("point/transfer_to", r -> transfer(r, "point", "point", false));
        s.post("union/point/transfer_self", r -> transfer(r, "unionPoint", "union", true));
        s.post("union/point/transfer_to", r -> transfer(r, "unionPoint", "union", false));
        s.get("game/clubinfo/refresh", r -> {
            refuseDemo(r);
            JsonObject m = data.currentMember(r.user);
            JsonObject club = data.find("clubs", id(m, "clubId"));
            if (l(club, "fansPokerClubId") == 0) {
                throw new Refusal(s(club, "name") + " has no game club");
            }
            data.linkGameAccount(r.user);
            return data.member(m, r.me());
        });
        s.post("game/point/exchange", this::exchangePoint);
        s.get("club/winning/rates", r -> {
            String rate = "winningRate" + r.pLong("rateType");
            Long club = id(r.user, "myClubId");
            List<JsonObject> rows = data.where("members", m -> Objects.equals(id(m, "clubId"), club)
                    && !b(m, "hideMyRate") && !b(data.find("users", id(m, "_userId")), "hideMyRate")
                    && Data.d(m, rate) > 0);
            rows.sort((x, y) -> Double.compare(Data.d(y, rate), Data.d(x, rate)));
            return r.page(rows, m -> data.member(m, r.me()));
        });

        s.get("spots", r -> r.page(data.where("spots", o -> contains(s(o, "name"), r.p("keyword"))
                || contains(s(o, "fullLocation"), r.p("keyword"))), Data::strip));

        s.get("coupons/bulks/exchangeable", r -> r.page(data.where("bulks",
                k -> Objects.equals(id(k, "_dealerId"), r.pLong("clubId")) && l(k, "remainCoupons") > 0), data::bulk));
        s.post("coupons/bulks/{id}/exchange", this::exchangeCoupon);
        s.get("coupons/all", r -> {
            List<JsonObject> rows = data.where("coupons", c -> l(c, "_userId") == r.me());
            rows.sort(Data.by("expiredDate", true));
            return r.page(rows, c -> data.coupon(c, r.me()));
        });
        s.get("coupons/acceptor", r -> {
            List<JsonObject> rows = data.where("coupons", c -> l(c, "_userId") == r.me()
                    && "AVAILABLE".equals(s(c, "status")) && Objects.equals(id(c, "_acceptorId"), r.pLong("acceptorId"))
                    && !Data.date(s(c, "expiredDate")).isBefore(LocalDate.now()));
            rows.sort(Data.by("expiredDate", false));
            return r.page(rows, c -> data.coupon(c, r.me()));
        });

        s.get("mypage", this::myPage);
        s.get("banners/popup", this::banner);
        s.get("notices", r -> {
            String now = Data.now();
            List<JsonObject> rows = data.where("notices", n -> b(n, "display")
                    && s(n, "startDatetime").compareTo(now) <= 0
                    && (s(n, "endDatetime") == null || s(n, "endDatetime").compareTo(now) >= 0)
                    && (contains(s(n, "title"), r.p("keyword")) || contains(s(n, "detail"), r.p("keyword"))));
            rows.sort(Data.by("startDatetime", true));
            return r.page(rows, Data::strip);
        });
        s.get("news", r -> {
            Set<Long> clubs = myClubIds(r.me());
            List<JsonObject> rows = data.where("news", n -> clubs.contains(id(n, "_clubId"))
                    && (contains(s(n, "title"), r.p("keyword")) || contains(s(n, "detail"), r.p("keyword"))));
            rows.sort(Data.by("newsDate", true));
            return r.page(rows, Data::strip);
        });
        s.get("messages", r -> {
            Set<Long> clubs = myClubIds(r.me());
            List<JsonObject> rows = data.where("messages", m -> (l(m, "toUserId") == r.me() || l(m, "ccUserId") == r.me()
                    || id(m, "toUserId") == null && clubs.contains(id(m, "toClubId")))
                    && (contains(s(m, "title"), r.p("keyword")) || contains(s(m, "detail"), r.p("keyword"))));
            rows.sort(Data.by("messageDate", true));
            return r.page(rows, Data::strip);
        });
        s.get("timers", r -> {
            Set<Long> clubs = data.memberships(r.me()).stream().filter(m -> b(m, "timerEnabled"))
                    .map(m -> id(m, "clubId")).collect(Collectors.toSet());
            return r.page(data.where("timers", t -> clubs.contains(id(t, "_clubId"))), t -> {
                // The clocks run from the start of the server.
                long passed = (System.currentTimeMillis() - data.loadedAt) / 1000;
                JsonObject o = Data.strip(t);
                for (String k : new String[]{"countdown", "breakCountdown", "lateCountdown"}) {
                    o.addProperty(k, Math.max(0, l(t, k) - passed));
                }
                o.addProperty("elapsedTime", l(t, "elapsedTime") + passed);
                o.addProperty("currentTime", System.currentTimeMillis());
                return o;
            });
        });
    }

    private String clubName(JsonObject member) {
        JsonObject club = data.find("clubs", id(member, "clubId"));
        return club == null ? null : s(club, "name");
    }

    private Set<Long> myClubIds(long me) {
        return data.memberships(me).stream().map(m -> id(m, "clubId")).collect(Collectors.toSet());
    }

    private Long union(JsonObject member) {
        return id(data.find("clubs", id(member, "clubId")), "defaultUnionId");
    }

    private JsonObject terms(long clubId) {
        JsonObject t = data.first("terms", o -> l(o, "clubId") == clubId);
        if (t == null) {
            throw new Refusal("The club " + clubId + " has no terms");
        }
        return t;
    }

    /** Makes the user a member of the club; with terms the membership waits for their acceptance. */
    private JsonObject join(JsonObject user, JsonObject club) {
        long clubId = l(club, "id");
        if (data.membership(l(user, "id"), clubId) != null) {
            throw new Refusal("You are already a member of " + s(club, "name"));
        }
        if (!b(club, "recruiting")) {
            throw new Refusal(s(club, "name") + " is not recruiting members");
        }
        long no = data.where("members", m -> l(m, "clubId") == clubId).stream()
                .mapToLong(m -> l(m, "memberNo")).max().orElse(0) + 1;
        JsonObject m = new JsonObject();
        m.addProperty("_userId", l(user, "id"));
        m.addProperty("clubId", clubId);
        m.addProperty("memberNo", no);
        boolean withTerms = data.first("terms", o -> l(o, "clubId") == clubId) != null;
        m.addProperty("memberStatus", withTerms ? "UNAGREED" : "ACTIVE");
        m.addProperty("timerEnabled", true);
        if (id(user, "myClubId") == null) {
            user.addProperty("myClubId", clubId);
        }
        return data.insert("members", m);
    }

    /**
     * Moves points (or union points) between two balances: to the user's own member in another
     * club of the union (or back, reverse), or to another member of the current club whose member
     * number is the verify code.
     */
    private JsonElement transfer(FansServer.Req r, String field, String kind, boolean self) {
        refuseDemo(r);
        JsonObject info = r.json();
        long amount = l(info, "amount");
        if (amount <= 0) {
            throw new Refusal("The amount must be more than 0");
        }
        JsonObject mine = data.currentMember(r.user);
        JsonObject club = data.find("clubs", id(mine, "clubId"));
        if (l(club, "pointOnceLimit") > 0 && amount > l(club, "pointOnceLimit")) {
            throw new Refusal("At most " + l(club, "pointOnceLimit") + " can be moved at once");
        }
        JsonObject from = mine;
        JsonObject to;
        if (self) {
            if (!String.valueOf(r.me()).equals(s(info, "verifyCode"))) {
                throw new Refusal("The verify code is wrong");
            }
            to = data.find("members", id(info, "targetId"));
            if (to == null || l(to, "_userId") != r.me() || to == mine || union(mine) == null
                    || !union(mine).equals(union(to))) {
                throw new Refusal("Choose one of your clubs in the union");
            }
            if (b(info, "reverse")) {
                from = to;
                to = mine;
            }
        } else {
            if (b(info, "reverse")) {
                throw new Refusal("Points can only be sent to another user");
            }
            Long target = id(info, "targetId");
            to = target == null || target == r.me() ? null : data.membership(target, id(mine, "clubId"));
            if (to == null) {
                throw new Refusal("User " + target + " is not a member of " + s(club, "name"));
            }
            if (!String.valueOf(l(to, "memberNo")).equals(s(info, "verifyCode"))) {
                throw new Refusal("The verify code is wrong");
            }
        }
        if (l(from, field) < amount) {
            throw new Refusal("The balance " + l(from, field) + " can't cover " + amount);
        }
        String remark = s(info, "remark");
        data.log(kind, id(from, "clubId"), l(from, "_userId"), l(from, field), -amount, s(r.user, "nickname"), true, remark);
        data.log(kind, id(to, "clubId"), l(to, "_userId"), l(to, field), amount, s(r.user, "nickname"), true, remark);
        from.addProperty(field, l(from, field) - amount);
        to.addProperty(field, l(to, field) + amount);
        return data.member(mine, r.me());
    }

    /** Club points into game points at the club's rate, within its once-limit and the balance. */
    private JsonElement exchangePoint(FansServer.Req r) {
        refuseDemo(r);
        JsonObject form = r.json();
        JsonObject m = data.membership(r.me(), id(form, "clubId"));
        if (m == null) {
            throw new Refusal("You are not a member of the club " + id(form, "clubId"));
        }
        JsonObject club = data.find("clubs", id(m, "clubId"));
        if (!b(club, "pointExchangeable") || l(club, "fansPokerClubId") == 0
                || l(club, "fansPokerClubId") != l(form, "gameClubId")) {
            throw new Refusal(s(club, "name") + " does not exchange points into game points");
        }
        if (id(r.user, "fansPokerUserId") == null || l(r.user, "fansPokerUserId") != l(form, "gameUserId")) {
            throw new Refusal("Your game account is not linked");
        }
        long amount = l(form, "clubPoint");
        if (amount <= 0) {
            throw new Refusal("The amount must be more than 0");
        }
        if (l(club, "pointOnceLimit") > 0 && amount > l(club, "pointOnceLimit")) {
            throw new Refusal("At most " + l(club, "pointOnceLimit") + " can be exchanged at once");
        }
        if (amount > l(m, "point")) {
            throw new Refusal("The balance " + l(m, "point") + " can't cover " + amount);
        }
        long gamePoint = (long) Data.d(club, "pointRate") * amount / 1000L;
        if (gamePoint != l(form, "gamePoint")) {
            throw new Refusal(amount + " points give " + gamePoint + " game points");
        }
        data.log("point", id(m, "clubId"), r.me(), l(m, "point"), -amount, s(r.user, "nickname"), false, "game point exchange");
        m.addProperty("point", l(m, "point") - amount);
        m.addProperty("fansPokerPoint", l(m, "fansPokerPoint") + gamePoint);
        return data.member(m, r.me());
    }

    private JsonElement exchangeCoupon(FansServer.Req r) {
        refuseDemo(r);
        JsonObject bulk = data.need("bulks", r.var("id"), "coupon bulk");
        JsonObject m = data.membership(r.me(), id(bulk, "_dealerId"));
        if (m == null) {
            throw new Refusal("You are not a member of the club that deals these coupons");
        }
        if (l(bulk, "remainCoupons") <= 0) {
            throw new Refusal("No coupons are left");
        }
        long price = l(bulk, "exchangeRate");
        if (l(m, "point") < price) {
            throw new Refusal("The balance " + l(m, "point") + " can't cover " + price);
        }
        JsonObject bank = data.need("banks", id(bulk, "_bankId"), "coupon");
        data.log("point", id(m, "clubId"), r.me(), l(m, "point"), -price, s(r.user, "nickname"), false, s(bank, "name"));
        m.addProperty("point", l(m, "point") - price);
        bulk.addProperty("remainCoupons", l(bulk, "remainCoupons") - 1);
        return data.coupon(issueCoupon(data, bank, id(bulk, "_dealerId"), r.me()), r.me());
    }

    /** A new coupon of the bank for the user, issued and accepted by the club. */
    static JsonObject issueCoupon(Data data, JsonObject bank, Long clubId, long userId) {
        JsonObject c = new JsonObject();
        c.addProperty("amount", l(bank, "discountAmount"));
        c.addProperty("expiredDate", b(bank, "dynamicExpiration")
                ? LocalDate.now().plusDays(l(bank, "expiredDays")).toString() : s(bank, "expiredDate"));
        c.addProperty("_bankId", l(bank, "id"));
        c.addProperty("_issuerId", clubId);
        c.addProperty("_acceptorId", clubId);
        c.addProperty("_userId", userId);
        c.addProperty("status", "AVAILABLE");
        data.insert("coupons", c);
        c.addProperty("serialNo", String.format("CP%06d", l(c, "id")));
        return c;
    }

    private JsonElement myPage(FansServer.Req r) {
        long me = r.me();
        JsonObject page = new JsonObject();
        JsonObject m = data.membership(me, id(r.user, "myClubId"));
        page.add("clubMember", m == null ? null : data.member(m, me));
        page.add("myClubs", data.user(r.user, me).get("myClubs"));
        JsonObject club = data.find("clubs", id(r.user, "myClubId"));
        JsonObject ranking = club == null ? null : data.find("rankings", id(club, "_rankingId"));
        if (ranking != null) {
            page.add("defaultRanking", data.ranking(ranking));
            List<JsonObject> slots = data.where("rankingSlots", o -> l(o, "_rankingId") == l(ranking, "id"));
            slots.sort((x, y) -> Long.compare(l(x, "rank"), l(y, "rank")));
            slots.stream().filter(o -> l(o, "_userId") == me).findFirst()
                    .ifPresent(o -> page.add("defaultRank", data.rankingSlot(o, me)));
            page.add("defaultRankingSlots", Data.array(slots.subList(0, Math.min(10, slots.size())),
                    o -> data.rankingSlot(o, me)));
        }
        data.where("players", p -> l(p, "_userId") == me).stream()
                .map(p -> data.find("tournaments", id(p, "_eventId")))
                .filter(t -> b(t, "closed"))
                .max(Data.by("openDate", false))
                .ifPresent(t -> {
                    page.add("latestEvent", data.tour(t, me));
                    page.add("latestRank", data.player(data.player(l(t, "id"), me), me));
                    List<JsonObject> players = data.players(l(t, "id"));
                    players.sort((x, y) -> Long.compare(l(x, "rank"), l(y, "rank")));
                    page.add("latestPlayers", Data.array(players.subList(0, Math.min(10, players.size())),
                            p -> data.player(p, me)));
                });
        return page;
    }

    /**
     * The first bundle for the user: a club promotion only when asked and not yet a member, a
     * club's top popup only for its members.
     */
    private JsonElement banner(FansServer.Req r) {
        JsonObject bundle = data.first("banners", o -> {
            boolean member = data.membership(r.me(), id(o, "ownerId")) != null;
            if ("CLUB_PROMOTION".equals(s(o, "bannerType"))) {
                return r.pBool("showPromotion") && !member;
            }
            return !"TOP_POPUP".equals(s(o, "bannerType")) || member;
        });
        if (bundle == null) {
            throw new Refusal("No banner now");
        }
        JsonObject out = Data.strip(bundle);
        JsonArray tours = new JsonArray();
        if (bundle.has("_tourIds")) {
            for (JsonElement e : bundle.getAsJsonArray("_tourIds")) {
                tours.add(data.tour(data.find("tournaments", e.getAsLong()), r.me()));
            }
        }
        out.add("tours", tours);
        out.add("banners", new JsonArray());
        return out;
    }
}
