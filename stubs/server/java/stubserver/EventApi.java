/*
 * Part of the stand-in for the app's REST server: tournaments and their entries, results,
 * tickets and seats, rankings, and the QR codes of passes.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static stubserver.AccountApi.refuseDemo;
import static stubserver.Data.b;
import static stubserver.Data.contains;
import static stubserver.Data.id;
import static stubserver.Data.l;
import static stubserver.Data.s;

final class EventApi {

    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private final Data data;
    private final Billing billing;

    EventApi(FansServer s, Data data, Billing billing) {
        this.data = data;
        this.billing = billing;

        s.get("tours/events", r -> tours(r, t -> !b(t, "closed")
                && (contains(s(t, "name"), r.p("keyword")) || contains(hostName(t), r.p("keyword"))), false));
        s.get("tours/events/search", this::search);
        s.get("tours/events/staged", r -> tours(r, t -> !b(t, "closed")
                && !Data.date(s(t, "openDate")).isAfter(LocalDate.now())
                && contains(s(t, "name"), r.p("keyword")), true));
        s.get("tours/events/closed", r -> tours(r, t -> b(t, "closed")
                && contains(s(t, "name"), r.p("keyword")), true));
        s.get("tours/events/member", r -> {
            Set<Long> clubs = data.memberships(r.me()).stream().filter(m -> !b(m, "eventDisabled"))
                    .map(m -> id(m, "clubId")).collect(Collectors.toSet());
            return inWindow(r, t -> clubs.contains(id(t, "_hostId")));
        });
        s.get("tours/events/personal", r -> inWindow(r, t -> data.player(l(t, "id"), r.me()) != null));
        s.get("tours/events/{id}/prepare", r -> data.tour(data.need("tournaments", r.var("id"), "tournament"), r.me()));
        s.post("tours/events/{id}/free_entry", r -> {
            JsonObject t = entryChecks(r);
            JsonObject coupon = useCoupon(r, t);
            JsonObject p = data.seat(t, r.user);
            p.addProperty("prepaidFee", coupon == null ? 0 : Math.min(l(coupon, "amount"), l(t, "memberFee")));
            return data.tour(t, r.me());
        });
        s.post("tours/events/{id}/entry", r -> {
            JsonObject t = entryChecks(r);
            JsonObject bank = r.pLong("couponId") == null ? null : couponFor(r, t);
            long fee = Math.max(0, l(t, "memberFee") - (bank == null ? 0 : l(bank, "amount")));
            if (r.pLong("amount") == null || r.pLong("amount") != fee) {
                throw new Refusal("The fee to pay is " + fee);
            }
            String paymentId = billing.charge(s(r.user, "username"), fee, r.p("token"), s(t, "name"));
            useCoupon(r, t);
            JsonObject p = data.seat(t, r.user);
            p.addProperty("paidFee", fee);
            p.addProperty("_paymentId", paymentId);
            return data.tour(t, r.me());
        });
        s.post("game/events/{id}/entry", r -> {
            refuseDemo(r);
            JsonObject t = data.need("tournaments", r.var("id"), "tournament");
            if (!b(t, "online") || !b(t, "onlineEntryable") || b(t, "closed")) {
                throw new Refusal(s(t, "name") + " takes no game entries");
            }
            if (data.player(l(t, "id"), r.me()) != null) {
                throw new Refusal("You have already entered " + s(t, "name"));
            }
            if (r.pLong("amount") == null || r.pLong("amount") != l(t, "memberFee")) {
                throw new Refusal("The entry costs " + l(t, "memberFee") + " game points");
            }
            JsonObject m = data.membership(r.me(), id(t, "_hostId"));
            long fee = l(t, "memberFee");
            if (fee > 0 && (m == null || l(m, "fansPokerPoint") < fee)) {
                throw new Refusal("Your game points can't cover " + fee);
            }
            if (m != null) {
                m.addProperty("fansPokerPoint", l(m, "fansPokerPoint") - fee);
            }
            JsonObject p = data.seat(t, r.user);
            p.addProperty("paidFee", fee);
            return data.player(p, r.me());
        });
        s.get("tours/events/{id}/players", r -> {
            JsonObject t = data.need("tournaments", r.var("id"), "tournament");
            List<JsonObject> rows = data.where("players", p -> l(p, "_eventId") == l(t, "id")
                    && contains(s(data.find("users", id(p, "_userId")), "nickname"), r.p("keyword")));
            rows.sort(b(t, "closed") ? Comparator.comparingLong(p -> l(p, "rank")) : Comparator.comparingLong(p -> l(p, "id")));
            return r.page(rows, p -> data.player(p, r.me()));
        });
        s.get("tours/events/club/winning", r -> results(r, id(r.user, "myClubId")));
        s.get("tours/events/user/winning", r -> results(r, null));
        s.get("tours/day1Finals", r -> {
            JsonObject special = data.need("specials", r.pLong("specialId"), "special event");
            return tours(r, t -> Objects.equals(id(t, "_specialId"), l(special, "id")) && !b(t, "closed"), false);
        });

        s.get("tickets/all", r -> {
            List<JsonObject> rows = data.where("tickets", k -> l(k, "_userId") == r.me());
            rows.sort(Data.by("expiredDate", false));
            return r.page(rows, k -> data.ticket(k, r.me()));
        });
        s.get("seats/all", r -> {
            List<JsonObject> rows = data.where("players", p -> l(p, "_userId") == r.me()
                    && !b(data.find("tournaments", id(p, "_eventId")), "closed"));
            rows.sort(Comparator.comparing(p -> s(data.find("tournaments", id(p, "_eventId")), "openDate")));
            return r.page(rows, p -> data.player(p, r.me()));
        });
        s.put("tickets/{id}/day1Final", this::switchDay1);
        s.put("tickets/{id}/final", this::enterFinal);

        s.get("rankings", r -> r.page(data.where("rankings", k -> contains(s(k, "name"), r.p("keyword"))
                || contains(s(k, "hostName"), r.p("keyword"))), data::ranking));
        s.get("rankings/{id}/slots", r -> {
            long ranking = l(data.need("rankings", r.var("id"), "ranking"), "id");
            List<JsonObject> rows = data.where("rankingSlots", o -> l(o, "_rankingId") == ranking
                    && contains(s(data.find("users", id(o, "_userId")), "nickname"), r.p("keyword")));
            rows.sort(Comparator.comparingLong(o -> l(o, "rank")));
            return r.page(rows, o -> data.rankingSlot(o, r.me()));
        });
        s.get("rankings/{id}/logs", r -> {
            long ranking = l(data.need("rankings", r.var("id"), "ranking"), "id");
            List<JsonObject> rows = data.where("logs", o -> "ranking".equals(s(o, "_kind"))
                    && l(o, "_rankingId") == ranking && l(o, "userId") == r.me());
            rows.sort(Data.by("logDate", true));
            return r.page(rows, Data::strip);
        });

        s.get("qrcode/me", r -> qr("user:" + r.me(), r));
        s.get("qrcode/players/{id}", r -> qr("seat:" + l(own(r, "players", "seat"), "id"), r));
        s.get("qrcode/tickets/{id}", r -> qr("ticket:" + s(own(r, "tickets", "ticket"), "serialNo"), r));
        s.get("qrcode/coupons/{id}", r -> qr("coupon:" + s(own(r, "coupons", "coupon"), "serialNo"), r));
    }

    private String hostName(JsonObject t) {
        JsonObject host = data.find("clubs", id(t, "_hostId"));
        return t.has("hostName") ? s(t, "hostName") : host == null ? null : s(host, "name");
    }

    private static Comparator<JsonObject> byStart(boolean newestFirst) {
        Comparator<JsonObject> c = Comparator.comparing(t -> s(t, "openDate") + "T" + s(t, "startTime"));
        return newestFirst ? c.reversed() : c;
    }

    private JsonElement tours(FansServer.Req r, Predicate<JsonObject> test, boolean newestFirst) {
        List<JsonObject> rows = data.where("tournaments", test);
        rows.sort(byStart(newestFirst));
        return r.page(rows, t -> data.tour(t, r.me()));
    }

    private static LocalDate queryDate(FansServer.Req r, String name) {
        if (r.p(name) == null) {
            throw new Refusal("The " + name + " date is required");
        }
        return LocalDate.parse(r.p(name), QUERY_DATE);
    }

    /** Tournaments that open between the start and end dates (inclusive), all on one answer. */
    private JsonElement inWindow(FansServer.Req r, Predicate<JsonObject> test) {
        LocalDate start = queryDate(r, "start");
        LocalDate end = queryDate(r, "end");
        List<JsonObject> rows = data.where("tournaments", t -> test.test(t)
                && !Data.date(s(t, "openDate")).isBefore(start) && !Data.date(s(t, "openDate")).isAfter(end));
        rows.sort(byStart(false));
        return Data.array(rows, t -> data.tour(t, r.me()));
    }

    /**
     * Search by scope (MYCLUBS: the user's clubs, REGION: the user's region, ALL), date window,
     * prize and location text, live only (no online ones), game type, bet limit and apply end.
     */
    private JsonElement search(FansServer.Req r) {
        LocalDate start = queryDate(r, "start");
        LocalDate end = queryDate(r, "end");
        String scope = r.p("searchType") == null ? "ALL" : r.p("searchType");
        Set<Long> clubs = data.memberships(r.me()).stream().map(m -> id(m, "clubId")).collect(Collectors.toSet());
        String region = s(r.user, "region");
        if (scope.equals("REGION") && (region == null || region.isEmpty())) {
            throw new Refusal("Set your region to search by region");
        }
        boolean liveOnly = r.pBool("liveOnly");
        LocalDate applyEnd = r.p("applyEndTime") == null ? null : LocalDate.parse(r.p("applyEndTime"), QUERY_DATE);
        return tours(r, t -> {
            LocalDate open = Data.date(s(t, "openDate"));
            JsonObject spot = data.find("spots", id(t, "_spotId"));
            String where = spot == null ? "" : s(spot, "fullLocation") + " " + s(spot, "location") + " " + s(spot, "name");
            return !open.isBefore(start) && !open.isAfter(end)
                    && (scope.equals("ALL") || scope.equals("MYCLUBS") && clubs.contains(id(t, "_hostId"))
                        || scope.equals("REGION") && !b(t, "online") && contains(where, region))
                    && (contains(s(t, "name"), r.p("prize")) || contains(s(t, "description"), r.p("prize")))
                    && contains(where, r.p("location"))
                    && !(liveOnly && b(t, "online"))
                    && (r.p("gameType") == null || r.p("gameType").equals(s(t, "gameType")))
                    && (r.p("betLimit") == null || r.p("betLimit").equals(s(t, "betLimit")))
                    && (applyEnd == null || !Data.date(s(t, "applyEndDate")).isAfter(applyEnd));
        }, false);
    }

    /** The user's results in closed tournaments (of one club, or all), newest first. */
    private JsonElement results(FansServer.Req r, Long clubId) {
        Long user = r.pLong("userId") == null ? r.me() : r.pLong("userId");
        List<JsonObject> rows = data.where("players", p -> Objects.equals(id(p, "_userId"), user)
                && b(data.find("tournaments", id(p, "_eventId")), "closed")
                && (clubId == null || Objects.equals(clubId, id(data.find("tournaments", id(p, "_eventId")), "_hostId"))));
        rows.sort(Comparator.comparing((JsonObject p) -> s(data.find("tournaments", id(p, "_eventId")), "openDate")).reversed());
        return r.page(rows, p -> data.player(p, r.me()));
    }

    /** A tournament open for entries now that the user has not entered yet. */
    private JsonObject entryChecks(FansServer.Req r) {
        refuseDemo(r);
        JsonObject t = data.need("tournaments", r.var("id"), "tournament");
        if (b(t, "closed")) {
            throw new Refusal(s(t, "name") + " is closed");
        }
        if (b(t, "online")) {
            throw new Refusal(s(t, "name") + " is an online game; enter it in the game");
        }
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(LocalDateTime.parse(s(t, "applyStartDate") + "T" + s(t, "applyStartTime")))) {
            throw new Refusal("Entries for " + s(t, "name") + " have not started");
        }
        if (now.isAfter(LocalDateTime.parse(s(t, "applyEndDate") + "T" + s(t, "applyEndTime")))) {
            throw new Refusal("Entries for " + s(t, "name") + " have ended");
        }
        if (data.player(l(t, "id"), r.me()) != null) {
            throw new Refusal("You have already entered " + s(t, "name"));
        }
        return t;
    }

    /** The coupon named by couponId if the user may use it for the tournament. */
    private JsonObject couponFor(FansServer.Req r, JsonObject t) {
        JsonObject c = data.find("coupons", r.pLong("couponId"));
        if (c == null || l(c, "_userId") != r.me() || !"AVAILABLE".equals(s(c, "status"))
                || Data.date(s(c, "expiredDate")).isBefore(LocalDate.now())) {
            throw new Refusal("The coupon can't be used");
        }
        if (!Objects.equals(id(c, "_acceptorId"), id(t, "_hostId"))) {
            throw new Refusal("The coupon is not accepted by the host of " + s(t, "name"));
        }
        return c;
    }

    /** Uses up the coupon named by couponId, if any. */
    private JsonObject useCoupon(FansServer.Req r, JsonObject t) {
        if (r.pLong("couponId") == null) {
            return null;
        }
        JsonObject c = couponFor(r, t);
        c.addProperty("status", "USED");
        return c;
    }

    private JsonObject ownTicket(FansServer.Req r) {
        refuseDemo(r);
        JsonObject k = data.need("tickets", r.var("id"), "ticket");
        if (l(k, "_userId") != r.me()) {
            throw new Refusal("This ticket is not yours");
        }
        return k;
    }

    /** Moves a special ticket's seat to another Day-1 tournament of the same special event. */
    private JsonElement switchDay1(FansServer.Req r) {
        JsonObject k = ownTicket(r);
        if (id(k, "_specialId") == null || b(k, "finalEvent")) {
            throw new Refusal("This ticket has no Day-1 to choose");
        }
        JsonObject day1 = data.need("tournaments", r.pLong("finalId"), "tournament");
        if (!Objects.equals(id(day1, "_specialId"), id(k, "_specialId")) || b(day1, "closed")) {
            throw new Refusal(s(day1, "name") + " is not an open Day-1 of this event");
        }
        if (Objects.equals(id(k, "_targetId"), l(day1, "id"))) {
            throw new Refusal("The ticket is already for " + s(day1, "name"));
        }
        JsonObject old = id(k, "_targetId") == null ? null : data.player(l(k, "_targetId"), r.me());
        JsonObject seat = data.seat(day1, r.user);
        if (old != null) {
            data.delete("players", old);
        }
        k.addProperty("_targetId", l(day1, "id"));
        k.addProperty("seatName", s(seat, "seatName"));
        return data.ticket(k, r.me());
    }

    /** Takes a seat in the special event's final with a final ticket. */
    private JsonElement enterFinal(FansServer.Req r) {
        JsonObject k = ownTicket(r);
        JsonObject special = data.find("specials", id(k, "_specialId"));
        if (!b(k, "finalEvent") || special == null) {
            throw new Refusal("This ticket is not for a final");
        }
        if (s(k, "seatName") != null && !s(k, "seatName").isEmpty()) {
            throw new Refusal("You have already entered the final");
        }
        JsonObject fin = data.need("tournaments", id(special, "_finalId"), "final");
        JsonObject seat = data.seat(fin, r.user);
        k.addProperty("_targetId", l(fin, "id"));
        k.addProperty("seatName", s(seat, "seatName"));
        k.addProperty("status", "USED");
        return data.ticket(k, r.me());
    }

    /** The user's own row of a table named by the path id. */
    private JsonObject own(FansServer.Req r, String table, String what) {
        JsonObject o = data.need(table, r.var("id"), what);
        if (l(o, "_userId") != r.me()) {
            throw new Refusal("This " + what + " is not yours");
        }
        return o;
    }

    /** The text as a QR code PNG of the asked size. */
    private static FansServer.Blob qr(String text, FansServer.Req r) throws IOException {
        int size = r.pLong("size") == null ? 200 : (int) Math.min(2000, Math.max(21, r.pLong("size")));
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            throw new Refusal(e.getMessage());
        }
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new FansServer.Blob("image/png", out.toByteArray());
    }
}
